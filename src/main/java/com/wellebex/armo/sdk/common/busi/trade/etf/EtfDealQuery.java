/*
 * Builds a paged query for ETF deal records and reads the deal columns of the reply. Setters write
 * request strings into the inherited dataset, adding the column and appending a row only when the
 * dataset has none; getters read by column name and return "" with no dataset. The request takes
 * position_str_long, and getPositionStrLong reads that same column from a reply, so the next page
 * can be requested with the value returned. getClientId and getFundAccount override inherited
 * getters to read from this dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF成交情况查询
 */
public class EtfDealQuery extends TradePacket{
        /**
         * Function id applied by both constructors of this query.
         */
        public static final int functionId56 = 7726; 
        public EtfDealQuery(byte[] data){
                super(data);
                // Runs after super(data), so a packet parsed from bytes ends with this id.
                this.setFunctionId(functionId56);
        }
        public EtfDealQuery(){
                super(functionId56);
        }
        /**
        * en_entrust_prop 委托属性 0 批量查询 1 个查
        * @param value String
        */
        public void setEnEntrustProp(String value){
                // A missing dataset drops the value silently; the batch-or-single choice is stored
                // only as text.
                if(this.dataset==null)return;
                this.dataset.addColumn("en_entrust_prop");
                // Appends a row only for an empty dataset, so setters called one after another add
                // no extra rows.
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("en_entrust_prop",value);
        }
        /**
        * exchange_type 交易市场，如果获取该字段为交易市场有效值，可用于查询对应的股东代码（参见前述交易市场字典471000）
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
        * position_str_long 定位串（长度10），第一次查询时不用填写，自动从第一条记录开始显示，后面查询，系统会在查询结果中返回定位串的实际值，客户端定其后，如不变，自动填写，无需考虑具体填写什么。
        * @param value String
        */
        public void setPositionStrLong(String value){
                // The value is stored as given; this class does not check its length.
                if(this.dataset==null)return;
                this.dataset.addColumn("position_str_long");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("position_str_long",value);
        }
        /**
        * query_type 查询类型： 0-EFS成交查询；1-ETF成交查询（缺省为0）
        * @param value String
        */
        public void setQueryType(String value){
                // Stored as a string; leaving it unset means no query_type column is added by this
                // class.
                if(this.dataset==null)return;
                this.dataset.addColumn("query_type");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("query_type",value);
        }
        /**
        * request_num 请求最多返回的数据个数
        * @param value String
        */
        public void setRequestNum(String value){
                // The count is text, so a non-numeric value passes through unchecked.
                if(this.dataset==null)return;
                this.dataset.addColumn("request_num");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("request_num",value);
        }
        /**
        * serial_no 流水号 查询创建机制为个查的委托时，传入流水号，当流水号为0时，查询此委托的所有成交
        * @param value String
        */
        public void setSerialNo(String value){
                // The serial number goes in as text; a value of 0 is stored like any other here.
                if(this.dataset==null)return;
                this.dataset.addColumn("serial_no");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("serial_no",value);
        }
        /**
        * stock_account 参见附录中交易市场字典的股东代码
        * @param value String
        */
        public void setStockAccount(String value){
                // Account is stored unchecked against any market.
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
                // Code is written as given, with no format check.
                if(this.dataset==null)return;
                this.dataset.addColumn("stock_code");
                if(this.dataset.getRowCount() == 0)
                        this.dataset.appendRow();
                this.dataset.updateString("stock_code",value);
        }
        /**
        * branch_no 营业部编号，返回对客户信息进行管理的机构。
        * @return String
        */
           public String getBranchNo(){
                   // Reads branch_no by key; "" when no dataset is attached.
                   if(dataset!=null)
                           return dataset.getString("branch_no");
                   else return "";
           }
        /**
        * bs_name bs_name为买卖方向名称0买1卖8申购9赎回注释：ETF的代码中买指申购，卖指赎回
        * @return String
        */
           public String getBsName(){
                   // Direction name as text; getEntrustBs returns the separate entrust_bs column.
                   if(dataset!=null)
                           return dataset.getString("bs_name");
                   else return "";
           }
        /**
        * business_amount 成交数量
        * @return String
        */
           public String getBusinessAmount(){
                   // Quantity comes back as text and must be parsed for arithmetic.
                   if(dataset!=null)
                           return dataset.getString("business_amount");
                   else return "";
           }
        /**
        * business_balance 成交金额，以元为单位，见业务字典470010
        * @return String
        */
           public String getBusinessBalance(){
                   // Amount is returned as an unconverted string.
                   if(dataset!=null)
                           return dataset.getString("business_balance");
                   else return "";
           }
        /**
        * client_id 客户代码
        * @return String
        */
           @Override
           public String getClientId(){
                   // Overrides the inherited getter so the client id is read from this reply's
                   // client_id column.
                   if(dataset!=null)
                           return dataset.getString("client_id");
                   else return "";
           }
        /**
        * curr_date 当前日期
        * @return String
        */
           public String getCurrDate(){
                   // Date returned as text in the dataset's own format.
                   if(dataset!=null)
                           return dataset.getString("curr_date");
                   else return "";
           }
        /**
        * curr_time 当前时间
        * @return String
        */
           public String getCurrTime(){
                   // Time returned as text, paired with getCurrDate for a full timestamp.
                   if(dataset!=null)
                           return dataset.getString("curr_time");
                   else return "";
           }
        /**
        * entrust_bs 委托类别
        * @return String
        */
           public String getEntrustBs(){
                   // Returns the raw entrust_bs code; decoding it is left to the caller.
                   if(dataset!=null)
                           return dataset.getString("entrust_bs");
                   else return "";
           }
        /**
        * entrust_no 委托序号，在本系统内的唯一委托号。只有当委托序号不为0时，其他返回列的数据才是有效的，否则，表示无委托信息返回。
        * @return String
        */
           public String getEntrustNo(){
                   // As a string, a test for a zero entrust number has to compare or parse the
                   // text.
                   if(dataset!=null)
                           return dataset.getString("entrust_no");
                   else return "";
           }
        /**
        * exchange_type 交易市场
        * @return String
        */
           public String getExchangeType(){
                   // Reads exchange_type by key, the same column the overriding setter writes.
                   if(dataset!=null)
                           return dataset.getString("exchange_type");
                   else return "";
           }
        /**
        * fund_account 客户号
        * @return String
        */
           @Override
           public String getFundAccount(){
                   // Overrides the inherited getter so the account comes from this dataset's
                   // fund_account column.
                   if(dataset!=null)
                           return dataset.getString("fund_account");
                   else return "";
           }
        /**
        * init_date 委托日期
        * @return String
        */
           public String getInitDate(){
                   // Date column init_date returned as text.
                   if(dataset!=null)
                           return dataset.getString("init_date");
                   else return "";
           }
        /**
        * position_str_long 定位串（长度10），第一次查询时不用填写，自动从第一条记录开始显示，后面查询，系统会在查询结果中返回定位串的实际值，客户端定其后，如不变，自动填写，无需考虑具体填写什么。
        * @return String
        */
           public String getPositionStrLong(){
                   // Reads the same column setPositionStrLong writes, so the returned value can
                   // seed the next page request.
                   if(dataset!=null)
                           return dataset.getString("position_str_long");
                   else return "";
           }
        /**
        * real_status real_status为成交状态，比如8代表部分成交
        * @return String
        */
           public String getRealStatus(){
                   // Deal status as a raw code; mapping it to a meaning is up to the caller.
                   if(dataset!=null)
                           return dataset.getString("real_status");
                   else return "";
           }
        /**
        * real_type 成交类别0委托1撤单
        * @return String
        */
           public String getRealType(){
                   // real_type holds the code; getRealtypeName reads its text column
                   // independently.
                   if(dataset!=null)
                           return dataset.getString("real_type");
                   else return "";
           }
        /**
        * realtype_name realtype_name为成交类别，比如0代表委托
        * @return String
        */
           public String getRealtypeName(){
                   // Text column for the deal type, read separately from real_type.
                   if(dataset!=null)
                           return dataset.getString("realtype_name");
                   else return "";
           }
        /**
        * report_no 申报序号，交易所申报合并后的合同序号。不具有唯一性，但该序号提供给交易所可查询具体的委托成交记录。
        * @return String
        */
           public String getReportNo(){
                   // Report number as text; the comment above notes it is not unique, so it should
                   // not be used as a key.
                   if(dataset!=null)
                           return dataset.getString("report_no");
                   else return "";
           }
        /**
        * status_name status_name为普通委托状态说明，含废单、部成、全成
        * @return String
        */
           public String getStatusName(){
                   // Descriptive status text read by key with a "" fallback.
                   if(dataset!=null)
                           return dataset.getString("status_name");
                   else return "";
           }
        /**
        * stock_account 参见附录中交易市场字典的股东代码
        * @return String
        */
           public String getStockAccount(){
                   // Reads the same stock_account column that setStockAccount writes.
                   if(dataset!=null)
                           return dataset.getString("stock_account");
                   else return "";
           }
        /**
        * stock_code 证券代码
        * @return String
        */
           public String getStockCode(){
                   // Reads stock_code by key; "" without a dataset.
                   if(dataset!=null)
                           return dataset.getString("stock_code");
                   else return "";
           }
        /**
        * stock_name 证券名称
        * @return String
        */
           public String getStockName(){
                   // Name column read and returned as stored.
                   if(dataset!=null)
                           return dataset.getString("stock_name");
                   else return "";
           }
}
