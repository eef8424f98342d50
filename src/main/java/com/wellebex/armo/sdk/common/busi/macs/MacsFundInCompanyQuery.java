/*
 * Wraps function 651, a request that carries a fund company name and a reply whose rows are read
 * back as fund code, name, risk level, net values and status name. The no-argument constructor
 * builds an outgoing request; the byte-array constructor wraps received bytes and then sets the
 * function id. Every accessor goes through the inherited dataset, and when that dataset is null
 * the setter does nothing and each getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 类MacsFundInCompanyQuery.java的实现描述：基金公司下的基金管理列表查询
 * 
 */
public class MacsFundInCompanyQuery extends MacsCommBiz{
	/**
	 * 基金公司下的基金管理列表查询
	 */
	public final static int FUND_IN_COMPANY_QUERY_ID = 651;
	public MacsFundInCompanyQuery(byte[] buff)
	{
		super(buff);
		setFunctionId(FUND_IN_COMPANY_QUERY_ID);	
	}
	/**
	 * 以功能号初始化请求包
	 */
	public MacsFundInCompanyQuery() {
		super(FUND_IN_COMPANY_QUERY_ID);
	}
	
	/**
	 * 基金公司
	 * @param fundCompany
	 */
	public void setFundCompany(String fundCompany) {
		// Adds the column and, only if the dataset has no rows yet, a first row, so the value has
		// a cell to land in.
		if (this.dataset != null) {
			this.dataset.addColumn("fund_company");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_company", fundCompany);
		}
	}
	
	/**
	 * 基金代码
	 * @return
	 */
	public String getFundCode() {
		if (this.dataset != null) {
			return this.dataset.getString("fund_code");
		}
		return "";
	}
	
	/**
	 * 基金名称
	 * @return
	 */
	public String getFundName(){
		if (this.dataset != null) 		
			return this.dataset.getString("fund_name");
		return "";
	}
	/**
	 * 基金风险等级
	 * @return
	 */
	public String getFundRisklevel(){
		if(this.dataset != null)
			return this.dataset.getString("fund_risklevel");
		return "";
	}
	/**
	 * 基金风险等级名称
	 * @return
	 */
	public String getFundRisklevelName(){
		if (this.dataset != null) {
			return this.dataset.getString("fund_risklevel_name");
		}
		return "";
	}
	/**
	 * 基金净值
	 * @return
	 */
	public String getNav(){
		if (this.dataset != null) 	{
			return this.dataset.getString("nav");
		}
		return "";
	}
	/**
	 * 基金状态名
	 * @return
	 */
	public String getStatusName(){
		if (this.dataset != null) {
			return this.dataset.getString("status_name");
		}
		return "";
	}
	/**
	 * 基金累计净值
	 * @return
	 */
	public String getTotalNav(){
		if(this.dataset != null)
			return this.dataset.getString("total_nav");
		return "";
	}
}
