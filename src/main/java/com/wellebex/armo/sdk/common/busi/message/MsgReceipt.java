/*
 * Receipt for pushed messages under function 731009 on the message base class, which fixes system
 * id 115. Four setters write the push type, the message id, the push user and the terminal id into
 * one shared dataset row. Two getters read the error number and the error text from the reply.
 */
package com.wellebex.armo.sdk.common.busi.message;

/**
 * 推送消息回执
 * <p>Title: MsgReceipt</p>
 */
public class MsgReceipt extends MsgSubPacket {
    public static final int functionId44 = 731009;
    public MsgReceipt(byte[] buffer) {
        super(buffer);
        // Forces 731009 after the buffer is parsed, on top of the system id set by the base class.
        setFunctionId(731009);
    }

    public MsgReceipt() {
        super(731009);
    }

    public void setPushCtype(String pushCtype){
        // Ignores the value when there is no dataset, like every setter in this class.
        if(dataset!=null){
            dataset.addColumn("push_ctype");
            // Adds a row only for the first write on an empty dataset, so the message id and the
            // other fields share that row.
            if(dataset.getRowCount()==0)
                dataset.appendRow();
            dataset.updateString("push_ctype",pushCtype);
        }
    }

    public void setPushMsgId(String pushMsgId){
        if(dataset!=null){
            dataset.addColumn("push_msg_id");
            if(dataset.getRowCount()==0)
                dataset.appendRow();
            dataset.updateString("push_msg_id",pushMsgId);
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
        // Returns "" only when the dataset is missing; otherwise it returns the stored error_info
        // as is.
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
