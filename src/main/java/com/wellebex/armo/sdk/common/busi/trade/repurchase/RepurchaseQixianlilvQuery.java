/*
 * Packet for function 7785 that sends a few query criteria and reads back many string columns of
 * the reply. The six setters each add their column and write into one shared row, appending that
 * row first when the dataset is empty, so they can be called in any order. The getters read
 * columns by name from the inherited dataset and fall back to an empty string when there is none.
 * No value is parsed or checked here; every field stays text in both directions.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class  RepurchaseQixianlilvQuery extends TradePacket {
	public static final int FUNCTION_ID = 7785;

	/**
	 * Calls setFunctionId after the superclass constructor has handled the bytes, so 7785 is the
	 * final id on the packet.
	 */
	public  RepurchaseQixianlilvQuery(byte[] validCopy){
		super(validCopy);
		this.setFunctionId(7785);
	}

	public RepurchaseQixianlilvQuery(){
		super(7785);
	}

	/**
	 * Overrides the TradePacket setter so exchange_type goes into this packet's dataset row, like
	 * the other criteria.
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		if(this.dataset != null){
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type",exchange_type);
		}
	}

	public void setFunderNo(String funder_no) {
		if(this.dataset != null){
			this.dataset.addColumn("funder_no");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("funder_no",funder_no);
		}
	}

	/**
	 * position_str can be set here and read back by getPositionStr, because both use the same
	 * column name.
	 */
	public void setPositionStr(String position_str) {
		if(this.dataset != null){
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("position_str",position_str);
		}
	}

	public void setRequestNum(String request_num) {
		if(this.dataset != null){
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num",request_num);
		}
	}

	public void setSrpKind(String srp_kind) {
		if(this.dataset != null){
			this.dataset.addColumn("srp_kind");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("srp_kind",srp_kind);
		}
	}

	/**
	 * srp_kind_days is stored as the caller's text with no numeric check, so "7" and "seven" are
	 * both accepted here.
	 */
	public void setSrpKindDays(String srp_kind_days) {
		if(this.dataset != null){
			this.dataset.addColumn("srp_kind_days");
			if (this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("srp_kind_days",srp_kind_days);
		}
	}

	/**
	 * The getters from here on only read. None of them adds columns or rows, so calling them never
	 * changes what the setters wrote.
	 */
	public String getAdvanceBuyFlag() {
		if(this.dataset != null){
			return this.dataset.getString("advance_buy_flag");
		}
		return "";
	}

	public String getAdvRate() {
		if(this.dataset != null){
			return this.dataset.getString("adv_rate");
		}
		return "";
	}

	public String getDateBack() {
		if(this.dataset != null){
			return this.dataset.getString("date_back");
		}
		return "";
	}

	public String getDelayFlag() {
		if(this.dataset != null){
			return this.dataset.getString("delay_flag");
		}
		return "";
	}

	public String getDownLimitDate() {
		if(this.dataset != null){
			return this.dataset.getString("down_limit_date");
		}
		return "";
	}

	/**
	 * entrust_date is only read in this class; there is no setter for it here.
	 */
	public String getEntrustDate() {
		if(this.dataset != null){
			return this.dataset.getString("entrust_date");
		}
		return "";
	}

	/**
	 * getExchangeType reads the same column name that setExchangeType writes.
	 */
	public String getExchangeType() {
		if(this.dataset != null){
			return this.dataset.getString("exchange_type");
		}
		return "";
	}

	public String getFunderName() {
		if(this.dataset != null){
			return this.dataset.getString("funder_name");
		}
		return "";
	}

	/**
	 * funder_no is both a criterion (setFunderNo) and a reply column read under the same name.
	 */
	public String getFunderNo() {
		if(this.dataset != null){
			return this.dataset.getString("funder_no");
		}
		return "";
	}

	public String getInitialBalance() {
		if(this.dataset != null){
			return this.dataset.getString("initial_balance");
		}
		return "";
	}

	public String getIntDelayRate() {
		if(this.dataset != null){
			return this.dataset.getString("int_delay_rate");
		}
		return "";
	}

	public String getInterestPeriodType() {
		if(this.dataset != null){
			return this.dataset.getString("interest_period_type");
		}
		return "";
	}

	public String getMaxPenaltyDays() {
		if(this.dataset != null){
			return this.dataset.getString("max_penalty_days");
		}
		return "";
	}

	public String getPapercontId() {
		if(this.dataset != null){
			return this.dataset.getString("papercont_id");
		}
		return "";
	}

	public String getPledgeeName() {
		if(this.dataset != null){
			return this.dataset.getString("pledgee_name");
		}
		return "";
	}

	public String getPositionStr() {
		if(this.dataset != null){
			return this.dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * Rates and ratios come back as text, so callers that compute with them must parse first, for
	 * example new BigDecimal(getPriDelayRate()).
	 */
	public String getPriDelayRate() {
		if(this.dataset != null){
			return this.dataset.getString("pri_delay_rate");
		}
		return "";
	}

	public String getReportUnit() {
		if(this.dataset != null){
			return this.dataset.getString("report_unit");
		}
		return "";
	}

	public String getSrpAssureRatio() {
		if(this.dataset != null){
			return this.dataset.getString("srp_assure_ratio");
		}
		return "";
	}

	public String getSrpInterestRatio() {
		if(this.dataset != null){
			return this.dataset.getString("srp_interest_ratio");
		}
		return "";
	}

	public String getSrpKindCode() {
		if(this.dataset != null){
			return this.dataset.getString("srp_kind_code");
		}
		return "";
	}

	/**
	 * getSrpKindDays reads the column that setSrpKindDays writes.
	 */
	public String getSrpKindDays() {
		if(this.dataset != null){
			return this.dataset.getString("srp_kind_days");
		}
		return "";
	}

	public String getSrpKindName() {
		if(this.dataset != null){
			return this.dataset.getString("srp_kind_name");
		}
		return "";
	}

	/**
	 * Like every getter here, it returns an empty string only when the dataset is null. Any other
	 * case is whatever the dataset's getString gives for up_limit_date.
	 */
	public String getUpLimitDate() {
		if(this.dataset != null){
			return this.dataset.getString("up_limit_date");
		}
		return "";
	}

}
