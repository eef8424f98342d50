/*
 * Wraps one network message as a protocol header plus a body byte array, and turns the body into
 * an HsCommMessage through the factory when the header carries the message type. Each instance
 * gets an id from a static counter at construction. setCommMessage writes that id into the body
 * header's string key as id#key, and getMessageId reads it back from there. toBytes writes the
 * header, with its body length set from the body, followed by the body.
 */
package com.wellebex.message;

import com.wellebex.message.interfaces.INetworkResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 消息对象，从网络通道上直接生成与解析的对象类。<br>
 * 消息即可以包含协议消息，也可以包含对业务消息有解析的消息对象。
 */
public class HsSdkMessage {

	public static byte TYPE_SESSION = 'S';   //会话消息
	public static byte TYPE_MESSAGE = 'M';   //应用消息
	
	/**
	 * Shared by all instances; nextId hands out 1 up to Long.MAX_VALUE, then restarts at 1, so 0
	 * is never returned.
	 */
	protected static long sequenceCounter = 0; 
	
	public int status;                 
	public int flags;                  
	public int resultCode;             
	
	public INetworkResponse callback;  // 网络响应回调
	public Object userData;            // 应用层的上下文

	private HSMessageFoctory factory;  // 消息对象的解析工厂

	private HsProtoHeader header;      // 会话协议头
	private byte[] body;               // 消息体字节数组
	
	private long messageId;            // 消息的全局ID，以 ID#原值 的形式追加在消息头的字符串中
	private long timestamp;            // 时间戳
	
	private HsCommMessage commMessage; // 消息体协议的内容对象，可采用原始字节数组和业务协议元数据两种方式创建

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Measured from timestamp, which stays 0 until setTimestamp is called.
	 */
	public long getElapsedTime() {

		return System.currentTimeMillis() - timestamp;
	}
	
	public HsSdkMessage(HSMessageFoctory factory) {
		this.factory = factory;
		messageId = nextId();
	}

	public HsProtoHeader getHeader() {
		return header;
	}

	public void setHeader(HsProtoHeader header) {
		this.header = header;
	}

	/**
	 * @return the body
	 */
	public byte[] getBody() {
		return body;
	}

	/**
	 * @param body
	 *            the body to set
	 */
	public void setBody(byte[] body) {
		this.body = body;
		// The header must be set before the body for this parse to happen here; otherwise
		// getCommMessage parses later and sequence is not set.
		if (this.header != null && this.body != null && this.header.getMessageType() == TYPE_MESSAGE) {
			commMessage = new HsCommMessage(this.body, this.factory);
			commMessage.sequence = messageId;
		}
	}

	public void setCommMessage(HsCommMessage msg) {
		this.commMessage = msg;
		if (commMessage != null) {
			String key = commMessage.getHeader().getStringKey();
			if(key == null)
				key = "";
			// E.g. id 7 with key abc gives 7#abc, and a null key gives 7#.
			String newKey = messageId + "#" + key;
			commMessage.getHeader().setStringKey(newKey);
		}
		this.body = this.commMessage.toBytes();
	}

	public HsCommMessage getCommMessage() {
		if (commMessage == null && header != null && body != null
				&& header.getMessageType() == TYPE_MESSAGE) {
			commMessage = new HsCommMessage(this.body, this.factory);
		}
		return commMessage;
	}

	public boolean isSessionType() {
		return header != null
				&& this.header.getMessageType() == TYPE_SESSION;
	}

	public boolean isMessageType() {
		return header != null
				&& this.header.getMessageType() == TYPE_MESSAGE;
	}

	public byte[] toBytes() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			header.setBodyLength(body.length);
			bos.write(header.toBytes());
			bos.write(body);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bos.toByteArray();
	}
	
	public long getMessageId() {
		if (commMessage != null) {
			String key = commMessage.getHeader().getStringKey();
			if (key != null && key.contains("#")) {
				// Takes the text before the first #, so a key of 7#abc yields 7 even when the
				// constructor assigned a different id.
				messageId = Long.parseLong(key.split("#")[0]);
			}
		}
		return messageId;
	}
	
	protected static long nextId() {
		if (sequenceCounter == Long.MAX_VALUE) {
			sequenceCounter = 0; 
		}
		
		sequenceCounter ++;
		return sequenceCounter;
	}
}
