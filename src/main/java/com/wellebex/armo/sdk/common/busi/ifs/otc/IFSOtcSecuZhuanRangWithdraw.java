/*
 * Packs the request for function 834025, keyed by entrust_no plus client, account and entrust-way
 * columns, into the inherited dataset and reads entrust_no and init_date back from it. The setters
 * share one row, appended by whichever runs first on an empty dataset. Every setter and getter
 * skips its work when dataset is null, and the getters then return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuZhuanRangWithdraw extends IFSTradePacket {

    public static final int FUNCTION_ID = 834025;

    public IFSOtcSecuZhuanRangWithdraw() {
        super(FUNCTION_ID);
    }

    public IFSOtcSecuZhuanRangWithdraw(byte[] data) {
        super(data);
        // Follows super(data) so the function id is FUNCTION_ID regardless of the decoded bytes.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 接口说明：客户号
     */
    @Override
    public void setClientId(String value) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", value);
        }
    }

    /**
     * 接口说明：委托编号
     */
    public void setEntrustNo(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // Writes the same entrust_no column that getEntrustNo reads.
            dataset.updateString("entrust_no", value);
        }
    }

    /**
     * 接口说明：资金账号
     */
    @Override
    public void setFundAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", value);
        }
    }

    /**
     * 接口说明：委托方式
     */
    @Override
    public void setOpEntrustWay(String value) {
        if (dataset != null) {
            dataset.addColumn("op_entrust_way");
            if(dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_entrust_way", value);
        }
    }

    /**
     * @return entrust_no
     * 接口说明：委托编号
     */
    public String getEntrustNo() {
        // With a null dataset this returns an empty string, not the value passed to setEntrustNo.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * @return init_date
     */
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

}
