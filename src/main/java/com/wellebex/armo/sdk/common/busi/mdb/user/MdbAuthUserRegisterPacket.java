/*
 * Builds the register request for function 818256 and reads its hs_openid reply, using the same
 * dataset pattern as the login packet. The no-argument constructor stamps a default version of
 * "1.1.0" unless one is stored. The buffer constructor keeps the parsed data and forces the
 * function id. Each setter adds its own column and fills one shared row, so the setters can be
 * called in any order. The getters never return null.
 */
package com.wellebex.armo.sdk.common.busi.mdb.user;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 标准登录统一注册
 * <p>Title: MdbAuthUserRegisterPacket</p>
 */
public class MdbAuthUserRegisterPacket extends MdbPacket {

    /**
     * Holds the same value that both constructors pass as the function id.
     */
    public static final int functionId37 = 818256;

    public MdbAuthUserRegisterPacket(byte[] buffer) {
        super(buffer);
        // Overrides whatever function id the buffer held with 818256, because it is called after
        // parsing.
        setFunctionId(818256);
    }

    public MdbAuthUserRegisterPacket() {
        super(818256);
        // Copies the stored version, or "1.1.0" when none is stored, back into the dataset so that
        // every new request carries a version.
        setVersion(getVersion());
    }

    public void setAuthCheckCode(String authCheckCode) {
        // Writes nothing when there is no dataset; the caller gets no signal that the value was
        // lost.
        if (dataset != null) {
            dataset.addColumn("auth_check_code");
            // Appends a row only when the dataset is empty, so a second setter call reuses the row
            // the first one created instead of adding another.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("auth_check_code", authCheckCode);
        }
    }

    public void setCertId(String certId) {
        if (dataset != null) {
            dataset.addColumn("cert_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("cert_id", certId);
        }
    }

    public void setImeiCode(String imeiCode) {
        if (dataset != null) {
            dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("imei_code", imeiCode);
        }
    }

    public void setInstId(String instId) {
        if (dataset != null) {
            dataset.addColumn("inst_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("inst_id", instId);
        }
    }

    public void setInstUserId(String instUserId) {
        if (dataset != null) {
            dataset.addColumn("inst_user_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("inst_user_id", instUserId);
        }
    }

    public void setInstUserName(String instUserName) {
        if (dataset != null) {
            dataset.addColumn("inst_user_name");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("inst_user_name", instUserName);
        }
    }

    public void setMobileCode(String mobileCode) {
        if (dataset != null) {
            dataset.addColumn("mobile_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("mobile_code", mobileCode);
        }
    }

    public void setMobileUuid(String mobileUuid) {
        if (dataset != null) {
            dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("mobile_uuid", mobileUuid);
        }
    }

    public void setTerminalDevice(String terminalDevice) {
        if (dataset != null) {
            dataset.addColumn("terminal_device");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("terminal_device", terminalDevice);
        }
    }

    public void setTerminalOs(String terminalOs) {
        if (dataset != null) {
            dataset.addColumn("terminal_os");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("terminal_os", terminalOs);
        }
    }

    public void setTerminalPlatform(String terminalPlatform) {
        if (dataset != null) {
            dataset.addColumn("terminal_platform");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("terminal_platform", terminalPlatform);
        }
    }

    public void setVersion(String version) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("version", version);
        }
    }

    /**
     * 获得关联标识 hs_openid
     *
     * @return String 关联标识，无值时为空串
     */
    public String getHsOpenid() {
        // Returns "" for a missing dataset, a null column or an empty column; for example, an
        // openid of "x1" comes back as "x1".
        if (dataset == null)
            return "";
        String strTemp = dataset.getString("hs_openid");
        if(strTemp!=null&&strTemp.length()>0)
            return dataset.getString("hs_openid");
        else
            return "";
   }
    /**
     * Applies the same fallback with "1.1.0": a dataset whose version column is empty reads as
     * "1.1.0", and so does no dataset at all.
     */
    public String getVersion() {
        if (dataset == null)
            return "1.1.0";
        String strTemp = dataset.getString("version");
        if(strTemp!=null&&strTemp.length()>0)
            return dataset.getString("version");
        else
            return "1.1.0";
   }
}
