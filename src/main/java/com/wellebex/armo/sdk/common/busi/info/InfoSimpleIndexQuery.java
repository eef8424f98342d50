/*
 * Builds the requests for function 730010, an index query with fewer request fields than the
 * 730011 query in InfoIndexQuery, and reads its replies. The request takes dates, an index number,
 * a limit, a start position, a service number, a stock code and a title. The reply gives
 * attachment, author, file path, keyword, send date and time and source, plus several of the same
 * fields the request sets. Setters append the single request row on first use and then update a
 * string column. Getters read one column each, or return an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * 互动交流智能快讯查询功能
 */
public class InfoSimpleIndexQuery extends InfoSubPacket {
	/**
	 * @exclude
	 */
    public static final int funcId = 730010;

    /**
     * 从接收缓冲区解析返回包
     * @param newBuff 数据缓冲区
     */
    public InfoSimpleIndexQuery(byte[] newBuff) {
        super(newBuff);
        // This is set after super(newBuff), so the parsed reply is marked with 730010.
        setFunctionId(730010);
    }

    /**
     * 构造新功能号的发送包
     */
    public InfoSimpleIndexQuery() {
        // InfoIndexQuery uses the same column names such as begin_date and title under 730011, so
        // the function number is the only thing that tells these two requests apart.
        super(730010);
    }

    /**
     * 设置开始日期
     * @param value 开始日期
     */
    public void setBeginDate(String value) {
        if(this.dataset != null) {
            // All setters here use the same three steps: add the column, append a row only if none
            // exists, write the value; this keeps calls in any order writing to one request row.
            this.dataset.addColumn("begin_date");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("begin_date", value);
        }
    }

    /**
     * 设置结束日期
     * @param value 结束日期
     */
    public void setEndDate(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("end_date");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("end_date", value);
        }
    }

    /**
     * 设置索引序号
     * @param value 索引序号
     */
    public void setIndexNo(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("index_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("index_no", value);
        }
    }

    /**
     * 设置查询记录条数
     * @param value 查询记录条数
     */
    public void setLimit(String value) {
        if(this.dataset != null) {
            // limit and start are strings, so values such as "20" and "0" are sent as text; the
            // setters do no numeric checking.
            this.dataset.addColumn("limit");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("limit", value);
        }
    }

    /**
     * 设置服务号
     * @param value 服务号
     */
    public void setServiceNo(String value) {
        if(this.dataset != null) {
            // This class uses service_no, without the l_ prefix that InfoSerialsNoContentPacket
            // and InfoServiceNoQuery use for the service number.
            this.dataset.addColumn("service_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("service_no", value);
        }
    }

    /**
     * 设置索引开始位置
     * @param value 索引开始位置
     */
    public void setStart(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("start");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("start", value);
        }
    }

    /**
     * 设置证券代码
     * @param value 证券代码
     */
    public void setStockCode(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("stock_code", value);
        }
    }

    /**
     * 设置文章标题
     * @param value 文章标题
    */
    public void setTitle(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("title");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("title", value);
        }
    }

    /**
     * 获取原文件列表
     * @return 原文件列表
     */
    public String getAttachNum() {
        // The column name atattch_num is looked up exactly as written; a reply without that name
        // yields whatever getString returns for it.
        if (dataset != null)
            return dataset.getString("atattch_num");
        else
            return "";
    }

    /**
     * 获取作者
     * @return 作者
     */
    public String getAuthor() {
        // author is readable from the reply, but this class has no setter for it, unlike
        // InfoIndexQuery.
        if (dataset != null)
            return dataset.getString("author");
        else
            return "";
    }

    /**
     * 获取文件路径
     * @return 文件路径
     */
    public String getFilePath() {
        if (dataset != null)
            return dataset.getString("file_path");
        else
            return "";
    }

    /**
     * 获取索引序号
     * @return 索引序号
     */
    public String getIndexNo() {
        if (dataset != null)
            return dataset.getString("index_no");
        else
            return "";
    }

    /**
     * 获取关键字
     * @return 关键字
     */
    public String getKeyword() {
        if (dataset != null)
            return dataset.getString("keyword");
        else
            return "";
    }

    /**
     * 获取发送日期
     * @return 发送日期
     */
    public String getSendDate() {
        if (dataset != null)
            return dataset.getString("send_date");
        else
            return "";
    }

    /**
     * 获取发送时间
     * @return 发送时间
     */
    public String getSendTime() {
        if (dataset != null)
            return dataset.getString("send_time");
        else
            return "";
    }

    /**
     * 获取服务号
     * @return 服务号
     */
    public String getServiceNo() {
        // service_no is both settable and readable here, so the request and reply share one column
        // name.
        if (dataset != null)
            return dataset.getString("service_no");
        else
            return "";
    }

    /**
     * 获取信息来源
     * @return 信息来源
     */
    public String getSource() {
        if (dataset != null)
            return dataset.getString("source");
        else
            return "";
    }

    /**
     * 获取证券代码
     * @return 证券代码
     */
    public String getStockCode() {
        if (dataset != null)
            return dataset.getString("stock_code");
        else
            return "";
    }

    /**
     * 获取文章标题
     * @return 文章标题
     */
    public String getTitle() {
        // With no dataset this returns an empty string, which looks the same as an untitled entry.
        if (dataset != null)
            return dataset.getString("title");
        else
            return "";
    }

}
