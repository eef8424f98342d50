/*
 * Decodes one sorted-list record from a byte buffer at a given offset: a code header, a run of
 * typed fields, then a little-endian sort value. The inner FieldBean reads the header and fields
 * and counts the bytes it consumed. The outer constructor then reads the sort value directly after
 * them: 8 bytes wide when bitMode or the global protocol type is 64, and 4 bytes otherwise.
 * getLength reports header, fields and sort value together, so a caller can step to the next
 * record. Before reading fields, FieldBean sets a value mode through a static QuoteFieldUtils
 * setter, and long codes are stored in static CodeInfo maps, so both outlive the record.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.utils.QuoteFieldUtils;
import com.wellebex.armo.sdk.common.busi.tool.EncodingType;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

public class MacsSortData {
    private long sortValue;
    /**
     * Defaults to 32; the main constructor overwrites it before building FieldBean, which reads it
     * through MacsSortData.this.
     */
    protected int bitMode = 32;
    private MacsSortData.FieldBean fieldBean;

    public MacsSortData(byte[] data, int offset, byte[] priceDigitArray, int marketCode, int bitMode) throws Exception {
        // Must come before the FieldBean is built, because FieldBean checks bitMode when choosing
        // the value mode and would otherwise see the default 32.
        this.bitMode = bitMode;
        this.fieldBean = new MacsSortData.FieldBean(data, offset, priceDigitArray, marketCode);
        // The sort value starts right after the code header and all fields; e.g. offset 100 with a
        // 30-byte FieldBean reads it at 130.
        offset += this.fieldBean.getSize();
        if (bitMode == 64 || DtkConfig.getInstance().getProtocolType() == 64) {
            this.sortValue = ByteArrayTool.readLongLE(data, offset);
        } else {
            // The 32-bit value is widened with sign extension, so a stored 0xFFFFFFFF becomes -1.
            this.sortValue = (long)ByteArrayUtil.readIntLE(data, offset);
        }

    }

    /**
     * The default 32 only sets bitMode; a global protocol type of 64 still makes the sort value 8
     * bytes.
     */
    public MacsSortData(byte[] data, int offset, byte[] priceDigitArray, int marketCode) throws Exception {
        this(data, offset, priceDigitArray, marketCode, 32);
    }

    public long getSortValue() {
        return this.sortValue;
    }

    public CodeInfo getCodeInfo() {
        return this.fieldBean == null ? null : this.fieldBean.getCodeInfo();
    }

    public MacsSortData.FieldBean getFieldBean() {
        return this.fieldBean;
    }

    public Object getValue(int index) {
        return this.fieldBean == null ? null : this.fieldBean.getValue(index);
    }

    public void setValue(int index, Object content) {
        if (this.fieldBean == null) {
            return;
        }
        this.fieldBean.setValue(index, content);
    }

    public String getValueText(int index) {
        Object value = this.getValue(index);
        return value != null ? value.toString() : null;
    }

    // record size: the code fields plus a 4-byte (32-bit) or 8-byte (64-bit) sort value
    public int getLength() {
        // Must agree with the width chosen in the constructor; e.g. a 28-byte FieldBean gives 32
        // bytes at 32 bits and 36 at 64 bits.
        if (this.bitMode == 64 || DtkConfig.getInstance().getProtocolType() == 64) {
            return this.fieldBean == null ? 8 : this.fieldBean.getSize() + 8;
        }
        return this.fieldBean == null ? 4 : this.fieldBean.getSize() + 4;
    }

    // code types whose code is sent as 6 raw bytes after the type instead of a plain CodeInfo
    public boolean isLongCode(int codeType) {
        // Only the high byte of the code type is compared, so 0x7305 masks to 0x7300 (29440) and
        // matches whatever its low byte is.
        int marketType = codeType & 0xff00;
        return marketType == 29440 || marketType == 29696 || marketType == 29952 || marketType == 30208;
    }

    public class FieldBean {
        private CodeInfo codeInfo;
        private ArrayList<Object> values;
        private int size = 0;

        public FieldBean(byte[] data, int offset, byte[] priceDigitArray, int marketCode) throws Exception {
            this.size = 0;
            int count = priceDigitArray.length;
            int realIndex = offset;
            // This is a little-endian 16-bit type. The low byte is masked to 0..255, the signed
            // high byte is scaled by 256, and the whole sum is masked to 16 bits; bytes 0x01 0x73
            // give 1 + 29440 = 29441.
            int exchType = (255 & data[offset]) + 256 * data[offset + 1] & '\uffff';
            // Filled only in the long-code branch; the loop reads it only under the same long-code
            // test.
            byte[] bytes = new byte[6];
            if (MacsSortData.this.isLongCode(exchType)) {
                realIndex = offset + 2;
                this.size += 2;
                System.arraycopy(data, realIndex, bytes, 0, 6);
                String longCode = EncodingType.UTF_8.decodeRange(bytes, 0, 6);
                this.codeInfo = new CodeInfo(longCode, exchType);
                realIndex += 6;
                this.size += 6;
            } else {
                // The 8-byte CodeInfo includes the 2 type bytes, so fields start at offset + 8,
                // the same place as in the long-code layout (2 + 6).
                this.codeInfo = new CodeInfo(data, offset);
                realIndex = offset + 8;
                this.size += 8;
            }

            // The value mode is a static setting used by the field reads below. Under 64 bits,
            // types with high byte 4352, 4608, 4864 or 24832, or market code 5021, get mode 2, and
            // all others get mode 1.
            if (MacsSortData.this.bitMode == 64 || DtkConfig.getInstance().getProtocolType() == 64) {
                if (this.codeInfo != null) {
                    int tmpExchType = this.codeInfo.getCodeType() & '\uff00';
                    if (tmpExchType == 4352 || tmpExchType == 4608 || tmpExchType == 4864 || marketCode == 5021 || tmpExchType == 24832) {
                        QuoteFieldUtils.setValueMode((byte)2);
                    } else {
                        QuoteFieldUtils.setValueMode((byte)1);
                    }
                }
            } else {
                QuoteFieldUtils.setValueMode((byte)1);
            }

            this.values = new ArrayList(count);

            // Each entry of priceDigitArray names one field's kind, and both its value and its
            // byte length are taken at realIndex. realIndex and size then advance by that length,
            // so the next field follows on.
            for(int i = 0; i < count; ++i) {
                // For kind 1 under a long code, the decoded text becomes the code of codeInfo. It
                // is also stored in both static maps against the 6 raw bytes, with the reverse map
                // keyed by their hex form.
                if (priceDigitArray[i] == 1 && MacsSortData.this.isLongCode(exchType)) {
                    Object codeValue = QuoteFieldUtils.readFieldValue(priceDigitArray[i], data, realIndex);
                    CodeInfo.longCode2BytesMap.put(codeValue.toString(), bytes);
                    CodeInfo.bytes2LongCodeMap.put(QuoteTool.toHexString(bytes), codeValue.toString());
                    this.values.add(codeValue);
                    this.codeInfo.setCode(codeValue.toString());
                } else {
                    this.values.add(QuoteFieldUtils.readFieldValue(priceDigitArray[i], data, realIndex));
                }

                int fieldLength = QuoteFieldUtils.getFieldLength(priceDigitArray[i], data, realIndex);
                realIndex += fieldLength;
                this.size += fieldLength;
            }

        }

        public CodeInfo getCodeInfo() {
            return this.codeInfo;
        }

        public void setCodeInfo(CodeInfo codeInfo) {
            this.codeInfo = codeInfo;
        }

        public ArrayList<Object> getValues() {
            return this.values;
        }

        public Object getValue(int index) {
            // Negative or out-of-range indexes yield null rather than throwing.
            return this.values != null && index >= 0 && index < this.values.size() ? this.values.get(index) : null;
        }

        public void setValue(int index, Object content) {
            // Writes outside the existing range are ignored; the list never grows here.
            if (this.values != null && index >= 0 && index < this.values.size()) {
                this.values.set(index, content);
            }

        }

        /**
         * Counts the bytes consumed by the code header and fields, without the sort value.
         */
        public int getSize() {
            return this.size;
        }
    }
}
