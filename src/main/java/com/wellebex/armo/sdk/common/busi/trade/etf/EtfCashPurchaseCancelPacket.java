/*
 * Builds the request that cancels an ETF purchase entrust and reads the entrust number and error
 * fields of the reply. Setters put string values into the inherited dataset, adding the column
 * and, on an empty dataset, one row before writing; getters read columns back by name and give ""
 * when there is no dataset. entrust_no has both a setter and a getter over the same column name,
 * and getErrorInfo replaces the superclass version with a read of error_info.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF申购撤销委托
 */
public class EtfCashPurchaseCancelPacket extends TradePacket{
        /**
         * Function id for this cancel packet; the byte-array constructor sets it after parsing and
         * the no-argument constructor hands it to the superclass.
         */
        public static final int functionId50 = 28430; 
        public EtfCashPurchaseCancelPacket(byte[] data){
                super(data);
                // Called after super(data), so the stored id ends up as this constant and not
                // whatever the superclass set.
                this.setFunctionId(functionId50);
        }
        public EtfCashPurchaseCancelPacket(){
                super(functionId50);
        }
        /**
        * entrust_amount 委托数量，撤单标志为0时填写，如果为0，表示改种etf全部撤
        * @param value String
        */
        public void setEntrustAmount(String value){
                // A missing dataset makes this a silent no-op; the amount is not stored and the
                // caller is not told.
                if(this.dataset==null)return;
                this.dataset.addColumn("entrust_amount");
                // The row is appended only when none exists, so whichever setter runs first
                // creates it and the later ones, in any order, add none.
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("entrust_amount",value);
        }
        /**
        * entrust_date 委托日期，撤单标志为1时填写
        * @param value String
        */
        public void setEntrustDate(String value){
                if(this.dataset==null)return;
                this.dataset.addColumn("entrust_date");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("entrust_date",value);
        }
        /**
        * etfcode_type 标准ETF，对应中登业务代码1614，对应掌趣P码。100ETF（180ETF），对应中登业务代码1615，对应掌趣P码。跨市场ETF，对应中登业务代码1617，对应掌趣P码。跨境ETF，对应中登业务代码1618，对应掌趣P码。货币ETF，对应中登业务代码1614，对应掌趣P码
        * @param value String
        */
        public void setEtfcodeType(String value){
                // The value is stored as given; nothing here maps or checks the type text against
                // the kinds listed above.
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
                // Overrides the inherited setter so the market is written to the exchange_type
                // column of this dataset.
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
                // Returns "" rather than null when no dataset is attached.
                if(dataset!=null)
                        return dataset.getString("entrust_no");
                else return "";
        }
        /**
        * entrust_no 委托序号
        * @param value String
        */
        public void setEntrustNo(String value){
                // Writes the same entrust_no column that getEntrustNo reads.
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
               // Overrides the inherited getter with a direct read of the error_info column, or ""
               // without a dataset.
               if(dataset!=null)
                       return dataset.getString("error_info");
               else return "";
       }
    /**
    * error_no 错误号
    * @return String
    */
       public String getErrorNo26(){
               // Same lookup as getErrorInfo but on error_no; the value stays a string, so callers
               // compare or parse it themselves.
               if(dataset!=null)
                       return dataset.getString("error_no");
               else return "";
       }
}
