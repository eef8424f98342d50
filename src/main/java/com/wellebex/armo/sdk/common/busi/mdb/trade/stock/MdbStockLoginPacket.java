/*
 * Wraps a packet that sends account, credential, device, terminal and session columns and reads
 * back client_id, client_name, fund_account and trade_session. Values travel through the
 * string-column dataset inherited from MdbPacket. New requests come from the no-arg constructor,
 * which seeds the version column, and are filled through the setters. Received bytes go through
 * the byte constructor and are read with the getters. Every setter declares its column, adds a row
 * only if none exists, and writes the value. Every getter maps a null dataset or a null or empty
 * value to "", except version, which maps to "1.1.0".
 */
package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 登陆
 **/
public class MdbStockLoginPacket extends MdbPacket{
    /**
     * Function number given to the base class for new requests and set again after parsing
     * received bytes.
     */
    public static final int FUNCTION_ID = 819200;
    /**
     * The base class parses the bytes first; setFunctionId then sets the id to FUNCTION_ID.
     */
    public MdbStockLoginPacket(byte[] src) {
        super(src);
        setFunctionId(FUNCTION_ID);
    }
    /**
     * getVersion yields "1.1.0" unless a non-empty version is already stored, and setVersion
     * writes it into the dataset. An outgoing request thus always has a version column whenever
     * the dataset exists.
     */
    public MdbStockLoginPacket() {
        super(FUNCTION_ID);
        setVersion(getVersion());
    }

	/**
	 * Setter pattern shared by the class. addColumn declares the column, appendRow runs only when
	 * the row count is zero so several setters add at most one row, and updateString stores the
	 * value. A null dataset makes the call a silent no-op.
	 */
	public void setAccountContent(String accountContent) {
        if(dataset!=null){
            dataset.addColumn("account_content");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("account_content",accountContent);
        }
    }
	public void setAuthProductType(String authProductType) {
        if(dataset!=null){
            dataset.addColumn("auth_product_type");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("auth_product_type",authProductType);
        }
    }
	public void setBranchNo(String branchNo) {
        if(dataset!=null){
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("branch_no",branchNo);
        }
    }
	public void setCertId(String certId) {
        if(dataset!=null){
            dataset.addColumn("cert_id");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("cert_id",certId);
        }
    }
	public void setCompId(String compId) {
        if(dataset!=null){
            dataset.addColumn("comp_id");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("comp_id",compId);
        }
    }
	public void setImeiCode(String imeiCode) {
        if(dataset!=null){
            dataset.addColumn("imei_code");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("imei_code",imeiCode);
        }
    }
	public void setInputContent(String inputContent) {
        if(dataset!=null){
            dataset.addColumn("input_content");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("input_content",inputContent);
        }
    }
	public void setInstId(String instId) {
        if(dataset!=null){
            dataset.addColumn("inst_id");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("inst_id",instId);
        }
    }
	public void setInstUserId(String instUserId) {
        if(dataset!=null){
            dataset.addColumn("inst_user_id");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("inst_user_id",instUserId);
        }
    }
	public void setLoginLevel(String loginLevel) {
        if(dataset!=null){
            dataset.addColumn("login_level");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("login_level",loginLevel);
        }
    }
	public void setMobileUuid(String mobileUuid) {
        if(dataset!=null){
            dataset.addColumn("mobile_uuid");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("mobile_uuid",mobileUuid);
        }
    }
	public void setOpStation(String opStation) {
        if(dataset!=null){
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("op_station",opStation);
        }
    }
	/**
	 * The value is written exactly as passed; this class applies no encoding or masking before it
	 * enters the dataset.
	 */
	public void setPassword(String password) {
        if(dataset!=null){
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("password",password);
        }
    }
	public void setSafetyInfo(String safetyInfo) {
        if(dataset!=null){
            dataset.addColumn("safety_info");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("safety_info",safetyInfo);
        }
    }
	public void setTerminalDevice(String terminalDevice) {
        if(dataset!=null){
            dataset.addColumn("terminal_device");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("terminal_device",terminalDevice);
        }
    }
	public void setTerminalOs(String terminalOs) {
        if(dataset!=null){
            dataset.addColumn("terminal_os");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("terminal_os",terminalOs);
        }
    }
	public void setTerminalPlatform(String terminalPlatform) {
        if(dataset!=null){
            dataset.addColumn("terminal_platform");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("terminal_platform",terminalPlatform);
        }
    }
	/**
	 * trade_session is sent by this setter and also read back by getTradeSession under the same
	 * column name.
	 */
	public void setTradeSession(String tradeSession) {
        if(dataset!=null){
            dataset.addColumn("trade_session");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("trade_session",tradeSession);
        }
    }
	/**
	 * Overrides the default the no-arg constructor wrote; any string is accepted unchanged.
	 */
	public void setVersion(String version) {
        if(dataset!=null){
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0){dataset.appendRow();}
            dataset.updateString("version",version);
        }
    }
	/**
	 * Getter pattern shared by the class. A null dataset, or a null or empty client_id value,
	 * returns "". Otherwise the column is read again and returned, so callers never receive null.
	 */
	public String getClientId() {
        if (dataset==null) {return "";}
        String str = dataset.getString("client_id");
        if (str != null&&str.length()>0) {
            return dataset.getString("client_id"); }
        return "";
    }
	public String getClientName() {
        if (dataset==null) {return "";}
        String str = dataset.getString("client_name");
        if (str != null&&str.length()>0) {
            return dataset.getString("client_name"); }
        return "";
    }
	public String getFundAccount() {
        if (dataset==null) {return "";}
        String str = dataset.getString("fund_account");
        if (str != null&&str.length()>0) {
            return dataset.getString("fund_account"); }
        return "";
    }
	/**
	 * Gives "" when the reply has no trade_session value. The other packet classes here take a
	 * trade_session through their own setTradeSession.
	 */
	public String getTradeSession() {
        if (dataset==null) {return "";}
        String str = dataset.getString("trade_session");
        if (str != null&&str.length()>0) {
            return dataset.getString("trade_session"); }
        return "";
    }
	/**
	 * Falls back to "1.1.0", not "", for a null dataset or a missing or empty version, which the
	 * no-arg constructor uses as its default.
	 */
	public String getVersion() {
        if (dataset==null) {return "1.1.0";}
        String str = dataset.getString("version");
        if (str != null&&str.length()>0) {
            return dataset.getString("version"); }
        return "1.1.0";
    }
}
