/*
 * A serializable record of one message setting: type, subtype, display name and a set flag, all
 * strings. They are set through the four-argument constructor or the setters and returned
 * unchanged by the getters. No value is checked or converted.
 */
package com.wellebex.main.control.messagecenter.model;

import java.io.Serializable;

public class MessageCerterSetttingData implements Serializable{
	private String msg_type;
	private String msg_sub_type;
	private String msg_type_name;
	private String set_flag;
	/**
	 * Package-private no-argument constructor; the fields stay null until set.
	 */
	MessageCerterSetttingData(){
		super();
	}
	/**
	 * Argument order is type, subtype, name, flag, and each is stored without validation.
	 */
	public MessageCerterSetttingData(String msg_type ,String msg_sub_type ,String msg_type_name ,String set_flag ){
		super();
		this.msg_type = msg_type; 
		this.msg_sub_type = msg_sub_type;
		this.msg_type_name = msg_type_name;
		this.set_flag = set_flag;
	}
	public String getMsg_type() {
		return msg_type;
	}
	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}
	public String getMsg_sub_type() {
		return msg_sub_type;
	}
	public void setMsg_sub_type(String msg_sub_type) {
		this.msg_sub_type = msg_sub_type;
	}
	public String getMsg_type_name() {
		return msg_type_name;
	}
	public void setMsg_type_name(String msg_type_name) {
		this.msg_type_name = msg_type_name;
	}
	public String getSet_flag() {
		return set_flag;
	}
	public void setSet_flag(String set_flag) {
		this.set_flag = set_flag;
	}
	
	
	
	
}
