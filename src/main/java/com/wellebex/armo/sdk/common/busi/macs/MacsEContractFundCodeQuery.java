/*
 * Builds a fund code query under the literal id 653, sending position_str and request_num as
 * strings, and reads company_name, fund_code, fund_company and fund_name from the reply. The id
 * 653 follows fundCompanyQueryFunctionId 0x28a = 650 and functionId651/652 in MacsCommonConstants
 * but has no entry there. The setters write one shared row created on first use.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsEContractFundCodeQuery extends MacsCommBiz {
    public static final int functionId = 653;

    public MacsEContractFundCodeQuery(byte[] mdata)
    {
        super(mdata);
        setFunctionId(functionId);
    }
    
    public MacsEContractFundCodeQuery() {
        super(functionId);
    }
    
    public void setPositionStr(String positionStr) {
    	if(dataset != null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
    }
    
    public void setRequestNum(String requestNum) {
    	if(dataset != null) {
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
    }
    
    public String getCompanyName() {
    	if(dataset != null)
    		return dataset.getString("company_name");
    	else
    		return "";
    }
    
    public String getFundCode() {
    	if(dataset != null)
    		return dataset.getString("fund_code");
    	else
    		return "";
    }
    
    public String getFundCompany() {
    	if(dataset != null)
    		return dataset.getString("fund_company");
    	else
    		return "";
    }
    
    public String getFundName() {
    	if(dataset != null)
    		return dataset.getString("fund_name");
    	else
    		return "";
    }

}
