/*
 * Queries function-1012 transfer records. The request row carries bank number, currency and a
 * begin and end date. The getters expose the reply's bank account, bank name, amount, direction,
 * entrust status, entrust time and serial number. They pass only a column name, so which row they
 * read is decided by the dataset, not here. The byte-array constructor sets 1012 after the parent
 * has parsed the buffer. Setters and getters skip work, or return "", when the inherited dataset
 * is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货银期转账流水查询，期货系统功能号1012。请求字段都写在同一行里，列在第一次设置时加入；
 * 应答字段按列名读取当前行，没有数据集时返回空串。
 */
public class FutsBankFutuTransFlowQuery extends FuturesCommBiz {

    public static final int FUNCTION_ID = 1012;

    /**
     * 依据应答数据创建
     */
    public FutsBankFutuTransFlowQuery(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(FutsBankFutuTransFlowQuery.FUNCTION_ID);
    }

    /**
     * 用于创建请求包
     */
    public FutsBankFutuTransFlowQuery() {
        super(FutsBankFutuTransFlowQuery.FUNCTION_ID);
    }

    /**
     * The first setter called appends the request's only row. Each later setter finds a row count
     * of 1 and writes into that row.
     */
    public void setBankNo(String bankNo) {
        if (dataset != null) {
            dataset.addColumn("bank_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("bank_no", bankNo);
        }
    }

    public void setMoneyType(String moneyType) {
        if (dataset != null) {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("money_type", moneyType);
        }
    }

    /**
     * Dates pass through untouched. Nothing here checks their format or that begin_date is not
     * after end_date.
     */
    public void setBeginDate(String beginDate) {
        if (dataset != null) {
            dataset.addColumn("begin_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("begin_date", beginDate);
        }
    }

    public void setEndDate(String endDate) {
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", endDate);
        }
    }

    public String getBankAccount() {
        if (dataset != null) {
            return dataset.getString("bank_account");
        }
        return "";
    }

    public String getBankName() {
        if (dataset != null) {
            return dataset.getString("bank_name");
        }
        return "";
    }

    public String getOccurBalance() {
        if (dataset != null) {
            return dataset.getString("occur_balance");
        }
        return "";
    }

    public String getTransferDirection() {
        if (dataset != null) {
            return dataset.getString("transfer_direction");
        }
        return "";
    }

    public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
        }
        return "";
    }

    public String getEntrustTime() {
        if (dataset != null) {
            return dataset.getString("entrust_time");
        }
        return "";
    }

    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }
}
