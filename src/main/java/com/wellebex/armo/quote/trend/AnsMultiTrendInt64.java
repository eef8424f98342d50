/*
 * Decodes a multi-day trend answer: a 16-byte head at the given offset, followed directly by the
 * body that MultiTrendDataInt64 parses.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;

/**
 * 多日走势应答
 */
public class AnsMultiTrendInt64 extends AnswerData {

    private MultiTrendDataInt64 trendData;

    public AnsMultiTrendInt64(byte[] rawData) throws Exception {
        this(rawData, 0);
    }

    public AnsMultiTrendInt64(byte[] rawData, int offset) throws Exception {
        head = new DataHead(rawData, offset);
        // The body starts 16 bytes past the given offset, right after the head.
        trendData = new MultiTrendDataInt64(rawData, offset + 16);
    }

    public MultiTrendDataInt64 getTrendData() {
        return trendData;
    }

    public void setTrendData(MultiTrendDataInt64 trendData) {
        this.trendData = trendData;
    }
}
