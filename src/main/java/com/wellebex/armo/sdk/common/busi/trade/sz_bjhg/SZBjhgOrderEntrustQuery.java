/*
 * Builds and reads a TradePacket for its own function identifier. Setters place string values,
 * including entrust_no, deal_status and query_type, into named columns of the inherited dataset,
 * appending the first row only when none exists. Getters read named columns back as strings and
 * return an empty string when the dataset is null. Six columns are both written and read here:
 * deal_status, entrust_no, exchange_type, position_str, stock_account and stock_code. query_type
 * and request_num are only written, and the remaining getters read columns filled by other code.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title: 深圳报价回购委托查询</p>
 */

public class SZBjhgOrderEntrustQuery extends TradePacket {

	/**
	 * Identifier passed to TradePacket by both constructors; it is the lowest identifier declared
	 * in this package, and every class here has a different one.
	 */
	public static final int functionId182 = 28512;

    public SZBjhgOrderEntrustQuery(byte[] bytes) {
        super(bytes);
        // Set after super(bytes), so packets built from received bytes and new packets carry the
        // same identifier.
        setFunctionId(functionId182);
    }

    /**
     * No-argument form for building a request; it adds no columns itself and leaves both columns
     * and the first row to the setters.
     */
    public SZBjhgOrderEntrustQuery(){
        super(functionId182);
    }

    /**
     * 成交状态
     */
    public void setDealStatus(String deal_status) {
        // A null dataset turns this setter, and every other setter here, into a call that does
        // nothing and raises no error.
        if (this.dataset != null) {
             this.dataset.addColumn("deal_status");
              // Example: calling setEntrustNo then setQueryType on an empty dataset, the first
              // sees 0 rows and appends one, and the second sees 1 and only updates.
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("deal_status", deal_status);
        }
    }

    /**
     * 委托号
     */
    public void setEntrustNo(String entrust_no) {
        // entrust_no is written here and read by getEntrustNo under the same column name, so both
        // strings must change together.
        if (this.dataset != null) {
             this.dataset.addColumn("entrust_no");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("entrust_no", entrust_no);
        }
    }

    /**
     * 交易所类型
     */
    @Override
    public void setExchangeType(String exchange_type) {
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
     * 查询类型
     */
    public void setQueryType(String query_type) {
        // query_type has no getter in this class; it is only written.
        if (this.dataset != null) {
             this.dataset.addColumn("query_type");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("query_type", query_type);
        }
    }

    /**
     * 请求行数
     */
    public void setRequestNum(String request_num) {
        // The row count is a string; nothing here checks that it is numeric.
        if (this.dataset != null) {
             this.dataset.addColumn("request_num");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 股东帐户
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
     * 合约期
     */
    public String getBondTerm() {
    	// Most getters from here on read columns that no setter writes; their values exist only if
    	// other code filled the dataset.
    	if (dataset != null) {
    		return dataset.getString("bond_term");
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
     * 客户代码
     */
    @Override
    public String getClientId() {
    	// Overrides the inherited getter; with a null dataset it returns an empty string rather
    	// than the superclass value.
    	if (dataset != null) {
    		return dataset.getString("client_id");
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
     * 当前日期
     */
    public String getCurrDate() {
    	if (dataset != null) {
    		return dataset.getString("curr_date");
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
     * 成交状态
     */
    public String getDealStatus() {
    	// Reads the same deal_status column that setDealStatus writes.
    	if (dataset != null) {
    		return dataset.getString("deal_status");
        }
        return "";
    }

    /**
     * 委托数量
     */
    public String getEntrustAmount() {
    	if (dataset != null) {
    		return dataset.getString("entrust_amount");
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
     * 委托方向
     */
    public String getEntrustBs() {
    	if (dataset != null) {
    		return dataset.getString("entrust_bs");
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
     * 委托号
     */
    public String getEntrustNo() {
    	if (dataset != null) {
    		return dataset.getString("entrust_no");
        }
        return "";
    }

    /**
     * 委托属性
     */
    public String getEntrustProp() {
    	if (dataset != null) {
    		return dataset.getString("entrust_prop");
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
     * 资金帐户
     */
    @Override
    public String getFundAccount() {
    	// Same override as getClientId: the dataset column, or an empty string, and nothing else.
    	if (dataset != null) {
    		return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * 关联申报号
     */
    public String getJoinReportNo() {
    	if (dataset != null) {
    		return dataset.getString("join_report_no");
        }
        return "";
    }

    /**
     * 原委托日期
     */
    public String getOrigEntrustDate() {
    	if (dataset != null) {
    		return dataset.getString("orig_entrust_date");
        }
        return "";
    }

    /**
     * 定位串
     */
    public String getPositionStr() {
    	// Reads the position_str column that setPositionStr writes.
    	if (dataset != null) {
    		return dataset.getString("position_str");
        }
        return "";
    }

    /**
     * 备注
     */
    public String getRemark() {
    	if (dataset != null) {
    		return dataset.getString("remark");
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
     * 股票名称
     */
    public String getStockName() {
    	if (dataset != null) {
    		// The empty string covers only a null dataset; an absent column or row is handled by
    		// getString itself.
    		return dataset.getString("stock_name");
        }
        return "";
    }

}
