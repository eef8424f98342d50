/*
 * Builds the branch query (id 0xca) from a company id and a type string, and reads branch_id and
 * name from the reply. The type field has both a setter and a getter over the same column.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsBranchPacket extends MacsCommBiz {
    public static final int functionId = MacsCommonConstants.branchFunctionId;

    public MacsBranchPacket(byte[] mdata)
    {
        super(mdata);
        setFunctionId(functionId);
    }
    
    public MacsBranchPacket() {
        super(functionId);
    }
    
    public void setCompanyId(long companyId) {
    	// Writes company_id as a long. Like every setter here, it adds the column, appends a row
    	// only when the dataset is empty, and does nothing when there is no dataset.
    	if(dataset != null) {
			dataset.addColumn("company_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateLong("company_id", companyId);
		}
    }
    
    public String getType() {
    	if(dataset != null)
    		return dataset.getString("type");
    	else
    		return "";
    }
    
    public void setType(String type) {
    	if(dataset != null) {
			dataset.addColumn("type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("type", type);
		}
    }
    
    public String getBranchId() {
    	if(dataset != null)
    		return dataset.getString("branch_id");
    	else
    		return "";
    }
    
    public String getName() {
    	if(dataset != null)
    		return dataset.getString("name");
    	else
    		return "";
    }

}
