/*
 * Builds and reads a branch-information query for the customer-service system, whose packets carry
 * system number 101 from CustomerCommPacket. Each setter follows the same steps on the shared
 * dataset: add the column, append a row if the dataset is still empty, then update that column in
 * the current row. As a result, all request fields end up in one row. The getters read the current
 * row and return 0 or an empty string when the dataset is missing. Company, department, branch and
 * region numbers are both sent and read back under the same column names.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 营业部信息查询<br> 
 * 营业部信息查询。<br> 
 */
public class CustomerBranchInfoQuery extends CustomerCommPacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_NO = 20027;
	
	/**
	 * 构造方法
	 * @param content 业务信息
	 */
	public CustomerBranchInfoQuery(byte[] content) {
		super(content);
    	// Runs after CustomerCommPacket set system 101 and TablePacket parsed the bytes, so a
    	// received packet ends up with system 101 and this function number.
    	this.setFunctionId(FUNCTION_NO);
	}
	
    /**
     * 构造方法
     */
	public CustomerBranchInfoQuery() {
		// Passes through CustomerCommPacket to TablePacket(101, FUNCTION_NO), which creates the
		// empty dataset the setters need.
		super(FUNCTION_NO);
	}

	/**
	 * 设置[审核部门].<br> 
	 * @param auditDepart 审核部门
	 */
	public void setAuditDepart(long auditDepart){
	    if (this.dataset != null)
	    {
	        this.dataset.addColumn("vc_audit_depart");

	        // The row count is 0 only on the first setter call of a fresh packet; appending here
	        // gives the update a row, and later setters find 1 and write into that same row. For
	        // example, setCompanyNo then setDepartNo produce one row holding both l_company_no and
	        // l_depart_no.
	        if (this.dataset.getRowCount() == 0)
	        {
	            this.dataset.appendRow();
	        }
	        // Writes into the cursor's current row, which after the append is the new row.
	        this.dataset.updateLong("vc_audit_depart", auditDepart);
	    }
	}
	/**
	 * 设置[审核人员号].<br> 
	 * @param auditNo  审核人员号
	 */
	public void setAuditNo(String auditNo ){
	    if (this.dataset != null)
	    {
	        this.dataset.addColumn("vc_audit_no");

	        if (this.dataset.getRowCount() == 0)
	        {
	            this.dataset.appendRow();
	        }
	        this.dataset.updateString("vc_audit_no", auditNo);
	    }
	}
	/**
	 * 获取[公司号].<br> 
	 * @return 公司号
	 */
    public long getCompanyNo(){
        // Reads from the cursor's current row, so after a multi-row response the caller moves with
        // moveToNext or setRowIndex before each read; with no dataset it returns 0.
        if (this.dataset != null)
            return this.dataset.getLong("l_company_no");
        else
            return 0;
    }

	/**
	 * 设置[公司号].<br> 
	 * @param companyNo  公司号
	 */
	public void setCompanyNo(long companyNo ){
	    if (this.dataset != null)
	    {
	        this.dataset.addColumn("l_company_no");

	        if (this.dataset.getRowCount() == 0)
	        {
	            this.dataset.appendRow();
	        }
	        this.dataset.updateLong("l_company_no", companyNo);
	    }
	}
	/**
	 * 获取[部门号].<br> 
	 * @return 部门号
	 */
    public long getDepartNo(){
        if (this.dataset != null)
            return this.dataset.getLong("l_depart_no");
        else
            return 0;
    }

	/**
	 * 设置[部门号].<br> 
	 * @param departNo  部门号
	 */
	public void setDepartNo(long departNo ){
	    if (this.dataset != null)
	    {
	        this.dataset.addColumn("l_depart_no");

	        if (this.dataset.getRowCount() == 0)
	        {
	            this.dataset.appendRow();
	        }
	        this.dataset.updateLong("l_depart_no", departNo);
	    }
	}
	/**
	 * 获取[部门代码].<br> 
	 * @return 部门代码
	 */
    public String getBranchNo(){
        // vc_branch_no is a string column separate from the numeric l_depart_no, so the two are
        // set and read independently.
        if (this.dataset != null)
            return this.dataset.getString("vc_branch_no");
        else
            return "";
    }

	/**
	 * 设置[部门代码].<br> 
	 * @param branchNo  部门代码
	 */
	public void setBranchNo(String branchNo ){
	    if (this.dataset != null)
	    {
	        this.dataset.addColumn("vc_branch_no");

	        if (this.dataset.getRowCount() == 0)
	        {
	            this.dataset.appendRow();
	        }
	        this.dataset.updateString("vc_branch_no", branchNo);
	    }
	}
	/**
	 * 获取[地区代码].<br> 
	 * @return 地区代码
	 */
    public String getRegionNo(){
        if (this.dataset != null)
            return this.dataset.getString("vc_region_no");
        else
            return "";
    }

	/**
	 * 设置[地区代码].<br> 
	 * @param regionNo  地区代码
	 */
	public void setRegionNo(String regionNo ){
	    if (this.dataset != null)
	    {
	        this.dataset.addColumn("vc_region_no");

	        if (this.dataset.getRowCount() == 0)
	        {
	            this.dataset.appendRow();
	        }
	        this.dataset.updateString("vc_region_no", regionNo);
	    }
	}

    // --------------------------响应参数 START----------------------------------------------------------
	/**
	 * 获取[部门种类].<br> 
	 * @return 部门种类
	 */
    public String getDepartKind(){
        // The response-only fields start here; none of them has a setter, and each returns an
        // empty string or 0 without a dataset.
        if (this.dataset != null)
            return this.dataset.getString("c_department_kind");
        else
            return "";
    }

	/**
	 * 获取[l_realcellindex].<br> 
	 * @return l_realcellindex
	 */
    public long getRealcellIndex(){
        // Returns 0 with no dataset, so a 0 result cannot tell a missing dataset from a stored
        // zero.
        if (this.dataset != null)
            return this.dataset.getLong("l_realcellindex");
        else
            return 0;
    }

	/**
	 * 获取[地址].<br> 
	 * @return 地址
	 */
    public String getAddress(){
        if (this.dataset != null)
            return this.dataset.getString("vc_address");
        else
            return "";
    }

	/**
	 * 获取[名称].<br> 
	 * @return 名称
	 */
    public String getDepartName(){
        if (this.dataset != null)
            return this.dataset.getString("vc_depart_name");
        else
            return "";
    }

	/**
	 * 获取[地图对应点].<br> 
	 * @return 地图对应点
	 */
    public String getGoogleMap(){
        if (this.dataset != null)
            return this.dataset.getString("vc_google_map");
        else
            return "";
    }

	/**
	 * 获取[介绍].<br> 
	 * @return 介绍
	 */
    public String getIntroduction(){
        if (this.dataset != null)
            return this.dataset.getString("vc_introduction");
        else
            return "";
    }

	/**
	 * 获取[管理者].<br> 
	 * @return 管理者
	 */
    public String getManager(){
        if (this.dataset != null)
            return this.dataset.getString("vc_manager");
        else
            return "";
    }

	/**
	 * 获取[照片].<br> 
	 * @return 照片
	 */
    public String getPhoto(){
        if (this.dataset != null)
            return this.dataset.getString("vc_photo");
        else
            return "";
    }

	/**
	 * 获取[简介].<br> 
	 * @return 简介
	 */
    public String getSummary(){
        if (this.dataset != null)
            return this.dataset.getString("vc_summary");
        else
            return "";
    }

	/**
	 * 获取[电话].<br> 
	 * @return 电话
	 */
    public String getTelNo(){
        // Returns "" only in the no-dataset case; when a dataset exists, its getString result is
        // returned as is.
        if (this.dataset != null)
            return this.dataset.getString("vc_tel_no");
        else
            return "";
    }
    // --------------------------响应参数 END------------------------------------------------------------

}
