/*
 * Builds the add-custom-block request and reads its reply. The no-argument constructor starts an
 * outgoing packet with the add-custom-block id, the setters fill in the block name and customer
 * number, and the getters read the reply's error fields. The setters do nothing when no dataset
 * exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsAddCustomBlockPacket extends MacsCommBiz {
    public static final int functionId = MacsCommonConstants.addCustomBlockFunctionId;

    public MacsAddCustomBlockPacket(byte[] mdata)
    {
        super(mdata);
        setFunctionId(functionId);
    }
    
    public MacsAddCustomBlockPacket() {
        super(functionId);
    }
    
    public void setBlockName(String blockName) {
    	if(dataset != null) {
			dataset.addColumn("vc_block_name");
			// Whichever setter runs first appends the single request row; later setters see a
			// nonzero row count and write into that same row.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_block_name", blockName);
		}
    }
    
    public void setCustomerNo(String customerNo) {
    	if(dataset != null) {
			dataset.addColumn("vc_customer_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_customer_no", customerNo);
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
