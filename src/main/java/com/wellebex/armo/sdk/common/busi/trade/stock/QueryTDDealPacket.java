/*
 * Carries function 402, whose reply rows describe executed trades: trade number, date, time,
 * price, quantity and amount. Each row also holds the originating order's number, side, price,
 * quantity and property, the security, account and exchange, and status values with their display
 * names. Request filters go into the inherited dataset as string columns: stock code, stock
 * account, exchange, request count and position string. The getters read reply columns from the
 * same dataset. Getters return null and setters do nothing when that dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

@Deprecated
public class QueryTDDealPacket extends TradePacket {

    /**
     * 功能号
     */
    public final static int FUNCTION_ID = 402;

    /**
     * 构造
     */
    public QueryTDDealPacket() {
        // 103 and FUNCTION_ID go to TradePacket exactly as in the sibling query packets.
        super(103,FUNCTION_ID);
    }

    /**
     * 构造
     * @param dsCount 数据集个数
     * @param actionOut 处理状态
     */
    public QueryTDDealPacket(int dsCount, int actionOut){
        // This path does not apply FUNCTION_ID; the id is left to TradePacket's (int, int)
        // constructor.
        super(dsCount, actionOut);
    }

    /**
     * 构造
     * @param buffer 字节流
     */
    public QueryTDDealPacket(byte[] buffer){
        super(buffer);
        // Set only after super(buffer) completes, so the packet built from bytes finishes with id
        // 402.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 类型名称
     * @return 数据对象
     */
    public String getTypeName(){
        // Returns null if there is no dataset; the same guard opens every getter in the class.
        if(dataset != null){
            return dataset.getString("type_name");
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
     * 成交状态
     * @return 数据对象
     */
    public String getBusinessStatus(){
        // The status and its status_name text are separate columns; nothing here checks that they
        // agree.
        if(dataset != null){
            return dataset.getString("business_status");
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
     * 申请号
     * @return 数据对象
     */
    public String getSerialNo(){
        // serial_no, report_no, entrust_no and business_no are four distinct columns, each read on
        // its own; none is derived from another.
        if(dataset != null){
            return dataset.getString("serial_no");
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
     * 交易市场名称
     * @return 数据对象
     */
    public String getExchangeTypeName(){
        if(dataset != null){
            return dataset.getString("exchange_type_name");
        }else{
            return null;
        }
    }

    /**
     * 交易市场
     * @return 数据对象
     */
    public String getExchangeType(){
        // exchange_type and exchange_type_name are two columns read separately, with no lookup
        // between them.
        if(dataset != null){
            return dataset.getString("exchange_type");
        }else{
            return null;
        }
    }

    /**
     * 属性
     * @return 数据对象
     */
    public String getEntrustPropName(){
        // entrust_prop_name and entrust_prop are read independently; the class does no lookup
        // between a property value and its name.
        if(dataset != null){
            return dataset.getString("entrust_prop_name");
        }else{
            return null;
        }
    }

    /**
     * 委托属性
     * @return 数据对象
     */
    public String getEntrustProp(){
        if(dataset != null){
            return dataset.getString("entrust_prop");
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
        if(dataset != null){
            return dataset.getString("entrust_bs");
        }else{
            return null;
        }
    }

    /**
     * 委托数量
     * @return 数据对象
     */
    public String getEntrustAmount(){
        if(dataset != null){
            return dataset.getString("entrust_amount");
        }else{
            return null;
        }
    }

    /**
     * 成交时间
     * @return 数据对象
     */
    public String getBusinessTime(){
        // Dates and times are returned as raw strings, without parsing into any date type.
        if(dataset != null){
            return dataset.getString("business_time");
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
     * 成交编号
     * @return 数据对象
     */
    public String getBusinessNo(){
        if(dataset != null){
            return dataset.getString("business_no");
        }else{
            return null;
        }
    }

    /**
     * 成交日期
     * @return 数据对象
     */
    public String getBusinessDate(){
        if(dataset != null){
            return dataset.getString("business_date");
        }else{
            return null;
        }
    }

    /**
     * 成交金额
     * @return 数据对象
     */
    public String getBusinessBalance(){
        // The trade amount is read as given, not computed from business_price times
        // business_amount.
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
     * 买卖名称
     * @return 数据对象
     */
    public String getBsName(){
        // Like type_name and status_name, the side name is a separate column from entrust_bs.
        if(dataset != null){
            return dataset.getString("bs_name");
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
            // A null dataset makes this and every other setter a silent no-op, so a filter can be
            // lost without any error.
            dataset.addStringColumn("stock_code", stockCode);
        }
    }

    /**
     * 设置 股票账号
     * @param stockAccount 股票账号
     */
    public void setStockAccount(String stockAccount){
        if(dataset != null){
            // The account written here uses the same column that getStockAccount reads from reply
            // rows.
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
            // Writes the same position_str column that getPositionStr returns, so a returned value
            // can be supplied to the next request.
            dataset.addStringColumn("position_str", positionStr);
        }
    }

    /**
     * 设置 交易市场
     * @param exchangeType 交易市场
     */
    public void setExchangeType11(String exchangeType){
        if(dataset != null){
            // The method name's numeral is used as it stands; the column is plain exchange_type.
            dataset.addStringColumn("exchange_type", exchangeType);
        }
    }
}
