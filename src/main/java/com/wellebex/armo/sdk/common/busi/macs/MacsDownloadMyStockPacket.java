/*
 * Builds the request that downloads a customer's stock list (id 0xe3) and reads the reply. The
 * request carries vc_customer_type and vc_customer_no. The reply carries a long l_total_count and
 * the string columns vc_code, vc_code_sort and vc_exchange_type, plus error_no and error_info.
 * vc_customer_no has both a setter and a getter on the same column, so a value set on a request
 * can be read back.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsDownloadMyStockPacket extends MacsCommBiz {
    public static final int functionId = MacsCommonConstants.downloadMyStockFunctionId;

    public MacsDownloadMyStockPacket(byte[] mdata)
    {
        super(mdata);
        setFunctionId(functionId);
    }
    
    public MacsDownloadMyStockPacket() {
        super(functionId);
    }
    
    public void setCustomerType(String customerType) {
    	if(dataset != null) {
			dataset.addColumn("vc_customer_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_customer_type", customerType);
		}
    }
    
    public String getCustomerNo() {
    	if(dataset != null)
    		return dataset.getString("vc_customer_no");
    	else
    		return "";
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
    
    /**
     * Returns 0 both when no dataset exists and when the reply holds a zero count, so a caller
     * cannot tell the two cases apart from the result alone.
     */
    public long getTotalCount() {
    	if(dataset != null)
    		return dataset.getLong("l_total_count");
    	else
    		return 0;
    }
    
    public String getCode() {
    	if(dataset != null)
    		return dataset.getString("vc_code");
    	else
    		return "";
    }
    
    public String getCodeSort() {
    	if(dataset != null)
    		return dataset.getString("vc_code_sort");
    	else
    		return "";
    }
    
    public String getExchangeType() {
    	if(dataset != null)
    		return dataset.getString("vc_exchange_type");
    	else
    		return "";
    }

}
