/*
 * Holds one VCM record and decodes it from a fixed 33-byte little-endian layout. The answer
 * wrapper calls getRecordLength to step from one record to the next, so the offsets here and that
 * length must agree. The no-argument constructor and the setters let a record be built by hand.
 */
package com.wellebex.armo.quote.hk;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 港股经纪商VCM应答对象定义
 *
 */
public class HkBreadkerVcm {


    /**
     * 经纪商代码信息
     */
    private CodeInfo codeInfo;
    /**
     * 总成交量
     */
    private long totalVolume;
    /**
     * 买卖标志
     */
    private  byte flag;
    /**
     * 全日最高价
     */
    private long highPrice;
    /**
     * 全日最低价
     */
    private long lowPrice;
    /**
     * 开市价格
     */
    private long openPrice;
    /**
     * 收市价格
     */
    private long closePrice;
    /**
     * 全日成交额
     */
    private long totalAmount;

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public long getTotalVolume() {
        return totalVolume;
    }

    public void setTotalVolume(long totalVolume) {
        this.totalVolume = totalVolume;
    }

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public long getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(long highPrice) {
        this.highPrice = highPrice;
    }

    public long getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(long lowPrice) {
        this.lowPrice = lowPrice;
    }

    public long getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(long openPrice) {
        this.openPrice = openPrice;
    }

    public long getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(long closePrice) {
        this.closePrice = closePrice;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }



    public HkBreadkerVcm(){

    }

    public HkBreadkerVcm(byte[] data) throws Exception{
        this(data,0);
    }

    public HkBreadkerVcm(byte[] data, int offset) throws Exception{
        // The full 33-byte span is checked first, so a short buffer throws before any field is
        // assigned.
        if(data.length<offset+getRecordLength())
            throw new Exception("Can't Constructs HkBreadkerVcm Object");
        this.codeInfo= new CodeInfo(data,offset);
        // The code info takes bytes 0–7. The later fields sit at these relative offsets: total
        // volume 8, flag 12, high 13, low 17, open 21, close 25 and total amount 29.
        offset+=8;
        this.totalVolume= ByteArrayTool.readUIntLE(data,offset);
        offset+=4;
        this.flag=data[offset];
        offset+=1;
        this.highPrice= ByteArrayTool.readUIntLE(data,offset);
        offset+=4;
        this.lowPrice=ByteArrayTool.readUIntLE(data,offset);
        offset+=4;
        // Open and close are read with ByteArrayUtil.readIntLE, while volume, high, low and total
        // amount are read with ByteArrayTool.readUIntLE.
        this.openPrice=ByteArrayUtil.readIntLE(data,offset);
        offset+=4;
        this.closePrice= ByteArrayUtil.readIntLE(data,offset);
        offset+=4;
        this.totalAmount=ByteArrayTool.readUIntLE(data,offset);

    }

    /**
     * This fixed size is shared by the length check and the wrapper's stepping: 8 + 4 + 1 + 4 + 4
     * + 4 + 4 + 4 = 33.
     */
    public int getRecordLength(){
        return 33;
    }

}
