/*
 * Builds the request for function 9838 and exposes the fields of its reply through the inherited
 * dataset. Six columns (component_code, etfcode_type, exchange_type, position_str, stock_account
 * and stock_code) have both a setter and a getter that use the same column name. The remaining
 * getters are read-only, and action_in and request_num can only be set. Setters create the single
 * request row on first use and do nothing without a dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 申赎委托查询
 */
public class EtfSharePurchaseQuery extends TradePacket{

    /**
     * 功能号
     */
    public static final int FUNCTION_ID = 9838;

    public EtfSharePurchaseQuery(byte[] buff){
        super(buff);
        // This is assigned after the parent has taken the bytes, so the function number ends as
        // FUNCTION_ID.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public EtfSharePurchaseQuery(){
        super(FUNCTION_ID);
    }


    /**
     * 输入参数 - 请求 - 操作标志
     */
    public void setActionIn(String action_in){
        // A null dataset makes this and every other setter here a no-op.
        if(this.dataset != null){
            this.dataset.addColumn("action_in");
            // The first setter call on an empty dataset appends the row. Later calls find a count
            // of 1 and write into the existing row instead of adding another.
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("action_in", action_in);
        }
    }

    /**
     * 输入参数 - 请求 - 请求个数
     */
    public void setRequestNum(String request_num){
        // The count is passed as text, and no parsing or range check happens before it is stored.
        if(this.dataset != null){
            this.dataset.addColumn("request_num");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 输出参数 - 应答 - 成分股代码
     */
    public String getComponentCode(){
        // Reads the reply column; with no dataset the result is an empty string rather than null.
        if(dataset!=null) {
            return dataset.getString("component_code");
        }
        return "";
    }

    /**
     * 输入参数 - 请求 - 成分股代码
     */
    public void setComponentCode(String component_code){
        // This writes the same component_code column that getComponentCode reads, so on one packet
        // the setter and the getter meet on a single column.
        if(this.dataset != null){
            this.dataset.addColumn("component_code");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("component_code", component_code);
        }
    }

    /**
     * 输出参数 - 应答 - 证券代码类型
     */
    public String getEtfcodeType(){
        if(dataset!=null) {
            return dataset.getString("etfcode_type");
        }
        // Unlike the other getters in this file, the fallback with no dataset is "1" instead of an
        // empty string, so callers get "1" even when nothing has been read.
        return "1";
    }

    /**
     * 输入参数 - 请求 - 证券代码类型
     */
    public void setEtfcodeType(String etfcode_type){
        if(this.dataset != null){
            this.dataset.addColumn("etfcode_type");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("etfcode_type", etfcode_type);
        }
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
     * 输入参数 - 请求 - 市场
     */
    @Override
    public void setExchangeType(String exchange_type){
        // Overrides the TradePacket setter with the same column-and-row steps used by the other
        // setters here.
        if(this.dataset != null){
            this.dataset.addColumn("exchange_type");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * 输出参数 - 应答 - 定位串
     */
    public String getPositionStr(){
        if(dataset!=null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * 输入参数 - 请求 - 定位串
     */
    public void setPositionStr(String position_str){
        // Stores position_str under the same column name that getPositionStr reads.
        if(this.dataset != null){
            this.dataset.addColumn("position_str");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("position_str", position_str);
        }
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
     * 输出参数 - 应答 - 证券代码
     */
    public String getStockCode(){
        if(dataset!=null) {
            return dataset.getString("stock_code");
        }
        return "";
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
        if(dataset!=null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 撤单标志
     */
    public String getCancelFlag(){
        // The cancel flag comes back as a raw string, and nothing here maps it to another type.
        if(dataset!=null) {
            return dataset.getString("cancel_flag");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 名称
     */
    public String getComponentName(){
        if(dataset!=null) {
            return dataset.getString("component_name");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 证券帐户
     */
    public String getComponentStockAccount(){
        if(dataset!=null) {
            return dataset.getString("component_stock_account");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托量
     */
    public String getEntrustAmount(){
        // The amount is returned as the stored text, not as a number, so callers must parse it
        // themselves.
        if(dataset!=null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托日期
     */
    public String getEntrustDate(){
        if(dataset!=null) {
            return dataset.getString("entrust_date");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 合同编号
     */
    public String getEntrustNo(){
        if(dataset!=null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托状态
     */
    public String getEntrustStatus(){
        if(dataset!=null) {
            return dataset.getString("entrust_status");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 费率
     */
    public String getFareRatio(){
        // The fee ratio is returned as text, and any numeric format is left to the caller.
        if(dataset!=null) {
            return dataset.getString("fare_ratio");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 资金帐号
     */
    @Override
    public String getFundAccount(){
        // Overrides the TradePacket getter to read fund_account from this packet's dataset, with
        // an empty-string fallback.
        if(dataset!=null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 状态说明
     */
    public String getStatusName(){
        if(dataset!=null) {
            return dataset.getString("status_name");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 证券名称
     */
    public String getStockName(){
        if(dataset!=null) {
            return dataset.getString("stock_name");
        }
        return "";
    }

}
