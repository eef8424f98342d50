/*
 * Builds a function 201 password-change request. The password type, old password, new password and
 * its confirmation each go into the dataset with one addStringColumn call, which is skipped when
 * the dataset is null. The no-argument constructor passes 103 and 201 to the parent, like
 * LoginPacket does.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 修改用户密码
 */
@Deprecated
public class ModifyPacket extends TradePacket
{
	static public final int FUNCTION_ID  = 201;

	public ModifyPacket()
	{
		super(103,201);
	}

	public ModifyPacket(int a_iSystemNo, int sFunctionNo )
	{
		super(a_iSystemNo, sFunctionNo);
	}

	public ModifyPacket(byte[] a_sRequestData )
	{
		super( a_sRequestData );
		setFunctionId(201);
	}

	public void setPasswordType(String a_sPasswordType)
	{
		if(dataset != null) 
		{
			dataset.addStringColumn("password_type", a_sPasswordType);
		}
	}
	public void setOldPassword(String a_sOldPassword)
	{
		if(dataset != null) 
		{
			dataset.addStringColumn("old_password", a_sOldPassword);
		}
	}
	public void setNewPassword(String a_sNewPassword)
	{
		if(dataset != null) 
		{
			dataset.addStringColumn("new_password", a_sNewPassword);
		}
	}
	public void setNewPasswordCheck(String a_sNewPasswordCheck)
	{
		if(dataset != null) 
		{
			// The confirmation is sent as its own column; it is never compared with new_password
			// here.
			dataset.addStringColumn("new_password_check", a_sNewPasswordCheck);
		}
	}
}
