/*
 * Builds the three-board cancel request for function 334 and reads its reply. Setters write
 * request fields into the packet's dataset, and getters read the entrust number, status, init date
 * and error fields back from it. Each setter adds its column and appends a row only when the
 * dataset has none, so all request values share one row whatever order the setters run in. With a
 * null dataset, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
  * 三板委托撤单请求
 */
public class ThirdMarketCancelEntrustPacket extends TradePacket {

	/**
	 * The same number is passed as a literal in both constructors below, so keep all three equal
	 * when changing it.
	 */
	public static final int FUNCTION_ID = 334;

	/**创建一个委托撤单请求包对象
	  * 会初始化函数号信息
	*/
	public ThirdMarketCancelEntrustPacket() {
		super(334);
	}

	/**从给定的数据创建一个委托撤单请求包对象
	  * @param reqData 用于构建请求包的二进制数据
	*/
	public ThirdMarketCancelEntrustPacket(byte[] reqData) {
		super(reqData);
		// Runs after super(reqData), so the packet ends with id 334 whatever the superclass
		// constructor assigned while loading the bytes.
		setFunctionId(334);
	}

	
	/**设置 批量标志
	*/
	public void setBatchFlag(String FBatchFlag)	{
		if(this.dataset != null){
			this.dataset.addColumn("batch_flag");
			// A row is appended only when the dataset is empty. If reqData already supplied rows,
			// the value goes into an existing row instead of a new one.
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("batch_flag", FBatchFlag);
		}
	}

	
	/**设置 委托编号
	*/
	public void setEntrustNo(String FEntrustNo)	{
		if(this.dataset != null){
			this.dataset.addColumn("entrust_no");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_no", FEntrustNo);
		}
	}

	
	/**设置 交易类别
	*/
	@Override
	public void setExchangeType(String FExchangeType)	{
		if(this.dataset != null){
			this.dataset.addColumn("exchange_type");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", FExchangeType);
		}
	}

	
	/**设置 股东代码
	*/
	public void setStockAccount(String FStockAccount)	{
		if(this.dataset != null){
			this.dataset.addColumn("stock_account");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_account", FStockAccount);
		}
	}

	
	/**返回 委托编号
	*/
	public String getEntrustNo()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_no");
		}
		// Returns an empty string rather than null when there is no dataset. Callers therefore
		// cannot tell a missing dataset from a blank field.
		return "";
	}

	
	/**返回 委托状态
	*/
	public String getEntrustStatus()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_status");
		}
		return "";
	}

	
	/**返回 错误信息
	*/
	@Override
	public String getErrorInfo()	{
		if(this.dataset != null){
			return this.dataset.getString("error_info");
		}
		return "";
	}

	
	/**返回 错误号
	*/
	public String getErrorNo113()	{
		if(this.dataset != null){
			return this.dataset.getString("error_no");
		}
		return "";
	}

	
	/**返回 初始日期
	*/
	public String getInitDate()	{
		if(this.dataset != null){
			return this.dataset.getString("init_date");
		}
		return "";
	}


}
