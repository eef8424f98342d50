/*
 * Sends function 28531 with a date range, position_str, request_num, stock_account and stock_code,
 * and reads the history reply columns from the inherited dataset. Three columns (position_str,
 * stock_account and stock_code) are both written by a setter and read by a getter under the same
 * name. Setters put every value into one row, which the first setter call creates. Getters return
 * an empty string when the dataset is null, and getClientId and getFundAccount override
 * TradePacket methods.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF货币基金逆回购历史成交查询
 */
public class FundMonetaryHistoryPacket extends TradePacket{

    /**
     * 功能号
     */
    public static final int FUNCTION_ID = 28531;

    public FundMonetaryHistoryPacket(byte[] buff){
        super(buff);
        // This runs after the parent constructor, so the packet's function number is set to
        // FUNCTION_ID last.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FundMonetaryHistoryPacket(){
        super(FUNCTION_ID);
    }


    /**
     * 输入参数 - 结构请求 - 开始日期
     */
    public void setBeginDate(String begin_date){
        // With no dataset the date is dropped without an error, as with each setter here.
        if(this.dataset != null){
            this.dataset.addColumn("begin_date");
            // With 0 rows one row is appended. The next setter, for example setEndDate, sees 1 row
            // and writes into it, so the whole request occupies a single row.
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            // The date is stored as the given string. Nothing here checks its format or whether it
            // comes before end_date.
            this.dataset.updateString("begin_date", begin_date);
        }
    }

    /**
     * 输入参数 - 结构请求 - 结束日期
     */
    public void setEndDate(String end_date){
        if(this.dataset != null){
            this.dataset.addColumn("end_date");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("end_date", end_date);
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
     * 输入参数 - 结构请求 - 请求个数
     */
    public void setRequestNum(String request_num){
        if(this.dataset != null){
            this.dataset.addColumn("request_num");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            // The number of records asked for is text here, and nothing converts it or checks that
            // it is above zero.
            this.dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 输入参数 - 结构请求 - 股东帐户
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
     * 输入参数 - 结构请求 - 证券代码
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
        // Reads branch_no. The same empty-string fallback for a null dataset applies to every
        // getter in this class.
        if(dataset!=null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 客户代码
     */
    @Override
    public String getClientId(){
        // Overrides the TradePacket getter so that client_id is read from this packet's dataset.
        if(dataset!=null) {
            return dataset.getString("client_id");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托数量
     */
    public String getEntrustAmount(){
        if(dataset!=null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托方向
     */
    public String getEntrustBs(){
        // entrust_bs is passed back unchanged, and this class does not interpret its codes.
        if(dataset!=null) {
            return dataset.getString("entrust_bs");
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
     * 输出参数 - 应答 - 委托价格
     */
    public String getEntrustPrice(){
        // The price comes back as the stored text and is not parsed into a number.
        if(dataset!=null) {
            return dataset.getString("entrust_price");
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
        if(dataset!=null) {
            return dataset.getString("entrust_status");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托时间
     */
    public String getEntrustTime(){
        if(dataset!=null) {
            return dataset.getString("entrust_time");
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
     * 输出参数 - 应答 - 委托方式
     */
    public String getEntrustWay(){
        if(dataset!=null) {
            return dataset.getString("entrust_way");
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
        if(dataset!=null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 初始日期
     */
    public String getInitDate(){
        // init_date is read as text, and no date parsing happens here.
        if(dataset!=null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 定位串
     */
    public String getPositionStr(){
        // Reads the position_str column that setPositionStr writes, so both directions use one
        // column name.
        if(dataset!=null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 昨日余额数量
     */
    public String getPrevBalance(){
        // prev_balance is a quantity returned as text, so callers must convert it if they need
        // arithmetic.
        if(dataset!=null) {
            return dataset.getString("prev_balance");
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

}
