/*
 * Builds a balance-query packet tagged with function id 819215, whose request fields are the bank
 * account and code, two passwords, currency type, session, cert_id, inst_id and version. Every
 * setter follows one pattern: add the named column, append a row only when the dataset is empty,
 * then write the string into that row. The only business value read back is occur_balance. Both
 * getters turn a missing dataset or a null or empty value into a fixed default, "" for
 * occur_balance and "1.1.0" for version.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.bank;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 查询余额
 */
public class MdbBankBalancePacket extends MdbPacket {

    /**
     * 主站点功能号
     */
    public static final int FUNCTION_ID = 819215;

    /**
     * The function id is reset to 819215 after super(buff), so the constant wins over whatever the
     * superclass assigned.
     */
    public MdbBankBalancePacket(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public MdbBankBalancePacket() {
        super(FUNCTION_ID);
        // Stores "1.1.0", or a version already present, so every newly built request includes a
        // version column.
        setVersion(getVersion());
    }

    /**
     * field bank_account 银行卡号
     *
     * @param bank_account
     */
    public void setBankAccount(String bank_account) {
        // Example of the shared-row rule: setBankNo on an empty dataset appends row 0. A later
        // setBankAccount sees a row count of 1, appends nothing, and writes into that same row, so
        // the whole request stays one record.
        if (dataset == null) {
            return;
        }
        dataset.addColumn("bank_account");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("bank_account", bank_account);
    }

    /**
     * field bank_no 银行代码
     *
     * @param bank_no
     */
    public void setBankNo(String bank_no) {
        if (dataset == null) {
            return;
        }
        dataset.addColumn("bank_no");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("bank_no", bank_no);
    }

    /**
     * field bank_password 银行密码
     *
     * @param bank_password
     */
    public void setBankPassword(String bank_password) {
        if (dataset == null) {
            return;
        }
        dataset.addColumn("bank_password");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("bank_password", bank_password);
    }

    /**
     * field cert_id cert_id
     *
     * @param cert_id
     */
    public void setCertId(String cert_id) {
        if (dataset == null) {
            return;
        }
        dataset.addColumn("cert_id");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("cert_id", cert_id);
    }

    /**
     * field fund_password 资金密码
     *
     * @param fund_password
     */
    public void setFundPassword(String fund_password) {
        if (dataset == null) {
            return;
        }
        dataset.addColumn("fund_password");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("fund_password", fund_password);
    }

    /**
     * field inst_id inst_id
     *
     * @param inst_id
     */
    public void setInstId(String inst_id) {
        if (dataset == null) {
            return;
        }
        dataset.addColumn("inst_id");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("inst_id", inst_id);
    }

    /**
     * field money_type 货币类型
     *
     * @param money_type
     */
    public void setMoneyType(String money_type) {
        if (dataset == null) {
            return;
        }
        dataset.addColumn("money_type");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("money_type", money_type);
    }

    /**
     * field trade_session trade_session
     *
     * @param trade_session
     */
    public void setTradeSession(String trade_session) {
        if (dataset == null) {
            return;
        }
        dataset.addColumn("trade_session");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("trade_session", trade_session);
    }

    /**
     * field version 接口版本
     *
     * @param version
     */
    public void setVersion(String version) {
        if (dataset == null) {
            return;
        }
        dataset.addColumn("version");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("version", version);
    }

    /**
     * Returns "" when there is no dataset or the column value is null or empty. Callers therefore
     * test for an empty string, not null, to detect a missing balance.
     */
    public String getOccurBalance() {
        if (dataset == null) {
            return "";
        }
        String tmp = dataset.getString("occur_balance");
        if (tmp == null || tmp.length() <= 0) {
            return "";
        } else {
            return dataset.getString("occur_balance");
        }
    }

    /**
     * Same fallback as the other getters, but the default is "1.1.0" instead of "", matching the
     * value the no-argument constructor writes.
     */
    public String getVersion() {
        if (dataset == null) {
            return "1.1.0";
        }
        String tmp = dataset.getString("version");
        if (tmp == null || tmp.length() <= 0) {
            return "1.1.0";
        } else {
            return dataset.getString("version");
        }
    }
}
