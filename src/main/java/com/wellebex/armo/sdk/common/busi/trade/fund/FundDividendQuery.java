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
	 * Function number 7416, used for both outgoing requests and decoded replies.
	 */
	public static final int FUNCTION_ID = 7416;

	public FundDividendQuery(byte[] buffer)
	{
		super(buffer);
		// Forces the function id after the parent has parsed the buffer.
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
		if (table != null)
		{
			// Removing before setting keeps one value per field name when a setter is called more
			// than once.
			table.removeField("SessionNo");

			// When the table has no records yet, getExtras() is called before the write; only its
			// side effect is relied on.
			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("SessionNo", value);
		}
	}

		/** 
	 * 用户代码
	 */
	@Override
	public void setUserCode(String value)
	{
		if (table != null)
		{
			table.removeField("UserCode");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("UserCode", value);
		}
	}

		/** 
	 * 用户自定义字段1
	 */
	@Override
	public void setUserParam1(String value)
	{
		if (table != null)
		{
			table.removeField("UserParam1");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("UserParam1", value);
		}
	}

		/** 
	 * 用户自定义字段2
	 */
	@Override
	public void setUserParam2(String value)
	{
		if (table != null)
		{
			table.removeField("UserParam2");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("UserParam2", value);
		}
	}

		/** 
	 * 用户自定义字段3
	 */
	@Override
	public void setUserParam3(String value)
	{
		if (table != null)
		{
			table.removeField("UserParam3");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("UserParam3", value);
		}
	}

		/** 
	 * 客户号
	 */
	@Override
	public void setClientId(String value)
	{
		if (table != null)
		{
			table.removeField("client_id");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("client_id", value);
		}
	}

		/** 
	 * 客户端版本<br/>
	 * 表字段为: client_ver
	 */
	@Override
	public void setClientVer(String value)
	{
		if (table != null)
		{
			table.removeField("client_ver");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("client_ver", value);
		}
	}

		/** 
	 * 委托安全性
	 */
	@Override
	public void setEntrustSafety(String value)
	{
		if (table != null)
		{
			table.removeField("entrust_safety");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("entrust_safety", value);
		}
	}

		/** 
	 * 基金账号<br/>
	 * 表字段为: fund_account
	 */
	@Override
	public void setFundAccount(String value)
	{
		if (table != null)
		{
			table.removeField("fund_account");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("fund_account", value);
		}
	}

		/** 
	 * imei码<br/>
	 * 表字段为: imei_code
	 */
	public void setImeiCode(String value)
	{
		if (table != null)
		{
			table.removeField("imei_code");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("imei_code", value);
		}
	}

		/** 
	 * 内网IP地址
	 */
	@Override
	public void setInternalIp(String value)
	{
		if (table != null)
		{
			table.removeField("internal_ip");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("internal_ip", value);
		}
	}

		/** 
	 * mac地址<br/>
	 * 表字段为: mac_addr
	 */
	@Override
	public void setMacAddr(String value)
	{
		if (table != null)
		{
			table.removeField("mac_addr");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("mac_addr", value);
		}
	}

		/** 
	 * 手机唯一标识<br/>
	 * 表字段为: mobile_uuid
	 */
	@Override
	public void setMobileUuid(String value)
	{
		if (table != null)
		{
			table.removeField("mobile_uuid");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("mobile_uuid", value);
		}
	}

		/** 
	 * 委托方式
	 */
	@Override
	public void setOpEntrustWay(String value)
	{
		if (table != null)
		{
			table.removeField("op_entrust_way");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("op_entrust_way", value);
		}
	}

		/** 
	 * 站点地址<br/>
	 * 表字段为: op_station
	 */
	@Override
	public void setOpStation(String value)
	{
		if (table != null)
		{
			table.removeField("op_station");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("op_station", value);
		}
	}

		/** 
	 * 密码
	 */
	@Override
	public void setPassword(String value)
	{
		if (table != null)
		{
			table.removeField("password");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("password", value);
		}
	}

		/** 
	 * 请求个数<br/>
	 * 表字段为: request_num
	 */
	public void setRequestNum(String value)
	{
		if (table != null)
		{
			// Page size for the query, sent as a string; together with position_str it controls
			// paging.
			table.removeField("request_num");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("request_num", value);
		}
	}

		/** 
	 * 版本
	 */
	@Override
	public void setVersion(String value)
	{
		if (table != null)
		{
			table.removeField("version");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("version", value);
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
	    if (table != null)
	    {
			return table.getField("branch_no");
		}
		return "";
	}
		/**
		 * Overrides the parent setter with the same remove-then-set order as the other setters, so
		 * repeated calls do not duplicate branch_no.
		 */
		@Override
		public void setBranchNo(String value)
	{
		if (table != null)
		{
			table.removeField("branch_no");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("branch_no", value);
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
	    if (table != null)
	    {
			return table.getField("fund_code");
		}
		return "";
	}
		public void setFundCode(String value)
	{
		if (table != null)
		{
			table.removeField("fund_code");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("fund_code", value);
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
	    if (table != null)
	    {
			return table.getField("fund_company");
		}
		return "";
	}
		public void setFundCompany(String value)
	{
		if (table != null)
		{
			table.removeField("fund_company");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("fund_company", value);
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
	    // Position string from the last reply; send it back through setPositionStr to fetch the
	    // next page.
	    if (table != null)
	    {
			return table.getField("position_str");
		}
		return "";
	}
		public void setPositionStr(String value)
	{
		if (table != null)
		{
			// An empty or unset position string usually asks for the first page; whatever the
			// value, it is passed through unchanged.
			table.removeField("position_str");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("position_str", value);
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
	    if (table != null)
	    {
			return table.getField("stock_account");
		}
		return "";
	}
		public void setStockAccount(String value)
	{
		if (table != null)
		{
			table.removeField("stock_account");

			if (table.getRecordCount() == 0)
				table.getExtras();

			table.setString("stock_account", value);
		}
	}
				/** 
	 * 自动申购标志
	 * 
	 * @return String
	 */
	public String getAutoBuy()
	{
	    if (table != null)
	    {
			return table.getField("auto_buy");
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
	    // Reply field auto_type; the request side sets this through div_flag in the 7406 packets,
	    // not through this name.
	    if (table != null)
	    {
			return table.getField("auto_type");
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
	    if (table != null)
	    {
			return table.getField("business_flag");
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
	    if (table != null)
	    {
			return table.getField("exchange_name");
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
	    if (table != null)
	    {
			return table.getField("trans_account");
		}
		return "";
	}
	
}
