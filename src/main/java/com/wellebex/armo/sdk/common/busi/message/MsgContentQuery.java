/*
 * Request for function 731004 that sends one push message id and reads back the message content,
 * returning "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.message;

/**
 * 查询推送消息内容
 * <p>Title: MsgContentQuery</p>
 */
public class MsgContentQuery extends MsgSubPacket {
    public static final int functionId42 = 731004;
    public MsgContentQuery(byte[] buffer) {
        super(buffer);
        // Forces 731004 after the buffer is parsed; system id 115 comes from the base class.
        setFunctionId(731004);
    }

    public MsgContentQuery() {
        super(731004);
    }

    public void setPushMsgId(String pushMsgId){
        if(dataset!=null){
            dataset.addColumn("push_msg_id");
            // Appends a row only when the dataset is empty, so the id has a row to be written
            // into.
            if(dataset.getRowCount()==0)
                dataset.appendRow();
            dataset.updateString("push_msg_id",pushMsgId);
        }
    }


    /**
     * 获得推送消息内容
     *
     * @return String 推送消息内容
     */
    public String getMsgContent(){
        // Only a missing dataset gives ""; the column value is returned as the dataset stores it.
        if(dataset!=null)
            return dataset.getString("msg_content");
        else
            return "";
    }

}
