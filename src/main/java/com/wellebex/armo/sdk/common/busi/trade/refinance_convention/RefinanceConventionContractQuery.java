/*
 * Defines the packet for function code 9019 over the dataset inherited from MarginTradePacket.
 * Setters fill cashcompact_id, exchange_type, position_str, refcompact_type, refpreapply_id,
 * ref_term, ref_type, request_num and stock_code. Getters read a wide set of contract, fee,
 * amount, date and stock columns, including each of those names except request_num. getClientId
 * and getFundAccount override inherited methods so that they also read from the dataset. Every
 * setter and getter goes through a null check on dataset, and all values are kept and returned as
 * strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionContractQuery extends MarginTradePacket{
    public static final int functionCode= 9019;
    /**
     * On the decoding path the buffer goes to the superclass first, then setFunctionId applies
     * 9019.
     */
    public RefinanceConventionContractQuery(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(functionCode);
    }
    //默认构造函数
    public RefinanceConventionContractQuery() {
        super(functionCode);
    }

    /**
     * 合同编号
     * @param	value 合同编号
     */
    public void setCashcompactId(String value){
        // Writes cashcompact_id, the same column name getCashcompactId reads; nothing is written
        // when dataset is null.
        if (dataset != null){
            dataset.addColumn("cashcompact_id");
            // appendRow is reached only for a dataset with zero rows, so a series of setters does
            // not append one row per field.
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("cashcompact_id",value);
        }
    }
   
    /**
     * 交易市场
     * @param	value 交易市场
     */
    @Override
    public void setExchangeType(String value){
        // Overrides the inherited setter so exchange_type goes into this packet's dataset.
        if (dataset != null){
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("exchange_type",value);
        }
    }
   
    /**
     * 上次查询位置标志
     * @param	value 上次查询位置标志
     */
    public void setPositionStr(String value){
        // position_str is written unmodified; getPositionStr reads back the same column name.
        if (dataset != null){
            dataset.addColumn("position_str");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("position_str",value);
        }
    }
   
    /**
     * 合同类型
     * @param	value 合同类型
     */
    public void setRefcompactType(String value){
        // refcompact_type goes in unvalidated and is read under the same name by
        // getRefcompactType.
        if (dataset != null){
            dataset.addColumn("refcompact_type");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("refcompact_type",value);
        }
    }
   
    /**
     * 预约申请编号
     * @param	value 预约申请编号
     */
    public void setRefpreapplyId(String value){
        if (dataset != null){
            dataset.addColumn("refpreapply_id");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("refpreapply_id",value);
        }
    }
   
    /**
     * 融资期限
     * @param	value 融资期限
     */
    public void setRefTerm(String value){
        if (dataset != null){
            dataset.addColumn("ref_term");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("ref_term",value);
        }
    }
   
    /**
     * 融资类型
     * @param	value 融资类型
     */
    public void setRefType(String value){
        // No check is made on the ref_type value before updateString.
        if (dataset != null){
            dataset.addColumn("ref_type");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("ref_type",value);
        }
    }
   
    /**
     * 请求条数
     * @param	value 请求条数
     */
    public void setRequestNum(String value){
        if (dataset != null){
            dataset.addColumn("request_num");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            // request_num is written as given, with no numeric validation; it is the only column
            // set here that no getter in this class reads.
            dataset.updateString("request_num",value);
        }
    }
   
    /**
     * 证券代码
     * @param	value 证券代码
     */
    public void setStockCode(String value){
        if (dataset != null){
            dataset.addColumn("stock_code");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("stock_code",value);
        }
    }
    
    /**
     * 营业部代码
     * @return String	营业部代码
     */
    public String getBranchNo(){
        // Like each getter below, this returns dataset.getString for its column, or an empty
        // string when dataset is null, and converts nothing.
        if (dataset != null){
            return dataset.getString("branch_no");
        }
        return "";
    }
    
    /**
     * 合同编号
     * @return String	合同编号
     */
    public String getCashcompactId(){
        // Reads cashcompact_id, the column setCashcompactId writes.
        if (dataset != null){
            return dataset.getString("cashcompact_id");
        }
        return "";
    }
    
    /**
     * 分组属性
     * @return String	分组属性
     */
    public String getCashgroupProp(){
        if (dataset != null){
            return dataset.getString("cashgroup_prop");
        }
        return "";
    }
    
    /**
     * 客户代码
     * @return String	客户代码
     */
    @Override
    public String getClientId(){
        // Overrides the inherited getter so client_id is taken from this packet's dataset; a null
        // dataset yields an empty string.
        if (dataset != null){
            return dataset.getString("client_id");
        }
        return "";
    }
    
    /**
     * 合同数量
     * @return String	合同数量
     */
    public String getCompactAmount(){
        // compact_amount, compact_balance and compact_interest are separate string columns;
        // nothing here derives one from another.
        if (dataset != null){
            return dataset.getString("compact_amount");
        }
        return "";
    }
    
    /**
     * 合同金额
     * @return String	合同金额
     */
    public String getCompactBalance(){
        if (dataset != null){
            return dataset.getString("compact_balance");
        }
        return "";
    }
    
    /**
     * 合同利息
     * @return String	合同利息
     */
    public String getCompactInterest(){
        if (dataset != null){
            return dataset.getString("compact_interest");
        }
        return "";
    }
    
    /**
     * 创建日期
     * @return String	创建日期
     */
    public String getCreateDate(){
        // create_date is returned in whatever string form the dataset holds.
        if (dataset != null){
            return dataset.getString("create_date");
        }
        return "";
    }
    
    /**
     * 交易市场
     * @return String	交易市场
     */
    public String getExchangeType(){
        if (dataset != null){
            return dataset.getString("exchange_type");
        }
        return "";
    }
    
    /**
     * 资金账号
     * @return String	资金账号
     */
    @Override
    public String getFundAccount(){
        // Overrides the inherited getter; here fund_account comes from the dataset.
        if (dataset != null){
            return dataset.getString("fund_account");
        }
        return "";
    }
    
    /**
     * 最新价
     * @return String	最新价
     */
    public String getLastPrice(){
        if (dataset != null){
            return dataset.getString("last_price");
        }
        return "";
    }
    
    /**
     * 币种
     * @return String	币种
     */
    public String getMoneyType(){
        if (dataset != null){
            return dataset.getString("money_type");
        }
        return "";
    }
    
    /**
     * 原合同编号
     * @return String	原合同编号
     */
    public String getOrigCashcompactId(){
        // orig_cashcompact_id is a separate column from cashcompact_id, and both are read as raw
        // strings.
        if (dataset != null){
            return dataset.getString("orig_cashcompact_id");
        }
        return "";
    }
    
    /**
     * 位置定位串
     * @return String	位置定位串
     */
    public String getPositionStr(){
        if (dataset != null){
            return dataset.getString("position_str");
        }
        return "";
    }
    
    /**
     * 顺延次数
     * @return String	顺延次数
     */
    public String getPostponeTimes(){
        // postpone_times is a count but is returned as a string; a caller must parse it and handle
        // the empty string from a null dataset.
        if (dataset != null){
            return dataset.getString("postpone_times");
        }
        return "";
    }
    
    /**
     * 预支费用
     * @return String	预支费用
     */
    public String getPreFine(){
        // pre_fine and pre_interest are separate string columns with no arithmetic applied.
        if (dataset != null){
            return dataset.getString("pre_fine");
        }
        return "";
    }
    
    /**
     * 预支利息
     * @return String	预支利息
     */
    public String getPreInterest(){
        if (dataset != null){
            return dataset.getString("pre_interest");
        }
        return "";
    }
    
    /**
     * 实际买入数量
     * @return String	实际买入数量
     */
    public String getRealBuyAmount(){
        // real_buy_amount is returned unparsed, like every other amount here.
        if (dataset != null){
            return dataset.getString("real_buy_amount");
        }
        return "";
    }
    
    /**
     * 合同状态
     * @return String	合同状态
     */
    public String getRefcompactStatus(){
        // refcompact_status is returned as stored, with no mapping of its values.
        if (dataset != null){
            return dataset.getString("refcompact_status");
        }
        return "";
    }
    
    /**
     * 合同类型
     * @return String	合同类型
     */
    public String getRefcompactType(){
        // Reads refcompact_type, the column setRefcompactType writes.
        if (dataset != null){
            return dataset.getString("refcompact_type");
        }
        return "";
    }
    
    /**
     * 费用类型
     * @return String	费用类型
     */
    public String getReffareType(){
        // reffare_type is returned as the raw string the dataset holds.
        if (dataset != null){
            return dataset.getString("reffare_type");
        }
        return "";
    }
    
    /**
     * 占用费率
     * @return String	占用费率
     */
    public String getRefoccupedRate(){
        // refoccuped_rate, like refpreend_rate and refused_rate, is returned as a string with no
        // scaling or parsing.
        if (dataset != null){
            return dataset.getString("refoccuped_rate");
        }
        return "";
    }
    
    /**
     * 预约申请编号
     * @return String	预约申请编号
     */
    public String getRefpreapplyId(){
        // Reads refpreapply_id, which setRefpreapplyId writes under the same name.
        if (dataset != null){
            return dataset.getString("refpreapply_id");
        }
        return "";
    }
    
    /**
     * 提前了结费率
     * @return String	提前了结费率
     */
    public String getRefpreendRate(){
        if (dataset != null){
            return dataset.getString("refpreend_rate");
        }
        return "";
    }
    
    /**
     * 来源类型
     * @return String	来源类型
     */
    public String getRefsourceType(){
        if (dataset != null){
            return dataset.getString("refsource_type");
        }
        return "";
    }
    
    /**
     * 融资期限
     * @return String	融资期限
     */
    public String getRefTerm(){
        // Reads ref_term, the column setRefTerm writes.
        if (dataset != null){
            return dataset.getString("ref_term");
        }
        return "";
    }
    
    /**
     * 融资类型
     * @return String	融资类型
     */
    public String getRefType(){
        // Reads ref_type, which setRefType writes under the same name.
        if (dataset != null){
            return dataset.getString("ref_type");
        }
        return "";
    }
    
    /**
     * 使用费率
     * @return String	使用费率
     */
    public String getRefusedRate(){
        if (dataset != null){
            return dataset.getString("refused_rate");
        }
        return "";
    }
    
    /**
     * 备注
     * @return String	备注
     */
    public String getRemark(){
        if (dataset != null){
            return dataset.getString("remark");
        }
        return "";
    }
    
    /**
     * This getter for return_amount has no Javadoc but uses the same null guard and string return
     * as the documented ones.
     */
    public String getReturnAmount(){
        if (dataset != null){
            return dataset.getString("return_amount");
        }
        return "";
    }
    
    /**
     * This getter for return_balance has no Javadoc and reads its column independently of
     * return_amount.
     */
    public String getReturnBalance(){
        if (dataset != null){
            return dataset.getString("return_balance");
        }
        return "";
    }
    
    /**
     * 股东代码
     * @return String	股东代码
     */
    public String getStockAccount(){
        // stock_account has no setter in this class; it is only read here.
        if (dataset != null){
            return dataset.getString("stock_account");
        }
        return "";
    }
    
    /**
     * 证券代码
     * @return String	证券代码
     */
    public String getStockCode(){
        // Reads stock_code, which setStockCode writes; a null dataset makes the setter a no-op and
        // this getter return an empty string.
        if (dataset != null){
            return dataset.getString("stock_code");
        }
        return "";
    }
    
    /**
     * 证券名称
     * @return String	证券名称
     */
    public String getStockName(){
        if (dataset != null){
            return dataset.getString("stock_name");
        }
        return "";
    }
    
    /**
     * 证券类型
     * @return String	证券类型
     */
    public String getStockType(){
        if (dataset != null){
            return dataset.getString("stock_type");
        }
        return "";
    }
    
    /**
     * 已使用数量
     * @return String	已使用数量
     */
    public String getUsedAmount(){
        // used_amount and used_balance come back separately; nothing here compares them with
        // compact_amount or compact_balance.
        if (dataset != null){
            return dataset.getString("used_amount");
        }
        return "";
    }
    
    /**
     * 已使用金额
     * @return String	已使用金额
     */
    public String getUsedBalance(){
        if (dataset != null){
            return dataset.getString("used_balance");
        }
        return "";
    }
    
    /**
     * 到期日期
     * @return String	到期日期
     */
    public String getValidDate(){
        // valid_date is returned as a raw string; no date parsing or format check happens here.
        if (dataset != null){
            return dataset.getString("valid_date");
        }
        return "";
    }
  
}
