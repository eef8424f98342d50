/*
 * Builds a password-change request under function id 201 and reads the error fields of the reply.
 * Each setter adds its column, appends a first row only when the dataset has none, and stores the
 * given string. Several of these setters override inherited ones. The two getters return
 * error_info and error_no as strings, or an empty string when no dataset is present.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 *
 * 期权修改密码
 */
public class OptionChangeUserPwdPacket extends OptionTradePacket {
	/**
	 * Passed to the superclass for new requests, and set again after a received buffer has been
	 * parsed.
	 */
	public static final int FUNCTION_ID = 201;

	public OptionChangeUserPwdPacket(byte b_buf[]) {
		super(b_buf);
		this.setFunctionId(FUNCTION_ID);
	}

	public OptionChangeUserPwdPacket() {
		super(FUNCTION_ID);
	}
	/**
	 * The overriding setters write straight into this packet's dataset with the same steps as the
	 * new ones; with a null dataset they silently do nothing.
	 */
	@Override
	public void setBranchNo(String branch_no ) {
		if(this.dataset != null) {
			this.dataset.addColumn("branch_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("branch_no", branch_no);
		}
	}
	@Override
	public void setFundAccount(String fund_account ) {
		if(this.dataset != null) {
			this.dataset.addColumn("fund_account");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("fund_account", fund_account);
		}
	}
	@Override
	public void setMacAddr(String mac_addr ) {
		if(this.dataset != null) {
			this.dataset.addColumn("mac_addr");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mac_addr", mac_addr);
		}
	}
	/**
	 * new_password and new_password_check are stored as separate columns, and nothing in this
	 * class compares them.
	 */
	public void setNewPassword(String new_password ) {
		if(this.dataset != null) {
			this.dataset.addColumn("new_password");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("new_password", new_password);
		}
	}
	public void setNewPasswordCheck(String new_password_check ) {
		if(this.dataset != null) {
			this.dataset.addColumn("new_password_check");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("new_password_check", new_password_check);
		}
	}
	public void setOldPassword(String old_password ) {
		if(this.dataset != null) {
			this.dataset.addColumn("old_password");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("old_password", old_password);
		}
	}
	public void setPasswordType(String password_type ) {
		if(this.dataset != null) {
			this.dataset.addColumn("password_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("password_type", password_type);
		}
	}
	@Override
	public void setOpEntrustWay(String op_entrust_way ) {
		if(this.dataset != null) {
			this.dataset.addColumn("op_entrust_way");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}
	@Override
	public void setOpStation(String op_station ) {
		if(this.dataset != null) {
			this.dataset.addColumn("op_station");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_station", op_station);
		}
	}
	@Override
	public void setPassword(String password ) {
		if(this.dataset != null) {
			this.dataset.addColumn("password");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("password", password);
		}
	}
/*
	返回错误信息 error_info
*/
	@Override
	public String getErrorInfo() {
		// An empty result can mean either that there is no dataset or that the error_info column
		// is empty.
		if(this.dataset != null)
			return this.dataset.getString("error_info");
		else
			return "";
	}
/*
	返回错误代码  error_no
*/
	public String getErrorNo78() {
		// Reads the error_no column under this method name; like error_info it comes back as a
		// string, not a parsed number.
		if(this.dataset != null)
			return this.dataset.getString("error_no");
		else
			return "";
	}


}
