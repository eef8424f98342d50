/*
 * Builds and reads a TradePacket for its own function identifier. Setters store string values in
 * named columns of the inherited dataset, adding each column and appending the first row only when
 * the dataset is empty. Getters read named columns as strings and return an empty string when the
 * dataset is null. Of the written columns, exchange_type, position_str, stock_account and
 * stock_code are also read back, while action_in and request_num are only written.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title: 深圳报价回购未完结合约查询</p>
 */

public class SZBjhgUnfinishQuery extends TradePacket {

	/**
	 * Identifier handed to TradePacket by both constructors, distinct from the identifier of every
	 * other packet class in this package.
	 */
	public static final int functionId183 = 28520;

    public SZBjhgUnfinishQuery(byte[] bytes) {
        super(bytes);
        // Applied after super(bytes), so packets built from bytes end with the same identifier as
        // new ones.
        setFunctionId(functionId183);
    }

    public SZBjhgUnfinishQuery(){
        super(functionId183);
    }

    /**
     * 操作
     */
    public void setActionIn(String action_in) {
        // With a null dataset this setter, like the others, drops the value without any error.
        if (this.dataset != null) {
             this.dataset.addColumn("action_in");
              // Only the first setter on an empty dataset appends a row: calling setActionIn then
              // setStockCode sees counts of 0 then 1, so exactly one row is appended.
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("action_in", action_in);
        }
    }

    /**
     * 交易所类型
     */
    @Override
    public void setExchangeType(String exchange_type) {
        // Overrides the inherited setter so the value goes only into the dataset column.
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
        // The row count is passed as text and is not checked here.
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
     * 证券代码
     */
    public void setStockCode(String stock_code) {
        if (this.dataset != null) {
             this.dataset.addColumn("stock_code");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("stock_code", stock_code);
        }
    }

    /**
     * 提前购回标志
     */
    public String getAdvanceBuyFlag() {
    	// The flags and rates below are returned as raw strings, and callers interpret or parse
    	// them.
    	if (dataset != null) {
    		return dataset.getString("advance_buy_flag");
        }
        return "";
    }

    /**
     * 合约期限
     */
    public String getAppTermFlag() {
    	// The column key is appterm_flag, without the underscore the method name might suggest;
    	// the string must match the dataset column exactly.
    	if (dataset != null) {
    		return dataset.getString("appterm_flag");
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
     * 是否允许展期标志
     */
    public String getCanPostponeFlag() {
    	if (dataset != null) {
    		return dataset.getString("can_postpone_flag");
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
     * 成份名称
     */
    public String getComponentName() {
    	if (dataset != null) {
    		return dataset.getString("component_name");
        }
        return "";
    }

    /**
     * 到期日期
     */
    public String getDateBack() {
    	if (dataset != null) {
    		return dataset.getString("date_back");
        }
        return "";
    }

    /**
     * 委托金额
     */
    public String getEntrustBalance() {
    	if (dataset != null) {
    		return dataset.getString("entrust_balance");
        }
        return "";
    }

    /**
     * 委托日期
     */
    public String getEntrustDate() {
    	if (dataset != null) {
    		return dataset.getString("entrust_date");
        }
        return "";
    }

    /**
     * 委托状态
     */
    public String getEntrustStatus() {
    	if (dataset != null) {
    		return dataset.getString("entrust_status");
        }
        return "";
    }

    /**
     * 交易所类型
     */
    public String getExchangeType() {
    	if (dataset != null) {
    		return dataset.getString("exchange_type");
        }
        return "";
    }

    /**
     * 到期年收益率
     */
    public String getExpireYearRate() {
    	if (dataset != null) {
    		return dataset.getString("expire_year_rate");
        }
        return "";
    }

    /**
     * 资金帐户
     */
    @Override
    public String getFundAccount() {
    	// Overrides the inherited getter; a null dataset yields an empty string instead of the
    	// superclass result.
    	if (dataset != null) {
    		return dataset.getString("fund_account");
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
     * 提前终止年收益率
     */
    public String getPreendYearRate() {
    	if (dataset != null) {
    		return dataset.getString("preend_year_rate");
        }
        return "";
    }

    /**
     * 流水号
     */
    public String getSerialNo() {
    	// serial_no is only read; no setter in this class writes it.
    	if (dataset != null) {
    		return dataset.getString("serial_no");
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
        // As with every getter here, the empty string marks only a missing dataset.
        return "";
    }

}
