/*
 * A serializable holder for one message type and subtype with its is_order and is_push settings,
 * all kept as strings. The constructor or setters set them, and the getters read them back
 * unchanged.
 */
package com.wellebex.main.control.messagecenter.model;

import java.io.Serializable;

/**
 * 
 * 信息设置资讯阅读 model
 * 
 */
public class MessageCerterMsgTypeDate implements Serializable {
	private String msg_type;
	private String msg_sub_type;
	private String is_order;
	private String is_push;

	/**
	 * Package-private, so only code in this package can create an empty instance, whose fields all
	 * start null.
	 */
	MessageCerterMsgTypeDate() {
		super();

	}

	/**
	 * Arguments are stored as given, with no checks.
	 */
	public MessageCerterMsgTypeDate(String msg_type, String msg_sub_type,
			String is_order, String is_push) {
		super();
		this.msg_type = msg_type;
		this.msg_sub_type = msg_sub_type;
		this.is_order = is_order;
		this.is_push = is_push;

	}

	public String getIs_order() {
		return is_order;
	}

	public void setIs_order(String is_order) {
		this.is_order = is_order;
	}

	public String getIs_push() {
		return is_push;
	}

	public void setIs_push(String is_push) {
		this.is_push = is_push;
	}

	public String getMsg_sub_type() {
		return msg_sub_type;
	}

	public void setMsg_sub_type(String msg_sub_type) {
		this.msg_sub_type = msg_sub_type;
	}

	public String getMsg_type() {
		return msg_type;
	}

	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}

}
