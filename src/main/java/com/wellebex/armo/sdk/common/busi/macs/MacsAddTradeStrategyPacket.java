/*
 * Builds the add-trade-strategy request and reads the fields its reply carries back. Setters and
 * getters are paired over the same column names (code_type, rate, stock_code, target_price,
 * trade_type), so a getter on an outgoing packet returns what its setter wrote. create_price,
 * error_info and error_no can only be read. When no dataset exists, string getters fall back to an
 * empty string and numeric ones to 0, and setters do nothing.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsAddTradeStrategyPacket extends MacsCommBiz {
    public static final int functionId = MacsCommonConstants.addTradeStrategyFunctionId;

    public MacsAddTradeStrategyPacket(byte[] mdata)
    {
        super(mdata);
        setFunctionId(functionId);
    }
    
    public MacsAddTradeStrategyPacket() {
        super(functionId);
    }
    
    public String getCodeType() {
    	if(dataset != null)
    		return dataset.getString("code_type");
    	else
    		return "";
    }
    
    public void setCodeType(String codeType) {
    	if(dataset != null) {
			dataset.addColumn("code_type");
			// Adding the column before writing, and appending a row only when none exists, lets
			// each setter run first or later while all values land in the one request row.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("code_type", codeType);
		}
    }
    
    public String getRate() {
    	if(dataset != null)
    		return dataset.getString("rate");
    	else
    		return "";
    }
    
    public void setRate(String rate) {
    	if(dataset != null) {
			dataset.addColumn("rate");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("rate", rate);
		}
    }
    
    public String getStockCode() {
    	if(dataset != null)
    		return dataset.getString("stock_code");
    	else
    		return "";
    }
    
    public void setStockCode(String stockCode) {
    	if(dataset != null) {
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
    }
    
    public String getTargetPrice() {
    	if(dataset != null)
    		return dataset.getString("target_price");
    	else
    		return "";
    }
    
    public void setTargetPrice(String targetPrice) {
    	if(dataset != null) {
			dataset.addColumn("target_price");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("target_price", targetPrice);
		}
    }
    
    public long getTradeType() {
    	if(dataset != null)
    		return dataset.getLong("trade_type");
    	else
    		return 0;
    }
    
    /**
     * trade_type is stored with updateLong, so getTradeType reads it back with getLong rather than
     * as text like the other fields.
     */
    public void setTradeType(long tradeType) {
    	if(dataset != null) {
			dataset.addColumn("trade_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateLong("trade_type", tradeType);
		}
    }
    
    public String getCreatePrice() {
    	if(dataset != null)
    		return dataset.getString("create_price");
    	else
    		return "";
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
