/*
 * Builds the delete-custom-block request (id 0xde), which identifies the block by l_serial_no, and
 * reads error_no and error_info from the reply. The serial number is written as a string here,
 * whereas MacsDelCustomBlockStockPacket writes the same column name as a long.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsDelCustomBlockPacket extends MacsCommBiz {
    public static final int functionId = MacsCommonConstants.delCustomBlockFunctionId;

    public MacsDelCustomBlockPacket(byte[] mdata)
    {
        super(mdata);
        setFunctionId(functionId);
    }
    
    public MacsDelCustomBlockPacket() {
        super(functionId);
    }
    
    public void setSerialNo(String serialNo) {
    	if(dataset != null) {
			dataset.addColumn("l_serial_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("l_serial_no", serialNo);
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
