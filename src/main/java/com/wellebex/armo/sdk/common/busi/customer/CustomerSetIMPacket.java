package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 创建IM客户的包裹
 *
 * @功能号 52410
 */

public class CustomerSetIMPacket extends CustomerCommPacket{

	/**
	 * Function number 52410, stamped by both constructors.
	 */
	public static final int functionId4 = 52410;

	public CustomerSetIMPacket(byte[] buff) {
		super(buff);
		setFunctionId(functionId4);
	}

	public CustomerSetIMPacket() {
		super(functionId4);
	}
    //@vc_username（用户名） W C64 * ,
	public void setUsername(String value) {
		dataset.addStringColumn("vc_username", value);
	}
    //@l_state（用户状态）  W   L  0表示不可用、1表示可用  ,
	public void setState(String value) {
        // State is sent as a string even though the column is documented as type L.
        dataset.addStringColumn("l_state", value);
	}
    //@l_flag（用户单独是否对应对座席）   W   L  0代表一对一、1代表一对多
	public void setFlag(String value) {
        dataset.addStringColumn("l_flag", value);
	}
    //@vc_creationDate（创建时间）  W  C21  用于标记创建时间，具体到秒
	public void setCreationDate(String value) {
        dataset.addStringColumn("vc_creationDate", value);
	}

}
