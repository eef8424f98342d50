/*
 * Builds the code query request (id 0xc8) and reads the matched securities from its reply. The
 * request carries code and the paging values count, page_no and start_index, which are written as
 * ints, plus type, which is written as a long. The reply is read as stock_code, stock_key,
 * stock_name, stock_py and a numeric stock_type. Getters return an empty string or 0 when no
 * dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsCodeQuery extends MacsCommBiz {
    public static final int functionId = MacsCommonConstants.codeQueryFunctionId;

    public MacsCodeQuery(byte[] mdata)
    {
        super(mdata);
        setFunctionId(functionId);
    }
    
    public MacsCodeQuery() {
        super(functionId);
    }
    
    public void setCode(String code) {
    	if(dataset != null) {
			dataset.addColumn("code");
			// Because of the row count check, a query built by calling setCode, setCount,
			// setPageNo, setStartIndex and setType in turn holds one row: setCode appends it, and
			// the other four find a count of 1 and reuse it.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("code", code);
		}
    }
    
    public void setCount(int count) {
    	if(dataset != null) {
			dataset.addColumn("count");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateInt("count", count);
		}
    }
    
    public void setPageNo(int pageNo) {
    	if(dataset != null) {
			dataset.addColumn("page_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateInt("page_no", pageNo);
		}
    }
    
    public void setStartIndex(int startIndex) {
    	if(dataset != null) {
			dataset.addColumn("start_index");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateInt("start_index", startIndex);
		}
    }
    
    public void setType(long type) {
    	if(dataset != null) {
			dataset.addColumn("type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateLong("type", type);
		}
    }
    
    public String getStockCode() {
    	if(dataset != null)
    		return dataset.getString("stock_code");
    	else
    		return "";
    }
    
    public String getStockKey() {
    	if(dataset != null)
    		return dataset.getString("stock_key");
    	else
    		return "";
    }
    
    public String getStockName() {
    	if(dataset != null)
    		return dataset.getString("stock_name");
    	else
    		return "";
    }
    
    public String getStockPy() {
    	if(dataset != null)
    		return dataset.getString("stock_py");
    	else
    		return "";
    }
    
    public long getStockType() {
    	if(dataset != null)
    		return dataset.getLong("stock_type");
    	else
    		return 0;
    }

}
