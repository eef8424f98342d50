package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinReturnPacket extends MarginTradePacket {
    /////请求包
    public static final int FUNCTION_ID = 707;

    // 解包
    public MarginFinReturnPacket(byte[] srcData) {
        // The super call must come first; the function id is then applied to the packet parsed
        // from the received bytes.
        super(srcData);
        setFunctionId(FUNCTION_ID);
    }

    // 打包
    public MarginFinReturnPacket() {
        // Starts an outgoing repayment request under FUNCTION_ID, to be filled by the setters.
        super(FUNCTION_ID);
    }

    // 设置 - 来源
    public void setDebitSource(String value) {
        // A null dataset makes this setter a silent no-op.
        if (dataset != null) {
            dataset.addColumn("debit_source");
            // A row is added only when none exists, so repeated setters write into the same single
            // request row instead of adding one per field.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("debit_source", value);
        }
    }

    // 设置 - 业务发生日期
    public void setInitDate(String value) {
        if (dataset != null) {
            dataset.addColumn("init_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("init_date", value);
        }
    }

    // 设置 - 币种
    public void setMoneyType(String value) {
        if (dataset != null) {
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("money_type", value);
        }
    }

    // 设置 - 归还金额
    public void setOccurBalance(String value) {
        if (dataset != null) {
            dataset.addColumn("occur_balance");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // The repayment amount is passed as a string, with no numeric or sign check here.
            dataset.updateString("occur_balance", value);
        }
    }

    // 设置 - 归还类型
    public void setPayType(String value) {
        if (dataset != null) {
            dataset.addColumn("pay_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("pay_type", value);
        }
    }

    // 设置 - 合约号
    public void setSerialNo(String value) {
        if (dataset != null) {
            dataset.addColumn("serial_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // Writes serial_no, the same column getSerialNo reads, so the value is visible on the
            // packet before it is sent.
            dataset.updateString("serial_no", value);
        }
    }

    // 设置 - 证券帐号
    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("stock_account", value);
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
        // Overrides the base accessor so the error text is read from this packet's error_info
        // column.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return ("");
    }

    ///响应包
    // 获取 - 错误号
    public String getErrorNo17() {
        // Returns error_no as a string, or an empty string when there is no dataset.
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return ("");
    }

    ///响应包
    // 获取 - 归还金额
    public String getOccurBalance() {
        // Reads occur_balance, the column setOccurBalance writes on the request side.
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
