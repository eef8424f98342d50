/*
 * Builds the packet for function code 9020 on the inherited dataset of MarginTradePacket. Setters
 * write cashcompact_id, ref_term, trans_amount and trans_flag. The one getter reads
 * refpreapply_id, a column that none of these setters writes. A null dataset turns each setter
 * into a no-op and the getter into an empty-string return.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionExchange extends MarginTradePacket{
    public static final int functionCode= 9020;
    /**
     * setFunctionId follows super(srcBuf), applying 9020 once the superclass has taken the buffer.
     */
    public RefinanceConventionExchange(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(functionCode);
    }
    //默认构造函数
    public RefinanceConventionExchange() {
        super(functionCode);
    }

    /**
     * 合同编号
     * @param	value 合同编号
     */
    public void setCashcompactId(String value){
        if (dataset != null){
            dataset.addColumn("cashcompact_id");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("cashcompact_id",value);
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
     * 转换数量
     * @param	value 转换数量
     */
    public void setTransAmount(String value){
        // trans_amount is stored as a string with no numeric check.
        if (dataset != null){
            dataset.addColumn("trans_amount");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("trans_amount",value);
        }
    }
   
    /**
     * 转换标志
     * @param	value 转换标志
     */
    public void setTransFlag(String value){
        if (dataset != null){
            dataset.addColumn("trans_flag");
            if(dataset.getRowCount() == 0){
                this.dataset.appendRow();
            }
            dataset.updateString("trans_flag",value);
        }
    }
    
    /**
     * 预约申请编号
     * @return String	预约申请编号
     */
    public String getRefpreapplyId(){
        // refpreapply_id is only read here; an empty string comes back when dataset is null.
        if (dataset != null){
            return dataset.getString("refpreapply_id");
        }
        return "";
    }
  
}
