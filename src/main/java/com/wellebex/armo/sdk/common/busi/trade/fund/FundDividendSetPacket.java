/*
 * Builds the request that sets a fund's dividend method, function 7406, and reads the error fields
 * and serial number back from the same inherited dataset. Every setter adds its column, appends
 * the dataset's first row if there is none yet, and writes the string value; when the dataset is
 * absent it does nothing. The getters return an empty string rather than null when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 
 * 基金分红方式设置(7406)
 * 
 *
 * 业务功能号：7406
 */
public class FundDividendSetPacket extends TradePacket
{

	/**
	 * The deprecated FundDivFlagSettingPacket uses the same function number but writes each field
	 * with a single addStringColumn call instead of the three steps used here.
	 */
	public static final int FUNCTION_ID = 7406;

	public FundDividendSetPacket(byte[] buffer)
	{
		super(buffer);
		// Applied after super(buffer), so the final id is 7406 regardless of what the superclass
		// constructor stored.
		setFunctionId(FundDividendSetPacket.FUNCTION_ID);
	}

	public FundDividendSetPacket()
	{
		super(FundDividendSetPacket.FUNCTION_ID);
	}

	/** 
	 * 营业部代码<br/>
	 * 表字段为: branch_no
	 */
	@Override
	public void setBranchNo(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("branch_no");

			// Only the first setter to run on an empty dataset appends the row, so any order of
			// setter calls leaves a single appended row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("branch_no", value);
		}
	}

		/** 
	 * 收费方式<br/>
	 * 表字段为: charge_type
	 */
	public void setChargeType(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("charge_type");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("charge_type", value);
		}
	}

		/** 
	 * 分红方式<br/>
	 * 表字段为: div_flag
	 */
	public void setDivFlag(String value)
	{
		if (dataset != null)
		{
			// Dividend settings go into two separate columns, div_flag here and dividendmethod in
			// setDividendMethod, and each setter writes only its own column.
			dataset.addColumn("div_flag");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("div_flag", value);
		}
	}

		/** 
	 * 自动分红方式<br/>
	 * 表字段为: dividendmethod
	 */
	public void setDividendMethod(String value)
	{
		if (dataset != null)
		{
			// The column name dividendmethod is passed exactly as written, without an underscore.
			dataset.addColumn("dividendmethod");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("dividendmethod", value);
		}
	}

		/** 
	 * 基金账号<br/>
	 * 表字段为: fund_account
	 */
	@Override
	public void setFundAccount(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("fund_account");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("fund_account", value);
		}
	}

		/** 
	 * 基金代码<br/>
	 * 表字段为: fund_code
	 */
	public void setFundCode(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("fund_code");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("fund_code", value);
		}
	}

		/** 
	 * 基金公司代码<br/>
	 * 表字段为: fund_company
	 */
	public void setFundCompany(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("fund_company");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("fund_company", value);
		}
	}

		/** 
	 * mac地址<br/>
	 * 表字段为: mac_addr
	 */
	@Override
	public void setMacAddr(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("mac_addr");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("mac_addr", value);
		}
	}

		/** 
	 * 委托方式<br/>
	 * 表字段为: op_entrust_way
	 */
	@Override
	public void setOpEntrustWay(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("op_entrust_way");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("op_entrust_way", value);
		}
	}

		/** 
	 * 站点地址<br/>
	 * 表字段为: op_station
	 */
	@Override
	public void setOpStation(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("op_station");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("op_station", value);
		}
	}

		/** 
	 * 密码
	 */
	@Override
	public void setPassword(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("password");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("password", value);
		}
	}

		/** 
	 * 股东账号<br/>
	 * 表字段为: stock_account
	 */
	public void setStockAccount(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("stock_account");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("stock_account", value);
		}
	}

		/** 
	 * 交易帐号<br/>
	 * 表字段为: trans_account
	 */
	public void setTransAccount(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("trans_account");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("trans_account", value);
		}
	}

				/** 
	 * 错误信息
	 * 
	 * @return String
	 */
	@Override
	public String getErrorInfo()
	{
	    if (dataset != null)
	    {
			// Overrides the inherited getter to read error_info from this packet's dataset,
			// returning an empty string when the dataset is missing.
			return dataset.getString("error_info");
		}
		return "";
	}
				/** 
	 * 错误号
	 * 
	 * @return String
	 */
	public String getResultErrorNo()
	{
	    if (dataset != null)
	    {
			// error_no is read through getResultErrorNo, which this class declares without
			// @Override.
			return dataset.getString("error_no");
		}
		return "";
	}
				/** 
	 * 流水号
	 * 
	 * @return String
	 */
	public String getSerialNo()
	{
	    if (dataset != null)
	    {
			// No setter here writes serial_no; the getter returns what the dataset holds for it,
			// or an empty string when there is no dataset.
			return dataset.getString("serial_no");
		}
		return "";
	}
	
}
