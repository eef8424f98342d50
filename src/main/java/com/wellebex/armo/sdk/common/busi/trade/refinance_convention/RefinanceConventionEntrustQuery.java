/*
 * Describes the packet for function code 9018 over the dataset inherited from MarginTradePacket.
 * Setters write action_in, exchange_type, position_str, refpreapply_id, refpreapply_status,
 * refpreapply_type, ref_term, ref_type, request_num and stock_code. Getters read a broad set of
 * entrust, business, date, fee and stock columns, including the same name as every setter column
 * except action_in and request_num. getClientId and getFundAccount override inherited getters to
 * read from the dataset. Each accessor checks dataset for null, and no value is converted to or
 * from a string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionEntrustQuery extends MarginTradePacket{
    public static final int functionCode= 9018;
    /**
     * The buffer is handed to the superclass first; setFunctionId then applies 9018.
     */
    public RefinanceConventionEntrustQuery(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(functionCode);
    }
    //默认构造函数
    public RefinanceConventionEntrustQuery() {
        super(functionCode);
    }

    /**
     * 操作码
     * @param	value 操作码
     */
    public void setActionIn(String value){
        // action_in is written unvalidated and, unlike most columns set here, has no matching
        // getter in this class.
        if (dataset != null){
            dataset.addColumn("action_in");
            // appendRow runs only when the dataset has no rows, so setters called one after
            // another do not each append a row.
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("action_in",value);
        }
    }
   
    /**
     * 交易市场
     * @param	value 交易市场
     */
    @Override
    public void setExchangeType(String value){
        // Overrides the inherited setter to keep exchange_type in this packet's dataset.
        if (dataset != null){
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("exchange_type",value);
        }
    }
   
    /**
     * 上次位置字符串
     * @param	value 上次位置字符串
     */
    public void setPositionStr(String value){
        // Writes position_str, the same column name that getPositionStr reads.
        if (dataset != null){
            dataset.addColumn("position_str");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("position_str",value);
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
     * 申请状态
     * @param	value 申请状态
     */
    public void setRefpreapplyStatus(String value){
        // refpreapply_status is stored as given, and getRefpreapplyStatus reads the same column
        // name.
        if (dataset != null){
            dataset.addColumn("refpreapply_status");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("refpreapply_status",value);
        }
    }
   
    /**
     * 申请类型
     * @param	value 申请类型
     */
    public void setRefpreapplyType(String value){
        // refpreapply_type goes in unvalidated, and getRefpreapplyType reads it under the same
        // name.
        if (dataset != null){
            dataset.addColumn("refpreapply_type");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("refpreapply_type",value);
        }
    }
   
    /**
     * 融资期限
     * @param	value 融资期限
     */
    public void setRefTerm(String value){
        // ref_term is written as given and read back by name through getRefTerm.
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
        // ref_type is stored unvalidated, and getRefType reads the same column.
        if (dataset != null){
            dataset.addColumn("ref_type");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("ref_type",value);
        }
    }
   
    /**
     * 请求个数
     * @param	value 请求个数
     */
    public void setRequestNum(String value){
        // request_num is stored as a string with no numeric check, and no getter here reads it.
        if (dataset != null){
            dataset.addColumn("request_num");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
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
     * 批次号
     * @return String	批次号
     */
    public String getBatchNo(){
        // Like each getter below, this returns dataset.getString for its column, or an empty
        // string with a null dataset, and parses nothing.
        if (dataset != null){
            return dataset.getString("batch_no");
        }
        return "";
    }
    
    /**
     * 营业部代码
     * @return String	营业部代码
     */
    public String getBranchNo(){
        if (dataset != null){
            return dataset.getString("branch_no");
        }
        return "";
    }
    
    /**
     * 成交数量
     * @return String	成交数量
     */
    public String getBusinessAmount(){
        // business_amount and business_balance are separate strings; nothing here relates them to
        // entrust_amount or entrust_balance.
        if (dataset != null){
            return dataset.getString("business_amount");
        }
        return "";
    }
    
    /**
     * 成交金额
     * @return String	成交金额
     */
    public String getBusinessBalance(){
        if (dataset != null){
            return dataset.getString("business_balance");
        }
        return "";
    }
    
    /**
     * 撤单标志
     * @return String	撤单标志
     */
    public String getCancelFlag(){
        // cancel_flag is returned raw, and its values are not checked or mapped here.
        if (dataset != null){
            return dataset.getString("cancel_flag");
        }
        return "";
    }
    
    /**
     * 客户代码
     * @return String	客户代码
     */
    @Override
    public String getClientId(){
        // Overrides the inherited getter so client_id comes from the dataset; a null dataset gives
        // an empty string.
        if (dataset != null){
            return dataset.getString("client_id");
        }
        return "";
    }
    
    /**
     * 当前日期
     * @return String	当前日期
     */
    public String getCurrDate(){
        // curr_date and curr_time are separate string columns, and nothing here combines or parses
        // them into a timestamp.
        if (dataset != null){
            return dataset.getString("curr_date");
        }
        return "";
    }
    
    /**
     * 当前时间
     * @return String	当前时间
     */
    public String getCurrTime(){
        if (dataset != null){
            return dataset.getString("curr_time");
        }
        return "";
    }
    
    /**
     * 截止日期
     * @return String	截止日期
     */
    public String getEndDate(){
        // end_date and start_date are read separately, and nothing checks that start_date comes
        // before end_date.
        if (dataset != null){
            return dataset.getString("end_date");
        }
        return "";
    }
    
    /**
     * 委托数量
     * @return String	委托数量
     */
    public String getEntrustAmount(){
        // entrust_amount is returned unparsed, so a numeric caller must handle the empty string
        // from a null dataset.
        if (dataset != null){
            return dataset.getString("entrust_amount");
        }
        return "";
    }
    
    /**
     * 委托金额
     * @return String	委托金额
     */
    public String getEntrustBalance(){
        if (dataset != null){
            return dataset.getString("entrust_balance");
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
        // Overrides the inherited getter so that fund_account is read from this packet's dataset.
        if (dataset != null){
            return dataset.getString("fund_account");
        }
        return "";
    }
    
    /**
     * 交易日期
     * @return String	交易日期
     */
    public String getInitDate(){
        // init_date is a raw string, read with no date parsing.
        if (dataset != null){
            return dataset.getString("init_date");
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
     * 操作营业部
     * @return String	操作营业部
     */
    public String getOpBranchNo(){
        // op_branch_no is a separate column from branch_no and is read independently.
        if (dataset != null){
            return dataset.getString("op_branch_no");
        }
        return "";
    }
    
    /**
     * 委托方式
     * @return String	委托方式
     */
    public String getOpEntrustWay(){
        // op_entrust_way and op_station are read as raw strings with no mapping.
        if (dataset != null){
            return dataset.getString("op_entrust_way");
        }
        return "";
    }
    
    /**
     * 终端标识
     * @return String	终端标识
     */
    public String getOpStation(){
        if (dataset != null){
            return dataset.getString("op_station");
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
     * 费用类型
     * @return String	费用类型
     */
    public String getReffareType(){
        // reffare_type is returned as held in the dataset, without mapping.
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
        // refoccuped_rate, refpreend_rate and refused_rate are returned as strings with no scaling
        // applied.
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
     * 申请模式
     * @return String	申请模式
     */
    public String getRefpreapplyMode(){
        // refpreapply_mode has no setter in this class; it is only read here.
        if (dataset != null){
            return dataset.getString("refpreapply_mode");
        }
        return "";
    }
    
    /**
     * 申请状态
     * @return String	申请状态
     */
    public String getRefpreapplyStatus(){
        if (dataset != null){
            return dataset.getString("refpreapply_status");
        }
        return "";
    }
    
    /**
     * 申请类型
     * @return String	申请类型
     */
    public String getRefpreapplyType(){
        if (dataset != null){
            return dataset.getString("refpreapply_type");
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
        // Reads ref_type, the column setRefType writes.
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
        // remark is returned as stored; an absent dataset yields an empty string, not null.
        if (dataset != null){
            return dataset.getString("remark");
        }
        return "";
    }
    
    /**
     * 起始日期
     * @return String	起始日期
     */
    public String getStartDate(){
        if (dataset != null){
            return dataset.getString("start_date");
        }
        return "";
    }
    
    /**
     * 股东代码
     * @return String	股东代码
     */
    public String getStockAccount(){
        // stock_account has no setter here; it is only read.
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
        // Reads stock_code, which setStockCode writes under the same name.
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
        // This class keeps no copy of any value, so each call goes back to the dataset.
        if (dataset != null){
            return dataset.getString("stock_type");
        }
        return "";
    }
  
}
