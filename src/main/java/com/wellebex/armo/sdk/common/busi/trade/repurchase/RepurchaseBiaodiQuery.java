package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Request and reply wrapper for function 7781. Setters write request fields into the inherited
 * table; getters read reply fields back from it.
 */
public class RepurchaseBiaodiQuery extends TradePacket
{    
     /** 功能号 */ 
    public static final int functionId144= 7781;
    /**
     * 构造函数，为接收报文使用
     */
    public RepurchaseBiaodiQuery(byte[] array)
    {
    	// The byte-array form is used for packets that have been received. The function id is set
    	// after parsing so a decoded packet always reports 7781.
    	super(array);
    	// This runs after super(array), so the id set here replaces whatever id the decoding
    	// stored.
    	this.setFunctionId(functionId144);
    }
    
     /**
     * 构造函数为产生发送报文使用
     */
    public RepurchaseBiaodiQuery ()
    {
    	// The no-argument form is for packets to be sent. It passes the id to the base class,
    	// which then prepares an empty table.
    	super(functionId144);
    }
    
    /**
     * 设置：交易所类别
     */
    @Override
    public void setExchangeType(String exchange_type)
    {
    	// When there is no table, every setter in this class does nothing and no error is raised.
    	if(table != null)
    	{
    		// The old value is removed first, so calling a setter twice leaves one value for the
    		// field.
    		table.remove("exchange_type");
    		// The result of getExtras is discarded. It is called only when the table has no
    		// records, before the first value is written.
    		if(table.getRecordCount() == 0)
    			table.getExtras();    		
    		// The value goes in as given, and a null argument is not filtered out here.
    		table.setString("exchange_type", exchange_type);
    	}
    }
    /**
     * 设置：持仓串
     */
    public void setPositionStr(String position_str)
    {
    	if(table != null)
    	{
    		table.remove("position_str");
    		if(table.getRecordCount() == 0)
    			table.getExtras();
    		table.setString("position_str", position_str);
    	}
    }
    /**
     * 设置：请求行数
     */
    public void setRequestNum(String request_num)
    {
    	if(table != null)
    	{
    		table.remove("request_num");
    		if(table.getRecordCount() == 0)
    			table.getExtras();
    		table.setString("request_num", request_num);
    	}
    }
    /**
     * 设置：质押回购类别
     */
    public void setSrpKind(String srp_kind)
    {
    	if(table != null)
    	{
    		table.remove("srp_kind");
    		if(table.getRecordCount() == 0)
    			table.getExtras();
    		table.setString("srp_kind", srp_kind);
    	}
    }
    /**
     * 设置：证券代码
     */
    public void setStockCode(String stock_code)
    {
    	if(table != null)
    	{
    		table.remove("stock_code");
    		if(table.getRecordCount() == 0)
    			table.getExtras();
    		table.setString("stock_code", stock_code);
    	}
    }
    /**
     * 设置：证券类别
     */
    public void setStockType(String stock_type)
    {
    	if(table != null)
    	{
    		table.remove("stock_type");
    		if(table.getRecordCount() == 0)
    			table.getExtras();
    		table.setString("stock_type", stock_type);
    	}
    }
    /**
     * 获取：资产价格
     */
    public String getAssetPrice()
    {
        // Without a table, every getter returns an empty string. An empty result therefore cannot
        // tell a missing table apart from an empty field.
        if (table!= null)
        {
            // A field the reply does not carry is returned as whatever table.getString yields for
            // an unknown name.
            return table.getString("asset_price");
        }
        return "";
    }
    /**
     * 获取：达标价格
     */
    public String getAssurePrice()
    {
        if (table!= null)
        {
            return table.getString("assure_price");
        }
        return "";
    }
    /**
     * 获取：达标状态
     */
    public String getAssureStatus()
    {
        if (table!= null)
        {
            return table.getString("assure_status");
        }
        return "";
    }
    /**
     * 获取：可融资金额
     */
    public String getCapitalAmount()
    {
        if (table!= null)
        {
            return table.getString("capital_amount");
        }
        return "";
    }
    /**
     * 获取：流通数量
     */
    public String getCirculateAmount()
    {
        if (table!= null)
        {
            return table.getString("circulate_amount");
        }
        return "";
    }
    /**
     * 获取：交易所类别
     */
    public String getExchangeType()
    {
        if (table!= null)
        {
            return table.getString("exchange_type");
        }
        return "";
    }
    /**
     * 获取：合理价格
     */
    public String getFairPrice()
    {
        if (table!= null)
        {
            return table.getString("fair_price");
        }
        return "";
    }
    /**
     * 获取：合理价格标志
     */
    public String getFairPriceFlag()
    {
        if (table!= null)
        {
            return table.getString("fair_price_flag");
        }
        return "";
    }
    /**
     * 获取：标识名字
     */
    public String getFlagName()
    {
        if (table!= null)
        {
            return table.getString("flag_name");
        }
        return "";
    }
    /**
     * 获取：下限契约期限
     */
    public String getLowerContractTerm()
    {
        if (table!= null)
        {
            return table.getString("lower_contract_term");
        }
        return "";
    }
    /**
     * 获取：下限合理价格
     */
    public String getLowerFairPrice()
    {
        if (table!= null)
        {
            return table.getString("lower_fair_price");
        }
        return "";
    }
    /**
     * 获取：下限达标比例
     */
    public String getLowerSrpAssureRatio()
    {
        if (table!= null)
        {
            return table.getString("lower_srp_assure_ratio");
        }
        return "";
    }
    /**
     * 获取：警戒线比例
     */
    public String getMarginAlertRatio()
    {
        if (table!= null)
        {
            return table.getString("margin_alert_ratio");
        }
        return "";
    }
    /**
     * 获取：重点关注线比例
     */
    public String getMarginFocusRatio()
    {
        if (table!= null)
        {
            return table.getString("margin_focus_ratio");
        }
        return "";
    }
    /**
     * 获取：处理线比例
     */
    public String getMarginTreatRatio()
    {
        if (table!= null)
        {
            return table.getString("margin_treat_ratio");
        }
        return "";
    }
    /**
     * 获取：持仓串
     */
    public String getPositionStr()
    {
        if (table!= null)
        {
            return table.getString("position_str");
        }
        return "";
    }
    /**
     * 获取：质押回购达标比例
     */
    public String getSrpAssureRatio()
    {
        if (table!= null)
        {
            return table.getString("srp_assure_ratio");
        }
        return "";
    }
    /**
     * 获取：质押回购融资比例
     */
    public String getSrpCapitalRatio()
    {
        if (table!= null)
        {
            return table.getString("srp_capital_ratio");
        }
        return "";
    }
    /**
     * 获取：回购单张融资比例
     */
    public String getSrpOneCapitalRatio()
    {
        if (table!= null)
        {
            return table.getString("srp_one_capital_ratio");
        }
        return "";
    }
    /**
     * 获取：达标状态名
     */
    public String getStatusName()
    {
        if (table!= null)
        {
            return table.getString("status_name");
        }
        return "";
    }
    /**
     * 获取：证券代码
     */
    public String getStockCode()
    {
        if (table!= null)
        {
            return table.getString("stock_code");
        }
        return "";
    }
    /**
     * 获取：证券集中度
     */
    public String getStockConcRatio()
    {
        if (table!= null)
        {
            return table.getString("stock_conc_ratio");
        }
        return "";
    }
    /**
     * 获取：证券名称
     */
    public String getStockName()
    {
        if (table!= null)
        {
            return table.getString("stock_name");
        }
        return "";
    }
    /**
     * 获取：证券类别
     */
    public String getStockType()
    {
        if (table!= null)
        {
            return table.getString("stock_type");
        }
        return "";
    }
    /**
     * 获取：非流通股比例
     */
    public String getUncirculateRatio()
    {
        if (table!= null)
        {
            return table.getString("uncirculate_ratio");
        }
        return "";
    }
    /**
     * 获取：上限契约期限
     */
    public String getUpperContractTerm()
    {
        if (table!= null)
        {
            return table.getString("upper_contract_term");
        }
        return "";
    }
    /**
     * 获取：上限合理价格
     */
    public String getUpperFairPrice()
    {
        if (table!= null)
        {
            return table.getString("upper_fair_price");
        }
        return "";
    }
    /**
     * 获取：上限达标比例
     */
    public String getUpperSrpAssureRatio()
    {
        if (table!= null)
        {
            return table.getString("upper_srp_assure_ratio");
        }
        return "";
    }

}
