/*
 * Request and reply packet for a repurchase query under functionId144. The no-argument constructor
 * starts an outgoing request, and the byte-array constructor wraps received bytes and then sets
 * the same function number. Setters put request fields into the inherited dataset. Each setter
 * adds its column and creates the single row only while the dataset is empty, so the setters can
 * be called in any order. Getters read reply columns by name and return an empty string when there
 * is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RepurchaseBiaodiQuery extends TradePacket
{    
     /** 功能号 */ 
    public static final int functionId144= 7781;
    /**
     * 构造函数，为接收报文使用
     */
    public RepurchaseBiaodiQuery(byte[] array)
    {
    	// The parent handles the received bytes first, and only then is the function number set,
    	// so the packet is tagged with functionId144 after the parent's constructor has run.
    	super(array);
    	this.setFunctionId(functionId144);
    }
    
     /**
     * 构造函数为产生发送报文使用
     */
    public RepurchaseBiaodiQuery ()
    {
    	// Only the function number is given here; the setters build the request body later, and
    	// they need the dataset to be present.
    	super(functionId144);
    }
    
    /**
     * 设置：交易所类别
     */
    @Override
    public void setExchangeType(String exchange_type)
    {
    	// With no dataset the call does nothing, so the value is dropped without any error.
    	if(dataset != null)
    	{
    		// The column is added on every call, ahead of the row check, so this setter works even
    		// as the first one used on a fresh packet.
    		dataset.addColumn("exchange_type");
    		// A row is appended only while the dataset has none, so the first setter called
    		// creates the one row and every later setter writes into it rather than adding rows.
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();    		
    		// This column name has to match the one added above and the one getExchangeType reads,
    		// exchange_type.
    		dataset.updateString("exchange_type", exchange_type);
    	}
    }
    /**
     * 设置：持仓串
     */
    public void setPositionStr(String position_str)
    {
    	if(dataset != null)
    	{
    		// position_str is the same column that getPositionStr reads from the reply.
    		dataset.addColumn("position_str");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("position_str", position_str);
    	}
    }
    /**
     * 设置：请求行数
     */
    public void setRequestNum(String request_num)
    {
    	if(dataset != null)
    	{
    		// request_num is passed as text; nothing here checks that it holds a number.
    		dataset.addColumn("request_num");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("request_num", request_num);
    	}
    }
    /**
     * 设置：质押回购类别
     */
    public void setSrpKind(String srp_kind)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("srp_kind");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("srp_kind", srp_kind);
    	}
    }
    /**
     * 设置：证券代码
     */
    public void setStockCode(String stock_code)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("stock_code");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("stock_code", stock_code);
    	}
    }
    /**
     * 设置：证券类别
     */
    public void setStockType(String stock_type)
    {
    	if(dataset != null)
    	{
    		dataset.addColumn("stock_type");
    		if(dataset.getRowCount() == 0)
    			dataset.appendRow();
    		dataset.updateString("stock_type", stock_type);
    	}
    }
    /**
     * 获取：资产价格
     */
    public String getAssetPrice()
    {
        if (dataset!= null)
        {
            // Values come back as strings; prices and ratios are not parsed here, so callers
            // convert them.
            return dataset.getString("asset_price");
        }
        // An absent dataset yields an empty string rather than null.
        return "";
    }
    /**
     * 获取：达标价格
     */
    public String getAssurePrice()
    {
        if (dataset!= null)
        {
            return dataset.getString("assure_price");
        }
        return "";
    }
    /**
     * 获取：达标状态
     */
    public String getAssureStatus()
    {
        if (dataset!= null)
        {
            return dataset.getString("assure_status");
        }
        return "";
    }
    /**
     * 获取：可融资金额
     */
    public String getCapitalAmount()
    {
        if (dataset!= null)
        {
            return dataset.getString("capital_amount");
        }
        return "";
    }
    /**
     * 获取：流通数量
     */
    public String getCirculateAmount()
    {
        if (dataset!= null)
        {
            return dataset.getString("circulate_amount");
        }
        return "";
    }
    /**
     * 获取：交易所类别
     */
    public String getExchangeType()
    {
        if (dataset!= null)
        {
            // Reads the exchange_type column, the same name that setExchangeType writes on the
            // request side.
            return dataset.getString("exchange_type");
        }
        return "";
    }
    /**
     * 获取：合理价格
     */
    public String getFairPrice()
    {
        if (dataset!= null)
        {
            return dataset.getString("fair_price");
        }
        return "";
    }
    /**
     * 获取：合理价格标志
     */
    public String getFairPriceFlag()
    {
        if (dataset!= null)
        {
            return dataset.getString("fair_price_flag");
        }
        return "";
    }
    /**
     * 获取：标识名字
     */
    public String getFlagName()
    {
        if (dataset!= null)
        {
            return dataset.getString("flag_name");
        }
        return "";
    }
    /**
     * 获取：下限契约期限
     */
    public String getLowerContractTerm()
    {
        if (dataset!= null)
        {
            // This is the lower bound of the term; getUpperContractTerm reads the matching upper
            // bound from a separate column.
            return dataset.getString("lower_contract_term");
        }
        return "";
    }
    /**
     * 获取：下限合理价格
     */
    public String getLowerFairPrice()
    {
        if (dataset!= null)
        {
            // getLowerFairPrice, getUpperFairPrice and getFairPrice read three separate columns,
            // and no range check between them is done here.
            return dataset.getString("lower_fair_price");
        }
        return "";
    }
    /**
     * 获取：下限达标比例
     */
    public String getLowerSrpAssureRatio()
    {
        if (dataset!= null)
        {
            // Pairs with getUpperSrpAssureRatio and getSrpAssureRatio, each of which reads its own
            // column.
            return dataset.getString("lower_srp_assure_ratio");
        }
        return "";
    }
    /**
     * 获取：警戒线比例
     */
    public String getMarginAlertRatio()
    {
        if (dataset!= null)
        {
            return dataset.getString("margin_alert_ratio");
        }
        return "";
    }
    /**
     * 获取：重点关注线比例
     */
    public String getMarginFocusRatio()
    {
        if (dataset!= null)
        {
            return dataset.getString("margin_focus_ratio");
        }
        return "";
    }
    /**
     * 获取：处理线比例
     */
    public String getMarginTreatRatio()
    {
        if (dataset!= null)
        {
            return dataset.getString("margin_treat_ratio");
        }
        return "";
    }
    /**
     * 获取：持仓串
     */
    public String getPositionStr()
    {
        if (dataset!= null)
        {
            // Reads position_str, the column that setPositionStr fills when building the request.
            return dataset.getString("position_str");
        }
        return "";
    }
    /**
     * 获取：质押回购达标比例
     */
    public String getSrpAssureRatio()
    {
        if (dataset!= null)
        {
            return dataset.getString("srp_assure_ratio");
        }
        return "";
    }
    /**
     * 获取：质押回购融资比例
     */
    public String getSrpCapitalRatio()
    {
        if (dataset!= null)
        {
            return dataset.getString("srp_capital_ratio");
        }
        return "";
    }
    /**
     * 获取：回购单张融资比例
     */
    public String getSrpOneCapitalRatio()
    {
        if (dataset!= null)
        {
            return dataset.getString("srp_one_capital_ratio");
        }
        return "";
    }
    /**
     * 获取：达标状态名
     */
    public String getStatusName()
    {
        if (dataset!= null)
        {
            return dataset.getString("status_name");
        }
        return "";
    }
    /**
     * 获取：证券代码
     */
    public String getStockCode()
    {
        if (dataset!= null)
        {
            // stock_code is shared with setStockCode.
            return dataset.getString("stock_code");
        }
        return "";
    }
    /**
     * 获取：证券集中度
     */
    public String getStockConcRatio()
    {
        if (dataset!= null)
        {
            return dataset.getString("stock_conc_ratio");
        }
        return "";
    }
    /**
     * 获取：证券名称
     */
    public String getStockName()
    {
        if (dataset!= null)
        {
            return dataset.getString("stock_name");
        }
        return "";
    }
    /**
     * 获取：证券类别
     */
    public String getStockType()
    {
        if (dataset!= null)
        {
            return dataset.getString("stock_type");
        }
        return "";
    }
    /**
     * 获取：非流通股比例
     */
    public String getUncirculateRatio()
    {
        if (dataset!= null)
        {
            return dataset.getString("uncirculate_ratio");
        }
        return "";
    }
    /**
     * 获取：上限契约期限
     */
    public String getUpperContractTerm()
    {
        if (dataset!= null)
        {
            return dataset.getString("upper_contract_term");
        }
        return "";
    }
    /**
     * 获取：上限合理价格
     */
    public String getUpperFairPrice()
    {
        if (dataset!= null)
        {
            return dataset.getString("upper_fair_price");
        }
        return "";
    }
    /**
     * 获取：上限达标比例
     */
    public String getUpperSrpAssureRatio()
    {
        if (dataset!= null)
        {
            return dataset.getString("upper_srp_assure_ratio");
        }
        // Like every getter here, this falls back to an empty string when there is no dataset.
        return "";
    }

}
