/*
 * Packs an entrust query request and reads the fields of its reply, all through the dataset
 * inherited from TradePacket. A caller either builds an empty packet tagged with functionId59 and
 * fills request columns through the setters, or wraps received bytes and reads result columns
 * through the getters. Every setter makes sure its column exists and that at least one row is
 * present before it writes, so all request fields end up in one shared row. With a null dataset
 * the setters do nothing and the getters return an empty string. All values, including amounts,
 * prices and dates, are carried as strings and left to callers to parse.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Keeps no instance fields of its own. Setters and getters both work on the inherited dataset, so
 * on one instance a getter for a column that a setter wrote returns the written value.
 */
public class FinanceSecuEntrustQuery extends TradePacket{

    /**
     * 功能号作为常量
     */
    public static final int functionId59 = 10452;

    /**
     * 初始化打包类
     */
    public FinanceSecuEntrustQuery(byte[] bytes)
    {
        // The bytes are handed to TradePacket first, which Java requires. The function id is set
        // only afterwards, so it ends as functionId59 whatever the superclass set while taking in
        // the bytes.
        super(bytes);
        setFunctionId(functionId59);
    }
    /**
     * 构造后使用set方法设置字段的值
     */
    public FinanceSecuEntrustQuery()
    {
        // Only the function id is given here; request columns are added afterwards, one at a time,
        // by the setters.
        super(functionId59);
    }
    /**
     * 增发代码
     */
    public void setAllotNo(String value){
        // With a null dataset the value is dropped without an exception, and no later call shows
        // that it was lost.
        if(dataset != null){
            dataset.addColumn("allot_no");
            // Only the first setter to run on an empty dataset appends a row; later setters find a
            // count of 1 and write into that same row. For example, setProdCode followed by
            // setQueryType yields one row with both prod_code and query_type filled.
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            // The value goes through unchanged, null included; no trimming or format check happens
            // before it is stored.
            dataset.updateString("allot_no",value);
        }
    }
    /**
     * 委托状态
     */
    public void setEnEntrustStatus(String value){
        if(dataset != null){
            // The request column is en_entrust_status, while getEntrustStatus reads the separate
            // column entrust_status.
            dataset.addColumn("en_entrust_status");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("en_entrust_status",value);
        }
    }
    /**
     * PositionString
     */
    public void setPositionStr(String value){
        // Writes the same position_str column that getPositionStr reads, so on one instance the
        // getter returns this value as long as the dataset is unchanged.
        if(dataset != null){
            dataset.addColumn("position_str");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("position_str",value);
        }
    }
    /**
     * 产品代码
     */
    public void setProdCode(String value){
        if(dataset != null){
            dataset.addColumn("prod_code");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("prod_code",value);
        }
    }
    /**
     * 产品TA编号
     */
    public void setProdtaNo(String value){
        if(dataset != null){
            dataset.addColumn("prodta_no");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("prodta_no",value);
        }
    }
    /**
     * 查询方式
     */
    public void setQueryMode(String value){
        if(dataset != null){
            dataset.addColumn("query_mode");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("query_mode",value);
        }
    }
    /**
     * 查询类别
     */
    public void setQueryType(String value){
        if(dataset != null){
            dataset.addColumn("query_type");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("query_type",value);
        }
    }
    /**
     * 请求条数
     */
    public void setRequestNum(String value){
        // The count is passed as a string; nothing here checks that it is numeric or positive.
        if(dataset != null){
            dataset.addColumn("request_num");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("request_num",value);
        }
    }
    /**
     * 证券子账户
     */
    public void setSecumAccount(String value){
        if(dataset != null){
            dataset.addColumn("secum_account");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("secum_account",value);
        }
    }
    /**
     * 受理编号
     */
    public String getAcceptNo(){
        // Each getter looks up its column by name in the inherited dataset. When dataset is null,
        // "" is returned instead of throwing, so callers need no null check for that case.
        return dataset != null? dataset.getString("accept_no") : "";
    }
    /**
     * 增发代码
     */
    public String getAllotNo(){
        return dataset != null? dataset.getString("allot_no") : "";
    }
    /**
     * 分红方式
     */
    public String getBonusType(){
        return dataset != null? dataset.getString("bonus_type") : "";
    }
    /**
     * 营业部代码
     */
    public String getBranchNo(){
        return dataset != null? dataset.getString("branch_no") : "";
    }
    /**
     * 业务标志
     */
    public String getBusinessFlag(){
        return dataset != null? dataset.getString("business_flag") : "";
    }
    /**
     * 当日冻结数量
     */
    public String getBusinessFrozenAmount(){
        return dataset != null? dataset.getString("business_frozen_amount") : "";
    }
    /**
     * 当日冻结资金
     */
    public String getBusinessFrozenBalance(){
        return dataset != null? dataset.getString("business_frozen_balance") : "";
    }
    /**
     * 当日解冻资金
     */
    public String getBusinessUnfrozenBalance(){
        return dataset != null? dataset.getString("business_unfrozen_balance") : "";
    }
    /**
     * 客户代码
     */
    @Override
    public String getClientId(){
        // Overrides the TradePacket method, so code holding this object as a TradePacket also gets
        // the client_id column of this dataset.
        return dataset != null? dataset.getString("client_id") : "";
    }
    /**
     * 客户风险等级
     */
    public String getClientRisklevel(){
        return dataset != null? dataset.getString("client_risklevel") : "";
    }
    /**
     * 募集截止日期
     */
    public String getCollectDate(){
        return dataset != null? dataset.getString("collect_date") : "";
    }
    /**
     * 确认余额
     */
    public String getConfirmBalance(){
        return dataset != null? dataset.getString("confirm_balance") : "";
    }
    /**
     * 委托数量
     */
    public String getEntrustAmount(){
        return dataset != null? dataset.getString("entrust_amount") : "";
    }
    /**
     * 委托金额
     */
    public String getEntrustBalance(){
        return dataset != null? dataset.getString("entrust_balance") : "";
    }
    /**
     * 委托日期
     */
    public String getEntrustDate(){
        return dataset != null? dataset.getString("entrust_date") : "";
    }
    /**
     * 委托价格
     */
    public String getEntrustPrice(){
        return dataset != null? dataset.getString("entrust_price") : "";
    }
    /**
     * 委托状态
     */
    public String getEntrustStatus(){
        // Reads entrust_status, which no setter in this class writes, so it only returns what the
        // dataset already held.
        return dataset != null? dataset.getString("entrust_status") : "";
    }
    /**
     * 委托时间
     */
    public String getEntrustTime(){
        return dataset != null? dataset.getString("entrust_time") : "";
    }
    /**
     * 委托类别
     */
    public String getEntrustType(){
        return dataset != null? dataset.getString("entrust_type") : "";
    }
    /**
     * 资金帐号
     */
    @Override
    public String getFundAccount(){
        // Like getClientId, this is an override, so fund_account is read from this dataset even
        // through a TradePacket reference.
        return dataset != null? dataset.getString("fund_account") : "";
    }
    /**
     * 超限标志
     */
    public String getFundExceedFlag(){
        // Reads fund_exceed_flag; no setter in this class writes any exceed flag column.
        return dataset != null? dataset.getString("fund_exceed_flag") : "";
    }
    /**
     * 货币类型
     */
    public String getMoneyType(){
        return dataset != null? dataset.getString("money_type") : "";
    }
    /**
     * 委托渠道
     */
    public String getOpEntrustWay(){
        return dataset != null? dataset.getString("op_entrust_way") : "";
    }
    /**
     * 原申请编号
     */
    public String getOriginalReportNo(){
        return dataset != null? dataset.getString("original_report_no") : "";
    }
    /**
     * 销售商代码
     */
    public String getOtcfirmId(){
        return dataset != null? dataset.getString("otcfirm_id") : "";
    }
    /**
     * PositionString
     */
    public String getPositionStr(){
        return dataset != null? dataset.getString("position_str") : "";
    }
    /**
     * 预约日期
     */
    public String getPrecontDate(){
        return dataset != null? dataset.getString("precont_date") : "";
    }
    /**
     * 产品代码
     */
    public String getProdCode(){
        return dataset != null? dataset.getString("prod_code") : "";
    }
    /**
     * 产品名称
     */
    public String getProdName(){
        return dataset != null? dataset.getString("prod_name") : "";
    }
    /**
     * 风险提示标识
     */
    public String getProdriskFlag(){
        return dataset != null? dataset.getString("prodrisk_flag") : "";
    }
    /**
     * 产品风险等级
     */
    public String getProdriskLevel(){
        return dataset != null? dataset.getString("prodrisk_level") : "";
    }
    /**
     * 产品TA编号
     */
    public String getProdtaNo(){
        return dataset != null? dataset.getString("prodta_no") : "";
    }
    /**
     * 产品类别
     */
    public String getProdType(){
        return dataset != null? dataset.getString("prod_type") : "";
    }
    /**
     * 产品类别
     */
    public String getProdTypeAss(){
        // Carries the same description as getProdType but reads the separate column prod_type_ass,
        // so the two can differ.
        return dataset != null? dataset.getString("prod_type_ass") : "";
    }
    /**
     * 证券子账户
     */
    public String getSecumAccount(){
        return dataset != null? dataset.getString("secum_account") : "";
    }
    /**
     * 股东帐号
     */
    public String getStockAccount(){
        return dataset != null? dataset.getString("stock_account") : "";
    }
    /**
     * TA代码
     */
    public String getTaCode(){
        return dataset != null? dataset.getString("ta_code") : "";
    }
    /**
     * 交易帐号
     */
    public String getTradeAccount(){
        return dataset != null? dataset.getString("trade_account") : "";
    }
    /**
     * 当日解冻数量
     */
    public String getUnfrozenAmount(){
        return dataset != null? dataset.getString("unfrozen_amount") : "";
    }
    /**
     * 撤单数量
     */
    public String getWithdrawAmount(){
        return dataset != null? dataset.getString("withdraw_amount") : "";
    }
    /**
     * 可撤单标志
     */
    public String getWithdrawFlag(){
        return dataset != null? dataset.getString("withdraw_flag") : "";
    }
    /**
     * 撤单状态
     */
    public String getWithdrawStatus(){
        // Like every getter here, returns the raw column string; this class does no mapping of
        // status codes to meanings.
        return dataset != null? dataset.getString("withdraw_status") : "";
    }
}
