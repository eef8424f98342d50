/*
 * Sends function 28530 with seven string inputs and reads the reply columns, including traded
 * amount and balance, from the inherited dataset. exchange_type, position_str, stock_account and
 * stock_code are written and read under the same column names. query_type, request_num and
 * serial_no can only be set. All setters share the one row created by whichever setter runs first.
 * Every getter returns an empty string when the dataset is null, and getClientId and
 * getFundAccount override TradePacket.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF货币基金逆回购回款查询
 */
public class FundMonetaryReturnsPacket extends TradePacket{

    /**
     * 功能号
     */
    public static final int FUNCTION_ID = 28530;

    public FundMonetaryReturnsPacket(byte[] buff){
        super(buff);
        // This is set last, after super(buff), so the function number is FUNCTION_ID when
        // construction returns.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FundMonetaryReturnsPacket(){
        super(FUNCTION_ID);
    }


    /**
     * 输入参数 - 结构请求 - 市场
     */
    @Override
    public void setExchangeType(String exchange_type){
        // A missing dataset turns this setter, like every setter here, into a no-op.
        if(this.dataset != null){
            this.dataset.addColumn("exchange_type");
            // From 0 rows, one row is appended. Any setter called later sees a count of 1 and
            // writes into that row, so the setters never add a second row.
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
     * 输入参数 - 请求 - 查询类型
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
        // The requested count is text, and nothing parses or limits it here.
        if(this.dataset != null){
            this.dataset.addColumn("request_num");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 输入参数 - 结构请求 - 流水号
     */
    public void setSerialNo(String serial_no){
        if(this.dataset != null){
            this.dataset.addColumn("serial_no");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            // serial_no is stored as given, and no getter in this class reads it back.
            this.dataset.updateString("serial_no", serial_no);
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
        if(dataset!=null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 成交数量
     */
    public String getBusinessAmount(){
        // The traded quantity is returned as text, as is business_balance below, so callers parse
        // it before doing arithmetic.
        if(dataset!=null) {
            return dataset.getString("business_amount");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 成交金额
     */
    public String getBusinessBalance(){
        if(dataset!=null) {
            return dataset.getString("business_balance");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 客户代码
     */
    @Override
    public String getClientId(){
        // Overrides the TradePacket getter to read client_id from this dataset.
        if(dataset!=null) {
            return dataset.getString("client_id");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托日期
     */
    public String getCurrDate(){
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
     * 输出参数 - 应答 - 委托方向
     */
    public String getEntrustBs(){
        if(dataset!=null) {
            return dataset.getString("entrust_bs");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 委托合同号
     */
    public String getEntrustNo(){
        if(dataset!=null) {
            return dataset.getString("entrust_no");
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
        // init_date is returned as stored text, without date parsing.
        if(dataset!=null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 定位串
     */
    public String getPositionStr(){
        // Reads the column that setPositionStr fills.
        if(dataset!=null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 状态标志
     */
    public String getRealStatus(){
        // real_status and real_type come back as raw codes, and this class does not interpret
        // them.
        if(dataset!=null) {
            return dataset.getString("real_status");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 实时类型
     */
    public String getRealType(){
        if(dataset!=null) {
            return dataset.getString("real_type");
        }
        return "";
    }

    /**
     * 输出参数 - 应答 - 申报序号
     */
    public String getReportNo(){
        // report_no is read as text, like every other field.
        if(dataset!=null) {
            return dataset.getString("report_no");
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
