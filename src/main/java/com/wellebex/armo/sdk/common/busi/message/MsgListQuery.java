/*
 * Query for function 730003 that filters push messages by date range, title, receipt status, type,
 * user and terminal. It pages the results with integer start and limit values. The setters share
 * one dataset row, created by whichever setter runs first on an empty dataset. The getters read
 * message fields and a total count from the reply dataset. String getters fall back to "" and the
 * count falls back to 0 only when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.message;

/**
 * 查询推送信息
 * <p>Title: MsgListQuery</p>
 */
public class MsgListQuery extends MsgSubPacket {
    public static final int functionId43 = 730003;
    public MsgListQuery(byte[] buffer) {
        super(buffer);
        // Forces 730003 after parsing; system id 115 is set by the base class.
        setFunctionId(730003);
    }

    public MsgListQuery() {
        super(730003);
    }

    public void setBeginDate(String beginDate){
        // With no dataset the filter is dropped silently; each setter below uses the same guard.
        if(dataset!=null){
            dataset.addColumn("begin_date");
            // The first setter on an empty dataset appends the row and later setters reuse it, so
            // all filters travel in one row.
            if(dataset.getRowCount()==0)
                dataset.appendRow();
            dataset.updateString("begin_date",beginDate);
        }
    }

    public void setEndDate(String endDate){
        if(dataset!=null){
            dataset.addColumn("end_date");
            if(dataset.getRowCount()==0)
                dataset.appendRow();
            dataset.updateString("end_date",endDate);
        }
    }

    public void setLimit(int limit){
        if(dataset!=null){
            dataset.addColumn("limit");
            if(dataset.getRowCount()==0)
                dataset.appendRow();
            // Stored with updateInt rather than as a string, unlike the text filters; setStart
            // does the same.
            dataset.updateInt("limit",limit);
        }
    }

    public void setPushMsgTitle(String pushMsgTitle){
        if(dataset!=null){
            dataset.addColumn("push_msg_title");
            if(dataset.getRowCount()==0)
                dataset.appendRow();
            dataset.updateString("push_msg_title",pushMsgTitle);
        }
    }

    public void setPushReceiptStatus(String pushReceiptStatus){
        if(dataset!=null){
            dataset.addColumn("push_receipt_status");
            if(dataset.getRowCount()==0)
                dataset.appendRow();
            dataset.updateString("push_receipt_status",pushReceiptStatus);
        }
    }

    public void setPushType(String pushType){
        if(dataset!=null){
            dataset.addColumn("push_type");
            if(dataset.getRowCount()==0)
                dataset.appendRow();
            dataset.updateString("push_type",pushType);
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

    public void setStart(int start){
        if(dataset!=null){
            dataset.addColumn("start");
            if(dataset.getRowCount()==0)
                dataset.appendRow();
            // Paging offset sent as an int next to limit; for example, start 20 with limit 10 asks
            // for the page after the first twenty records, if the service reads them that way.
            dataset.updateInt("start",start);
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
     * 获得创建日期
     *
     * @return String 创建日期
     */
    public String getCreateDate(){
        // Reads the reply's create_date, giving "" only when the dataset is missing.
        if(dataset!=null)
            return dataset.getString("create_date");
        else
            return "";
    }

    /**
     * 获得创建时间
     *
     * @return String 创建时间
     */
    public String getCreateTime(){
        if(dataset!=null)
            return dataset.getString("create_time");
        else
            return "";
    }

    /**
     * 获得推送失效时间
     *
     * @return String 推送失效时间
     */
    public String getPushExpireTime(){
        if(dataset!=null)
            return dataset.getString("push_expire_time");
        else
            return "";
    }

    /**
     * 获得附加信息
     *
     * @return String 附加信息
     */
    public String getPushExtend(){
        if(dataset!=null)
            return dataset.getString("push_extend");
        else
            return "";
    }

    /**
     * 获得推送消息摘要
     *
     * @return String 推送消息摘要
     */
    public String getPushMsgDigest(){
        if(dataset!=null)
            return dataset.getString("push_msg_digest");
        else
            return "";
    }

    /**
     * 获得推送消息索引
     *
     * @return String 推送消息索引
     */
    public String getPushMsgId(){
        // Returns the message id as a string, which can be fed to MsgContentQuery.setPushMsgId or
        // MsgReceipt.setPushMsgId.
        if(dataset!=null)
            return dataset.getString("push_msg_id");
        else
            return "";
    }

    /**
     * 获得推送消息种类
     *
     * @return String 推送消息种类
     */
    public String getPushMsgKind(){
        if(dataset!=null)
            return dataset.getString("push_msg_kind");
        else
            return "";
    }

    /**
     * 获得推送消息标题
     *
     * @return String 推送消息标题
     */
    public String getPushMsgTitle(){
        if(dataset!=null)
            return dataset.getString("push_msg_title");
        else
            return "";
    }

    /**
     * 获得receipt_status
     *
     * @return String receipt_status
     */
    public String getPushReceiptStatus(){
        if(dataset!=null)
            return dataset.getString("push_receipt_status");
        else
            return "";
    }

    /**
     * 获得push_type
     *
     * @return String push_type
     */
    public String getPushType(){
        if(dataset!=null)
            return dataset.getString("push_type");
        else
            return "";
    }

    /**
     * 获得l_total_count
     *
     * @return int l_total_count
     */
    public int getTotalCount(){
        // Numeric counterpart of the string getters: returns 0 instead of "" when there is no
        // dataset, and otherwise reads l_total_count with getInt.
        if(dataset!=null)
            return dataset.getInt("l_total_count");
        else
            return 0;
    }
}
