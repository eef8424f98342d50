/*
 * Builds the packet for function id 730012, which sets an attachment number and an index number
 * and reads back attachment details. The two setters each add a column, append a row only when the
 * dataset has none, and write the value. The getters read columns by name and return the empty
 * string when the dataset is null. Only atattch_no and index_no are both written and read by this
 * class; the other getters rely on the dataset having been filled elsewhere.
 */
package com.wellebex.armo.sdk.common.busi.info;

public class InfoAttachmentQuery extends InfoSubPacket{
    public static final int ATTACHMENT_QUERY_FUNCTION_ID = 730012;

    /**
     * The function id is set after the parent constructor has read the buffer, replacing any id
     * set there.
     */
    public InfoAttachmentQuery(byte[] buffer) {
        super(buffer);
        setFunctionId(ATTACHMENT_QUERY_FUNCTION_ID);
    }
    public InfoAttachmentQuery() {
        super(ATTACHMENT_QUERY_FUNCTION_ID);
    }
    /**
	 * 设置 附件编号
     */
    public void setAtattchNo(String atattchNo){
        // The column name is used as it stands, and getAtattchNo reads the identical name, so the
        // two must stay in step.
        if(this.dataset != null) {
            this.dataset.addColumn("atattch_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("atattch_no", atattchNo);
        }
    }
    /**
	 * 设置 索引号
     */
    public void setIndexNo(String indexNo){
        if(this.dataset != null) {
            this.dataset.addColumn("index_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("index_no", indexNo);
        }
    }
    /**
	 * 获取 附件后缀
     */
    public String getAtattchExt(){
        // No setter writes atattch_ext or the columns read by the getters that follow, apart from
        // index_no and atattch_no.
        if(this.dataset != null)
            return this.dataset.getString("atattch_ext");
        return "";
    }
    /**
	 * 获取 附件编号
     */
    public String getAtattchNo(){
        if(this.dataset != null)
            return this.dataset.getString("atattch_no");
        return "";
    }
    /**
	 * 获取 保存路径
     */
    public String getAtattchPath(){
        if(this.dataset != null)
            return this.dataset.getString("atattch_path");
        return "";
    }
    /**
	 * 获取 附件大小
     */
    public String getAtattchSize(){
        if(this.dataset != null)
            return this.dataset.getString("atattch_size");
        return "";
    }
    /**
	 * 获取 索引号
     */
    public String getIndexNo(){
        if(this.dataset != null)
            return this.dataset.getString("index_no");
        return "";
    }
    /**
	 * 获取 真实文件名
     */
    public String getRealFileName(){
        if(this.dataset != null)
            return this.dataset.getString("real_file_name");
        return "";
    }
    /**
	 * 获取 保存文件名
     */
    public String getSaveFileName(){
        if(this.dataset != null)
            return this.dataset.getString("save_file_name");
        return "";
    }
    /**
	 * 获取 发送日期
     */
    public String getSendDate(){
        // This reads send_date, which has no l_ prefix, unlike some other info packets.
        if(this.dataset != null)
            return this.dataset.getString("send_date");
        return "";
    }
}
