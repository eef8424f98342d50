/*
 * Builds the three-board entrust request for function 332 and reads its reply. Callers fill the
 * order fields (account, seat, stock code, price, amount, direction and counterparty) through the
 * setters. Each setter adds its column and creates the first row only when the dataset is empty,
 * so every value shares one row. The getters then read the batch number, entrust number, report
 * number, init date and error fields from the same dataset. Prices and amounts travel as strings,
 * so any numeric formatting is done by the caller before setting. Without a dataset, setters are
 * no-ops and getters return empty strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
  * 三板委托
 */
public class ThirdMarketEntrustPacket extends TradePacket {

	/**
	 * Mirrors the literal 332 in both constructors, and the three must agree.
	 */
	public static final int FUNCTION_ID = 332;

	/**创建一个委托请求包对象
	  * 会初始化函数号信息
	*/
	public ThirdMarketEntrustPacket() {
		super(332);
	}

	/**从给定的数据创建一个委托请求包对象
	  * @param reqData 用于构建请求包的二进制数据
	*/
	public ThirdMarketEntrustPacket(byte[] reqData) {
		super(reqData);
		// Reapplies 332 after the byte-based constructor, so the id is 332 whatever the superclass
		// assigned from reqData.
		setFunctionId(332);
	}

	
	/**设置 约定号
	*/
	public void setConferNo(String FConferNo)	{
		if(this.dataset != null){
			this.dataset.addColumn("confer_no");
			// The first setter to run creates the row, and later setters find that row and write
			// into it. A second call for the same field therefore goes to updateString again
			// without adding a row.
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("confer_no", FConferNo);
		}
	}

	
	/**设置 委托数量
	*/
	public void setEntrustAmount(String FEntrustAmount)	{
		if(this.dataset != null){
			this.dataset.addColumn("entrust_amount");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_amount", FEntrustAmount);
		}
	}

	
	/**设置 买卖方向
	*/
	public void setEntrustBs(String FEntrustBs)	{
		if(this.dataset != null){
			this.dataset.addColumn("entrust_bs");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_bs", FEntrustBs);
		}
	}

	
	/**设置 价格
	*/
	public void setEntrustPrice(String FEntrustPrice)	{
		if(this.dataset != null){
			this.dataset.addColumn("entrust_price");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			// The price is stored exactly as passed. Nothing here parses it or checks its scale,
			// so the string reaches the dataset unchanged.
			this.dataset.updateString("entrust_price", FEntrustPrice);
		}
	}

	
	/**设置 委托属性
	*/
	public void setEntrustProp(String FEntrustProp)	{
		if(this.dataset != null){
			this.dataset.addColumn("entrust_prop");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_prop", FEntrustProp);
		}
	}

	
	/**设置 交易类别
	*/
	@Override
	public void setExchangeType(String FExchangeType)	{
		// Overrides the TradePacket setter without calling super, so the value goes only into this
		// dataset's exchange_type column. A call made through a TradePacket reference also lands
		// here.
		if(this.dataset != null){
			this.dataset.addColumn("exchange_type");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", FExchangeType);
		}
	}

	
	/**设置 市场标志
	*/
	public void setMarketFlag(String FMarketFlag)	{
		if(this.dataset != null){
			this.dataset.addColumn("market_flag");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("market_flag", FMarketFlag);
		}
	}

	
	/**设置 对手方席位号
	*/
	public void setOppoSeatno(String FOppoSeatno)	{
		if(this.dataset != null){
			this.dataset.addColumn("oppo_seatno");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("oppo_seatno", FOppoSeatno);
		}
	}

	
	/**设置 对手方股东代码
	*/
	public void setOppoStkaccount(String FOppoStkaccount)	{
		if(this.dataset != null){
			this.dataset.addColumn("oppo_stkaccount");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("oppo_stkaccount", FOppoStkaccount);
		}
	}

	
	/**设置 席位号
	*/
	public void setSeatNo(String FSeatNo)	{
		if(this.dataset != null){
			this.dataset.addColumn("seat_no");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("seat_no", FSeatNo);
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

	
	/**返回 委托批号
	*/
	public String getBatchNo()	{
		if(this.dataset != null){
			return this.dataset.getString("batch_no");
		}
		return "";
	}

	
	/**返回 委托编号
	*/
	public String getEntrustNo()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_no");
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
		// Falls back to an empty string when there is no dataset, so an absent reply and a blank
		// error message look the same to callers.
		return "";
	}

	
	/**返回 错误号
	*/
	public String getErrorNo114()	{
		// Reads the plain error_no column. The numeric suffix in the method name does not change
		// which column is read.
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

	
	/**返回 报盘编号
	*/
	public String getReportNo()	{
		// Reads from the same dataset the request setters fill, using the report_no column.
		if(this.dataset != null){
			return this.dataset.getString("report_no");
		}
		return "";
	}


}
