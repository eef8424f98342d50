/*
 * Builds the three-board latest-quote query for function 393 from exchange type, stock code and
 * trans type, and reads the returned quote fields from the same dataset. Each setter adds its
 * column and appends a first row only if none exists, so the three inputs share one row. Getters
 * return an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
  * 三板最新行情查询
 */
public class ThirdMarketNewQuoteQuery extends TradePacket {

	/**
	 * Kept equal to the 393 literals in both constructors.
	 */
	public static final int FUNCTION_ID = 393;

	/**创建一个最新行情查询请求包对象
	  * 会初始化函数号信息
	*/
	public ThirdMarketNewQuoteQuery() {
		super(393);
	}

	/**从给定的数据创建一个最新行情查询请求包对象
	  * @param reqData 用于构建请求包的二进制数据
	*/
	public ThirdMarketNewQuoteQuery(byte[] reqData) {
		super(reqData);
		// Applied after super(reqData), so the id stays 393 whatever the byte-based constructor
		// assigned.
		setFunctionId(393);
	}

	
	/**设置 交易类别
	*/
	@Override
	public void setExchangeType(String FExchangeType)	{
		if(this.dataset != null){
			this.dataset.addColumn("exchange_type");
			if(this.dataset.getRowCount() == 0){
				// When reqData already filled the dataset, no row is appended and the value is
				// written into an existing row.
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", FExchangeType);
		}
	}

	
	/**设置 证券代码
	*/
	public void setStockCode(String FStockCode)	{
		if(this.dataset != null){
			this.dataset.addColumn("stock_code");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code", FStockCode);
		}
	}

	
	/**设置 行情数据类型
	*/
	public void setTransType(String FTransType)	{
		if(this.dataset != null){
			this.dataset.addColumn("trans_type");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("trans_type", FTransType);
		}
	}

	
	/**返回 约定号
	*/
	public String getConferNo()	{
		if(this.dataset != null){
			return this.dataset.getString("confer_no");
		}
		return "";
	}

	
	/**返回 委托数量
	*/
	public String getEntrustAmount()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_amount");
		}
		return "";
	}

	
	/**返回 委托价格
	*/
	public String getEntrustPrice()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_price");
		}
		return "";
	}

	
	/**返回 记录状态
	*/
	public String getRecordStatus()	{
		if(this.dataset != null){
			return this.dataset.getString("record_status");
		}
		return "";
	}

	
	/**返回 申报时间
	*/
	public String getReportTime()	{
		if(this.dataset != null){
			return this.dataset.getString("report_time");
		}
		return "";
	}

	
	/**返回 席位号
	*/
	public String getSeatNo()	{
		if(this.dataset != null){
			return this.dataset.getString("seat_no");
		}
		return "";
	}

	
	/**返回 备用标志
	*/
	public String getSpareFlag()	{
		if(this.dataset != null){
			return this.dataset.getString("spare_flag");
		}
		return "";
	}

	
	/**返回 证券代码
	*/
	public String getStockCode()	{
		// Uses the same stock_code column the setter writes, so the request value and the reply
		// value share one key in the dataset.
		if(this.dataset != null){
			return this.dataset.getString("stock_code");
		}
		return "";
	}

	
	/**返回 名称
	*/
	public String getStockName()	{
		if(this.dataset != null){
			return this.dataset.getString("stock_name");
		}
		return "";
	}

	
	/**返回 行情数据类型
	*/
	public String getTransType()	{
		// Like getStockCode, this reads the column its setter writes, here trans_type.
		if(this.dataset != null){
			return this.dataset.getString("trans_type");
		}
		return "";
	}


}
