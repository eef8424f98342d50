/*
 * Request for function 731001 under the message base class, which also fixes system id 115. Four
 * setters write the device token, the push type, the push user and the terminal id into one shared
 * dataset row. Two getters read the error number and the error text from the reply.
 */
package com.wellebex.armo.sdk.common.busi.message;

/**
 * 绑定推送设备
 * <p>Title: MsgBinding</p>
 */
public class MsgBinding extends MsgSubPacket {
    public static final int functionId40 = 731001;
    public MsgBinding(byte[] buffer) {
        super(buffer);
        // Forces 731001 after parsing; the buffer constructor of MsgSubPacket has already forced
        // system id 115.
        setFunctionId(731001);
    }

    public MsgBinding() {
        super(731001);
    }

    public void setDeviceToken(String deviceToken){
        // With no dataset the value is dropped silently, and all four setters behave the same way.
        if(dataset!=null){
            dataset.addColumn("device_token");
            // Appends the shared row only when none exists, so calling the four setters in any
            // order fills that one row.
            if(dataset.getRowCount()==0)
                dataset.appendRow();
            dataset.updateString("device_token",deviceToken);
        }
    }

    public void setPushCtype(String pushCtype){
        if(dataset!=null){
            dataset.addColumn("push_ctype");
            if(dataset.getRowCount()==0)
                dataset.appendRow();
            dataset.updateString("push_ctype",pushCtype);
        }
    }

    public void setPushUserId(String pushUserId){
        if(dataset!=null){
            dataset.addColumn("push_user_id");
            if(dataset.getRowCount()==0)
                dataset.appendRow();
            dataset.updateString("push_user_id",pushUserId);
        }
    }

    public void setTerminalId(String terminalId){
        if(dataset!=null){
            dataset.addColumn("terminal_id");
            if(dataset.getRowCount()==0)
                dataset.appendRow();
            dataset.updateString("terminal_id",terminalId);
        }
    }

    /**
     * 获得错误信息提示
     *
     * @return String 错误信息提示
     */
    @Override
    public String getErrorInfo(){
        // Only a missing dataset gives ""; an absent column returns whatever getString yields for
        // it.
        if(dataset!=null)
            return dataset.getString("error_info");
        else
            return "";
    }

    /**
     * 获得错误号
     *
     * @return String 错误号
     */
    public String getErrorNo(){
        if(dataset!=null)
            return dataset.getString("error_no");
        else
            return "";
    }
}
