/*
 * Sends an account-opening request and reads back an operation remark and a serial number. The
 * request carries exchange type, stock account and a total asset amount. Setters share one dataset
 * row, appended only while the dataset is empty; getters return the empty string when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 港股通上交所账户开通
 */
public class SHOpenAccountPacket extends TradePacket { 

	
    /**
     * 创建请求包
     */
    public SHOpenAccountPacket() {
        // Request side: the parent receives functionId (9993).
        super(SHOpenAccountPacket.functionId);
    }
    
    /**
     * 根据字节数据创建
     * @param bytes
     */
    public SHOpenAccountPacket(byte[] bytes) {
        // Reply side: the parent processes the raw bytes before this class sets its function
        // number.
        super(bytes);
        setFunctionId(SHOpenAccountPacket.functionId);
    }
   
    
    /**
     * 设置交易所类型
     */
    @Override
    public void setExchangeType(String exchange_type) {
        // Overrides the parent's setter and writes exchange_type into this packet's dataset.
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
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", stock_account);
        }
    }
    
    /**
     * 总金额
     */
    public void setAssetBalance(String asset_balance) {
        // The amount is stored as the given string; this method does not check that it is numeric.
        if (dataset != null) {
            dataset.addColumn("asset_balance");
            // Whichever setter runs first on an empty dataset creates the row that all three
            // share.
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("asset_balance", asset_balance);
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
