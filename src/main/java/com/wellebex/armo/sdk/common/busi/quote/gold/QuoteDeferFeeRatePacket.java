/*
 * Requests and decodes deferred-delivery compensation fee rates for packet ID 545. A request is
 * built with the no-argument constructor and subscribe. The byte[] constructor sets the ID and
 * unpacks through AnsDeferFeeRate into a list of DeferFeeRate records. setIndex picks a record
 * directly, with no range check, and every getter reads that record, so setIndex must come before
 * any getter.
 */
package com.wellebex.armo.sdk.common.busi.quote.gold;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.gold.AnsDeferFeeRate;
import com.wellebex.armo.quote.gold.DeferFeeRate;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 现货延期交收补偿费率句柄。
 */
public class QuoteDeferFeeRatePacket extends QuotePacket {
    /**
     * 现货延期交收补偿费率数据标识ID
     */
    public static final int PACKET_ID = 545;
    /**
     * Stays null until setIndex is called.
     */
    private DeferFeeRate current;
    protected DecimalFormat priceFormat = QuoteSimpleInitPacket.defaultPriceFormat;
    private List<DeferFeeRate> items = new ArrayList<DeferFeeRate>();

    /**
     * 构造函数
     */
    public QuoteDeferFeeRatePacket() {
        // Gives the parent 109 as channelId and 545 as both category and option.
        super(109, 545, 545);
    }

    /**
     * 构造函数
     *
     * @param channelId 通道ID
     * @param category  类别
     * @param option    选项
     */
    protected QuoteDeferFeeRatePacket(int channelId, int category, int option) {
        super(channelId, category, option);
    }

    /**
     * 构造函数。<br/>
     * 根据应答数据流解析行情请求应答数据。
     *
     * @param b 数据字节
     */
    public QuoteDeferFeeRatePacket(byte[] b) {
        super(b);

        setFunctionId(PACKET_ID);
        unpack(b);
    }

    /**
     * 将数据字节数组解析。支持数据通道重载此方法进行数据解析。<br/>
     *
     * @param b 数据序列
     * @return true或false
     */
    @Override
    public boolean unpack(byte[] b) {
        try {
            answerData = new AnsDeferFeeRate(b);
            // The list is replaced only after AnsDeferFeeRate parses without an exception.
            items = ((AnsDeferFeeRate) answerData).getRates();
            // Unlike the quotation packets, this path does not call onUnpacked.
            return true;
        } catch (Exception e) {
            // 设置错误信息
            setErrorInfo("现货延期交收补偿费率报文解包失败！");

            e.printStackTrace();
        }

        return false;
    }

    /**
     * 将证券代码加入请求。<br/>
     *
     * @param b
     */
    public void subscribe(CodeInfo b) {
        if (b == null)
            return;

        // 增加请求包头
        addRequest(b);
        // The code is added both as a request and through addCodeInfo.
        addCodeInfo(b);
    }

    /**
     * 获取应答中股票的数量。<br/>
     *
     * @return 股票的数量
     */
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void setIndex(int cursor) {
        // items.get throws for an index outside the list, so callers must keep the cursor below
        // getCount.
        current = items.get(cursor);
    }

    public long getBuyRate() {
        // The buy rate is the record's fee rate.
        return current.getFeeRate();
    }

    public CodeInfo getCodeInfo() {
        return current.getCode();
    }

    public byte getMarketType() {
        // The market type returned here is the record's fee type.
        return current.getFeeType();
    }

    public long getSellRate() {
        // The sell rate is the record's fee amount, not a second rate field.
        return current.getFeeAmount();
    }
}
