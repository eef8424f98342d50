/*
 * Builds the request for function 818257 and reads its reply; every field lives in the inherited
 * dataset. The no-argument constructor writes a version of "1.1.0" unless one is already stored.
 * The buffer constructor keeps the parsed contents but forces the function id. Each setter adds
 * its column and shares one dataset row with the other setters. The getters turn a missing dataset
 * or an empty column into a fallback value instead of null.
 */
package com.wellebex.armo.sdk.common.busi.mdb.user;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 统一认证
 * <p>Title: MdbAuthUserLoginPacket</p>
 */
public class MdbAuthUserLoginPacket extends MdbPacket {

	/**
	 * Holds the same value that both constructors pass as the function id.
	 */
	public static final int functionId36 = 818257 ;

	public MdbAuthUserLoginPacket(byte[] buffer) {
		super(buffer);
		// Runs after the superclass has parsed the buffer, so the function id ends up as 818257
		// whatever the buffer carried.
		setFunctionId(818257);
	}

	public MdbAuthUserLoginPacket() {
		super(818257);
		// getVersion returns the stored version or the default, and writing it back gives the new
		// packet a version column: on a fresh dataset that value is "1.1.0".
		setVersion(getVersion());
	}

    public void setCertId(String certId) {
        // With a null dataset the value is dropped without error; every setter below repeats this
        // guard and the row handling.
        if (dataset != null) {
            dataset.addColumn("cert_id");
            // Only the first setter call on an empty dataset appends a row; later calls find a row
            // and reuse it, so all fields land together.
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

    public void setMobileUuid(String mobileUuid) {
        if (dataset != null) {
            dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("mobile_uuid", mobileUuid);
        }
    }

    public void setOpStation(String opStation) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("op_station", opStation);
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
        // A null dataset, a null column and an empty string all give "", so callers never get
        // null: a stored "abc" returns "abc", and a stored "" returns "".
        if (dataset == null)
            return "";
        String strTemp = dataset.getString("hs_openid");
        if(strTemp!=null&&strTemp.length()>0)
            return dataset.getString("hs_openid");
        else
            return "";
   }
    public String getVersion() {
        if (dataset == null)
            return "1.1.0";
        // Uses the same rule as getHsOpenid but falls back to "1.1.0", so an unset or empty
        // version column reads as "1.1.0".
        String strTemp = dataset.getString("version");
        if(strTemp!=null&&strTemp.length()>0)
            return dataset.getString("version");
        else
            return "1.1.0";
   }
}
