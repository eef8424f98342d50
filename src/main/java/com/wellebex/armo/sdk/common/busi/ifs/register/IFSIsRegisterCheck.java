/*
 * Builds a request packet tagged with function id 830101 that carries an email, a login user name
 * and a mobile number. Each setter adds its column to the inherited dataset, appends a first row
 * if the dataset has none, and then writes the value. On an empty dataset, the first setter called
 * appends the one row and the later setters reuse it, so the calls can come in any order.
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSIsRegisterCheck extends IFSTradePacket{
    public static final int IS_REGISTER_CHECK_FUNCTION_ID = 830101;

    /**
     * The id is set after the parent constructor has read the buffer, so it takes the place of any
     * id that constructor set.
     */
    public IFSIsRegisterCheck(byte[] buffer) {
        super(buffer);
        setFunctionId(IS_REGISTER_CHECK_FUNCTION_ID);
    }
    public IFSIsRegisterCheck() {
        super(IS_REGISTER_CHECK_FUNCTION_ID);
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
}
