/*
 * Builds a fixed 16-byte request: 8 bytes of code followed by four 16-bit fields in little-endian
 * order; check accepts any state.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

public class ReqCurrDayTick implements IQuoteRequest {
    private CodeInfo codeInfo;
    private short field1;
    private short field2;
    private short field3;
    private short field4;
    public static final int PACKET_LENGTH = 16;

    public ReqCurrDayTick() {
    }

    public CodeInfo getCodeInfo() {
        return this.codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public void setField1(short field1) {
        this.field1 = field1;
    }

    public void setField2(short field2) {
        this.field2 = field2;
    }

    public void setField3(short field3) {
        this.field3 = field3;
    }

    public void setField4(short field4) {
        this.field4 = field4;
    }

    @Override
    public int getLength() {
        return 16;
    }

    @Override
    public void check() throws Exception {
    }

    @Override
    public byte[] toByteArray() {
        byte[] temp = new byte[16];
        if (this.codeInfo != null) {
            // Only the first 8 bytes of the code's encoding are copied; with no code they stay
            // zero.
            System.arraycopy(this.codeInfo.toByteArray(), 0, temp, 0, 8);
        }

        // Low byte comes first, then the high byte. field1 = 0x0102 gives 0x02 then 0x01, and -1
        // gives 0xFF twice because >> keeps the sign.
        temp[8] = (byte)(255 & this.field1);
        temp[9] = (byte)(255 & this.field1 >> 8);
        temp[10] = (byte)(255 & this.field2);
        temp[11] = (byte)(255 & this.field2 >> 8);
        temp[12] = (byte)(255 & this.field3);
        temp[13] = (byte)(255 & this.field3 >> 8);
        temp[14] = (byte)(255 & this.field4);
        temp[15] = (byte)(255 & this.field4 >> 8);
        return temp;
    }
}
