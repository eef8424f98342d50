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
	 * Loads the received buffer, then sets function id 10352 on the packet.
	 */
	public FinanceBankEntrustQuery(byte[] tempBuffer){
		super(tempBuffer);
        setFunctionId(functionId);
    }

	public FinanceBankEntrustQuery(){
		super(functionId);
	}
	
	/**
	 * allot_no is both a request field and a reply field. getAllotNo reads the same column, so
	 * setting it on a received packet replaces the reply value.
	 */
	public void setAllotNo(String value){
		if(this.content != null){
			this.content.addColumn("allot_no");
            if(this.content.getRowCount() == 0){
            	this.content.appendRow();
            }
            this.content.updateString("allot_no", value);
        }
	}
	
	/**
	 * Every setter writes into one shared row, created by the first setter that finds none. When
	 * content is null, the value is dropped.
	 */
	public void setBankmAccount(String value){
		if(this.content != null){
			this.content.addColumn("bankm_account");
            if(this.content.getRowCount() == 0){
            	this.content.appendRow();
            }
            this.content.updateString("bankm_account", value);
        }
	}
	
	/** 
	 * 委托状态筛选条件
	 */
	public void setEnEntrustStatus(String value){
		// The status filter is sent as given. Nothing here checks its format.
		if(this.content != null){
			this.content.addColumn("en_entrust_status");
            if(this.content.getRowCount() == 0){
            	this.content.appendRow();
            }
            this.content.updateString("en_entrust_status", value);
        }
	}
	
	/**
	 * Accepts the position string read from a previous reply by getPositionStr.
	 */
	public void setPositionStr(String value){
		if(this.content != null){
			this.content.addColumn("position_str");
            if(this.content.getRowCount() == 0){
            	this.content.appendRow();
            }
            this.content.updateString("position_str", value);
        }
	}
	
	public void setProdCode(String value){
		if(this.content != null){
			this.content.addColumn("prod_code");
            if(this.content.getRowCount() == 0){
            	this.content.appendRow();
            }
            this.content.updateString("prod_code", value);
        }
	}
	
	public void setProdtaNo(String value){
		if(this.content != null){
			this.content.addColumn("prodta_no");
            if(this.content.getRowCount() == 0){
            	this.content.appendRow();
            }
            this.content.updateString("prodta_no", value);
        }
	}
	
	/** 
	 * 查询方式
	 */
	public void setQueryMode(String value){
		if(this.content != null){
			this.content.addColumn("query_mode");
            if(this.content.getRowCount() == 0){
            	this.content.appendRow();
            }
            this.content.updateString("query_mode", value);
        }
	}
	
	/** 
	 * 查询类型
	 */
	public void setQueryType(String value){
		if(this.content != null){
			this.content.addColumn("query_type");
            if(this.content.getRowCount() == 0){
            	this.content.appendRow();
            }
            this.content.updateString("query_type", value);
        }
	}
	
	/** 
	 * 请求个数
	 */
	public void setRequestNum(String value){
		// The count is text with no numeric or range check.
		if(this.content != null){
			this.content.addColumn("request_num");
            if(this.content.getRowCount() == 0){
            	this.content.appendRow();
            }
            this.content.updateString("request_num", value);
        }
	}
	
	/** 
	 * 申请编号
	 */
	public String getAllotNo(){
		// Reads the same allot_no column that setAllotNo writes.
		if(this.content != null)
			return this.content.getString("allot_no");
		return "";
	}
	
	/** 
	 * 银行资金账号
	 */
	public String getBankmAccount(){
		if(this.content != null)
			return this.content.getString("bankm_account");
		return "";
	}
	
	/** 
	 * 银行出入金状态
	 */
	public String getBktransStatus(){
		if(this.content != null)
			return this.content.getString("bktrans_status");
		return "";
	}
	
	/** 
	 * 营业部编号
	 */
	public String getBranchNo(){
		if(this.content != null)
			return this.content.getString("branch_no");
		return "";
	}
	
	/** 
	 * 业务标志
	 */
	public String getBusinessFlag(){
		if(this.content != null)
			return this.content.getString("business_flag");
		return "";
	}
	
	/** 
	 * 客户代码
	 */
	@Override
	public String getClientId(){
		// Reads client_id from this packet's content instead of the inherited lookup. Returns ""
		// when content is null.
		if(this.content != null)
			return this.content.getString("client_id");
		return "";
	}
	
	/** 
	 * 委托份额
	 */
	public String getEntrustAmount(){
		// The share count is returned as text. "" means no content, not zero.
		if(this.content != null)
			return this.content.getString("entrust_amount");
		return "";
	}
	
	/** 
	 * 委托金额
	 */
	public String getEntrustBalance(){
		if(this.content != null)
			return this.content.getString("entrust_balance");
		return "";
	}
	
	/** 
	 * 委托日期
	 */
	public String getEntrustDate(){
		if(this.content != null)
			return this.content.getString("entrust_date");
		return "";
	}
	
	/** 
	 * 委托价格
	 */
	public String getEntrustPrice(){
		// The price is returned as stored text, and any parsing is up to the caller.
		if(this.content != null)
			return this.content.getString("entrust_price");
		return "";
	}
	
	/** 
	 * 委托时间
	 */
	public String getEntrustTime(){
		if(this.content != null)
			return this.content.getString("entrust_time");
		return "";
	}
	
	/** 
	 * 资金账号
	 */
	@Override
	public String getFundAccount(){
		// Overrides the inherited getter to read fund_account from this packet's content.
		if(this.content != null)
			return this.content.getString("fund_account");
		return "";
	}
	
	/** 
	 * 币种
	 */
	public String getMoneyType(){
		if(this.content != null)
			return this.content.getString("money_type");
		return "";
	}
	
	/** 
	 * 定位串
	 */
	public String getPositionStr(){
		// Returns the current row's position string for the next request's setPositionStr.
		if(this.content != null)
			return this.content.getString("position_str");
		return "";
	}
	
	/** 
	 * 产品代码
	 */
	public String getProdCode(){
		if(this.content != null)
			return this.content.getString("prod_code");
		return "";
	}
	
	/** 
	 * 产品名称
	 */
	public String getProdName(){
		if(this.content != null)
			return this.content.getString("prod_name");
		return "";
	}
	
	/** 
	 * 产品风险等级
	 */
	public String getProdriskLevel(){
		if(this.content != null)
			return this.content.getString("prodrisk_level");
		return "";
	}
	
	/** 
	 * 产品托管号
	 */
	public String getProdtaNo(){
		if(this.content != null)
			return this.content.getString("prodta_no");
		return "";
	}
	
	/** 
	 * 撤单标记
	 */
	public String getWithdrawFlag(){
		// The flag is returned as raw text. This class gives no meaning to its values.
		if(this.content != null)
			return this.content.getString("withdraw_flag");
		return "";
	}
	
}
