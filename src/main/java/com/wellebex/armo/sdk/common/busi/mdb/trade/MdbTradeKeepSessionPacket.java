/*
 * Builds a keep-session packet tagged with function id 819202 and stores every field as a named
 * string column in the inherited dataset. Each setter adds its column, appends a first row only if
 * the dataset has none, and writes the value into that row, so all fields end up side by side in
 * one row. Reading the version falls back to "1.1.0" when there is no dataset or no non-empty
 * value.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 维持会话
 */
public class MdbTradeKeepSessionPacket extends MdbPacket {

    /**
     * 主站点功能号
     */
    public static final int FUNCTION_ID = 819202;

    /**
     * After super(buff), the function id is set to this class's constant, so the packet carries
     * 819202 regardless of what the superclass set.
     */
    public MdbTradeKeepSessionPacket(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public MdbTradeKeepSessionPacket() {
        super(FUNCTION_ID);
        // Writes the version column at construction. getVersion yields "1.1.0" while no non-empty
        // version is stored, so a new packet carries that value until setVersion replaces it.
        setVersion(getVersion());
    }

    /**
     * field cert_id cert_id
     *
     * @param cert_id
     */
    public void setCertId(String cert_id) {
        // With a null dataset the setter returns silently and the value is dropped rather than
        // raising an error.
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
     * field password 密码
     *
     * @param password
     */
    public void setPassword(String password) {
        if (dataset == null) {
            return;
        }
        dataset.addColumn("password");
        if (dataset.getRowCount() == 0)
            dataset.appendRow();
        dataset.updateString("password", password);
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
     * A null or zero-length stored value counts as absent, so an empty version string is never
     * returned and "1.1.0" is substituted.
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
