/*
 * Gives subclasses system id 104, set after super(mdata) for received bytes or passed along with
 * the function id for new requests.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class MacsCommBiz extends TablePacket{
    
	public MacsCommBiz(byte[] mdata) {
		super(mdata);
        setSystemId(104);
	}
	public MacsCommBiz(int afunctionId){
    	super(104,afunctionId);
    }
 
}
