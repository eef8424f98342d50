/*
 * Builds the client install request (id 0x12d) from a numeric client type, a device token and a
 * mobile number, and reads error_no and error_info from the reply. Every setter writes into a
 * single row, creating it on the first call, and returns silently when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsClientInstallPacket extends MacsCommBiz {
    public static final int functionId = MacsCommonConstants.clientInstallFunctionId;

    public MacsClientInstallPacket(byte[] mdata)
    {
        super(mdata);
        setFunctionId(functionId);
    }
    
    public MacsClientInstallPacket() {
        super(functionId);
    }
    
    public void setClientType(long clientType) {
    	if(dataset != null) {
			// client_type is written with updateLong while the other two fields are strings, so
			// the type must be passed as a number.
			dataset.addColumn("client_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateLong("client_type", clientType);
		}
    }
    
    public void setDeviceToken(String deviceToken) {
    	if(dataset != null) {
			dataset.addColumn("vc_devicetoken");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_devicetoken", deviceToken);
		}
    }
    
    public void setMobileTel(String mobileTel) {
    	if(dataset != null) {
			dataset.addColumn("vc_mobile_tel");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_mobile_tel", mobileTel);
		}
    }
    
    @Override
    public String getErrorInfo() {
    	if(dataset != null)
    		return dataset.getString("error_info");
    	else
    		return "";
    }
    
    public long getErrorNo() {
    	if(dataset != null)
    		return dataset.getLong("error_no");
    	else
    		return 0;
    }

}
