/*
 * Packet with function number FUNC_ID built on OTCTradePacket rather than TradePacket. Its setters
 * take organ flag, paper type and prodta_no, and its getters read question and choice columns.
 * Setters write into the inherited dataset, appending a first row only when it is empty, and
 * ignore calls when it is null. Getters return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 * 测评题目获取
 */
public class ObtainExamQuestions extends OTCTradePacket {
	/**
	 * 功能号
	 */
	public final static int FUNC_ID = 28339;

	/**
	 * Builds from received bytes via the OTCTradePacket constructor, then sets the function id to
	 * FUNC_ID.
	 */
	public ObtainExamQuestions(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNC_ID);
	}

	public ObtainExamQuestions() {
		super(FUNC_ID);
	}
	/**
	 * 机构标志
	 */
	public void setOrganFlag(String organFlag) {
		if(this.dataset != null){
			this.dataset.addColumn("organ_flag");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("organ_flag", organFlag);
		}
	}
	/**
	 * 试卷类型
	 */
	public void setPaperType(String paperType) {
		// Written unchecked as a string into paper_type; only the first setter on an empty dataset
		// appends the row.
		if(this.dataset != null){
			this.dataset.addColumn("paper_type");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("paper_type", paperType);
		}
	}
	/**
	 * 产品TA编号
	 */
	public void setProdtaNo(String prodtaNo) {
		if(this.dataset != null){
			this.dataset.addColumn("prodta_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("prodta_no", prodtaNo);
		}
	}
	/**
	 * 选项得分
	 */
	public String getChoiceScore() {
		// choice_score is returned as text; a caller summing scores must parse each value.
		if(this.dataset != null){
			return this.dataset.getString("choice_score");
		}
		return "";
	}
	/**
	 * 选项内容
	 */
	public String getChoiceText() {
		if(this.dataset != null){
			return this.dataset.getString("choice_text");
		}
		return "";
	}
	/**
	 * 题目选项
	 */
	public String getQuestionChoice() {
		if(this.dataset != null){
			return this.dataset.getString("question_choice");
		}
		return "";
	}
	/**
	 * 题目类型
	 */
	public String getQuestionKind() {
		if(this.dataset != null){
			return this.dataset.getString("question_kind");
		}
		return "";
	}
	/**
	 * 题目编号
	 */
	public String getQuestionNo() {
		if(this.dataset != null){
			return this.dataset.getString("question_no");
		}
		return "";
	}
	/**
	 * 题目备注
	 */
	public String getQuestionRemark() {
		if(this.dataset != null){
			return this.dataset.getString("question_remark");
		}
		return "";
	}
	/**
	 * 题目内容
	 */
	public String getQuestionText() {
		if(this.dataset != null){
			return this.dataset.getString("question_text");
		}
		return "";
	}
	/**
	 * 备注
	 */
	public String getRemark() {
		// Reads remark, a separate column from question_remark read by getQuestionRemark.
		if(this.dataset != null){
			return this.dataset.getString("remark");
		}
		return "";
	}
}
