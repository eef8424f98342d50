package com.wellebex.armo.sdk.common.busi.info;

/**
 * 该功能号已过期</br>
 * 预警通知内容查询功能</br>
 */
@Deprecated
public class InfoServiceNoContentPacket extends InfoSubPacket {
	/**
	 * @exclude
	 */
    public static final int funcId = 20527;

    /** 
     * 从接收缓冲区解析返回包
     * @param newBuff 数据缓冲区
     */
    public InfoServiceNoContentPacket(byte[] newBuff) {
        // This class uses the same function id, 20527, as SmsInfoContentQuery. Only the setters
        // and the number types of the fields differ between the two.
        super(newBuff);
        setFunctionId(20527);
    }

    /**
     * 构造新功能号的发送包
     */
    public InfoServiceNoContentPacket() {
        super(20527);
    }

    /** 
     * 获取序号
     * @return	 序号
     */
    public String getSerialNo() {
        // None of the getters in this class check for a null dataset, so every one of them needs a
        // dataset to be present.
        return dataset.getString("l_serial_no");
    }

    /** 
     * 获取段号
     * @return	 段号
     */
    public String getDepartNoSend() {
        return dataset.getString("l_depart_no_send");
    }

    /** 
     * 获取发送日期
     * @return	 发送日期
     */
    public String getSendDate() {
        return dataset.getString("l_send_date");
    }

    /** 
     * 获取发送时间
     * @return	 发送时间
     */
    public String getSendTime() {
        return dataset.getString("l_send_time");
    }

    /** 
     * 获取服务号
     * @return	 服务号
     */
    public String getServiceNo() {
        return dataset.getString("l_service_no");
    }

    /** 
     * 获取标题
     * @return	 标题
     */
    public String getTitle() {
        return dataset.getString("vc_title");
    }

    /** 
     * 获取代码列表
     * @return	 代码列表
     */
    public String getCodes() {
        return dataset.getString("vc_codes");
    }

    /** 
     * 获取排序号
     * @return	 排序号
     */
    public String getRankNo() {
        // The rank number, the total count and the send date and time are all returned as strings.
        // SmsInfoContentQuery returns these same columns as longs.
        return dataset.getString("l_rank_no");
    }

    /** 
     * 获取证券代码
     * @return	 证券代码
     */
    public String getCode() {
        return dataset.getString("vc_code");
    }

    /** 
     * 获取证券简称
     * @return	 证券简称
     */
    public String getCopname() {
        return dataset.getString("vc_copname");
    }

    /** 
     * 获取来源
     * @return	 来源
     */
    public String getSource() {
        return dataset.getString("vc_source");
    }

    /** 
     * 获取预留字段
     * @return	 预留字段
     */
    public String getR1() {
        return dataset.getString("r1");
    }

    /** 
     * 获取位置串
     * @return	 位置串
     */
    public String getPositionStr() {
        return dataset.getString("vc_position_str");
    }

    /** 
     * 获取客户号
     * @return	 客户号
     */
    public String getUserNo() {
        return dataset.getString("vc_user_no");
    }

    /** 
     * 获取内容
     * @return	 内容
     */
    public String getSubContent() {
        return dataset.getString("vc_sub_content");
    }

    /** 
     * 获取记录总数
     * @return	 记录总数
     */
    public String getTotalCount() {
        return dataset.getString("l_total_count");
    }

    /** 
     * 设置服务号
     * @param value 服务号
     */
    public void setServiceNo(String value) {
        // The setters use insertString instead of the add-column, append-row and update sequence
        // used by the other classes in this package.
        dataset.addStringColumn("l_service_no", value);
    }

    /** 
     * 设置序号
     * @param value 序号
     */
    public void setSerialNo(String value) {
        dataset.addStringColumn("l_serial_no", value);
    }

    /** 
     * 设置代码
     * @param value 代码
     */
    public void setCodes(String value) {
        dataset.addStringColumn("vc_codes", value);
    }

    /** 
     * 设置查询类型
     * @param value 查询类型
     */
    public void setQueryType(String value) {
        dataset.addStringColumn("c_query_type", value);
    }

    /** 
     * 设置开始日期
     * @param value 开始日期
     */
    public void setBeginDate(String value) {
        // Both dates are sent as strings in the "l_begin_date" and "l_end_date" columns.
        dataset.addStringColumn("l_begin_date", value);
    }

    /** 
     * 设置结束日期
     * @param value 结束日期
     */
    public void setEndDate(String value) {
        dataset.addStringColumn("l_end_date", value);
    }

}
