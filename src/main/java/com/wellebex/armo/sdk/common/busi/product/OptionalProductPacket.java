/*
 * Wraps a table packet whose request carries client_id, prod_code and prod_id in a one-row
 * dataset, and whose reply is read through getSerialNo. The function id is packetType for both
 * constructors.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class OptionalProductPacket extends ProductPacket {

	public static final int packetType = 710123;

	public OptionalProductPacket(byte[] data) {
		super(data);
		this.setFunctionId(packetType);
	}

	public OptionalProductPacket() {
		super(packetType);
	}

	/**
	 * Adds the column, appends a first row only when the table is empty, then writes the value.
	 * The same sequence is used by setProdCode and setProdId, so all three fields share one row.
	 */
	public void setClientId(String v) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateValue("client_id", v);
		}
	}

	public void setProdCode(String v) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateValue("prod_code", v);
		}
	}

	public void setProdId(String v) {
		if (dataset != null) {
			dataset.addColumn("prod_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateValue("prod_id", v);
		}
	}

	public String getSerialNo() {
		return dataset != null ? dataset.getString("serial_no") : "";
	}

}
