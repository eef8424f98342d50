/*
 * Models the packet for function code 9010 on top of MarginTradePacket and keeps every field in
 * the inherited dataset. Setters put exchange_type, refpreapply_mode, ref_term and stock_code into
 * it, and getters read high_amount and low_amount; no column is both written and read here. Every
 * accessor checks dataset for null first.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionAmountQuery extends MarginTradePacket{
    public static final int functionCode= 9010;
    /**
     * When decoding a buffer, super(srcBuf) runs first and setFunctionId then applies this class's
     * code, so that id is the one set last.
     */
    public RefinanceConventionAmountQuery(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(functionCode);
    }
    //默认构造函数
    public RefinanceConventionAmountQuery() {
        super(functionCode);
    }

    /**
     * 交易市场
     * @param	value 交易市场
     */
    @Override
    public void setExchangeType(String value){
        if (dataset != null){
            dataset.addColumn("exchange_type");
            // appendRow runs only when the dataset has no rows, so successive setters do not
            // append one row per field.
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("exchange_type",value);
        }
    }
   
    /**
     * 预约申请模式
     * @param	value 预约申请模式
     */
    public void setRefpreapplyMode(String value){
        if (dataset != null){
            dataset.addColumn("refpreapply_mode");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("refpreapply_mode",value);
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
     * 最高数量
     * @return String	最高数量
     */
    public String getHighAmount(){
        if (dataset != null){
            // high_amount comes back as a String with no numeric parsing, so a caller converting
            // it must also handle the empty string returned when dataset is null.
            return dataset.getString("high_amount");
        }
        return "";
    }

    /**
     * 最低数量
     * @return String	最低数量
     */
    public String getLowAmount(){
        if (dataset != null){
            return dataset.getString("low_amount");
        }
        return "";
    }
    
}
