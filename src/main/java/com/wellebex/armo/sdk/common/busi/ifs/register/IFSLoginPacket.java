/*
 * Builds the packet for function id 831000, with setters for the login request fields and getters
 * for fields read back from the dataset. Every setter follows the same three steps: add the
 * column, append a row only when the row count is 0, then write the string. So on an empty dataset
 * all the setters write into the one row the first of them appends. A null dataset makes every
 * setter do nothing and every getter return the empty string. Four members override parent
 * methods, but here they work on this packet's own dataset columns.
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSLoginPacket extends IFSTradePacket{
    public static final int LOGIN_PACKET_FUNCTION_ID = 831000;

    /**
     * The parent constructor runs first with the raw bytes, and the id is applied afterwards, so
     * 831000 replaces any id the parent set.
     */
    public IFSLoginPacket(byte[] buffer) {
        super(buffer);
        setFunctionId(LOGIN_PACKET_FUNCTION_ID);
    }
    public IFSLoginPacket() {
        super(LOGIN_PACKET_FUNCTION_ID);
    }
    /**
	 * 设置 登录账号
     */
    public void setAccountContent(String accountContent){
        // The row count check matters: without a row, updateString would have no row to write
        // into. With one or more rows already present, no extra row is appended.
        if(this.dataset != null) {
            this.dataset.addColumn("account_content");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("account_content", accountContent);
        }
    }
    /**
	 * 设置 登录账户类型
     */
    public void setContentType(String contentType){
        if(this.dataset != null) {
            this.dataset.addColumn("content_type");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("content_type", contentType);
        }
    }
    /**
	 * 设置 验证码
     */
    public void setImageCode(String imageCode){
        if(this.dataset != null) {
            this.dataset.addColumn("image_code");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("image_code", imageCode);
        }
    }
    /**
	 * 设置 输入内容
     */
    public void setInputContent(String inputContent){
        if(this.dataset != null) {
            this.dataset.addColumn("input_content");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("input_content", inputContent);
        }
    }
    /**
	 * 设置 委托方式
     */
    @Override
    public void setOpEntrustWay(String entrustWay){
        // This overrides the parent's version. Here the value goes into the op_entrust_way column
        // of the dataset, by the same add-column, ensure-row, write steps as the other setters.
        if(this.dataset != null) {
            this.dataset.addColumn("op_entrust_way");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("op_entrust_way", entrustWay);
        }
    }
    /**
	 * 设置 用户站点
     */
    @Override
    public void setOpStation(String opStation){
        if(this.dataset != null) {
            this.dataset.addColumn("op_station");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("op_station", opStation);
        }
    }
    /**
	 * 设置 密码
     */
    @Override
    public void setPassword(String password){
        // The value is written as given; nothing in this method changes or checks it before it
        // reaches the password column.
        if(this.dataset != null) {
            this.dataset.addColumn("password");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("password", password);
        }
    }
    /**
	 * 设置 密码类型
     */
    public void setPasswordType(String passwordType){
        if(this.dataset != null) {
            this.dataset.addColumn("password_type");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("password_type", passwordType);
        }
    }
    /**
	 * 获取 客户号
     */
    @Override
    public String getClientId(){
        // A null dataset yields the empty string rather than null. A caller therefore cannot tell
        // a missing dataset from an empty column by the result alone.
        if(this.dataset != null)
            return this.dataset.getString("client_id");
        return "";
    }
    /**
	 * 获取 姓名
     */
    public String getClientName(){
        // This column and the other getter columns below are never written by this class's
        // setters. They hold values only when the dataset was filled some other way, such as
        // through the buffer constructor.
        if(this.dataset != null)
            return this.dataset.getString("client_name");
        return "";
    }
    /**
	 * 获取 最后登录ip
     */
    public String getLastIpAddress(){
        if(this.dataset != null)
            return this.dataset.getString("last_ip_address");
        return "";
    }
    /**
	 * 获取 最后登陆日期
     */
    public String getLastLoginDate(){
        if(this.dataset != null)
            return this.dataset.getString("last_login_date");
        return "";
    }
    /**
	 * 获取 最后登陆时间
     */
    public String getLastLoginTime(){
        if(this.dataset != null)
            return this.dataset.getString("last_login_time");
        return "";
    }
    /**
	 * 获取 公告MD5
     */
    public String getPlacardMd5(){
        if(this.dataset != null)
            return this.dataset.getString("placard_md5");
        return "";
    }
    /**
	 * 获取 注册客户id
     */
    public String getRegcustId(){
        if(this.dataset != null)
            return this.dataset.getString("regcust_id");
        return "";
    }
}
