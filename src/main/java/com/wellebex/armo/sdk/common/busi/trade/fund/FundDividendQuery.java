/*
 * Builds the request and reads the reply for function 7416, with every field held as a named
 * string column in the inherited dataset. Setters write into the dataset's row and append that row
 * only when the dataset is empty. Getters read columns back and return an empty string when there
 * is no dataset. Five fields (branch_no, fund_code, fund_company, position_str and stock_account)
 * have a getter and a setter over the same column name. The other getters read columns that no
 * setter in this class writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/** 
 * 基金分红方式查询(7416)
 * 
 *
 * 业务功能号：7416
 */
public class FundDividendQuery extends TradePacket
{

	/**
	 * The no-argument constructor passes this to the superclass, and the buffer constructor
	 * applies it again after super(buffer) returns.
	 */
	public static final int FUNCTION_ID = 7416;

	public FundDividendQuery(byte[] buffer)
	{
		super(buffer);
		// Set after the superclass has taken the buffer, so the id ends up as 7416, whatever id
		// super(buffer) may have stored.
		setFunctionId(FundDividendQuery.FUNCTION_ID);
	}

	public FundDividendQuery()
	{
		super(FundDividendQuery.FUNCTION_ID);
	}

	/** 
	 * 会话唯一标识
	 */
	@Override
	public void setSessionNo(String value)
	{
		if (dataset != null)
		{
			// The column is added on every call, before the row check, so each setter works on its
			// own no matter which setter ran first.
			dataset.addColumn("SessionNo");

			// A fresh dataset gets its one row from whichever setter runs first; every later
			// setter finds a count above zero and skips the append.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("SessionNo", value);
		}
	}

		/** 
	 * 用户代码
	 */
	@Override
	public void setUserCode(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserCode");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("UserCode", value);
		}
	}

		/** 
	 * 用户自定义字段1
	 */
	@Override
	public void setUserParam1(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam1");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("UserParam1", value);
		}
	}

		/** 
	 * 用户自定义字段2
	 */
	@Override
	public void setUserParam2(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam2");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("UserParam2", value);
		}
	}

		/** 
	 * 用户自定义字段3
	 */
	@Override
	public void setUserParam3(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("UserParam3");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("UserParam3", value);
		}
	}

		/** 
	 * 客户号
	 */
	@Override
	public void setClientId(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_id");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("client_id", value);
		}
	}

		/** 
	 * 客户端版本<br/>
	 * 表字段为: client_ver
	 */
	@Override
	public void setClientVer(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("client_ver");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("client_ver", value);
		}
	}

		/** 
	 * 委托安全性
	 */
	@Override
	public void setEntrustSafety(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("entrust_safety");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("entrust_safety", value);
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
	 * imei码<br/>
	 * 表字段为: imei_code
	 */
	public void setImeiCode(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("imei_code");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("imei_code", value);
		}
	}

		/** 
	 * 内网IP地址
	 */
	@Override
	public void setInternalIp(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("internal_ip");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("internal_ip", value);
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
	 * 手机唯一标识<br/>
	 * 表字段为: mobile_uuid
	 */
	@Override
	public void setMobileUuid(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("mobile_uuid");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("mobile_uuid", value);
		}
	}

		/** 
	 * 委托方式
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

			// The password is written as a plain string column like every other field, and this
			// method does not change it.
			dataset.updateString("password", value);
		}
	}

		/** 
	 * 请求个数<br/>
	 * 表字段为: request_num
	 */
	public void setRequestNum(String value)
	{
		if (dataset != null)
		{
			// The request count is kept as a string, so a value such as "50" is stored unchanged,
			// with no range check here.
			dataset.addColumn("request_num");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("request_num", value);
		}
	}

		/** 
	 * 版本
	 */
	@Override
	public void setVersion(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("version");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("version", value);
		}
	}

		/** 
	 * 营业部代码<br/>
	 * 表字段为: branch_no
	 * 
	 * @return String
	 */
	public String getBranchNo()
	{
	    if (dataset != null)
	    {
			// Reads the same column name, branch_no, that setBranchNo below writes.
			return dataset.getString("branch_no");
		}
		// When the dataset is absent the result is an empty string, so this branch never hands
		// callers a null.
		return "";
	}
		/**
		 * This setter is declared next to its getter rather than with the other setters above, and
		 * its body follows the same steps: add the column, append a row only if the dataset is
		 * empty, then update.
		 */
		@Override
		public void setBranchNo(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("branch_no");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("branch_no", value);
		}
	}
				/** 
	 * 基金代码<br/>
	 * 表字段为: fund_code
	 * 
	 * @return String
	 */
	public String getFundCode()
	{
	    if (dataset != null)
	    {
			return dataset.getString("fund_code");
		}
		return "";
	}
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
	 * 基金公司<br/>
	 * 表字段为: fund_company
	 * 
	 * @return String
	 */
	public String getFundCompany()
	{
	    if (dataset != null)
	    {
			return dataset.getString("fund_company");
		}
		return "";
	}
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
	 * 定位串<br/>
	 * 表字段为: position_str
	 * 
	 * @return String
	 */
	public String getPositionStr()
	{
	    if (dataset != null)
	    {
			// The getter and setPositionStr use the one column name position_str, so a value taken
			// from this getter can be passed to setPositionStr unchanged.
			return dataset.getString("position_str");
		}
		return "";
	}
		public void setPositionStr(String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("position_str");

			if (dataset.getRowCount() == 0)
				dataset.appendRow();

			dataset.updateString("position_str", value);
		}
	}
				/** 
	 * 股东代码<br/>
	 * 表字段为: stock_account
	 * 
	 * @return String
	 */
	public String getStockAccount()
	{
	    if (dataset != null)
	    {
			return dataset.getString("stock_account");
		}
		return "";
	}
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
	 * 自动申购标志
	 * 
	 * @return String
	 */
	public String getAutoBuy()
	{
	    if (dataset != null)
	    {
			// auto_buy and the columns read by the getters after it have no setter in this class,
			// so these getters only return what the dataset holds under those names.
			return dataset.getString("auto_buy");
		}
		return "";
	}
				/** 
	 * 自动分红方式
	 * 
	 * @return String
	 */
	public String getAutoType()
	{
	    if (dataset != null)
	    {
			return dataset.getString("auto_type");
		}
		return "";
	}
				/** 
	 * 业务标志
	 * 
	 * @return String
	 */
	public String getBusinessFlag()
	{
	    if (dataset != null)
	    {
			return dataset.getString("business_flag");
		}
		return "";
	}
				/** 
	 * 市场代码说明
	 * 
	 * @return String
	 */
	public String getExchangeName()
	{
	    if (dataset != null)
	    {
			return dataset.getString("exchange_name");
		}
		return "";
	}
				/** 
	 * 交易帐号
	 * 
	 * @return String
	 */
	public String getTransAccount()
	{
	    if (dataset != null)
	    {
			return dataset.getString("trans_account");
		}
		// Like the other getters, this one returns dataset.getString unchanged whenever a dataset
		// exists, with no trimming or default of its own.
		return "";
	}
	
}
