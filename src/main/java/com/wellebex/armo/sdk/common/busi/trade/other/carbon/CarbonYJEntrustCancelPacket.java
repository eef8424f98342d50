/*
 * Carries request 304 with a batch flag and an entrust number, and reads the entrust number back
 * from the same dataset. The id is 304 with either constructor, and the first write to an empty
 * dataset makes the row.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonYJEntrustCancelPacket extends OtherTradeMarketPacket {

    public static final int packetId = 304;

   
    public CarbonYJEntrustCancelPacket(byte[] buff) {
        super(buff);
        setFunctionId(packetId);
    }

    
    public CarbonYJEntrustCancelPacket() {
        super(304);
    }

    /**
     * 设置 批量标志
     */
    public void setBatchFlag(String value) {
        if (dataset != null) {
            dataset.addColumn("batch_flag");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("batch_flag", value);
        }
    }
    /**
     * 设置 合同编号
     */
    public void setEntrustNo(String value) {
        // Writes the same entrust_no column that getEntrustNo reads, so a value set here is what
        // that getter returns.
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0) dataset.appendRow();
            dataset.updateString("entrust_no", value);
        }
    }

    /**
     * 获取 合同编号
     */
    public String getEntrustNo() {
        String defaultValue = "";
        if (dataset == null) {
            return defaultValue;
        }
        String value = dataset.getString("entrust_no");
        // Null and empty both yield ""; a non-empty value such as "1024" is fetched a second time
        // and that reading is returned.
        if (value != null && value.length() > 0) {
            return dataset.getString("entrust_no");
        }
        return defaultValue;
    }

}
