/*
 * Builds a request packet that carries many input fields and reads back only three result columns.
 * The constructors tag it with FUNCTION_ID. Each setter adds its column, appends a row only when
 * the dataset is empty, and writes the value, so any call order works and later setters add
 * columns but no rows. With a null dataset setters do nothing and getters return "". No field is
 * validated, and dates, amounts and flags all go in as strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *初始申报
 */
public class RepurchaseInitEntrust extends TradePacket
{

	/**
	 * Request code both constructors apply; the buffer constructor sets it again after parsing.
	 */
	public static final int FUNCTION_ID = 7789;

	public RepurchaseInitEntrust(byte[] buff)
	{
		super(buff);
		// Runs after super(buff), so this id is the last one set.
		setFunctionId(FUNCTION_ID);
	}

	public RepurchaseInitEntrust()
	{
		super(FUNCTION_ID);
	}

	/**
	 * 回购到期日
	 */
	public void setDateBack(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("date_back");
			// Only the first setter called finds zero rows and appends; later ones see count 1 and
			// skip the append.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("date_back", value);
		}
	}

	/**
	 * 委托数量
	 */
	public void setEntrustAmount(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_amount");
			// The amount is stored as text exactly as given; no numeric check.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_amount", value);
		}
	}

	/**
	 * 委托金额
	 */
	public void setEntrustBalance(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_balance");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_balance", value);
		}
	}

	/**
	 * 申报日期
	 */
	public void setEntrustDate(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("entrust_date");
			// The date goes in unformatted, so the caller must supply the expected layout.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_date", value);
		}
	}

	/**
	 * 交易类型
	 */
	@Override
	public void setExchangeType(String value)
	{
		if (this.dataset != null)
		{
			// Overrides the inherited setter so exchange_type lands in this dataset.
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", value);
		}
	}

	/**
	 * 资金提供方编号
	 */
	public void setFunderNo(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("funder_no");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("funder_no", value);
		}
	}

	/**
	 * 资金用途
	 */
	public void setFundUsage(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("fund_usage");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("fund_usage", value);
		}
	}

	/**
	 * 关联合同编号
	 */
	public void setJoinContractId(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("join_contract_id");
			// Stored as text; nothing here checks it against an existing contract.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("join_contract_id", value);
		}
	}

	/**
	 * 纸质合同编号
	 */
	public void setPapercontId(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("papercont_id");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("papercont_id", value);
		}
	}

	/**
	 * 是否经纪人签约
	 */
	public void setSrpAgentFlag(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("srp_agent_flag");
			// The flag is passed through unchanged; no allowed values are enforced here.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("srp_agent_flag", value);
		}
	}

	/**
	 * 回购品种
	 */
	public void setSrpKind(String value)
	{
		if (this.dataset != null)
		{
			this.dataset.addColumn("srp_kind");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("srp_kind", value);
		}
	}

	/**
	 * 回购品种代码
	 */
	public void setSrpKindCode(String value)
	{
		if (this.dataset != null)
		{
			// srp_kind and srp_kind_code are separate columns; setting one does not fill the
			// other.
			this.dataset.addColumn("srp_kind_code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("srp_kind_code", value);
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
	 * 回款金额
	 */
	public String getBackBalance()
	{
		// Result getter reading back_balance; with no dataset it returns "".
		if (this.dataset != null)
			return this.dataset.getString("back_balance");
		return "";
	}
	/**
	 * 合同编号
	 */
	public String getContractId()
	{
		// contract_id is only read here; this packet has no setter for it.
		if (this.dataset != null)
			return this.dataset.getString("contract_id");
		return "";
	}
	/**
	 * 拟询约定回购利率%
	 */
	public String getExpireYearRate()
	{
		// The rate is returned as raw text; no percent conversion happens here.
		if (this.dataset != null)
			return this.dataset.getString("expire_year_rate");
		return "";
	}

}
