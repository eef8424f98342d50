/*
 * Sends function 28528 with entrust_no, exchange_type and stock_code, and reads entrust_no back
 * from the inherited dataset. The setters share one row, which the first of them appends. The
 * getter returns an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF货币基金逆回购
 */
public class FundMonetaryRedPacket extends TradePacket{

    /**
     * 功能号
     */
    public static final int FUNCTION_ID = 28528;

    public FundMonetaryRedPacket(byte[] buff){
        super(buff);
        // This is set after the parent constructor, so the number ends as FUNCTION_ID.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FundMonetaryRedPacket(){
        super(FUNCTION_ID);
    }


    /**
     * 输入参数 - 请求 - 合同编号
     */
    public void setEntrustNo(String entrust_no){
        if(this.dataset != null){
            this.dataset.addColumn("entrust_no");
            // A row count of 0 appends a row; the next setter finds 1 and reuses that row.
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_no", entrust_no);
        }
    }

    /**
     * 输入参数 - 请求 - 市场
     */
    @Override
    public void setExchangeType(String exchange_type){
        if(this.dataset != null){
            this.dataset.addColumn("exchange_type");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * 输入参数 - 请求 - 证券代码
     */
    public void setStockCode(String stock_code){
        if(this.dataset != null){
            this.dataset.addColumn("stock_code");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("stock_code", stock_code);
        }
    }

    /**
     * 输出参数 - 应答 - 合同编号
     */
    public String getEntrustNo(){
        // Reads the same entrust_no column that setEntrustNo writes.
        if(dataset!=null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

}
