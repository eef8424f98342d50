/*
 * Builds the requests for function 710106, a user verification call, and reads its replies. The
 * request carries a client ID, an experience number and password, and a parent service number. The
 * reply gives a lock flag, the parent service number, a service name and a service number. Each
 * setter appends the request row only if none exists and then writes a string column; with no
 * dataset, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * 用户验证功能
 */
public class InfoUserVerifyPacket extends InfoSubPacket {
	/**
	 * @exclude
	 */
    public static final int funcId = 710106;

    /** 
     * 从接收缓冲区解析返回包
     * @param newBuff 数据缓冲区
     */
    public InfoUserVerifyPacket(byte[] newBuff) {
        super(newBuff);
        // The function number is set after the buffer is parsed, so the reply is marked 710106,
        // matching funcId.
        setFunctionId(710106);
    }

    /**
     * 构造新功能号的发送包
     */
    public InfoUserVerifyPacket() {
        super(710106);
    }

    /** 
     * 设置客户号
     * @param value 客户号
     */
    public void setAppClientId(String value) {
        // The first setter called appends the request row; the others find a row count above zero
        // and only add their column and value.
        if(this.dataset != null) {
            this.dataset.addColumn("app_client_id");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("app_client_id", value);
        }
    }

    /** 
     * 设置体验号
     * @param value 体验号
     */
    public void setExperienceNo(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("experience_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("experience_no", value);
        }
    }

    /** 
     * 设置体验密码
     * @param value 体验密码
     */
    public void setExperiencePwd(String value) {
        if(this.dataset != null) {
            // The password is written as a string column in the same way as every other field, and
            // this class does not change the value.
            this.dataset.addColumn("experience_pwd");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("experience_pwd", value);
        }
    }

    /** 
     * 设置上级srv号
     * @param value 上级srv号
     */
    public void setParentServiceNo(String value) {
        if(this.dataset != null) {
            // parent_service_no is written here and read by getParentServiceNo under the same
            // name, so request and reply share the column.
            this.dataset.addColumn("parent_service_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("parent_service_no", value);
        }
    }

    /** 
     * 获取锁定标志
     * @return	 锁定标志
     */
    public String getLockFlag() {
    	// The lock flag is returned as a raw string and its values are not interpreted here.
    	if (dataset != null)
    		return dataset.getString("lock_flag");
        else
            return "";
    }

    /** 
     * 获取上级srv号
     * @return	 上级srv号
     */
    public String getParentServiceNo() {
    	if (dataset != null)
    		return dataset.getString("parent_service_no");
        else
            return "";
    }

    /** 
     * 获取服务名称
     * @return	 服务名称
     */
    public String getServiceName() {
    	if (dataset != null)
    		return dataset.getString("service_name");
        else
            return "";
    }

    /** 
     * 获取服务号
     * @return	 服务号
     */
    public String getServiceNo() {
    	if (dataset != null)
    		return dataset.getString("service_no");
        else
            return "";
    }

}
