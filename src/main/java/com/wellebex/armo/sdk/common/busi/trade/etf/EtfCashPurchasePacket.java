/*
 * Builds the request for an ETF purchase entrust and reads the entrust number and error fields of
 * the reply. Setters write strings into the inherited dataset, adding the column and appending a
 * row only while the dataset is empty; getters read a column by name and give "" when there is no
 * dataset. getErrorInfo overrides the superclass getter with a read of error_info.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF申购委托
 */
public class EtfCashPurchasePacket extends TradePacket{
        /**
         * Function id applied by both constructors of this packet.
         */
        public static final int functionId52 = 9835; 
        public EtfCashPurchasePacket(byte[] data){
                super(data);
                // Runs after super(data), so a packet built from bytes carries this id rather than
                // one set during parsing.
                this.setFunctionId(functionId52);
        }
        public EtfCashPurchasePacket(){
                super(functionId52);
        }
        /**
        * entrust_amount 委托数量/份
        * @param value String
        */
        public void setEntrustAmount(String value){
                // A missing dataset drops the amount silently.
                if(this.dataset==null)return;
                this.dataset.addColumn("entrust_amount");
                // A row is appended only when the dataset is empty, so repeated setter calls do
                // not add rows.
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("entrust_amount",value);
        }
        /**
        * etfcode_type 标准ETF，对应中登业务代码1614，对应掌趣P码。100ETF（180ETF），对应中登业务代码1615，对应掌趣P码。跨市场ETF，对应中登业务代码1617，对应掌趣P码。跨境ETF，对应中登业务代码1618，对应掌趣P码。货币ETF，对应中登业务代码1614，对应掌趣P码
        * @param value String
        */
        public void setEtfcodeType(String value){
                // The type text is stored unchecked; nothing here validates it against the kinds
                // listed above.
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
                // Overrides the inherited setter so the market is written to this dataset's
                // exchange_type column.
                if(this.dataset==null)return;
                this.dataset.addColumn("exchange_type");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("exchange_type",value);
        }
        /**
        * risk_flag 衍生债券风险警示标志
        * @param value String
        */
        public void setRiskFlag(String value){
                // The flag is stored as any string given; no allowed values are enforced here.
                if(this.dataset==null)return;
                this.dataset.addColumn("risk_flag");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("risk_flag",value);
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
                // Returns "" rather than null when no dataset is attached.
                if(dataset!=null)
                        return dataset.getString("entrust_no");
                else return "";
        }
    /**
    * error_info 返回的错误信息
    * @return String
    */
       @Override
       public String getErrorInfo(){
               // Overrides the inherited getter with a read of error_info from this dataset.
               if(dataset!=null)
                       return dataset.getString("error_info");
               else return "";
       }
    /**
    * error_no 错误号
    * @return String
    */
       public String getErrorNo28(){
               // Reads error_no as text; turning it into a number is up to the caller.
               if(dataset!=null)
                       return dataset.getString("error_no");
               else return "";
       }
}
