/*
 * Wraps a table packet for an information query. setServiceNo and setStockCode put request fields
 * into a one-row dataset, and the getters read reply columns by name. The function id is always
 * packetType, whichever constructor is used.
 */
package com.wellebex.armo.sdk.common.busi.product;

public class InfoProductPacket extends ProductPacket {

	public static final int packetType = 730010;

	/**
	 * Wraps received bytes and then sets packetType as the function id, since the bytes are handed
	 * to the parent unchanged.
	 */
	public InfoProductPacket(byte[] data) {
		super(data);
		this.setFunctionId(packetType);
	}

	public InfoProductPacket() {
		super(packetType);
	}

	/**
	 * Adds the service_no column and a first row when the table is empty, then writes the value.
	 * It does nothing when there is no dataset.
	 */
	public void setServiceNo(long v) {
		if (dataset != null) {
			dataset.addColumn("service_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateValue("service_no", v);
		}
	}

	public void setStockCode(String v) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateValue("stock_code", v);
		}
	}

	/**
	 * Reads the atattch_num column as a long. Like the other numeric getter, it returns 0 when
	 * there is no dataset.
	 */
	public long getAttachNum() {
		return dataset != null ? dataset.getLong("atattch_num") : 0;
	}

	public String getAuthor() {
		// String getters return an empty string when there is no dataset, never null from this
		// class itself.
		return dataset != null ? dataset.getString("author") : "";
	}

	public String getFilePath() {
		return dataset != null ? dataset.getString("file_path") : "";
	}

	public String getIndexNo() {
		return dataset != null ? dataset.getString("index_no") : "";
	}

	public String getKeyword() {
		return dataset != null ? dataset.getString("keyword") : "";
	}

	public String getSendDate() {
		return dataset != null ? dataset.getString("send_date") : "";
	}

	public String getSendTime() {
		return dataset != null ? dataset.getString("send_time") : "";
	}

	public long getServiceNo() {
		return dataset != null ? dataset.getLong("service_no") : 0;
	}

	public String getSource() {
		return dataset != null ? dataset.getString("source") : "";
	}

	public String getStockCode() {
		return dataset != null ? dataset.getString("stock_code") : "";
	}

	public String getTitle() {
		return dataset != null ? dataset.getString("title") : "";
	}

}
