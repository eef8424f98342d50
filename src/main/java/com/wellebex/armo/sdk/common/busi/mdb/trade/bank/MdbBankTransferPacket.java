/*
 * Builds a bank-securities transfer packet tagged with function id 819216. The request carries the
 * account, bank code, bank and fund passwords, currency type, amount, transfer direction, session,
 * cert_id, inst_id and version. The only business value read back is the entrust number. Each
 * setter adds its string column, appends one row only if the dataset is empty, and writes into it,
 * so all request fields share a single row. The getters substitute "" or "1.1.0" when the dataset
 * is null or the value is null or empty.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.bank;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 银证转账
 */
public class MdbBankTransferPacket extends MdbPacket {

    /**
     * 主站点功能号
     */
    public static final int FUNCTION_ID = 819216;

    /**
     * The function id is set to 819216 after super(buff), so it takes precedence over what the
     * superclass assigned.
     */
    public MdbBankTransferPacket(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public MdbBankTransferPacket() {
        super(FUNCTION_ID);
        // Writes the version column on a new packet, using "1.1.0" when no non-empty version has
        // been stored.
        setVersion(getVersion());
    }

    /**
     * field bank_account 银行卡号
     *
     * @param bank_account
     */
    public void setBankAccount(String bank_account) {
        // A null dataset makes this setter return without storing anything. The same holds for
        // every setter in the class.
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
     * field occur_balance 发生金额
     *
     * @param occur_balance
     */
    public void setOccurBalance(String occur_balance) {
        // The amount is stored as the caller's string, with no parsing or validation in this
        // method, so its format is entirely up to the caller.
        if (dataset == null) {
            return;
        }
        dataset.addColumn("occur_balance");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("occur_balance", occur_balance);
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
     * field transfer_direction 转账方向
     *
     * @param transfer_direction
     */
    public void setTransferDirection(String transfer_direction) {
        // Stores the direction string as given. The code defines no allowed values, so any string
        // is accepted and written into the shared row.
        if (dataset == null) {
            return;
        }
        dataset.addColumn("transfer_direction");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("transfer_direction", transfer_direction);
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
     * Returns the entrust number, or "" when there is no dataset or the value is null or empty.
     */
    public String getEntrustNo() {
        if (dataset == null) {
            return "";
        }
        String tmp = dataset.getString("entrust_no");
        if (tmp == null || tmp.length() <= 0) {
            return "";
        } else {
            return dataset.getString("entrust_no");
        }
    }

    /**
     * Returns "1.1.0" for an absent dataset or a null or empty version, and otherwise the stored
     * string.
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
