/*
 * Wraps a second query packet with the same mechanics. The constructors tag it with FUNCTION_ID,
 * the setters write query conditions into the inherited dataset, and the getters read result
 * columns from it. A setter adds its column, appends a row only when the dataset is empty, and
 * writes the value, so calls can come in any order and later ones add columns without adding rows.
 * A null dataset turns setters into no-ops and getters into "" returns. Unlike the entrust query
 * there is no query_type setter, and the getters cover contract terms, ratios, rates, interest and
 * status as raw strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 回购历史合约查询
 */
public class RepurchaseHisHetongQuery extends TradePacket
{

	/**
	 * Distinct code from the other query packets; both constructors rely on it to tag the packet.
	 */
	public static final int FUNCTION_ID = 7757;

	public RepurchaseHisHetongQuery(byte[] buff)
	{
		super(buff);
		// Reapplies the id after the superclass reads the buffer, so this value is the one left
		// set.
		setFunctionId(FUNCTION_ID);
	}

	public RepurchaseHisHetongQuery()
	{
		// Starts from the id alone, ready to be filled by the setters below.
		super(FUNCTION_ID);
	}

	/**
	 * 起始日期
	 */
	public void setBeginDate(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("begin_date");
			// Appends only when no row exists, so a later setEndDate call adds its column without
			// creating a second row.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("begin_date", value);
		}
	}

	/**
	 * 截止日期
	 */
	public void setEndDate(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("end_date");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("end_date", value);
		}
	}


	/**
	 * 交易类型
	 */
	@Override
	public void setExchangeType(String value)
	{
		// Overrides the inherited setter to store under exchange_type, the column getExchangeType
		// reads back.
		if (this.dataset != null)
		{
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", value);
		}
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String value)
	{
		// Writes the column getPositionStr reads, letting a result's position string be passed
		// straight into the next request.
		if (this.dataset != null)
		{
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("position_str", value);
		}
	}

	/**
	 * 请求行数
	 */
	public void setRequestNum(String value)
	{
		// Stored as text with no numeric check.
		if (this.dataset != null)
		{
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("request_num", value);
		}
	}

	/**
	 * 股东账户
	 */
	public void setStockAccount(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_account", value);
		}
	}

	/**
	 * 证券代码
	 */
	public void setStockCode(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_code", value);
		}
	}
	/**
	 * 协议担保价
	 */
	public String getAssurePrice()
	{
		// The price comes back as raw text; no parsing or rounding happens here.
		if (this.dataset != null)
			return this.dataset.getString("assure_price");
		return "";
	}
	/**
	 * 协议担保比例
	 */
	public String getAssureRatio()
	{
		// Ratios are returned unconverted, so a caller must know the unit stored in the dataset.
		if (this.dataset != null)
			return this.dataset.getString("assure_ratio");
		return "";
	}
	/**
	 * 回款金额
	 */
	public String getBackBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("back_balance");
		return "";
	}
	/**
	 * 拟返红利金额
	 */
	public String getBonusAmount()
	{
		// bonus_amount and bonus_balance are read from separate columns; nothing here keeps them
		// consistent.
		if (this.dataset != null)
			return this.dataset.getString("bonus_amount");
		return "";
	}
	/**
	 * 拟返红利资金
	 */
	public String getBonusBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("bonus_balance");
		return "";
	}
	/**
	 * 营业部代码
	 */
	public String getBranchNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("branch_no");
		return "";
	}
	/**
	 * 客户ID
	 */
	@Override
	public String getClientId()
	{
		// Overrides the inherited getter so client_id comes from this dataset.
		if (this.dataset != null)
			return this.dataset.getString("client_id");
		return "";
	}
	/**
	 * 合同编号
	 */
	public String getContractId()
	{
		if (this.dataset != null)
			return this.dataset.getString("contract_id");
		return "";
	}
	/**
	 * 签约期限
	 */
	public String getContractTerm()
	{
		// The term is returned as stored; no unit or range is applied.
		if (this.dataset != null)
			return this.dataset.getString("contract_term");
		return "";
	}
	/**
	 * 回购到期日
	 */
	public String getDateBack()
	{
		// date_back and real_date_back are separate columns read independently; neither is derived
		// from the other.
		if (this.dataset != null)
			return this.dataset.getString("date_back");
		return "";
	}
	/**
	 * 委托数量
	 */
	public String getEntrustAmount()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_amount");
		return "";
	}
	/**
	 * 初始已回金额
	 */
	public String getEntrustBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_balance");
		return "";
	}
	/**
	 * 初始申报日期
	 */
	public String getEntrustDate()
	{
		if (this.dataset != null)
			return this.dataset.getString("entrust_date");
		return "";
	}
	/**
	 * 交易所类别
	 */
	public String getExchangeType()
	{
		if (this.dataset != null)
			return this.dataset.getString("exchange_type");
		return "";
	}
	/**
	 * 是否高管回购
	 */
	public String getExecutivesFlag()
	{
		// The flag is returned as-is; its coding comes from whatever filled the dataset.
		if (this.dataset != null)
			return this.dataset.getString("executives_flag");
		return "";
	}
	/**
	 * 拟询约定回购利率%
	 */
	public String getExpireYearRate()
	{
		// expire_year_rate and real_year_rate are separate columns; no rate arithmetic happens
		// here.
		if (this.dataset != null)
			return this.dataset.getString("expire_year_rate");
		return "";
	}
	/**
	 * 资金账号
	 */
	@Override
	public String getFundAccount()
	{
		// Overrides the inherited getter so fund_account comes from this dataset.
		if (this.dataset != null)
			return this.dataset.getString("fund_account");
		return "";
	}
	/**
	 * 资金用途
	 */
	public String getFundUsage()
	{
		if (this.dataset != null)
			return this.dataset.getString("fund_usage");
		return "";
	}
	/**
	 * 初始日期
	 */
	public String getInitDate()
	{
		if (this.dataset != null)
			return this.dataset.getString("init_date");
		return "";
	}
	/**
	 * 权证签约合同编号
	 */
	public String getJoinContractId()
	{
		// join_contract_id is read as text; no link to contract_id is checked.
		if (this.dataset != null)
			return this.dataset.getString("join_contract_id");
		return "";
	}
	/**
	 * 解禁日
	 */
	public String getLiftDate()
	{
		if (this.dataset != null)
			return this.dataset.getString("lift_date");
		return "";
	}
	/**
	 * 限售前原始数量
	 */
	public String getLimitOrigValue()
	{
		if (this.dataset != null)
			return this.dataset.getString("limit_orig_value");
		return "";
	}
	/**
	 * 限售前转让均价
	 */
	public String getLimitTransferPrice()
	{
		if (this.dataset != null)
			return this.dataset.getString("limit_transfer_price");
		return "";
	}
	/**
	 * 预警比例
	 */
	public String getMarginAlertRatio()
	{
		// The alert, focus and treat ratios are three independent columns; no ordering between
		// them is checked.
		if (this.dataset != null)
			return this.dataset.getString("margin_alert_ratio");
		return "";
	}
	/**
	 * 关注比例
	 */
	public String getMarginFocusRatio()
	{
		if (this.dataset != null)
			return this.dataset.getString("margin_focus_ratio");
		return "";
	}
	/**
	 * 处置比例
	 */
	public String getMarginTreatRatio()
	{
		if (this.dataset != null)
			return this.dataset.getString("margin_treat_ratio");
		return "";
	}
	/**
	 * 纸质合同编号
	 */
	public String getPapercontId()
	{
		if (this.dataset != null)
			return this.dataset.getString("papercont_id");
		return "";
	}
	/**
	 * 定位串
	 */
	public String getPositionStr()
	{
		if (this.dataset != null)
			return this.dataset.getString("position_str");
		return "";
	}
	/**
	 * 计息方式
	 */
	public String getRateMode()
	{
		if (this.dataset != null)
			return this.dataset.getString("rate_mode");
		return "";
	}
	/**
	 * 实际回款金额
	 */
	public String getRealBackBalance()
	{
		// real_back_balance is read on its own; it is not computed from back_balance or
		// repaid_balance.
		if (this.dataset != null)
			return this.dataset.getString("real_back_balance");
		return "";
	}
	/**
	 * 实际回购到期日
	 */
	public String getRealDateBack()
	{
		if (this.dataset != null)
			return this.dataset.getString("real_date_back");
		return "";
	}
	/**
	 * 实际约定回购利率% 
	 */
	public String getRealYearRate()
	{
		if (this.dataset != null)
			return this.dataset.getString("real_year_rate");
		return "";
	}
	/**
	 * 已回购金额
	 */
	public String getRepaidBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("repaid_balance");
		return "";
	}
	/**
	 * 申报号码
	 */
	public String getReportId()
	{
		if (this.dataset != null)
			return this.dataset.getString("report_id");
		return "";
	}
	/**
	 * 实际应计利息(可折扑)
	 */
	public String getSettleInterest()
	{
		// Settled and unsettled interest are separate columns; no total is formed here.
		if (this.dataset != null)
			return this.dataset.getString("settle_interest");
		return "";
	}
	/**
	 * 合约状态
	 */
	public String getSrpContractStatus()
	{
		// The status code and status_name are separate columns; no mapping from code to name
		// happens here.
		if (this.dataset != null)
			return this.dataset.getString("srp_contract_status");
		return "";
	}
	/**
	 * 合约类型
	 */
	public String getSrpContractType()
	{
		if (this.dataset != null)
			return this.dataset.getString("srp_contract_type");
		return "";
	}
	/**
	 * 合约状态名称
	 */
	public String getStatusName()
	{
		if (this.dataset != null)
			return this.dataset.getString("status_name");
		return "";
	}
	/**
	 * 股东账户
	 */
	public String getStockAccount()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_account");
		return "";
	}
	/**
	 * 证券代码
	 */
	public String getStockCode()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_code");
		return "";
	}
	/**
	 * 股票名称
	 */
	public String getStockName()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_name");
		return "";
	}
	/**
	 * 证券属性
	 */
	public String getStockProperty()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_property");
		return "";
	}
	/**
	 * 总回款金额
	 */
	public String getSumBackAmount()
	{
		// Amount and balance totals are read as text from two columns; no sum is computed in this
		// class.
		if (this.dataset != null)
			return this.dataset.getString("sum_back_amount");
		return "";
	}
	/**
	 * 总回款资金
	 */
	public String getSumBackBalance()
	{
		if (this.dataset != null)
			return this.dataset.getString("sum_back_balance");
		return "";
	}
	/**
	 * 委托类别名称
	 */
	public String getTypeName()
	{
		if (this.dataset != null)
			return this.dataset.getString("type_name");
		return "";
	}
	/**
	 * 未结息天数利息
	 */
	public String getUnsettleInterest()
	{
		// Last result getter; with no dataset it returns "" like the rest.
		if (this.dataset != null)
			return this.dataset.getString("unsettle_interest");
		return "";
	}

}
