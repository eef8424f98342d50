/*
 * Header record that exposes fields 1, 5, 3 and 7 of the underlying record as request id, session
 * id, flag and string key. Each int getter reads its field and caches the value, and falls back to
 * the cached value when the field is absent. Each int setter writes into the existing field or,
 * when the field is the NONE marker, creates a 32-bit int field for it.
 */
package com.wellebex.message;

import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsInt32Item;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.template.HsRecordTemplate;

public class HsCommHeaderRecord extends HsCommRecord{
	final static int FIELD_REQUEST_ID=1;
	final static int FIELD_SESSION_ID=5;
	final static int FIELD_FLAG=3;
	final static int FIELD_EXTRA_ID=8;
	final static int FIELD_STRING_KEY = 7;
	
	private int requestIdValue;
	private int sessionIdValue;
	private int flagValue;


	public HsCommHeaderRecord(){
		super();
	}
	
	public HsCommHeaderRecord(byte[] buffer, HsRecordTemplate model){
		// Parses the header from the start of the buffer.
		super(buffer, 0, model);
	}
		
	public String getStringKey(){
		HsFieldItem item = getItem(FIELD_STRING_KEY);
		if(item == null || HsNoneItem.NONE == item)
			return null;
		return item.getString();
	}
	
	public void setStringKey(String  key){
		if(key == null || key.isEmpty())
			return;
		// A null or empty key leaves the field unchanged, and the key is encoded with the platform
		// default charset.
		setBytes(FIELD_STRING_KEY, key.getBytes());
	}
	
	public int getRequestId(){
		HsFieldItem item = getItem(FIELD_REQUEST_ID);
		if(item==null || HsNoneItem.NONE== item){
			return this.requestIdValue;
		}
		this.requestIdValue = item.getIntValue();
		return requestIdValue;
	}
	
	public void setRequestId(int id){
		HsFieldItem item = getItem(FIELD_REQUEST_ID);
		// Unlike setFlag, this setter does not update the cached value, so getRequestId reflects
		// the new id only through the field itself.
		if(HsNoneItem.NONE== item){
			item = new HsInt32Item();
			item.setIntValue(id);
			putItem(FIELD_REQUEST_ID, item);
		}
		item.setIntValue(id);
	}
	
	public int getSessionId(){
		HsFieldItem item = getItem(FIELD_SESSION_ID);
		if(item==null || HsNoneItem.NONE== item){
			return sessionIdValue;
		}

		sessionIdValue = item.getIntValue();
		return sessionIdValue;
	}
	
	public void setSessionId(int id){
		HsFieldItem item = getItem(FIELD_SESSION_ID);
		if(HsNoneItem.NONE== item){
			item = new HsInt32Item();
			item.setIntValue(id);
			putItem(FIELD_SESSION_ID, item);
		}else{
			item.setIntValue(id);
		}
	}
	
	public int getFlag(){
		
		HsFieldItem item = getItem(FIELD_FLAG);
		if(item==null || HsNoneItem.NONE== item){
			return flagValue;
		}
		this.flagValue = item.getIntValue();
		return flagValue;
	}
	
	public void setFlag(int id){
		this.flagValue = id;
		HsFieldItem item = getItem(FIELD_FLAG);
		if(HsNoneItem.NONE== item){
			item = new HsInt32Item();
			item.setIntValue(id);
			putItem(FIELD_FLAG, item);
		}else{
			item.setIntValue(id);
		}
	}
}
