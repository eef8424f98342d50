/*
 * Covers function code 9001 using the dataset inherited from MarginTradePacket. Setters write
 * exchange_type, position_str, ref_term, request_num and stock_code. Getters read exchange_type,
 * position_str, ref_term and stock_code under those same names, along with init_date, quota
 * limits, report_unit, remark, stock and status columns. Every value is a string, and a null
 * dataset turns setters into no-ops and getters into empty-string returns.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionCodeQuery extends MarginTradePacket{
    public static final int functionCode= 9001;
    /**
     * After the superclass has taken the buffer, setFunctionId applies 9001 to the object.
     */
    public RefinanceConventionCodeQuery(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(functionCode);
    }
    //默认构造函数
    public RefinanceConventionCodeQuery() {
        super(functionCode);
    }

    /**
     * 交易市场
     * @param	value 交易市场
     */
    @Override
    public void setExchangeType(String value){
        // Overrides the inherited setter so exchange_type is stored in this packet's dataset.
        if (dataset != null){
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("exchange_type",value);
        }
    }
   
    /**
     * 上次返回位置
     * @param	value 上次返回位置
     */
    public void setPositionStr(String value){
        if (dataset != null){
            dataset.addColumn("position_str");
            // When getRowCount reports zero, appendRow runs before updateString so that the field
            // has a row to be written into.
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("position_str",value);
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
     * 请求个数
     * @param	value 请求个数
     */
    public void setRequestNum(String value){
        // request_num is stored as a string; no range or numeric check happens before it goes into
        // the dataset.
        if (dataset != null){
            dataset.addColumn("request_num");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("request_num",value);
        }
    }
   
    /**
     * 股票代码
     * @param	value 股票代码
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
     * 日期
     * @return String	日期
     */
    public String getInitDate(){
        // init_date is handed back as a string with no date parsing or format check.
        if (dataset != null){
            return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * 单笔申报下限
     * @return String	单笔申报下限
     */
    public String getOneLowerRptQuota(){
        // one_lower_rpt_quota and one_upper_rpt_quota come back as separate raw strings; nothing
        // here checks that the lower value is not above the upper one.
        if (dataset != null){
            return dataset.getString("one_lower_rpt_quota");
        }
        return "";
    }

    /**
     * 单笔申报上限
     * @return String	单笔申报上限
     */
    public String getOneUpperRptQuota(){
        if (dataset != null){
            return dataset.getString("one_upper_rpt_quota");
        }
        return "";
    }
    
    /**
     * 位置定位串
     * @return String	位置定位串
     */
    public String getPositionStr(){
        // Reads position_str, the column setPositionStr also writes.
        if (dataset != null){
            return dataset.getString("position_str");
        }
        return "";
    }
    
    /**
     * 融资期限
     * @return String	融资期限
     */
    public String getRefTerm(){
        // Reads ref_term, the same column name that setRefTerm writes.
        if (dataset != null){
            return dataset.getString("ref_term");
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
     * 申报单位
     * @return String	申报单位
     */
    public String getReportUnit(){
        if (dataset != null){
            return dataset.getString("report_unit");
        }
        return "";
    }
    
    /**
     * 股票代码
     * @return String	股票代码
     */
    public String getStockCode(){
        if (dataset != null){
            return dataset.getString("stock_code");
        }
        return "";
    }
    
    /**
     * 股票名称
     * @return String	股票名称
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
     * 标的证券状态
     * @return String	标的证券状态
     */
    public String getUnderlyStatus(){
        // Returns an empty string, not null, when dataset is null; otherwise it passes on whatever
        // getString yields for underly_status.
        if (dataset != null){
            return dataset.getString("underly_status");
        }
        return "";
    }
  
}
