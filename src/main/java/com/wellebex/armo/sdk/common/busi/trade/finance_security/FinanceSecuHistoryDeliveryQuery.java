/*
 * Packs a history delivery query and reads its results through the inherited dataset. The setters
 * put a date range, product and account filters, a request count and a position string into one
 * shared row under functionId62. The getters return delivery fields such as business id, price and
 * time, report number and time, seat number, fees and delivered amounts. Each value is returned as
 * its raw column string, or "" when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceSecuHistoryDeliveryQuery extends TradePacket{

    /**
     * 功能号作为常量
     */
    public static final int functionId62 = 10941;

    /**
     * 初始化打包类
     */
    public FinanceSecuHistoryDeliveryQuery(byte[] bytes)
    {
        // The bytes go to TradePacket first, and then the id is set to functionId62 no matter what
        // the superclass set.
        super(bytes);
        setFunctionId(functionId62);
    }
    /**
     * 构造后使用set方法设置字段的值
     */
    public FinanceSecuHistoryDeliveryQuery()
    {
        super(functionId62);
    }
    /**
     * 开始日期
     */
    public void setBeginDate(String value){
        // Nothing checks that begin_date is not later than end_date, or that either date has a
        // given format.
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
        // Writes the column that getPositionStr also reads, so on one instance both see the same
        // value.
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
     * 业务标志
     */
    public String getBusinessFlag(){
        // Getters from here on read result columns. Only position_str, prod_code, prodta_no and
        // secum_account overlap with the setters.
        return dataset != null? dataset.getString("business_flag") : "";
    }
    /**
     * 成交编号
     */
    public String getBusinessId(){
        return dataset != null? dataset.getString("business_id") : "";
    }
    /**
     * 成交价位
     */
    public String getBusinessPrice(){
        return dataset != null? dataset.getString("business_price") : "";
    }
    /**
     * 成交时间
     */
    public String getBusinessTime(){
        return dataset != null? dataset.getString("business_time") : "";
    }
    /**
     * 委托日期
     */
    public String getEntrustDate(){
        // getEntrustDate and getInitDate share a description but read the separate columns
        // entrust_date and init_date.
        return dataset != null? dataset.getString("entrust_date") : "";
    }
    /**
     * 委托编号
     */
    public String getEntrustNo(){
        return dataset != null? dataset.getString("entrust_no") : "";
    }
    /**
     * 印花税
     */
    public String getFare0(){
        // fare0 to fare3 and farex are separate columns; this class computes no total from them.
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
        return dataset != null? dataset.getString("init_date") : "";
    }
    /**
     * 交割数量
     */
    public String getOccurAmount(){
        // occur_amount and occur_balance are returned as strings with no unit conversion or sign
        // handling.
        return dataset != null? dataset.getString("occur_amount") : "";
    }
    /**
     * 交割金额
     */
    public String getOccurBalance(){
        return dataset != null? dataset.getString("occur_balance") : "";
    }
    /**
     * PositionString
     */
    public String getPositionStr(){
        return dataset != null? dataset.getString("position_str") : "";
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
     * 产品TA编号
     */
    public String getProdtaNo(){
        return dataset != null? dataset.getString("prodta_no") : "";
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
     * 申报时间
     */
    public String getReportTime(){
        return dataset != null? dataset.getString("report_time") : "";
    }
    /**
     * 席位号
     */
    public String getSeatNo(){
        return dataset != null? dataset.getString("seat_no") : "";
    }
    /**
     * 证券子账户
     */
    public String getSecumAccount(){
        // The last result getter. Like the others, it returns "" only when dataset is null and
        // otherwise passes through whatever getString yields.
        return dataset != null? dataset.getString("secum_account") : "";
    }
}
