/*
 * Builds a query for ETF code parameters and reads the parameter columns of the reply. Setters
 * write request strings into the inherited dataset, adding the column and appending a row only
 * when the dataset is empty; getters read a column by name and return "" when there is no dataset.
 * position_str, stock_code, stock_code_0, stock_code_3, exchange_type and etfcode_type can each be
 * both set and read under one column name. Every reply value, including amounts, ratios and dates,
 * comes back as an unparsed string.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF代码信息查询
 */
public class EtfCodeInfoQuery extends TradePacket{
        /**
         * Function id used by both constructors for this query.
         */
        public static final int functionId54 = 6304; 
        public EtfCodeInfoQuery(byte[] data){
                super(data);
                // Runs after super(data), so a parsed packet ends with this id regardless of what
                // the superclass assigned.
                this.setFunctionId(functionId54);
        }
        public EtfCodeInfoQuery(){
                super(functionId54);
        }
        /**
        * request_num 请求条数
        * @param value String
        */
        public void setRequestNum(String value){
                // A missing dataset drops the count without any signal to the caller.
                if(this.dataset==null)return;
                this.dataset.addColumn("request_num");
                // The row is appended only for an empty dataset, so later setters reuse it instead
                // of adding rows.
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("request_num",value);
        }
        /**
        * etfcode_type 0	业务代码为1627-1633。应用于查询各市场ETF代码如果不传每个市场查询返回20条1	查询标准ETF，应用于业务代码1614-1618查询["K", "L", "M","N","O","P", "Q", "Z", "A", "B","A1"]2	查询跨市场标准ETF，应用于业务代码1614-1618查询["K", "L", "O", "P", "Q"]5	查询100ETF，应用于业务代码1614-1618查询["M"]6	查询跨市场100ETF，应用于业务代码1614-1618查询["N"]
        * @return String
        */
        public String getEtfcodeType(){
                // Returns the type as raw text, with no mapping to the categories listed above.
                if(dataset!=null)
                        return dataset.getString("etfcode_type");
                else return "";
        }
        /**
        * etfcode_type 0	业务代码为1627-1633。应用于查询各市场ETF代码如果不传每个市场查询返回20条1	查询标准ETF，应用于业务代码1614-1618查询["K", "L", "M","N","O","P", "Q", "Z", "A", "B","A1"]2	查询跨市场标准ETF，应用于业务代码1614-1618查询["K", "L", "O", "P", "Q"]5	查询100ETF，应用于业务代码1614-1618查询["M"]6	查询跨市场100ETF，应用于业务代码1614-1618查询["N"]
        * @param value String
        */
        public void setEtfcodeType(String value){
                // Passes the type through unchecked; any string, including one outside the listed
                // values, is stored.
                if(this.dataset==null)return;
                this.dataset.addColumn("etfcode_type");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("etfcode_type",value);
        }
        /**
        * exchange_type 交易市场
        * @return String
        */
        public String getExchangeType(){
                // Getter for exchange_type; without a dataset it yields "".
                if(dataset!=null)
                        return dataset.getString("exchange_type");
                else return "";
        }
        /**
        * exchange_type 交易市场
        * @param value String
        */
        @Override
        public void setExchangeType(String value){
                // Overrides the superclass setter so the market goes into this dataset's
                // exchange_type column.
                if(this.dataset==null)return;
                this.dataset.addColumn("exchange_type");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("exchange_type",value);
        }
        /**
        * position_str 定位串，第一次查询时不用填写，自动从第一条记录开始显示。后面查询，系统会在查询结果中定位串，客户端定其后，如不变，自动填写，无需考虑具体填写什么。
        * @return String
        */
        public String getPositionStr(){
                // Shares its column with setPositionStr, so a value read here can be fed straight
                // into the next request.
                if(dataset!=null)
                        return dataset.getString("position_str");
                else return "";
        }
        /**
        * position_str 定位串，第一次查询时不用填写，自动从第一条记录开始显示。后面查询，系统会在查询结果中定位串，客户端定其后，如不变，自动填写，无需考虑具体填写什么。
        * @param value String
        */
        public void setPositionStr(String value){
                // Stored verbatim; the string is opaque to this class.
                if(this.dataset==null)return;
                this.dataset.addColumn("position_str");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("position_str",value);
        }
        /**
        * stock_code 证券代码
        * @return String
        */
        public String getStockCode(){
                // Reads stock_code by key, giving "" when no dataset is attached.
                if(dataset!=null)
                        return dataset.getString("stock_code");
                else return "";
        }
        /**
        * stock_code 证券代码
        * @param value String
        */
        public void setStockCode(String value){
                // Writes the code as given; no length or format check happens here.
                if(this.dataset==null)return;
                this.dataset.addColumn("stock_code");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("stock_code",value);
        }
        /**
        * stock_code_0 证券代码(0~5)
        * @return String
        */
        public String getStockCode0(){
                // stock_code_0 is a separate column from stock_code, so setting one does not
                // change the other.
                if(dataset!=null)
                        return dataset.getString("stock_code_0");
                else return "";
        }
        /**
        * stock_code_0 证券代码(0~5)
        * @param value String
        */
        public void setStockCode0(String value){
                // Adds and writes the stock_code_0 column only; stock_code and stock_code_3 are
                // untouched.
                if(this.dataset==null)return;
                this.dataset.addColumn("stock_code_0");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("stock_code_0",value);
        }
        /**
        * stock_code_3 证券代码(0~2)
        * @return String
        */
        public String getStockCode3(){
                // Reads the stock_code_3 column, kept apart from stock_code and stock_code_0.
                if(dataset!=null)
                        return dataset.getString("stock_code_3");
                else return "";
        }
        /**
        * stock_code_3 证券代码(0~2)
        * @param value String
        */
        public void setStockCode3(String value){
                // Same add-column, ensure-row, write sequence as the other setters, aimed at
                // stock_code_3.
                if(this.dataset==null)return;
                this.dataset.addColumn("stock_code_3");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("stock_code_3",value);
        }
        /**
        * allot_max
        * @return String
        */
           public String getAllotMax(){
                   // Reply column allot_max, returned as text; parse it before comparing amounts.
                   if(dataset!=null)
                           return dataset.getString("allot_max");
                   else return "";
           }
        /**
        * cash_balance
        * @return String
        */
           public String getCashBalance(){
                   // Reply column cash_balance as an unconverted string.
                   if(dataset!=null)
                           return dataset.getString("cash_balance");
                   else return "";
           }
        /**
        * cash_max 单笔现金最大额度
        * @return String
        */
           public String getCashMax(){
                   // Upper cash limit as text; a caller comparing it with an amount must convert
                   // it first.
                   if(dataset!=null)
                           return dataset.getString("cash_max");
                   else return "";
           }
        /**
        * cash_min 单笔现金最小额度
        * @return String
        */
           public String getCashMin(){
                   // Lower cash limit as text; pair it with getCashMax when checking a range.
                   if(dataset!=null)
                           return dataset.getString("cash_min");
                   else return "";
           }
        /**
        * cash_unit 申购赎回基准金额
        * @return String
        */
           public String getCashUnit(){
                   // Returned as a string, so numeric use requires parsing.
                   if(dataset!=null)
                           return dataset.getString("cash_unit");
                   else return "";
           }
        /**
        * cashcomponent
        * @return String
        */
           public String getCashComponent(){
                   // Looks up the key cashcomponent, written without an underscore, unlike most
                   // keys in this class.
                   if(dataset!=null)
                           return dataset.getString("cashcomponent");
                   else return "";
           }
        /**
        * max_cash_ratio
        * @return String
        */
           public String getMaxCashRatio(){
                   // Ratio column returned unparsed.
                   if(dataset!=null)
                           return dataset.getString("max_cash_ratio");
                   else return "";
           }
        /**
        * nav 资产净值
        * @return String
        */
           public String getNav(){
                   // Reads the nav column as text.
                   if(dataset!=null)
                           return dataset.getString("nav");
                   else return "";
           }
        /**
        * navpercu 基金份额单位净值
        * @return String
        */
           public String getNavPerCu(){
                   // Looks up the lowercase key navpercu, not the mixed case used in the method
                   // name.
                   if(dataset!=null)
                           return dataset.getString("navpercu");
                   else return "";
           }
        /**
        * pretradingday 计算申赎参数的日期（盘后通过中登下发申赎清单后，人为设置申赎清单的起效日期为下一个日期，并且预留足够的时间，供客户核对申赎清单）
        * @return String
        */
           public String getPreTradingDay(){
                   // Date comes back as text in the dataset's own format.
                   if(dataset!=null)
                           return dataset.getString("pretradingday");
                   else return "";
           }
        /**
        * priv_component_num 私有成分股数目
        * @return String
        */
           public String getPrivComponentNum(){
                   // Component count as a string; parse it before using it as a number.
                   if(dataset!=null)
                           return dataset.getString("priv_component_num");
                   else return "";
           }
        /**
        * publish
        * @return String
        */
           public String getPublish(){
                   // Reply column publish, returned as stored.
                   if(dataset!=null)
                           return dataset.getString("publish");
                   else return "";
           }
        /**
        * record_num 返回记录数
        * @return String
        */
           public String getRecordNum(){
                   // A reply value held in record_num, a different column from the request_num the
                   // setter writes.
                   if(dataset!=null)
                           return dataset.getString("record_num");
                   else return "";
           }
        /**
        * redeem_max 单个证券最大允许赎回量
        * @return String
        */
           public String getRedeemMax(){
                   // Per-security redemption cap as a string.
                   if(dataset!=null)
                           return dataset.getString("redeem_max");
                   else return "";
           }
        /**
        * report_unit 最小配售比例单位
        * @return String
        */
           public String getReportUnit(){
                   // Unit value returned unparsed.
                   if(dataset!=null)
                           return dataset.getString("report_unit");
                   else return "";
           }
        /**
        * rept_cash_per 现金替代允收比例
        * @return String
        */
           public String getReptCashPer(){
                   // Substitution ratio as text.
                   if(dataset!=null)
                           return dataset.getString("rept_cash_per");
                   else return "";
           }
        /**
        * status
        * @return String
        */
           public String getStatus(){
                   // Reply column status, returned as the raw text code.
                   if(dataset!=null)
                           return dataset.getString("status");
                   else return "";
           }
        /**
        * stock_max 单个证券最大允许申购量
        * @return String
        */
           public String getStockMax(){
                   // Per-security purchase cap as text; compare it with getStockMin only after
                   // parsing both.
                   if(dataset!=null)
                           return dataset.getString("stock_max");
                   else return "";
           }
        /**
        * stock_min 单个证券申购篮子中一篮子最小份数
        * @return String
        */
           public String getStockMin(){
                   // Minimum basket count as a string.
                   if(dataset!=null)
                           return dataset.getString("stock_min");
                   else return "";
           }
        /**
        * stock_name 证券名称
        * @return String
        */
           public String getStockName(){
                   // Security name read by key, or "" without a dataset.
                   if(dataset!=null)
                           return dataset.getString("stock_name");
                   else return "";
           }
        /**
        * stock_unit 单个证券申购篮子中最小份数倍数
        * @return String
        */
           public String getStockUnit(){
                   // Basket multiple returned as text.
                   if(dataset!=null)
                           return dataset.getString("stock_unit");
                   else return "";
           }
        /**
        * tradingday
        * @return String
        */
           public String getTradingDay(){
                   // Reads tradingday; getPreTradingDay reads the separate pretradingday column.
                   if(dataset!=null)
                           return dataset.getString("tradingday");
                   else return "";
           }
}
