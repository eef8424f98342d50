/*
 * Wraps a query packet that sends a date range (start_date, end_date), a position_str and a
 * request_num, and reads back per-entry columns such as business_date, occur_balance and
 * post_balance. Every field lives as a named string column in the dataset inherited from
 * MdbPacket. The no-arg constructor seeds the version column before the caller fills the other
 * columns through the setters. The byte constructor wraps a received packet for reading through
 * the getters. Getters never return null: absent or empty values become "", or "1.1.0" for
 * version.
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 历史资金查询
 **/
public class MdbStockMoneyHistroyQueryPacket extends MdbPacket{
    /**
     * Function number stamped by both constructors.
     */
    public static final int FUNCTION_ID = 819221;
    /**
     * The base class parses the bytes, and only afterwards is the function id set to FUNCTION_ID.
     */
    public MdbStockMoneyHistroyQueryPacket(byte[] src) {
        super(src);
        setFunctionId(FUNCTION_ID);
    }
    /**
     * getVersion returns "1.1.0" on a fresh packet unless a version is already stored, and
     * setVersion writes that value so the request carries a version column.
     */
    public MdbStockMoneyHistroyQueryPacket() {
        super(FUNCTION_ID);
        setVersion(getVersion());
    }

	/**
	 * Shared setter pattern. The column is declared, a row is appended only when the row count is
	 * zero so repeated setters add at most one row, and the value is stored with updateString. A
	 * null dataset drops the value silently.
	 */
	public void setCertId(String certId) {
        if(dataset!=null){
            dataset.addColumn("cert_id");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("cert_id",certId);
        }
    }
	/**
	 * Dates are stored as plain strings. Nothing here checks their format or that end_date comes
	 * after start_date.
	 */
	public void setEndDate(String endDate) {
        if(dataset!=null){
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("end_date",endDate);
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
	 * Uses the same column name that getPositionStr reads, so a value from one reply can be passed
	 * into the next request.
	 */
	public void setPositionStr(String positionStr) {
        if(dataset!=null){
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("position_str",positionStr);
        }
    }
	/**
	 * Kept as a string; no numeric parsing or range check happens in this class.
	 */
	public void setRequestNum(String requestNum) {
        if(dataset!=null){
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("request_num",requestNum);
        }
    }
	public void setStartDate(String startDate) {
        if(dataset!=null){
            dataset.addColumn("start_date");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("start_date",startDate);
        }
    }
	public void setTradeSession(String tradeSession) {
        if(dataset!=null){
            dataset.addColumn("trade_session");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("trade_session",tradeSession);
        }
    }
	/**
	 * Replaces the default the no-arg constructor wrote with any caller-supplied string.
	 */
	public void setVersion(String version) {
        if(dataset!=null){
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("version",version);
        }
    }
	/**
	 * Shared getter pattern. A null dataset, or a null or empty business_date value, returns "".
	 * Otherwise the column is read a second time and returned, so callers need no null check.
	 */
	public String getBusinessDate() {
        if (dataset==null) {return "";}
        String str = dataset.getString("business_date");
        if (str != null&&str.length()>0) {
            return dataset.getString("business_date"); }
        return "";
    }
	public String getBusinessName() {
        if (dataset==null) {return "";}
        String str = dataset.getString("business_name");
        if (str != null&&str.length()>0) {
            return dataset.getString("business_name"); }
        return "";
    }
	public String getMoneyType() {
        if (dataset==null) {return "";}
        String str = dataset.getString("money_type");
        if (str != null&&str.length()>0) {
            return dataset.getString("money_type"); }
        return "";
    }
	public String getOccurBalance() {
        if (dataset==null) {return "";}
        String str = dataset.getString("occur_balance");
        if (str != null&&str.length()>0) {
            return dataset.getString("occur_balance"); }
        return "";
    }
	/**
	 * Reads the same position_str column that setPositionStr writes.
	 */
	public String getPositionStr() {
        if (dataset==null) {return "";}
        String str = dataset.getString("position_str");
        if (str != null&&str.length()>0) {
            return dataset.getString("position_str"); }
        return "";
    }
	public String getPostBalance() {
        if (dataset==null) {return "";}
        String str = dataset.getString("post_balance");
        if (str != null&&str.length()>0) {
            return dataset.getString("post_balance"); }
        return "";
    }
	public String getSerialNo() {
        if (dataset==null) {return "";}
        String str = dataset.getString("serial_no");
        if (str != null&&str.length()>0) {
            return dataset.getString("serial_no"); }
        return "";
    }
	/**
	 * Uses "1.1.0" as the fallback instead of "", both for a null dataset and for an absent or
	 * empty version.
	 */
	public String getVersion() {
        if (dataset==null) {return "1.1.0";}
        String str = dataset.getString("version");
        if (str != null&&str.length()>0) {
            return dataset.getString("version"); }
        return "1.1.0";
    }
}
