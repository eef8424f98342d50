/*
 * Builds the requests for function 20527, the same number as the deprecated
 * InfoServiceNoContentPacket, with null checks and long-typed numeric fields, and reads its
 * replies. Request fields are the query type, begin and end dates, request count and code list.
 * Reply fields include serial and service numbers, position string, user number, dates, rank,
 * total count, title and content. Numeric columns are written with updateLong and read with
 * getLong, returning 0 when dataset is null, while string columns return an empty string. Every
 * setter follows the same sequence of adding the column, checking for a row and updating,
 * including the overridden setPositionStr.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * 查询新闻栏目的内容功能,预警信息查询
 */
public class SmsInfoContentQuery extends InfoSubPacket {

    /**
     * This is the same value as InfoServiceNoContentPacket.funcId, so both classes build packets
     * for one function.
     */
    public static final int funcId = 20527;

    /**
     * The buffer is parsed first and the function number is then set to 20527.
     */
    public SmsInfoContentQuery(byte[] newBuff) {
        super(newBuff);
        setFunctionId(20527);
    }

    /**
     * This is the request constructor; InfoSubPacket(int) supplies system ID 100.
     */
    public SmsInfoContentQuery() {
        super(20527);
    }

    //----------------------request----------------------------//

    /**
     * 设置查询类型
     *
     * @param value 查询类型
     */
    public void setQueryType(String value) {
        // The row check makes the first setter append the only request row; later setters write
        // into the dataset without appending.
        if (this.dataset != null) {
            this.dataset.addColumn("c_query_type");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("c_query_type", value);
        }
    }

    /**
     * 设置开始日期
     *
     * @param value 开始日期
     */
    public void setBeginDate(long value) {
        // Dates here are longs stored with updateLong, unlike the string date setters of the other
        // info packets.
        if (this.dataset != null) {
            this.dataset.addColumn("l_begin_date");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateLong("l_begin_date", value);
        }
    }

    /**
     * 设置结束日期
     *
     * @param value 结束日期
     */
    public void setEndDate(long value) {
        if (this.dataset != null) {
            this.dataset.addColumn("l_end_date");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateLong("l_end_date", value);
        }
    }

    /**
     * 设置查询的条数
     *
     * @param value 查询的条数
     */
    public void setRequestNum(long value) {
        // This overloads rather than overrides InfoSubPacket.setRequestNum(int). A call with an
        // int argument such as setRequestNum(20) resolves to the inherited version, which uses
        // addIntColumn, and only a long such as setRequestNum(20L) reaches this method.
        if (this.dataset != null) {
            this.dataset.addColumn("l_request_num");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateLong("l_request_num", value);
        }
    }

    /**
     * 设置股票代码列表
     *
     * @param value 股票代码列表
     */
    public void setCodes(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("vc_codes");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_codes", value);
        }
    }

    //----------------------response----------------------------//
    public long getSerialNo() {
        if (dataset != null)
            return dataset.getLong("l_serial_no");
        else
            return 0;
    }

    /**
     * The serial and service numbers have setters even though they sit under the response heading,
     * so these columns can also be sent on a request.
     */
    public void setSerialNo(long value) {
        if (this.dataset != null) {
            this.dataset.addColumn("l_serial_no");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateLong("l_serial_no", value);
        }
    }

    public long getServiceNo() {
        if (dataset != null)
            return dataset.getLong("l_service_no");
        else
            return 0;
    }

    public void setServiceNo(long value) {
        if (this.dataset != null) {
            this.dataset.addColumn("l_service_no");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateLong("l_service_no", value);
        }
    }

    public String getPositionStr() {
        if (dataset != null)
            return dataset.getString("vc_position_str");
        else
            return "";
    }

    /**
     * This overrides the inherited setter, which calls addStringColumn, so the position string
     * goes through the same row-check sequence as the other setters.
     */
    @Override
    public void setPositionStr(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("vc_position_str");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_position_str", value);
        }
    }

    public String getUserNo() {
        if (dataset != null)
            return dataset.getString("vc_user_no");
        else
            return "";
    }

    public void setUserNo(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn("vc_user_no");
            if (this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_user_no", value);
        }
    }

    /**
     * Reply numbers read with getLong return 0 when dataset is null, so a 0 send date, rank or
     * total count may mean there is no data at all.
     */
    public long getDepartNoSend() {
        if (dataset != null)
            return dataset.getLong("l_depart_no_send");
        else
            return 0;
    }

    public long getRankNo() {
        if (dataset != null)
            return dataset.getLong("l_rank_no");
        else
            return 0;
    }

    public long getSendDate() {
        if (dataset != null)
            return dataset.getLong("l_send_date");
        else
            return 0;
    }

    public long getSendTime() {
        if (dataset != null)
            return dataset.getLong("l_send_time");
        else
            return 0;
    }

    public long getTotalCount() {
        if (dataset != null)
            return dataset.getLong("l_total_count");
        else
            return 0;
    }

    /**
     * r1 is read as a long here, while InfoServiceNoContentPacket reads the same column as a
     * string.
     */
    public long getR1() {
        if (dataset != null)
            return dataset.getLong("r1");
        else
            return 0;
    }

    public String getCode() {
        if (dataset != null)
            return dataset.getString("vc_code");
        else
            return "";
    }

    public String getCopname() {
        if (dataset != null)
            return dataset.getString("vc_copname");
        else
            return "";
    }

    public String getSource() {
        if (dataset != null)
            return dataset.getString("vc_source");
        else
            return "";
    }

    public String getSubContent() {
        if (dataset != null)
            return dataset.getString("vc_sub_content");
        else
            return "";
    }

    public String getTitle() {
        if (dataset != null)
            return dataset.getString("vc_title");
        else
            return "";
    }

}
