/*
 * Builds and reads a city query for the customer-service system. The request carries a branch and
 * a province id written into one dataset row, and the response lists cities with id, name and
 * region code. Its getErrorInfo reads error_info from the dataset and never consults a value
 * stored through setErrorInfo, unlike the TablePacket version.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 客户归属城市查询<br> 
 */
public class CustomerCityQuery extends CustomerCommPacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_NO = 50203;
	
	/**
	 * 构造方法
	 * @param content 业务信息
	 */
	public CustomerCityQuery(byte[] content) {
		super(content);
    	this.setFunctionId(FUNCTION_NO);
	}
	
    /**
     * 构造方法
     */
	public CustomerCityQuery() {
		super(FUNCTION_NO);
	}

	/**
	 * 获取[部门号].<br> 
	 * @return 部门号
	 */
    public String getBranch(){
        if (this.dataset != null)
            return this.dataset.getString("c_branch");
        else
            return "";
    }

	/**
	 * 设置[部门号].<br> 
	 * @param branch  部门号
	 */
	public void setBranch(String branch ){
	    if (this.dataset != null)
	    {
	        this.dataset.addColumn("c_branch");

	        // Appends the single request row only when none exists, so setBranch and setProvinceId
	        // share one row whichever runs first.
	        if (this.dataset.getRowCount() == 0)
	        {
	            this.dataset.appendRow();
	        }
	        this.dataset.updateString("c_branch", branch);
	    }
	}
	/**
	 * 获取[省份代码].<br> 
	 * @return 省份代码
	 */
    public long getProvinceId(){
        if (this.dataset != null)
            return this.dataset.getLong("l_province_id");
        else
            return 0;
    }

	/**
	 * 设置[省份代码].<br> 
	 * @param provinceId  省份代码
	 */
	public void setProvinceId(long provinceId ){
	    if (this.dataset != null)
	    {
	        this.dataset.addColumn("l_province_id");

	        if (this.dataset.getRowCount() == 0)
	        {
	            this.dataset.appendRow();
	        }
	        this.dataset.updateLong("l_province_id", provinceId);
	    }
	}

    // --------------------------响应参数 START----------------------------------------------------------
	/**
	 * 获取[错误信息].<br> 
	 * @return 错误信息
	 */
	@Override
	public String getErrorInfo(){
        // Returns "" when there is no dataset; with one, the error_info column of the current row
        // is returned even if setErrorInfo was called.
        if (this.dataset != null)
            return this.dataset.getString("error_info");
        else
            return "";
    }
	/**
	 * 获取[返回码].<br> 
	 * @return 返回码
	 */
    public long getErrorCode(){
        // Reads error_no as a long, while CustomerCommPacket.getErrorNo reads the same column as
        // an int without checking for a null dataset.
        if (this.dataset != null)
            return this.dataset.getLong("error_no");
        else
            return 0;
    }

	/**
	 * 获取[城市代码].<br> 
	 * @return 城市代码
	 */
    public long getCityId(){
        // Reads the cursor's current row, as the other response getters do, so use moveToNext to
        // step through and list every city.
        if (this.dataset != null)
            return this.dataset.getLong("l_city_id");
        else
            return 0;
    }

	/**
	 * 获取[城市名称].<br> 
	 * @return 城市名称
	 */
    public String getCityName(){
        if (this.dataset != null)
            return this.dataset.getString("vc_city_name");
        else
            return "";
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
    // --------------------------响应参数 END------------------------------------------------------------

}
