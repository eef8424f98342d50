/*
 * Wraps function 209, the notification query. The request takes a requested count, kind, popup
 * flag and position string. Each reply row gives timing, priority, serial number, unread total,
 * company, key, source, title and sub-content. Setters add their column, append the first row only
 * when the dataset is empty and then write the value, so all request fields share one row. When
 * the dataset is null, long getters return 0 and string getters an empty string.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsNotificationPacket extends MacsCommBiz {
	public final static int NOTIFICATION_PACKET_ID = 209;
	public MacsNotificationPacket(byte[] buff) {
		super(buff);
		setFunctionId(NOTIFICATION_PACKET_ID);
	}
	
	/**
	 * 以功能号初始化请求包
	 */
	public MacsNotificationPacket() {
		super(NOTIFICATION_PACKET_ID);
	}
	
	/**
	 * 请求条目
	 * @param requestNum
	 */
	public void setRequestNum(long requestNum){
		if (this.dataset != null) {
			this.dataset.addColumn("l_request_num");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateLong("l_request_num", requestNum);
		}
	}
	
	public long getKind() {
		if (this.dataset != null) {
			return this.dataset.getLong("l_kind");
		}
		return 0;
	}

	public void setKind(long kind) {
		if (this.dataset != null) {
			this.dataset.addColumn("l_kind");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateLong("l_kind", kind);
		}
	}

	public long getPopup() {
		if (this.dataset != null) {
			return this.dataset.getLong("l_popup");
		}
		return 0;
	}

	public void setPopup(long popup) {
		if (this.dataset != null) {
			this.dataset.addColumn("l_popup");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateLong("l_popup", popup);
		}
	}

	public String getPositionStr() {
		if (this.dataset != null) {
			return this.dataset.getString("vc_position_str");
		}
		return "";
	}

	/**
	 * This class reads and writes the same vc_position_str column, so a position string from a
	 * reply can be passed back unchanged.
	 */
	public void setPositionStr(String positionStr) {
		if (this.dataset != null) {
			this.dataset.addColumn("vc_position_str");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_position_str", positionStr);
		}
	}

	/**
	 * 有效时间点
	 * @return
	 */
	public long getEffectEndTime() {
		if (this.dataset != null) {
			return this.dataset.getLong("l_effect_end_time");
		}
		return 0;
	}
	
	/**
	 * 优先级别
	 * @return
	 */
	public long getPri() {
		if (this.dataset != null) {
			return this.dataset.getLong("l_pri");
		}
		return 0;
	}
	/**
	 * 发送时间(YYYYMMDD)
	 * @return
	 */
	public long getSendDate() {
		// Returned as one packed long, so a value v splits as v / 10000 for the year part, v / 100
		// % 100 for the month and v % 100 for the day.
		if (this.dataset != null) {
			return this.dataset.getLong("l_send_date");
		}
		return 0;
	}
	
	/**
	 * 发送时间(HHMMSSCC)
	 * @return
	 */
	public long getSendTime() {
		// Under the HHMMSSCC layout, v / 1000000 is hours, v / 10000 % 100 minutes, v / 100 % 100
		// seconds and v % 100 the CC part, so 13450700 reads as 13, 45, 07 and 00.
		if (this.dataset != null) {
			return this.dataset.getLong("l_send_time");
		}
		return 0;
	}
	
	/**
	 * 记录号
	 * @return
	 */
	public long getSerialNo() {
		if (this.dataset != null) {
			return this.dataset.getLong("l_serial_no");
		}
		return 0;
	}
	
	/**
	 * 未读条目总计
	 * @return
	 */
	public long getTotalCount() {
		if (this.dataset != null) {
			return this.dataset.getLong("l_total_count");
		}
		return 0;
	}
	
	/**
	 * 公司名
	 * @return
	 */
	public String getCopName(){
		if (this.dataset != null) {
			return this.dataset.getString("vc_copname");
		}
		return "";
	}
	
	public String getFkey() {
		if (this.dataset != null) {
			return this.dataset.getString("vc_fkey");
		}
		return "";
	}
	
	public String getSource() {
		if (this.dataset != null) {
			return this.dataset.getString("vc_source");
		}
		return "";
	}
	
	/**
	 * 附加消息内容
	 * @return
	 */
	public String getSubContent() {
		if (this.dataset != null) {
			return this.dataset.getString("vc_sub_content");
		}
		return "";
	}
	
	/**
	 * 标题
	 * @return
	 */
	public String getTitle() {
		if (this.dataset != null) {
			return this.dataset.getString("vc_title");
		}
		return "";
	}
}
