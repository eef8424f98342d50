/*
 * Wraps a TradePacket for function id 10352. Eight setters write allot_no, bankm_account,
 * en_entrust_status, position_str, prod_code, prodta_no, query_mode and request_num into one
 * shared dataset row, appending that row only when none exists. A query_type setter is also
 * present. Getters read entrust fields such as entrust_amount, entrust_balance, entrust_date,
 * entrust_price, entrust_time, bktrans_status, business_flag and withdraw_flag. The client_id and
 * fund_account getters override the parent's versions. A null dataset turns every setter into a
 * no-op and every getter into an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*******************************************************************
 * [*] 程序名称:银行理财产品委托查询
 * [*] 功 能 号：10352
 *******************************************************************/
public class FinanceBankEntrustQuery extends TradePacket{

    /** 本包头的操作功能号*/
    public final static int functionId = 10352;

	/**
	 * The id 10352 is set after the parent is built from the bytes, so this class's id is the last
	 * one written.
	 */
	public FinanceBankEntrustQuery(byte[] tempBuffer){
		super(tempBuffer);
        setFunctionId(functionId);
    }

	public FinanceBankEntrustQuery(){
		super(functionId);
	}
	
	/**
	 * Writes allot_no into the single row. getAllotNo reads the same column name, so the two
	 * round-trip.
	 */
	public void setAllotNo(String value){
		if(this.dataset != null){
			this.dataset.addColumn("allot_no");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("allot_no", value);
        }
	}
	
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
	 * 委托状态筛选条件
	 */
	public void setEnEntrustStatus(String value){
		// The filter is stored as one opaque string. Its internal format is not checked here.
		if(this.dataset != null){
			this.dataset.addColumn("en_entrust_status");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("en_entrust_status", value);
        }
	}
	
	/**
	 * Matches the column name that getPositionStr reads, so a value from one packet can be set on
	 * the next without renaming.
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
		// Stored as given, with no check of the allowed modes.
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
		// The count is kept as a String. Empty or non-numeric input reaches the dataset unchanged.
		if(this.dataset != null){
			this.dataset.addColumn("request_num");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("request_num", value);
        }
	}
	
	/** 
	 * 申请编号
	 */
	public String getAllotNo(){
		// Returns the allot_no column, or an empty string when there is no dataset.
		if(this.dataset != null)
			return this.dataset.getString("allot_no");
		return "";
	}
	
	/** 
	 * 银行资金账号
	 */
	public String getBankmAccount(){
		if(this.dataset != null)
			return this.dataset.getString("bankm_account");
		return "";
	}
	
	/** 
	 * 银行出入金状态
	 */
	public String getBktransStatus(){
		if(this.dataset != null)
			return this.dataset.getString("bktrans_status");
		return "";
	}
	
	/** 
	 * 营业部编号
	 */
	public String getBranchNo(){
		if(this.dataset != null)
			return this.dataset.getString("branch_no");
		return "";
	}
	
	/** 
	 * 业务标志
	 */
	public String getBusinessFlag(){
		if(this.dataset != null)
			return this.dataset.getString("business_flag");
		return "";
	}
	
	/** 
	 * 客户代码
	 */
	@Override
	public String getClientId(){
		// Overrides the inherited getter to read client_id from this packet's dataset.
		if(this.dataset != null)
			return this.dataset.getString("client_id");
		return "";
	}
	
	/** 
	 * 委托份额
	 */
	public String getEntrustAmount(){
		if(this.dataset != null)
			return this.dataset.getString("entrust_amount");
		return "";
	}
	
	/** 
	 * 委托金额
	 */
	public String getEntrustBalance(){
		if(this.dataset != null)
			return this.dataset.getString("entrust_balance");
		return "";
	}
	
	/** 
	 * 委托日期
	 */
	public String getEntrustDate(){
		if(this.dataset != null)
			return this.dataset.getString("entrust_date");
		return "";
	}
	
	/** 
	 * 委托价格
	 */
	public String getEntrustPrice(){
		// The price comes back as text. Callers convert it before doing arithmetic.
		if(this.dataset != null)
			return this.dataset.getString("entrust_price");
		return "";
	}
	
	/** 
	 * 委托时间
	 */
	public String getEntrustTime(){
		if(this.dataset != null)
			return this.dataset.getString("entrust_time");
		return "";
	}
	
	/** 
	 * 资金账号
	 */
	@Override
	public String getFundAccount(){
		// Overrides the parent so fund_account is read from this dataset.
		if(this.dataset != null)
			return this.dataset.getString("fund_account");
		return "";
	}
	
	/** 
	 * 币种
	 */
	public String getMoneyType(){
		if(this.dataset != null)
			return this.dataset.getString("money_type");
		return "";
	}
	
	/** 
	 * 定位串
	 */
	public String getPositionStr(){
		// Reads the column setPositionStr writes.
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
	 * 产品风险等级
	 */
	public String getProdriskLevel(){
		if(this.dataset != null)
			return this.dataset.getString("prodrisk_level");
		return "";
	}
	
	/** 
	 * 产品托管号
	 */
	public String getProdtaNo(){
		if(this.dataset != null)
			return this.dataset.getString("prodta_no");
		return "";
	}
	
	/** 
	 * 撤单标记
	 */
	public String getWithdrawFlag(){
		// Returns withdraw_flag as a raw string. Interpreting its values is left to the caller.
		if(this.dataset != null)
			return this.dataset.getString("withdraw_flag");
		return "";
	}
	
}
