/*
 * Handles deferred-delivery quotations for packet ID 556, both as a request and as a parsed reply.
 * The no-argument constructor and subscribe or subscribeAll build the request. The byte[]
 * constructor sets the function ID and unpacks through AnsDeferDelivery into a list of records.
 * Reading works through a cursor: setIndex calls updateCurrent, which loads the record's
 * quotation, other data and code, then its trading times and price format. The price getters read
 * the current quotation and return 0 while none is selected. Apart from the ID it behaves like
 * QuoteDeferDeliveryQuotationPacket.
 */
package com.wellebex.armo.sdk.common.busi.quote.gold;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.quote.gold.AnsDeferDelivery;
import com.wellebex.armo.quote.gold.DeferDeliveryQuotation;
import com.wellebex.armo.quote.gold.HSDeferDeliveryData;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 递延交收现货行情64句柄
 */
public class QuoteDeferDeliveryQuotation64Packet extends QuotePacket {
    /**
     * 递延交收行情数据标识ID
     */
    public static final int PACKET_ID = 556;

    protected CodeInfo codeInfo;
    protected StockOtherData otherData;
    /**
     * Stays null until updateCurrent runs; getCodeInfo then falls back to codeInfo.
     */
    private HSDeferDeliveryData current;
    private DeferDeliveryQuotation quotation;
    /**
     * Starts empty so getCount returns 0 before any reply is unpacked; a successful unpack
     * replaces it with the parsed records.
     */
    private List<HSDeferDeliveryData> items = new ArrayList<HSDeferDeliveryData>();

    //---------------------------------------------------------------------------------------
    protected DecimalFormat priceFormat = QuoteSimpleInitPacket.defaultPriceFormat;
    // 交易时间
    protected short timeRanges[] = {570, 690, 780, 900};

    /**
     * 构造函数
     */
    public QuoteDeferDeliveryQuotation64Packet() {
        // Passes 109 as channelId and 556 as both category and option to the protected
        // constructor's parent.
        super(109, 556, 556);
    }

    /**
     * 构造函数
     *
     * @param channelId 通道ID
     * @param category  类别
     * @param option    选项
     */
    protected QuoteDeferDeliveryQuotation64Packet(int channelId, int category, int option) {
        super(channelId, category, option);
    }

    /**
     * 构造函数。<br/>
     * 根据应答数据流解析行情请求应答数据。
     *
     * @param b 数据字节
     */
    public QuoteDeferDeliveryQuotation64Packet(byte[] b) {
        super(b);

        // The function ID is set before unpack, so it is in place even when parsing fails.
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
            // items is assigned only after AnsDeferDelivery is built, so on an exception the
            // earlier list stays and the method returns false.
            answerData = new AnsDeferDelivery(b);
            items = ((AnsDeferDelivery) answerData).getRecords();

            // onUnpacked runs only after a successful parse.
            onUnpacked();
            return true;
        } catch (Exception e) {
            // 设置错误信息
            setErrorInfo("递延交收行情报文解包失败！");

            e.printStackTrace();
        }

        return false;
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

    /**
     * 设置游标的位置
     *
     * @param cursor 当前游标位置
     */
    @Override
    public void setIndex(int cursor) {
        // A cursor at or past the record count is ignored, which keeps the previous record
        // selected.
        if (cursor >= getCount())
            return;

        this.cursor = cursor;
        updateCurrent();
    }

    /**
     * 将列表中的证券代码逐个加入请求。<br/>
     *
     * @param b           列表
     */
    public void subscribeAll(List<CodeInfo> b
                             ) {
        if (b == null)
            return;

        // 增加请求包头
        for (CodeInfo req : b) {
            // Unlike subscribe, this adds each code only as a request and does not call
            // addCodeInfo.
            addRequest(req);
        }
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
        addCodeInfo(b);
    }

    /**
     * 设置记录游标cursor指向的记录信息。
     */
    @Override
    public void updateCurrent() {
        if (items == null || cursor >= items.size())
            return;

        // Fields are reloaded in the order current, quotation, otherData, codeInfo, because each
        // of the later ones comes from current.
        current = items.get(cursor);
        quotation = current.getQuotation();
        otherData = current.getOtherData();
        codeInfo = current.getCode();

        // The trading times depend on the code type, so they are reloaded each time the cursor
        // moves.
        loadTradeTimes(codeInfo.getCodeType()); // 根据证券类型装载交易时间
        setCurrentCode(codeInfo);

        // 根据当前代码设置价格精度
        priceFormat = QuoteSimpleInitPacket.getPriceFormat(codeInfo);
    }

    /**
     * 装载指定市场的交易时间配置
     *
     * @param iType 证券类型
     */
    protected void loadTradeTimes(int iType) {
        // Without init data, or with code type 0, the trading times from the previous load, or the
        // defaults, are kept.
        if (QuoteSimpleInitPacket.getInitData() == null || iType == 0)
            return;

        List<SecuTypeTime> list = QuoteSimpleInitPacket.getInitData().getTradeTimes(iType);
        // An empty list also keeps the previous ranges.
        if (list.size() > 0) {
            // The array is sized as two slots per session. An open time of -1 stops filling, so
            // with three sessions and -1 on the second, the array has 6 slots and only the first
            // two are set; the rest stay 0.
            this.timeRanges = new short[list.size() * 2];
            for (int ii = 0; ii < list.size(); ++ii) {
                if (list.get(ii).getOpenTime() != -1) {
                    this.timeRanges[2 * ii] = list.get(ii).getOpenTime();
                    this.timeRanges[2 * ii + 1] = list.get(ii).getCloseTime();
                } else {
                    break;
                }
            }
        }
    }

    /**
     * 获取证券代码。代码由市场代码以及证券代码组成。<br/>
     *
     * @return 返回证券代码
     */

    public CodeInfo getCodeInfo() {
        if (current != null)
            return current.getCode();
        return codeInfo;
    }

    /**
     * 获取最新价
     *
     * @return 返回最新价
     */

    public long getLastPrice() {
        if (quotation == null)
            return 0;

        return quotation.getClosePrice();
    }

    /**
     * 获取最新价文本字符串
     *
     * @return 最新价
     */

    public String getLastPriceText() {
        // Converts the raw long with string concatenation; priceFormat is not applied.
        return getLastPrice() + "";
    }

    /**
     * 获取最高价
     *
     * @return 返回最高价
     */
    public long getHighPrice() {
        if (quotation == null)
            return 0;
        return quotation.getHighPrice();
    }

    /**
     * 获取最高价文本字符串
     *
     * @return 最高价
     */

    public String getHighPriceText() {
        return getHighPrice() + "";
    }

    /**
     * 获取最低价
     *
     * @return 返回最低价
     */

    public long getLowPrice() {
        if (quotation == null)
            return 0;
        return quotation.getLowPrice();
    }

    /**
     * 获取最低价文本字符串
     *
     * @return 返回最低价
     */

    public String getLowPriceText() {
        return getLowPrice() + "";
    }

    /**
     * 获取结算价
     *
     * @return 结算价
     */

    public long getSettlePrice() {
        if (quotation == null)
            return 0;
        return quotation.getSettlePrice();
    }

    /**
     * 获取结算价文本字符串
     *
     * @return 结算价
     */

    public String getSettlePriceText() {
        return getSettlePrice() + "";
    }

    /**
     * 获取涨跌率
     *
     * @return 涨跌率
     */

    public float getChangeRate() {
        if (quotation == null)
            return 0.0f;

        // The settle price is divided by priceUnit as a float. For example, a settle price of
        // 3456000 with a priceUnit of 1000 gives 3456.0.
        float result = (float) quotation.getSettlePrice();
        result /= priceUnit;

        return result;
    }

    /**
     * 获取涨跌率文本字符串
     *
     * @return 涨跌率
     */

    public String getChangeRateText() {
        return getChangeRate() + "";
    }

    /**
     * 获取市场类型
     *
     * @return 市场类型
     */

    public byte getMarketType() {
        // otherData is set only by updateCurrent, so a record must be selected before this is
        // called.
        return otherData.getCategory();
    }

    /**
     * 获取主推其他数据。
     *
     * @return 主推其他数据
     */

    public StockOtherData getOtherData() {
        return otherData;
    }
}
