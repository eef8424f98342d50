/*
 * Builds the request for function 20044, which lists departments or operators, and reads the
 * paging totals from its reply. Every setter writes into the inherited dataset by adding the
 * column, appending a row only when none exists, and then updating the value, so the fields end up
 * in one row whatever the call order. Getters return "" or 0 when dataset is null. The integer
 * fields l_request_num and l_depart_no use the int accessors, and text fields use the string ones.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 查询营业部或者操作员列表
 * @功能号 20044
 *
 * @列名	输入/输出	类型	空或非空	取值范围	描述
 * @l_request_num		L(0~L_MAX)	非空	0		请求个数
 * @vc_audit_depart		C17	非空			送零表示查询主站上所有的营业部号，否则只查询本站上的本地营业部号
 * @vc_audit_no			C9	非空			送* 表示查询经纪人列表或者营业部列表，否则只查询指号的经纪人；
 * @vc_passwords		C127				只有要查询具体经纪人的信息的时候才需要填值，填的值是某个具体经纪人号；
 * @vc_user_no			C9				为车长专用字段，需要查询那个车长号就填那个车长号，不需要指定那个车长号的话就不用填此字段；
 * @l_depart_no			L				为营业部专用字段
 * @c_status			C1	非空	0/2/1	0(原包) 返回所有车长或者指号车长信息	2、返回所有正常或者指定车长信息	1、返回所有失效或指定车长信息
 * @vc_position_str		C200			该字段为定位字符串，表示从哪个位置开始查询（如：总共有50条记录，在接收前20条记录后，要查询21～30条记录，则要送21）。
 */
public class CustomerUserQueryPacket extends CustomerCommPacket
{

	public static final int functionId8 = 20044;
	
	/**
	 * The parent constructor takes the received bytes first, and function id 20044 is then set on
	 * the packet.
	 */
	public CustomerUserQueryPacket(byte[] buff) {
		super(buff);
		setFunctionId(functionId8);
	}

	public CustomerUserQueryPacket() {
		super(functionId8);
	}
	
	public void setAuditNo(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_audit_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_audit_no",value);
		}
	}
	
	
	public void setAuditDepart(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_audit_depart");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_audit_depart",value);
		}
	}
	
	
	/**
	 * Stored as an int, matching the L type of l_request_num. The row append lets this work even
	 * when it is the first field set.
	 */
	public void setRequestNum(int value) {
		if(dataset != null) {
			dataset.addColumn("l_request_num");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			
			dataset.updateInt("l_request_num",value);
		}
	}
	
	
	/**
	 * Returns 0 when there is no dataset, which looks the same as a real department number 0.
	 */
	public int getDepartNo() {
		if(dataset != null) {
			return dataset.getInt("l_depart_no");
		}
		return 0;
	}
	
	public void setDepartNo(int value) {
		if(dataset != null) {
			dataset.addColumn("l_depart_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateInt("l_depart_no",value);
		}
	}
	
	public String getUserNo() {
		if(dataset != null) {
			return dataset.getString("vc_user_no");
		}
		return "";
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
	
	
	public String getPasswords() {
		if(dataset != null) {
			return dataset.getString("vc_passwords");
		}
		return "";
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
	
	
	public String getStatus() {
		if(dataset != null) {
			return dataset.getString("c_status");
		}
		return "";
	}
	
	public void setStatus(String value) {
		if(dataset != null) {
			dataset.addColumn("c_status");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("c_status",value);
		}
	}		
	
	/**
	 * Reads the same vc_position_str column that setPositionStr writes, so after a reply is loaded
	 * it gives the value the dataset now holds.
	 */
	public String getPositionStr() {
		if(dataset != null) {
			return dataset.getString("vc_position_str");
		}
		return "";
	}
	
	public void setPositionStr(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_position_str");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_position_str",value);
		}
	}		
	
	
	/**
	 * Paging totals read from the reply. With no dataset, both report 0, so paging code sees an
	 * empty result.
	 */
	public int getTotalPage() {
		if(dataset != null) {
			return dataset.getInt("l_total_page");
		}
		return 0;
	}
	
	public int getTotalCount() {
		if(dataset != null) {
			return dataset.getInt("l_total_count");
		}
		return 0;
	}
}
