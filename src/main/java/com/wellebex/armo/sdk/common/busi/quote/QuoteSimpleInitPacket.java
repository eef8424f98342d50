/*
 * Requests and parses the simplified quote initialisation answer, which lists per-market check
 * codes and the securities. A successful parse also makes that packet the process-wide latest
 * initialisation data. Static helpers choose how many decimals a price gets from its security
 * type, looked up in QuoteConfig, and return a shared DecimalFormat for that precision.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.AnsSimpleInitInfo;
import com.wellebex.armo.quote.initdata.MarketCRC;
import com.wellebex.armo.quote.initdata.SecuType;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.utils.QuoteConfig;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 行情初始化（简化初始化信息）请求/应答包，同时提供按证券类别显示价格的格式。
 * <p>
 * 应答里是各市场的校验码和证券列表；最近一次收到的初始化包由getInitData返回，
 * 其交易时段取自QuoteConfig中的市场数据。
 */
public class QuoteSimpleInitPacket extends QuotePacket
{
    /** 简化初始化请求类型 */
    public static final int FUNCTION_ID = 5006;

    /** 缺省价格精度（小数位数） */
    public static final int PRICE_PRECISION = 2;

    public static final DecimalFormat defaultPriceFormat = new DecimalFormat("0.00");
    public static final DecimalFormat priceFormat = new DecimalFormat("0.00");
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public static final DecimalFormat valueFormat = new DecimalFormat("0.00");
    public static final DecimalFormat VALUE_FORMAT = new DecimalFormat("0.00");
    public static final DecimalFormat indexFormat = new DecimalFormat("0.000");
    public static final DecimalFormat percentFormat = new DecimalFormat("0.00");

    /**
     * Indexed by precision. getPrecision only returns 0 to 4, so the lookup in getDecimalFormat
     * stays inside this array.
     */
    private static final DecimalFormat[] FORMATS = {
            new DecimalFormat("0"), new DecimalFormat("0.0"), new DecimalFormat("0.00"),
            new DecimalFormat("0.000"), new DecimalFormat("0.0000") };

    /** 沪深市场 */
    private static final int MARKET_STOCK = 0x1000;

    /**
     * Static and shared across all instances. It holds the last packet whose parse succeeded.
     */
    private static QuoteSimpleInitPacket initData;

    private AnsSimpleInitInfo initInfo;

    public QuoteSimpleInitPacket()
    {
        super(QUOTE_SYSTEM_ID, FUNCTION_ID, FUNCTION_ID);
    }

    public QuoteSimpleInitPacket(byte[] data)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
        unpack(data);
    }

    @Override
    public boolean parseData(byte[] data)
    {
        try
        {
            initInfo = new AnsSimpleInitInfo(data);
            answerData = initInfo;
            initAnswerData();
            // This is reached only when decoding and initAnswerData both succeed, so a failed
            // parse keeps the previously stored packet.
            initData = this;
            return true;
        }
        catch (Exception e)
        {
            setErrorInfo("行情初始化报文解包失败！");
            return false;
        }
    }

    /**
     * 应答中的各市场（市场类别和校验码）
     */
    public List<MarketCRC> getMarkets()
    {
        return initInfo == null ? null : initInfo.getMarketCrcs();
    }

    @Override
    public int getCount()
    {
        // The count is the number of securities in the answer, and 0 before any parse.
        return initInfo == null || initInfo.getStocks() == null ? 0 : initInfo.getStocks().size();
    }

    /**
     * 最近一次收到的初始化包；没有收到过时为null
     */
    public static QuoteSimpleInitPacket getInitData()
    {
        return initData;
    }

    /**
     * 某证券类别的交易时段（来自已保存的市场初始化数据）
     */
    public List<SecuTypeTime> getTradeTimes(int codeType)
    {
        try
        {
            // Never returns null. A null list from the config and any exception both give an empty
            // list.
            List<SecuTypeTime> list = QuoteConfig.getInstance().getSecuTypeTimes((short) codeType);
            return list == null ? new ArrayList<SecuTypeTime>() : list;
        }
        catch (Exception e)
        {
            return new ArrayList<SecuTypeTime>();
        }
    }

    /**
     * 证券价格的小数位数：沪深市场股票和指数为2位；其它按该类别的价格单位（1000为3位，100为2位……）
     */
    public static int getPrecision(CodeInfo codeInfo)
    {
        if (codeInfo == null)
        {
            return PRICE_PRECISION;
        }
        // The market must equal 0x1000 exactly and kind must be at most 1. In that case the result
        // is 2 whatever the configured price unit is.
        if (codeInfo.getMarket() == MARKET_STOCK && codeInfo.getKind() <= 1)
        {
            return PRICE_PRECISION;
        }
        try
        {
            SecuType type = QuoteConfig.getInstance().getSecuType((short) codeInfo.getCodeType());
            if (type != null && type.getPriceUnit() > 0)
            {
                int digits = 0;
                // The loop counts powers of ten and stops at 4. For example, unit 1000 goes 1000 →
                // 100 → 10, giving 3; unit 5 gives 0; unit 100000 is capped at 4.
                for (int unit = type.getPriceUnit(); unit >= 10 && digits < 4; unit /= 10)
                {
                    digits++;
                }
                return digits;
            }
        }
        catch (Exception e)
        {
            // 没有初始化数据时用缺省精度
        }
        return PRICE_PRECISION;
    }

    public static DecimalFormat getDecimalFormat(CodeInfo codeInfo)
    {
        return FORMATS[getPrecision(codeInfo)];
    }

    public static DecimalFormat getPriceFormat(CodeInfo codeInfo)
    {
        return getDecimalFormat(codeInfo);
    }

    public static NumberFormat getNumberFormat(CodeInfo codeInfo)
    {
        return getDecimalFormat(codeInfo);
    }
}
