/*
 * Builds the request for a history bank-transfer query under function 418 and reads the fields of
 * its reply, both through the inherited dataset. Every setter follows one pattern: add the named
 * column, append a row only when the dataset has none, then write the string into that column. So
 * however many setters are called, and in whatever order, all request fields land on one row.
 * Every getter returns its column's string, or an empty string when the dataset is null, so
 * callers never get null from these accessors. Nothing here parses or checks a value: dates,
 * counts and amounts all travel as plain strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史银证转账查询
 */
@SuppressWarnings("unused")
public class HistoryBankTransferQuery extends TradePacket
{
	/**
	 * Function number for this packet. The constructors below pass the literal 418 rather than
	 * this constant, so changing the number means editing all three places.
	 */
	public static final int FUNCTION_ID = 418;
	
	/**
	 * 创建一个新的实例 HistoryBankTransferQuery.
	 * @param content
	 */
	public HistoryBankTransferQuery ( byte[] content)
	{
		super(content);
		// Runs after the parent has taken in content, and sets this packet's function id to 418
		// when it is built from received bytes.
		setFunctionId(418);
	}
	
	/**
	 * 创建一个新的实例 HistoryBankTransferQuery.
	 */
	public HistoryBankTransferQuery()
	{
		// Empty packet for building a request; the parent receives the function number directly.
		super(418);
	}
	
	/**
	 * 营业部代码
	 */
	public String getBranchNo() 
	{
		// A null dataset yields "" rather than null, so callers can compare the result without a
		// null check. Every getter in this class repeats this guard.
		if (dataset != null)
		{
			return dataset.getString("branch_no");
		}
		return "";
	}
	
	/**
	 * 基金帐号
	 */
	@Override
	public String getFundAccount() 
	{
		if (dataset != null)
		{
			// Overrides the inherited getter so the fund account is read from the fund_account
			// column of this packet's dataset.
			return dataset.getString("fund_account");
		}
		return "";
	}
	
	
	/**
	 * 银行编号
	 */
	public String getBankNo() 
	{
		if (dataset != null)
		{
			return dataset.getString("bank_no");
		}
		return "";
	}
	
	/**
	 * 合同号
	 */
	public String getEntrustNo() 
	{
		if (dataset != null)
		{
			return dataset.getString("entrust_no");
		}
		return "";
	}
	
	/**
	 * 定位串
	 */
	public String getPositionStr() 
	{
		if (dataset != null)
		{
			// Reads position_str, the same column name that setPositionStr writes for the request.
			return dataset.getString("position_str");
		}
		return "";
	}
	
	/**
	 * 银行名称
	 */
	public String getBankName() 
	{
		if (dataset != null)
		{
			return dataset.getString("bank_name");
		}
		return "";
	}

	
	/**
	 * 业务类型
	 */
	public String getBusinessType() 
	{
		if (dataset != null)
		{
			return dataset.getString("business_type");
		}
		return "";
	}
	
	/**
	 * 业务类型名称
	 */
	public String getTransName() 
	{
		if (dataset != null)
		{
			return dataset.getString("trans_name");
		}
		return "";
	}
	
	/**
	 * 渠道
	 */
	public String getSourceFlag()
	{
		if (dataset != null)
		{
			return dataset.getString("source_flag");
		}
		return "";
	}
	
	/**
	 * 币种
	 */
	public String getMoneyType() 
	{
		if (dataset != null)
		{
			return dataset.getString("money_type");
		}
		return "";
	}
	
	/**
	 * 币种名称
	 */
	public String getMoneyName() 
	{
		if (dataset != null)
		{
			return dataset.getString("money_name");
		}
		return "";
	}
	
	/**
	 * 转账金额
	 */
	public String getOccurBalance() 
	{
		if (dataset != null)
		{
			// The transfer amount comes back as a string with no numeric conversion, so parsing
			// and formatting are left to the caller.
			return dataset.getString("occur_balance");
		}
		return "";
	}
	
	/**
	 * 提交时间
	 */
	public String getEntrustTime() 
	{
		if (dataset != null)
		{
			return dataset.getString("entrust_time");
		}
		return "";
	}
	
	/**
	 * 转账状态
	 */
	public String getEntrustStatus() 
	{
		if (dataset != null)
		{
			return dataset.getString("entrust_status");
		}
		return "";
	}
	
	/**
	 * 转账状态名称
	 */
	public String getEntrustName() 
	{
		if (dataset != null)
		{
			return dataset.getString("entrust_name");
		}
		return "";
	}
	
	/**
	 * 失败信息
	 */
	public String getTransferErrorNo() 
	{
		if (dataset != null)
		{
			// The column read is error_no, not a name derived from the method name, so renaming
			// the method does not change which field is read.
			return dataset.getString("error_no");
		}
		return "";
	}
	
	/**
	 * 冲正标志
	 */
	public String getCancelInfo() 
	{
		if (dataset != null)
		{
			return dataset.getString("cancel_info");
		}
		return "";
	}
	
	
	/**
	 * 初始日期
	 */
	public String getInitDate() 
	{
		if (dataset != null)
		{
			return dataset.getString("init_date");
		}
		return "";
	}
	
	/**
	 * 当前日期
	 */
	public String getCurrDate() 
	{
		if (dataset != null)
		{
			return dataset.getString("curr_date");
		}
		return "";
	}
	
	////////////////////////和发送相关的方法//////////////////////////////////////////////////////////////////////////////
	/**
	 * 委托方式
	 */
	@Override
	public void setOpEntrustWay(String inValue)
	{
		if(this.dataset != null)
		{
			// The order is the same in every setter of this class: declare the column, make sure a
			// row exists, then write the value.
			this.dataset.addColumn("op_entrust_way");
			// Only the first setter to run on an empty dataset appends a row. Later setters see a
			// row count above zero and write into that existing row, so the request stays a single
			// row.
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_entrust_way", inValue);
		}
	}
	
	/**
	 * 委托站点：
	 */
	@Override
	public void setOpStation(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("op_station");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("op_station", inValue);
		}
	}
	
	/**
	 * 营业部代码：
	 */
	@Override
	public void setBranchNo(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("branch_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("branch_no", inValue);
		}
	}
	
	/**
	 * 基金帐号 
	 */
	@Override
	public void setFundAccount(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("fund_account");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("fund_account", inValue);
		}
	}
	
	/**
	 * 银行密码
	 */
	public void setBankPassword(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("bank_password");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// The bank password is stored exactly as given; this class applies no encoding to it.
			this.dataset.updateString("bank_password", inValue);
		}
	}
	
	/**
	 * 操作类型
	 */
	public void setActionIn(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("action_in");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("action_in", inValue);
		}
	}
	
	/**
	 * 开始日期
	 */
	public void setStartDate(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("start_date");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// Dates are kept exactly as the caller formats them. Nothing here checks their format
			// or that start_date comes before end_date.
			this.dataset.updateString("start_date", inValue);
		}
	}
	
	/**
	 * 结束日期
	 */
	public void setEndDate(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("end_date");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("end_date", inValue);
		}
	}
	
	/**
	 * 银行编号 
	 */
	public void setBankNo(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("bank_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("bank_no", inValue);
		}
	}
	
	/**
	 * 合同号 
	 */
	public void setEntrustNo(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("entrust_no");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_no", inValue);
		}
	}
	
	/**
	 * 指定正反查询
	 */
	public void setQueryDirection(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("query_direction");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// The direction flag is passed through as a string with no check on its value.
			this.dataset.updateString("query_direction", inValue);
		}
	}
	
	/**
	 * 请求行数
	 */
	public void setRequestNum(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// The row count goes in as a string, for example "50", not as an int, so the caller
			// must format it.
			this.dataset.updateString("request_num", inValue);
		}
	}
	
	/**
	 * 定位串 
	 */
	public void setPositionStr(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("position_str");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// Writes position_str, the same column that getPositionStr reads.
			this.dataset.updateString("position_str", inValue);
		}
	}
	
	/**
	 * MAC地址
	 */
	@Override
	public void setMacAddr(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("mac_addr");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mac_addr", inValue);
		}
	}
	
	/**
	 * 版本
	 */
	@Override
	public void setVersion(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("version");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("version", inValue);
		}
	}
	
	/**
	 * 委托安全信息
	 */
	@Override
	public void setEntrustSafety(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("entrust_safety");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("entrust_safety", inValue);
		}
	}
	
	/**
	 * 内网IP
	 */
	@Override
	public void setInternalIp(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("internal_ip");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("internal_ip", inValue);			
		}
	}
	
	/**
	 * 客户端版本
	 */
	@Override
	public void setClientVer(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("client_ver");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("client_ver", inValue);			
		}
	}
	
	/**
	 * 用户扩展字段1、
	 */
	public void setTransferUserParam1(String inValue)
	{
		if(this.dataset != null)
		{
			// HistoryDealQuery's setUserParam1 writes the same UserParam1 column. Here the method
			// has its own name and no @Override, so calling setUserParam1 on this class runs the
			// parent's version, not this one.
			this.dataset.addColumn("UserParam1");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam1", inValue);			
		}
	}
	
	/**
	 * 用户扩展字段2、
	 */
	public void setTransferUserParam2(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("UserParam2");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam2", inValue);			
		}
	}
	
	/**
	 * 用户扩展字段3、
	 */
	public void setTransferUserParam3(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("UserParam3");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserParam3", inValue);			
		}
	}
	
	/**
	 * 会话号：
	 */
	public void setTransferSessionNo(String inValue)
	{
		if(this.dataset != null)
		{
			// Same arrangement as the UserParam setters: SessionNo is written under a new method
			// name, and the inherited setSessionNo is not overridden.
			this.dataset.addColumn("SessionNo");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("SessionNo", inValue);			
		}
	}
	
	/**
	 * 用户代码：
	 */
	public void setTransferUserCode(String inValue)
	{
		if(this.dataset != null)
		{
			// Writes the UserCode column under its own method name; the inherited setUserCode,
			// which HistoryDealQuery overrides, is left as the parent defines it.
			this.dataset.addColumn("UserCode");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("UserCode", inValue);			
		}
	}
	
	/**
	 * 手机客户号
	 */
	@Override
	public void setClientId(String inValue)
	{
		if(this.dataset != null)
		{
			// Overrides the parent's setter so the client id goes into this packet's single
			// request row.
			this.dataset.addColumn("client_id");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("client_id", inValue);
		}
	}
	
	/**
	 * 密码：
	 */
	@Override
	public void setPassword(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("password");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			// The login password is stored as given, with the same single-row rule as the other
			// setters.
			this.dataset.updateString("password", inValue);
		}
	}
	
	/**
	 * 手机识别号：
	 */
	@Override
	public void setMobileUuid(String inValue)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn("mobile_uuid");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("mobile_uuid", inValue);
		}
	}
	
	/**
	 * 手机序列号：
	 */
	public void setTransferImeiCode(String inValue)
	{
		if(this.dataset != null)
		{
			// HistoryDealQuery writes this same imei_code column through setDealImeiCode.
			this.dataset.addColumn("imei_code");
			if(this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("imei_code", inValue);
		}
	}
}
