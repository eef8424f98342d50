/*
 * Builds and reads a packet that carries function id 28380 on top of TradePacket. Each setter
 * writes one named string column into the inherited dataset, creating the first row when none
 * exists. Each getter reads one named column back as a string, mostly balance columns such as
 * asset_balance and enable_balance. Callers construct the packet, fill the request through the
 * setters, and read result columns through the getters. When the inherited dataset is null,
 * setters do nothing and getters return an empty string, so a missing dataset never causes an
 * exception here.
 */
package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TradePboxFundQuery extends TradePacket {

    /**
     * Java requires the raw bytes to go to the TradePacket constructor first; setFunctionId then
     * runs, so the id it applies, 28380, is the last one set during construction.
     */
    public TradePboxFundQuery (byte[] pIsKLine) {
    	super(pIsKLine);
        setFunctionId(FUNCTION_ID);
    }
    /**
     * 构造功能号为：28380的业务包
     */
    public TradePboxFundQuery ()
    {
    	// FUNCTION_ID is a static constant, so it can be passed to super even though it is
    	// declared below the constructors; the base constructor receives 28380 directly and no
    	// setFunctionId call follows.
    	super(FUNCTION_ID);
    }
    /**
     * 功能号：28380
     */
    public static final int FUNCTION_ID = 28380;

    /**
     * Every setter follows the same pattern: add the column, append a row only if the dataset is
     * still empty, then write the value. For example, on a fresh packet setSessionNo("s1") finds
     * zero rows, appends one and writes SessionNo. A following setUserCode("u1") then finds one
     * row, appends nothing and writes UserCode, so the request fields do not each add a row. A
     * null dataset makes the call a no-op.
     */
    @Override
    public void setSessionNo(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("SessionNo");
			// A row is created only for the first value written; once any row exists, later
			// setters skip appendRow and write with the row already present.
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("SessionNo", pValue);
		}
    }

    /**
     * The first five setters write mixed-case keys such as UserCode, while the others use
     * snake_case keys such as branch_no; the string passed to addColumn and the one passed to
     * updateString name the same column, so both calls in a setter must use the same spelling.
     */
    @Override
    public void setUserCode(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("UserCode");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserCode", pValue);
		}
    }

    @Override
    public void setUserParam1(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("UserParam1");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam1", pValue);
		}
    }

    @Override
    public void setUserParam2(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("UserParam2");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam2", pValue);
		}
    }

    @Override
    public void setUserParam3(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("UserParam3");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam3", pValue);
		}
    }

    @Override
    public void setBranchNo(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("branch_no");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("branch_no", pValue);
		}
    }

    @Override
    public void setClientId(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("client_id");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("client_id", pValue);
		}
    }

    
    /**
     * <b>详细描述：</b>客户版本号
     * @param pValue 字段值
     */
    @Override
    public void setClientVer(String pValue) {
    	// The value is stored as given, with no trimming or validation; a null pValue is passed
    	// straight to updateString.
    	if(this.dataset != null){
    		this.dataset.addColumn("client_ver");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("client_ver", pValue);
		}
    }

    @Override
    public void setEntrustSafety(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("entrust_safety");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_safety", pValue);
		}
    }

    @Override
    public void setFundAccount(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("fund_account");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_account", pValue);
		}
    }

    /**
     * Unlike most setters here, this one is not an override of a TradePacket method. It writes the
     * imei_code column, the same key the stock position packet writes from its own setImeiCode65.
     */
    public void setImeiCode64(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("imei_code");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("imei_code", pValue);
		}
    }
    
    /**
     * <b>详细描述：</b>来源IP
     * @param pValue 字段值
     */
    @Override
    public void setInternalIp(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("internal_ip");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("internal_ip", pValue);
		}
    }

    
    /**
     * <b>详细描述：</b>网卡MAC地址
     * @param pValue 字段值
     */
    @Override
    public void setMacAddr(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("mac_addr");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("mac_addr", pValue);
		}
    }

    
    /**
     * <b>详细描述：</b>手机UUID
     * @param pValue 字段值
     */
    @Override
    public void setMobileUuid(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("mobile_uuid");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("mobile_uuid", pValue);
		}
    }

    
    /**
     * <b>详细描述：</b>委托方式
     * @param pValue 字段值
     */
    @Override
    public void setOpEntrustWay(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("op_entrust_way");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_entrust_way", pValue);
		}
    }

    @Override
    public void setOpStation(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("op_station");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_station", pValue);
		}
    }

    /**
     * The password string is written into the dataset as passed, like every other field; this
     * class applies no transformation to it.
     */
    @Override
    public void setPassword(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("password");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("password", pValue);
		}
    }

    @Override
    public void setVersion(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("version");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("version", pValue);
		}
    }
    
    /**
     * Getters return the empty string when the dataset is null, so a caller cannot tell a missing
     * dataset from a column whose value is empty; check for "" before treating the result as
     * present.
     */
    public java.lang.String getMoneyType(){
    	if(this.dataset != null){
    		return this.dataset.getString("money_type");
    	}else{
    		return "";
    	}
    }
    /**
     * Uses the same money_type key as getMoneyType, so the written value and the value read back
     * share one column name; renaming one without the other would split them.
     */
    public void setMoneyType(String pValue) {
    	if(this.dataset != null){
				this.dataset.addColumn("money_type");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("money_type", pValue);
		}
    }
    /**
     * Every amount is returned as a String and is never parsed here. A caller converting it, for
     * example with new BigDecimal(getAssetBalance()), must first handle the "" returned for a null
     * dataset, because new BigDecimal("") throws NumberFormatException.
     */
    public java.lang.String getAssetBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("asset_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getCurrentBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("current_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getEnableBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("enable_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getFetchBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("fetch_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getFetchCash(){
    	if(this.dataset != null){
    		return this.dataset.getString("fetch_cash");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getFundBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("fund_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getInterest(){
    	if(this.dataset != null){
    		return this.dataset.getString("interest");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getMarketValue(){
    	if(this.dataset != null){
    		return this.dataset.getString("market_value");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getOpfundMarketValue(){
    	if(this.dataset != null){
    		return this.dataset.getString("opfund_market_value");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getPreInterest(){
    	if(this.dataset != null){
    		return this.dataset.getString("pre_interest");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getBeginBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("begin_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getForegiftBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("foregift_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getMortgageBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("mortgage_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getFrozenBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("frozen_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getUnfrozenBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("unfrozen_balance");
    	}else{
    		return "";
    	}
    }
    
    /**
     * fetch_balance_old is a separate column from the fetch_balance read by getFetchBalance;
     * neither getter falls back to the other.
     */
    public java.lang.String getFetchBalanceOld(){
    	if(this.dataset != null){
    		return this.dataset.getString("fetch_balance_old");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getEntrustBuyBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("entrust_buy_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getIntegralBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("integral_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getFineIntegral(){
    	if(this.dataset != null){
    		return this.dataset.getString("fine_integral");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getPreFine(){
    	if(this.dataset != null){
    		return this.dataset.getString("pre_fine");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getPreInterestTax(){
    	if(this.dataset != null){
    		return this.dataset.getString("pre_interest_tax");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getCorrectBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("correct_balance");
    	}else{
    		return "";
    	}
    }
    
    /**
     * Last of the result getters. rate_kind, like every column read after money_type, has no
     * setter in this class, so it can only be read, never written, through this class.
     */
    public java.lang.String getRateKind(){
    	if(this.dataset != null){
    		return this.dataset.getString("rate_kind");
    	}else{
    		return "";
    	}
    }
    
}
