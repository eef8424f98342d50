/*
 * Builds the packet for function id 20526, with request setters for date range, count, codes,
 * service numbers, query type, serial number, position string and user number, and getters for
 * message fields. Every setter adds its column, appends a row only when the row count is 0, and
 * writes its string. Every getter returns the empty string when the dataset is null. On an empty
 * dataset, the first setter appends the single row that all later setters write into.
 */
package com.wellebex.armo.sdk.common.busi.info;

public class InfoGetSerialNoPacket extends InfoSubPacket{
    public static final int GET_SERIAL_NO_FUNCTION_ID = 20526;

    /**
     * Setting the id after the parent constructor means 20526 overrides any id the parent assigned
     * from the buffer.
     */
    public InfoGetSerialNoPacket(byte[] buffer) {
        super(buffer);
        setFunctionId(GET_SERIAL_NO_FUNCTION_ID);
    }
    public InfoGetSerialNoPacket() {
        super(GET_SERIAL_NO_FUNCTION_ID);
    }
    /**
	 * 设置 开始日期
     */
    public void setBeginDate(String beginDate){
        // For example, setBeginDate then setEndDate on an empty dataset appends one row and fills
        // l_begin_date and l_end_date in it.
        if(this.dataset != null) {
            this.dataset.addColumn("l_begin_date");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("l_begin_date", beginDate);
        }
    }
    /**
	 * 设置 结束日期
     */
    public void setEndDate(String endDate){
        if(this.dataset != null) {
            this.dataset.addColumn("l_end_date");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("l_end_date", endDate);
        }
    }
    /**
	 * 设置 请求数量
     */
    public void setRequestNum(String requestNum){
        // The count is passed and stored as a string; no numeric parsing or range check is done
        // here.
        if(this.dataset != null) {
            this.dataset.addColumn("l_request_num");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("l_request_num", requestNum);
        }
    }
    /**
	 * 设置 股票代码
     */
    public void setCodes(String codes){
        // This writes vc_codes, while getCode below reads vc_code. They are separate columns, so a
        // value set here is not returned by getCode.
        if(this.dataset != null) {
            this.dataset.addColumn("vc_codes");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_codes", codes);
        }
    }
    /**
	 * 设置 服务编号
     */
    public void setVcServiceNo(String vcServiceNo){
        // This writes vc_service_no, a different column from the l_service_no used by setServiceNo
        // and getServiceNo.
        if(this.dataset != null) {
            this.dataset.addColumn("vc_service_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_service_no", vcServiceNo);
        }
    }
    /**
	 * 获取 查询类型
     */
    public String getQueryType(){
        if(this.dataset != null)
            return this.dataset.getString("c_query_type");
        return "";
    }
    /**
	 * 设置 查询类型
     */
    public void setQueryType(String queryType){
        if(this.dataset != null) {
            this.dataset.addColumn("c_query_type");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("c_query_type", queryType);
        }
    }
    /**
	 * 获取 消息最新序号
     */
    public String getSerialNo(){
        // This reads l_serial_no, the same column setSerialNo writes. A null dataset gives the
        // empty string.
        if(this.dataset != null)
            return this.dataset.getString("l_serial_no");
        return "";
    }
    /**
	 * 设置 消息最新序号
     */
    public void setSerialNo(String serialNo){
        if(this.dataset != null) {
            this.dataset.addColumn("l_serial_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("l_serial_no", serialNo);
        }
    }
    /**
	 * 获取 服务号
     */
    public String getServiceNo(){
        if(this.dataset != null)
            return this.dataset.getString("l_service_no");
        return "";
    }
    /**
	 * 设置 服务号
     */
    public void setServiceNo(String serviceNo){
        if(this.dataset != null) {
            this.dataset.addColumn("l_service_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("l_service_no", serviceNo);
        }
    }
    /**
	 * 获取 定位串
     */
    public String getPositionStr(){
        if(this.dataset != null)
            return this.dataset.getString("vc_position_str");
        return "";
    }
    /**
	 * 设置 定位串
     */
    @Override
    public void setPositionStr(String positionStr){
        // This overrides the parent's setter and writes vc_position_str, which getPositionStr
        // above reads back.
        if(this.dataset != null) {
            this.dataset.addColumn("vc_position_str");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_position_str", positionStr);
        }
    }
    /**
	 * 获取 用户编号
     */
    public String getUserNo(){
        if(this.dataset != null)
            return this.dataset.getString("vc_user_no");
        return "";
    }
    /**
	 * 设置 用户编号
     */
    public void setUserNo(String userNo){
        if(this.dataset != null) {
            this.dataset.addColumn("vc_user_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_user_no", userNo);
        }
    }
    /**
	 * 获取 部门编号
     */
    public String getDepartNoSend(){
        // From here on, the getters read columns that no setter in this class writes. They hold
        // values only when the dataset was filled elsewhere.
        if(this.dataset != null)
            return this.dataset.getString("l_depart_no_send");
        return "";
    }
    /**
	 * 获取 内容级别
     */
    public String getRankNo(){
        if(this.dataset != null)
            return this.dataset.getString("l_rank_no");
        return "";
    }
    /**
	 * 获取 发送日期
     */
    public String getSendDate(){
        // This reads l_send_date and the next getter reads l_send_time; both carry the l_ prefix.
        if(this.dataset != null)
            return this.dataset.getString("l_send_date");
        return "";
    }
    /**
	 * 获取 发送时间
     */
    public String getSendTime(){
        if(this.dataset != null)
            return this.dataset.getString("l_send_time");
        return "";
    }
    /**
	 * 获取 消息总记录数
     */
    public String getTotalCount(){
        // The total count comes back as a string; callers needing a number must parse it
        // themselves.
        if(this.dataset != null)
            return this.dataset.getString("l_total_count");
        return "";
    }
    /**
	 * 获取 rn
     */
    public String getRn(){
        if(this.dataset != null)
            return this.dataset.getString("rn");
        return "";
    }
    /**
	 * 获取 股票代码
     */
    public String getCode(){
        if(this.dataset != null)
            return this.dataset.getString("vc_code");
        return "";
    }
    /**
	 * 获取 公司名称
     */
    public String getCopname(){
        if(this.dataset != null)
            return this.dataset.getString("vc_copname");
        return "";
    }
    /**
	 * 获取 来源
     */
    public String getSource(){
        if(this.dataset != null)
            return this.dataset.getString("vc_source");
        return "";
    }
    /**
	 * 获取 资讯类别（与请求的栏目对应）
     */
    public String getInfoType(){
        if(this.dataset != null)
            return this.dataset.getString("vc_info_type");
        return "";
    }
    /**
	 * 获取 标题
     */
    public String getTitle(){
        if(this.dataset != null)
            return this.dataset.getString("vc_title");
        return "";
    }
}
