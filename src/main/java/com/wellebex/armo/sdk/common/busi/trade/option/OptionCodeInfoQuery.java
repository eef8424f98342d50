/*
 * Builds an option contract information query under function id 9100 and exposes the contract
 * fields of the reply. Setters for option_code, option_type, position_str, request_num and
 * stock_code each add their column, append a first row only when the dataset has none, and store
 * the string. Each getter reads one reply column as a string and returns an empty string when the
 * dataset is null. No value is converted, compared or derived.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 * 期权代码信息查询
 *
 */
public class OptionCodeInfoQuery extends OptionTradePacket{
	public static final int FUNCTION_ID = 9100;

	/**
	 * The superclass builds the packet from the received bytes, and FUNCTION_ID is then set
	 * explicitly.
	 */
	public OptionCodeInfoQuery(byte b_buf[]) {
		super(b_buf);
		this.setFunctionId(FUNCTION_ID);
	}

	public OptionCodeInfoQuery() {
		super(FUNCTION_ID);
	}
    /**
	 * 期权合约代码
	 */
	public void setOptionCode(String option_code ) {
		// Because of the row-count check, only the first setter to run appends a row. For example,
		// setOptionCode then setStockCode on a new dataset leaves the row count at 1. A null
		// dataset makes the call do nothing.
		if(this.dataset != null) {
			this.dataset.addColumn("option_code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("option_code", option_code);
		}
	}
    /**
	 * 期权合约类型
	 */
	public void setOptionType(String option_type ) {
		if(this.dataset != null) {
			this.dataset.addColumn("option_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("option_type", option_type);
		}
	}
    /**
	 * 位置串
	 */
	public void setPositionStr(String position_str ) {
		// getPositionStr reads this same column name, so a value from one reply can be sent back
		// in the next request.
		if(this.dataset != null) {
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str", position_str);
		}
	}
    /**
	 * 查询行数
	 */
	public void setRequestNum(String request_num ) {
		// request_num is kept as a string, with no bound or numeric check before it is stored.
		if(this.dataset != null) {
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num", request_num);
		}
	}
    /**
	 * 对应的正股代码
	 */
	public void setStockCode(String stock_code ) {
		if(this.dataset != null) {
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_code", stock_code);
		}
	}
/*
	合约单位
*/
	public String getAmountPerHand() {
		// Every getter below follows this pattern: a null dataset returns an empty string, and
		// otherwise the named column is returned as a string.
		if(this.dataset != null)
			return this.dataset.getString("amount_per_hand");
		else
			return "";
	}
/*
	开始日期
*/
	public String getBeginDate() {
		if(this.dataset != null)
			return this.dataset.getString("begin_date");
		else
			return "";
	}
/*
	收盘价
*/
	public String getClosePrice() {
		if(this.dataset != null)
			return this.dataset.getString("close_price");
		else
			return "";
	}
/*
	结束日期
*/
	public String getEndDate() {
		if(this.dataset != null)
			return this.dataset.getString("end_date");
		else
			return "";
	}
/*
	交易所类型
*/
	public String getExchangeType() {
		if(this.dataset != null)
			return this.dataset.getString("exchange_type");
		else
			return "";
	}
/*
	行权开始日期
*/
	public String getExeBeginDate() {
		if(this.dataset != null)
			return this.dataset.getString("exe_begin_date");
		else
			return "";
	}
/*
	行权结束日期
*/
	public String getExeEndDate() {
		if(this.dataset != null)
			return this.dataset.getString("exe_end_date");
		else
			return "";
	}
/*
	行权价
*/
	public String getExercisePrice() {
		// Prices such as exercise_price, close_price and the up and down prices come back as
		// strings. Parsing the empty-string fallback as a number throws, so that case needs
		// checking first.
		if(this.dataset != null)
			return this.dataset.getString("exercise_price");
		else
			return "";
	}
/*
	initper_balance
*/
	public String getInitperBalance() {
		if(this.dataset != null)
			return this.dataset.getString("initper_balance");
		else
			return "";
	}
/*
	限价委托最大数量
*/
	public String getLimitHighAmount() {
		// The limit pair here and the mkt pair below are four independent columns; nothing checks
		// that a low amount is below its high amount.
		if(this.dataset != null)
			return this.dataset.getString("limit_high_amount");
		else
			return "";
	}
/*
	限价委托最小数量
*/
	public String getLimitLowAmount() {
		if(this.dataset != null)
			return this.dataset.getString("limit_low_amount");
		else
			return "";
	}
/*
	市价委托最大数量
*/
	public String getMktHighAmount() {
		if(this.dataset != null)
			return this.dataset.getString("mkt_high_amount");
		else
			return "";
	}
/*
	市价委托最小数量
*/
	public String getMktLowAmount() {
		if(this.dataset != null)
			return this.dataset.getString("mkt_low_amount");
		else
			return "";
	}
/*
	期权币种
*/
	public String getMoneyType() {
		if(this.dataset != null)
			return this.dataset.getString("money_type");
		else
			return "";
	}
/*
	期权收盘价
*/
	public String getOptClosePrice() {
		if(this.dataset != null)
			return this.dataset.getString("opt_close_price");
		else
			return "";
	}
/*
	期权合约状态
*/
	public String getOptcodeStatus() {
		// optcode_status and the other status columns are returned raw; this class does not
		// interpret their codes.
		if(this.dataset != null)
			return this.dataset.getString("optcode_status");
		else
			return "";
	}
/*
	期权合约编号
*/
	public String getOptcontractId() {
		if(this.dataset != null)
			return this.dataset.getString("optcontract_id");
		else
			return "";
	}
/*
	期权跌停价
*/
	public String getOptDownPrice() {
		if(this.dataset != null)
			return this.dataset.getString("opt_down_price");
		else
			return "";
	}
/*
	期权终止交易状态
*/
	public String getOptFinalStatus() {
		if(this.dataset != null)
			return this.dataset.getString("opt_final_status");
		else
			return "";
	}
/*
	期权合约代码
*/
	public String getOptionCode() {
		if(this.dataset != null)
			return this.dataset.getString("option_code");
		else
			return "";
	}
/*
	期权合约标识
*/
	public String getOptionFlag() {
		if(this.dataset != null)
			return this.dataset.getString("option_flag");
		else
			return "";
	}
/*
	权利行使方式
*/
	public String getOptionMode() {
		if(this.dataset != null)
			return this.dataset.getString("option_mode");
		else
			return "";
	}
/*
	期权合约名称
*/
	public String getOptionName() {
		if(this.dataset != null)
			return this.dataset.getString("option_name");
		else
			return "";
	}
/*
	期权合约类型
*/
	public String getOptionType() {
		if(this.dataset != null)
			return this.dataset.getString("option_type");
		else
			return "";
	}
/*
	期权版本标识
*/
	public String getOptionVersion() {
		if(this.dataset != null)
			return this.dataset.getString("option_version");
		else
			return "";
	}
/*
	期权开仓状态
*/
	public String getOptOpenStatus() {
		if(this.dataset != null)
			return this.dataset.getString("opt_open_status");
		else
			return "";
	}
/*
	委托价格最小变动单位
*/
	public String getOptPriceStep() {
		if(this.dataset != null)
			return this.dataset.getString("opt_price_step");
		else
			return "";
	}
/*
	期权调整状态
*/
	public String getOptUpdatedStatus() {
		if(this.dataset != null)
			return this.dataset.getString("opt_updated_status");
		else
			return "";
	}
/*
	期权涨停价
*/
	public String getOptUpPrice() {
		if(this.dataset != null)
			return this.dataset.getString("opt_up_price");
		else
			return "";
	}
/*
	返回位置串
*/
	public String getPositionStr() {
		// Reads the same column name that setPositionStr writes.
		if(this.dataset != null)
			return this.dataset.getString("position_str");
		else
			return "";
	}
/*
	对应的正股代码
*/
	public String getStockCode() {
		if(this.dataset != null)
			return this.dataset.getString("stock_code");
		else
			return "";
	}
/*
	对应的正股类别
*/
	public String getStockType() {
		if(this.dataset != null)
			return this.dataset.getString("stock_type");
		else
			return "";
	}
/*
	未平约仓量
*/
	public String getUnclosedAmount() {
		if(this.dataset != null)
			return this.dataset.getString("unclosed_amount");
		else
			return "";
	}

}
