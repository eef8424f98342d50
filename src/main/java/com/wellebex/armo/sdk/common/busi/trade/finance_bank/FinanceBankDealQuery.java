/*
 * Wraps a TradePacket for function id 10354. Eight setters write filter fields such as
 * bankm_account, position_str, prod_code, prodta_no, query_mode, query_type, request_num and
 * serial_no. Getters read deal fields such as business_amount, business_balance, business_price,
 * business_status, business_time, entrust_no and report_no. Each setter adds its column and
 * appends a row only if the dataset is empty, so all the values share one row. Every accessor is a
 * no-op or returns an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*******************************************************************
 * [*] 程序名称:银行理财产品成交查询
 * [*] 功 能 号：10354
 *******************************************************************/
public class FinanceBankDealQuery extends TradePacket{

    /** 本包头的操作功能号*/
    public final static int functionId = 10354;

	/**
	 * The parent is built from the bytes first, and then 10354 is stamped so that this class's id
	 * is the last one set.
	 */
	public FinanceBankDealQuery(byte[] tempBuffer){
		super(tempBuffer);
        setFunctionId(functionId);
    }

	public FinanceBankDealQuery(){
		super(functionId);
	}
	
	/**
	 * Writes into the first row, created here only if the dataset has none. getBankmAccount reads
	 * the same column name back.
	 */
	public void setBankmAccount(String value){
		if(this.dataset != null){
			this.dataset.addColumn("bankm_account");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("bankm_account", value);
        }
	}
	
	/**
	 * The column name is identical to the one getPositionStr reads, so a value taken from one
	 * packet can be fed into the next one's setter unchanged.
	 */
	public void setPositionStr(String value){
		if(this.dataset != null){
			this.dataset.addColumn("position_str");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("position_str", value);
        }
	}
	
	public void setProdCode(String value){
		if(this.dataset != null){
			this.dataset.addColumn("prod_code");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("prod_code", value);
        }
	}
	
	public void setProdtaNo(String value){
		if(this.dataset != null){
			this.dataset.addColumn("prodta_no");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("prodta_no", value);
        }
	}
	
	/** 
	 * 查询方式
	 */
	public void setQueryMode(String value){
		// Stored as an opaque string. This class does not validate which modes are accepted.
		if(this.dataset != null){
			this.dataset.addColumn("query_mode");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("query_mode", value);
        }
	}
	
	/** 
	 * 查询类型
	 */
	public void setQueryType(String value){
		// Like query_mode, the type goes into the shared row without any check.
		if(this.dataset != null){
			this.dataset.addColumn("query_type");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("query_type", value);
        }
	}
	
	/** 
	 * 请求个数
	 */
	public void setRequestNum(String value){
		// The count is a String. Nothing here checks that it is numeric or positive.
		if(this.dataset != null){
			this.dataset.addColumn("request_num");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("request_num", value);
        }
	}
	
	/** 
	 * 流水号
	 */
	public void setSerialNo(String value){
		// Uses the same serial_no column that getSerialNo reads, so a set value reads back from
		// this packet.
		if(this.dataset != null){
			this.dataset.addColumn("serial_no");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("serial_no", value);
        }
	}
	
	/** 
	 * 银行资金账号
	 */
	public String getBankmAccount(){
		// Returns an empty string only when the dataset itself is missing. Otherwise the dataset's
		// own value for bankm_account is returned.
		if(this.dataset != null)
			return this.dataset.getString("bankm_account");
		return "";
	}
	
	/** 
	 * 成交数量
	 */
	public String getBusinessAmount(){
		if(this.dataset != null)
			return this.dataset.getString("business_amount");
		return "";
	}
	
	/** 
	 * 成交金额
	 */
	public String getBusinessBalance(){
		if(this.dataset != null)
			return this.dataset.getString("business_balance");
		return "";
	}
	
	/** 
	 * 成交编号
	 */
	public String getBusinessId(){
		if(this.dataset != null)
			return this.dataset.getString("business_id");
		return "";
	}
	
	/** 
	 * 成交价格
	 */
	public String getBusinessPrice(){
		if(this.dataset != null)
			return this.dataset.getString("business_price");
		return "";
	}
	
	/** 
	 * 成交状态
	 */
	public String getBusinessStatus(){
		if(this.dataset != null)
			return this.dataset.getString("business_status");
		return "";
	}
	
	/** 
	 * 成交时间
	 */
	public String getBusinessTime(){
		if(this.dataset != null)
			return this.dataset.getString("business_time");
		return "";
	}
	
	/** 
	 * 成交次数
	 */
	public String getBusinessTimes(){
		if(this.dataset != null)
			return this.dataset.getString("business_times");
		return "";
	}
	
	/** 
	 * 委托编号
	 */
	public String getEntrustNo(){
		if(this.dataset != null)
			return this.dataset.getString("entrust_no");
		return "";
	}
	
	/** 
	 * 资金账号
	 */
	@Override
	public String getFundAccount(){
		// Overrides the inherited getter so the value comes from this packet's fund_account
		// column.
		if(this.dataset != null)
			return this.dataset.getString("fund_account");
		return "";
	}
	
	/** 
	 * 交易日期
	 */
	public String getInitDate(){
		if(this.dataset != null)
			return this.dataset.getString("init_date");
		return "";
	}
	
	/** 
	 * 定位串
	 */
	public String getPositionStr(){
		// Reads the column that setPositionStr writes.
		if(this.dataset != null)
			return this.dataset.getString("position_str");
		return "";
	}
	
	/** 
	 * 产品代码
	 */
	public String getProdCode(){
		if(this.dataset != null)
			return this.dataset.getString("prod_code");
		return "";
	}
	
	/** 
	 * 产品名称
	 */
	public String getProdName(){
		if(this.dataset != null)
			return this.dataset.getString("prod_name");
		return "";
	}
	
	/** 
	 * 产品属性
	 */
	public String getProdProp(){
		if(this.dataset != null)
			return this.dataset.getString("prod_prop");
		return "";
	}
	
	/** 
	 * 产品托管号
	 */
	public String getProdtaNo(){
		// Reads prodta_no, the same column name setProdtaNo writes.
		if(this.dataset != null)
			return this.dataset.getString("prodta_no");
		return "";
	}
	
	/** 
	 * 申报编号
	 */
	public String getReportNo(){
		if(this.dataset != null)
			return this.dataset.getString("report_no");
		return "";
	}
	
	/** 
	 * 流水号
	 */
	public String getSerialNo(){
		// Reads serial_no, matching setSerialNo.
		if(this.dataset != null)
			return this.dataset.getString("serial_no");
		return "";
	}
	
}
