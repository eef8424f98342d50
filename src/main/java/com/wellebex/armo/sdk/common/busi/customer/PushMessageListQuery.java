/*
 * Builds the request for function 52808, a paged list of pushed messages for a phone number, and
 * reads each message's fields from the reply. Setters add their column, append a row only if the
 * dataset is empty, and write the value; getters return "" when dataset is null. Every field is
 * written and read as a string, including numeric ones such as l_request_num, l_serial_no and
 * l_total_count. vc_position_str is both sent and read back, so the value from one reply can be
 * set on the next request.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 消息推送列表查询
 * @功能号 52808
 *
 * @列名	输入/输出	类型		空或非空	取值范围		描述
 * @l_request_num	W		L	
 * @vc_mobile_tel	W		C17		
 * @c_optype(操作类型)	W		C1		1、查询所有消息 2、按日期 3、按标题
 * @vc_position_str(定位串)	W		C20		
 *
 * @error_no			O	C17	
 * @error_info			O	C127	
 * @vc_position_str		O	C20	
 * @vc_abstract			O	C128	
 * @vc_extend			O	C1024	
 * @vc_title			O	C256	
 * @l_create_time		O	C17	
 * @l_serial_no			O	L	消息序号
 */
public class PushMessageListQuery extends CustomerCommPacket
{

	public static final int functionId10 = 52808;
	
	public PushMessageListQuery(byte[] buff) {
		super(buff);
		setFunctionId(functionId10);
	}

	public PushMessageListQuery() {
		super(functionId10);
	}
	
	/**
	 * The count is passed as text, for example "20", and stored with updateString like every other
	 * field here.
	 */
	public void setRequestNum(String value) {
		if(dataset != null) {
			dataset.addColumn("l_request_num");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("l_request_num",value);
		}
	}
	
	public void setMobileTel(String value) {
		if(dataset != null) {
			dataset.addColumn("vc_mobile_tel");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("vc_mobile_tel",value);
		}
	}	
	
	public String getOptype() {
		if(dataset != null) {
			return dataset.getString("c_optype");
		}
		return "";
	}
	
	public void setOptype(String value) {
		if(dataset != null) {
			dataset.addColumn("c_optype");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("c_optype",value);
		}
	}	
	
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
	
	@Override
	public String getErrorInfo() {
		if(dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}
	
	public String getErrorNo6() {
		if(dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}
	
	public String getCreateTime() {
		if(dataset != null) {
			return dataset.getString("l_create_time");
		}
		return "";
	}
	/**
	 * The serial number comes back as text, the same form PushMessageContentQuery.setSerialNo
	 * takes when fetching that message's content.
	 */
	public String getSerialNo() {
		if(dataset != null) {
			return dataset.getString("l_serial_no");
		}
		return "";
	}
	
	public String getTotalCount() {
		if(dataset != null) {
			return dataset.getString("l_total_count");
		}
		return "";
	}
	
	public String getAbstract() {
		if(dataset != null) {
			return dataset.getString("vc_abstract");
		}
		return "";
	}
	
	public String getExtend() {
		if(dataset != null) {
			return dataset.getString("vc_extend");
		}
		return "";
	}
	
	public String getTitle() {
		if(dataset != null) {
			return dataset.getString("vc_title");
		}
		return "";
	}
	
}
