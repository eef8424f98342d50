/*
 * Request for function 731002 built on the message base class, which fixes system id 115. Four
 * setters write the device token, the push type, the push user and the terminal id into one shared
 * dataset row. The error number and error text are read back from the reply.
 */
package com.wellebex.armo.sdk.common.busi.message;

/**
 * 取消推送设备绑定
 * <p>Title: MsgCancelBinding</p>
 */
public class MsgCancelBinding extends MsgSubPacket {
    public static final int functionId41 = 731002;
    public MsgCancelBinding(byte[] buffer) {
        super(buffer);
        // Forces 731002 after the buffer has been parsed; the base class has already set system id
        // 115.
        setFunctionId(731002);
    }

    public MsgCancelBinding() {
        super(731002);
    }

    public void setDeviceToken(String deviceToken){
        // Drops the value when there is no dataset; the same guard appears in every setter here.
        if(dataset!=null){
            dataset.addColumn("device_token");
            // Creates the single row on the first call and reuses it afterwards, so the four
            // fields stay together.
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
        // Falls back to "" only for a missing dataset and applies no check for null or empty
        // columns.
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
