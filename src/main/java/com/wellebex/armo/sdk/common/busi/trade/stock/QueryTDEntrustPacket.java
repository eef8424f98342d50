/*
 * Carries function 401, whose reply rows describe orders. Each row holds the order's number, batch
 * number, date and time, side, price, quantity and property. It also gives the report date, time
 * and number, order and trade status, traded price, quantity and amount, withdrawn quantity and
 * cancel details, plus security, account and exchange. Setters write request filters into the
 * inherited dataset as string columns, including a locate order number and an action_in value.
 * Getters read reply columns from that dataset. When it is null, getters return null and setters
 * discard their input.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

@Deprecated
public class QueryTDEntrustPacket extends TradePacket {

    /**
     * 功能号
     */
    public final static int FUNCTION_ID = 401;

    /**
     * 构造
     */
    public QueryTDEntrustPacket() {
        // Uses the same 103 and function id pair as the other deprecated query packets.
        super(103,FUNCTION_ID);
    }

    /**
     * 构造
     * @param dsCount 数据集个数
     * @param actionOut 处理状态
     */
    public QueryTDEntrustPacket(int dsCount, int actionOut){
        // FUNCTION_ID is not applied here; the id comes from TradePacket's (int, int) constructor.
        super(dsCount, actionOut);
    }

    /**
     * 构造
     * @param buffer 字节流
     */
    public QueryTDEntrustPacket(byte[] buffer){
        super(buffer);
        // Applied after super(buffer), which Java must run first, so the packet built from bytes
        // holds 401 afterwards.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 类型名称
     * @return 数据对象
     */
    public String getTypeName(){
        // Null when no dataset exists; each getter in this class follows the same guard.
        if(dataset != null){
            return dataset.getString("type_name");
        }else{
            return null;
        }
    }

    /**
     * 委托类型
     * @return 数据对象
     */
    public String getEntrustType(){
        // entrust_type and type_name are read as separate columns, with no mapping between them.
        if(dataset != null){
            return dataset.getString("entrust_type");
        }else{
            return null;
        }
    }

    /**
     * 证券名称
     * @return 数据对象
     */
    public String getStockName(){
        if(dataset != null){
            return dataset.getString("stock_name");
        }else{
            return null;
        }
    }

    /**
     * 证券代码
     * @return 数据对象
     */
    public String getStockCode(){
        if(dataset != null){
            return dataset.getString("stock_code");
        }else{
            return null;
        }
    }

    /**
     * 股东帐号
     * @return 数据对象
     */
    public String getStockAccount(){
        if(dataset != null){
            return dataset.getString("stock_account");
        }else{
            return null;
        }
    }

    /**
     * 状态名称
     * @return 数据对象
     */
    public String getStatusName(){
        if(dataset != null){
            return dataset.getString("status_name");
        }else{
            return null;
        }
    }

    /**
     * 委托状态
     * @return 数据对象
     */
    public String getEntrustStatus(){
        // entrust_status and status_name are separate columns; nothing here checks that they
        // agree.
        if(dataset != null){
            return dataset.getString("entrust_status");
        }else{
            return null;
        }
    }

    /**
     * 申报日期
     * @return 数据对象
     */
    public String getReportDate(){
        // Report date and time are separate string columns from entrust_date and entrust_time, and
        // neither pair is parsed or combined.
        if(dataset != null){
            return dataset.getString("report_date");
        }else{
            return null;
        }
    }

    /**
     * 申报时间
     * @return 数据对象
     */
    public String getReportTime(){
        if(dataset != null){
            return dataset.getString("report_time");
        }else{
            return null;
        }
    }

    /**
     * 申报编号
     * @return 数据对象
     */
    public String getReportNo(){
        if(dataset != null){
            return dataset.getString("report_no");
        }else{
            return null;
        }
    }

    /**
     * 备注
     * @return 数据对象
     */
    public String getRemark(){
        if(dataset != null){
            return dataset.getString("remark");
        }else{
            return null;
        }
    }

    /**
     * 定位串
     * @return 数据对象
     */
    public String getPositionStr(){
        if(dataset != null){
            return dataset.getString("position_str");
        }else{
            return null;
        }
    }

    /**
     * 资金帐号 
     * @return 数据对象
     */
    @Override
    public String getFundAccount(){
        // Overrides TradePacket's accessor so the account comes from this packet's fund_account
        // column, null without a dataset.
        if(dataset != null){
            return dataset.getString("fund_account");
        }else{
            return null;
        }
    }

    /**
     * 交易市场
     * @return 数据对象
     */
    public String getExchangeType(){
        if(dataset != null){
            return dataset.getString("exchange_type");
        }else{
            return null;
        }
    }

    /**
     * 委托日期
     * @return 数据对象
     */
    public String getEntrustDate(){
        if(dataset != null){
            return dataset.getString("entrust_date");
        }else{
            return null;
        }
    }

    /**
     * 委托时间
     * @return 数据对象
     */
    public String getEntrustTime(){
        if(dataset != null){
            return dataset.getString("entrust_time");
        }else{
            return null;
        }
    }

    /**
     * 委托属性
     * @return 数据对象
     */
    public String getEntrustProp(){
        // entrust_prop and its entrust_prop_name text are read separately.
        if(dataset != null){
            return dataset.getString("entrust_prop");
        }else{
            return null;
        }
    }

    /**
     * 属性
     * @return 数据对象
     */
    public String getEntrustPropName(){
        if(dataset != null){
            return dataset.getString("entrust_prop_name");
        }else{
            return null;
        }
    }

    /**
     * 委托价格
     * @return 数据对象
     */
    public String getEntrustPrice(){
        if(dataset != null){
            return dataset.getString("entrust_price");
        }else{
            return null;
        }
    }

    /**
     * 委托序号
     * @return 数据对象
     */
    public String getEntrustNo(){
        if(dataset != null){
            return dataset.getString("entrust_no");
        }else{
            return null;
        }
    }

    /**
     * 委托方向
     * @return 数据对象
     */
    public String getEntrustBs(){
        // entrust_bs and bs_name are two columns; no mapping between them is done here.
        if(dataset != null){
            return dataset.getString("entrust_bs");
        }else{
            return null;
        }
    }

    /**
     * 买卖名称
     * @return 数据对象
     */
    public String getBsName(){
        if(dataset != null){
            return dataset.getString("bs_name");
        }else{
            return null;
        }
    }

    /**
     * 委托数量
     * @return 数据对象
     */
    public String getEntrustAmount(){
        // Quantities come back as strings; entrust_amount, business_amount and withdrawals_amount
        // are each read independently and not reconciled against one another.
        if(dataset != null){
            return dataset.getString("entrust_amount");
        }else{
            return null;
        }
    }

    /**
     * 撤单信息
     * @return 数据对象
     */
    public String getCancelInfo(){
        // cancel_info is returned as is, with no parsing of its content.
        if(dataset != null){
            return dataset.getString("cancel_info");
        }else{
            return null;
        }
    }

    /**
     * 成交状态
     * @return 数据对象
     */
    public String getBusinessStatus(){
        if(dataset != null){
            return dataset.getString("business_status");
        }else{
            return null;
        }
    }

    /**
     * 成交价格
     * @return 数据对象
     */
    public String getBusinessPrice(){
        if(dataset != null){
            return dataset.getString("business_price");
        }else{
            return null;
        }
    }

    /**
     * 成交金额
     * @return 数据对象
     */
    public String getBusinessBalance(){
        // The traded amount is read as given, not computed from price times quantity.
        if(dataset != null){
            return dataset.getString("business_balance");
        }else{
            return null;
        }
    }

    /**
     * 成交数量
     * @return 数据对象
     */
    public String getBusinessAmount(){
        if(dataset != null){
            return dataset.getString("business_amount");
        }else{
            return null;
        }
    }

    /**
     * 批号
     * @return 数据对象
     */
    public String getBatchNo(){
        // batch_no is its own column, distinct from entrust_no above.
        if(dataset != null){
            return dataset.getString("batch_no");
        }else{
            return null;
        }
    }

    /**
     * 已撤数量
     * @return 数据对象
     */
    public String getWithdrawalsAmount(){
        if(dataset != null){
            return dataset.getString("withdrawals_amount");
        }else{
            return null;
        }
    }

    /**
     * 设置 股票代码
     * @param stockCode 股票代码
     */
    public void setStockCode(String stockCode){
        if(dataset != null){
            // Without a dataset the value is dropped silently; every setter here shares that rule,
            // so a missing filter shows up only as an absent column.
            dataset.addStringColumn("stock_code", stockCode);
        }
    }

    /**
     * 设置 股票账号
     * @param stockAccount 股票账号
     */
    public void setStockAccount(String stockAccount){
        if(dataset != null){
            dataset.addStringColumn("stock_account", stockAccount);
        }
    }

    /**
     * 设置 请求数
     * @param requestNum 请求数
     */
    public void setRequestNum(String requestNum){
        if(dataset != null){
            dataset.addStringColumn("request_num", requestNum);
        }
    }

    /**
     * 设置 定位串
     * @param positionStr 定位串
     */
    public void setPositionStr(String positionStr){
        if(dataset != null){
            // Writes the column getPositionStr reads, so a value from the reply can be sent back
            // in the next request.
            dataset.addStringColumn("position_str", positionStr);
        }
    }

    /**
     * 设置 定位委托号
     * @param locateEntrustNo 定位委托号
     */
    public void setLocateEntrustNo(String locateEntrustNo){
        if(dataset != null){
            // locate_entrust_no is a filter column written alongside position_str; this class sets
            // both independently and checks no relation between them.
            dataset.addStringColumn("locate_entrust_no", locateEntrustNo);
        }
    }

    /**
     * 设置 交易市场
     * @param exchangeType 交易市场
     */
    public void setExchangeType12(String exchangeType){
        if(dataset != null){
            // The numbered method name writes the plain exchange_type column.
            dataset.addStringColumn("exchange_type", exchangeType);
        }
    }

    /**
     * 设置 呼入方向
     * @param actionIn 呼入方向
     */
    public void setActionIn(String actionIn){
        if(dataset != null){
            // action_in is written as a plain string column like the other filters; no value is
            // checked here.
            dataset.addStringColumn("action_in", actionIn);
        }
    }
}
