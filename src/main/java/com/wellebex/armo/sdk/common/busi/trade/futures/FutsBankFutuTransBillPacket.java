/*
 * Sends a function-1011 transfer request and reads the bank account, entrust number and serial
 * number from the reply. The request carries bank number, bank and fund passwords, currency,
 * direction, amount and bank account as strings in a single dataset row. The byte-array
 * constructor wraps a reply and sets its function number to 1011, while the no-argument one starts
 * an empty request. Nothing here checks or converts values, so the amount and direction reach the
 * dataset exactly as passed.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * 期货银期转账，期货系统功能号1011。请求字段都写在同一行里，列在第一次设置时加入；
 * 应答字段按列名读取当前行，没有数据集时返回空串。
 */
public class FutsBankFutuTransBillPacket extends FuturesCommBiz {

    public static final int FUNCTION_ID = 1011;

    /**
     * 依据应答数据创建
     */
    public FutsBankFutuTransBillPacket(byte[] srcBuf) {
        super(srcBuf);
        // Set after super(srcBuf), so it wins over any function number assigned while the buffer
        // was parsed.
        setFunctionId(FutsBankFutuTransBillPacket.FUNCTION_ID);
    }

    /**
     * 用于创建请求包
     */
    public FutsBankFutuTransBillPacket() {
        super(FutsBankFutuTransBillPacket.FUNCTION_ID);
    }

    /**
     * The appendRow guard fires only for the first setter on a request. Later setters see one row
     * and update that row.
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

    public void setFundPassword(String fundPassword) {
        if (dataset != null) {
            dataset.addColumn("fund_password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_password", fundPassword);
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

    public void setTransferDirection(String transferDirection) {
        if (dataset != null) {
            dataset.addColumn("transfer_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("transfer_direction", transferDirection);
        }
    }

    /**
     * occur_balance is stored as the caller's text, so "100.00" stays "100.00". No numeric parsing
     * or rounding happens here.
     */
    public void setOccurBalance(String occurBalance) {
        if (dataset != null) {
            dataset.addColumn("occur_balance");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("occur_balance", occurBalance);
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

    /**
     * Passes only the column name to the dataset. With a null dataset it returns "" rather than
     * null.
     */
    public String getBankAccount() {
        if (dataset != null) {
            return dataset.getString("bank_account");
        }
        return "";
    }

    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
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
