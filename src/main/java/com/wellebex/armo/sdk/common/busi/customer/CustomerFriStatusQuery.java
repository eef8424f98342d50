package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 查询好友在线状态<br> 
 * 查询好友在线状态<br> 
 */
public class CustomerFriStatusQuery extends CustomerCommPacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_NO = 52409;
	
	/**
	 * 构造方法
	 * @param content 业务信息
	 */
	public CustomerFriStatusQuery(byte[] content) {
		// The function number is set once the content has been unpacked.
		super(content);
    	this.setFunctionId(FUNCTION_NO);
	}
	
    /**
     * 构造方法
     */
	public CustomerFriStatusQuery() {
		super(FUNCTION_NO);
	}

	/**
	 * 设置[用户名称].<br> 
	 * @param username 用户名称
	 */
	public void setUsername(String username){
		// Assumes a non-null dataset, as the parent constructors always provide one.
		dataset.addStringColumn("vc_username",username);
	}

    // --------------------------响应参数 START----------------------------------------------------------
	/**
	 * 获取[用户名称].<br> 
	 * @return 用户名称
	 */
    public String getUsername(){
        return dataset.getString("vc_username");
    }

	/**
	 * 获取[在线状态].<br> 
	 * @return 在线状态
	 */
    public String getState(){
        // The state is read as a string even though the column has the l_ prefix.
        return dataset.getString("l_state");
    }

	/**
	 * 获取[查询标识].<br> 
	 * @return 查询标识
	 */
    public String getFlag(){
        return dataset.getString("l_flag");
    }

	/**
	 * 获取[创建时间].<br> 
	 * @return 创建时间
	 */
    public String getCreationDate(){
        return dataset.getString("vc_creationDate");
    }
    // --------------------------响应参数 END------------------------------------------------------------

}
