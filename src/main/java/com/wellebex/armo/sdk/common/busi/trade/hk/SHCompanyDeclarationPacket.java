/*
 * Sends a corporate-action declaration entrust and reads back its entrust number. The setters fill
 * exchange type, entrust type, business type, amount, corporate-action code, account and security
 * into one row of the inherited dataset. That row is appended only while the dataset is empty. The
 * single getter returns the empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 港股通上交所公司行为申报
 */
public class SHCompanyDeclarationPacket extends TradePacket { 

	
    /**
     * 创建请求包
     */
    public SHCompanyDeclarationPacket() {
        // Request side: the parent receives functionId (9993).
        super(SHCompanyDeclarationPacket.functionId);
    }
    
    /**
     * 根据字节数据创建
     * @param bytes
     */
    public SHCompanyDeclarationPacket(byte[] bytes) {
        // Reply side: the parent handles the bytes first, as Java requires.
        super(bytes);
        setFunctionId(SHCompanyDeclarationPacket.functionId);
    }
   
    
    /**
     * 设置交易所类型
     */
    @Override
    public void setExchangeType(String exchange_type) {
        // Overrides the parent's setter to write exchange_type into this dataset. With no dataset,
        // the value is dropped.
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
        // entrust_type is stored as given; its allowed values are not checked here.
        if (dataset != null) {
            dataset.addColumn("entrust_type");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_type", entrust_type);
        }
    }
    
    /**
     * 港股通业务类型
     */
    public void setHkszBusinessType(String hksz_business_type) {
        // Written under the column hksz_business_type exactly as named.
        if (dataset != null) {
            dataset.addColumn("hksz_business_type");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("hksz_business_type", hksz_business_type);
        }
    }
    
    /**
     * 委托数量
     */
    public void setEntrustAmount(String entrust_amount) {
        // The amount is stored as text, with no numeric check.
        if (dataset != null) {
            dataset.addColumn("entrust_amount");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_amount", entrust_amount);
        }
    }
    
    /**
     * HKDC CORPBEHAVIORCODE
     */
    public void setHkdcCorpbehaviorCode(String hkdc_corpbehavior_code) {
        // Column name hkdc_corpbehavior_code is used exactly as written.
        if (dataset != null) {
            dataset.addColumn("hkdc_corpbehavior_code");
            if ((dataset.getRowCount() == 0)) {
                dataset.appendRow();
            }
            dataset.updateString("hkdc_corpbehavior_code", hkdc_corpbehavior_code);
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
     * 证券代码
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
    public static final int functionId= 9993;
}
