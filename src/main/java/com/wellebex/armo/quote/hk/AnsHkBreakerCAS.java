/*
 * Parses a CAS answer body laid out as a 16-byte DataHead, a little-endian item count, a
 * little-endian total count, and then item-count HkBreadkerCas records of 46 bytes each, packed
 * back to back. The records are kept in arrival order. getBreaker returns null for an out-of-range
 * index instead of throwing.
 */
package com.wellebex.armo.quote.hk;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 港股经纪商CAS应答报文
 *
 */
public class AnsHkBreakerCAS extends AnswerData{

    DataHead head2;

    private short totalCount;

    public short getTotalCount() {
        return totalCount;
    }

    public short getItemCount() {
        return itemCount;
    }

    public ArrayList<HkBreadkerCas> getBreakers() {
        return breakers;
    }

    private short itemCount;

    private  ArrayList<HkBreadkerCas> breakers;


    public AnsHkBreakerCAS(byte[] body) throws Exception {
        this(body,0);
    }


    private  AnsHkBreakerCAS(byte[] body,int offset) throws Exception{
        head2 = new DataHead(body,0);
        // the data head takes 16 bytes
        int index =16;
        itemCount = ByteArrayUtil.readShortLE(body,index);
        index+=2;
        totalCount = ByteArrayUtil.readShortLE(body,index);
        index+=2;
        breakers = new ArrayList(itemCount);
        for (int i =0;i<itemCount;i++){
            // Each record starts at index plus the lengths of the records before it, so record i =
            // 2 lands at 20 + 2 × 46 = 112. A body too short for a record makes the record
            // constructor throw, and that ends the whole parse.
            HkBreadkerCas stocklist = new HkBreadkerCas(body,offset+index);
            offset+=stocklist.getRecordLength();
            if(breakers!=null){
                breakers.add(stocklist);
            }
        }

    }



    public HkBreadkerCas getBreaker(int index){
        if(breakers!=null&&index>=0&&index<breakers.size()){
        	return breakers.get(index);
        }

        return null;
    }


}
