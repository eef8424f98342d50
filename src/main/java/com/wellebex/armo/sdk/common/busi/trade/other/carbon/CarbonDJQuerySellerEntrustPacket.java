/*
 * Builds the request for the seller entrust query (function 601) and reads the columns of its
 * result. It has the same fields as the historical seller query but no begin or end date setters.
 * Each setter adds its column to the inherited dataset, appends the single request row if none
 * exists yet, and then writes a string value. Getters read named columns from that dataset and
 * return an empty string for a null dataset, a null value or an empty value. Setter order does not
 * matter, but a null dataset drops every value set without any error.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/** <b>请求：</b>卖出委托查询<p>
 * <b>功能：</b>查询卖出委托信息<p>
 */
public class CarbonDJQuerySellerEntrustPacket extends OtherTradeMarketPacket{
	/**
	 * Function number of this query. Both constructors repeat the literal 601, so a change must be
	 * made in all three places.
	 */
	public final static int functionId = 601;

	/**
	 * Used for a received buffer. After the superclass has taken srcBuff, the function id is set
	 * to 601.
	 */
	public CarbonDJQuerySellerEntrustPacket(byte[] srcBuff){
		super(srcBuff);
		setFunctionId(601);
	}

	/**
	 * Used to build a new request. The id is passed straight to the superclass constructor.
	 */
	public CarbonDJQuerySellerEntrustPacket(){
		super(601);
	}
	/**
	 * 委托编号<p>
	 * 委托编号<p>
	 */
	public void setEntrustNo(String value){
		// With a null dataset, this setter and every other setter return silently, so the value is
		// discarded.
		if(this.dataset != null){
			this.dataset.addColumn("entrust_no");
			// A row is appended only while the dataset is empty. For example, calling setEntrustNo
			// and then setStockAccount appends one row and fills two columns of it.
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_no", value);
		}
	}
									
	/**
	 * 修改标志<p>
	 */
	public void setIsModify(String value){
		if(this.dataset != null){
			this.dataset.addColumn("is_modify");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("is_modify", value);
		}
	}
									
	/**
	 * 定位串<p>
	 * 定位串<p>
	 */
	public void setPositionStr(String value){
		if(this.dataset != null){
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("position_str", value);
		}
	}
									
	/**
	 * 定价委托状态<p>
	 */
	public void setPricingEntrustStatus(String value){
		if(this.dataset != null){
			this.dataset.addColumn("pricing_entrust_status");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("pricing_entrust_status", value);
		}
	}
									
	/**
	 * 请求笔数<p>
	 * 请求笔数<p>
	 */
	public void setRequestNum(String value){
		// request_num travels as a String like every other field, so the caller must format it
		// first, for example "20".
		if(this.dataset != null){
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num", value);
		}
	}
									
	/**
	 * 股东代码<p>
	 */
	public void setStockAccount(String value){
		if(this.dataset != null){
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_account", value);
		}
	}
									
	/**
	 * 证券代码<p>
	 */
	public void setStockCode(String value){
		if(this.dataset != null){
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code", value);
		}
	}
									
	/**
	 * 品种代码<p>
	 */
	public void setVarietyCode(String value){
		// variety_code is also read back by getVarietyCode, from the same column.
		if(this.dataset != null){
			this.dataset.addColumn("variety_code");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("variety_code", value);
		}
	}
									
	/**
	 * 撤单标志<p>
	 */
	public void setWithdrawFlag(String value){
		if(this.dataset != null){
			this.dataset.addColumn("withdraw_flag");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("withdraw_flag", value);
		}
	}
									
	/**
	 * 成交数量<p>
	 * @return String
	 */
	public String getBusinessAmount(){
		// Returns "" rather than null when there is no dataset. Every getter in this class does
		// the same.
		if(dataset == null){
			return "";
		}
		// result is used only for the test. The non-empty branch calls getString again and returns
		// that second read.
		String result = dataset.getString("business_amount");
		// Null and zero-length values both come back as "", so an absent business_amount looks the
		// same as an empty one.
		if(null != result && result.length()>0){
			return dataset.getString("business_amount");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 成交金额<p>
	 * @return String
	 */
	public String getBusinessBalance(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("business_balance");
		if(null != result && result.length()>0){
			return dataset.getString("business_balance");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 成交价格<p>
	 * 成交价格<p>
	 * @return String
	 */
	public String getBusinessPrice(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("business_price");
		if(null != result && result.length()>0){
			return dataset.getString("business_price");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 成交时间<p>
	 * 成交时间<p>
	 * @return String
	 */
	public String getBusinessTime(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("business_time");
		if(null != result && result.length()>0){
			return dataset.getString("business_time");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 成交类型<p>
	 * @return String
	 */
	public String getDealType(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("deal_type");
		if(null != result && result.length()>0){
			return dataset.getString("deal_type");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 委托数量<p>
	 * 委托数量<p>
	 * @return String
	 */
	public String getEntrustAmount(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("entrust_amount");
		if(null != result && result.length()>0){
			return dataset.getString("entrust_amount");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 委托日期<p>
	 * 委托日期<p>
	 * @return String
	 */
	public String getEntrustDate(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("entrust_date");
		if(null != result && result.length()>0){
			return dataset.getString("entrust_date");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 结束日期<p>
	 * @return String
	 */
	public String getEntrustEndDate(){
		if(dataset == null){
			return "";
		}
		// No setter in this class writes entrust_end_date, so this column can only be filled from
		// elsewhere in the dataset.
		String result = dataset.getString("entrust_end_date");
		if(null != result && result.length()>0){
			return dataset.getString("entrust_end_date");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 委托编号<p>
	 * 委托编号<p>
	 * @return String
	 */
	public String getEntrustNo(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("entrust_no");
		if(null != result && result.length()>0){
			return dataset.getString("entrust_no");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 委托价格<p>
	 * 委托价格<p>
	 * @return String
	 */
	public String getEntrustPrice(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("entrust_price");
		if(null != result && result.length()>0){
			return dataset.getString("entrust_price");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 修改标志<p>
	 * @return String
	 */
	public String getIsModify(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("is_modify");
		if(null != result && result.length()>0){
			return dataset.getString("is_modify");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 定位串<p>
	 * 定位串<p>
	 * @return String
	 */
	public String getPositionStr(){
		if(dataset == null){
			return "";
		}
		// Reads the same position_str column that setPositionStr writes into the shared dataset.
		String result = dataset.getString("position_str");
		if(null != result && result.length()>0){
			return dataset.getString("position_str");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 定价委托状态<p>
	 * @return String
	 */
	public String getPricingEntrustStatus(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("pricing_entrust_status");
		if(null != result && result.length()>0){
			return dataset.getString("pricing_entrust_status");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 股东代码<p>
	 * @return String
	 */
	public String getStockAccount(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("stock_account");
		if(null != result && result.length()>0){
			return dataset.getString("stock_account");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 证券代码<p>
	 * @return String
	 */
	public String getStockCode(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("stock_code");
		if(null != result && result.length()>0){
			return dataset.getString("stock_code");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 证券名称<p>
	 * @return String
	 */
	public String getStockName(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("stock_name");
		if(null != result && result.length()>0){
			return dataset.getString("stock_name");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 品种代码<p>
	 * @return String
	 */
	public String getVarietyCode(){
		if(dataset == null){
			return "";
		}
		String result = dataset.getString("variety_code");
		if(null != result && result.length()>0){
			return dataset.getString("variety_code");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 品种名称<p>
	 * 品种名称<p>
	 * @return String
	 */
	public String getVarietyName(){
		if(dataset == null){
			return "";
		}
		// variety_name has no matching setter. It is only read.
		String result = dataset.getString("variety_name");
		if(null != result && result.length()>0){
			return dataset.getString("variety_name");
		}
		else{
			return "";
		}
	}
										
										
	/**
	 * 撤单标志<p>
	 * @return String
	 */
	public String getWithdrawFlag(){
		if(dataset == null){
			return "";
		}
		// withdraw_flag is shared with setWithdrawFlag, and it follows the same
		// null-or-empty-to-"" rule.
		String result = dataset.getString("withdraw_flag");
		if(null != result && result.length()>0){
			return dataset.getString("withdraw_flag");
		}
		else{
			return "";
		}
	}
										
}
