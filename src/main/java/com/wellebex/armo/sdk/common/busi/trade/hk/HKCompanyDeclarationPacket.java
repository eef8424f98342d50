/*
 * Builds the function-282 declaration request from six fields and reads request_id from the reply.
 * Each setter adds its column to the inherited dataset and appends a row only if none exists, then
 * writes its value. All six values therefore share the first row and can be set in any order. A
 * null dataset makes the setters no-ops and makes getRequestId return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 港股通申报
 */
public class HKCompanyDeclarationPacket extends TradePacket
{
    /** 功能号(282) */
    public static final int functionId103 = 282;

    /**构造函数*/
    public HKCompanyDeclarationPacket(byte[] buff)
    {
        super(buff);
        // setFunctionId follows super(buff), so a wrapped reply ends up with function id 282.
        setFunctionId(282);
    }

    public HKCompanyDeclarationPacket()
    {
        super(282);
    }

    /**
     * 业务类型
     */
    public void setHkdcBusinessType(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("hkdc_business_type");
            // Only the first setter called appends a row; later setters see a count of one and
            // skip the append.
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("hkdc_business_type",value);
        }
    }

    /**
     * 操行码
     */
    public void setHkdcCorpbehaviorCode(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("hkdc_corpbehavior_code");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("hkdc_corpbehavior_code",value);
        }
    }

    /**
     * 申报数量
     */
    public void setReportAmount(String value)
    {
        if ( this.dataset != null )
        {
            // The amount is taken as a String and written as given, so no numeric or range check
            // happens here.
            this.dataset.addColumn("report_amount");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("report_amount",value);
        }
    }

    /**
     * 结算参与者编号
     */
    public void setSettleId(String value)
    {
        if ( this.dataset != null )
        {
            this.dataset.addColumn("settle_id");
            if( this.dataset.getRowCount() == 0){this.dataset.appendRow();}
            this.dataset.updateString("settle_id",value);
        }
    }

    /**
     * 证券账户
     */
    public void setStockAccount(String value)
    {
        if ( this.dataset != null )
        {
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
     * 申报流水号
     *
     * @return String value
     */
    public String getRequestId()
    {
        // Reads request_id from the reply dataset, or returns "" when there is no dataset.
        if ( dataset != null )
        {
            return dataset.getString("request_id");
        }
        return "";
    }
}
