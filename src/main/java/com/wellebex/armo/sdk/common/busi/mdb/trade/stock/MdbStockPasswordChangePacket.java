/*
 * Wraps a packet that sends cert_id, inst_id, old_password, new_password, password_type,
 * trade_session and version columns through MdbPacket's inherited dataset. Each setter declares
 * its column, appends a row only when none exists, and writes the value. getVersion is the only
 * getter and supplies "1.1.0" as the default that the no-arg constructor stores.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 修改密码.
 **/
public class MdbStockPasswordChangePacket extends MdbPacket{
    /**
     * Function number stamped by both constructors.
     */
    public static final int FUNCTION_ID = 819218;
    /**
     * Parses the bytes in the base class, then sets the function id to FUNCTION_ID.
     */
    public MdbStockPasswordChangePacket(byte[] src) {
        super(src);
        setFunctionId(FUNCTION_ID);
    }
    /**
     * Seeds the version column with getVersion's result, "1.1.0" unless a version is already
     * stored.
     */
    public MdbStockPasswordChangePacket() {
        super(FUNCTION_ID);
        setVersion(getVersion());
    }

	/**
	 * A null dataset drops the value. Otherwise a row is appended only when the dataset has none,
	 * so successive setters add at most one row.
	 */
	public void setCertId(String certId) {
        if(dataset!=null){
            dataset.addColumn("cert_id");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("cert_id",certId);
        }
    }
	public void setInstId(String instId) {
        if(dataset!=null){
            dataset.addColumn("inst_id");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("inst_id",instId);
        }
    }
	/**
	 * Stored exactly as passed. This class does not compare it with old_password or apply any
	 * encoding.
	 */
	public void setNewPassword(String newPassword) {
        if(dataset!=null){
            dataset.addColumn("new_password");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("new_password",newPassword);
        }
    }
	public void setOldPassword(String oldPassword) {
        if(dataset!=null){
            dataset.addColumn("old_password");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("old_password",oldPassword);
        }
    }
	public void setPasswordType(String passwordType) {
        if(dataset!=null){
            dataset.addColumn("password_type");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("password_type",passwordType);
        }
    }
	public void setTradeSession(String tradeSession) {
        if(dataset!=null){
            dataset.addColumn("trade_session");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("trade_session",tradeSession);
        }
    }
	public void setVersion(String version) {
        if(dataset!=null){
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("version",version);
        }
    }
	/**
	 * A null dataset, or a null or empty version, yields "1.1.0".
	 */
	public String getVersion() {
        if (dataset==null) {return "1.1.0";}
        String str = dataset.getString("version");
        if (str != null&&str.length()>0) {
            return dataset.getString("version"); }
        return "1.1.0";
    }
}
