/*
 * Wraps a table packet for a product query keyed by prod_id and prod_kind, written into a one-row
 * dataset, with keyword and remark read back from the reply. The function id is fixed to
 * packetType.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class OtherProductPacket extends ProductPacket {

	public static final int packetType = 729003;

	public OtherProductPacket(byte[] data) {
		super(data);
		this.setFunctionId(packetType);
	}

	public OtherProductPacket() {
		super(packetType);
	}

	/**
	 * Creates the column and a first row if needed before writing, and does nothing when there is
	 * no dataset.
	 */
	public void setProdId(String v) {
		if (dataset != null) {
			dataset.addColumn("prod_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateValue("prod_id", v);
		}
	}

	public void setProdKind(String v) {
		if (dataset != null) {
			dataset.addColumn("prod_kind");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateValue("prod_kind", v);
		}
	}

	public String getKeyword() {
		return dataset != null ? dataset.getString("keyword") : "";
	}

	public String getRemark() {
		return dataset != null ? dataset.getString("remark") : "";
	}

}
