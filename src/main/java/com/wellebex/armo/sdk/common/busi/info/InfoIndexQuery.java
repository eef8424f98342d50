/*
 * Builds the requests for function 730011 and reads its replies; the query filters indexed
 * articles by author, dates, keyword, rating, source, stock code, title and similar fields. The
 * no-argument constructor goes through InfoSubPacket(int), which creates the TablePacket under
 * system ID 100 with this function number. The byte-array constructor parses a received buffer,
 * InfoSubPacket sets system ID 100, and this class then sets the function number. Each setter
 * writes one string column into the shared dataset and each getter reads one column back, so
 * setters can be called in any order before sending and getters are used after parsing. When
 * dataset is null, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * 互动交流查询功能接口
 */
public class InfoIndexQuery extends InfoSubPacket {
	/**
	 * @exclude
	 */
    public static final int funcId = 730011;

    /** 
     * 从接收缓冲区解析返回包
     * @param newBuff 数据缓冲区
     */
    public InfoIndexQuery(byte[] newBuff) {
        // Parsing happens in the superclass first, and the function number is applied after it, so
        // a parsed reply ends up marked 730011, the same value as funcId.
        super(newBuff);
        setFunctionId(730011);
    }

    /**
     * 构造新功能号的发送包
     */
    public InfoIndexQuery() {
        // The literal 730011 here and in the parsing constructor must stay equal to funcId,
        // because nothing ties them together.
        super(730011);
    }

    /** 
     * 设置作者
     * @param value 作者
     */
    public void setAuthor(String value) {
        // The null check makes a setter on a packet without a dataset a silent no-op rather than a
        // failure.
        if(this.dataset != null) {
            // All setters share one sequence: add the column, append a row only if the dataset has
            // none, then write the value with updateString.
            this.dataset.addColumn("author");
            // This guarantees that a row exists before updateString runs; for example, setAuthor
            // then setTitle appends a row only on the first call, since the second call sees a row
            // count of 1.
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("author", value);
        }
    }

    /** 
     * 设置开始日期
     * @param value 开始日期
     */
    public void setBeginDate(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("begin_date");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("begin_date", value);
        }
    }

    /** 
     * 设置客户标识
     * @param value 访问客户端标识
     */
    public void setClientId(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("client_id");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // client_id is one of the fields that is both set on the request and read from the
            // reply under the same column name.
            this.dataset.updateString("client_id", value);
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
     * 设置关键字
     * @param value 关键字
     */
    public void setKeyword(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("keyword");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("keyword", value);
        }
    }

    /** 
     * 设置查询记录条数
     * @param value 查询记录条数
     */
    public void setLimit(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("limit");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            // The record count is taken as a string such as "20" and stored with updateString, so
            // no numeric check happens here.
            this.dataset.updateString("limit", value);
        }
    }

    /** 
     * 设置信息分类
     * @param value 信息分类
     */
    public void setRating(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("rating");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("rating", value);
        }
    }

    /** 
     * 设置服务号
     * @param value 服务号
     */
    public void setServiceNo(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("service_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("service_no", value);
        }
    }

    /** 
     * 设置信息来源
     * @param value 信息来源
     */
    public void setSource(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("source");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("source", value);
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
            // The start position is a string and is paired with setLimit to ask for one page of
            // results; the value is passed through unchanged.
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
     * @return	 原文件列表
     */
    public String getAttachNum() {
    	// The lookup uses the column name atattch_num exactly as written, so the reply must carry
    	// a column of that same name for a value to come back.
    	if (dataset != null)
    		return dataset.getString("atattch_num");
        else
            return "";
    }

    /** 
     * 获取作者
     * @return	 作者
     */
    public String getAuthor() {
    	// Getters share this shape: with a dataset they return getString for one reply column, and
    	// without one they return an empty string, so the return value alone cannot tell a missing
    	// dataset from an empty field.
    	if (dataset != null)
    		return dataset.getString("author");
        else
            return "";
    }

    /** 
     * 获取段号
     * @return	 段号
     */
    public String getBranchNoSend() {
    	// branch_no_send has no matching setter and is only read from a parsed reply.
    	if (dataset != null)
    		return dataset.getString("branch_no_send");
        else
            return "";
    }

    /** 
     * 获取客户标识
     * @return	 客户标识
     */
    public String getClientId() {
    	if (dataset != null)
    		return dataset.getString("client_id");
        else
            return "";
    }

    /** 
     * 获取生效时间
     * @return	 生效时间
     */
    public String getEffectBeginTime() {
    	// The effect begin and end times are reply-only columns and are returned as raw strings
    	// with no parsing.
    	if (dataset != null)
    		return dataset.getString("effect_begin_time");
        else
            return "";
    }

    /** 
     * 获取失效时间
     * @return	 失效时间
     */
    public String getEffectEndTime() {
    	if (dataset != null)
    		return dataset.getString("effect_end_time");
        else
            return "";
    }

    /** 
     * 获取文件路径
     * @return	 文件路径
     */
    public String getFilePath() {
    	if (dataset != null)
    		return dataset.getString("file_path");
        else
            return "";
    }

    /** 
     * 获取索引序号
     * @return	 索引序号
     */
    public String getIndexNo() {
    	// index_no is written by setIndexNo and read here under the same column name, so one name
    	// serves both the request and the reply.
    	if (dataset != null)
    		return dataset.getString("index_no");
        else
            return "";
    }

    /** 
     * 获取信息分组
     * @return	 信息分组
     */
    public String getInfoGroup() {
    	if (dataset != null)
    		return dataset.getString("info_group");
        else
            return "";
    }

    /** 
     * 获取关键字
     * @return	 关键字
     */
    public String getKeyword() {
    	if (dataset != null)
    		return dataset.getString("keyword");
        else
            return "";
    }

    /** 
     * 获取信息分类
     * @return	 信息分类
     */
    public String getRating() {
    	if (dataset != null)
    		return dataset.getString("rating");
        else
            return "";
    }

    /** 
     * 获取发送日期
     * @return	 发送日期
     */
    public String getSendDate() {
    	if (dataset != null)
    		return dataset.getString("send_date");
        else
            return "";
    }

    /** 
     * 获取发送时间
     * @return	 发送时间
     */
    public String getSendTime() {
    	if (dataset != null)
    		return dataset.getString("send_time");
        else
            return "";
    }

    /** 
     * 获取服务号
     * @return	 服务号
     */
    public String getServiceNo() {
    	if (dataset != null)
    		return dataset.getString("service_no");
        else
            return "";
    }

    /** 
     * 获取信息来源
     * @return	 信息来源
     */
    public String getSource() {
    	if (dataset != null)
    		return dataset.getString("source");
        else
            return "";
    }

    /** 
     * 获取证券代码
     * @return	 证券代码
     */
    public String getStockCode() {
    	if (dataset != null)
    		return dataset.getString("stock_code");
        else
            return "";
    }

    /** 
     * 获取摘要信息
     * @return	 摘要信息
     */
    public String getSummary() {
    	if (dataset != null)
    		return dataset.getString("summary");
        else
            return "";
    }

    /** 
     * 获取文章标题
     * @return	 文章标题
     */
    public String getTitle() {
    	// title also appears in both directions, set by setTitle and read back here.
    	if (dataset != null)
    		return dataset.getString("title");
        else
            return "";
    }

}
