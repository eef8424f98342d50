/*
 * Sends an account-cancellation request, given an exchange type and a stock account, and reads
 * back an operation remark and a serial number. Both setters write into one dataset row, appending
 * it only if the dataset is empty. Both getters return the empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 港股通上交所账户注销
 */
public class SHCancleAccountPacket extends TradePacket { 

	
    /**
     * 创建请求包
     */
    public SHCancleAccountPacket() {
        // Request side: the parent receives functionId (9993).
        super(SHCancleAccountPacket.functionId);
    }
    
    /**
     * 根据字节数据创建
     * @param bytes
     */
    public SHCancleAccountPacket(byte[] bytes) {
        // Reply side: the parent processes the raw bytes before this class sets its function
        // number.
        super(bytes);
        setFunctionId(SHCancleAccountPacket.functionId);
    }
   
    
    /**
     * 设置交易所类型
     */
    @Override
    public void setExchangeType(String exchange_type) {
        // Overrides the parent's setter and writes exchange_type into this packet's dataset. With
        // no dataset, it does nothing.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }
    
    /**
     * 证券账户
     */
    public void setStockAccount(String stock_account) {
        // Shares the row that setExchangeType may already have created; only an empty dataset gets
        // a new row.
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", stock_account);
        }
    }
    

  
    /**
     * 获取Op_remark 操作备注 
     */
    public String getOpRemark() {
        // With no dataset, returns the empty string; otherwise it returns the dataset's string for
        // op_remark.
        if (dataset != null) {
            return dataset.getString("op_remark");
        } else {
            return "";
        }
    }
    
    /**
     * 获取Serial_no 流水号 
     */
    public String getSerialNo() {
        // Same fallback, for serial_no.
        if (dataset != null) {
            return dataset.getString("serial_no");
        } else {
            return "";
        }
    }
    


    
    /**
     * 功能号
     */
    public static final int functionId= 9993;
}
