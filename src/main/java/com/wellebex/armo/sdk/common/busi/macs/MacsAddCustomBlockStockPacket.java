/*
 * Builds the request that adds a stock to a custom block and reads the reply's error code and
 * text. A caller creates it with the no-argument constructor, which tags it with system 104
 * through MacsCommBiz and with the add-custom-block-stock id. The caller then calls the four
 * setters in any order. The byte-array constructor is for a received reply and stamps the same
 * function id again.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsAddCustomBlockStockPacket extends MacsCommBiz {
    public static final int functionId = MacsCommonConstants.addCustomBlockStockFunctionId;

    public MacsAddCustomBlockStockPacket(byte[] mdata)
    {
        super(mdata);
        setFunctionId(functionId);
    }
    
    public MacsAddCustomBlockStockPacket() {
        super(functionId);
    }
    
    public void setBk(String bk) {
    	if(dataset != null) {
			dataset.addColumn("vc_bk");
			// Only an empty dataset gets a new row, so all four setters write to one shared row
			// whatever order they are called in.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_bk", bk);
		}
    }
    
    public void setCode(String code) {
    	if(dataset != null) {
			dataset.addColumn("vc_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_code", code);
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
    
    public void setExchangeType(String exchangeType) {
    	if(dataset != null) {
			dataset.addColumn("vc_exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vc_exchange_type", exchangeType);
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
