/*
 * Builds a function-1003 query and reads enable_amount from the reply as its only output. The
 * request holds account, exchange type, contract, buy/sell flag, direction, hedge type, price,
 * amount and seat as strings in a single dataset row. The byte-array constructor wraps a reply and
 * sets 1003 after the parent parses it, while the no-argument one starts a request. Setters do
 * nothing and the getter returns "" when the inherited dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货可委托数量查询，期货系统功能号1003。请求字段都写在同一行里，列在第一次设置时加入；
 * 应答字段按列名读取当前行，没有数据集时返回空串。
 */
public class FutsEntrustPriceQuery extends FuturesCommBiz {

    public static final int FUNCTION_ID = 1003;

    /**
     * 依据应答数据创建
     */
    public FutsEntrustPriceQuery(byte[] srcBuf) {
        super(srcBuf);
        // Runs after super(srcBuf), so 1003 overrides any number assigned during parsing.
        setFunctionId(FutsEntrustPriceQuery.FUNCTION_ID);
    }

    /**
     * 用于创建请求包
     */
    public FutsEntrustPriceQuery() {
        super(FutsEntrustPriceQuery.FUNCTION_ID);
    }

    /**
     * Whichever setter is called first appends the row, and the rest see one row and update it.
     * For example, setContractCode followed by setSeatNo both write into row 1.
     */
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

    public void setEntrustBs(String entrustBs) {
        if (dataset != null) {
            dataset.addColumn("entrust_bs");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_bs", entrustBs);
        }
    }

    public void setFuturesDirection(String futuresDirection) {
        if (dataset != null) {
            dataset.addColumn("futures_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("futures_direction", futuresDirection);
        }
    }

    public void setHedgeType(String hedgeType) {
        if (dataset != null) {
            dataset.addColumn("hedge_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("hedge_type", hedgeType);
        }
    }

    /**
     * The price is sent exactly as given, so "3512.0" stays "3512.0". No rounding to a price step
     * happens here.
     */
    public void setFutuEntrustPrice(String futuEntrustPrice) {
        if (dataset != null) {
            dataset.addColumn("futu_entrust_price");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("futu_entrust_price", futuEntrustPrice);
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

    public void setSeatNo(String seatNo) {
        if (dataset != null) {
            dataset.addColumn("seat_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("seat_no", seatNo);
        }
    }

    /**
     * Returns the quantity as text. An empty string may come from a null dataset, so check for it
     * before parsing a number.
     */
    public String getEnableAmount() {
        if (dataset != null) {
            return dataset.getString("enable_amount");
        }
        return "";
    }
}
