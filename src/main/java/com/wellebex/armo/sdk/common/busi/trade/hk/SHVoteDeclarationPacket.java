/*
 * Sends a vote-declaration entrust using the hkdc-prefixed motion, placard and amount columns, and
 * reads back the entrust number. Exchange type, entrust type and stock account are also set
 * through the inherited dataset, all into one row that is appended only while the dataset is
 * empty. The single getter returns the empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 港股通上交所投票申报委托
 */
public class SHVoteDeclarationPacket extends TradePacket { 

	
    /**
     * 创建请求包
     */
    public SHVoteDeclarationPacket() {
        // Request side: the parent receives functionId (9994).
        super(SHVoteDeclarationPacket.functionId);
    }
    
    /**
     * 根据字节数据创建
     * @param bytes
     */
    public SHVoteDeclarationPacket(byte[] bytes) {
        super(bytes);
        // Applied after the parent has handled the bytes, so this class's functionId is the last
        // one set.
        setFunctionId(SHVoteDeclarationPacket.functionId);
    }
   
    
    /**
     * 设置HKDC_APPROVE_AMOUNT
     */
    public void setHkdcApproveAmount(String hkdc_approve_amount) {
        // Writes to hkdc_approve_amount, not to the approve_amount column that the other vote
        // packet uses.
        if (dataset != null) {
            dataset.addColumn("hkdc_approve_amount");
            // The first setter called on an empty dataset creates the row that all eight setters
            // fill.
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("hkdc_approve_amount", hkdc_approve_amount);
        }
    }
    
    /**
     * HKDC_MOTION_ID
     */
    public void setHkdcMotionId(String hkdc_motion_id) {
        // The motion id goes into hkdc_motion_id; the three hkdc amount columns apply to it.
        if (dataset != null) {
            dataset.addColumn("hkdc_motion_id");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("hkdc_motion_id", hkdc_motion_id);
        }
    }
    
    /**
     * HKDC_OPPOSE_AMOUNT
     */
    public void setHkdcOpposeAmount(String hkdc_oppose_amount) {
        // Amount stored as text, with no numeric check.
        if (dataset != null) {
            dataset.addColumn("hkdc_oppose_amount");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("hkdc_oppose_amount", hkdc_oppose_amount);
        }
    }
    
    /**
     * HKDC_PLACARD_ID
     */
    public void setHkdcPlacardId(String hkdc_placard_id) {
        if (dataset != null) {
            dataset.addColumn("hkdc_placard_id");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("hkdc_placard_id", hkdc_placard_id);
        }
    }
    
    /**
     * 证券账户
     */
    public void setStockAccount(String stock_account) {
        // Uses the plain stock_account column, shared in name with the other packets.
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", stock_account);
        }
    }
    
    /**
     * HKDC_WAIVE_AMOUNT
     */
    public void setHkdcWaiveAmount(String hkdc_waive_amount) {
        if (dataset != null) {
            dataset.addColumn("hkdc_waive_amount");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("hkdc_waive_amount", hkdc_waive_amount);
        }
    }
    
    /**
     * 设置交易所类型
     */
    @Override
    public void setExchangeType(String exchange_type) {
        // Overrides the parent's setter so exchange_type goes into this packet's dataset. With no
        // dataset, the value is dropped.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchange_type);
        }
    }
    
    /**
     * 委托类别
     */
    public void setEntrustType(String entrust_type) {
        // Stored as given; allowed values are not checked here.
        if (dataset != null) {
            dataset.addColumn("entrust_type");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_type", entrust_type);
        }
    }
    

  
    /**
     * 获取Entrust_no 委托编号 
     */
    public String getEntrustNo() {
        // With no dataset, returns the empty string; otherwise it returns the entrust_no string
        // from the reply.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        } else {
            return "";
        }
    }
    


    
    /**
     * 功能号
     */
    public static final int functionId= 9994;
}
