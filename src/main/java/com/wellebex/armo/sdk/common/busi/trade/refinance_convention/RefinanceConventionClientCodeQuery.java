/*
 * Represents the packet for function code 9002 as a MarginTradePacket whose fields live in the
 * inherited dataset. Setters write exchange_type, position_str, request_num and stock_code.
 * Getters read exchange_type, position_str and stock_code under those same column names, along
 * with stock_name and underly_type. A null dataset makes setters do nothing and getters return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionClientCodeQuery extends MarginTradePacket{
    public static final int functionCode= 9002;
    /**
     * Decodes from a buffer, then sets the function id to 9002 after the superclass constructor
     * returns.
     */
    public RefinanceConventionClientCodeQuery(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(functionCode);
    }
    //默认构造函数
    public RefinanceConventionClientCodeQuery() {
        super(functionCode);
    }

    /**
     * 交易市场
     * @param	value 交易市场
     */
    @Override
    public void setExchangeType(String value){
        if (dataset != null){
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("exchange_type",value);
        }
    }
   
    /**
     * 上次返回位置
     * @param	value 上次返回位置
     */
    public void setPositionStr(String value){
        // The column name matches getPositionStr, so the setter and that getter address the same
        // dataset column.
        if (dataset != null){
            dataset.addColumn("position_str");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("position_str",value);
        }
    }
   
    /**
     * 请求个数
     * @param	value 请求个数
     */
    public void setRequestNum(String value){
        if (dataset != null){
            dataset.addColumn("request_num");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("request_num",value);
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
     * This getter has no Javadoc and reads the exchange_type column that setExchangeType writes,
     * returning an empty string when dataset is null.
     */
    public String getExchangeType(){
        if (dataset != null){
            return dataset.getString("exchange_type");
        }
        return "";
    }
    /**
     * 位置定位串
     * @return String	位置定位串
     */
    public String getPositionStr(){
        if (dataset != null){
            return dataset.getString("position_str");
        }
        return "";
    }
    
    /**
     * Reads the stock_code column that setStockCode writes.
     */
    public String getStockCode(){
        if (dataset != null){
            return dataset.getString("stock_code");
        }
        return "";
    }
    
    /**
     * No setter in this class writes stock_name; it is only read here.
     */
    public String getStockName(){
        if (dataset != null){
            return dataset.getString("stock_name");
        }
        return "";
    }
    
    /**
     * 标的证券类型
     * @return String	标的证券类型
     */
    public String getUnderlyType(){
        if (dataset != null){
            return dataset.getString("underly_type");
        }
        return "";
    }
  
}
