/*
 * Builds the delete-trade-strategy request (id 0xd5) from code_type and stock_code, the same
 * column names that MacsAddTradeStrategyPacket sets, and reads error_no and error_info from the
 * reply. Both setters share one row: the first call appends it and the second finds a row count of
 * 1.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsDelTradeStrategyPacket extends MacsCommBiz {
    public static final int functionId = MacsCommonConstants.delTradeStrategyFunctionId;

    public MacsDelTradeStrategyPacket(byte[] mdata)
    {
        super(mdata);
        setFunctionId(functionId);
    }
    
    public MacsDelTradeStrategyPacket() {
        super(functionId);
    }
    
    public void setCodeType(String codeType) {
    	if(dataset != null) {
			dataset.addColumn("code_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("code_type", codeType);
		}
    }
    
    public void setStockCode(String stockCode) {
    	if(dataset != null) {
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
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
