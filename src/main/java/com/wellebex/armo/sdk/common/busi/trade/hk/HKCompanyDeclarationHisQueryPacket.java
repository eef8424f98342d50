/*
 * Builds the function-28560 request and reads its reply. The two setters put start_date and
 * end_date into the dataset inherited from TradePacket. The getters read declaration-record
 * columns back from that same dataset. Compose a request with the no-argument constructor and then
 * call the setters; wrap a received buffer with the byte-array constructor and then call the
 * getters. Each accessor first checks that dataset is not null: setters then do nothing and
 * getters return an empty string, so a missing dataset never throws here.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通申报查询-历史
 */
public class HKCompanyDeclarationHisQueryPacket extends TradePacket
{
    /** 功能号(28560) */
    public static final int functionId102 = 28560;

    /**构造函数*/
    public HKCompanyDeclarationHisQueryPacket(byte[] buff)
    {
        // The buffer goes to TradePacket first, and setFunctionId runs after that, so 28560 is set
        // once the parent constructor has finished with the bytes.
        super(buff);
        setFunctionId(28560);
    }

    public HKCompanyDeclarationHisQueryPacket()
    {
        // Starts an outgoing packet with function id 28560 and no fields; the setters fill the
        // dataset afterwards.
        super(28560);
    }

    /**
     * 截止日期
     */
    public void setEndDate(String value)
    {
        // With no dataset the value is dropped without any signal, so a caller cannot tell a
        // skipped write from a stored one.
        if ( this.dataset != null )
        {
            this.dataset.addColumn("end_date");
            // A new dataset has no rows, so the first setter appends one to hold the value. Once
            // the count is above zero no further row is appended, so calling setStartDate after
            // setEndDate reuses that row instead of adding a second.
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("end_date",value);
        }
    }

    /**
     * 申报时间（起）
     */
    public void setStartDate(String value)
    {
        if ( this.dataset != null )
        {
            // Uses the same column, then row, then value order as setEndDate. The two setters can
            // run in either order because whichever runs first creates the single row.
            this.dataset.addColumn("start_date");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("start_date",value);
        }
    }

    /**
     * 申请id
     *
     * @return String value
     */
    public String getAcceptId()
    {
        // Each getter below has this shape and differs only in the column name passed to
        // getString. A null dataset yields "" rather than null.
        if ( dataset != null )
        {
            return dataset.getString("accept_id");
        }
        return "";
    }
    /**
     * 申请时间
     *
     * @return String value
     */
    public String getAcceptTime()
    {
        if ( dataset != null )
        {
            return dataset.getString("accept_time");
        }
        return "";
    }
    /**
     * 结算参与者
     *
     * @return String value
     */
    public String getCodeAss()
    {
        if ( dataset != null )
        {
            return dataset.getString("code_ass");
        }
        return "";
    }
    /**
     * 申报状态
     *
     * @return String value
     */
    public String getDealStatus()
    {
        if ( dataset != null )
        {
            return dataset.getString("deal_status");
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
            return dataset.getString("hkdc_business_type");
        }
        return "";
    }
    /**
     * 操行码
     *
     * @return String value
     */
    public String getHkdcCorpbehaviorCode()
    {
        if ( dataset != null )
        {
            return dataset.getString("hkdc_corpbehavior_code");
        }
        return "";
    }
    /**
     * 申报类型
     *
     * @return String value
     */
    public String getHkdcReportType()
    {
        if ( dataset != null )
        {
            return dataset.getString("hkdc_report_type");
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
            return dataset.getString("hkdc_stock_type");
        }
        return "";
    }
    /**
     * 委托说明
     *
     * @return String value
     */
    public String getRemark()
    {
        if ( dataset != null )
        {
            return dataset.getString("remark");
        }
        return "";
    }
    /**
     * 申报数量
     *
     * @return String value
     */
    public String getReportAmount()
    {
        if ( dataset != null )
        {
            // report_amount comes back as text, so a caller that needs a number must parse it.
            return dataset.getString("report_amount");
        }
        return "";
    }
    /**
     * 申报日期
     *
     * @return String value
     */
    public String getReportDate()
    {
        if ( dataset != null )
        {
            return dataset.getString("report_date");
        }
        return "";
    }
    /**
     * 申报id
     *
     * @return String value
     */
    public String getReportId()
    {
        if ( dataset != null )
        {
            return dataset.getString("report_id");
        }
        return "";
    }
    /**
     * 申报时间
     *
     * @return String value
     */
    public String getReportTime()
    {
        if ( dataset != null )
        {
            return dataset.getString("report_time");
        }
        return "";
    }
    /**
     * 申报流水号
     *
     * @return String value
     */
    public String getRequestId()
    {
        if ( dataset != null )
        {
            // Reads the request_id column, which HKCompanyDeclarationPacket.getRequestId also
            // reads from its own reply.
            return dataset.getString("request_id");
        }
        return "";
    }
    /**
     * 回报信息
     *
     * @return String value
     */
    public String getResultInfo()
    {
        if ( dataset != null )
        {
            return dataset.getString("result_info");
        }
        return "";
    }
    /**
     * 席位编号
     *
     * @return String value
     */
    public String getSeatNo()
    {
        // seat_no, settle_id and code_ass are three separate columns, and each getter reads only
        // its own one.
        if ( dataset != null )
        {
            return dataset.getString("seat_no");
        }
        return "";
    }
    /**
     * 结算参与者编号
     *
     * @return String value
     */
    public String getSettleId()
    {
        if ( dataset != null )
        {
            return dataset.getString("settle_id");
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
     * 状态描述
     *
     * @return String value
     */
    public String getValidFlagName()
    {
        if ( dataset != null )
        {
            return dataset.getString("valid_flag_name");
        }
        return "";
    }
}
