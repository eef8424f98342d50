/*
 * Builds a request packet with function id 830007 that holds a mobile code and a mobile number.
 * Each setter adds its column to the inherited dataset, appends a row only when the dataset is
 * empty, and then writes the value. A null dataset makes both setters do nothing.
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSMsgCodeCheck extends IFSTradePacket{
    public static final int MSG_CODE_CHECK_FUNCTION_ID = 830007;

    public IFSMsgCodeCheck(byte[] buffer) {
        super(buffer);
        setFunctionId(MSG_CODE_CHECK_FUNCTION_ID);
    }
    public IFSMsgCodeCheck() {
        super(MSG_CODE_CHECK_FUNCTION_ID);
    }
    /**
	 * 设置 验证码
     */
    public void setMobileCode(String mobileCode){
        if(this.dataset != null) {
            this.dataset.addColumn("mobile_code");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("mobile_code", mobileCode);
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
