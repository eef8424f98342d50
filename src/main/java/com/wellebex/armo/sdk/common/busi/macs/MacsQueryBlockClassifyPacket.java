/*
 * Wraps function 205, whose only field, block_name, is both written by the setter and read by the
 * getter. Both do nothing, or return an empty string, when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsQueryBlockClassifyPacket extends MacsCommBiz {
	public static final int functionNo  = 205;
	 
	//由字节数据构造包
	public MacsQueryBlockClassifyPacket(byte[] pIn) {
    	super(pIn);
		setFunctionId(205);
	}

	//构造上行包
	public MacsQueryBlockClassifyPacket() {
    	super(205);
	}

	
	public String getBlockName() {
		if (dataset != null)
			return dataset.getString("block_name");
		return "";
	}
	
	/**
	 * If the dataset has no rows, one is appended before the value is written.
	 */
	public void setBlockName(String blockName) {
		if(this.dataset != null)
		{
			this.dataset.addColumn("block_name");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("block_name", blockName);
		}
	}
}
