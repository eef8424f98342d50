/*
 * Builds the requests for function 20524, a content lookup keyed by serial number, service number
 * and security code, and reads its replies. Each of those three fields has a setter for the
 * request and a getter for the reply, and all of them use the l_ and vc_ column names. The reply
 * also carries a title, sub-content, an error number and an error message. Setters create the
 * single row on first use and are skipped when there is no dataset; getters then fall back to an
 * empty string or 0.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * 新闻内容查询功能
 */
public class InfoSerialsNoContentPacket extends InfoSubPacket {
	/**
	 * @exclude
	 */
    public static final int funcId = 20524;

    /** 
     * 从接收缓冲区解析返回包
     * @param newBuff 数据缓冲区
     */
    public InfoSerialsNoContentPacket(byte[] newBuff) {
        super(newBuff);
        // This runs after super(newBuff), so a parsed reply carries function number 20524.
        setFunctionId(20524);
    }

    /**
     * 构造新功能号的发送包
     */
    public InfoSerialsNoContentPacket() {
        super(20524);
    }

    /** 
     * 获取序号
     * @return	 序号
     */
    public String getSerialNo() {
    	if (dataset != null)
    		return dataset.getString("l_serial_no");
        else
            return "";
    }

    /** 
     * 设置序号
     * @param value 序号
     */
    public void setSerialNo(String value) {
        if(this.dataset != null) {
            // Because of the row-count check, whichever setter is called first appends the request
            // row, and setServiceNo or setCode called later find a row already present.
            this.dataset.addColumn("l_serial_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("l_serial_no", value);
        }
    }

    /** 
     * 获取服务号
     * @return	 服务号
     */
    public String getServiceNo() {
    	if (dataset != null)
    		return dataset.getString("l_service_no");
        else
            return "";
    }

    /** 
     * 设置服务号
     * @param value 服务号
     */
    public void setServiceNo(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("l_service_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("l_service_no", value);
        }
    }

    /** 
     * 获取证券代码
     * @return	 证券代码
     */
    public String getCode() {
    	if (dataset != null)
    		return dataset.getString("vc_code");
        else
            return "";
    }

    /** 
     * 设置证券代码
     * @param value 证券代码
     */
    public void setCode(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("vc_code");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_code", value);
        }
    }

    /** 
     * 获取出错信息
     * @return	 出错信息
     */
    @Override
    public String getErrorInfo() {
    	// This overrides the inherited error accessor and reads the error_info column straight
    	// from this packet's dataset.
    	if (dataset != null)
    		return dataset.getString("error_info");
        else
            return "";
    }

    /** 
     * 获取错误号
     * @return	 错误号
     */
    public long getErrorNo() {
    	// The error number is read as a long, so a missing dataset gives 0, and by value that
    	// looks the same as an error number of 0.
    	if (dataset != null)
    		return dataset.getLong("error_no");
        else
            return 0;
    }

    /** 
     * 获取内容
     * @return	 内容
     */
    public String getSubContent() {
    	if (dataset != null)
    		return dataset.getString("vc_sub_content");
        else
            return "";
    }

    /** 
     * 获取标题
     * @return	 标题
     */
    public String getTitle() {
    	if (dataset != null)
    		return dataset.getString("vc_title");
        else
            return "";
    }

}
