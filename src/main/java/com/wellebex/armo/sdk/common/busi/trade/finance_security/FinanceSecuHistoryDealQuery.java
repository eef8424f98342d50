/*
 * Packs a history deal query and reads its result rows through the inherited dataset. The caller
 * sets a begin and end date, product and account filters, a request count and a position string,
 * all written into one row, and the packet goes out tagged functionId61. The getters read back the
 * prices, balances, fee columns fare0 to fare3 and farex, and amounts before and after each deal.
 * Nothing is computed locally; each getter returns its column string as stored, or "" when dataset
 * is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询历史成交
 */
public class FinanceSecuHistoryDealQuery extends TradePacket{

    /**
     * 功能号作为常量
     */
    public static final int functionId61 = 10943;

    /**
     * 初始化打包类
     */
    public FinanceSecuHistoryDealQuery(byte[] bytes)
    {
        // The superclass takes the bytes first, and then the id is forced to functionId61.
        super(bytes);
        setFunctionId(functionId61);
    }
    /**
     * 构造后使用set方法设置字段的值
     */
    public FinanceSecuHistoryDealQuery()
    {
        super(functionId61);
    }
    /**
     * 开始日期
     */
    public void setBeginDate(String value){
        // The begin and end dates are set separately, and nothing checks that begin_date is not
        // after end_date or that either has a given format.
        if(dataset != null){
            dataset.addColumn("begin_date");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("begin_date",value);
        }
    }
    /**
     * 结束日期
     */
    public void setEndDate(String value){
        if(dataset != null){
            dataset.addColumn("end_date");
            if(dataset.getRowCount() == 0){
                dataset.appendRow();
            }
            dataset.updateString("end_date",value);
        }
    }
    /**
     * PositionString
     */
    public void setPositionStr(String value){
        // Uses the same position_str column that getPositionStr reads, so on one instance the
        // getter returns this value until the dataset changes.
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
     * 请求条数
     */
    public void setRequestNum(String value){
        // request_num is stored as a string and is not bounded or validated here.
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
     * 成交金额
     */
    public String getBusinessBalance(){
        // Result getters start here. Of their columns, only position_str, prod_code, prodta_no and
        // secum_account are also written by setters in this class.
        return dataset != null? dataset.getString("business_balance") : "";
    }
    /**
     * 成交价格
     */
    public String getBusinessPrice(){
        return dataset != null? dataset.getString("business_price") : "";
    }
    /**
     * 成交状态
     */
    public String getBusinessStatus(){
        return dataset != null? dataset.getString("business_status") : "";
    }
    /**
     * 成交时间
     */
    public String getBusinessTime(){
        return dataset != null? dataset.getString("business_time") : "";
    }
    /**
     * 成交次数
     */
    public String getBusinessTimes(){
        return dataset != null? dataset.getString("business_times") : "";
    }
    /**
     * 合同序号
     */
    public String getCompactId(){
        return dataset != null? dataset.getString("compact_id") : "";
    }
    /**
     * 委托数量
     */
    public String getEntrustAmount(){
        return dataset != null? dataset.getString("entrust_amount") : "";
    }
    /**
     * 委托编号
     */
    public String getEntrustNo(){
        return dataset != null? dataset.getString("entrust_no") : "";
    }
    /**
     * 委托价格
     */
    public String getEntrustPrice(){
        return dataset != null? dataset.getString("entrust_price") : "";
    }
    /**
     * 印花税
     */
    public String getFare0(){
        // fare0 to fare3 and farex are read independently; farex is not derived from the other
        // four here, so any sum check is left to the caller.
        return dataset != null? dataset.getString("fare0") : "";
    }
    /**
     * 佣金(股票交易佣金)
     */
    public String getFare1(){
        return dataset != null? dataset.getString("fare1") : "";
    }
    /**
     * 其他费用
     */
    public String getFare2(){
        return dataset != null? dataset.getString("fare2") : "";
    }
    /**
     * 过户费
     */
    public String getFare3(){
        return dataset != null? dataset.getString("fare3") : "";
    }
    /**
     * 合计费用
     */
    public String getFarex(){
        return dataset != null? dataset.getString("farex") : "";
    }
    /**
     * 委托日期
     */
    public String getInitDate(){
        // Reads init_date; unlike the delivery query, this class has no getter for entrust_date.
        return dataset != null? dataset.getString("init_date") : "";
    }
    /**
     * 招标编号
     */
    public String getInvPromiseNo(){
        return dataset != null? dataset.getString("inv_promise_no") : "";
    }
    /**
     * 发生数量
     */
    public String getOccurAmount(){
        // occur_amount, occur_balance, post_amount and post_balance are separate columns, and no
        // arithmetic links them in this class.
        return dataset != null? dataset.getString("occur_amount") : "";
    }
    /**
     * 发生金额
     */
    public String getOccurBalance(){
        return dataset != null? dataset.getString("occur_balance") : "";
    }
    /**
     * 委托渠道
     */
    public String getOpEntrustWay(){
        return dataset != null? dataset.getString("op_entrust_way") : "";
    }
    /**
     * 对方股东代码
     */
    public String getOppoStkaccount(){
        return dataset != null? dataset.getString("oppo_stkaccount") : "";
    }
    /**
     * 销售商代码
     */
    public String getOtcfirmId(){
        return dataset != null? dataset.getString("otcfirm_id") : "";
    }
    /**
     * 对方客户代码
     */
    public String getOtherClientId(){
        return dataset != null? dataset.getString("other_client_id") : "";
    }
    /**
     * 对方交易账号
     */
    public String getOtherTransaccount(){
        return dataset != null? dataset.getString("other_transaccount") : "";
    }
    /**
     * PositionString
     */
    public String getPositionStr(){
        return dataset != null? dataset.getString("position_str") : "";
    }
    /**
     * 发生后数量
     */
    public String getPostAmount(){
        return dataset != null? dataset.getString("post_amount") : "";
    }
    /**
     * 发生后余额
     */
    public String getPostBalance(){
        return dataset != null? dataset.getString("post_balance") : "";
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
     * 产品属性
     */
    public String getProdProp(){
        return dataset != null? dataset.getString("prod_prop") : "";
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
        // Carries the same description as getProdType but reads the separate column prod_type_ass.
        return dataset != null? dataset.getString("prod_type_ass") : "";
    }
    /**
     * 报价编号
     */
    public String getQuoteNo(){
        return dataset != null? dataset.getString("quote_no") : "";
    }
    /**
     * 备注信息
     */
    public String getRemark(){
        return dataset != null? dataset.getString("remark") : "";
    }
    /**
     * 申报编号
     */
    public String getReportNo(){
        return dataset != null? dataset.getString("report_no") : "";
    }
    /**
     * 证券子账户
     */
    public String getSecumAccount(){
        return dataset != null? dataset.getString("secum_account") : "";
    }
    /**
     * 流水序号
     */
    public String getSerialNo(){
        return dataset != null? dataset.getString("serial_no") : "";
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
        // Like all result columns other than the four the setters share, trade_account is only
        // read here, never written.
        return dataset != null? dataset.getString("trade_account") : "";
    }
}
