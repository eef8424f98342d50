package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 设置问题 功能号：52402
 *
 * @列名 输入/输出 类型 空或非空 取值范围 描述
 * @l_qst_id(问题id数组)	W C65 *
 * @l_qlevel(提问处理单位)   W L 1( 1代表将问题提交给树中的哪些节点去处理)
 * @l_processtype(处理类型)	W L 1( 1问题推送  2问题选择 3问题查询)	
 * @vc_username(单一用户名) W  C64 * 
 * @l_qtype(问题类型)	W L 1( 0咨询 1建议 2投诉)
 * @vc_question(问题描述)  W C400 <=20个中文字符
 * @vc_creationDate(创建时间) W C21 用于标记创建时间，具体到秒
 */

public class CustomerSetQuestionPacket extends CustomerCommPacket{

	/**
	 * Function number 52402, stamped by both constructors.
	 */
	public static final int functionId5 = 52402;

	public CustomerSetQuestionPacket(byte[] buff) {
		super(buff);
		setFunctionId(functionId5);
	}

	public CustomerSetQuestionPacket() {
		super(functionId5);
	}
    //@l_qst_id(问题id数组) W C65 *　
	public void setQstId(String value)
	{
		// The id array travels as one string in a single column.
		dataset.addStringColumn("l_qst_id", value);
	}
    //@l_qlevel(提问处理单位) W L 1( 1代表将问题提交给树中的哪些节点去处理)    ,
	public void setQlevel(String value) {
		// Numeric columns in this packet are all passed as strings; callers must format the
		// numbers themselves.
		dataset.addStringColumn("l_qlevel",value);
	}
    //@l_processtype(处理类型) W L 1( 1问题推送  2问题选择 3问题查询)
	public void setProcessType(String value) {
        dataset.addStringColumn("l_processtype", value);
	}
    //@vc_username(单一用户名)W  C64 *  ,
	public void setUsername(String value) {
        dataset.addStringColumn("vc_username", value);
	}
	//@l_qtype(问题类型)   W L 1( 0咨询 1建议 2投诉)
	public void setQtype(String value) {
        dataset.addStringColumn("l_qtype", value);
	}
	//@vc_question(问题描述)  W C400 <=20个中文字符  ,
	public void setQuestion(String value) {
        // No length check is made here; the 20-character limit is left to the caller.
        dataset.addStringColumn("vc_question", value);
	}
	//@vc_creationDate(创建时间) W C21 用于标记创建时间，具体到秒
	public void setCreationDate(String value) {
        dataset.addStringColumn("vc_creationDate", value);
	}

}
