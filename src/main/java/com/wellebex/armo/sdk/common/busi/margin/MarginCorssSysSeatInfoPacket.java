/*
 * Request and reply packet for function 28035, which carries seat information across systems
 * through named string columns of the inherited dataset. action_in, exchange_type and
 * stock_account have setters. Each setter adds its column, appends a row only if the dataset is
 * empty and writes the value. The remaining columns (branch_no, client_name, exchange_name,
 * fund_account, id_kind, id_no, main_flag, seat_no) have getters only, so they are read from a
 * reply. Every accessor does nothing, or returns an empty string, when the dataset is null. Both
 * constructors pin the function id to 28035.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginCorssSysSeatInfoPacket extends MarginTradePacket
{
	/**
	 * Both constructors refer to this constant, keeping the packet tagged 28035.
	 */
	public static final int functionId = 28035;

	public MarginCorssSysSeatInfoPacket(byte[] source) 
	{
		super(source);
		// The id is set after the parent has processed the bytes, so this class's id is the one
		// that remains.
		this.setFunctionId(functionId);
	}

	public MarginCorssSysSeatInfoPacket()
	{
		super(functionId);
	}

	/**
	 * 设置操作：.
	 * 变量名:action_in
	 * 0或者1
	*/
	public void setActionIn(String action_in)
	{
		// action_in has a setter but no getter here, so it can only be written into the request.
		// With a null dataset the value is silently dropped.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("action_in");
			// Appending only when the count is 0 means these setters add at most one row between
			// them, whichever runs first.
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("action_in", action_in);
		}
	}
	/**
	 * 获取交易所类型.
	 * 变量名:exchange_type
	 * 0：上海A股
	 * 1：深圳A股
	 * 2：上海B股
	 * 3：深圳B股
	 * 4：上海基金
	 * 5：深圳基金
	 * 8：上海债券
	 * 9：深圳债券
	 * m：上海衍生品
	 * n：深圳衍生品
	 * s：上海期权
	 * c：中金所
	 * q：三板基础
	*/
	public String getExchangeType()
	{
		// The value comes back exactly as stored, as one of the listed market codes or anything
		// else the dataset holds; nothing here checks it.
		if (this.dataset != null)
			return this.dataset.getString("exchange_type");
		return "";
	}
	/**
	 * 设置交易所类型.
	 * 变量名:exchange_type
	 * 0：上海A股
	 * 1：深圳A股
	 * 2：上海B股
	 * 3：深圳B股
	 * 4：上海基金
	 * 5：深圳基金
	 * 8：上海债券
	 * 9：深圳债券
	 * m：上海衍生品
	 * n：深圳衍生品
	 * s：上海期权
	 * c：中金所
	 * q：三板基础
	*/
	@Override
	public void setExchangeType(String exchange_type)
	{
		// This overrides the parent's setter, so the value goes into this packet's exchange_type
		// column, which getExchangeType reads back.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", exchange_type);
		}
	}
	/**
	 * 获取股东账号.
	 * 变量名:stock_account
	 * 查询是为空，设置为股东账号
	*/
	public String getStockAccount()
	{
		if (this.dataset != null)
			return this.dataset.getString("stock_account");
		return "";
	}
	/**
	 * 设置股东账号.
	 * 变量名:stock_account
	 * 查询是为空，设置为股东账号
	*/
	public void setStockAccount(String stock_account)
	{
		// stock_account is both written and read here, so a value set on the request can be
		// checked with getStockAccount before sending.
		if (this.dataset != null) 
		{
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("stock_account", stock_account);
		}
	}
	/**
	 * 获取分支机构.
	 * 变量名:branch_no
	*/
	public String getBranchNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("branch_no");
		return "";
	}
	/**
	 * 获取客户名称.
	 * 变量名:client_name
	*/
	public String getClientName()
	{
		if (this.dataset != null)
			return this.dataset.getString("client_name");
		return "";
	}
	/**
	 * 获取交易所.
	 * 变量名:exchange_name
	*/
	public String getExchangeName()
	{
		if (this.dataset != null)
			return this.dataset.getString("exchange_name");
		return "";
	}
	/**
	 * 获取资金帐号.
	 * 变量名:fund_account
	*/
	@Override
	public String getFundAccount()
	{
		// This overrides the parent's getter to read fund_account from this packet's dataset,
		// returning an empty string when there is none.
		if (this.dataset != null)
			return this.dataset.getString("fund_account");
		return "";
	}
	/**
	 * 获取帐号类型.
	 * 变量名:id_kind
	*/
	public String getIdKind()
	{
		if (this.dataset != null)
			return this.dataset.getString("id_kind");
		return "";
	}
	/**
	 * 获取证件号码.
	 * 变量名:id_no
	*/
	public String getIdNo()
	{
		if (this.dataset != null)
			return this.dataset.getString("id_no");
		return "";
	}
	/**
	 * 获取主席位标志.
	 * 变量名:main_flag
	*/
	public String getMainFlag()
	{
		if (this.dataset != null)
			return this.dataset.getString("main_flag");
		return "";
	}
	/**
	 * 获取席位代码.
	 * 变量名:seat_no
	*/
	public String getSeatNo()
	{
		// seat_no has only this getter, so it is taken from the reply rather than set on the
		// request.
		if (this.dataset != null)
			return this.dataset.getString("seat_no");
		return "";
	}
	
}
