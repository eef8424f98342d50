/*
 * Reads a 32-byte block made of three 8-byte text fields followed by two unsigned 4-byte
 * little-endian totals, and keeps them for the getters. Only totalAmount can be changed after
 * construction.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

public class IndexRealTimeExt_Other {
    /**
     * 8 + 8 + 8 + 4 + 4 = 32 bytes.
     */
    public  static final int recordSize=32;
    private String code;
    private String name;
    private String market;
    private long totalVolume;
    private long totalAmount;
    public IndexRealTimeExt_Other(byte[] buf) throws Exception{
        this(buf , 0);
    }
    public IndexRealTimeExt_Other(byte[] buf ,int offset) throws Exception{
        // Decoded with the platform default charset and not trimmed, so any padding bytes in the
        // 8-byte slot stay in the string.
        code = new String(buf, offset, 8);
        offset += 8;
        name = new String(buf, offset, 8);
        offset += 8;
        market = new String(buf, offset, 8);
        offset += 8;
        // Both totals are read with readUIntLE into long fields.
        totalVolume = ByteArrayTool.readUIntLE(buf, offset);
        offset += 4;
        totalAmount = ByteArrayTool.readUIntLE(buf, offset);
    }
    public String getCode(){
        return code;
    }
    public String getName(){
        return name;
    }
    public String getMarket(){
        return market;
    }
    public long getTotalVolume(){
        return totalVolume;
    }
    public long getTotalAmount(){
        return totalAmount;
    }
    /**
     * An int argument widens to long unchanged, so a negative value stays negative here.
     */
    public void setTotalAmount(int totalAmount){
    	this.totalAmount = totalAmount;
    }
    public int getRecordSize() {
        return recordSize;
    }
}
