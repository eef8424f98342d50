/*
 * Builds and reads one trade packet on top of TradePacket, tagged with the function identifier
 * declared below. Each setter writes a string into a named column of the inherited dataset, adding
 * the column and, if the dataset has no rows yet, appending one first. Setters can therefore be
 * called in any order, and only the first one to find an empty dataset creates a row. Each getter
 * reads a named column as a string and returns an empty string when the packet has no dataset.
 * Many getters read columns that no setter here writes, so their values come only from dataset
 * contents filled by other code.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title: 深圳报价回购历史委托查询</p>
 */

public class SZBjhgHisEntrustQuery extends TradePacket {

	/**
	 * Identifier handed to TradePacket by both constructors; each packet class in this package
	 * declares its own value, and this one differs from all of them.
	 */
	public static final int functionId179 = 28522;

    public SZBjhgHisEntrustQuery(byte[] bytes) {
        // The superclass handles the received bytes first, and the identifier is then applied
        // through setFunctionId, so both constructors leave the packet tagged with the same
        // constant.
        super(bytes);
        setFunctionId(functionId179);
    }

    public SZBjhgHisEntrustQuery(){
        // A new packet starts from the identifier alone; adding columns and the first row is left
        // to the setters below.
        super(functionId179);
    }

    /**
     * 开始日期
     */
    public void setBeginDate(String begin_date) {
        // With a null dataset the call does nothing: no exception is thrown and the value is
        // dropped, which holds for every setter in this class.
        if (this.dataset != null) {
             this.dataset.addColumn("begin_date");
              // A row is created only on an empty dataset. Example: calling setBeginDate then
              // setEndDate on an empty dataset, the first call sees a row count of 0 and appends,
              // and the second sees 1 and appends nothing.
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            // The date string is stored as passed, with no format or range check, and a null
            // argument is handed straight to updateString.
            this.dataset.updateString("begin_date", begin_date);
        }
    }

    /**
     * 结束日期
     */
    public void setEndDate(String end_date) {
        if (this.dataset != null) {
             this.dataset.addColumn("end_date");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("end_date", end_date);
        }
    }

    /**
     * 交易所类型
     */
    @Override
    public void setExchangeType(String exchange_type) {
        if (this.dataset != null) {
             // Overrides the inherited setter with one that writes only to the dataset column, so
             // it follows the same null and row rules as the other setters.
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
             // position_str is one of four columns, with exchange_type, stock_account and
             // stock_code, that this class both writes and reads; every other column is either
             // written or read here, not both.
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
        // The row count travels as text; nothing here checks that it is numeric or positive, so
        // formatting it is up to the caller.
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
     * 购回金额
     */
    public String getBackBalance() {
    	// Amounts come back as strings for the caller to parse; an empty result cannot tell a
    	// missing dataset from a stored empty value.
    	if (dataset != null) {
    		return dataset.getString("back_balance");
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
     * 成交金额
     */
    public String getBusinessBalance() {
    	if (dataset != null) {
    		return dataset.getString("business_balance");
        }
        return "";
    }

    /**
     * 客户代码
     */
    @Override
    public String getClientId() {
    	// Overrides the inherited getter; with a null dataset it returns an empty string rather
    	// than calling the superclass version.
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
     * 当前时间
     */
    public String getCurrTime() {
    	if (dataset != null) {
    		return dataset.getString("curr_time");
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
     * 委托状态
     */
    public String getEntrustStatus() {
    	if (dataset != null) {
    		return dataset.getString("entrust_status");
        }
        return "";
    }

    /**
     * 委托类型
     */
    public String getEntrustType() {
    	if (dataset != null) {
    		return dataset.getString("entrust_type");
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
    	// Same override pattern as getClientId: the value comes only from the dataset column.
    	if (dataset != null) {
    		return dataset.getString("fund_account");
        }
        return "";
    }

    /**
     * 委托方式
     */
    public String getOpEntrustWay() {
    	if (dataset != null) {
    		return dataset.getString("op_entrust_way");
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
     * 申报时间
     */
    public String getReportTime() {
    	if (dataset != null) {
    		return dataset.getString("report_time");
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
    		// The empty-string fallback covers only a null dataset; what getString returns for an
    		// absent column or row is up to the dataset.
    		return dataset.getString("stock_name");
        }
        return "";
    }

}
