/*
 * Builds a price-step query and reads back the price band and step size from the reply. The
 * request carries an entrust price and a spread type; the reply gives begin and end prices, limit
 * prices and the step. Both setters write into one dataset row, and getters return the empty
 * string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 港股通价位查询
 */
public class HKSpreadQueryPacket extends TradePacket { 

	
    /**
     * 创建请求包
     */
    public HKSpreadQueryPacket() {
        // Request side: the parent receives functionId (7761).
        super(HKSpreadQueryPacket.functionId);
    }
    
    /**
     * 根据字节数据创建
     * @param bytes
     */
    public HKSpreadQueryPacket(byte[] bytes) {
        // Reply side: the raw bytes go to the parent before this class sets its function number.
        super(bytes);
        setFunctionId(HKSpreadQueryPacket.functionId);
    }
   
    
    /**
     * 设置委托价格
     */
    public void setEntrustPrice(String entrust_price) {
        // The price is stored as the given string, with no numeric check.
        if (dataset != null) {
            dataset.addColumn("entrust_price");
            // Only an empty dataset gets a row appended, so the two setters share one row.
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_price", entrust_price);
        }
    }
    
    /**
     * 价位类别
     */
    public void setSpreadType(String spread_type) {
        // spread_type is both a request field and a reply field, read by getSpreadType from the
        // same column.
        if (dataset != null) {
            dataset.addColumn("spread_type");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("spread_type", spread_type);
        }
    }
    

  
    /**
     * 获取Begin_price 起始价格 
     */
    public String getBeginPrice() {
        // With no dataset, returns the empty string; otherwise it returns the dataset's string for
        // begin_price. The other getters follow the same form.
        if (dataset != null) {
            return dataset.getString("begin_price");
        } else {
            return "";
        }
    }
    
    /**
     * 获取End_price 结束价格 
     */
    public String getEndPrice() {
        if (dataset != null) {
            return dataset.getString("end_price");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Lower_limit_price 跌停价 
     */
    public String getLowerLimitPrice() {
        if (dataset != null) {
            return dataset.getString("lower_limit_price");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Spread_type 类别 
     */
    public String getSpreadType() {
        // Reads the same column that setSpreadType writes.
        if (dataset != null) {
            return dataset.getString("spread_type");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Step_price 步长 
     */
    public String getStepPrice() {
        if (dataset != null) {
            return dataset.getString("step_price");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Upper_limit_price 涨停价 
     */
    public String getUpperLimitPrice() {
        // Last reply field; any limit-price arithmetic is left to the caller.
        if (dataset != null) {
            return dataset.getString("upper_limit_price");
        } else {
            return "";
        }
    }
    


    
    /**
     * 功能号
     */
    public static final int functionId= 7761;
}
