/*
 * Builds function-1013 requests by writing bank number, bank password, currency and bank account
 * into one dataset row, and reads bank account, serial number, occurred and available balance back
 * from a reply. The no-argument constructor starts a request. The byte-array constructor wraps a
 * reply and then pins the function number. Every accessor works on the inherited dataset field and
 * does nothing, or yields "", while that field is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货银行余额查询，期货系统功能号1013。请求字段都写在同一行里，列在第一次设置时加入；
 * 应答字段按列名读取当前行，没有数据集时返回空串。
 */
public class FutsAccountBalanceQuery extends FuturesCommBiz {

    public static final int FUNCTION_ID = 1013;

    /**
     * 依据应答数据创建
     */
    public FutsAccountBalanceQuery(byte[] srcBuf) {
        super(srcBuf);
        // Runs after the parent has built from srcBuf, so the object carries 1013 even if
        // construction set another number.
        setFunctionId(FutsAccountBalanceQuery.FUNCTION_ID);
    }

    /**
     * 用于创建请求包
     */
    public FutsAccountBalanceQuery() {
        super(FutsAccountBalanceQuery.FUNCTION_ID);
    }

    /**
     * Any setter may be called first, so each one adds its column and appends the lone row only
     * while the row count is 0. For example, setBankNo appends row 1, and a later setMoneyType
     * writes into that same row.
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

    public void setBankPassword(String bankPassword) {
        if (dataset != null) {
            dataset.addColumn("bank_password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("bank_password", bankPassword);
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

    public void setBankAccount(String bankAccount) {
        if (dataset != null) {
            dataset.addColumn("bank_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("bank_account", bankAccount);
        }
    }

    public String getBankAccount() {
        if (dataset != null) {
            return dataset.getString("bank_account");
        }
        return "";
    }

    /** Serial number of the balance request, used to find its reply in the transfer flow. */
    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

    public String getOccurBalance() {
        if (dataset != null) {
            return dataset.getString("occur_balance");
        }
        return "";
    }

    public String getEnableBalance() {
        if (dataset != null) {
            return dataset.getString("enable_balance");
        }
        return "";
    }
}
