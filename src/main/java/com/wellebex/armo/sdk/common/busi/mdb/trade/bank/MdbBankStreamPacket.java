/*
 * Builds a bank-flow query packet tagged with function id 819217. The request carries cert_id,
 * inst_id, session, version, a position string and a requested row count, all stored as string
 * columns in one dataset row. The reply side reads bank name and code, cancel info, entrust number
 * and time, currency type, amount, transaction name and the position string. Because position_str
 * has both a setter and a getter, a value read from one reply can be placed on a later request.
 * Every getter maps a missing dataset or a null or empty value to "", except version, which maps
 * to "1.1.0".
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.bank;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 查询银行流水
 */
public class MdbBankStreamPacket extends MdbPacket {

    /**
     * 主站点功能号
     */
    public static final int FUNCTION_ID = 819217;

    /**
     * After super(buff), the function id is overwritten with 819217, so this class's constant is
     * what the packet reports.
     */
    public MdbBankStreamPacket(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public MdbBankStreamPacket() {
        super(FUNCTION_ID);
        // Ensures a version column exists on a new packet, holding "1.1.0" unless a non-empty
        // value is already stored.
        setVersion(getVersion());
    }

    /**
     * field cert_id cert_id
     *
     * @param cert_id
     */
    public void setCertId(String cert_id) {
        // Like every setter here, this one is a no-op on a null dataset. It also appends a row
        // only when none exists, so repeated setter calls keep updating row 0 instead of adding
        // rows.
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
     * field position_str 定位串
     *
     * @param position_str
     */
    public void setPositionStr(String position_str) {
        // Writes the position string as given. The code does no null or format check, so any
        // string, including null, is passed to updateString.
        if (dataset == null) {
            return;
        }
        dataset.addColumn("position_str");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("position_str", position_str);
    }

    /**
     * field request_num 请求行数
     *
     * @param request_num
     */
    public void setRequestNum(String request_num) {
        // The row count is set as a String, not a number, so the caller must format it. For
        // example, passing "20" stores the text "20" in the request_num column.
        if (dataset == null) {
            return;
        }
        dataset.addColumn("request_num");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("request_num", request_num);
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
     * Returns the cancel info text, or "" when the dataset is absent or the value is null or
     * empty.
     */
    public String getCancelInfo() {
        if (dataset == null) {
            return "";
        }
        String tmp = dataset.getString("cancel_info");
        if (tmp == null || tmp.length() <= 0) {
            return "";
        } else {
            return dataset.getString("cancel_info");
        }
    }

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

    public String getEntrustTime() {
        if (dataset == null) {
            return "";
        }
        String tmp = dataset.getString("entrust_time");
        if (tmp == null || tmp.length() <= 0) {
            return "";
        } else {
            return dataset.getString("entrust_time");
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
     * The amount comes back as the stored string with no numeric parsing. An absent amount yields
     * "", so callers that parse it must handle the empty case.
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
     * Returns "" when no position string is present, which lets a caller tell an absent value from
     * a real one by checking for an empty string.
     */
    public String getPositionStr() {
        if (dataset == null) {
            return "";
        }
        String tmp = dataset.getString("position_str");
        if (tmp == null || tmp.length() <= 0) {
            return "";
        } else {
            return dataset.getString("position_str");
        }
    }

    public String getTransName() {
        if (dataset == null) {
            return "";
        }
        String tmp = dataset.getString("trans_name");
        if (tmp == null || tmp.length() <= 0) {
            return "";
        } else {
            return dataset.getString("trans_name");
        }
    }

    /**
     * Falls back to "1.1.0" under the same null or empty conditions the other getters use for "".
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
