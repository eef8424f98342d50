/*
 * Builds the three-board entrust query for function 333 and reads the records it returns. The
 * setters carry the query inputs: dates, stock account and code, a locate entrust number, position
 * string, request row count, and query and sort direction. Each setter writes into the first row
 * of the packet's dataset, creating that row if the dataset is empty. The getters read result
 * fields such as amounts, prices, status, counterparty and times out of the same dataset. All
 * results are strings except the two time fields, which come back as long. A null dataset makes
 * the setters no-ops, and the getters then return "" or 0.
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
  * 三板委托查询
 */
public class ThirdMarketEntrustQuery extends TradePacket {

	/**
	 * Also hard-coded in both constructors, so change all three together.
	 */
	public static final int FUNCTION_ID = 333;

	/**创建一个委托查询请求包对象
	  * 会初始化函数号信息
	*/
	public ThirdMarketEntrustQuery() {
		super(333);
	}

	/**从给定的数据创建一个委托查询请求包对象
	  * @param reqData 用于构建请求包的二进制数据
	*/
	public ThirdMarketEntrustQuery(byte[] reqData) {
		super(reqData);
		// Set after super(reqData), so the function id is 333 whatever the superclass constructor
		// assigned.
		setFunctionId(333);
	}

	
	/**设置 操作控制值
	*/
	public void setActionIn(String FActionIn)	{
		if(this.dataset != null){
			this.dataset.addColumn("action_in");
			// Only the first setter called on an empty dataset appends a row, and every later
			// setter writes into that row. The request stays a single row regardless of setter
			// order.
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("action_in", FActionIn);
		}
	}

	
	/**设置 结束日期
	*/
	public void setEndDate(String FEndDate)	{
		if(this.dataset != null){
			this.dataset.addColumn("end_date");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("end_date", FEndDate);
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

	
	/**设置 定位委托编号
	*/
	public void setLocateEntrustNo(String FLocateEntrustNo)	{
		if(this.dataset != null){
			this.dataset.addColumn("locate_entrust_no");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("locate_entrust_no", FLocateEntrustNo);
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

	
	/**设置 定位串
	*/
	public void setPositionStr(String FPositionStr)	{
		if(this.dataset != null){
			this.dataset.addColumn("position_str");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			// Passed through untouched, because this setter applies no format or length check.
			this.dataset.updateString("position_str", FPositionStr);
		}
	}

	
	/**设置 查询方向
	*/
	public void setQueryDirection(String FQueryDirection)	{
		if(this.dataset != null){
			this.dataset.addColumn("query_direction");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("query_direction", FQueryDirection);
		}
	}

	
	/**设置 请求行数
	*/
	public void setRequestNum(String FRequestNum)	{
		if(this.dataset != null){
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			// The row count is sent as a string, so the caller converts any number before calling.
			// For example, 50 rows is passed as "50".
			this.dataset.updateString("request_num", FRequestNum);
		}
	}

	
	/**设置 排序方向
	*/
	public void setSortDirection(String FSortDirection)	{
		if(this.dataset != null){
			this.dataset.addColumn("sort_direction");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("sort_direction", FSortDirection);
		}
	}

	
	/**设置 起始日期
	*/
	public void setStartDate(String FStartDate)	{
		if(this.dataset != null){
			this.dataset.addColumn("start_date");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			// Dates are plain strings too. This class never compares start_date with end_date, so
			// the two are sent exactly as given.
			this.dataset.updateString("start_date", FStartDate);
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
		// Every String getter in this class returns "" when the dataset is null, and callers
		// cannot tell that apart from an empty field.
		return "";
	}

	
	/**返回 买卖名称
	*/
	public String getBsName()	{
		if(this.dataset != null){
			return this.dataset.getString("bs_name");
		}
		return "";
	}

	
	/**返回 成交数量
	*/
	public String getBusinessAmount()	{
		if(this.dataset != null){
			return this.dataset.getString("business_amount");
		}
		return "";
	}

	
	/**返回 成交金额
	*/
	public String getBusinessBalance()	{
		if(this.dataset != null){
			return this.dataset.getString("business_balance");
		}
		return "";
	}

	
	/**返回 业务名称
	*/
	public String getBusinessName()	{
		if(this.dataset != null){
			return this.dataset.getString("business_name");
		}
		return "";
	}

	
	/**返回 成交价格
	*/
	public String getBusinessPrice()	{
		if(this.dataset != null){
			return this.dataset.getString("business_price");
		}
		return "";
	}

	
	/**返回 撤消数量
	*/
	public String getCancelAmount()	{
		if(this.dataset != null){
			return this.dataset.getString("cancel_amount");
		}
		return "";
	}

	
	/**返回 撤消信息
	*/
	public String getCancelInfo()	{
		if(this.dataset != null){
			return this.dataset.getString("cancel_info");
		}
		return "";
	}

	
	/**返回 约定号
	*/
	public String getConferNo()	{
		if(this.dataset != null){
			return this.dataset.getString("confer_no");
		}
		return "";
	}

	
	/**返回 当前时间
	*/
	public long getCurrTime()	{
		if(this.dataset != null){
			// Read with getLong rather than getString, so the null-dataset fallback is 0 instead
			// of an empty string.
			return this.dataset.getLong("curr_time");
		}
		return 0;
	}

	
	/**返回 委托数量
	*/
	public String getEntrustAmount()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_amount");
		}
		return "";
	}

	
	/**返回 委托数量2
	*/
	public String getEntrustAmount2()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_amount2");
		}
		return "";
	}

	
	/**返回 委托金额
	*/
	public String getEntrustBalance()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_balance");
		}
		return "";
	}

	
	/**返回 买卖方向
	*/
	public String getEntrustBs()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_bs");
		}
		return "";
	}

	
	/**返回 委托日期
	*/
	public String getEntrustDate()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_date");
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

	
	/**返回 委托价格
	*/
	public String getEntrustPrice()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_price");
		}
		return "";
	}

	
	/**返回 委托价格2
	*/
	public String getEntrustPrice2()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_price2");
		}
		return "";
	}

	
	/**返回 委托属性
	*/
	public String getEntrustProp()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_prop");
		}
		return "";
	}

	
	/**返回 委托属性名称
	*/
	public String getEntrustPropName()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_prop_name");
		}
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

	
	/**返回 委托时间
	*/
	public long getEntrustTime()	{
		if(this.dataset != null){
			// Takes the same long path as getCurrTime, so a result of 0 can mean either no dataset
			// or a stored zero.
			return this.dataset.getLong("entrust_time");
		}
		return 0;
	}

	
	/**返回 委托类型
	*/
	public String getEntrustType()	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_type");
		}
		return "";
	}

	
	/**返回 错误号
	*/
	public String getErrorNo115()	{
		if(this.dataset != null){
			// Reads the same error_no column as getErrorNo113 and getErrorNo114 in the sibling
			// packets; only the method name differs.
			return this.dataset.getString("error_no");
		}
		return "";
	}

	
	/**返回 交易类别名称
	*/
	public String getExchangeName()	{
		if(this.dataset != null){
			return this.dataset.getString("exchange_name");
		}
		return "";
	}

	
	/**返回 交易类别
	*/
	public String getExchangeType()	{
		// Getter counterpart of the overridden setExchangeType above. Both use the exchange_type
		// column of the same dataset.
		if(this.dataset != null){
			return this.dataset.getString("exchange_type");
		}
		return "";
	}

	
	/**返回 资金账号
	*/
	@Override
	public String getFundAccount()	{
		// Overrides the TradePacket getter, so fund_account is read from this packet's dataset.
		if(this.dataset != null){
			return this.dataset.getString("fund_account");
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

	
	/**返回 委托方式
	*/
	public String getOpEntrustWay()	{
		if(this.dataset != null){
			return this.dataset.getString("op_entrust_way");
		}
		return "";
	}

	
	/**返回 对手方股东代码
	*/
	public String getOppoStkaccount()	{
		if(this.dataset != null){
			return this.dataset.getString("oppo_stkaccount");
		}
		return "";
	}

	
	/**返回 定位串
	*/
	public String getPositionStr()	{
		// Uses the same position_str key that setPositionStr writes, so request and reply values
		// share one column name in the dataset.
		if(this.dataset != null){
			return this.dataset.getString("position_str");
		}
		return "";
	}

	
	/**返回 对方席位号
	*/
	public String getPropSeatNo()	{
		// Reads prop_seat_no and prop_stock_account, which are separate columns from the
		// oppo_stkaccount read above, so the two pairs are not interchangeable.
		if(this.dataset != null){
			return this.dataset.getString("prop_seat_no");
		}
		return "";
	}

	
	/**返回 对方股东代码
	*/
	public String getPropStockAccount()	{
		if(this.dataset != null){
			return this.dataset.getString("prop_stock_account");
		}
		return "";
	}

	
	/**返回 报盘编号
	*/
	public String getReportNo()	{
		if(this.dataset != null){
			return this.dataset.getString("report_no");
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

	
	/**返回 状态名称
	*/
	public String getStatusName()	{
		if(this.dataset != null){
			return this.dataset.getString("status_name");
		}
		return "";
	}

	
	/**返回 股东代码
	*/
	public String getStockAccount()	{
		if(this.dataset != null){
			return this.dataset.getString("stock_account");
		}
		return "";
	}

	
	/**返回 证券代码
	*/
	public String getStockCode()	{
		if(this.dataset != null){
			return this.dataset.getString("stock_code");
		}
		return "";
	}

	
	/**返回 证券名称
	*/
	public String getStockName()	{
		if(this.dataset != null){
			return this.dataset.getString("stock_name");
		}
		return "";
	}

	
	/**返回 委托子类型
	*/
	public String getSubEntrustType()	{
		// Reads sub_entrust_type, a separate column from the entrust_type returned by
		// getEntrustType.
		if(this.dataset != null){
			return this.dataset.getString("sub_entrust_type");
		}
		return "";
	}

	
	/**返回 类型名称
	*/
	public String getTypeName()	{
		if(this.dataset != null){
			return this.dataset.getString("type_name");
		}
		return "";
	}


}
