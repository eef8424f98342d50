/*
 * Builds a ranking request and turns it into little-endian bytes. Callers set the fields through
 * setters and add codes with addCode, which also raises codeCount. getLength then sizes the buffer
 * and toByteArray fills it. The fixed header is sort type, sort order and page number (2 bytes
 * each), the filter byte, one padding byte, a 4-byte begin position, the 2-byte code count and 2
 * padding bytes, 16 bytes in all. Any codes follow from byte 16; with no codes the buffer is 24
 * bytes, so 8 zero bytes trail the header.
 */
package com.wellebex.armo.quote.reportsort;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

/**
 * 实时行情排行请求
 **/
public class ReqAnyReport implements IQuoteRequest {

    /**
     * report type 排行类型 **
     */
    private short sortType;
    /**
     * 排序方式 **
     */
    private short sortOrder;

    /**
     * 请求的页数 **
     */
    private short pageNo;
    /**
     * flag 证券类型过滤 **
     */
    private byte flagByte;

    /**
     * set the beginning position to request. [ begin pos , begin pos + count ] **
     */
    private int beginPos;

    /**
     * 请求个数 **
     */
    private short codeCount;
    /**
     * Stays null until the first addCode; getLength and toByteArray treat null as no codes.
     */
    ArrayList<CodeInfo> codes = null;

    public short getSortType() {
        return sortType;
    }

    /**
     * 请求的排行方式
     */
    public void setSortType(short sortType) {
        this.sortType = sortType;
    }

    public short getSortOrder() {
        return sortOrder;
    }

    /**
     * 由大至小、还是由小至大
     */
    public void setSortOrder(short sortOrder) {
        this.sortOrder = sortOrder;
    }

    public short getPageNo() {
        return pageNo;
    }

    /**
     * 请求的页数
     *
     * @param pageNo
     *            第几页
     */
    public void setPageNo(short pageNo) {
        this.pageNo = pageNo;
    }

    public byte getFlagByte() {
        return flagByte;
    }

    /**
     * 包括证券类型
     */
    public void setFlagByte(byte flagByte) {
        this.flagByte = flagByte;
    }

    public int getBeginPos() {
        return beginPos;
    }

    /**
     * 设置开始位置
     */
    public void setBeginPos(int beginPos) {
        this.beginPos = beginPos;
    }

    public short getCodeCount() {
        return codeCount;
    }

    /**
     * 请求的股票代码
     */
    public ArrayList<CodeInfo> getCodes() {
        return codes;
    }

    /**
     * 添加股票代码
     *
     * @param code 股票代码
     */
    public void addCode(CodeInfo code) {
        // The list is created on first use, so a request with no added codes keeps codes null.
        if (codes == null) {
            codes = new ArrayList<CodeInfo>();
        }
        codes.add(code);
        // codeCount has no setter, so the count written to the header is the number of addCode
        // calls; as a short it wraps to negative after 32767 calls.
        codeCount++;
    }

    @Override
    public int getLength() {
        int length;
        // With no codes the request is the 16-byte header plus 8 zero bytes, 24 in all.
        length = 24;
        if (null != codes) {
            // With codes the length is the 16-byte header plus each code's own length; for
            // example, two codes of 8 bytes each give 16 + 8 + 8 = 32.
            length = 16;
            for (int i = 0; i < codes.size(); i++) {
                length += codes.get(i).getLength();
            }
        }
        return length;
    }

    @Override
    public byte[] toByteArray() {
        final int total = getLength();
        byte[] data = new byte[total];
        int pos = 0;
        // Low byte first, then high byte; for example sortType 0x0102 is written as 0x02, 0x01.
        data[pos++] = (byte) (sortType & 0xFF);
        // Shift binds tighter than &, so this is (sortType >> 8) & 0xFF, the high byte.
        data[pos++] = (byte) (sortType >> 8 & 0xFF);

        data[pos++] = (byte) (sortOrder & 0xFF);
        data[pos++] = (byte) (sortOrder >> 8 & 0xFF);

        data[pos++] = (byte) (pageNo & 0xFF);
        data[pos++] = (byte) (pageNo >> 8 & 0xFF);

        data[pos++] = flagByte;
        // 1字节对齐
        pos++;
        // After 2 + 2 + 2 + 1 + 1 bytes, pos is 8, so the begin position fills bytes 8 to 11.
        System.arraycopy(ByteArrayUtil.toBytesLE((int) beginPos), 0, data,
                pos, 4);
        pos += 4;

        // The code count goes at bytes 12 and 13.
        data[pos++] = (byte) (codeCount & 0xFF);
        data[pos++] = (byte) (codeCount >> 8 & 0xFF);

        // Skipping the last 2 padding bytes brings pos to 16, the end of the fixed header.
        pos += 2;// 对齐

        if (null != codes) {
            // Pins the code region at byte 16, where the header ends.
            pos = 16;
            for (int i = 0; i < codes.size(); i++) {
                CodeInfo code = codes.get(i);
                // Each code copies exactly its getLength bytes, the same amounts getLength summed,
                // so the codes fill the buffer to its end.
                System.arraycopy(code.toByteArray(), 0, data, pos,
                        code.getLength());
                pos += code.getLength();
            }
        }
        return data;
    }

    /**
     * Does no validation, so any field values are accepted and serialized as they are.
     */
    @Override
    public void check() throws Exception {

    }
}
