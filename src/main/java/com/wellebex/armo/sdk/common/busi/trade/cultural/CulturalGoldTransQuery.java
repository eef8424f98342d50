/*
 * Query packet for function 28603. The caller fills start and end dates, transfer type, request
 * count and position string into a single request row, then reads each reply through getters for
 * bank account, name and code, operation date, amount, detailed status, position string and serial
 * number. Requests and replies share the inherited dataset field; a null dataset turns setters
 * into no-ops and makes getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.cultural;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>
 * Title: 文化超市交易接口
 * </p>
 * <p>
 * Description: 交易接口,根据trade层的接口规范类实现,加入了文化交易各种接口以及相应的getter和setter方法
 * </p>
 * 金转银查询 28603
 */
public class CulturalGoldTransQuery extends TradePacket {

    public static final int FUNCTION_ID = 28603;

    /**
     * 构造方法
     *
     * @param buf 网络字节数组，转换成对应功能号数据包
     */
    public CulturalGoldTransQuery(byte[] buf) {
        super(buf);
        // Sets the function number to 28603 once the superclass has built the packet from the
        // bytes.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 发送包构造方法，已填充功能号
     */
    public CulturalGoldTransQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 银行账号
     *
     * @return String The bank account
     */
    public String getBankAccount() {
        if (this.dataset != null)
            return this.dataset.getString("bank_account");
        return "";
    }

    /**
     * 银行名称
     *
     * @return String The bank name
     */
    public String getBankName() {
        if (this.dataset != null)
            return this.dataset.getString("bank_name");
        return "";
    }

    /**
     * 银行代码
     *
     * @return String The bank no
     */
    public String getBankNo() {
        if (this.dataset != null)
            return this.dataset.getString("bank_no");
        return "";
    }

    public void setEndDate(String end_date) {
        // Returns early when the dataset is null, so the end date is dropped silently rather than
        // raising an error.
        if (this.dataset == null)
            return;
        this.dataset.addColumn("end_date");
        // The first setter used on an empty dataset appends the row; later ones skip this step and
        // overwrite columns in that same row.
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("end_date", end_date);
    }

    /**
     * 转账详细状态
     *
     * @return String The inbktrans status
     */
    public String getInbkTransStatus() {
        // Gives an empty string instead of null when there is no dataset, so the status can be
        // compared directly in that case.
        if (this.dataset != null)
            return this.dataset.getString("inbktrans_status");
        return "";
    }

    /**
     * 操作日期
     *
     * @return String The init date
     */
    public String getInitDate() {
        if (this.dataset != null)
            return this.dataset.getString("init_date");
        return "";
    }

    /**
     * 发生金额
     *
     * @return String The occur balance
     */
    public String getOccurBalance() {
        if (this.dataset != null)
            return this.dataset.getString("occur_balance");
        return "";
    }

    public void setPositionStr(String position_str) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("position_str");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("position_str", position_str);
    }

    /**
     * 定位串
     *
     * @return String The position str
     */
    public String getPositionStr() {
        // Reads the same position_str column that setPositionStr fills, so a reply's value can be
        // passed unchanged into the next request.
        if (this.dataset != null)
            return this.dataset.getString("position_str");
        return "";
    }

    /**
     * The requested row count is kept as a string, for example "50", and is neither converted nor
     * bounded here.
     */
    public void setRequestNum(String request_num) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("request_num");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("request_num", request_num);
    }

    /**
     * 流水号
     *
     * @return String The serial no
     */
    public String getSerialNo() {
        if (this.dataset != null)
            return this.dataset.getString("serial_no");
        return "";
    }

    public void setStartDate(String start_date) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("start_date");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("start_date", start_date);
    }

    public void setTransType(String trans_type) {
        if (this.dataset == null)
            return;
        this.dataset.addColumn("trans_type");
        if (this.dataset.getRowCount() == 0)
            this.dataset.appendRow();
        this.dataset.updateString("trans_type", trans_type);
    }

}
