/*
 * Builds a packet for function 28381. Its request carries session, client and device fields plus
 * query_direction, query_mode and request_num, and its result exposes columns such as stock_code,
 * enable_amount, cost_price and last_price. Each setter writes one string column into the
 * inherited dataset, adding the first row only when none exists. Each getter reads one column back
 * and returns an empty string when the dataset is null. Four columns, exchange_type, position_str,
 * stock_account and stock_code, have both a setter and a getter over the same key, so a value read
 * back can be written into a later request unchanged.
 */
package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class TradePboxStockPositionQuery extends TradePacket {

    /**
     * super(pIsKLine) must run first, and setFunctionId then applies 28381. The no-argument
     * constructor instead hands 28381 to the base constructor.
     */
    public TradePboxStockPositionQuery (byte[] pIsKLine) {
    	super(pIsKLine);
        setFunctionId(FUNCTION_ID);
    }
    /**
     * 构造功能号为：28381的业务包
     */
    public TradePboxStockPositionQuery ()
    {
    	// Relies on the base constructor to apply FUNCTION_ID; no setFunctionId call follows here.
    	super(FUNCTION_ID);
    }
    /**
     * 功能号：28381
     */
    public static final int FUNCTION_ID = 28381;

    /**
     * Same write pattern as the 28380 packet: add the column, append a row only if the count is
     * zero, then write. Calling setSessionNo and then setUserCode on a fresh packet yields one row
     * holding both SessionNo and UserCode, not two rows.
     */
    @Override
    public void setSessionNo(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("SessionNo");
			// The zero-row test is the only place a row is added, so a run of setters on a fresh
			// packet calls appendRow only for the first of them.
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("SessionNo", pValue);
		}
    }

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

    /**
     * branch_no, client_id and the later keys use snake_case, while SessionNo, UserCode and
     * UserParam1 to UserParam3 keep mixed case; both calls inside a setter must use the identical
     * string.
     */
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
    	// A null dataset skips the whole block silently, so the caller gets no sign that the value
    	// was dropped.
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

    public void setImeiCode65(String pValue) {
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

    @Override
    public void setPassword(String pValue) {
    	// The password is written as the caller passes it; this class applies no encoding to it.
    	if(this.dataset != null){
    		this.dataset.addColumn("password");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("password", pValue);
		}
    }

    
    /**
     * <b>详细描述：</b>查询方向
     * @param pValue 字段值
     */
    public void setQueryDirection(String pValue) {
    	// Not an override of TradePacket; the direction is stored as the given string, with no
    	// check on its value.
    	if(this.dataset != null){
    		this.dataset.addColumn("query_direction");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("query_direction", pValue);
		}
    }

    
    /**
     * <b>详细描述：</b>查询模式
     * @param pValue 字段值
     */
    public void setQueryMode(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("query_mode");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("query_mode", pValue);
		}
    }

    
    /**
     * <b>详细描述：</b>请求条数
     * @param pValue 字段值
     */
    public void setRequestNum(String pValue) {
    	// The count is taken as a String, not a number, so "50" and " 50" are stored as two
    	// different values; any numeric check happens outside this class.
    	if(this.dataset != null){
    		this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num", pValue);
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
     * <b>详细描述：</b>证券市场
     * @return
     */
    public java.lang.String getExchangeType(){
    	// Reads the exchange_type column. The matching setExchangeType below carries @Override
    	// while this getter does not, and both use the same key.
    	if(this.dataset != null){
    		return this.dataset.getString("exchange_type");
    	}else{
    		return "";
    	}
    }
    
    /**
     * <b>详细描述：</b>证券市场
     * @param pValue 字段值
     */
    @Override
    public void setExchangeType(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("exchange_type");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", pValue);
		}
    }

    /**
     * <b>详细描述：</b>定位串
     * @return
     */
    public java.lang.String getPositionStr(){
    	// Reads position_str with the same key that setPositionStr writes, so a value taken from
    	// one packet can be passed to setPositionStr on the next request without conversion.
    	if(this.dataset != null){
    		return this.dataset.getString("position_str");
    	}else{
    		return "";
    	}
    }
    
    /**
     * <b>详细描述：</b>定位串
     * @param pValue 字段值
     */
    public void setPositionStr(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("position_str");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("position_str", pValue);
		}
    }

    /**
     * stock_account and stock_code each have a getter and a setter over one shared key; the
     * getters return "" when the dataset is null.
     */
    public java.lang.String getStockAccount(){
    	if(this.dataset != null){
    		return this.dataset.getString("stock_account");
    	}else{
    		return "";
    	}
    }
    
    public void setStockAccount(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("stock_account");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_account", pValue);
		}
    }

    public java.lang.String getStockCode(){
    	if(this.dataset != null){
    		return this.dataset.getString("stock_code");
    	}else{
    		return "";
    	}
    }
    
    public void setStockCode(String pValue) {
    	if(this.dataset != null){
    		this.dataset.addColumn("stock_code");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code", pValue);
		}
    }
    
    /**
     * Result getters from here on have no setters. Each returns the raw column string, so prices
     * and amounts such as av_buy_price must be parsed by the caller after checking for the ""
     * returned when the dataset is null.
     */
    public java.lang.String getAvBuyPrice(){
    	if(this.dataset != null){
    		return this.dataset.getString("av_buy_price");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getAvIncomeBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("av_income_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getCorrectAmount(){
    	if(this.dataset != null){
    		return this.dataset.getString("correct_amount");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getCostPrice(){
    	if(this.dataset != null){
    		return this.dataset.getString("cost_price");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getCurrentAmount(){
    	if(this.dataset != null){
    		return this.dataset.getString("current_amount");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getEnableAmount(){
    	if(this.dataset != null){
    		return this.dataset.getString("enable_amount");
    	}else{
    		return "";
    	}
    }
    
    /**
     * hand_flag is returned as a raw string like every other column; this class attaches no
     * meaning to its values.
     */
    public java.lang.String getHandFlag(){
    	if(this.dataset != null){
    		return this.dataset.getString("hand_flag");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getIncomeBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("income_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getIncomeBalanceNofare(){
    	if(this.dataset != null){
    		return this.dataset.getString("income_balance_nofare");
    	}else{
    		return "";
    	}
    }
    
    /**
     * <b>详细描述：</b>盈亏比例
     * @return
     */
    public java.lang.String getIncomeBalanceRatio(){
    	// The ratio is not computed from income_balance or market_value here; it is read as its
    	// own column.
    	if(this.dataset != null){
    		return this.dataset.getString("income_balance_ratio");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getKeepCostPrice(){
    	if(this.dataset != null){
    		return this.dataset.getString("keep_cost_price");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getLastPrice(){
    	if(this.dataset != null){
    		return this.dataset.getString("last_price");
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
    
    public java.lang.String getRealBuyAmount(){
    	if(this.dataset != null){
    		return this.dataset.getString("real_buy_amount");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getRealBuyBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("real_buy_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getRealSellAmount(){
    	if(this.dataset != null){
    		return this.dataset.getString("real_sell_amount");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getRealSellBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("real_sell_balance");
    	}else{
    		return "";
    	}
    }
    
    /**
     * <b>详细描述：</b>席位
     * @return
     */
    public java.lang.String getSeat(){
    	// Returns the seat column unchanged; a null dataset yields "" as it does for every getter.
    	if(this.dataset != null){
    		return this.dataset.getString("seat");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getStockName(){
    	if(this.dataset != null){
    		return this.dataset.getString("stock_name");
    	}else{
    		return "";
    	}
    }
    
    /**
     * The sum_* getters and the real_* getters read separate columns. No totals are computed in
     * this class, so sum_buy_amount is never derived from real_buy_amount.
     */
    public java.lang.String getSumBuyAmount(){
    	if(this.dataset != null){
    		return this.dataset.getString("sum_buy_amount");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getSumBuyBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("sum_buy_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getSumSellAmount(){
    	if(this.dataset != null){
    		return this.dataset.getString("sum_sell_amount");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getSumSellBalance(){
    	if(this.dataset != null){
    		return this.dataset.getString("sum_sell_balance");
    	}else{
    		return "";
    	}
    }
    
    public java.lang.String getUncomeBuyAmount(){
    	if(this.dataset != null){
    		return this.dataset.getString("uncome_buy_amount");
    	}else{
    		return "";
    	}
    }
    
    /**
     * Last result getter. Like the others, it returns "" instead of calling getString when the
     * dataset is null.
     */
    public java.lang.String getUncomeSellAmount(){
    	if(this.dataset != null){
    		return this.dataset.getString("uncome_sell_amount");
    	}else{
    		return "";
    	}
    }
    
}
