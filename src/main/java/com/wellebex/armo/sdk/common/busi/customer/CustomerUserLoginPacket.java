package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 普通用户登陆包裹请求 
 * @功能号 20056
 *
 * @列名	输入/输出	类型		空或非空		取值范围	描述
 * @vc_machinecode(机器号)		W		C255	long<=255
 * @vc_passwords(登录密码)		W		C127	char<=127
 * @vc_user_no(操作员号)		W		C9	非空
 * @l_depart_no(操作员营业部号)	W		L	0
 *returndata
 * @vc_user_name(操作员姓名)	O		C17	
 * @vc_rank_no(权限组号)		O		C9	
 * @vc_depart_name(营业部名称)	O		C17	
 * @vc_client_rights(用户权限串)	O		C1024	
 * @l_depart_no(所属部门)		O		L	
 * @l_hq_depart(所属部门)		O		L	 
 * @vc_getrankconfig（权限组信息） C128
 * @l_pass(理财账号标识)		OX		L	0登录理财包0或1
 * @l_vip_appliction(vip委托权限)	O		L	1 开放 0 关闭
 * @l_zb_appliction(分笔委托)		O		L	1 开放 0 关闭
 * @l_open_star(是否开通理财)		O		L	1 开通 0 未开通
 * @l_date_zx(单笔委托延时)		O		L	0 暂无延时 大于0 返回延时时间
 * @vc_remind_info(操作员提示信息)	O		C129	
 * @error_no(错误代码)		O		C17	
 * @error_info(错误消息)		O		C65	
 */

public class CustomerUserLoginPacket extends CustomerCommPacket
{
	/**
	 * Function number 20056, stamped by both constructors.
	 */
	public static final int functionId7 = 20056;
	
	public CustomerUserLoginPacket(byte[] buff) {
		super(buff);
		setFunctionId(functionId7);
	}

	public CustomerUserLoginPacket() {
		super(functionId7);
	}

	/**
	 * All setters write into one shared row, created by whichever setter runs first.
	 */
	public void setMachineCode(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_machinecode");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_machinecode",value);
		}
	}
	
	public void setPasswords(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_passwords");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_passwords",value);
		}
	}
	public void setUserNo(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_user_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_user_no",value);
		}
	}
	/**
	 * Reads the department number as a string although the column is type L; the same column name
	 * is used for input and output.
	 */
	public String getDepartNo() {
		if(dataset != null) {
			return dataset.getString("l_depart_no");
		}
		return "";
	}
	/**
	 * Department number is written as a string into an L-typed column.
	 */
	public void setDepartNo(String value) {
		if(dataset != null) {
			dataset.addColumn("l_depart_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("l_depart_no",value);
		}
	}
	@Override
	public String getErrorInfo() {
		if(dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}
	
	/**
	 * Error number is read as a string in this packet, matching the C17 type documented above.
	 */
	public String getErrorNo4() {
		if(dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}
	/**
	 * A value of 0 means no delay; a positive value is the delay time.
	 */
	public String getDateZx() {
		if(dataset != null) {
			return dataset.getString("l_date_zx");
		}
		return "";
	}
	/**
	 * Reads column l_falg exactly as spelled; renaming it would read a different column.
	 */
	public String getFalg() {
		if(dataset != null) {
			return dataset.getString("l_falg");
		}
		return "";
	}
	public String getHqDepart() {
		if(dataset != null) {
			return dataset.getString("l_hq_depart");
		}
		return "";
	}
	/**
	 * 1 means opened, 0 means not opened.
	 */
	public String getOpenStar() {
		if(dataset != null) {
			return dataset.getString("l_open_star");
		}
		return "";
	}
	public String getPass() {
		if(dataset != null) {
			return dataset.getString("l_pass");
		}
		return "";
	}
	public String getVipAppliction() {
		if(dataset != null) {
			return dataset.getString("l_vip_appliction");
		}
		return "";
	}
	public String getZbAppliction() {
		if(dataset != null) {
			return dataset.getString("l_zb_appliction");
		}
		return "";
	}
	/**
	 * Reads vc_applicate_rank, which the header table does not list.
	 */
	public String getApplicateRank() {
		if(dataset != null) {
			return dataset.getString("vc_applicate_rank");
		}
		return "";
	}
	public String getClientRights() {
		if(dataset != null) {
			return dataset.getString("vc_client_rights");
		}
		return "";
	}
	public String getDepartName() {
		if(dataset != null) {
			return dataset.getString("vc_depart_name");
		}
		return "";
	}
	/**
	 * Reads vc_getrankconfig, the column name given in the header.
	 */
	public String getRankConfig() {
		if(dataset != null) {
			return dataset.getString("vc_getrankconfig");
		}
		return "";
	}
	public String getRankNo() {
		if(dataset != null) {
			return dataset.getString("vc_rank_no");
		}
		return "";
	}
	public String getRemindInfo() {
		if(dataset != null) {
			return dataset.getString("vc_remind_info");
		}
		return "";
	}
	public String getUserName() {
		if(dataset != null) {
			return dataset.getString("vc_user_name");
		}
		return "";
	}


}
