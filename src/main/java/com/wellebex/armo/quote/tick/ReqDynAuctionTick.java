/*
 * Serializes a dynamic auction request into 12 bytes: the code info, then a 2-byte request count
 * and a 2-byte start index written right after it.
 */
package com.wellebex.armo.quote.tick;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 动态获取竞价请求包
 */
public class ReqDynAuctionTick implements IQuoteRequest {

    public static final int LENGTH = 12;

    private CodeInfo codeInfo;
    private short requestCount;
    // 起始索引
    private short startIndex;

    public byte[] toByteArray() {
        byte[] rawData = new byte[LENGTH];
        // codeInfo must be set first. The two shorts start at the code info's length, so an 8-byte
        // code info fills the buffer exactly (8 + 2 + 2 = 12).
        System.arraycopy(codeInfo.toByteArray(), 0, rawData, 0, codeInfo
                .getLength());
        int pos = 0 + codeInfo.getLength();
        System.arraycopy(ByteArrayUtil.toBytes(requestCount), 0, rawData, pos, 2);
        pos += 2;
        System.arraycopy(ByteArrayUtil.toBytes(startIndex), 0, rawData, pos, 2);

        return rawData;
    }

    public int getLength() {
        return LENGTH;
    }

    public void check() throws Exception {

    }

    public CodeInfo getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    /**
     * The getters widen these shorts to int, but the setters take short, so values above 32767
     * cannot be stored.
     */
    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(short startIndex) {
        this.startIndex = startIndex;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(short requestCount) {
        this.requestCount = requestCount;
    }

}
