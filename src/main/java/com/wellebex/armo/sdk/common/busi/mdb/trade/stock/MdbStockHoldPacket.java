/*
 * Wraps a holdings query in an MdbPacket, whose inherited dataset holds every field as a named
 * string column. New requests come from the no-arg constructor and are filled through the setters;
 * received bytes go through the byte constructor and are read with the getters. Each setter
 * declares its column, makes sure the dataset has a row, then writes the value. Each getter turns
 * a null dataset, or a null or empty value, into a fallback string. That fallback is "" for every
 * column except version, which falls back to "1.1.0".
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 持仓查询.
 **/
public class MdbStockHoldPacket extends MdbPacket{
    /**
     * Function number this class stamps on every instance: through the base constructor for new
     * requests, and through setFunctionId for parsed bytes.
     */
    public static final int FUNCTION_ID = 819204;
    /**
     * The base class parses the raw bytes first; setFunctionId then sets the id to FUNCTION_ID.
     */
    public MdbStockHoldPacket(byte[] src) {
        super(src);
        setFunctionId(FUNCTION_ID);
    }
    /**
     * getVersion returns "1.1.0" when no non-empty version is stored, and setVersion writes that
     * value back. A fresh request therefore carries a version column without the caller setting
     * one. With a null dataset neither call writes anything.
     */
    public MdbStockHoldPacket() {
        super(FUNCTION_ID);
        setVersion(getVersion());
    }

	/**
	 * Every setter follows this pattern. addColumn declares the column, and a row is appended only
	 * when the dataset has none, so a run of setters adds at most one row. updateString then
	 * stores the value. With a null dataset the value is dropped with no error.
	 */
	public void setCertId(String certId) {
        if(dataset!=null){
            dataset.addColumn("cert_id");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("cert_id",certId);
        }
    }
	public void setExchangeType(String exchangeType) {
        if(dataset!=null){
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("exchange_type",exchangeType);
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
	 * The same column name is read back by getPositionStr, so a value taken from one reply can be
	 * fed into a later request.
	 */
	public void setPositionStr(String positionStr) {
        if(dataset!=null){
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("position_str",positionStr);
        }
    }
	/**
	 * Stored as a string like every other field; nothing here checks that it is numeric.
	 */
	public void setRequestNum(String requestNum) {
        if(dataset!=null){
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("request_num",requestNum);
        }
    }
	public void setStockAccount(String stockAccount) {
        if(dataset!=null){
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("stock_account",stockAccount);
        }
    }
	public void setStockCode(String stockCode) {
        if(dataset!=null){
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("stock_code",stockCode);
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
	 * The no-arg constructor calls this with the default value; a caller can set a different
	 * version string afterwards.
	 */
	public void setVersion(String version) {
        if(dataset!=null){
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("version",version);
        }
    }
	/**
	 * Every getter follows this pattern. A null dataset, or a null or empty column value, gives
	 * "". Otherwise the column is read a second time and that result is returned. For example, a
	 * reply with no cost_price value yields "" rather than null.
	 */
	public String getCostPrice() {
        if (dataset==null) {return "";}
        String str = dataset.getString("cost_price");
        if (str != null&&str.length()>0) {
            return dataset.getString("cost_price"); }
        return "";
    }
	public String getCurrentAmount() {
        if (dataset==null) {return "";}
        String str = dataset.getString("current_amount");
        if (str != null&&str.length()>0) {
            return dataset.getString("current_amount"); }
        return "";
    }
	public String getEnableAmount() {
        if (dataset==null) {return "";}
        String str = dataset.getString("enable_amount");
        if (str != null&&str.length()>0) {
            return dataset.getString("enable_amount"); }
        return "";
    }
	public String getExchangeType() {
        if (dataset==null) {return "";}
        String str = dataset.getString("exchange_type");
        if (str != null&&str.length()>0) {
            return dataset.getString("exchange_type"); }
        return "";
    }
	public String getIncomeBalance() {
        if (dataset==null) {return "";}
        String str = dataset.getString("income_balance");
        if (str != null&&str.length()>0) {
            return dataset.getString("income_balance"); }
        return "";
    }
	public String getLastPrice() {
        if (dataset==null) {return "";}
        String str = dataset.getString("last_price");
        if (str != null&&str.length()>0) {
            return dataset.getString("last_price"); }
        return "";
    }
	public String getMarketValue() {
        if (dataset==null) {return "";}
        String str = dataset.getString("market_value");
        if (str != null&&str.length()>0) {
            return dataset.getString("market_value"); }
        return "";
    }
	public String getMoneyType() {
        if (dataset==null) {return "";}
        String str = dataset.getString("money_type");
        if (str != null&&str.length()>0) {
            return dataset.getString("money_type"); }
        return "";
    }
	public String getPositionStr() {
        if (dataset==null) {return "";}
        String str = dataset.getString("position_str");
        if (str != null&&str.length()>0) {
            return dataset.getString("position_str"); }
        return "";
    }
	public String getStockAccount() {
        if (dataset==null) {return "";}
        String str = dataset.getString("stock_account");
        if (str != null&&str.length()>0) {
            return dataset.getString("stock_account"); }
        return "";
    }
	public String getStockCode() {
        if (dataset==null) {return "";}
        String str = dataset.getString("stock_code");
        if (str != null&&str.length()>0) {
            return dataset.getString("stock_code"); }
        return "";
    }
	/**
	 * stock_name, like cost_price, last_price and market_value, has no setter in this class and is
	 * only read.
	 */
	public String getStockName() {
        if (dataset==null) {return "";}
        String str = dataset.getString("stock_name");
        if (str != null&&str.length()>0) {
            return dataset.getString("stock_name"); }
        return "";
    }
	/**
	 * Unlike the other getters, this falls back to "1.1.0" instead of "". The fallback applies
	 * both to a null dataset and to a missing or empty version, and the no-arg constructor relies
	 * on it to seed the version column.
	 */
	public String getVersion() {
        if (dataset==null) {return "1.1.0";}
        String str = dataset.getString("version");
        if (str != null&&str.length()>0) {
            return dataset.getString("version"); }
        return "1.1.0";
    }
}
