/*
 * Looks up record templates by service, group and pack id from a map that subclasses fill in
 * loadTemplates, and creates messages bound to this factory. Service ids are used as map keys in
 * decimal string form.
 */
package com.wellebex.message;

import com.wellebex.message.template.HsBiz;
import com.wellebex.message.template.HsRecordTemplate;

import java.util.HashMap;

public abstract class HSMessageFoctory {

	protected HashMap<String, HsBiz> bizMap;
	public byte[] payload;
	abstract public void loadTemplates();
	/**
	 * 模板为空时先加载模板
	 */
	private void ensureLoaded(){
		// The map is reloaded whenever it is null or empty, so a loader that leaves it empty runs
		// again on every lookup.
		if(bizMap==null||bizMap.isEmpty()){
			loadTemplates();
		}
	}
	public HsRecordTemplate getDefaultRecord(){
		ensureLoaded();
		if(bizMap==null)
			return null;
		HsBiz biz = bizMap.get("0");
		return  biz.getTemplate(0, 0);
	}
	
 	public HsRecordTemplate getRecord(int serviceId, int groupId, int packId){
 		ensureLoaded();
 		if(bizMap==null)
 			return null;
		if(bizMap.get(String.valueOf(serviceId))==null)
			return null;
		HsBiz biz = bizMap.get(String.valueOf(serviceId));
		return biz.getTemplate(groupId, packId);
	}
	
	public HsCommMessage newMessage(int serviceId, int groupId, int packId){
		HsCommMessage msg = new HsCommMessage(this);
		msg.setRequestId(serviceId);
		msg.setSessionId(groupId);
		msg.setFlag(packId);
		return msg;
	}
}
