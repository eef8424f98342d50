/*
 * A serializable summary of the latest message for one message type. It holds the type and its
 * name, the push title, creation date and time, unread count and an image URL. Every field is a
 * String, including unread_num, so callers must parse the count themselves. The fields are filled
 * through the seven-argument constructor or the setters and returned as stored.
 */
package com.wellebex.main.control.messagecenter.model;

import java.io.Serializable;

public class MessageCerterqueryLastMsgDate 	implements Serializable{
	private String msg_type;
	private String msg_type_name;
	private String push_msg_title;
	private String create_date;
	private String create_time;
	private String unread_num;
	private String img_url;
	
	
	/**
	 * Package-private, so only code in this package can create an empty instance with all fields
	 * null.
	 */
	MessageCerterqueryLastMsgDate(){
		super();
	}
	
	/**
	 * The seven strings are taken in the order type, type name, title, date, time, unread count,
	 * image URL; swapping any two still compiles because all share one type.
	 */
	public MessageCerterqueryLastMsgDate(String msg_type , String msg_type_name,  String push_msg_title , String create_date ,String create_time ,String unread_num ,String img_url){
		super();
		this.msg_type = msg_type;
		this.msg_type_name = msg_type_name;
		this.push_msg_title = push_msg_title;
		this.create_date = create_date;
		this.create_time = create_time;
		this.unread_num = unread_num;
		this.img_url = img_url;
	}
	
	public String getMsg_type_name() {
		return msg_type_name;
	}
	public void setMsg_type_name(String msg_type_name) {
		this.msg_type_name = msg_type_name;
	}
	public String getMsg_type() {
		return msg_type;
	}
	public void setMsg_type(String msg_type) {
		this.msg_type = msg_type;
	}
	public String getPush_msg_title() {
		return push_msg_title;
	}
	public void setPush_msg_title(String push_msg_title) {
		this.push_msg_title = push_msg_title;
	}
	public String getCreate_date() {
		return create_date;
	}
	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getUnread_num() {
		return unread_num;
	}
	public void setUnread_num(String unread_num) {
		this.unread_num = unread_num;
	}
	public String getImg_url() {
		return img_url;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	
	
	
	
}
