/*
 * Handles function 223, a sibling of the 220 packet that adds a vc_bk request field. The request
 * carries a request number, vc_bk, customer number and position string. The reply adds code, code
 * sort and exchange type to the date, time, serial and total-count fields. All reads and writes go
 * through the inherited dataset and are skipped when it is null.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsQueryCustomBlockStockPacket extends MacsCommBiz {
	public static final int functionNo  = 223;
	 
	//由字节数据构造包
	public MacsQueryCustomBlockStockPacket(byte[] pIn) {
    	super(pIn);
		// This literal matches functionNo and the other constructor's argument.
		setFunctionId(223);
	}

	//构造上行包
	public MacsQueryCustomBlockStockPacket() {
    	super(223);
	}

	
	/**
	 * Written as a long, with no matching getter here.
	 */
	public void setRequestNum(long requestNum) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("l_request_num");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateLong("l_request_num", requestNum);
		}
	}
	
	/**
	 * vc_bk is set only, and nothing in the class reads it back.
	 */
	public void setBk(String bk) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_bk");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_bk", bk);
		}
	}
	
	public String getCustomerNo() {
		if (dataset != null)
			return dataset.getString("vc_customer_no");
		return "";
	}
	
	/**
	 * Shares vc_customer_no with getCustomerNo. A row is appended first only when the dataset is
	 * empty.
	 */
	public void setCustomerNo(String customerNo) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_customer_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_customer_no", customerNo);
		}
	}
	
	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("vc_position_str");
		return "";
	}
	
	public void setPositionStr(String positionStr) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("vc_position_str");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("vc_position_str", positionStr);
		}
	}
	
	/**
	 * Each long getter returns 0 when dataset is null.
	 */
	public long getDate() {
		if (dataset != null)
			return dataset.getLong("l_date");
		return 0;
	}
	
	public long getSerialNo() {
		if (dataset != null)
			return dataset.getLong("l_serial_no");
		return 0;
	}
	
	public long getTime() {
		if (dataset != null)
			return dataset.getLong("l_time");
		return 0;
	}
	
	public long getTotalCount() {
		if (dataset != null)
			return dataset.getLong("l_total_count");
		return 0;
	}
	
	/**
	 * String reply fields return an empty string when there is no dataset.
	 */
	public String getCode() {
		if (dataset != null)
			return dataset.getString("vc_code");
		return "";
	}
	
	public String getCodeSort() {
		if (dataset != null)
			return dataset.getString("vc_code_sort");
		return "";
	}
	
	public String getExchangeType() {
		if (dataset != null)
			return dataset.getString("vc_exchange_type");
		return "";
	}
}
