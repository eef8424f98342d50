/*
 * Cancels an unfilled entrust by its entrust number and reads that number back from the reply.
 * Both methods use the entrust_no column of the inherited dataset; the getter returns the empty
 * string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 港股通上交所未成交委托撤单
 */
public class SHUntradeWithdrawPacket extends TradePacket { 

	
    /**
     * 创建请求包
     */
    public SHUntradeWithdrawPacket() {
        // Request side: the parent receives functionId (9995).
        super(SHUntradeWithdrawPacket.functionId);
    }
    
    /**
     * 根据字节数据创建
     * @param bytes
     */
    public SHUntradeWithdrawPacket(byte[] bytes) {
        super(bytes);
        // Applied after super(bytes), so this class's functionId is the last one set.
        setFunctionId(SHUntradeWithdrawPacket.functionId);
    }
   
    
    /**
     * 设置委托编号
     */
    public void setEntrustNo(String entrust_no) {
        // Without a dataset, the number is dropped and nothing is written.
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", entrust_no);
        }
    }
    

  
    /**
     * 获取Entrust_no 委托编号 
     */
    public String getEntrustNo() {
        // Reads the same entrust_no column the setter writes, so on a request packet it returns
        // the caller's value.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }
    }
    


    
    /**
     * 功能号
     */
    public static final int functionId= 9995;
}
