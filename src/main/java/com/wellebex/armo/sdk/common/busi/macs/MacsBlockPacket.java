/*
 * Queries blocks under the literal function id 230 rather than a MacsCommonConstants entry. A
 * caller sets block_name on the request row, and the reply's block_name, block_code and
 * block_node_type are read back, with an empty string or 0 when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsBlockPacket extends MacsCommBiz {
    public static final int functionId = 230;

    public MacsBlockPacket(byte[] mdata)
    {
        super(mdata);
        setFunctionId(functionId);
    }
    
    public MacsBlockPacket() {
        super(functionId);
    }
    
    public String getBlockName() {
    	if(dataset != null)
    		return dataset.getString("block_name");
    	else
    		return "";
    }
    
    public void setBlockName(String aBlockName) {
    	if(dataset != null) {
			dataset.addColumn("block_name");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("block_name", aBlockName);
		}
    }
    
    public String getBlockCode() {
    	if(dataset != null)
    		return dataset.getString("block_code");
    	else
    		return "";
    }
    
    public long getBlockNodeType() {
    	if(dataset != null)
    		return dataset.getLong("block_node_type");
    	else
    		return 0;
    }

}
