/*
 * Handles function 217. A paged request is built from code, count, page number, start index and
 * type. The reply gives stock code, key, name, pinyin, exchange type, stock type and total pages.
 * Every field lives in the inherited dataset, and access is skipped when it is null.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsStockExQuery extends MacsCommBiz {
	public static final int functionNo  = 217;
	 
	//由字节数据构造包
	public MacsStockExQuery(byte[] pIn) {
    	super(pIn);
		// Matches functionNo and the no-argument constructor's literal.
		setFunctionId(217);
	}

	//构造上行包
	public MacsStockExQuery() {
    	super(217);
	}

	
	/**
	 * The first setter on an empty dataset appends the row, and later ones reuse it.
	 */
	public void setCode(String code) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("code", code);
		}
	}
	
	public void setCount(long count) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("count");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateLong("count", count);
		}
	}
	
	/**
	 * page_no and start_index are written as longs here, while the function 666 packet writes the
	 * same column names with updateInt.
	 */
	public void setPageNo(long pageNo) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("page_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateLong("page_no", pageNo);
		}
	}
	
	public void setStartIndex(long startIndex) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("start_index");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateLong("start_index", startIndex);
		}
	}
	
	/**
	 * type is a long in this request, while the 201 packet sends its type as a string.
	 */
	public void setType(long type) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateLong("type", type);
		}
	}
	
	public String getExchangeType() {
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}
	
	public String getStockCode() {
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}
	
	public String getStockKey() {
		if (dataset != null)
			return dataset.getString("stock_key");
		return "";
	}
	
	public String getStockName() {
		if (dataset != null)
			return dataset.getString("stock_name");
		return "";
	}
	
	public String getStockPy() {
		if (dataset != null)
			return dataset.getString("stock_py");
		return "";
	}
	
	/**
	 * Numeric reply fields return 0 without a dataset.
	 */
	public long getStockType() {
		if (dataset != null)
			return dataset.getLong("stock_type");
		return 0;
	}
	
	/**
	 * total_page lets a caller know when the last page has been reached.
	 */
	public long getTotalPage() {
		if (dataset != null)
			return dataset.getLong("total_page");
		return 0;
	}
}
