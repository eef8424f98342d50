/*
 * Carries one retreat entry as four strings: code, name, level and remark. The constructor sets
 * all four together, and each can be replaced later through its setter.
 */
package com.wellebex.common.model;

public class RiskDynamicRetreatItem {
	private String retreatCode; // 代码
	private String retreatName; // 名称
	private String retreatLevel; // 级别
	private String retreatRemark; // 描述

	/**
	 * No argument is checked, so any field may hold null.
	 */
	public RiskDynamicRetreatItem(String code,String name,String level,String remark) {
		this.retreatCode = code;
		this.retreatName = name;
		this.retreatLevel=level;
		this.retreatRemark=remark;
	}
	
	public String getRetreatCode() {
		return retreatCode;
	}

	public void setRetreatCode(String retreatCode) {
		this.retreatCode = retreatCode;
	}

	public String getRetreatName() {
		return retreatName;
	}

	public void setRetreatName(String retreatName) {
		this.retreatName = retreatName;
	}

	public String getRetreatLevel() {
		return retreatLevel;
	}

	public void setRetreatLevel(String retreatLevel) {
		this.retreatLevel = retreatLevel;
	}

	public String getRetreatRemark() {
		return retreatRemark;
	}

	public void setRetreatRemark(String retreatRemark) {
		this.retreatRemark = retreatRemark;
	}
}
