package com.wellebex.armo.sdk.common.busi.margin;

/**
 * Packet for repaying a financing contract, function 707. Request fields go through the setters
 * below; the reply holds the entrust number, repaid amount and contract number.
 */
public class MarginFinReturnPacket extends MarginTradePacket {
    /////请求包
    public static final int FUNCTION_ID = 707;

    // 解包
    public MarginFinReturnPacket(byte[] srcData) {
        // The bytes are parsed first and FUNCTION_ID is set afterwards, so the id is 707 whatever
        // the bytes carried.
        super(srcData);
        setFunctionId(FUNCTION_ID);
    }

    // 打包
    public MarginFinReturnPacket() {
        super(FUNCTION_ID);
    }

    // 设置 - 来源
    public void setDebitSource(String value) {
        // A null dataset makes the setter do nothing, with no exception.
        if (dataset != null) {
            // Removing first keeps a single debit_source column when the setter is called more
            // than once.
            dataset.removeField("debit_source");
            // A row is added only if none exists, so all setters share one request row.
            if (dataset.getRecordCount() == 0) {
                dataset.appendRow();
            }

            dataset.setString("debit_source", value);
        }
    }

    // 设置 - 业务发生日期
    public void setInitDate(String value) {
        if (dataset != null) {
            dataset.removeField("init_date");
            if (dataset.getRecordCount() == 0) {
                dataset.appendRow();
            }

            dataset.setString("init_date", value);
        }
    }

    // 设置 - 币种
    public void setMoneyType(String value) {
        if (dataset != null) {
            dataset.removeField("money_type");
            if (dataset.getRecordCount() == 0) {
                dataset.appendRow();
            }

            dataset.setString("money_type", value);
        }
    }

    // 设置 - 归还金额
    public void setOccurBalance(String value) {
        if (dataset != null) {
            dataset.removeField("occur_balance");
            if (dataset.getRecordCount() == 0) {
                dataset.appendRow();
            }

            // The amount is passed as a string exactly as given; no parsing, rounding or sign
            // check happens here.
            dataset.setString("occur_balance", value);
        }
    }

    // 设置 - 归还类型
    public void setPayType(String value) {
        if (dataset != null) {
            dataset.removeField("pay_type");
            if (dataset.getRecordCount() == 0) {
                dataset.appendRow();
            }

            dataset.setString("pay_type", value);
        }
    }

    // 设置 - 合约号
    public void setSerialNo(String value) {
        if (dataset != null) {
            dataset.removeField("serial_no");
            if (dataset.getRecordCount() == 0) {
                dataset.appendRow();
            }

            dataset.setString("serial_no", value);
        }
    }

    // 设置 - 证券帐号
    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.removeField("stock_account");
            if (dataset.getRecordCount() == 0) {
                dataset.appendRow();
            }

            dataset.setString("stock_account", value);
        }
    }

    ////响应包
    ///响应包
    // 获取 - 委托号
    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return ("");
    }

    ///响应包
    // 获取 - 错误信息
    @Override
    public String getErrorInfo() {
        // Overrides the parent so the error text is read from this reply's error_info field.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return ("");
    }

    ///响应包
    // 获取 - 错误号
    public String getErrorNo17() {
        if (dataset != null) {
            // error_no is returned as text; callers compare or parse it themselves.
            return dataset.getString("error_no");
        }
        return ("");
    }

    ///响应包
    // 获取 - 归还金额
    public String getOccurBalance() {
        if (dataset != null) {
            return dataset.getString("occur_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 合约号
    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return ("");
    }

}
