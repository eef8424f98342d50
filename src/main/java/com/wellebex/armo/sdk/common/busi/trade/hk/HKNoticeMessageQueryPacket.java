/*
 * Queries notices under function 28564. Five setters write a date range, exchange type, message
 * type and stock code into the first row of the inherited dataset, appending that row only when
 * none exists. The getters read message, stock and quota columns from the reply. exchange_type and
 * stock_code have both a setter and a getter of String type, so reply values can be reused
 * unchanged. A null dataset disables the setters and makes each getter return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 额度提醒查询
 */
public class HKNoticeMessageQueryPacket extends TradePacket
{
    /** 功能号(28564) */
    public static final int functionId109 = 28564;

    /**构造函数*/
    public HKNoticeMessageQueryPacket(byte[] buff)
    {
        super(buff);
        // Set after super(buff), so the wrapped packet ends up tagged 28564.
        setFunctionId(28564);
    }

    public HKNoticeMessageQueryPacket()
    {
        super(28564);
    }

    /**
     * 申报时间（起）
     */
    public void setStartDate(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("start_date");
            // Creates the first row only if the dataset is empty, so the five setters can run in
            // any order.
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("start_date",value);
        }
    }

    /**
     * 申报时间（截）
     */
    public void setEndDate(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("end_date");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("end_date",value);
        }
    }

    /**
     * 签约通道
     */
    @Override
    public void setExchangeType(String value)
    {
        if ( this.dataset != null )
        {
            // Overrides the TradePacket setter and writes the channel into exchange_type using the
            // same steps.
            this.dataset.addColumn("exchange_type");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("exchange_type",value);
        }
    }

    /**
     * 消息类型
     */
    public void setMessageType(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("message_type");
            // message_type is written as given, and this class does not check or default it.
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("message_type",value);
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
            // Writes stock_code. getStockCode reads the same column from the reply.
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("stock_code",value);
        }
    }

    /**
     * 生效日
     *
     * @return String value
     */
    public String getOccurDate()
    {
        if ( dataset != null )
        {
            // occur_date is returned as raw text, with no date parsing here.
            return dataset.getString("occur_date");
        }
        return "";
    }
    /**
     * 时间
     *
     * @return String value
     */
    public String getDate2()
    {
        if ( dataset != null )
        {
            // date2 and date3 are returned exactly as stored, and neither is derived from
            // occur_date.
            return dataset.getString("date2");
        }
        return "";
    }
    /**
     * 额度耗尽日
     *
     * @return String value
     */
    public String getDate3()
    {
        if ( dataset != null )
        {
            return dataset.getString("date3");
        }
        return "";
    }
    /**
     * 签约通道
     *
     * @return String value
     */
    public String getExchangeType()
    {
        if ( dataset != null )
        {
            // Reads exchange_type, which setExchangeType also writes.
            return dataset.getString("exchange_type");
        }
        return "";
    }
    /**
     * 内容
     *
     * @return String value
     */
    public String getMessageDesc()
    {
        if ( dataset != null )
        {
            // message_desc and message_date are separate columns, each read on its own.
            return dataset.getString("message_desc");
        }
        return "";
    }
    /**
     * 内容日期
     *
     * @return String value
     */
    public String getMessageDate()
    {
        if ( dataset != null )
        {
            return dataset.getString("message_date");
        }
        return "";
    }
    /**
     * 股票代码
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
     * 股票名称
     *
     * @return String value
     */
    public String getStockName()
    {
        if ( dataset != null )
        {
            return dataset.getString("stock_name");
        }
        return "";
    }
    /**
     * 证券类型
     *
     * @return String value
     */
    public String getHkdcStockType()
    {
        if ( dataset != null )
        {
            // hkdc_stock_type, hkdc_circulate_type and hkdc_authority_type are three independent
            // columns returned as text.
            return dataset.getString("hkdc_stock_type");
        }
        return "";
    }
    /**
     * 流通类型
     *
     * @return String value
     */
    public String getHkdcCirculateType()
    {
        if ( dataset != null )
        {
            return dataset.getString("hkdc_circulate_type");
        }
        return "";
    }
    /**
     * 额度类型
     *
     * @return String value
     */
    public String getHkdcAuthorityType()
    {
        if ( dataset != null )
        {
            return dataset.getString("hkdc_authority_type");
        }
        return "";
    }
    /**
     * 辅助码1(如:待生效日期)
     *
     * @return String value
     */
    public String getAssistCode1()
    {
        if ( dataset != null )
        {
            // assist_code1 and assist_code1_desc come back as a pair of columns, a value and its
            // description, and each getter reads only one of them.
            return dataset.getString("assist_code1");
        }
        return "";
    }
    /**
     * 辅助信息1描述
     *
     * @return String value
     */
    public String getAssistCode1Desc()
    {
        if ( dataset != null )
        {
            return dataset.getString("assist_code1_desc");
        }
        return "";
    }
    /**
     * 辅助码2(如：通道预计耗尽日期)
     *
     * @return String value
     */
    public String getAssistCode2()
    {
        if ( dataset != null )
        {
            // assist_code2 and assist_code2_desc likewise come from separate columns, and neither
            // getter combines them.
            return dataset.getString("assist_code2");
        }
        return "";
    }
    /**
     * 辅助信息2描述
     *
     * @return String value
     */
    public String getAssistCode2Desc()
    {
        if ( dataset != null )
        {
            return dataset.getString("assist_code2_desc");
        }
        return "";
    }
    /**
     * 业务类型
     *
     * @return String value
     */
    public String getHkdcBusinessType()
    {
        if ( dataset != null )
        {
            // hkdc_business_type exists only in the reply, since there is no matching setter.
            return dataset.getString("hkdc_business_type");
        }
        return "";
    }
    /**
     * 说明
     *
     * @return String value
     */
    public String getRemark()
    {
        if ( dataset != null )
        {
            // remark is returned exactly as stored, or "" when there is no dataset.
            return dataset.getString("remark");
        }
        return "";
    }
}
