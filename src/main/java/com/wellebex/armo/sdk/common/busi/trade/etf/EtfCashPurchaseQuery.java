/*
 * Builds a paged query for ETF purchase entrusts and exposes the columns of the reply. Request and
 * reply fields live in the same inherited dataset: setters add the named column, append a row only
 * when the dataset is empty, then write the string; getters read a column by name and return ""
 * when no dataset exists. position_str, stock_code, exchange_type and etfcode_type each have both
 * a getter and a setter over one column name, so a value read from a reply can be written into the
 * next request.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF申购查询
 */
public class EtfCashPurchaseQuery extends TradePacket{
        /**
         * Function id carried by this query; both constructors use it.
         */
        public static final int functionId53 = 9836; 
        public EtfCashPurchaseQuery(byte[] data){
                super(data);
                // Set after super(data) has run, so a packet built from bytes ends with this id.
                this.setFunctionId(functionId53);
        }
        public EtfCashPurchaseQuery(){
                super(functionId53);
        }
        /**
        * action_in 请求动作
        * @param value String
        */
        public void setActionIn(String value){
                // Stores the request action as given; no allowed values are checked here.
                if(this.dataset==null)return;
                this.dataset.addColumn("action_in");
                // Appends only on an empty dataset, so whichever setter runs first creates the row
                // and the rest add none.
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("action_in",value);
        }
        /**
        * request_num 请求记录数，为空时默认为20，无论请求设置为多少，返回只会小于等于10条记录
        * @param value String
        */
        public void setRequestNum(String value){
                // The count is a string, so a non-numeric value is not caught here.
                if(this.dataset==null)return;
                this.dataset.addColumn("request_num");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("request_num",value);
        }
        /**
        * etfcode_type 0	业务代码为1627-1633。应用于查询各市场ETF代码如果不传每个市场查询返回20条1	查询标准ETF，应用于业务代码1614-1618查询["K", "L", "M","N","O","P", "Q", "Z", "A", "B","A1"]2	查询跨市场标准ETF，应用于业务代码1614-1618查询["K", "L", "O", "P", "Q"]5	查询100ETF，应用于业务代码1614-1618查询["M"]6	查询跨市场100ETF，应用于业务代码1614-1618查询["N"]
        * @return String
        */
        public String getEtfcodeType(){
                // Reads back the etfcode_type column; without a dataset the result is "" rather
                // than null.
                if(dataset!=null)
                        return dataset.getString("etfcode_type");
                else return "";
        }
        /**
        * etfcode_type 0	业务代码为1627-1633。应用于查询各市场ETF代码如果不传每个市场查询返回20条1	查询标准ETF，应用于业务代码1614-1618查询["K", "L", "M","N","O","P", "Q", "Z", "A", "B","A1"]2	查询跨市场标准ETF，应用于业务代码1614-1618查询["K", "L", "O", "P", "Q"]5	查询100ETF，应用于业务代码1614-1618查询["M"]6	查询跨市场100ETF，应用于业务代码1614-1618查询["N"]
        * @param value String
        */
        public void setEtfcodeType(String value){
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
                // Reads exchange_type by name; the matching setter below overrides the superclass
                // one.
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
                // Paired with setPositionStr over the same column, so the string read from one
                // reply can be passed unchanged into the next page request.
                if(dataset!=null)
                        return dataset.getString("position_str");
                else return "";
        }
        /**
        * position_str 定位串，第一次查询时不用填写，自动从第一条记录开始显示。后面查询，系统会在查询结果中定位串，客户端定其后，如不变，自动填写，无需考虑具体填写什么。
        * @param value String
        */
        public void setPositionStr(String value){
                // Any string is stored as given; this class treats the value as opaque.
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
                // No local filtering happens; the code is only placed in the dataset.
                if(this.dataset==null)return;
                this.dataset.addColumn("stock_code");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("stock_code",value);
        }
        /**
        * branch_no 席位号，返回对客户信息进行管理的机构对应的营业部的席位号。
        * @return String
        */
           public String getBranchNo(){
                   // Reply column; like each getter in this class it yields "" without a dataset
                   // and otherwise whatever the dataset returns for branch_no.
                   if(dataset!=null)
                           return dataset.getString("branch_no");
                   else return "";
           }
        /**
        * cancel_flag 0撤单标志为00,更多可取业务字典471051
        * @return String
        */
           public String getCancelFlag(){
                   // The flag comes back as the raw string code; mapping it to a meaning is left
                   // to the caller.
                   if(dataset!=null)
                           return dataset.getString("cancel_flag");
                   else return "";
           }
        /**
        * entrust_amount 委托数量
        * @return String
        */
           public String getEntrustAmount(){
                   // Quantity is returned as text; parse it before doing arithmetic.
                   if(dataset!=null)
                           return dataset.getString("entrust_amount");
                   else return "";
           }
        /**
        * entrust_date 委托日期
        * @return String
        */
           public String getEntrustDate(){
                   // Date is returned as text in whatever format the dataset holds.
                   if(dataset!=null)
                           return dataset.getString("entrust_date");
                   else return "";
           }
        /**
        * entrust_no 委托序号，在本系统内的唯一委托号。只有当委托序号不为0时，其他返回列的数据才是有效的，否则，表示无委托信息返回。
        * @return String
        */
           public String getEntrustNo(){
                   // Because the value is a string, a check for a zero entrust number has to
                   // compare or parse the text.
                   if(dataset!=null)
                           return dataset.getString("entrust_no");
                   else return "";
           }
        /**
        * entrust_status 委托状态，更多可取业务字典12861
        * @return String
        */
           public String getEntrustStatus(){
                   // Raw status code; getStatusName reads the descriptive column for the same
                   // status.
                   if(dataset!=null)
                           return dataset.getString("entrust_status");
                   else return "";
           }
        /**
        * fare_ratio 费率
        * @return String
        */
           public String getFareRatio(){
                   // Rate is a string; convert it before computing fees.
                   if(dataset!=null)
                           return dataset.getString("fare_ratio");
                   else return "";
           }
        /**
        * frozen_balance 冻结金额
        * @return String
        */
           public String getFrozenBalance(){
                   // Amount comes back as unconverted text.
                   if(dataset!=null)
                           return dataset.getString("frozen_balance");
                   else return "";
           }
        /**
        * frozen_fare 忽略、预计不返回
        * @return String
        */
           public String getFrozenFare(){
                   // Read the same way as the other reply columns, by key with a "" fallback.
                   if(dataset!=null)
                           return dataset.getString("frozen_fare");
                   else return "";
           }
        /**
        * fund_account 客户号
        * @return String
        */
           @Override
           public String getFundAccount(){
                   // Overrides the inherited getter so the account comes from this reply's
                   // fund_account column, or "" without a dataset.
                   if(dataset!=null)
                           return dataset.getString("fund_account");
                   else return "";
           }
        /**
        * status_name 委托状态名称
        * @return String
        */
           public String getStatusName(){
                   // Text counterpart to the code returned by getEntrustStatus.
                   if(dataset!=null)
                           return dataset.getString("status_name");
                   else return "";
           }
        /**
        * stock_account 股东代码
        * @return String
        */
           public String getStockAccount(){
                   // Reply-only column; this class writes no stock_account value into the request.
                   if(dataset!=null)
                           return dataset.getString("stock_account");
                   else return "";
           }
        /**
        * stock_name 证券名称
        * @return String
        */
           public String getStockName(){
                   // Name column read by key and returned as stored.
                   if(dataset!=null)
                           return dataset.getString("stock_name");
                   else return "";
           }
}
