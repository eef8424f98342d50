/*
 * Decodes a pushed packet of deferred-delivery records and lets callers look them up by code. The
 * constructor sets PACKET_ID as the function ID and then unpacks: a record count at byte 4, then
 * records from byte 6, each advancing the offset by its own getSize. selectCode matches with
 * CodeInfo.equals and makes the hit the current record, setting otherData and the price format.
 * containsCode and findItem compare only the getCode() strings and leave the current record
 * unchanged.
 */
package com.wellebex.armo.sdk.common.busi.quote.gold;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockOtherData;
import com.wellebex.armo.quote.gold.HSGoldDeferDeliveryDataInt64;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 递延交收主推包。<br/>
 * 应答数据为动态数组：先读取数量，再按顺序逐项读取数据。
 */
public class QuoteDeferDeliveryAutoPacket extends QuoteRealTimePacket {
    /**
     * 递延交收主推字段标识ID
     */
    public static final int PACKET_ID = 2611;
    /******************** 定义主推字段 ********************/
    protected HSGoldDeferDeliveryDataInt64 current;
    /**
     * Holds the last code passed to selectCode, even when no record matched or the argument was
     * null.
     */
    protected CodeInfo codeInfo;
    protected StockOtherData otherData;
    /**
     * unpack replaces this list before parsing, so after a failed parse it holds only the records
     * decoded before the exception.
     */
    protected List<HSGoldDeferDeliveryDataInt64> items = new ArrayList<HSGoldDeferDeliveryDataInt64>();
    //---------------------------------------------------------------------------------------
    protected DecimalFormat priceFormat = QuoteSimpleInitPacket.defaultPriceFormat;

    /**
     * 构造函数。创建一个递延交收返回行情包对象。
     *
     * @param b 字节数组
     */
    public QuoteDeferDeliveryAutoPacket(byte[] b) {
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
        if (b == null)
            return false;

        // A fresh AnswerData is created on every unpack, so head data from an earlier packet is
        // not kept.
        answerData = new AnswerData(0);

        // A count of zero or less becomes 0, which leaves an empty list and a successful return.
        int size = ByteArrayUtil.readShort(b, 4);
        if (size <= 0)
            size = 0;

        items = new ArrayList<HSGoldDeferDeliveryDataInt64>(size);

        // 解析返回的数据
        int i, offset = 6;
        try {
            HSGoldDeferDeliveryDataInt64 item;
            for (i = 0; i < size; ++i) {
                // 读取递延交收现货主推字段
                item = new HSGoldDeferDeliveryDataInt64(b, offset);

                // The head code is overwritten for each record, so it ends up holding the last
                // record's code.
                answerData.getHead().setCodeInfo(item.getCode());

                // The offset moves by each record's own size, so records are read back to back
                // without padding.
                offset += item.getSize();

                // 记录请求返回当前包的代码
                items.add(item);
            }
        }
        catch (Exception e) {
            // 设置错误信息
            setErrorInfo("主推数据解析失败！");

            // 直接返回
            return false;
        }

        return true;
    }

    /**
     * 根据证券代码定位数据项
     *
     * @param req 证券代码
     * @return 找到返回true，否则返回false
     */
    @Override
    public boolean selectCode(CodeInfo req) {
        // The code is stored before the null check, so a null argument also clears codeInfo.
        codeInfo = req;
        boolean found = false;
        if (req == null || items == null)
            return found;

        for (HSGoldDeferDeliveryDataInt64 item : items) {
            if (!item.getCode().equals(req))
                continue;

            current = item;
            otherData = current.getOtherData();

            // The price format follows the selected code; while nothing has been selected it keeps
            // the default format.
            priceFormat = QuoteSimpleInitPacket.getPriceFormat(req);

            found = true;
            setCurrentCode(req);
            break;
        }

        return found;
    }

    /**
     * Matches only on getCode() strings, so two CodeInfo values with the same string count as
     * equal here even where selectCode would not match them.
     */
    public boolean containsCode(CodeInfo req) {
        boolean found = false;
        if (req == null || items == null)
            return found;

        for (HSGoldDeferDeliveryDataInt64 item : items) {
            if (item.getCode().getCode().equals(req.getCode())) {
                found = true;
                break;
            }
        }

        return found;
    }

    /**
     * Returns the first record whose code string matches, without changing current, otherData or
     * priceFormat.
     */
    public HSGoldDeferDeliveryDataInt64 findItem(CodeInfo req) {
        if (req == null || items == null)
            return null;

        for (HSGoldDeferDeliveryDataInt64 item : items) {
            if (item.getCode().getCode().equals(req.getCode())) {
                return item;
            }
        }

        return null;
    }

    /**
     * 获取主推数据项的数量。<br/>
     *
     * @return 数据项的数量
     */
    @Override
    public int getCount() {
        if (items == null)
            return 0;

        return items.size();
    }

    /**
     * 获取主推数据
     */
    @Override
    public Object getData() {
        // Returns the list held by the packet rather than a new copy.
        return items;
    }
}
