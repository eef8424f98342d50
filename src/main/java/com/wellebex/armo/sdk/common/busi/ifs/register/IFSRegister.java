/*
 * Builds the registration packet for function id 830102. It has setters for account name, email,
 * user name, mobile number, station and password, and one getter for regcust_id. Every setter adds
 * its column, appends a row only if the dataset holds none, and then writes its string. For
 * example, calling setEmail then setPassword on an empty dataset appends one row and fills both
 * columns in it. A null dataset turns every setter into a no-op and makes the getter return the
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSRegister extends IFSTradePacket{
    public static final int REGISTER_FUNCTION_ID = 830102;

    /**
     * The function id is applied after the parent has consumed the buffer, so it replaces any id
     * set there.
     */
    public IFSRegister(byte[] buffer) {
        super(buffer);
        setFunctionId(REGISTER_FUNCTION_ID);
    }
    public IFSRegister() {
        super(REGISTER_FUNCTION_ID);
    }
    /**
	 * 设置 账户名称
     */
    public void setAccountName(String accountName){
        if(this.dataset != null) {
            this.dataset.addColumn("account_name");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("account_name", accountName);
        }
    }
    /**
	 * 设置 邮箱
     */
    public void setEmail(String email){
        if(this.dataset != null) {
            this.dataset.addColumn("e_mail");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("e_mail", email);
        }
    }
    /**
	 * 设置 用户名
     */
    public void setLoginUserName(String loginUserName){
        if(this.dataset != null) {
            this.dataset.addColumn("login_user_name");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("login_user_name", loginUserName);
        }
    }
    /**
	 * 设置 手机号
     */
    public void setMobileTel(String mobileTel){
        if(this.dataset != null) {
            this.dataset.addColumn("mobile_tel");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("mobile_tel", mobileTel);
        }
    }
    /**
	 * 设置 用户站点
     */
    @Override
    public void setOpStation(String opStation){
        // This and setPassword below override parent methods, but both follow the same column
        // steps as the other setters in this class.
        if(this.dataset != null) {
            this.dataset.addColumn("op_station");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("op_station", opStation);
        }
    }
    /**
	 * 设置 登陆密码
     */
    @Override
    public void setPassword(String password){
        if(this.dataset != null) {
            this.dataset.addColumn("password");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("password", password);
        }
    }
    /**
	 * 获取 注册客户id
     */
    public String getRegcustId(){
        // No setter in this class writes regcust_id, so this returns a value only when the dataset
        // was filled elsewhere, such as from the buffer constructor.
        if(this.dataset != null)
            return this.dataset.getString("regcust_id");
        return "";
    }
}
