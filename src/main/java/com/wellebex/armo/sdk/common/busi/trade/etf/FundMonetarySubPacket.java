/*
 * Fills in a request for function 28526 with entrust_balance, exchange_type, stock_account and
 * stock_code, and reads entrust_no from the reply through the inherited dataset. The setters share
 * one row, which the first call appends. The getter returns an empty string when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF货币基金逆回购委托确认
 */
public class FundMonetarySubPacket extends TradePacket{

    /**
     * 功能号
     */
    public static final int FUNCTION_ID = 28526;

    public FundMonetarySubPacket(byte[] buff){
        super(buff);
        // This runs after the parent constructor, so FUNCTION_ID is the number left on the packet.
        this.setFunctionId(FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FundMonetarySubPacket(){
        super(FUNCTION_ID);
    }


    /**
     * 输入参数 - 请求 - 委托金额
     */
    public void setEntrustBalance(String entrust_balance){
        // With a null dataset the amount is dropped without an error.
        if(this.dataset != null){
            this.dataset.addColumn("entrust_balance");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            // The amount is stored as text, and nothing here parses it or checks that it is
            // positive.
            this.dataset.updateString("entrust_balance", entrust_balance);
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
     * 输入参数 - 请求 - 股东帐户
     */
    public void setStockAccount(String stock_account){
        if(this.dataset != null){
            this.dataset.addColumn("stock_account");
            if(this.dataset.getRowCount()==0){
            this.dataset.appendRow();
            }
            this.dataset.updateString("stock_account", stock_account);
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
        // entrust_no has no setter here, so this only reads what the dataset already holds.
        if(dataset!=null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

}
