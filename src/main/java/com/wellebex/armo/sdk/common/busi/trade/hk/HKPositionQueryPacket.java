/*
 * Builds a per-security position query and reads the position fields back out of the reply. Both
 * directions go through the single `dataset` that the class inherits from TradePacket. A caller
 * creates the packet with the no-argument constructor and fills the query fields through the
 * setters. After wrapping a reply with the byte-array constructor, the caller reads the results
 * through the getters. Every setter adds its column, and appends a row first if the dataset is
 * empty, so the setters can be called in any order. Every getter returns the empty string instead
 * of failing when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 港股通客户某证券持仓查询
 */
public class HKPositionQueryPacket extends TradePacket { 

	
    /**
     * 创建请求包
     */
    public HKPositionQueryPacket() {
        // Request side: the parent receives functionId (7766). Because functionId is a
        // compile-time constant, it can be used here even though it is declared at the bottom of
        // the class.
        super(HKPositionQueryPacket.functionId);
    }
    
    /**
     * 根据字节数据创建
     * @param bytes
     */
    public HKPositionQueryPacket(byte[] bytes) {
        // Reply side: Java requires the super call to come first, so the parent handles the raw
        // bytes before this class applies its own function number.
        super(bytes);
        // Runs after the parent has processed the bytes, so this class's functionId is the last
        // value passed to setFunctionId.
        setFunctionId(HKPositionQueryPacket.functionId);
    }
   
    
    /**
     * 设置交易所类型
     */
    @Override
    public void setExchangeType(String exchange_type) {
        // With no dataset, the call does nothing and the value is dropped without any error.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            // Only the first setter called on an empty dataset appends a row. Every later setter
            // sees a count of one or more and skips this step, so filling several fields does not
            // create several rows.
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }
    
    /**
     * 股东代码
     */
    public void setStockAccount(String stock_account) {
        // Follows the same guard, add-column, append-if-empty and update steps as setExchangeType.
        // A second call appends no extra row because the row count is no longer zero.
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", stock_account);
        }
    }
    
    /**
     * 持仓串
     */
    public void setPositionStr(String position_str) {
        // position_str is both a request field here and a reply field read by getPositionStr,
        // under the same column name.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", position_str);
        }
    }
    
    /**
     * 请求数
     */
    public void setRequestNum(String request_num) {
        // The count is passed as text like every other field. Nothing here parses it, so a value
        // such as "50" is stored exactly as given.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", request_num);
        }
    }
    
    /**
     * 股票代码
     */
    public void setStockCode(String stock_code) {
        // stock_code is also read back by getStockCode from the same column.
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", stock_code);
        }
    }
    
    /**
     * 查询模式
     */
    public void setQueryMode(String query_mode) {
        // query_mode is written as a plain string. Its allowed values are not checked here.
        if (dataset != null) {
            dataset.addColumn("query_mode");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("query_mode", query_mode);
        }
    }
    

  
    /**
     * 获取Av_buy_price 买入均价
     */
    public String getAvBuyPrice() {
        // Every getter in this class has this shape. With no dataset it returns the empty string;
        // otherwise it returns whatever the dataset's getString gives for the named column, here
        // av_buy_price.
        if (dataset != null) {
            return dataset.getString("av_buy_price");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Av_income_balance 浮动盈亏 
     */
    public String getAvIncomeBalance() {
        if (dataset != null) {
            return dataset.getString("av_income_balance");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Cost_balance 成本金额 
     */
    public String getCostBalance() {
        if (dataset != null) {
            return dataset.getString("cost_balance");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Cost_price 成本价 
     */
    public String getCostPrice() {
        if (dataset != null) {
            return dataset.getString("cost_price");
        } else {
            return "";
        }
    }
    
    /**
     * 获取CurrentAmount 当前数量 
     */
    public String getCurrentAmount() {
        // current_amount and enable_amount (below) are separate columns, read independently.
        if (dataset != null) {
            return dataset.getString("current_amount");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Delist_date 摘牌日期 
     */
    public String getDelistDate() {
        if (dataset != null) {
            return dataset.getString("delist_date");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Delist_flag 摘牌标志 
     */
    public String getDelistFlag() {
        if (dataset != null) {
            return dataset.getString("delist_flag");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Enable_amount 可用数量 
     */
    public String getEnableAmount() {
        if (dataset != null) {
            return dataset.getString("enable_amount");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Entrust_sell_amount 委托卖出数量 
     */
    public String getEntrustSellAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_sell_amount");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Exchange_type 交易所类型 
     */
    public String getExchangeType() {
        // Reads the same exchange_type column that setExchangeType writes. On a request packet, it
        // therefore returns the value the caller set.
        if (dataset != null) {
            return dataset.getString("exchange_type");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Fund_account 资金账号 
     */
    @Override
    public String getFundAccount() {
        // Overrides the parent's accessor so the value comes from this packet's fund_account
        // column, with the same empty-string fallback when there is no dataset.
        if (dataset != null) {
            return dataset.getString("fund_account");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Hold_amount 拥股数量 
     */
    public String getHoldAmount() {
        if (dataset != null) {
            return dataset.getString("hold_amount");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Income_balance 参考盈亏 
     */
    public String getIncomeBalance() {
        if (dataset != null) {
            return dataset.getString("income_balance");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Keep_cost_price 保本价 
     */
    public String getKeepCostPrice() {
        if (dataset != null) {
            return dataset.getString("keep_cost_price");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Last_price 当前市价 
     */
    public String getLastPrice() {
        if (dataset != null) {
            return dataset.getString("last_price");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Market_value 市值 
     */
    public String getMarketValue() {
        if (dataset != null) {
            return dataset.getString("market_value");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Par_value 股票面值 
     */
    public String getParValue() {
        if (dataset != null) {
            return dataset.getString("par_value");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Position_str 持仓串 
     */
    public String getPositionStr() {
        // Reads the column that setPositionStr writes, so a value taken from one reply can be fed
        // back through the setter on the next request.
        if (dataset != null) {
            return dataset.getString("position_str");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Real_buy_amount 当日实际买入数量 
     */
    public String getRealBuyAmount() {
        if (dataset != null) {
            return dataset.getString("real_buy_amount");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Real_sell_amount 当日实际卖出数量 
     */
    public String getRealSellAmount() {
        if (dataset != null) {
            return dataset.getString("real_sell_amount");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Stock_account 股东代码 
     */
    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Stock_code 股票代码 
     */
    public String getStockCode() {
        // Same column as setStockCode.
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
        if (dataset != null) {
            return dataset.getString("stock_name");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Stock_type 证券类别 
     */
    public String getStockType() {
        if (dataset != null) {
            return dataset.getString("stock_type");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Uncome_buy_amount 未到账买入数量 
     */
    public String getUncomeBuyAmount() {
        if (dataset != null) {
            return dataset.getString("uncome_buy_amount");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Uncome_sell_amount 未到账卖出数量 
     */
    public String getUncomeSellAmount() {
        // Last reply field. Like every other getter, it does no conversion: amounts come back as
        // strings.
        if (dataset != null) {
            return dataset.getString("uncome_sell_amount");
        } else {
            return "";
        }
    }
    


    
    /**
     * 功能号
     */
    public static final int functionId= 7766;
}
