/*
 * Carries function 403, whose reply rows describe security holdings: code and name, account and
 * seat, current and available quantities, cost, keep-cost and latest prices, market value and
 * floating profit figures. Each field is read as a string column from the inherited dataset.
 * Setters write the filters into that same dataset: stock code, stock account, exchange, request
 * count and position string. With the dataset null, getters return null and setters discard their
 * argument.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

@Deprecated
public class QueryStockPacket extends TradePacket {

    /**
     * 功能号
     */
    public final static int FUNCTION_ID = 403;

    /**
     * 构造
     */
    public QueryStockPacket() {
        // Same 103 and function id pairing as the other deprecated query packets.
        super(103,FUNCTION_ID);
    }

    /**
     * 构造
     * @param dsCount 数据集个数
     * @param actionOut 处理状态
     */
    public QueryStockPacket(int dsCount, int actionOut){
        // No FUNCTION_ID here; the function id is whatever TradePacket's (int, int) constructor
        // sets.
        super(dsCount, actionOut);
    }

    /**
     * 构造
     * @param buffer 字节流
     */
    public QueryStockPacket(byte[] buffer){
        super(buffer);
        // Runs once super(buffer) has returned, as Java demands, so the packet built from the
        // bytes carries 403.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 调保参比价
     * @return 数据对象
     */
    public String getTbcbj(){
        // The column name is used as it stands; like every getter here, the result is null when
        // the packet has no dataset.
        if(dataset != null){
            return dataset.getString("tbcbj");
        }else{
            return null;
        }
    }

    /**
     * 调保标比价
     * @return 数据对象
     */
    public String getTbbbj(){
        if(dataset != null){
            return dataset.getString("tbbbj");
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
     * 席位号
     * @return 数据对象
     */
    public String getSeatNo(){
        if(dataset != null){
            return dataset.getString("seat_no");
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
     * 最新市值
     * @return 数据对象
     */
    public String getMarketValue(){
        // Market value, prices, quantities and ratios all arrive as strings, so any arithmetic on
        // them needs the caller to parse first and handle a null.
        if(dataset != null){
            return dataset.getString("market_value");
        }else{
            return null;
        }
    }

    /**
     * 最新价格
     * @return 数据对象
     */
    public String getLastPrice(){
        if(dataset != null){
            return dataset.getString("last_price");
        }else{
            return null;
        }
    }

    /**
     * 保本价格
     * @return 数据对象
     */
    public String getKeepCostPrice(){
        if(dataset != null){
            return dataset.getString("keep_cost_price");
        }else{
            return null;
        }
    }

    /**
     * 浮动盈亏比例
     * @return 数据对象
     */
    public String getIncomeBalanceRatio(){
        // The ratio is returned in whatever textual form the reply holds; this method does no
        // scaling or parsing.
        if(dataset != null){
            return dataset.getString("income_balance_ratio");
        }else{
            return null;
        }
    }

    /**
     * 浮动盈亏
     * @return 数据对象
     */
    public String getIncomeBalance(){
        if(dataset != null){
            return dataset.getString("income_balance");
        }else{
            return null;
        }
    }

    /**
     * 码段
     * @return 数据对象
     */
    public String getHandFlag(){
        if(dataset != null){
            return dataset.getString("hand_flag");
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
        // Overrides TradePacket's accessor so the account is taken from this packet's fund_account
        // column, or null without a dataset.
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
     * 可用数量
     * @return 数据对象
     */
    public String getEnableAmount(){
        if(dataset != null){
            return dataset.getString("enable_amount");
        }else{
            return null;
        }
    }

    /**
     * 当前数量
     * @return 数据对象
     */
    public String getCurrentAmount(){
        if(dataset != null){
            return dataset.getString("current_amount");
        }else{
            return null;
        }
    }

    /**
     * 成本价格
     * @return 数据对象
     */
    public String getCostPrice(){
        if(dataset != null){
            return dataset.getString("cost_price");
        }else{
            return null;
        }
    }

    /**
     * 摊薄浮动盈亏
     * @return 数据对象
     */
    public String getAvIncomeBalance(){
        // The diluted figures sit in their own av_ columns beside income_balance and cost_price;
        // this class reads each separately and derives none from the others.
        if(dataset != null){
            return dataset.getString("av_income_balance");
        }else{
            return null;
        }
    }

    /**
     * 摊薄买入价格
     * @return 数据对象
     */
    public String getAvBuyPrice(){
        if(dataset != null){
            return dataset.getString("av_buy_price");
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
            // Without a dataset the value is silently dropped; each setter in this class shares
            // that rule.
            dataset.addStringColumn("stock_code", stockCode);
        }
    }

    /**
     * 设置 股票账号
     * @param stockAccount 股票账号
     */
    public void setStockAccount(String stockAccount){
        if(dataset != null){
            // stock_account is also read back by getStockAccount, so a value from a reply row can
            // be reused as the next request's filter.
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
            // position_str is likewise both written here and returned by getPositionStr.
            dataset.addStringColumn("position_str", positionStr);
        }
    }

    /**
     * 设置 交易市场
     * @param exchangeType 交易市场
     */
    public void setExchangeType10(String exchangeType){
        if(dataset != null){
            // The numbered method name writes the plain exchange_type column.
            dataset.addStringColumn("exchange_type", exchangeType);
        }
    }
}
