/*
 * Carries function code 9012 as a MarginTradePacket backed by the inherited dataset. The single
 * setter writes stock_code. Getters read enable_amount, exchange_type, ref_term, stock_code and
 * stock_name, all as strings. A null dataset makes the setter a no-op and each getter return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionCurrentAmountQuery extends MarginTradePacket{
    public static final int functionCode= 9012;
    /**
     * In the buffer constructor, setFunctionId runs only after super(srcBuf) has returned.
     */
    public RefinanceConventionCurrentAmountQuery(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(functionCode);
    }
    //默认构造函数
    public RefinanceConventionCurrentAmountQuery() {
        super(functionCode);
    }

    /**
     * 证券代码
     * @param	value 证券代码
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
     * 可用数量
     * @return String	可用数量
     */
    public String getEnableAmount(){
        if (dataset != null){
            // enable_amount is returned unparsed, so a caller needing a number must also handle
            // the empty string.
            return dataset.getString("enable_amount");
        }
        return "";
    }
    
    /**
     * 交易市场
     * @return String	交易市场
     */
    public String getExchangeType(){
        if (dataset != null){
            return dataset.getString("exchange_type");
        }
        return "";
    }
    
    /**
     * 融资期限
     * @return String	融资期限
     */
    public String getRefTerm(){
        if (dataset != null){
            return dataset.getString("ref_term");
        }
        return "";
    }
    
    /**
     * 证券代码
     * @return String	证券代码
     */
    public String getStockCode(){
        // Reads the same stock_code column that setStockCode writes.
        if (dataset != null){
            return dataset.getString("stock_code");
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
  
}
