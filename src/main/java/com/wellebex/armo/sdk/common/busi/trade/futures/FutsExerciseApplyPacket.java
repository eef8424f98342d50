package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期权行权申请，期货系统功能号28030。请求字段都写在同一行里，列在第一次设置时加入；
 * 应答字段按列名读取当前行，没有数据集时返回空串。
 */
public class FutsExerciseApplyPacket extends FuturesCommBiz {

    public static final int FUNCTION_ID = 28030;

    /**
     * 依据应答数据创建
     */
    public FutsExerciseApplyPacket(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(FutsExerciseApplyPacket.FUNCTION_ID);
    }

    /**
     * 用于创建请求包
     */
    public FutsExerciseApplyPacket() {
        super(FutsExerciseApplyPacket.FUNCTION_ID);
    }

    public void setFuturesAccount(String futuresAccount) {
        if (dataset != null) {
            dataset.addColumn("futures_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("futures_account", futuresAccount);
        }
    }

    public void setFutuExchType(String futuExchType) {
        if (dataset != null) {
            dataset.addColumn("futu_exch_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("futu_exch_type", futuExchType);
        }
    }

    public void setContractCode(String contractCode) {
        if (dataset != null) {
            dataset.addColumn("contract_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("contract_code", contractCode);
        }
    }

    public void setEntrustAmount(String entrustAmount) {
        if (dataset != null) {
            dataset.addColumn("entrust_amount");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_amount", entrustAmount);
        }
    }

    public String getTimeStamp() {
        if (dataset != null) {
            return dataset.getString("time_stamp");
        }
        return "";
    }

    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }
}
