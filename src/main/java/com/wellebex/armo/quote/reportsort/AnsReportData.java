/*
 * Parses a ranking reply from a byte buffer. It reads a 16-byte DataHead, a 2-byte record count
 * and a 2-byte total count, then recordCount variable-length RealTimeData records laid end to end.
 * Each record's getSize decides where the next one begins, so a wrong size from one record shifts
 * every later one. findRecord searches the parsed records by CodeInfo equality.
 */
package com.wellebex.armo.quote.reportsort;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.quote.realtime.RealTimeData;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 请求实时行情排行应答数据
 **/
public class AnsReportData extends AnswerData {

    private short recordCount;
    private short totalCount;
    private ArrayList<RealTimeData> records;

    /**
     * 请求返回的数据
     */
    public ArrayList<RealTimeData> getRecords() {
        return records;
    }

    /**
     * Linear search in list order: a null key, a null list or an empty list give null, and with
     * duplicates the first match wins.
     */
    public RealTimeData findRecord(CodeInfo key) {
        if (key == null) {
            return null;
        }
        RealTimeData find = null;
        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                RealTimeData data = records.get(i);
                if (key.equals(data.getCodeInfo())) {
                    find = data;
                    break;
                }
            }
        }
        return find;
    }

    /**
     * 返回数据的条数
     */
    public short getRecordCount() {
        return recordCount;
    }

    /**
     * Changes only the reported count; the records list is left as parsed.
     */
    public void setRecordCount(short recordCount) {
        this.recordCount = recordCount;
    }

    /**
     * 总个数
     */
    public short getTotalCount() {
        return totalCount;
    }

    public AnsReportData(byte[] data) throws Exception {
        this(data, 0);
    }

    public AnsReportData(byte[] data, int pos) throws Exception {
        super();
        this.head = new DataHead(data, pos);
        // DataHead takes the first 16 bytes of the reply.
        pos += 16;
        recordCount = ByteArrayUtil.readShortLE(data, pos);
        pos += 2;
        totalCount = ByteArrayUtil.readShortLE(data, pos);
        pos += 2;
        // recordCount is a signed short, so zero gives an empty list, and a negative value makes
        // the ArrayList constructor throw IllegalArgumentException.
        records = new ArrayList<RealTimeData>(recordCount);
        for (int i = 0; i < recordCount; i++) {
            RealTimeData data_ = new RealTimeData(data, pos);
            // Moves past this record by its reported size to reach the next record's code header.
            pos += data_.getSize();
            records.add(data_);
        }
    }
}
