/*
 * Queries exchange rates under function 7760. The setters write a date range, an exchange type,
 * position_str and request_num into the first row of the inherited dataset, appending that row
 * only when the dataset is empty. The getters read rate, currency and validity columns from the
 * reply. position_str and exchange_type each have both a setter and a getter of String type, so a
 * value read from one reply can be passed straight to the setter on another request. A null
 * dataset turns the setters into no-ops and makes the getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通汇率查询
 */
public class HKExchangeRateQueryPacket extends TradePacket
{
    /** 功能号(7760) */
    public static final int functionId106 = 7760;

    /**构造函数*/
    public HKExchangeRateQueryPacket(byte[] buff)
    {
        super(buff);
        // Runs after super(buff), so the wrapped packet carries 7760.
        setFunctionId(7760);
    }

    public HKExchangeRateQueryPacket()
    {
        super(7760);
    }

    /**
     * 截止日期
     */
    public void setEndDate(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("end_date");
            // Appends a row only when there is none, so end_date shares the first row with the
            // other request fields.
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("end_date",value);
        }
    }

    /**
     * 候选交易类型
     */
    @Override
    public void setExchangeType(String value)
    {
        if ( this.dataset != null )
        {
            // Overrides the TradePacket setter with the same guarded column, row and value steps.
            this.dataset.addColumn("exchange_type");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("exchange_type",value);
        }
    }

    /**
     * 定位串
     */
    public void setPositionStr(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("position_str");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("position_str",value);
        }
    }

    /**
     * 请求行数
     */
    public void setRequestNum(String value)
    {
        if ( this.dataset != null )
        {
            // The row count is passed as a String, not an int, so it is not validated or bounded
            // here.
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
            this.dataset.addColumn("start_date");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("start_date",value);
        }
    }

    /**
     * 调整汇率
     *
     * @return String value
     */
    public String getAdjustRate()
    {
        if ( dataset != null )
        {
            // Each rate comes back as text. Parsing it, and choosing among the adjusted, buy, sell
            // and middle rates, is left to the caller.
            return dataset.getString("adjust_rate");
        }
        return "";
    }
    /**
     * 买入汇率
     *
     * @return String value
     */
    public String getBuyExchangeRate()
    {
        if ( dataset != null )
        {
            return dataset.getString("buy_exchange_rate");
        }
        return "";
    }
    /**
     * 交收币种
     *
     * @return String value
     */
    public String getDeliveryMoneyType()
    {
        if ( dataset != null )
        {
            return dataset.getString("delivery_money_type");
        }
        return "";
    }
    /**
     * 候选交易类型
     *
     * @return String value
     */
    public String getExchangeType()
    {
        if ( dataset != null )
        {
            // Reads the exchange_type column that setExchangeType also writes.
            return dataset.getString("exchange_type");
        }
        return "";
    }
    /**
     * 中间价汇率
     *
     * @return String value
     */
    public String getMiddleExchangeRate()
    {
        if ( dataset != null )
        {
            return dataset.getString("middle_exchange_rate");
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
            // Reads position_str, which is returned as a String so it can be handed to
            // setPositionStr unchanged.
            return dataset.getString("position_str");
        }
        return "";
    }
    /**
     * 卖出汇率
     *
     * @return String value
     */
    public String getSellExchangeRate()
    {
        if ( dataset != null )
        {
            return dataset.getString("sell_exchange_rate");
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
            return dataset.getString("trade_money_type");
        }
        return "";
    }
    /**
     * 有效日期
     *
     * @return String value
     */
    public String getValidDate()
    {
        if ( dataset != null )
        {
            // valid_date is returned as raw text, and no date parsing happens here.
            return dataset.getString("valid_date");
        }
        return "";
    }
}
