/*
 * Builds the delete-custom-block-stock request (id 0xe1), whose only input is a long l_serial_no
 * written into a row created on first use. It reads the reply's error_no and error_info, falling
 * back to 0 and an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsDelCustomBlockStockPacket extends MacsCommBiz {
    public static final int functionId = MacsCommonConstants.delCustomBlockStockFunctionId;

    public MacsDelCustomBlockStockPacket(byte[] mdata)
    {
        super(mdata);
        setFunctionId(functionId);
    }
    
    public MacsDelCustomBlockStockPacket() {
        super(functionId);
    }
    
    public void setSerialNo(long serialNo) {
    	if(dataset != null) {
			dataset.addColumn("l_serial_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateLong("l_serial_no", serialNo);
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
