/*
 * Wraps a packet that sends cert_id, inst_id, money_type, trade_session and version columns and
 * reads back balance columns such as asset_balance, current_balance, enable_balance and
 * fetch_balance. Everything goes through the string-column dataset inherited from MdbPacket.
 * Setters declare the column, add a row only if none exists, and write the value. Getters map a
 * null dataset or a null or empty value to "", or to "1.1.0" for version.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 资金查询.
 **/
public class MdbStockMoneyPacket extends MdbPacket{
    /**
     * Function number set by both constructors.
     */
    public static final int FUNCTION_ID = 819203;
    /**
     * The base class parses the bytes, then the function id is set to FUNCTION_ID.
     */
    public MdbStockMoneyPacket(byte[] src) {
        super(src);
        setFunctionId(FUNCTION_ID);
    }
    /**
     * Writes getVersion's fallback, "1.1.0" when nothing is stored, into the version column of the
     * new request.
     */
    public MdbStockMoneyPacket() {
        super(FUNCTION_ID);
        setVersion(getVersion());
    }

	/**
	 * A null dataset makes the call a no-op. Otherwise the column is added, one row is appended
	 * only when the dataset is empty, and the value is stored.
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
	 * money_type is both sent by this setter and read back by getMoneyType under the same column
	 * name.
	 */
	public void setMoneyType(String moneyType) {
        if(dataset!=null){
            dataset.addColumn("money_type");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("money_type",moneyType);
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
	 * A null dataset, or a null or empty asset_balance, returns "". Otherwise the value is read
	 * again and returned unchanged as a string, with no numeric parsing.
	 */
	public String getAssetBalance() {
        if (dataset==null) {return "";}
        String str = dataset.getString("asset_balance");
        if (str != null&&str.length()>0) {
            return dataset.getString("asset_balance"); }
        return "";
    }
	public String getCurrentBalance() {
        if (dataset==null) {return "";}
        String str = dataset.getString("current_balance");
        if (str != null&&str.length()>0) {
            return dataset.getString("current_balance"); }
        return "";
    }
	public String getEnableBalance() {
        if (dataset==null) {return "";}
        String str = dataset.getString("enable_balance");
        if (str != null&&str.length()>0) {
            return dataset.getString("enable_balance"); }
        return "";
    }
	public String getFetchBalance() {
        if (dataset==null) {return "";}
        String str = dataset.getString("fetch_balance");
        if (str != null&&str.length()>0) {
            return dataset.getString("fetch_balance"); }
        return "";
    }
	public String getMoneyType() {
        if (dataset==null) {return "";}
        String str = dataset.getString("money_type");
        if (str != null&&str.length()>0) {
            return dataset.getString("money_type"); }
        return "";
    }
	/**
	 * Falls back to "1.1.0" for a null dataset or a missing or empty version.
	 */
	public String getVersion() {
        if (dataset==null) {return "1.1.0";}
        String str = dataset.getString("version");
        if (str != null&&str.length()>0) {
            return dataset.getString("version"); }
        return "1.1.0";
    }
}
