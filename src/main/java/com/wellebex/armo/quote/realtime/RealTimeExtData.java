/*
 * Parses a real-time record that begins with two 2-byte extension flags, followed by the same code
 * header, extra-data block and body that RealTimeData reads. It fills the parent's fields through
 * its setters instead of the parent's parsing constructor. Its width rule for the extra-data block
 * lists more code types than the parent's rule. The body comes from AbstractRealTimeData.create
 * with an extra true argument.
 */
package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 带扩展标志的实时行情数据
 **/
public class RealTimeExtData extends RealTimeData {
    private short extFlagOne;
    private short extFlagTwo;

    public RealTimeExtData() {
    }

    public RealTimeExtData(byte[] bb) throws Exception {
        this(bb, 0);
    }

    public RealTimeExtData(byte[] bb, int offset) throws Exception {
        // The no-argument parent constructor parses nothing, so the buffer is read only once, at
        // this class's layout; otherDataLength is protected and is set directly below.
        super();
        extFlagOne = ByteArrayTool.readShortLE(bb, offset);
        offset += 2;
        
        extFlagTwo = ByteArrayTool.readShortLE(bb, offset);
        offset += 2;
        
        CodeInfo code = new CodeInfo(bb, offset);
        setCodeInfo(code);
        offset += 8;
        
        StockOtherData other;
        if(DtkConfig.getInstance().getProtocolType() == 64) {
            // The high-byte mask works as in the parent, for example 0x6107 becomes 0x6100, which
            // takes the 36-byte branch.
            int type = (int)code.getCodeType() & 0xff00;
            // 这几类代码的附加数据为36字节，其余为24字节
            if(type == 0x1100 || type == 0x1200 || type == 0x1300
                    || type == 0x6100 || type == 0x1003){
                other = new StockOtherData(bb, offset, true);
                offset += 36;
                otherDataLength = 36;
            } else {
                other = new StockOtherData(bb, offset, false);
                offset += 24;
                otherDataLength = 24;
            }
        } else {
            // 其他协议一律按24字节读取
            other = new StockOtherData(bb, offset, false);
            offset += 24;
            otherDataLength = 24;
        }
        setStockOtherData(other);
        
        AbstractRealTimeData realTimeData = AbstractRealTimeData.create(code, bb, offset, true);
        setRealTimeData(realTimeData);
    }

    public short getExtFlagOne() {
        return extFlagOne;
    }

    public short getExtFlagTwo() {
        return extFlagTwo;
    }

    /* 
     * @see com.wellebex.armo.quote.realtime.RealTimeData#getSize()
     */
    @Override
    public int getSize() {
        // Size is fixed rather than taken from the body: 4 flag bytes + 8 header bytes = 12, plus
        // the extra-data width, plus 128; for example 12 + 36 + 128 = 176.
        return 12 + otherDataLength + 128;
    }
}
