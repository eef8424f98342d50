/*
 * Submits a vote-declaration entrust on a motion: the setters fill the securities identifiers and
 * the approve, oppose and waive amounts, and the reply yields one request id. Every setter writes
 * into one shared row of the inherited dataset, appending that row only if none exists yet. The
 * single getter returns the empty string when there is no dataset. The request_id it returns can
 * be passed to the query packet's setRequestId.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 港股通投票申报委托
 */
public class HKVoteDeclarationPacket extends TradePacket { 

	
    /**
     * 创建请求包
     */
    public HKVoteDeclarationPacket() {
        // Request side: the parent receives functionId (284).
        super(HKVoteDeclarationPacket.functionId);
    }
    
    /**
     * 根据字节数据创建
     * @param bytes
     */
    public HKVoteDeclarationPacket(byte[] bytes) {
        // Reply side: the parent processes the bytes before this class sets its function number.
        super(bytes);
        setFunctionId(HKVoteDeclarationPacket.functionId);
    }
   
    
    /**
     * 赞成数量
     */
    public void setApproveAmount(String approve_amount) {
        // Without a dataset, the amount is dropped with no error.
        if (dataset != null) {
            dataset.addColumn("approve_amount");
            // Only the first setter called on an empty dataset appends a row; the nine setters all
            // fill that same row.
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            // The amount is stored as text; this method does not check that it is numeric or
            // non-negative.
            dataset.updateString("approve_amount", approve_amount);
        }
    }
    
    /**
     * isin代码
     */
    public void setIsinCode(String isin_code) {
        // Written under the lower-case column isin_code, the same name the query packets read.
        if (dataset != null) {
            dataset.addColumn("isin_code");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("isin_code", isin_code);
        }
    }
    
    /**
     * 议案编号
     */
    public void setMotionId(String motion_id) {
        // motion_id selects which motion the three amounts apply to.
        if (dataset != null) {
            dataset.addColumn("motion_id");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("motion_id", motion_id);
        }
    }
    
    /**
     * 反对数量
     */
    public void setOpposeAmount(String oppose_amount) {
        // Same pattern as setApproveAmount.
        if (dataset != null) {
            dataset.addColumn("oppose_amount");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("oppose_amount", oppose_amount);
        }
    }
    
    /**
     * 通告
     */
    public void setPlacardId(String placard_id) {
        if (dataset != null) {
            dataset.addColumn("placard_id");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("placard_id", placard_id);
        }
    }
    
    /**
     * 回执编号
     */
    public void setSettleId(String settle_id) {
        // settle_id is written under the same column name that the query packets read back.
        if (dataset != null) {
            dataset.addColumn("settle_id");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("settle_id", settle_id);
        }
    }
    
    /**
     * 股东代码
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
     * 股票代码
     */
    public void setStockCode(String stock_code) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", stock_code);
        }
    }
    
    /**
     * 弃权数量
     */
    public void setWaiveAmount(String waive_amount) {
        // The last of the three vote amounts. Nothing here checks how the approve, oppose and
        // waive amounts relate to each other.
        if (dataset != null) {
            dataset.addColumn("waive_amount");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("waive_amount", waive_amount);
        }
    }
    

  
    /**
     * 获取Request_id 申请编号 
     */
    public String getRequestId() {
        // With no dataset, returns the empty string; otherwise it returns the request_id string
        // from the reply dataset.
        if (dataset != null) {
            return dataset.getString("request_id");
        } else {
            return "";
        }
    }
    


    
    /**
     * 功能号
     */
    public static final int functionId= 284;
}
