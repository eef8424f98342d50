/*
 * Builds a quote query for one security and reads the quote fields from the reply, all through the
 * dataset inherited from TradePacket. The request fields are exchange type and stock code; the
 * reply exposes prices, volumes and the first buy and sell levels. Setters share one row because
 * each appends a row only while the dataset is empty. Getters fall back to the empty string when
 * there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 港股通客户行情查询
 */
public class HKQuoteQueryPacket extends TradePacket { 

	
    /**
     * 创建请求包
     */
    public HKQuoteQueryPacket() {
        // Request side: the parent receives functionId (391).
        super(HKQuoteQueryPacket.functionId);
    }
    
    /**
     * 根据字节数据创建
     * @param bytes
     */
    public HKQuoteQueryPacket(byte[] bytes) {
        // Reply side: the parent processes the raw bytes first, as Java requires.
        super(bytes);
        // Applied after the parent's work, so this class's functionId is the last one set.
        setFunctionId(HKQuoteQueryPacket.functionId);
    }
   
    
    /**
     * 设置交易所类型
     */
    @Override
    public void setExchangeType(String exchange_type) {
        // Without a dataset, the value is silently ignored.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // An empty dataset gets one row here, so whichever setter runs first creates the row
            // and the other reuses it.
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }
    
    /**
     * 股票代码
     */
    public void setStockCode(String stock_code) {
        // Same pattern as setExchangeType; calling the two in either order leaves a single row.
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", stock_code);
        }
    }
    

  
    /**
     * 获取Business_amount 成交数量 
     */
    public String getBusinessAmount() {
        // With no dataset, returns the empty string. Otherwise it returns the dataset's string for
        // business_amount; all getters below follow this form.
        if (dataset != null) {
            return dataset.getString("business_amount");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Business_balance 成交金额 
     */
    public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Buy_amount1 买量一 
     */
    public String getBuyAmount1() {
        // buy_amount1 and buy_price1 are read from separate columns with no pairing or conversion
        // here.
        if (dataset != null) {
            return dataset.getString("buy_amount1");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Buy_price1 买价一 
     */
    public String getBuyPrice1() {
        if (dataset != null) {
            return dataset.getString("buy_price1");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Close_price 昨收价 
     */
    public String getClosePrice() {
        if (dataset != null) {
            return dataset.getString("close_price");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Exchange_index 参考指数 
     */
    public String getExchangeIndex() {
        // exchange_index is a reply column distinct from exchange_type, which the getter below
        // reads.
        if (dataset != null) {
            return dataset.getString("exchange_index");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Exchange_type 交易所类型 
     */
    public String getExchangeType() {
        // Reads the column that setExchangeType writes. This getter carries no @Override
        // annotation, unlike the setter.
        if (dataset != null) {
            return dataset.getString("exchange_type");
        } else {
            return "";
        }
    }
    
    /**
     * 获取High_price 最高价 
     */
    public String getHighPrice() {
        if (dataset != null) {
            return dataset.getString("high_price");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Last_price 现价 
     */
    public String getLastPrice() {
        // Price values are returned as the raw strings from the dataset; callers parse them if
        // needed.
        if (dataset != null) {
            return dataset.getString("last_price");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Low_price 最低价 
     */
    public String getLowPrice() {
        if (dataset != null) {
            return dataset.getString("low_price");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Nominal_price 名义价格 
     */
    public String getNominalPrice() {
        if (dataset != null) {
            return dataset.getString("nominal_price");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Open_price 今开价 
     */
    public String getOpenPrice() {
        if (dataset != null) {
            return dataset.getString("open_price");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Sale_amount1 卖量一 
     */
    public String getSaleAmount1() {
        // sale_amount1 and sale_price1 mirror the buy-side pair above.
        if (dataset != null) {
            return dataset.getString("sale_amount1");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Sale_price1 卖价一 
     */
    public String getSalePrice1() {
        if (dataset != null) {
            return dataset.getString("sale_price1");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Stkcode_ctrlstr 证券代码控制串 
     */
    public String getStkcodeCtrlstr() {
        // Returns the control string exactly as stored; this class does not interpret it.
        if (dataset != null) {
            return dataset.getString("stkcode_ctrlstr");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Stock_code 股票代码 
     */
    public String getStockCode() {
        // Reads the same column that setStockCode writes.
        if (dataset != null) {
            return dataset.getString("stock_code");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Stock_name 股票名称 
     */
    public String getStockName() {
        // Last reply field. The empty-string fallback also applies when there is no dataset.
        if (dataset != null) {
            return dataset.getString("stock_name");
        } else {
            return "";
        }
    }
    


    
    /**
     * 功能号
     */
    public static final int functionId= 391;
}
