/*
 * Sends function 1008 with a fund account and an entrust type in one dataset row. It defines no
 * getters, so reply content is read only through inherited members. The byte-array constructor
 * sets the function number to 1008 after parsing, and both setters do nothing while dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货结算单确认，期货系统功能号1008（TradeLoginProcessResponseHandler 在 1008 上继续登录）。请求字段都写在同一行里，列在第一次设置时加入；
 * 应答字段按列名读取当前行，没有数据集时返回空串。
 */
public class FutsClientBillConfirmPacket extends FuturesCommBiz {

    public static final int FUNCTION_ID = 1008;

    /**
     * 依据应答数据创建
     */
    public FutsClientBillConfirmPacket(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(FutsClientBillConfirmPacket.FUNCTION_ID);
    }

    /**
     * 用于创建请求包
     */
    public FutsClientBillConfirmPacket() {
        super(FutsClientBillConfirmPacket.FUNCTION_ID);
    }

    /**
     * Whichever of the two setters runs first appends the single row, and the other writes into
     * it.
     */
    public void setFundAccount(String fundAccount) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", fundAccount);
        }
    }

    public void setEntrustType(String entrustType) {
        if (dataset != null) {
            dataset.addColumn("entrust_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_type", entrustType);
        }
    }
}
