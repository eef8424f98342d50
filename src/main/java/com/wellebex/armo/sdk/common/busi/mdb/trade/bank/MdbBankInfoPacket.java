/*
 * Builds a bank-information query packet tagged with function id 819214. The request side sets
 * only cert_id, inst_id, trade_session and version. The reply side reads the bank account, bank
 * name, bank code, password-required flag and currency type. All fields are string columns in the
 * inherited dataset: setters share one row, appending it only when the dataset is empty. Getters
 * return "" for an absent dataset or a null or empty value, and "1.1.0" for version.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.bank;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 查询银行信息
 */
public class MdbBankInfoPacket extends MdbPacket {

    /**
     * 主站点功能号
     */
    public static final int FUNCTION_ID = 819214;

    /**
     * Forces the function id to 819214 after super(buff) has run.
     */
    public MdbBankInfoPacket(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public MdbBankInfoPacket() {
        super(FUNCTION_ID);
        // Seeds the version column with "1.1.0", unless a non-empty version is already stored.
        setVersion(getVersion());
    }

    /**
     * field cert_id cert_id
     *
     * @param cert_id
     */
    public void setCertId(String cert_id) {
        // Does nothing when the dataset is null. Otherwise the column is added before the row is
        // appended and updated.
        if (dataset == null) {
            return;
        }
        dataset.addColumn("cert_id");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("cert_id", cert_id);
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
     * The value is read once to test for null or empty, then read again to return it. A missing
     * account comes back as "", never null.
     */
    public String getBankAccount() {
        if (dataset == null) {
            return "";
        }
        String tmp = dataset.getString("bank_account");
        if (tmp == null || tmp.length() <= 0) {
            return "";
        } else {
            return dataset.getString("bank_account");
        }
    }

    public String getBankName() {
        if (dataset == null) {
            return "";
        }
        String tmp = dataset.getString("bank_name");
        if (tmp == null || tmp.length() <= 0) {
            return "";
        } else {
            return dataset.getString("bank_name");
        }
    }

    public String getBankNo() {
        if (dataset == null) {
            return "";
        }
        String tmp = dataset.getString("bank_no");
        if (tmp == null || tmp.length() <= 0) {
            return "";
        } else {
            return dataset.getString("bank_no");
        }
    }

    /**
     * The flag is passed through as the raw stored string. The code does not interpret it, so its
     * meaning rests with the caller.
     */
    public String getBankPasswordRequire() {
        if (dataset == null) {
            return "";
        }
        String tmp = dataset.getString("bank_password_require");
        if (tmp == null || tmp.length() <= 0) {
            return "";
        } else {
            return dataset.getString("bank_password_require");
        }
    }

    public String getMoneyType() {
        if (dataset == null) {
            return "";
        }
        String tmp = dataset.getString("money_type");
        if (tmp == null || tmp.length() <= 0) {
            return "";
        } else {
            return dataset.getString("money_type");
        }
    }

    /**
     * Returns "1.1.0" when no dataset exists or the stored version is null or empty.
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
