/*
 * Decodes a notice carried as function 202: after the superclass unpack, the body holds a type
 * byte, a two-byte length and that many bytes of UTF-8 text.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.CommonBizPacket;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.io.UnsupportedEncodingException;

public class MacsNoticePacket extends CommonBizPacket {
	public static final int NOTICE_PACKET_ID = 202;

	byte type;

	short length;

	String content;

	public MacsNoticePacket(byte[] b) {
		super(b);
		this.setFunctionId(NOTICE_PACKET_ID);

		unpack(b);
	}

	@Override
	public boolean unpack(byte[] b) {
		super.unpack(b);
		// Offsets are fixed: the type is at byte 16, the length at bytes 17 and 18, and the text
		// starts at byte 19, so a length of 5 takes bytes 19 to 23.
		int offset = 16;

		type = b[offset++];
		length = ByteArrayTool.readShortLE(b, offset);
		offset += 2;
		try {
			content = new String(b, offset, length, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 消息类型
	 * 
	 * @return
	 */
	public byte getType2() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	/**
	 * 消息内容
	 * 
	 * @return
	 */
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public enum NoticeType {
		/**
		 * 新三板开户投顾迁移
		 */
		ENUM_NEEQ_FC;

		private final byte type;

		NoticeType() {
			// The only constant, ENUM_NEEQ_FC, gets type 0.
			type = 0;
		}

		public final byte getType() {
			return type;
		}
	}
}
