/*
 * Builds the request and reads the reply for function 412, whose reply rows hold money-flow
 * records: serial number, amount, post-movement balance, business flag, name, date and time, plus
 * stock code, name, price and quantity. Setters write filter values into the inherited dataset as
 * string columns: account, currency, exchange, date range, request count and position string.
 * Getters read the reply fields back from that dataset by column name. Every member works only
 * through that shared dataset field. When it is null, setters drop their value without error and
 * getters return null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

@Deprecated
public class QueryHistoryFlowPacket extends TradePacket {

    /**
     * 功能号
     */
    public final static int FUNCTION_ID = 412;

    /**
     * 构造
     */
    public QueryHistoryFlowPacket() {
        // The literal 103 is handed to TradePacket together with FUNCTION_ID; each deprecated
        // sibling packet in this package does the same, differing only in the function id.
        super(103,FUNCTION_ID);
    }

    /**
     * 构造
     * @param dsCount 数据集个数
     * @param actionOut 处理状态
     */
    public QueryHistoryFlowPacket(int dsCount, int actionOut){
        // This constructor never applies FUNCTION_ID, so the function id is whatever TradePacket's
        // (int, int) constructor leaves it as.
        super(dsCount, actionOut);
    }

    /**
     * 构造
     * @param buffer 字节流
     */
    public QueryHistoryFlowPacket(byte[] buffer){
        super(buffer);
        // Java requires super(buffer) to run first, so FUNCTION_ID is applied only after
        // TradePacket has taken in the bytes, and it is the id the packet holds once construction
        // ends.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 流水号
     * @return 数据对象
     */
    public String getSerialNo(){
        // A missing dataset yields null instead of an exception; every getter in this class
        // repeats the guard, so callers must null-check each returned field.
        if(dataset != null){
            return dataset.getString("serial_no");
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
     * 资金后余额
     * @return 数据对象
     */
    public String getPostBalance(){
        if(dataset != null){
            return dataset.getString("post_balance");
        }else{
            return null;
        }
    }

    /**
     * 定位串
     * @return 数据对象
     */
    public String getPositionStr(){
        // The same position_str column is written by setPositionStr below, so a value read here
        // can be passed straight back into a following request.
        if(dataset != null){
            return dataset.getString("position_str");
        }else{
            return null;
        }
    }

    /**
     * 发生金额
     * @return 数据对象
     */
    public String getOccurBalance(){
        if(dataset != null){
            // Amounts, balances and prices all come back as strings; turning them into numbers is
            // left to the caller.
            return dataset.getString("occur_balance");
        }else{
            return null;
        }
    }

    /**
     * 币种
     * @return 数据对象
     */
    public String getMoneyType(){
        if(dataset != null){
            return dataset.getString("money_type");
        }else{
            return null;
        }
    }

    /**
     * 资金账号 
     * @return 数据对象
     */
    @Override
    public String getFundAccount(){
        // Overrides the TradePacket accessor so the value comes from this packet's own
        // fund_account column, returning null when there is no dataset.
        if(dataset != null){
            return dataset.getString("fund_account");
        }else{
            return null;
        }
    }

    /**
     * 业务时间
     * @return 数据对象
     */
    public String getBusinessTime(){
        if(dataset != null){
            return dataset.getString("business_time");
        }else{
            return null;
        }
    }

    /**
     * 业务名称
     * @return 数据对象
     */
    public String getBusinessName(){
        if(dataset != null){
            return dataset.getString("business_name");
        }else{
            return null;
        }
    }

    /**
     * 业务标志
     * @return 数据对象
     */
    public String getBusinessFlag(){
        if(dataset != null){
            return dataset.getString("business_flag");
        }else{
            return null;
        }
    }

    /**
     * 发生日期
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
     * 股票代码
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
     * 股票名称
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
     * 发生均价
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
     * 发生数量
     * @return 数据对象
     */
    public String getOccurAmount(){
        if(dataset != null){
            return dataset.getString("occur_amount");
        }else{
            return null;
        }
    }

    /**
     * 设置 请求数
     * @param requestNum 请求数
     */
    public void setRequestNum(String requestNum){
        if(dataset != null){
            // With no dataset the argument is discarded silently; every setter here does this, so
            // a missing dataset shows up only as absent columns, not as an error.
            dataset.addStringColumn("request_num", requestNum);
        }
    }

    /**
     * 设置 定位串
     * @param positionStr 定位串
     */
    public void setPositionStr(String positionStr){
        if(dataset != null){
            dataset.addStringColumn("position_str", positionStr);
        }
    }

    /**
     * 设置 币种
     * @param moneyType 币种
     */
    public void setMoneyType(String moneyType){
        if(dataset != null){
            dataset.addStringColumn("money_type", moneyType);
        }
    }

    /**
     * 设置 资金帐号
     * @param fundAccount 资金帐号
     */
    @Override
    public void setFundAccount(String fundAccount){
        if(dataset != null){
            dataset.addStringColumn("fund_account", fundAccount);
        }
    }

    /**
     * 设置 交易市场
     * @param exchangeType 交易市场
     */
    public void setExchangeType8(String exchangeType){
        if(dataset != null){
            // The numbered name is used as it stands; it writes the plain exchange_type column
            // that sibling packets fill through their own numbered setters.
            dataset.addStringColumn("exchange_type", exchangeType);
        }
    }

    /**
     * 设置 开始日期
     * @param beginDate 开始日期
     */
    public void setBeginDate(String beginDate){
        if(dataset != null){
            // One call stores the same value under both begin_date and start_date, so whichever of
            // the two names the receiving side reads, it gets the start of the range.
            dataset.addStringColumn("begin_date", beginDate);
            dataset.addStringColumn("start_date", beginDate);
        }
    }

    /**
     * 设置 结束日期
     * @param endDate 结束日期
     */
    public void setEndDate(String endDate){
        if(dataset != null){
            // Unlike the begin date, the end date is written under a single column name.
            dataset.addStringColumn("end_date", endDate);
        }
    }
}
