package com.wellebex.armo.sdk.common.busi.customer;

/**
 * 好友离线消息查询<br> 
 * 好友离线消息查询<br> 
 */
public class CustomerFSendMsgQuery extends CustomerCommPacket {

	/**
	 * 功能号
	 */
	public static final int FUNCTION_NO = 52443;
	
	/**
	 * 构造方法
	 * @param content 业务信息
	 */
	public CustomerFSendMsgQuery(byte[] content) {
		// The function number is set after the parent has unpacked the content.
		super(content);
    	this.setFunctionId(FUNCTION_NO);
	}
	
    /**
     * 构造方法
     */
	public CustomerFSendMsgQuery() {
		super(FUNCTION_NO);
	}

	/**
	 * 设置[查询类别].<br> 
	 * @param queryType 查询类别
	 */
	public void setQueryType(String queryType){
		dataset.addStringColumn("c_query_type",queryType);
	}
	/**
	 * 设置[发送者].<br> 
	 * @param sender 发送者
	 */
	public void setSender(String sender){
		dataset.addStringColumn("vc_sender",sender);
	}
	/**
	 * 设置[请求记录数].<br> 
	 * @param requestNum 请求记录数
	 */
	public void setRequestNum(String requestNum){
		dataset.addStringColumn("l_request_num",requestNum);
	}
	/**
	 * 设置[定位串].<br> 
	 * @param positionStr 定位串
	 */
	public void setPositionStr(String positionStr){
		// Paging continues from the position string given in an earlier response.
		dataset.addStringColumn("vc_position_str",positionStr);
	}

    // --------------------------响应参数 START----------------------------------------------------------
	/**
	 * 获取[消息ID].<br> 
	 * @return 消息ID
	 */
    public String getMessageId(){
        // Column names here are mixed case, as in l_messageID and vc_SendTime, and must match
        // exactly.
        return dataset.getString("l_messageID");
    }

	/**
	 * 获取[消息类型].<br> 
	 * @return 消息类型
	 */
    public String getMessageType(){
        return dataset.getString("l_messageType");
    }

	/**
	 * 获取[发送者].<br> 
	 * @return 发送者
	 */
    public String getSender(){
        return dataset.getString("vc_sender");
    }

	/**
	 * 获取[发送者名称].<br> 
	 * @return 发送者名称
	 */
    public String getSendName(){
        return dataset.getString("vc_sendname");
    }

	/**
	 * 获取[发送机构号].<br> 
	 * @return 发送机构号
	 */
    public String getSendBranchNo(){
        return dataset.getString("vc_sendbranchno");
    }

	/**
	 * 获取[消息内容].<br> 
	 * @return 消息内容
	 */
    public String getMessage(){
        return dataset.getString("vc_message");
    }

	/**
	 * 获取[属性].<br> 
	 * @return 属性
	 */
    public String getProperty(){
        return dataset.getString("vc_property");
    }

	/**
	 * 获取[发送时间].<br> 
	 * @return 发送时间
	 */
    public String getSendTime(){
        return dataset.getString("vc_SendTime");
    }

	/**
	 * 获取[是否已发送].<br> 
	 * @return 是否已发送
	 */
    public String getSended(){
        return dataset.getString("vc_Sended");
    }

	/**
	 * 获取[创建时间].<br> 
	 * @return 创建时间
	 */
    public String getCreationDate(){
        return dataset.getString("vc_creationDate");
    }

	/**
	 * 获取[结束时间].<br> 
	 * @return 结束时间
	 */
    public String getEndDate(){
        return dataset.getString("vc_enddate");
    }

	/**
	 * 获取[定位串].<br> 
	 * @return 定位串
	 */
    public String getPositionStr(){
        return dataset.getString("vc_position_str");
    }

	/**
	 * 获取[总消息个数].<br> 
	 * @return 总消息个数
	 */
    public String getTotalCount(){
        return dataset.getString("l_total_count");
    }
    // --------------------------响应参数 END------------------------------------------------------------

}
