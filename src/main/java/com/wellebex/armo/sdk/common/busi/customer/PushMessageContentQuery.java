package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 消息推送内容查询
 * @功能号 52811
 *
 * @列名	输入/输出	类型	空或非空	取值范围	描述
 * @l_serial_no		W	L	>0	非空
 *
 * @error_no		O		C17	
 * @error_info		O		C127	
 * @vc_content		O		C1024	消息内容
 */

public class PushMessageContentQuery extends CustomerCommPacket
{

	/**
	 * Function number 52811, stamped by both constructors.
	 */
	public static final int functionId9 = 52811;
	
	public PushMessageContentQuery(byte[] buff) {
		super(buff);
		setFunctionId(functionId9);
	}

	public PushMessageContentQuery() {
		super(functionId9);
	}

	
	/**
	 * Serial number is written as a string although the column is type L and must be greater than
	 * 0.
	 */
	public void setSerialNo(String value) {
		if(dataset != null) {
			dataset.addColumn("l_serial_no");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("l_serial_no",value);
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
	 * Error number is read as a string, matching the C17 type documented above.
	 */
	public String getErrorNo5() {
		if(dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}
	
	public String getContent() {
		if(dataset != null) {
			return dataset.getString("vc_content");
		}
		return "";
	}
}
