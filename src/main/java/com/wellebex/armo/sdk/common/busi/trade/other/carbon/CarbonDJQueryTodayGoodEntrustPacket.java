/*
 * Builds and reads messages for function 611, which looks up today's entrusts by account, code,
 * variety, entrust number and paging fields. The six setters each add their column to the
 * inherited dataset, make sure a row exists and write one string value there. The getters read
 * reply columns such as price, amounts, times and status. Setters do nothing when dataset is null.
 * Getters turn a null dataset, a null value or an empty value into "", so callers never receive
 * null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonDJQueryTodayGoodEntrustPacket extends OtherTradeMarketPacket {

	/**
	 * The literal 611 passed in both constructors must stay equal to this constant, because the
	 * constructors do not read it.
	 */
	public static final int functionId = 611;

	/**
	 * Wraps received bytes. The superclass is handed the raw data first, and the function id is
	 * set only afterwards, so setFunctionId applies to a dataset the superclass has already built
	 * from those bytes.
	 */
	public CarbonDJQueryTodayGoodEntrustPacket(byte[] data){
		super(data);
		setFunctionId(611);
	}

	/**
	 * Creates an empty outgoing request. The superclass receives only the function id, so rows are
	 * created lazily by the setters.
	 */
	public CarbonDJQueryTodayGoodEntrustPacket(){
		super(611);
	}

	// 上报委托编号
	public void setEntrustNo(String entrustNo)
	{
		// The null guard turns every setter into a silent no-op when there is no dataset, and
		// nothing is thrown or reported. addColumn runs before the row check so the column is
		// declared before updateString writes to it.
		if(dataset != null){
			dataset.addColumn("entrust_no");
			// A row is appended only when the dataset is empty. For example, calling setStockCode
			// on a fresh packet appends row one. A later setVarietyCode then sees a row count of 1
			// and skips appendRow, so the setters do not create a second request row.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrustNo);
		}
	}

	// 存放最后记录的位置串
	public void setPositionStr(String positionStr)
	{
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}

	// 请求记录个数
	public void setRequestNum(String requestNum)
	{
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("request_num", requestNum);
		}
	}

	// 股东账号
	public void setStockAccount(String stockAccount)
	{
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stockAccount);
		}
	}

	// 证券代码
	public void setStockCode(String stockCode)
	{
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stockCode);
		}
	}

	// 品种代码
	public void setVarietyCode(String varietyCode)
	{
		if(dataset != null){
			dataset.addColumn("variety_code");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("variety_code", varietyCode);
		}
	}

	// 成交量
	public String getBusinessAmount() 
	{
		// Every getter follows the same steps. A missing dataset yields "". Otherwise the column
		// is read once to test it and read again to return it, so a stored "100" comes back as
		// "100", while null or "" both come back as "".
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("business_amount");
			// The length test makes an empty stored value and a null value indistinguishable to
			// callers. Code that needs to tell "absent" from "blank" cannot do so through these
			// getters.
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("business_amount");
			}else {
				return "";
			}
		}
	}

	// 成交金额
	public String getBusinessBalance() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("business_balance");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("business_balance");
			}else {
				return "";
			}
		}
	}

	// 成交单价
	public String getBusinessPrice() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("business_price");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("business_price");
			}else {
				return "";
			}
		}
	}

	// 成交时间
	public String getBusinessTime() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("business_time");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("business_time");
			}else {
				return "";
			}
		}
	}

	// 成交比例
	public String getDealPercent() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("deal_percent");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("deal_percent");
			}else {
				return "";
			}
		}
	}

	// 交易类别
	public String getDealType() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("deal_type");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("deal_type");
			}else {
				return "";
			}
		}
	}

	// 委托量
	public String getEntrustAmount() 
	{
		if(dataset == null) {
			return "";
		}else{
			// Amounts, prices and percentages come back as text exactly as stored. A caller that
			// parses them as numbers must first handle the "" returned when a value is missing.
			String tmp = dataset.getString("entrust_amount");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("entrust_amount");
			}else {
				return "";
			}
		}
	}

	// 委托日期
	public String getEntrustDate() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("entrust_date");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("entrust_date");
			}else {
				return "";
			}
		}
	}

	// 结束日期
	public String getEntrustEndDate() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("entrust_end_date");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("entrust_end_date");
			}else {
				return "";
			}
		}
	}

	// 结束时间
	public String getEntrustEndTime() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("entrust_end_time");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("entrust_end_time");
			}else {
				return "";
			}
		}
	}

	// 委托编号
	public String getEntrustNo() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("entrust_no");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("entrust_no");
			}else {
				return "";
			}
		}
	}

	// 委托价格
	public String getEntrustPrice() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("entrust_price");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("entrust_price");
			}else {
				return "";
			}
		}
	}

	// 委托时间
	public String getEntrustTime() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("entrust_time");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("entrust_time");
			}else {
				return "";
			}
		}
	}

	// 位置串
	public String getPositionStr() 
	{
		if(dataset == null) {
			return "";
		}else{
			// This getter reads the same position_str column that setPositionStr writes, so a
			// value taken from one reply can be passed unchanged into the next request's
			// setPositionStr.
			String tmp = dataset.getString("position_str");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("position_str");
			}else {
				return "";
			}
		}
	}

	// 指令状态
	public String getPricingEntrustStatus() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("pricing_entrust_status");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("pricing_entrust_status");
			}else {
				return "";
			}
		}
	}

	// 股东账号
	public String getStockAccount() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("stock_account");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("stock_account");
			}else {
				return "";
			}
		}
	}

	// 证券代码
	public String getStockCode() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("stock_code");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("stock_code");
			}else {
				return "";
			}
		}
	}

	// 证券名称
	public String getStockName() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("stock_name");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("stock_name");
			}else {
				return "";
			}
		}
	}

	// 品种代码
	public String getVarietyCode() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("variety_code");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("variety_code");
			}else {
				return "";
			}
		}
	}

	// 品种名称
	public String getVarietyName() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("variety_name");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("variety_name");
			}else {
				return "";
			}
		}
	}



}
