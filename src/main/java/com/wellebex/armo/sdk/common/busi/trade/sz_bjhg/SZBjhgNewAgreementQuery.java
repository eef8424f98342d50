/*
 * Builds and reads a TradePacket for its own function identifier, following the same pattern as
 * the other packet classes in this package. Setters add a named column to the inherited dataset,
 * append a first row only when none exists, and store the string. Getters read a named column and
 * return an empty string when the dataset is null. Only position_str and stock_account are both
 * written and read here; exchange_type is written but has no getter in this class.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title: 深圳报价回购协议查询</p>
 */

public class SZBjhgNewAgreementQuery extends TradePacket {

	/**
	 * Identifier passed to TradePacket by both constructors; it sits next to the 28523 used by
	 * SZBjhgNewAgreementSign but is distinct from it, so the two must not be swapped.
	 */
	public static final int functionId180 = 28524;

    public SZBjhgNewAgreementQuery(byte[] bytes) {
        super(bytes);
        // Applied after super(bytes) so that a packet built from received bytes carries the same
        // identifier as one built with the no-argument constructor.
        setFunctionId(functionId180);
    }

    public SZBjhgNewAgreementQuery(){
        super(functionId180);
    }

    /**
     * 协议分类
     */
    public void setAgreementType(String agreement_type) {
        if (this.dataset != null) {
             // The column is added on each call; a repeated call for the same field is passed to
             // addColumn again with no check here.
             this.dataset.addColumn("agreement_type");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("agreement_type", agreement_type);
        }
    }

    /**
     * 交易所类型
     */
    @Override
    public void setExchangeType(String exchange_type) {
        // Overrides the inherited setter; this class declares no getExchangeType, so reading the
        // value back relies on whatever the superclass offers.
        if (this.dataset != null) {
             this.dataset.addColumn("exchange_type");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * 定位串
     */
    public void setPositionStr(String position_str) {
        if (this.dataset != null) {
             this.dataset.addColumn("position_str");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("position_str", position_str);
        }
    }

    /**
     * 请求行数
     */
    public void setRequestNum(String request_num) {
        // The row count is sent as a string and is not checked here for being numeric.
        if (this.dataset != null) {
             this.dataset.addColumn("request_num");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 股东帐号
     */
    public void setStockAccount(String stock_account) {
        if (this.dataset != null) {
             this.dataset.addColumn("stock_account");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("stock_account", stock_account);
        }
    }

    /**
     * 账户状态
     */
    public String getAccountStatus() {
    	// Getters here read columns such as account_status that no setter in this class writes, so
    	// they return whatever other code placed in the dataset.
    	if (dataset != null) {
    		return dataset.getString("account_status");
        }
        return "";
    }

    /**
     * 自动扫描标志
     */
    public String getAutoscanFlag() {
    	if (dataset != null) {
    		return dataset.getString("autoscan_flag");
        }
        return "";
    }

    /**
     * 营业部代码
     */
    public String getBranchNo() {
    	if (dataset != null) {
    		return dataset.getString("branch_no");
        }
        return "";
    }

    /**
     * 成份代码
     */
    public String getComponentCode() {
    	if (dataset != null) {
    		return dataset.getString("component_code");
        }
        return "";
    }

    /**
     * 资金帐户
     */
    @Override
    public String getFundAccount() {
    	// Overrides the inherited getter; a null dataset yields an empty string rather than the
    	// superclass result.
    	if (dataset != null) {
    		return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * 初始化日期
     */
    public String getInitDate() {
    	if (dataset != null) {
    		return dataset.getString("init_date");
        }
        return "";
    }

    /**
     * 定位串
     */
    public String getPositionStr() {
    	if (dataset != null) {
    		return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * 留存资金
     */
    public String getReserveBalance() {
    	// The balance is returned as text and is not parsed.
    	if (dataset != null) {
    		return dataset.getString("reserve_balance");
        }
        return "";
    }

    /**
     * 协议权限到期日
     */
    public String getRightCancelDate() {
    	if (dataset != null) {
    		return dataset.getString("right_cancel_date");
        }
        return "";
    }

    /**
     * 协议权限开通日
     */
    public String getRightOpenDate() {
    	if (dataset != null) {
    		return dataset.getString("right_open_date");
        }
        return "";
    }

    /**
     * 股东代码
     */
    public String getStockAccount() {
    	if (dataset != null) {
    		return dataset.getString("stock_account");
        }
        return "";
    }

    /**
     * 证券代码
     */
    public String getStockCode() {
    	if (dataset != null) {
    		return dataset.getString("stock_code");
        }
        return "";
    }

    /**
     * 风险揭示书签署日
     */
    public String getSubRiskDate() {
    	if (dataset != null) {
    		return dataset.getString("sub_risk_date");
        }
        // As in every getter, the empty string marks only a missing dataset, not a missing column.
        return "";
    }

}
