/*
 * Builds the fund company query (id 0x28a) from a request size and a position string, and reads
 * company_name, fund_company and fund_count from the reply, all as strings. Its column names carry
 * prefixes, l_request_num and vc_position_str, where MacsEContractFundCodeQuery uses request_num
 * and position_str. l_request_num is still written as a string.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsFundCompnayQuery extends MacsCommBiz {
    public static final int functionId = MacsCommonConstants.fundCompanyQueryFunctionId;

    public MacsFundCompnayQuery(byte[] mdata)
    {
        super(mdata);
        setFunctionId(functionId);
    }
    
    public MacsFundCompnayQuery() {
        super(functionId);
    }
    
    public void setRequestNum(String requestNum) {
    	if(dataset != null) {
			dataset.addColumn("l_request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("l_request_num", requestNum);
		}
    }
    
    public void setPositionStr(String positionStr) {
    	if(dataset != null) {
			dataset.addColumn("vc_position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_position_str", positionStr);
		}
    }
    
    public String getCompanyName() {
    	if(dataset != null)
    		return dataset.getString("company_name");
    	else
    		return "";
    }
    
    public String getFundCompany() {
    	if(dataset != null)
    		return dataset.getString("fund_company");
    	else
    		return "";
    }
    
    public String getFundCount() {
    	if(dataset != null)
    		return dataset.getString("fund_count");
    	else
    		return "";
    }

}
