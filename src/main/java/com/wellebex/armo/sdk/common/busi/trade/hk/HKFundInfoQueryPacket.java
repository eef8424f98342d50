/*
 * Reads a function-7767 fund summary. There are no setters, so a request built with the
 * no-argument constructor carries only what TradePacket itself supplies. Each getter reads one
 * column from the inherited dataset, or returns "" when the dataset is null. Balances and amounts
 * are returned as strings exactly as getString gives them, and no getter combines or converts
 * them.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通资金查询
 */
public class HKFundInfoQueryPacket extends TradePacket
{
    /** 功能号(7767) */
    public static final int functionId107 = 7767;

    /**构造函数*/
    public HKFundInfoQueryPacket(byte[] buff)
    {
        super(buff);
        // Set after super(buff), so a parsed reply is tagged with 7767.
        setFunctionId(7767);
    }

    public HKFundInfoQueryPacket()
    {
        // No setters follow, so this class adds nothing to the dataset before the request goes
        // out.
        super(7767);
    }

    /**
     * 资产
     *
     * @return String value
     */
    public String getAssetBalance()
    {
        if ( dataset != null )
        {
            return dataset.getString("asset_balance");
        }
        return "";
    }
    /**
     * 买入未交收资金
     *
     * @return String value
     */
    public String getBuyUndeliverBalance()
    {
        if ( dataset != null )
        {
            return dataset.getString("buy_undeliver_balance");
        }
        return "";
    }
    /**
     * 资金余额
     *
     * @return String value
     */
    public String getCurrentBalance()
    {
        if ( dataset != null )
        {
            return dataset.getString("current_balance");
        }
        return "";
    }
    /**
     * 资金可用
     *
     * @return String value
     */
    public String getEnableBalance()
    {
        if ( dataset != null )
        {
            // enable_balance and enable_balance_g are separate columns, and neither getter derives
            // its value from the other.
            return dataset.getString("enable_balance");
        }
        return "";
    }
    /**
     * 可用余额
     *
     * @return String value
     */
    public String getEnableBalanceG()
    {
        if ( dataset != null )
        {
            return dataset.getString("enable_balance_g");
        }
        return "";
    }
    /**
     * 资金冻结
     *
     * @return String value
     */
    public String getEntrustFrozenBalance()
    {
        if ( dataset != null )
        {
            return dataset.getString("entrust_frozen_balance");
        }
        return "";
    }
    /**
     * 提取额度
     *
     * @return String value
     */
    public String getFetchBalance()
    {
        if ( dataset != null )
        {
            return dataset.getString("fetch_balance");
        }
        return "";
    }
    /**
     * 股票市值
     *
     * @return String value
     */
    public String getMarketValue()
    {
        if ( dataset != null )
        {
            return dataset.getString("market_value");
        }
        return "";
    }
    /**
     * 币种名称
     *
     * @return String value
     */
    public String getMoneyName()
    {
        if ( dataset != null )
        {
            return dataset.getString("money_name");
        }
        return "";
    }
    /**
     * 币种
     *
     * @return String value
     */
    public String getMoneyType()
    {
        if ( dataset != null )
        {
            // money_type is read as raw text; the readable label comes from the separate
            // money_name column.
            return dataset.getString("money_type");
        }
        return "";
    }
    /**
     * 实际买入冻结资金
     *
     * @return String value
     */
    public String getRealBuyFrozen()
    {
        if ( dataset != null )
        {
            // real_buy_frozen and real_buy_frozen_g share a label but are read from two distinct
            // columns.
            return dataset.getString("real_buy_frozen");
        }
        return "";
    }
    /**
     * 实际买入冻结资金
     *
     * @return String value
     */
    public String getRealBuyFrozenG()
    {
        if ( dataset != null )
        {
            return dataset.getString("real_buy_frozen_g");
        }
        return "";
    }
    /**
     * 实际卖出解冻资金
     *
     * @return String value
     */
    public String getRealSellUnfrozen()
    {
        if ( dataset != null )
        {
            // real_sell_unfrozen and real_sell_unfrozen_g are likewise separate columns, each read
            // on its own.
            return dataset.getString("real_sell_unfrozen");
        }
        return "";
    }
    /**
     * 实际卖出解冻资金
     *
     * @return String value
     */
    public String getRealSellUnfrozenG()
    {
        if ( dataset != null )
        {
            return dataset.getString("real_sell_unfrozen_g");
        }
        return "";
    }
    /**
     * 卖出未交收资金
     *
     * @return String value
     */
    public String getSellUndeliverBalance()
    {
        if ( dataset != null )
        {
            return dataset.getString("sell_undeliver_balance");
        }
        return "";
    }
    /**
     * 其他冻结额度
     *
     * @return String value
     */
    public String getUnusualFrozenBalance()
    {
        if ( dataset != null )
        {
            // unusual_frozen_balance is kept apart from entrust_frozen_balance; no getter sums the
            // frozen amounts.
            return dataset.getString("unusual_frozen_balance");
        }
        return "";
    }
}
