/*
 * Builds a query request for function 28529 from eight string inputs and exposes the reply columns
 * through the inherited dataset. Five columns (entrust_no, exchange_type, position_str,
 * stock_account and stock_code) are both set and read under the same name. action_in, query_type
 * and request_num can only be set. Setters put all inputs into the single row appended by the
 * first of them, and getters fall back to an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF货币基金逆回购可撤委托查询
 */
public class FundMonetaryRedQueryPacket extends TradePacket{

    /**
     * 功能号
     */
    public static final int FUNCTION_ID = 28529;

    public FundMonetaryRedQueryPacket(byte[] buff){
        super(buff);
        // This runs after super(buff), so FUNCTION_ID is the number the packet carries once
        // construction ends.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FundMonetaryRedQueryPacket(){
        super(FUNCTION_ID);
    }


    /**
     * 输入参数 - 结构请求 - 操作标志
     */
    public void setActionIn(String action_in){
        // Without a dataset the flag is dropped silently, as with every setter in this class.
        if(this.dataset != null){
            this.dataset.addColumn("action_in");
            // For example, setActionIn on a fresh dataset sees 0 rows and appends one. A later
            // setQueryType sees 1 row and writes into that same row.
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("action_in", action_in);
        }
    }

    /**
     * 输入参数 - 结构请求 - 合同编号
     */
    public void setEntrustNo(String entrust_no){
        if(this.dataset != null){
            this.dataset.addColumn("entrust_no");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_no", entrust_no);
        }
    }

    /**
     * 输入参数 - 结构请求 - 市场
     */
    @Override
    public void setExchangeType(String exchange_type){
        // Overrides the TradePacket setter, keeping the add-column and single-row steps.
        if(this.dataset != null){
            this.dataset.addColumn("exchange_type");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * 输入参数 - 结构请求 - 定位串
     */
    public void setPositionStr(String position_str){
        if(this.dataset != null){
            this.dataset.addColumn("position_str");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("position_str", position_str);
        }
    }

    /**
     * 输入参数 - 请求 - 查询类别
     */
    public void setQueryType(String query_type){
        if(this.dataset != null){
            this.dataset.addColumn("query_type");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("query_type", query_type);
        }
    }

    /**
     * 输入参数 - 请求 - 请求个数
     */
    public void setRequestNum(String request_num){
        if(this.dataset != null){
            this.dataset.addColumn("request_num");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            // request_num is stored as text and is not parsed or bounded here.
            this.dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 输入参数 - 请求 - 股东帐户
     */
    public void setStockAccount(String stock_account){
        if(this.dataset != null){
            this.dataset.addColumn("stock_account");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("stock_account", stock_account);
        }
    }

    /**
     * 输入参数 - 请求 - 证券代码
     */
    public void setStockCode(String stock_code){
        if(this.dataset != null){
            this.dataset.addColumn("stock_code");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("stock_code", stock_code);
        }
    }

    /**
     * 输出参数 - 应答 - 营业部代码
     */
    public String getBranchNo(){
        // A null dataset returns an empty string here and in every other getter of this class.
        if(dataset!=null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 撤单标志
     */
    public String getCancelFlag(){
        // cancel_flag is passed back as raw text, and this class gives its values no meaning.
        if(dataset!=null) {
            return dataset.getString("cancel_flag");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托日期
     */
    public String getCurrDate(){
        // curr_date is returned as stored text, and no date conversion happens here.
        if(dataset!=null) {
            return dataset.getString("curr_date");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托时间
     */
    public String getCurrTime(){
        if(dataset!=null) {
            return dataset.getString("curr_time");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托量
     */
    public String getEntrustAmount(){
        if(dataset!=null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托金额
     */
    public String getEntrustBalance(){
        // The amount comes back as text, so any arithmetic needs the caller to parse it first.
        if(dataset!=null) {
            return dataset.getString("entrust_balance");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托方向
     */
    public String getEntrustBs(){
        if(dataset!=null) {
            return dataset.getString("entrust_bs");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 合同编号
     */
    public String getEntrustNo(){
        // Reads the column that setEntrustNo writes.
        if(dataset!=null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托属性
     */
    public String getEntrustProp(){
        if(dataset!=null) {
            return dataset.getString("entrust_prop");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托状态
     */
    public String getEntrustStatus(){
        // entrust_status is returned unchanged, without mapping to any other type.
        if(dataset!=null) {
            return dataset.getString("entrust_status");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托类型
     */
    public String getEntrustType(){
        if(dataset!=null) {
            return dataset.getString("entrust_type");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 市场
     */
    public String getExchangeType(){
        if(dataset!=null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 资金帐号
     */
    @Override
    public String getFundAccount(){
        // Overrides the TradePacket getter to read fund_account from this dataset.
        if(dataset!=null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 定位串
     */
    public String getPositionStr(){
        // Reads position_str, the same column that setPositionStr fills in.
        if(dataset!=null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 申报时间
     */
    public String getReportTime(){
        if(dataset!=null) {
            return dataset.getString("report_time");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 股东帐户
     */
    public String getStockAccount(){
        if(dataset!=null) {
            return dataset.getString("stock_account");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 证券代码
     */
    public String getStockCode(){
        if(dataset!=null) {
            return dataset.getString("stock_code");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 证券名称
     */
    public String getStockName(){
        // stock_name is read like the other reply fields, with the same empty-string fallback.
        if(dataset!=null) {
            return dataset.getString("stock_name");
        }
        return "";
    }

}
