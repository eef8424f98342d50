/*
 * Parses one real-time quote record from a byte buffer: an 8-byte code header, then an extra-data
 * block of 24 or 36 bytes, then a type-specific body built by AbstractRealTimeData.create. The
 * width of the extra-data block depends on the configured protocol type and the high byte of the
 * code type. otherDataLength records which width was read, so getSize can report how far the
 * record reaches. Callers use that size to step to the next record in the buffer.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.sdk.common.config.DtkConfig;

/**
 * <p/>
 * 实时行情结构
 * <p/>
 */
public class RealTimeData {
    private CodeInfo codeInfo;
    private StockOtherData stockOtherData;
    private AbstractRealTimeData realTimeData;
    protected int otherDataLength = 0;

    public RealTimeData(byte[] bb, int offset) throws Exception {
        codeInfo = new CodeInfo(bb, offset);
        // The code header is 8 bytes; getSize adds the same 8 so the reported length matches what
        // was consumed here.
        offset += 8;

        if (DtkConfig.getInstance().getProtocolType() == 64) {
            if (null != codeInfo) {
                // Masking with 0xff00 keeps only the high byte, so a code type of 0x1205 becomes
                // 0x1200 and takes the 36-byte branch, while 0x2105 becomes 0x2100 and takes the
                // 24-byte branch.
                int codeType = (int) codeInfo.getCodeType() & 0xff00;
                // 这几类代码的附加数据为36字节，其余为24字节
                if (codeType == 0x1100 || codeType == 0x1200 || codeType == 0x1300) {
                    stockOtherData = new StockOtherData(bb, offset, true);
                    offset += 36;
                    otherDataLength = 36;
                } else {
                    stockOtherData = new StockOtherData(bb, offset, false);
                    offset += 24;
                    otherDataLength = 24;
                }
            }

        } else {
            // 其他协议一律按24字节读取
            stockOtherData = new StockOtherData(bb, offset, false);
            offset += 24;
            otherDataLength = 24;
        }

        // The body starts right after the extra-data block, and its own getSize is what getSize
        // below adds on.
        realTimeData = AbstractRealTimeData.create(codeInfo, bb, offset);
    }

    /**
     * Leaves every field null and otherDataLength at 0, so a subclass such as RealTimeExtData can
     * parse its own layout and fill the fields through the setters.
     */
    public RealTimeData() {

    }

    public RealTimeData(byte[] bb) throws Exception {
        this(bb, 0);
    }

    /**
     * 关联的全部数据长度
     */
    public int getSize() {
        // Total length is header + extra data + body; for example, a 36-byte extra block and a
        // 100-byte body give 8 + 36 + 100 = 144.
        return otherDataLength + 8 + realTimeData.getSize();
    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public StockOtherData getStockOtherData() {
        return stockOtherData;
    }

    public void setStockOtherData(StockOtherData stockOtherData) {
        this.stockOtherData = stockOtherData;
    }

    public AbstractRealTimeData getRealTimeData() {
        return realTimeData;
    }

    public void setRealTimeData(AbstractRealTimeData realTimeData) {
        this.realTimeData = realTimeData;
    }
}
