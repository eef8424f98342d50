/*
 * Carries function 407, whose reply rows describe shareholder accounts: account, seat, register,
 * main-account flag, status, exchange code and name, and holder name. Setters place filter values
 * into the inherited dataset as string columns: stock code, exchange, request count and position
 * string. Getters read the reply fields back by column name. Both depend on that dataset field:
 * with it null, getters return null and setters do nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

@Deprecated
public class QueryHolderPacket extends TradePacket {

    /**
     * 功能号
     */
    public final static int FUNCTION_ID = 407;

    /**
     * 构造
     */
    public QueryHolderPacket() {
        // Passes the same 103 and function id pair as the sibling query packets.
        super(103,FUNCTION_ID);
    }

    /**
     * 构造
     * @param dsCount 数据集个数
     * @param actionOut 处理状态
     */
    public QueryHolderPacket(int dsCount, int actionOut){
        // FUNCTION_ID is not applied here; the id comes from TradePacket's (int, int) constructor.
        super(dsCount, actionOut);
    }

    /**
     * 构造
     * @param buffer 字节流
     */
    public QueryHolderPacket(byte[] buffer){
        super(buffer);
        // Applied after super(buffer), which Java runs first, so the packet ends construction
        // tagged with 407.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 股东帐号
     * @return 数据对象
     */
    public String getStockAccount(){
        // No dataset means null rather than an exception, and every getter below follows the same
        // rule.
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
     * 注册地
     * @return 数据对象
     */
    public String getRegister(){
        if(dataset != null){
            return dataset.getString("register");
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
     * 主帐户标志
     * @return 数据对象
     */
    public String getMainFlag(){
        if(dataset != null){
            return dataset.getString("main_flag");
        }else{
            return null;
        }
    }

    /**
     * 帐户状态
     * @return 数据对象
     */
    public String getHolderStatus(){
        if(dataset != null){
            return dataset.getString("holder_status");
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
        // Overrides TradePacket's accessor to read this packet's fund_account column directly, or
        // null without a dataset.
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
     * 交易市场名称
     * @return 数据对象
     */
    public String getExchangeName(){
        if(dataset != null){
            return dataset.getString("exchange_name");
        }else{
            return null;
        }
    }

    /**
     * 股东名称
     * @return 数据对象
     */
    public String getAccountName(){
        if(dataset != null){
            return dataset.getString("account_name");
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
            // Filter values are dropped without error when the dataset is null; the same holds for
            // each setter in this class.
            dataset.addStringColumn("stock_code", stockCode);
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
            dataset.addStringColumn("position_str", positionStr);
        }
    }

    /**
     * 设置 交易市场
     * @param exchangeType 交易市场
     */
    public void setExchangeType9(String exchangeType){
        if(dataset != null){
            // Writes the plain exchange_type column; the 9 in the method name does not appear in
            // the column.
            dataset.addStringColumn("exchange_type", exchangeType);
        }
    }
}
