/*
 * Wraps a table packet for a fund product query: the three setters write request fields into a
 * one-row dataset, and the getters read reply columns back by name. Both constructors end with
 * packetType as the function id. The byte constructor sets it after wrapping the data, and the
 * no-argument one passes it up to ProductPacket.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class FundProductPacket extends ProductPacket {

	public static final int packetType = 720011;

	/**
	 * Wraps received bytes, then sets packetType as the function id so the packet matches one
	 * built with the no-argument constructor.
	 */
	public FundProductPacket(byte[] data) {
		super(data);
		this.setFunctionId(packetType);
	}

	public FundProductPacket() {
		super(packetType);
	}

	/**
	 * Ensures the limit column exists and, if the table is empty, appends a row so updateValue has
	 * a row to write into. With no dataset the call does nothing.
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
	 * Follows the same column, then row, then value steps as setLimit for the prod_kind column.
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
	 * Each getter falls back to an empty string, or 0 for getProdRiskLevel, when there is no
	 * dataset, so callers get a default instead of a null dereference.
	 */
	public String getGain() {
		return dataset != null ? dataset.getString("gain") : "";
	}

	public String getProdAbbrname() {
		return dataset != null ? dataset.getString("prod_abbrname") : "";
	}

	public String getProdCode() {
		return dataset != null ? dataset.getString("prod_code") : "";
	}

	public String getProdId() {
		return dataset != null ? dataset.getString("prod_id") : "";
	}

	public String getProdKind() {
		return dataset != null ? dataset.getString("prod_kind") : "";
	}

	public String getProdName() {
		return dataset != null ? dataset.getString("prod_name") : "";
	}

	public String getProdNav() {
		return dataset != null ? dataset.getString("prod_nav") : "";
	}

	public String getProdNavTotal() {
		return dataset != null ? dataset.getString("prod_nav_total") : "";
	}

	public long getProdRiskLevel() {
		return dataset != null ? dataset.getLong("prod_risk_level") : 0;
	}

	public String getProdType() {
		return dataset != null ? dataset.getString("prod_type") : "";
	}

	public String getProdYearYieldRate() {
		return dataset != null ? dataset.getString("prod_year_yield_rate") : "";
	}

}
