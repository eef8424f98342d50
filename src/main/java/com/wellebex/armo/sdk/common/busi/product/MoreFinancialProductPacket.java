/*
 * Wraps a table packet for a paged financial product list. setStart and setLimit put paging
 * values, and setProdKind a kind filter, into a one-row dataset. The getters read product columns
 * from the reply. Both constructors give the function id packetType and inherit the system id from
 * ProductPacket.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class MoreFinancialProductPacket extends ProductPacket {

	public static final int packetType = 729001;

	/**
	 * Wraps received bytes, then sets packetType as the function id so the parsed packet carries
	 * the same id as an outgoing one.
	 */
	public MoreFinancialProductPacket(byte[] data) {
		super(data);
		this.setFunctionId(packetType);
	}

	public MoreFinancialProductPacket() {
		super(packetType);
	}

	/**
	 * Adds the limit column and, if no row exists yet, a first row, so that updateValue always has
	 * a target row. A missing dataset makes the call a no-op.
	 */
	public void setLimit(long v) {
		if (dataset != null) {
			dataset.addColumn("limit");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateValue("limit", v);
		}
	}

	/**
	 * Writes the prod_kind filter by the same column, then row, then value sequence as setLimit.
	 */
	public void setProdKind(String v) {
		if (dataset != null) {
			dataset.addColumn("prod_kind");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateValue("prod_kind", v);
		}
	}

	/**
	 * Writes the start column the same way. Together with setLimit it sets up one request row.
	 */
	public void setStart(long v) {
		if (dataset != null) {
			dataset.addColumn("start");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateValue("start", v);
		}
	}

	/**
	 * Reads advisor_name from the reply. Like every string getter here, it returns an empty string
	 * when there is no dataset.
	 */
	public String getAdvisorName() {
		return dataset != null ? dataset.getString("advisor_name") : "";
	}

	public String getProdAbbrname() {
		return dataset != null ? dataset.getString("prod_abbrname") : "";
	}

	public String getProdBalanceNote() {
		return dataset != null ? dataset.getString("prod_balance_note") : "";
	}

	public String getProdCode() {
		return dataset != null ? dataset.getString("prod_code") : "";
	}

	public String getProdExpireDate() {
		return dataset != null ? dataset.getString("prod_expire_date") : "";
	}

	public String getProdId() {
		return dataset != null ? dataset.getString("prod_id") : "";
	}

	public String getProdKind() {
		return dataset != null ? dataset.getString("prod_kind") : "";
	}

	public String getProdNav() {
		return dataset != null ? dataset.getString("prod_nav") : "";
	}

	public String getProdNavTotal() {
		return dataset != null ? dataset.getString("prod_nav_total") : "";
	}

	public String getProdProfitRateMax() {
		return dataset != null ? dataset.getString("prod_profit_rate_max") : "";
	}

	/**
	 * Reads prod_risk_level as a long and returns 0 when there is no dataset, so 0 can also mean
	 * there is no data.
	 */
	public long getProdRiskLevel() {
		return dataset != null ? dataset.getLong("prod_risk_level") : 0;
	}

	public String getProdSetupDate() {
		return dataset != null ? dataset.getString("prod_setup_date") : "";
	}

	public String getProdStatus() {
		return dataset != null ? dataset.getString("prod_status") : "";
	}

	public String getProdTerm() {
		return dataset != null ? dataset.getString("prod_term") : "";
	}

	public String getProdType() {
		return dataset != null ? dataset.getString("prod_type") : "";
	}

	public String getProdType2() {
		return dataset != null ? dataset.getString("prod_type2") : "";
	}

}
