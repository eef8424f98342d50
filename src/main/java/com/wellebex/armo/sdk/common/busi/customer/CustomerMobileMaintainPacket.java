/*
 * Builds a maintenance request for a mobile customer record, carrying client version, device
 * token, mobile phone and action code, and reads back its result. The setters write into one
 * shared dataset row, appended by whichever setter runs first, and the getters read the current
 * row. Error text and code come straight from the dataset's error_info and error_no columns, both
 * as strings.
 */
package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 移动客户信息维护<br> 
 * 移动客户信息维护<br> 
 */
public class CustomerMobileMaintainPacket extends CustomerCommPacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_NO = 52801;
	
	/**
	 * 构造方法
	 * @param content 业务信息
	 */
	public CustomerMobileMaintainPacket(byte[] content) {
		super(content);
    	// Replaces the function number after CustomerCommPacket has set system 101 and the bytes
    	// have been parsed.
    	this.setFunctionId(FUNCTION_NO);
	}
	
    /**
     * 构造方法
     */
	public CustomerMobileMaintainPacket() {
		super(FUNCTION_NO);
	}

	/**
	 * 设置[应用程序版本号].<br> 
	 * @param clientVersion 应用程序版本号
	 */
	public void setClientVersion(String clientVersion ){
	    if (this.dataset != null)
	    {
	        this.dataset.addColumn("vc_client_version");

	        // Only a fresh, empty dataset has 0 rows; after that first append, every setter
	        // updates the same row.
	        if (this.dataset.getRowCount() == 0)
	        {
	            this.dataset.appendRow();
	        }
	        this.dataset.updateString("vc_client_version", clientVersion);
	    }
	}
	/**
	 * 设置[deviceToken].<br> 
	 * @param deviceToken deviceToken
	 */
	public void setDeviceToken(String deviceToken ){
	    if (this.dataset != null)
	    {
	        this.dataset.addColumn("vc_devicetoken");

	        if (this.dataset.getRowCount() == 0)
	        {
	            this.dataset.appendRow();
	        }
	        this.dataset.updateString("vc_devicetoken", deviceToken);
	    }
	}
	/**
	 * 设置[移动电话].<br> 
	 * @param mobileTel 移动电话
	 */
	public void setMobileTel(String mobileTel ){
	    if (this.dataset != null)
	    {
	        this.dataset.addColumn("vc_mobile_tel");

	        if (this.dataset.getRowCount() == 0)
	        {
	            this.dataset.appendRow();
	        }
	        this.dataset.updateString("vc_mobile_tel", mobileTel);
	    }
	}
	/**
	 * 获取[操作方式].<br> 
	 * @return 操作方式
	 */
    public String getActionIn(){
        // l_action_in is read and written as a string here, so the action code travels as text;
        // for example, setActionIn("1") followed by getActionIn() on the same row gives "1".
        if (this.dataset != null)
            return this.dataset.getString("l_action_in");
        else
            return "";
    }

	/**
	 * 设置[操作方式].<br> 
	 * @param actionIn  操作方式
	 */
	public void setActionIn(String actionIn ){
	    if (this.dataset != null)
	    {
	        this.dataset.addColumn("l_action_in");

	        if (this.dataset.getRowCount() == 0)
	        {
	            this.dataset.appendRow();
	        }
	        this.dataset.updateString("l_action_in", actionIn);
	    }
	}

    // --------------------------响应参数 START----------------------------------------------------------
	/**
	 * 获取[错误信息].<br> 
	 * @return 错误信息
	 */
	@Override
	public String getErrorInfo(){
        // Overrides TablePacket.getErrorInfo, so a value given to setErrorInfo is ignored and the
        // dataset column decides; the result is "" with no dataset.
        if (this.dataset != null)
            return this.dataset.getString("error_info");
        else
            return "";
    }

	/**
	 * 获取[错误号].<br> 
	 * @return 错误号
	 */
    public String getErrorCode(){
        // Returns error_no as text, or "" when there is no dataset, whereas the inherited
        // getErrorNo returns it as an int.
        if (this.dataset != null)
            return this.dataset.getString("error_no");
        else
            return "";
    }
    // --------------------------响应参数 END------------------------------------------------------------

}
