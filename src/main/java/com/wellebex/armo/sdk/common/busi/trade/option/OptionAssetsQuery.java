/*
 * Option-trade packet with one setter, for the money type, while the rest of the class reads
 * balance, margin and risk fields from the dataset inherited from OptionTradePacket. The
 * constructors fix FUNCTION_ID, either directly through the superclass or by setFunctionId after
 * the raw buffer is handed to the superclass. setMoneyType adds the money_type column, appends a
 * row if the dataset is empty and writes the value. Every getter reads one column by name and
 * gives an empty string if there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionAssetsQuery extends OptionTradePacket {
	
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 9122;
	
	/**
	 * Instantiates a new option assets query.
	 * 
	 * @param buffer
	 *            通信层传递的原始数据
	 */
	public OptionAssetsQuery(byte[] buffer) {
		super(buffer);
		// Assigned after the superclass consumes the buffer, so this constant is the last id this
		// constructor sets.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Instantiates a new option assets query.
	 */
	public OptionAssetsQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 币种
	 * 
	 * @param moneyType
	 */
	public void setMoneyType(String moneyType) {
		// A null dataset makes this a no-op with no error, so the money type is silently not
		// stored.
		if (this.dataset != null){
			this.dataset.addColumn("money_type");
			// With no rows yet, one is appended so updateString has a row to write into; with rows
			// already present, none is added.
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("money_type", moneyType);
		}
	}

    /**
     * 资产结存
     * 
     * @return
     */
    public String getAssetBalance() {
       // All getters below return text exactly as the dataset's getString gives it. Amounts and
       // degrees must be parsed by the caller before comparison or arithmetic.
       if (dataset != null){
          return dataset.getString("asset_balance");
       } else {
          return "";
       }
    }
    /**
     * 账户当前余额
     * 
     * @return
     */
    public String getCurrentBalance() {
       if (dataset != null){
          return dataset.getString("current_balance");
       } else {
          return "";
       }
    }
    /**
     * 参考市值
     * 
     * @return
     */
    public String getDynaMarketValue() {
       if (dataset != null){
          return dataset.getString("dyna_market_value");
       } else {
          return "";
       }
    }
    /**
     * 可用保证金数
     * 
     * @return
     */
    public String getEnableBailBalance() {
       if (dataset != null){
          return dataset.getString("enable_bail_balance");
       } else {
          return "";
       }
    }
    /**
     * 可用余额数
     * 
     * @return
     */
    public String getEnableBalance() {
       if (dataset != null){
          return dataset.getString("enable_balance");
       } else {
          return "";
       }
    }
    /**
     * 可用空间（手）
     * 
     * @return
     */
    public String getEnablePurBalance() {
       // Quantities counted in lots are also returned as strings.
       if (dataset != null){
          return dataset.getString("enable_pur_balance");
       } else {
          return "";
       }
    }
    /**
     * 资金总资产
     * 
     * @return
     */
    public String getFundAsset() {
       if (dataset != null){
          return dataset.getString("fund_asset");
       } else {
          return "";
       }
    }
    /**
     * 当日权益
     * 
     * @return
     */
    public String getIncomeBalance() {
       if (dataset != null){
          return dataset.getString("income_balance");
       } else {
          return "";
       }
    }
    /**
     * 保证金空间（手）
     * 
     * @return
     */
    public String getPurQuota() {
       if (dataset != null){
          return dataset.getString("pur_quota");
       } else {
          return "";
       }
    }
    /**
     * 真实风险度（风险占比）
     * 
     * @return
     */
    public String getRealRiskDegree() {
       // real_risk_degree and risk_degree are distinct columns; each getter reads only its own.
       if (dataset != null){
          return dataset.getString("real_risk_degree");
       } else {
          return "";
       }
    }
    /**
     * 已用货币保证金
     * 
     * @return
     */
    public String getRealUsedBail() {
       if (dataset != null){
          return dataset.getString("real_used_bail");
       } else {
          return "";
       }
    }
    /**
     * 风险度
     * 
     * @return
     */
    public String getRiskDegree() {
       if (dataset != null){
          return dataset.getString("risk_degree");
       } else {
          return "";
       }
    }
    /**
     * 保证金冻结资金
     * 
     * @return
     */
    public String getUsedBailBalance() {
       if (dataset != null){
          return dataset.getString("used_bail_balance");
       } else {
          return "";
       }
    }
    /**
     * 已用空间（手）
     * 
     * @return
     */
    public String getUsedPurBalance() {
       if (dataset != null){
          return dataset.getString("used_pur_balance");
       } else {
          return "";
       }
    }
    
   
}
