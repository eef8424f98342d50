/*
 * Builds the request for a currency ETF redemption entrust and reads the entrust number out of the
 * reply. Each setter stores one named string field in the inherited dataset, first adding the
 * column and, if the dataset has no rows, appending one; the getter reads the entrust_no column
 * back. Values pass through as strings with no check on their content.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 货币ETF赎回委托
 */
public class CurrencyRedemptionPacket extends TradePacket{
        /**
         * Function id for this packet type; both constructors apply it.
         */
        public static final int functionId49 = 28527; 
        public CurrencyRedemptionPacket(byte[] data){
                super(data);
                // Runs after super(data), so this id is the one the object ends with, whatever the
                // superclass constructor assigned.
                this.setFunctionId(functionId49);
        }
        public CurrencyRedemptionPacket(){
                super(functionId49);
        }
        /**
        * entrust_amount 委托数量
        * @param value String
        */
        public void setEntrustAmount(String value){
                // Without a dataset the value is dropped silently and no error is raised.
                if(this.dataset==null)return;
                this.dataset.addColumn("entrust_amount");
                // Only an empty dataset gets a new row, so calling several setters in turn does
                // not add more rows.
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("entrust_amount",value);
        }
        /**
        * exchange_type 交易市场
        * @param value String
        */
        @Override
        public void setExchangeType(String value){
                if(this.dataset==null)return;
                this.dataset.addColumn("exchange_type");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("exchange_type",value);
        }
        /**
        * stock_account 股东帐户
        * @param value String
        */
        public void setStockAccount(String value){
                if(this.dataset==null)return;
                this.dataset.addColumn("stock_account");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("stock_account",value);
        }
        /**
        * stock_code 证券代码
        * @param value String
        */
        public void setStockCode(String value){
                if(this.dataset==null)return;
                this.dataset.addColumn("stock_code");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("stock_code",value);
        }
        /**
        * entrust_no 委托序号
        * @return String
        */
        public String getEntrustNo(){
                // Gives "" instead of null when no dataset is attached.
                if(dataset!=null)
                        return dataset.getString("entrust_no");
                else return "";
        }
}
