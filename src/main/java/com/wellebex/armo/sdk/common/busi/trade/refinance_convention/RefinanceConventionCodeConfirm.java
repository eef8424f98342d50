/*
 * Handles function code 9000 over the dataset inherited from MarginTradePacket. Only exchange_type
 * and stock_code are written, by the two setters. The many getters read price, unit, notice,
 * interest and stock columns. getExchangeType and getStockCode read back the same columns the
 * setters write. All values travel as strings, and each accessor does nothing, or returns an empty
 * string, when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionCodeConfirm extends MarginTradePacket{
    public static final int functionCode= 9000;
    /**
     * On the decoding path super(srcBuf) must run first, and setFunctionId then applies this
     * class's code to the object.
     */
    public RefinanceConventionCodeConfirm(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(functionCode);
    }
    //默认构造函数
    public RefinanceConventionCodeConfirm() {
        // Unlike the buffer constructor, this one hands the id to the superclass constructor
        // itself.
        super(functionCode);
    }

    /**
     * 交易市场
     * @param	value 交易市场
     */
    @Override
    public void setExchangeType(String value){
        // Overrides the inherited setter so the value lands in the dataset's exchange_type column;
        // when dataset is null the call is dropped without error.
        if (dataset != null){
            dataset.addColumn("exchange_type");
            // A row is appended only for an empty dataset; once a row exists, no further row is
            // appended per field.
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("exchange_type",value);
        }
    }
   
    /**
     * 股票代码
     * @param	value 股票代码
     */
    public void setStockCode(String value){
        if (dataset != null){
            dataset.addColumn("stock_code");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("stock_code",value);
        }
    }
    
    /**
     * 默认价格
     * @return String	默认价格
     */
    public String getDefaultPrice(){
        // default_price, down_price and up_price are returned as raw strings. A caller comparing a
        // price against down_price and up_price must parse them and handle the empty string
        // returned for a null dataset.
        if (dataset != null){
            return dataset.getString("default_price");
        }
        return "";
    }
   
    /**
     * 默认价格类型
     * @return String	默认价格类型
     */
    public String getDefaultpriceType(){
        if (dataset != null){
            return dataset.getString("defaultprice_type");
        }
        return "";
    }
   
    /**
     * 价格下限
     * @return String	价格下限
     */
    public String getDownPrice(){
        if (dataset != null){
            return dataset.getString("down_price");
        }
        return "";
    }
   
    /**
     * 交易市场
     * @return String	交易市场
     */
    public String getExchangeType(){
        // Reads exchange_type under the same column name that setExchangeType writes.
        if (dataset != null){
            return dataset.getString("exchange_type");
        }
        return "";
    }
   
    /**
     * 资金方向
     * @return String	资金方向
     */
    public String getFundDirection(){
        if (dataset != null){
            return dataset.getString("fund_direction");
        }
        return "";
    }
   
    /**
     * 手标志
     * @return String	手标志
     */
    public String getHandFlag(){
        if (dataset != null){
            return dataset.getString("hand_flag");
        }
        return "";
    }
   
    /**
     * 最新价
     * @return String	最新价
     */
    public String getLastPrice(){
        if (dataset != null){
            return dataset.getString("last_price");
        }
        return "";
    }
   
    /**
     * 市值
     * @return String	市值
     */
    public String getMarketValue(){
        if (dataset != null){
            return dataset.getString("market_value");
        }
        return "";
    }
   
    /**
     * 币种
     * @return String	币种
     */
    public String getMoneyType(){
        if (dataset != null){
            return dataset.getString("money_type");
        }
        return "";
    }
   
    /**
     * 公告
     * @return String	公告
     */
    public String getNoticeInfo(){
        if (dataset != null){
            return dataset.getString("notice_info");
        }
        return "";
    }
   
    /**
     * 公告编号
     * @return String	公告编号
     */
    public String getNoticeNo(){
        if (dataset != null){
            return dataset.getString("notice_no");
        }
        return "";
    }
   
    /**
     * 面值
     * @return String	面值
     */
    public String getParValue(){
        if (dataset != null){
            return dataset.getString("par_value");
        }
        return "";
    }
   
    /**
     * 价格步长
     * @return String	价格步长
     */
    public String getPriceStep(){
        // price_step is a string like the other prices; nothing here checks it against down_price
        // or up_price.
        if (dataset != null){
            return dataset.getString("price_step");
        }
        return "";
    }
   
    /**
     * 申报单位
     * @return String	申报单位
     */
    public String getReportUnit(){
        if (dataset != null){
            return dataset.getString("report_unit");
        }
        return "";
    }
   
    /**
     * 证券代码状态
     * @return String	证券代码状态
     */
    public String getStkcodeStatus(){
        if (dataset != null){
            return dataset.getString("stkcode_status");
        }
        return "";
    }
   
    /**
     * 证券代码
     * @return String	证券代码
     */
    public String getStockCode(){
        if (dataset != null){
            // Reads stock_code, the column setStockCode writes; with dataset null the setter does
            // nothing and this returns an empty string.
            return dataset.getString("stock_code");
        }
        return "";
    }
   
    /**
     * 证券方向
     * @return String	证券方向
     */
    public String getStockDirection(){
        if (dataset != null){
            return dataset.getString("stock_direction");
        }
        return "";
    }
   
    /**
     * 证券利息
     * @return String	证券利息
     */
    public String getStockInterest(){
        if (dataset != null){
            return dataset.getString("stock_interest");
        }
        return "";
    }
   
    /**
     * 证券名称
     * @return String	证券名称
     */
    public String getStockName(){
        if (dataset != null){
            return dataset.getString("stock_name");
        }
        return "";
    }
   
    /**
     * 证券类型
     * @return String	证券类型
     */
    public String getStockType(){
        if (dataset != null){
            return dataset.getString("stock_type");
        }
        return "";
    }
   
    /**
     * 存放单位
     * @return String	存放单位
     */
    public String getStoreUnit(){
        if (dataset != null){
            return dataset.getString("store_unit");
        }
        return "";
    }
   
    /**
     * 价格上限
     * @return String	价格上限
     */
    public String getUpPrice(){
        // This class keeps no copy of any value, so each getter call, including this one, goes to
        // the dataset again.
        if (dataset != null){
            return dataset.getString("up_price");
        }
        return "";
    }
  
}
