/*
 * Public-field record of one sales department, linked to a parent by code.
 */
package com.wellebex.common.model;

public class SaleDepartmentModel {
	public String departmentCode;
	public String departmentName;	
	public String parentCode;
	public String manager;	//经理
	public String phone;
}
