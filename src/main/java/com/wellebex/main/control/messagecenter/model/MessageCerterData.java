/*
 * Holds one message-centre entry as plain strings. Only the read flag and the top flag can change
 * after construction. It is Serializable, so whole instances can be written and read with Java
 * serialization.
 */
package com.wellebex.main.control.messagecenter.model;

import java.io.Serializable;

/**
 * One message of a message-centre list: title, digest, creation date and time, read flag
 * ("0" unread), message id, top flag ("1" pinned) and link.
 */
public class MessageCerterData implements Serializable {
	private String title;
	private String digest;
	private String date;
	private String time;
	private String isReadFlag;
	private String push_msg_id;
	private String is_top;
	private String link;

	/**
	 * Every parameter is a String, so the compiler does not catch swapped arguments; callers must
	 * keep this exact order, title first and link last.
	 */
	public MessageCerterData(String title, String digest, String date, String time, String isReadFlag,
			String push_msg_id, String is_top, String link) {
		this.title = title;
		this.digest = digest;
		this.date = date;
		this.time = time;
		this.isReadFlag = isReadFlag;
		this.push_msg_id = push_msg_id;
		this.is_top = is_top;
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public String getDigest() {
		return digest;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getIsReadFlag() {
		return isReadFlag;
	}

	/**
	 * One of only two setters, so the read state and the top flag are the only fields that can
	 * change on a built entry.
	 */
	public void setIsReadFlag(String isReadFlag) {
		this.isReadFlag = isReadFlag;
	}

	public String getPush_msg_id() {
		return push_msg_id;
	}

	public String getIs_top() {
		return is_top;
	}

	public void setIs_top(String is_top) {
		this.is_top = is_top;
	}

	public String getLink() {
		return link;
	}
}
