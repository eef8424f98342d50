/*
 * Builds and reads the packet for function 666. The no-argument constructor starts an outgoing
 * request, and the byte-array constructor wraps received bytes and tags them with the same id.
 * Setters write request fields into the inherited dataset, and the getter reads a reply field from
 * it. Every member does nothing, or returns an empty string, while dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsOptionCodeQuery extends MacsCommBiz {
	public static final int functionNo  = 666;
	 
	//由字节数据构造包
	public MacsOptionCodeQuery(byte[] pIn) {
    	super(pIn);
		// The literal repeats functionNo and the other constructor's argument, so all three must
		// change together.
		setFunctionId(666);
	}

	//构造上行包
	public MacsOptionCodeQuery() {
    	super(666);
	}

	
	/**
	 * A setter adds its column and appends a row only when the count is 0. On a fresh dataset, the
	 * first setter called adds the single row, and later setters see a count of 1 and only write
	 * their value.
	 */
	public void setMarketType(String marketType) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("marketType");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("marketType", marketType);
		}
	}
	
	public void setKind(String kind) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("kind");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("kind", kind);
		}
	}
	
	/**
	 * page_no is written here with updateInt from an int.
	 */
	public void setPageNo(int pageNo) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("page_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateInt("page_no", pageNo);
		}
	}
	
	public void setStartIndex(int startIndex) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("start_index");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateInt("start_index", startIndex);
		}
	}
	
	public String getFuturesOptionKind() {
		if (dataset != null)
			return dataset.getString("FuturesOptionKind");
		return "";
	}
}
