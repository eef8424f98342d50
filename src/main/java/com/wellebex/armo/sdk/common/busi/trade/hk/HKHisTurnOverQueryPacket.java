/*
 * Queries historical trades under function 28597. Ten setters write filters and paging fields into
 * the first row of the inherited dataset, creating that row only when the dataset is empty. The
 * getters read per-trade columns from the reply: quantities, prices, fee parts, currencies and
 * identifiers. Each accessor is guarded by a null check on dataset, so setters are skipped and
 * getters return "" without one. position_str, exchange_type, stock_account and stock_code each
 * have a setter and a getter of String type, so a value read from a reply can be fed straight into
 * the next request's setter.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通历史成交查询
 */
public class HKHisTurnOverQueryPacket extends TradePacket
{
    /** 功能号(28597) */
    public static final int functionId108 = 28597;

    /**构造函数*/
    public HKHisTurnOverQueryPacket(byte[] buff)
    {
        super(buff);
        // Runs after super(buff), so a wrapped reply carries 28597.
        setFunctionId(28597);
    }

    public HKHisTurnOverQueryPacket()
    {
        // Starts an empty outgoing query; call the setters before sending it.
        super(28597);
    }

    /**
     * 截止日期
     */
    public void setEndDate(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("end_date");
            // Appends a row only for an empty dataset, so all ten setters write into the same
            // first row.
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("end_date",value);
        }
    }

    /**
     * 交易类型
     */
    @Override
    public void setExchangeType(String value)
    {
        if ( this.dataset != null )
        {
            // Overrides the inherited setter while keeping the same column, row and value order.
            this.dataset.addColumn("exchange_type");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("exchange_type",value);
        }
    }

    /**
     * 币种类别
     */
    public void setMoneyType(String value)
    {
        if ( this.dataset != null )
        {
            // Writes the currency filter as plain text with no check against known currency codes.
            this.dataset.addColumn("money_type");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("money_type",value);
        }
    }

    /**
     * 定位串
     */
    public void setPositionStr(String value)
    {
        if ( this.dataset != null )
        {
            // Writes position_str as given. getPositionStr reads the same column from a reply.
            this.dataset.addColumn("position_str");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("position_str",value);
        }
    }

    /**
     * 查询方向
     */
    public void setQueryDirection(String value)
    {
        if ( this.dataset != null )
        {
            // query_direction is passed through as text, and this class gives its values no
            // meaning.
            this.dataset.addColumn("query_direction");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("query_direction",value);
        }
    }

    /**
     * 查询模式
     */
    public void setQueryMode(String value)
    {
        if ( this.dataset != null )
        {
            // query_mode is likewise written unchanged, and no value is checked or defaulted here.
            this.dataset.addColumn("query_mode");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("query_mode",value);
        }
    }

    /**
     * 请求行数
     */
    public void setRequestNum(String value)
    {
        if ( this.dataset != null )
        {
            // The row count is a String, so no numeric limit is enforced before sending.
            this.dataset.addColumn("request_num");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("request_num",value);
        }
    }

    /**
     * 起始日期
     */
    public void setStartDate(String value)
    {
        if ( this.dataset != null )
        {
            // Dates are written as the caller formats them, and no check ties start_date to
            // end_date.
            this.dataset.addColumn("start_date");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("start_date",value);
        }
    }

    /**
     * 证券账户
     */
    public void setStockAccount(String value)
    {
        if ( this.dataset != null )
        {
            // Writes stock_account. getStockAccount reads the same column from the reply.
            this.dataset.addColumn("stock_account");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("stock_account",value);
        }
    }

    /**
     * 证券代码
     */
    public void setStockCode(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("stock_code");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("stock_code",value);
        }
    }

    /**
     * 买卖方向名称
     *
     * @return String value
     */
    public String getBsName()
    {
        if ( dataset != null )
        {
            // bs_name is a separate column from entrust_bs, and neither getter derives one from
            // the other.
            return dataset.getString("bs_name");
        }
        return "";
    }
    /**
     * 成交数量
     *
     * @return String value
     */
    public String getBusinessAmount()
    {
        if ( dataset != null )
        {
            // Quantity comes back as text, so a caller must parse it before doing arithmetic.
            return dataset.getString("business_amount");
        }
        return "";
    }
    /**
     * 成交金额
     *
     * @return String value
     */
    public String getBusinessBalance()
    {
        if ( dataset != null )
        {
            // business_balance is read directly from its column, not computed from business_price
            // times business_amount.
            return dataset.getString("business_balance");
        }
        return "";
    }
    /**
     * 成交编号
     *
     * @return String value
     */
    public String getBusinessNo()
    {
        if ( dataset != null )
        {
            return dataset.getString("business_no");
        }
        return "";
    }
    /**
     * 成交价格
     *
     * @return String value
     */
    public String getBusinessPrice()
    {
        if ( dataset != null )
        {
            // The price is returned unparsed, exactly as getString gives it.
            return dataset.getString("business_price");
        }
        return "";
    }
    /**
     * 清算标识
     *
     * @return String value
     */
    public String getBusinessStatus()
    {
        if ( dataset != null )
        {
            // business_status is returned as raw text, and this class does not map its values.
            return dataset.getString("business_status");
        }
        return "";
    }
    /**
     * 成交时间
     *
     * @return String value
     */
    public String getBusinessTime()
    {
        if ( dataset != null )
        {
            return dataset.getString("business_time");
        }
        return "";
    }
    /**
     * 成交番号
     *
     * @return String value
     */
    public String getBusinessTimes()
    {
        if ( dataset != null )
        {
            // business_times and business_time are different columns, so each getter must keep its
            // own name.
            return dataset.getString("business_times");
        }
        return "";
    }
    /**
     * 委托数量
     *
     * @return String value
     */
    public String getEntrustAmount()
    {
        if ( dataset != null )
        {
            return dataset.getString("entrust_amount");
        }
        return "";
    }
    /**
     * 委托金额
     *
     * @return String value
     */
    public String getEntrustBalance()
    {
        if ( dataset != null )
        {
            // entrust_balance is read directly and is not derived from the entrust price and
            // amount.
            return dataset.getString("entrust_balance");
        }
        return "";
    }
    /**
     * 委托方向
     *
     * @return String value
     */
    public String getEntrustBs()
    {
        if ( dataset != null )
        {
            // entrust_bs holds the raw direction value, while getBsName gives its readable name.
            return dataset.getString("entrust_bs");
        }
        return "";
    }
    /**
     * 委托日期
     *
     * @return String value
     */
    public String getEntrustDate()
    {
        if ( dataset != null )
        {
            // entrust_date and init_date are separate columns, each with its own getter.
            return dataset.getString("entrust_date");
        }
        return "";
    }
    /**
     * 委托编号
     *
     * @return String value
     */
    public String getEntrustNo()
    {
        if ( dataset != null )
        {
            return dataset.getString("entrust_no");
        }
        return "";
    }
    /**
     * 委托价格
     *
     * @return String value
     */
    public String getEntrustPrice()
    {
        if ( dataset != null )
        {
            return dataset.getString("entrust_price");
        }
        return "";
    }
    /**
     * 委托属性
     *
     * @return String value
     */
    public String getEntrustProp()
    {
        if ( dataset != null )
        {
            return dataset.getString("entrust_prop");
        }
        return "";
    }
    /**
     * 交易市场名称
     *
     * @return String value
     */
    public String getExchangeName()
    {
        if ( dataset != null )
        {
            return dataset.getString("exchange_name");
        }
        return "";
    }
    /**
     * 汇率
     *
     * @return String value
     */
    public String getExchangeRate()
    {
        if ( dataset != null )
        {
            // The exchange rate is returned as text, and no getter applies it to the amounts.
            return dataset.getString("exchange_rate");
        }
        return "";
    }
    /**
     * 交易市场
     *
     * @return String value
     */
    public String getExchangeType()
    {
        if ( dataset != null )
        {
            // Reads exchange_type, the same column setExchangeType writes on a request.
            return dataset.getString("exchange_type");
        }
        return "";
    }
    /**
     * 印花税
     *
     * @return String value
     */
    public String getFare0()
    {
        if ( dataset != null )
        {
            // Each fee column, fare0 through fare5 and farex, has its own getter, and none of them
            // sums the others. A total fee must be built by the caller after parsing each string.
            return dataset.getString("fare0");
        }
        return "";
    }
    /**
     * 交易费用
     *
     * @return String value
     */
    public String getFare1()
    {
        if ( dataset != null )
        {
            return dataset.getString("fare1");
        }
        return "";
    }
    /**
     * 交收费
     *
     * @return String value
     */
    public String getFare2()
    {
        if ( dataset != null )
        {
            return dataset.getString("fare2");
        }
        return "";
    }
    /**
     * 交易征费
     *
     * @return String value
     */
    public String getFare3()
    {
        if ( dataset != null )
        {
            return dataset.getString("fare3");
        }
        return "";
    }
    /**
     * 交易费
     *
     * @return String value
     */
    public String getFare4()
    {
        if ( dataset != null )
        {
            return dataset.getString("fare4");
        }
        return "";
    }
    /**
     * 佣金
     *
     * @return String value
     */
    public String getFare5()
    {
        if ( dataset != null )
        {
            return dataset.getString("fare5");
        }
        return "";
    }
    /**
     * 其它费用
     *
     * @return String value
     */
    public String getFarex()
    {
        if ( dataset != null )
        {
            // farex is one more independent fee column, and it is not included in any other
            // getter's result.
            return dataset.getString("farex");
        }
        return "";
    }
    /**
     * 初始化日期
     *
     * @return String value
     */
    public String getInitDate()
    {
        if ( dataset != null )
        {
            // init_date is read separately from entrust_date, even where both hold a date.
            return dataset.getString("init_date");
        }
        return "";
    }
    /**
     * 操作金额
     *
     * @return String value
     */
    public String getOccurBalance()
    {
        if ( dataset != null )
        {
            // occur_balance is returned as given, and its sign or scale is not adjusted here.
            return dataset.getString("occur_balance");
        }
        return "";
    }
    /**
     * 定位串
     *
     * @return String value
     */
    public String getPositionStr()
    {
        if ( dataset != null )
        {
            // Returns position_str as a String, ready to pass to setPositionStr.
            return dataset.getString("position_str");
        }
        return "";
    }
    /**
     * 操作库存
     *
     * @return String value
     */
    public String getPostAmount()
    {
        if ( dataset != null )
        {
            // post_amount and post_balance are two separate columns read directly.
            return dataset.getString("post_amount");
        }
        return "";
    }
    /**
     * 资金余额
     *
     * @return String value
     */
    public String getPostBalance()
    {
        if ( dataset != null )
        {
            return dataset.getString("post_balance");
        }
        return "";
    }
    /**
     * 申报编号
     *
     * @return String value
     */
    public String getReportNo()
    {
        if ( dataset != null )
        {
            // report_no is separate from entrust_no and serial_no, and each getter reads only its
            // own column.
            return dataset.getString("report_no");
        }
        return "";
    }
    /**
     * 流水号
     *
     * @return String value
     */
    public String getSerialNo()
    {
        if ( dataset != null )
        {
            return dataset.getString("serial_no");
        }
        return "";
    }
    /**
     * 交收币种
     *
     * @return String value
     */
    public String getSettleMoneyType()
    {
        if ( dataset != null )
        {
            // settle_money_type and trade_money_type are separate columns, so a trade can report
            // one currency for trading and another for settlement.
            return dataset.getString("settle_money_type");
        }
        return "";
    }
    /**
     * 状态说明
     *
     * @return String value
     */
    public String getStatusName()
    {
        if ( dataset != null )
        {
            return dataset.getString("status_name");
        }
        return "";
    }
    /**
     * 证券账户
     *
     * @return String value
     */
    public String getStockAccount()
    {
        if ( dataset != null )
        {
            // Reads stock_account, the same column name setStockAccount writes.
            return dataset.getString("stock_account");
        }
        return "";
    }
    /**
     * 证券代码
     *
     * @return String value
     */
    public String getStockCode()
    {
        if ( dataset != null )
        {
            return dataset.getString("stock_code");
        }
        return "";
    }
    /**
     * 证券名称
     *
     * @return String value
     */
    public String getStockName()
    {
        if ( dataset != null )
        {
            // stock_name exists only in the reply, since there is no matching setter.
            return dataset.getString("stock_name");
        }
        return "";
    }
    /**
     * 交易币种
     *
     * @return String value
     */
    public String getTradeMoneyType()
    {
        if ( dataset != null )
        {
            // Reads trade_money_type as text, with no conversion.
            return dataset.getString("trade_money_type");
        }
        return "";
    }
}
