/*
 * Builds function-1510 requests keyed by exchange type, contract code and futures account. It
 * reads contract code, exchange type, price step, contract name and amount per hand from the
 * reply. Price step and amount per hand come back as strings, so callers convert them before any
 * arithmetic. The byte-array constructor sets 1510 after parsing, and the no-argument one starts a
 * request. All accessors quietly do nothing, or return "", when the inherited dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货合约保证金查询，期货系统功能号1510。请求字段都写在同一行里，列在第一次设置时加入；
 * 应答字段按列名读取当前行，没有数据集时返回空串。
 */
public class FutsContractBailQuery extends FuturesCommBiz {

    public static final int FUNCTION_ID = 1510;

    /**
     * 依据应答数据创建
     */
    public FutsContractBailQuery(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(FutsContractBailQuery.FUNCTION_ID);
    }

    /**
     * 用于创建请求包
     */
    public FutsContractBailQuery() {
        super(FutsContractBailQuery.FUNCTION_ID);
    }

    /**
     * The row-count check makes the first setter append the only row. Later setters, in any order,
     * update that same row.
     */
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

    public void setFuturesAccount(String futuresAccount) {
        if (dataset != null) {
            dataset.addColumn("futures_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("futures_account", futuresAccount);
        }
    }

    public String getContractCode() {
        if (dataset != null) {
            return dataset.getString("contract_code");
        }
        return "";
    }

    public String getFutuExchType() {
        if (dataset != null) {
            return dataset.getString("futu_exch_type");
        }
        return "";
    }

    /**
     * An empty string here can come from a null dataset, so test for "" before parsing it as a
     * number.
     */
    public String getFutuPriceStep() {
        if (dataset != null) {
            return dataset.getString("futu_price_step");
        }
        return "";
    }

    public String getContractName() {
        if (dataset != null) {
            return dataset.getString("contract_name");
        }
        return "";
    }

    public String getAmountPerHand() {
        if (dataset != null) {
            return dataset.getString("amount_per_hand");
        }
        return "";
    }
}
