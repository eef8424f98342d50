/*
 * Builds function 201 requests carrying one new password value. The setter adds the column,
 * creates the single row if none exists, and writes the value.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonModifyPwdPacket extends OtherTradeMarketPacket {

	public static final int functionId = 201;

	public CarbonModifyPwdPacket(byte[] data){
		super(data);
		setFunctionId(201);
	}

	public CarbonModifyPwdPacket(){
		super(201);
	}

	// 新密码
	public void setNewPassword(String newPassword)
	{
		// The setter does nothing when dataset is null, so the request then carries no
		// new_password column.
		if(dataset != null){
			dataset.addColumn("new_password");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("new_password", newPassword);
		}
	}



}
