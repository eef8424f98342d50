/*
 * Builds the ETF purchase-cancel query request and reads the entrust number and error fields of
 * the reply. Each setter writes one string into the inherited dataset after adding its column and,
 * if the dataset is still empty, appending a row; each getter reads a column by name and returns
 * "" when there is no dataset. entrust_no can be both written and read under one column name, and
 * getErrorInfo overrides the superclass getter with a read of error_info.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF申购撤销查询
 */
public class EtfCashPurchaseCancelQuery extends TradePacket{
        /**
         * Function id for this query, used by both constructors.
         */
        public static final int functionId51 = 28431; 
        public EtfCashPurchaseCancelQuery(byte[] data){
                super(data);
                // Set after super(data) has run, so a packet parsed from bytes ends with this id
                // whatever the superclass assigned.
                this.setFunctionId(functionId51);
        }
        public EtfCashPurchaseCancelQuery(){
                super(functionId51);
        }
        /**
        * component_code 篮子代码
        * @param value String
        */
        public void setComponentCode(String value){
                // With no dataset the basket code is discarded without any signal to the caller.
                if(this.dataset==null)return;
                this.dataset.addColumn("component_code");
                // Appends only on an empty dataset, so the first setter called creates the row and
                // later setters add none.
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("component_code",value);
        }
        /**
        * entrust_amount 委托数量，姓名标志为0时填写，如果为0，表示该etf全部撤
        * @param value String
        */
        public void setEntrustAmount(String value){
                // Amount is passed as text; a value of 0 is stored like any other and not treated
                // specially here.
                if(this.dataset==null)return;
                this.dataset.addColumn("entrust_amount");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("entrust_amount",value);
        }
        /**
        * entrust_date 委托日期，委托标志为1时填写
        * @param value String
        */
        public void setEntrustDate(String value){
                // Date is stored in whatever format the caller supplies; no parsing happens here.
                if(this.dataset==null)return;
                this.dataset.addColumn("entrust_date");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("entrust_date",value);
        }
        /**
        * etfcode_type 标准ETF，对应中登业务代码1614，对应掌趣P码K。100ETF（180ETF），对应中登业务代码1615，对应掌趣P码M。跨市场ETF，对应中登业务代码1617，对应掌趣P码O。跨境ETF，对应中登业务代码1618，对应掌趣P码Q。货币ETF，对应中登业务代码1614，对应掌趣P码K
        * @param value String
        */
        public void setEtfcodeType(String value){
                // Stores the type string unchecked; any value, including one outside the listed
                // kinds, goes into the dataset.
                if(this.dataset==null)return;
                this.dataset.addColumn("etfcode_type");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("etfcode_type",value);
        }
        /**
        * exchange_type 交易市场
        * @param value String
        */
        @Override
        public void setExchangeType(String value){
                // Overrides the inherited setter so the market lands in the exchange_type column
                // of this dataset.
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
                // Reads entrust_no by key and yields "" when no dataset is attached.
                if(dataset!=null)
                        return dataset.getString("entrust_no");
                else return "";
        }
        /**
        * entrust_no 委托序号
        * @param value String
        */
        public void setEntrustNo(String value){
                // Writes the same entrust_no column read by getEntrustNo.
                if(this.dataset==null)return;
                this.dataset.addColumn("entrust_no");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("entrust_no",value);
        }
    /**
    * error_info 返回的错误信息
    * @return String
    */
       @Override
       public String getErrorInfo(){
               // Overrides the inherited getter so the error text comes from this dataset's
               // error_info column.
               if(dataset!=null)
                       return dataset.getString("error_info");
               else return "";
       }
    /**
    * error_no 错误号
    * @return String
    */
       public String getErrorNo27(){
               // Reads error_no as a string; callers must parse it to test for a numeric code.
               if(dataset!=null)
                       return dataset.getString("error_no");
               else return "";
       }
}
