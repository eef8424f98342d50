/*
 * Wraps a packet that sends cert_id, inst_id, login_level, trade_session and version columns
 * through MdbPacket's inherited dataset. Each setter declares its column, adds a row only when the
 * dataset is empty, and writes the value. The only getter is getVersion, which falls back to
 * "1.1.0".
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 注销.
 **/
public class MdbStockLogoutPacket extends MdbPacket{
    /**
     * Function number applied by both constructors.
     */
    public static final int FUNCTION_ID = 819201;
    /**
     * Parses the bytes in the base class, then sets the function id to FUNCTION_ID.
     */
    public MdbStockLogoutPacket(byte[] src) {
        super(src);
        setFunctionId(FUNCTION_ID);
    }
    /**
     * Stores getVersion's result, "1.1.0" unless a version is already present, as the version
     * column.
     */
    public MdbStockLogoutPacket() {
        super(FUNCTION_ID);
        setVersion(getVersion());
    }

	/**
	 * Writes nothing when the dataset is null; otherwise reuses the single row, appending one only
	 * when none exists.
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
	public void setLoginLevel(String loginLevel) {
        if(dataset!=null){
            dataset.addColumn("login_level");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("login_level",loginLevel);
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
