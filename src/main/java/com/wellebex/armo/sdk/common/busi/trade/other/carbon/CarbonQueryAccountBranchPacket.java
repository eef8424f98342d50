/*
 * Builds function 104 requests from account content and input content, and reads the branch number
 * from the reply. Setters share one lazily created row and do nothing without a dataset. The
 * getter returns "" for a missing dataset, a null value or an empty value.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonQueryAccountBranchPacket extends OtherTradeMarketPacket {

	public static final int functionId = 104;

	public CarbonQueryAccountBranchPacket(byte[] data){
		super(data);
		setFunctionId(104);
	}

	public CarbonQueryAccountBranchPacket(){
		super(104);
	}

	// 账号内容
	public void setAccountContent(String accountContent)
	{
		if(dataset != null){
			dataset.addColumn("account_content");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("account_content", accountContent);
		}
	}

	// 输入内容
	public void setInputContent(String inputContent)
	{
		if(dataset != null){
			dataset.addColumn("input_content");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("input_content", inputContent);
		}
	}

	// 营业部代码
	public String getBranchNo() 
	{
		// A blank or absent branch_no is reported as "", the same result as when there is no
		// dataset at all.
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("branch_no");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("branch_no");
			}else {
				return "";
			}
		}
	}



}
