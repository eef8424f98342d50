/*
 * Builds a query for ETF basket components and reads each component's replacement details from the
 * reply. Setters store request strings in the inherited dataset after adding the column and, if
 * the dataset is empty, appending a row; getters read columns by name and give "" when there is no
 * dataset. component_code, etfcode_type, exchange_type, position_str and stock_code each have a
 * setter and a getter over the same column name.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF篮子信息查询
 */
public class EtfComponentInfoQuery extends TradePacket{
        /**
         * Function id used by both constructors of this query.
         */
        public static final int functionId55 = 6306; 
        public EtfComponentInfoQuery(byte[] data){
                super(data);
                // Called after super(data), so the packet ends with this id whatever the
                // superclass assigned during parsing.
                this.setFunctionId(functionId55);
        }
        public EtfComponentInfoQuery(){
                super(functionId55);
        }
        /**
        * request_num 请求数目
        * @param value String
        */
        public void setRequestNum(String value){
                // Without a dataset the count is discarded and no error is raised.
                if(this.dataset==null)return;
                this.dataset.addColumn("request_num");
                // Only an empty dataset gets a row appended, so later setters write without adding
                // rows.
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("request_num",value);
        }
        /**
        * component_code 篮子代码
        * @return String
        */
        public String getComponentCode(){
                // Reads component_code by key, giving "" when no dataset is attached.
                if(dataset!=null)
                        return dataset.getString("component_code");
                else return "";
        }
        /**
        * component_code 篮子代码
        * @param value String
        */
        public void setComponentCode(String value){
                // Writes the same component_code column that getComponentCode reads.
                if(this.dataset==null)return;
                this.dataset.addColumn("component_code");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("component_code",value);
        }
        /**
        * etfcode_type 0	业务代码为1627-1633。应用于查询各市场ETF代码如果不传每个市场查询返回20条1	查询标准ETF，应用于业务代码1614-1618查询["K", "L", "M","N","O","P", "Q", "Z", "A", "B","A1"]2	查询跨市场标准ETF，应用于业务代码1614-1618查询["K", "L", "O", "P", "Q"]5	查询100ETF，应用于业务代码1614-1618查询["M"]6	查询跨市场100ETF，应用于业务代码1614-1618查询["N"]
        * @return String
        */
        public String getEtfcodeType(){
                // Type is returned as raw text, not mapped to the categories listed above.
                if(dataset!=null)
                        return dataset.getString("etfcode_type");
                else return "";
        }
        /**
        * etfcode_type 0	业务代码为1627-1633。应用于查询各市场ETF代码如果不传每个市场查询返回20条1	查询标准ETF，应用于业务代码1614-1618查询["K", "L", "M","N","O","P", "Q", "Z", "A", "B","A1"]2	查询跨市场标准ETF，应用于业务代码1614-1618查询["K", "L", "O", "P", "Q"]5	查询100ETF，应用于业务代码1614-1618查询["M"]6	查询跨市场100ETF，应用于业务代码1614-1618查询["N"]
        * @param value String
        */
        public void setEtfcodeType(String value){
                // Any string is stored, including values outside the listed kinds.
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
                // Reads exchange_type by key; "" without a dataset.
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
                // Overrides the inherited setter so the market is written to this dataset's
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
                // Same column as setPositionStr, so the value from one reply can be passed into
                // the next request unchanged.
                if(dataset!=null)
                        return dataset.getString("position_str");
                else return "";
        }
        /**
        * position_str 定位串，第一次查询时不用填写，自动从第一条记录开始显示。后面查询，系统会在查询结果中定位串，客户端定其后，如不变，自动填写，无需考虑具体填写什么。
        * @param value String
        */
        public void setPositionStr(String value){
                // Stored verbatim; this class never inspects the string.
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
                // Reads stock_code by key with a "" fallback.
                if(dataset!=null)
                        return dataset.getString("stock_code");
                else return "";
        }
        /**
        * stock_code 证券代码
        * @param value String
        */
        public void setStockCode(String value){
                // The code is stored as given, with no format check.
                if(this.dataset==null)return;
                this.dataset.addColumn("stock_code");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("stock_code",value);
        }
        /**
        * component_amount 请求数量
        * @return String
        */
           public String getComponentAmount(){
                   // Amount comes back as text; parse it before arithmetic.
                   if(dataset!=null)
                           return dataset.getString("component_amount");
                   else return "";
           }
        /**
        * component_name 成份名称
        * @return String
        */
           public String getComponentName(){
                   // Name column read and returned as stored.
                   if(dataset!=null)
                           return dataset.getString("component_name");
                   else return "";
           }
        /**
        * replace_balance 替代金额
        * @return String
        */
           public String getReplaceBalance(){
                   // Replacement amount as an unconverted string.
                   if(dataset!=null)
                           return dataset.getString("replace_balance");
                   else return "";
           }
        /**
        * replace_flag 替代标志
        * @return String
        */
           public String getReplaceFlag(){
                   // Flag returned as its raw code; interpreting it is left to the caller.
                   if(dataset!=null)
                           return dataset.getString("replace_flag");
                   else return "";
           }
        /**
        * replace_ratio 替代比例
        * @return String
        */
           public String getReplaceRatio(){
                   // Ratio returned as text, unparsed.
                   if(dataset!=null)
                           return dataset.getString("replace_ratio");
                   else return "";
           }
}
