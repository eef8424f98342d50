package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 注册或更新邀请人
 * @功能号 20213
 *
 * @列名	输入/输出	类型	空或非空		取值范围		描述
 * @l_action_in	W	L(0或1)	0 添加 1-更新
 * @vc_mobile_tel	W	C17	长度11位
 * @vc_content(邀请人信息)	W	C129	长度30或更少
 * @vc_pwd(推荐人密码)	W	C65	长度80或更少
 * @l_smsid(邀请人分配的编码)	W	L
 */

public class CustomerRegisterOrModifyRecommenderPacket extends CustomerCommPacket
{

	/**
	 * Function number 20213, stamped by both constructors.
	 */
	public static final int functionId3 = 20213;

	public CustomerRegisterOrModifyRecommenderPacket(byte[] buff){
		super(buff);
		setFunctionId(functionId3);
	}

	public CustomerRegisterOrModifyRecommenderPacket()
	{
		super(functionId3);
	}

	public void setActionIn(int value)
	{
		// Unlike the update-style packets, these setters call the dataset directly with no null
		// check and use insert, so each call goes through insert rather than updating one shared
		// row.
		dataset.addIntColumn("l_action_in",value);
	}

	public void setMobileTel(String value)
	{
		dataset.addStringColumn("vc_mobile_tel",value);
	}

	public void setContent(String value)
	{
		dataset.addStringColumn("vc_content",value);
	}

	public void setSmsId(int value)
	{
		dataset.addIntColumn("l_smsid",value);
	}

	public void setPwd(String value)
	{
		dataset.addStringColumn("vc_pwd",value);
	}

}
