/*
 * Holds one CAS record and decodes it from a fixed 46-byte little-endian layout. The answer
 * wrapper calls getRecordLength to step from one record to the next, so the constructor's field
 * offsets and that length must stay in step. The no-argument constructor and the setters let a
 * record be built by hand.
 */
package com.wellebex.armo.quote.hk;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 港股经纪商CAS应答对象定义
 *
 */
public class HkBreadkerCas {



    /**
     * 经纪商代码信息
     */
    private CodeInfo codeInfo;
    /**
     * 升跌方向
     */
    private byte flag;
    /**
     * 买/卖盘家数
     */
    private int count;
    /**
     * 买/卖盘笔数
     */
    private long amount;
    /**
     * 当日最高价
     */
    private int highPrice;
    /**
     * 当日最低价
     */
    private int lowPrice;
    /**
     * 当日开盘价
     */
    private  int openPrice;
    /**
     * 买盘总量
     */
    private long totalVolume;
    /**
     * 卖盘总量
     */
    private long totalAmount;
    /**
     * 买卖标志
     */
    private  byte sign;

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(int highPrice) {
        this.highPrice = highPrice;
    }

    public int getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(int lowPrice) {
        this.lowPrice = lowPrice;
    }

    public int getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(int openPrice) {
        this.openPrice = openPrice;
    }

    public long getTotalVolume() {
        return totalVolume;
    }

    public void setTotalVolume(long totalVolume) {
        this.totalVolume = totalVolume;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public byte getSign() {
        return sign;
    }

    public void setSign(byte sign) {
        this.sign = sign;
    }

    public HkBreadkerCas(){
    	
    }

    public HkBreadkerCas(byte[] data) throws Exception{
        this(data,0);
    }

    public HkBreadkerCas(byte[] data, int offset) throws Exception{
        // The whole 46-byte span is checked before anything is read, so a truncated buffer fails
        // with an Exception before any field is set rather than partway through.
        if(data.length<offset+getRecordLength())
            throw new Exception("Can't Constructs HkBreadkerCas Object");
        this.codeInfo= new CodeInfo(data,offset);
        // The code info takes bytes 0–7. The later fields sit at these relative offsets: flag 8,
        // count 9, amount 13, high 21, low 25, open 29, total volume 33, total amount 41 and sign
        // 45.
        offset+=8;
        this.flag = data[offset];
        offset+=1;
        this.count= ByteArrayUtil.readIntLE(data,offset);
        offset+=4;
        // The amount slot spans 8 bytes, and this read takes its first 4.
        this.amount=ByteArrayUtil.readIntLE(data,offset);
        offset+=8;
        this.highPrice= ByteArrayUtil.readIntLE(data,offset);
        offset+=4;
        this.lowPrice= ByteArrayUtil.readIntLE(data,offset);
        offset+=4;
        this.openPrice= ByteArrayUtil.readIntLE(data,offset);
        offset+=4;
        // The total volume slot also spans 8 bytes, while the total amount slot after it spans 4.
        this.totalVolume=ByteArrayUtil.readUIntLE(data,offset);
        offset+=8;
        this.totalAmount=ByteArrayUtil.readUIntLE(data,offset);
        offset+=4;
        this.sign = data[offset];

    }

    /**
     * This fixed size is shared by the length check, the wrapper's record stepping and the field
     * offsets: 8 + 1 + 4 + 8 + 4 + 4 + 4 + 8 + 4 + 1 = 46.
     */
    public int getRecordLength(){
		return 46;
    }

}
