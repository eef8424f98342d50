/*
 * Builds the request for an option bill query under function id 9196 and reads the fields of its
 * reply. Each setter writes one named string column into the packet's dataset, adding the column
 * and appending a first row only when the dataset has none, so setters called later add no further
 * rows. Each getter reads one named column back as a string and returns an empty string when no
 * dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionBillQuery extends OptionTradePacket{
	/**
	 * Function id shared by both constructors; the no-argument one passes it to the superclass,
	 * and the buffer one sets it after the superclass has built the packet.
	 */
	public static final int FUNCTION_ID = 9196;

	/**
	 * The superclass first builds the packet from the received bytes, then setFunctionId runs, so
	 * after construction the packet carries FUNCTION_ID.
	 */
	public OptionBillQuery(byte b_buf[]) {
		super(b_buf);
		this.setFunctionId(FUNCTION_ID);
	}

	public OptionBillQuery() {
		super(FUNCTION_ID);
	}
	/**
	 * addColumn runs first so the column exists before any row is appended or updated. The row is
	 * appended only when the count is zero, so setBeginDate then setEndDate on a new dataset
	 * leaves the row count at 1. With a null dataset the call does nothing and raises no error.
	 */
	public void setBeginDate(String begin_date ) {
		if(this.dataset != null) {
			this.dataset.addColumn("begin_date");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("begin_date", begin_date);
		}
	}
	/**
	 * Same steps for end_date; neither date is checked for format or for order against begin_date.
	 */
	public void setEndDate(String end_date ) {
		if(this.dataset != null) {
			this.dataset.addColumn("end_date");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("end_date", end_date);
		}
	}
	public void setMoneyType(String money_type ) {
		if(this.dataset != null) {
			this.dataset.addColumn("money_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("money_type", money_type);
		}
	}
	/**
	 * Uses the same column name that getPositionStrLong reads, so a value taken from a reply can
	 * be passed straight back here.
	 */
	public void setPositionStrLong(String position_str_long ) {
		if(this.dataset != null) {
			this.dataset.addColumn("position_str_long");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str_long", position_str_long);
		}
	}
	/**
	 * query_mode and request_num are stored as strings even when they hold numbers, with no
	 * parsing or range check.
	 */
	public void setQueryMode(String query_mode ) {
		if(this.dataset != null) {
			this.dataset.addColumn("query_mode");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("query_mode", query_mode);
		}
	}
	public void setRequestNum(String request_num ) {
		if(this.dataset != null) {
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num", request_num);
		}
	}
/*
	bank_name
*/
	public String getBankName() {
		// Every getter in this class follows this pattern: read the named column as a string, or
		// return an empty string when dataset is null. A caller therefore cannot tell a missing
		// dataset from an empty column by the result alone.
		if(this.dataset != null)
			return this.dataset.getString("bank_name");
		else
			return "";
	}
/*
	bank_no
*/
	public String getBankNo() {
		if(this.dataset != null)
			return this.dataset.getString("bank_no");
		else
			return "";
	}
/*
	business_amount
*/
	public String getBusinessAmount() {
		if(this.dataset != null)
			return this.dataset.getString("business_amount");
		else
			return "";
	}
/*
	business_balance
*/
	public String getBusinessBalance() {
		if(this.dataset != null)
			return this.dataset.getString("business_balance");
		else
			return "";
	}
/*
	business_flag
*/
	public String getBusinessFlag() {
		if(this.dataset != null)
			return this.dataset.getString("business_flag");
		else
			return "";
	}
/*
	business_name
*/
	public String getBusinessName() {
		if(this.dataset != null)
			return this.dataset.getString("business_name");
		else
			return "";
	}
/*
	business_type
*/
	public String getBusinessType() {
		if(this.dataset != null)
			return this.dataset.getString("business_type");
		else
			return "";
	}
/*
	clear_balance
*/
	public String getClearBalance() {
		if(this.dataset != null)
			return this.dataset.getString("clear_balance");
		else
			return "";
	}
/*
	exchange_fare
*/
	public String getExchangeFare() {
		if(this.dataset != null)
			return this.dataset.getString("exchange_fare");
		else
			return "";
	}
/*
	exchange_fare0
*/
	public String getExchangeFare0() {
		// exchange_fare0 to exchange_fare6 and exchange_farex are separate columns, each with its
		// own getter; none is summed or derived from the others.
		if(this.dataset != null)
			return this.dataset.getString("exchange_fare0");
		else
			return "";
	}
/*
	exchange_fare1
*/
	public String getExchangeFare1() {
		if(this.dataset != null)
			return this.dataset.getString("exchange_fare1");
		else
			return "";
	}
/*
	exchange_fare2
*/
	public String getExchangeFare2() {
		if(this.dataset != null)
			return this.dataset.getString("exchange_fare2");
		else
			return "";
	}
/*
	exchange_fare3
*/
	public String getExchangeFare3() {
		if(this.dataset != null)
			return this.dataset.getString("exchange_fare3");
		else
			return "";
	}
/*
	exchange_fare4
*/
	public String getExchangeFare4() {
		if(this.dataset != null)
			return this.dataset.getString("exchange_fare4");
		else
			return "";
	}
/*
	exchange_fare5
*/
	public String getExchangeFare5() {
		if(this.dataset != null)
			return this.dataset.getString("exchange_fare5");
		else
			return "";
	}
/*
	exchange_fare6
*/
	public String getExchangeFare6() {
		if(this.dataset != null)
			return this.dataset.getString("exchange_fare6");
		else
			return "";
	}
/*
	exchange_farex
*/
	public String getExchangeFarex() {
		if(this.dataset != null)
			return this.dataset.getString("exchange_farex");
		else
			return "";
	}
/*
	exchange_type
*/
	public String getExchangeType() {
		if(this.dataset != null)
			return this.dataset.getString("exchange_type");
		else
			return "";
	}
/*
	fare0
*/
	public String getFare0() {
		// fare0 to fare3 and farex are likewise returned one column each, as raw strings.
		if(this.dataset != null)
			return this.dataset.getString("fare0");
		else
			return "";
	}
/*
	fare1
*/
	public String getFare1() {
		if(this.dataset != null)
			return this.dataset.getString("fare1");
		else
			return "";
	}
/*
	fare2
*/
	public String getFare2() {
		if(this.dataset != null)
			return this.dataset.getString("fare2");
		else
			return "";
	}
/*
	fare3
*/
	public String getFare3() {
		if(this.dataset != null)
			return this.dataset.getString("fare3");
		else
			return "";
	}
/*
	farex
*/
	public String getFarex() {
		if(this.dataset != null)
			return this.dataset.getString("farex");
		else
			return "";
	}
/*
	fund_account
*/
	@Override
	public String getFundAccount() {
		// Overrides the inherited getter, so fund_account is read from this packet's dataset with
		// the same null fallback.
		if(this.dataset != null)
			return this.dataset.getString("fund_account");
		else
			return "";
	}
/*
	init_date
*/
	public String getInitDate() {
		if(this.dataset != null)
			return this.dataset.getString("init_date");
		else
			return "";
	}
/*
	money_type
*/
	public String getMoneyType() {
		if(this.dataset != null)
			return this.dataset.getString("money_type");
		else
			return "";
	}
/*
	option_account
*/
	public String getOptionAccount() {
		if(this.dataset != null)
			return this.dataset.getString("option_account");
		else
			return "";
	}
/*
	option_code
*/
	public String getOptionCode() {
		if(this.dataset != null)
			return this.dataset.getString("option_code");
		else
			return "";
	}
/*
	option_name
*/
	public String getOptionName() {
		if(this.dataset != null)
			return this.dataset.getString("option_name");
		else
			return "";
	}
/*
	position_str_long
*/
	public String getPositionStrLong() {
		if(this.dataset != null)
			return this.dataset.getString("position_str_long");
		else
			return "";
	}
/*
	standard_fare0
*/
	public String getStandardFare0() {
		// No getter here converts its value, so amounts and fees must be parsed by the caller, and
		// parsing the empty-string fallback as a number throws.
		if(this.dataset != null)
			return this.dataset.getString("standard_fare0");
		else
			return "";
	}

}
