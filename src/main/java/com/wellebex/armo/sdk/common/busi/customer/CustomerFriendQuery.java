package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 好友关系查询<br> 
 * 好友关系查询<br> 
 */
public class CustomerFriendQuery extends CustomerCommPacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_NO = 52404;
	
	/**
	 * 构造方法
	 * @param content 业务信息
	 */
	public CustomerFriendQuery(byte[] content) {
		// The function number is applied after the content is parsed.
		super(content);
    	this.setFunctionId(FUNCTION_NO);
	}
	
    /**
     * 构造方法
     */
	public CustomerFriendQuery() {
		super(FUNCTION_NO);
	}

	/**
	 * 设置[用户名称].<br> 
	 * @param username 用户名称
	 */
	public void setUsername(String username){
		// The username selects whose friend list is queried.
		dataset.addStringColumn("vc_username",username);
	}

    // --------------------------响应参数 START----------------------------------------------------------
	/**
	 * 获取[JID].<br> 
	 * @return JID
	 */
    public String getJid(){
        return dataset.getString("vc_jid");
    }

	/**
	 * 获取[分组1].<br> 
	 * @return 分组1
	 */
    public String getCards1(){
        // Three separate group columns are read one at a time, not as a list.
        return dataset.getString("vc_cards1");
    }

	/**
	 * 获取[分组2].<br> 
	 * @return 分组2
	 */
    public String getCards2(){
        return dataset.getString("vc_cards2");
    }

	/**
	 * 获取[分组3].<br> 
	 * @return 分组3
	 */
    public String getCards3(){
        return dataset.getString("vc_cards3");
    }
    // --------------------------响应参数 END------------------------------------------------------------

}
