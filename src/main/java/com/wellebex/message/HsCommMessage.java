/*
 * A message made of a header record and a body record, both shaped by templates from the factory.
 * Building from bytes parses the header first, then uses its request id, session id and flag to
 * find the body template. Building an empty message gives the header the factory's default
 * template. toBytes looks the body template up again from the current ids, so ids set after
 * construction decide the body layout.
 */
package com.wellebex.message;

import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.template.HsRecordTemplate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class HsCommMessage {
	public static final int FIELD_RETURN_CODE = 20016;
	public static final int FIELD_MESSAGE_TEXT = 20017;

	HsCommHeaderRecord header;
	HsCommRecord body;
	HSMessageFoctory factory;
	byte[] rawBytes;
	public long sequence;
	public byte[] getRawBytes() {
		return rawBytes;
	}

	/**
	 * 由字节数组解析消息
	 * @param buff
	 * @param factory
	 */
	public HsCommMessage(byte[] buff, HSMessageFoctory factory){
		// Runs the empty constructor first, so body already holds an empty record and keeps it if
		// no body is parsed.
		this(factory);
		rawBytes = buff;
		header.parse(buff);
		
		HsRecordTemplate model = factory.getRecord(header.getRequestId(), header.getSessionId(), header.getFlag());
		// The body is parsed only when bytes remain after the header and a template exists for
		// these ids.
		if(buff.length>header.totalLength && model!=null)
			body = new HsCommRecord(buff, header.totalLength, model);
	}
	
	/**
	 * 按默认模板创建空消息
	 */
	public HsCommMessage(HSMessageFoctory factory){
		this.factory = factory;
		HsRecordTemplate model = factory.getDefaultRecord();
		header = new HsCommHeaderRecord();
		header.setTemplate(model);
		getBody();
	}
	
	public byte[] toBytes(){
		HsRecordTemplate model = factory.getRecord(getRequestId(), getSessionId(), getFlag());
		body.setTemplate(model);
		byte[] headerData = header.serialize();
		byte[] bodyData = body.serialize();
		ByteArrayOutputStream outs = new ByteArrayOutputStream();
		try {
			outs.write(headerData);
			outs.write(bodyData);
			return outs.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only if writing to the byte stream throws.
		return null;
	}
	
	public int getRequestId(){
		return header.getRequestId();
	}
	
	public void setRequestId(int id){
		header.setRequestId(id);
	}
	
	public int getSessionId(){
		return header.getSessionId();
	}
	
	public void setSessionId(int id){
		header.setSessionId(id);
	}
	
	public int getFlag(){
		return header.getFlag();
	}

	public void setFlag(int id){
		header.setFlag(id);
	}
	
	public HsCommRecord getBody(){
		if(body==null){
			body = new HsCommRecord();
		}
		return body;
	}
	
	public HsCommHeaderRecord getHeader(){
		if(header==null){
			header = new HsCommHeaderRecord();
		}
		return header;
	}
	
	public long  getReturnCode(){
		if(body==null)
			return Integer.MIN_VALUE;
		HsFieldItem item = body.getItem(FIELD_RETURN_CODE);
		if(HsNoneItem.NONE!= item)
			return item.getLongValue();
		return Integer.MIN_VALUE;
	}
	
	public String getMessageText() {
		if(body==null)
			return null;
		HsFieldItem item = body.getItem(FIELD_MESSAGE_TEXT);
		if(HsNoneItem.NONE!= item)
			return item.getString();
		return null;
	}
}
