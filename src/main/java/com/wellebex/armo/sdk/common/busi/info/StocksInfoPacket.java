/*
 * Builds the requests for function 50891, which asks for brief news items related to a list of
 * stock codes, and reads its replies. A request takes an end date, a request count, a code string
 * and a position string. The reply gives group, error details, index number, send date and time,
 * total count, codes, file path and title. getPositionStr pairs with setPositionStr for paging, so
 * a value read from one reply can be set on the next request. Setters append one row when the
 * dataset is empty and write strings; getters return an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * 快讯信息功能接口。根据股票代码列表查询相关的新闻简报
 */
public class StocksInfoPacket extends InfoSubPacket {
	/**
	 * @exclude
	 */
    public static final int funcId = 50891;

    /**
     * 从接收缓冲区解析返回包
     * @param data 数据缓冲区
     */
    public StocksInfoPacket(byte[] data) {
        super(data);
        // This uses the funcId constant rather than a literal, so the parsed reply and funcId
        // cannot drift apart.
        setFunctionId(funcId);
    }

    /**
     * 构造新功能号的发送包
     */
    public StocksInfoPacket() {
        super(funcId);
    }

    /**
     * 设置结束日期
     * @param value 结束日期
     */
    public void setEndDate(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("l_end_date");

            // Appending only when the row count is 0 keeps one request row no matter how many
            // setters are called.
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("l_end_date", value);
        }
    }

    /**
     * 设置查询条数
     * @param value 查询条数
     */
    public void setRequestNum(String value) {
        // This overloads InfoSubPacket.setRequestNum(int) with a String parameter:
        // setRequestNum("20") lands here and is stored with updateString, while setRequestNum(20)
        // goes to the inherited int version.
        if(this.dataset != null) {
            this.dataset.addColumn("l_request_num");

            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("l_request_num", value);
        }
    }

    /**
     * 设置包含的股票代码
     * @param value	包含的股票代码
     */
    public void setCode_Str(String value) {
        if(this.dataset != null) {
            // The stock codes are written as one string into vc_code_str, but the reply returns
            // codes under vc_codes.
            this.dataset.addColumn("vc_code_str");

            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("vc_code_str", value);
        }
    }

    /**
     * 获取查询的起始记录ID,即从该ID的下一条记录开始查询
     * @return 记录ID
     */
    public String getPositionStr() {
        if(dataset != null)
            return dataset.getString("vc_position_str");
        else
            return "";
    }

    /**
     * 设置查询的起始记录ID,即从该ID的下一条记录开始查询
     * @param value 记录ID 
     */
    @Override
    public void setPositionStr(String value) {
        // This overrides the base setter, so the position string follows the row-check sequence
        // used by the other setters here.
        if(this.dataset != null) {
            this.dataset.addColumn("vc_position_str");

            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();

            this.dataset.updateString("vc_position_str", value);
        }
    }

    /**
     * 获取快讯查询返回信息类别
     * @return 快讯查询返回信息类别
     */
    public String getGroup() {
        if(dataset != null)
            return dataset.getString("c_group");
        else
            return "";
    }

    /**
     * 获取错误信息
     * @return 错误信息
     */
    @Override
    public String getErrorInfo() {
        // This overrides the inherited error accessor and reads error_info from this packet's
        // dataset.
        if(dataset != null)
            return dataset.getString("error_info");
        else
            return "";
    }
    
    /**
     * 获取错误代码
     * @return 错误代码
     */
    public String getErrorNo() {
        // The error number is returned as a string, empty rather than 0 when dataset is null;
        // InfoSerialsNoContentPacket reads the same column as a long.
        if(dataset != null)
            return dataset.getString("error_no");
        else
            return "";
    }

    /**
     * 获取索引号
     * @return 索引号
     */
    public String getIndexNo() {
        if(dataset != null)
            return dataset.getString("l_index_no");
        else
            return "";
    }

    /**
     * 获取发送日期
     * @return 发送日期
     */
    public String getSendDate() {
        if(dataset != null)
            return dataset.getString("l_send_date");
        else
            return "";
    }

    /**
     * 获取发送时间
     * @return 发送时间
     */
    public String getSendTime() {
        if(dataset != null)
            return dataset.getString("l_send_time");
        else
            return "";
    }

    /**
     * 获取记录总数
     * @return 记录总数
     */
    public String getTotalCount() {
        // The total count is a string too, so callers parse it themselves; with no dataset it is
        // empty, not 0.
        if(dataset != null)
            return dataset.getString("l_total_count");
        else
            return "";
    }

    /**
     * 获取股票代码列表
     * @return 股票代码列表
     */
    public String getCodes() {
        if(dataset != null)
            return dataset.getString("vc_codes");
        else
            return "";
    }

    /**
     * 获取正文文件路径
     * @return 正文文件路径
     */
    public String getFilePath() {
        // The file path comes from vc_filepath, a different column name from the file_path that
        // the index query packets read.
        if(dataset != null)
            return dataset.getString("vc_filepath");
        else
            return "";
    }

    /**
     * 获取标题
     * @return 标题
     */
    public String getTitle() {
        if(dataset != null)
            return dataset.getString("vc_title");
        else
            return "";
    }

}
