package com.wellebex.message;

import com.wellebex.message.utils.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 通信协议头消息结构内容，协议头为15个字节
 */
public class HsProtoHeader {

	/**
	 * Overwritten by parse; the array is filled in place, so it must stay 4 bytes long.
	 */
	private byte[] tag = "2014".getBytes(); // 协议包头标识符
	private byte messageType; // 协议类型，message or session
	private int bodyLength; // 包结构内容的长度
	private short flags; // 标志位
	private int sequenceNo; // 内容的序列号

	public HsProtoHeader() {

	}

	public HsProtoHeader(byte[] data) throws HsMessageException {

		parse(data);
	}

	/**
	 * Layout: 4-byte tag, 1-byte type, 4-byte body length, 2-byte flags, 4-byte sequence number,
	 * 15 bytes in all. Fewer bytes throw HsMessageException.
	 */
	public void parse(byte[] data) throws HsMessageException {
		if (data == null || data.length < 15) {
			throw new HsMessageException("data is null or not enough byte in data.");
		}

		System.arraycopy(data, 0, tag, 0, 4);

		int offset = 4;
		messageType = data[offset++];
		bodyLength = ByteUtils.readInt(data, offset);
		offset += 4;
		flags = ByteUtils.readShort(data, offset);

		offset += 2;

		this.sequenceNo = ByteUtils.readInt(data, offset);

	}

	/**
	 * Writes the fields in the same order and widths parse reads them.
	 */
	public byte[] toBytes() {

		ByteArrayOutputStream bos = new ByteArrayOutputStream(15);
		try {
			bos.write(tag);
			bos.write(messageType);
			bos.write(ByteUtils.toBytes(bodyLength));
			bos.write(ByteUtils.toBytes(flags));
			bos.write(ByteUtils.toBytes(sequenceNo));

		} catch (IOException e1) {
			e1.printStackTrace();
		}
		byte[] ret = bos.toByteArray();
		try {
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * @return Returns the messageType.
	 */
	public byte getMessageType() {
		return messageType;
	}

	/**
	 * @param messageType
	 *            The messageType to set.
	 */
	public void setMessageType(byte messageType) {
		this.messageType = messageType;
	}

	/**
	 * @return Returns the length.
	 */
	public int getBodyLength() {
		return bodyLength;
	}

	/**
	 * @param length
	 *            The length to set.
	 */
	public void setBodyLength(int length) {
		this.bodyLength = length;
	}

	/**
	 * @return Returns the flags.
	 */
	public short getFlags() {
		return flags;
	}

	/**
	 * @param flags
	 *            The flags to set.
	 */
	public void setFlags(short flags) {
		this.flags = flags;
	}

	/**
	 * @return the sequenceNo
	 */
	public int getSequenceNo() {
		return sequenceNo;
	}

	/**
	 * @param sequenceNo
	 *            the sequenceNo to set
	 */
	public void setSequenceNo(int sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public int getLength() {
		return bodyLength;
	}

	public short getFlagBits() {
		return flags;
	}
}
