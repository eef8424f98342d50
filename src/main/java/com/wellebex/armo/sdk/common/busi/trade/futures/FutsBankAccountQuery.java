/*
 * Builds function-452 requests from currency and bank number, and reads a reply's bank account,
 * bank number, bank name, password-requirement code and currency by column name. Requests come
 * from the no-argument constructor. Replies come from the byte-array one, which sets the function
 * number after the parent has parsed the buffer. All accessors share the inherited dataset and
 * skip writing, or return "", when it is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货银行账户查询，期货系统功能号452。请求字段都写在同一行里，列在第一次设置时加入；
 * 应答字段按列名读取当前行，没有数据集时返回空串。
 */
public class FutsBankAccountQuery extends FuturesCommBiz {

    public static final int FUNCTION_ID = 452;

    /**
     * 依据应答数据创建
     */
    public FutsBankAccountQuery(byte[] srcBuf) {
        super(srcBuf);
        setFunctionId(FutsBankAccountQuery.FUNCTION_ID);
    }

    /**
     * 用于创建请求包
     */
    public FutsBankAccountQuery() {
        super(FutsBankAccountQuery.FUNCTION_ID);
    }

    /**
     * Calling this first appends the only row. A later setBankNo finds one row and fills that same
     * row, so the order of the two calls does not matter.
     */
    public void setMoneyType(String moneyType) {
        if (dataset != null) {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("money_type", moneyType);
        }
    }

    public void setBankNo(String bankNo) {
        if (dataset != null) {
            dataset.addColumn("bank_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("bank_no", bankNo);
        }
    }

    public String getBankAccount() {
        if (dataset != null) {
            return dataset.getString("bank_account");
        }
        return "";
    }

    public String getBankNo() {
        if (dataset != null) {
            return dataset.getString("bank_no");
        }
        return "";
    }

    public String getBankName() {
        if (dataset != null) {
            return dataset.getString("bank_name");
        }
        return "";
    }

    /** Which passwords a transfer with this bank needs (bank_password_require code). */
    public String getBankPasswordRequire() {
        if (dataset != null) {
            return dataset.getString("bank_password_require");
        }
        return "";
    }

    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }
}
