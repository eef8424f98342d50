/*
 * Handles function 220, using l_/vc_ column names. The request sets a long request number, a
 * customer number and a position string. The reply gives block id, code, name and sort, date,
 * time, serial number and total count. Customer number and position string use one column each for
 * both setting and reading.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsQueryCustomBlockPacket extends MacsCommBiz {
	public static final int functionNo  = 220;
	 
	//由字节数据构造包
	public MacsQueryCustomBlockPacket(byte[] pIn) {
    	super(pIn);
		setFunctionId(220);
	}

	//构造上行包
	public MacsQueryCustomBlockPacket() {
    	super(220);
	}

	
	/**
	 * l_request_num is written with updateLong, and no getter in this class reads it.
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
	
	public String getCustomerNo() {
		if (dataset != null)
			return dataset.getString("vc_customer_no");
		return "";
	}
	
	/**
	 * The first setter called on an empty dataset appends the row, and later setters reuse it.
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
	
	/**
	 * The same vc_position_str column that getPositionStr reads.
	 */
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
	 * Numeric reply fields come through getLong and give 0 with no dataset. The vc_ fields below
	 * come through getString and give an empty string.
	 */
	public long getBlockId() {
		if (dataset != null)
			return dataset.getLong("l_block_id");
		return 0;
	}
	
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
	
	public String getBlockCode() {
		if (dataset != null)
			return dataset.getString("vc_block_code");
		return "";
	}
	
	public String getBlockName() {
		if (dataset != null)
			return dataset.getString("vc_block_name");
		return "";
	}
	
	public String getBlockSort() {
		if (dataset != null)
			return dataset.getString("vc_block_sort");
		return "";
	}
}
