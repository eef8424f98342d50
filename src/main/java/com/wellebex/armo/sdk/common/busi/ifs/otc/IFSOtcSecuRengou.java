/*
 * Builds a subscription request for function 834010 and reads its reply through the inherited
 * dataset. The setters fill account, bank, payment, product, amount and confirmation fields as
 * strings into one shared row, which the first setter creates. The reply is read through three
 * getters for the batch number, initial date and serial number. Each getter returns an empty
 * string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
* 认购请求 834010
*/
public class IFSOtcSecuRengou extends IFSTradePacket
{

	/**认购请求*/
	public static final int functionId = 834010;
	/**
	 * 缺省方式构造函数
	 */
	public IFSOtcSecuRengou()
	{
		// The default constructor tags the packet with 834010.
		super(functionId);
	}

	/**
	 * 使用包头功能号初始化的包
	 * @param buffer 数据缓冲区
	 */
	public IFSOtcSecuRengou(byte[] buffer)
	{
		super(buffer);
		// Runs after the parent has read the buffer, so this class's constant replaces the
		// buffer's function number.
		setFunctionId(functionId);
	}

	/**
	 * 开户银行代码
	 * @param bankNo 开户银行代码 
	 */
	public void setBankNo(String bankNo)
	{
		// A null dataset makes this and every other setter a silent no-op.
		if(dataset != null){
			dataset.addColumn("bank_no");
			// appendRow runs only when the dataset has no rows, so the bank code shares a row with
			// every other field.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("bank_no", bankNo);		
		}
	}

	/**
	 * 证券账号
	 * @param clientId 证券账号 
	 */
	@Override
	public void setClientId(String clientId)
	{
		if(dataset != null){
			dataset.addColumn("client_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", clientId);		
		}
	}

	/**
	 * 操作员代码
	 * @param developer 操作员代码 
	 */
	public void setDeveloper(String developer)
	{
		if(dataset != null){
			// The column name is exactly developer, and the value is written without any check.
			dataset.addColumn("developer");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("developer", developer);		
		}
	}

	/**
	 * 合格投资者确认标志
	 * @param eligConfirmType 合格投资者确认标志 
	 */
	public void setEligConfirmType(String eligConfirmType)
	{
		if(dataset != null){
			dataset.addColumn("elig_confirm_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("elig_confirm_type", eligConfirmType);		
		}
	}

	/**
	 * 委托金额（元）
	 * @param entrustBalance 委托金额（元） 
	 */
	public void setEntrustBalance(String entrustBalance)
	{
		if(dataset != null){
			// The amount is stored as a string, so a malformed number is not caught here.
			dataset.addColumn("entrust_balance");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_balance", entrustBalance);		
		}
	}

	/**
	 * 资金账号
	 * @param fundAccount 资金账号 
	 */
	@Override
	public void setFundAccount(String fundAccount)
	{
		if(dataset != null){
			dataset.addColumn("fund_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_account", fundAccount);		
		}
	}

	/**
	 * 委托方式
	 * @param opEntrustWay 委托方式 
	 */
	@Override
	public void setOpEntrustWay(String opEntrustWay)
	{
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", opEntrustWay);		
		}
	}

	/**
	 * 付款账号
	 * @param payAccount 付款账号 
	 */
	public void setPayAccount(String payAccount)
	{
		if(dataset != null){
			dataset.addColumn("pay_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("pay_account", payAccount);		
		}
	}

	/**
	 * 款项种类
	 * @param payKind 款项种类
	 */
	public void setPayKind(String payKind)
	{
		if(dataset != null){
			// pay_kind is stored as given, and no set of allowed values is enforced here.
			dataset.addColumn("pay_kind");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("pay_kind", payKind);		
		}
	}

	/**
	 * 产品代码
	 * @param prodCode 产品代码 
	 */
	public void setProdCode(String prodCode)
	{
		if(dataset != null){
			dataset.addColumn("prod_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", prodCode);		
		}
	}

	/**
	 * 产品ta代码
	 * @param prodtaNo 产品ta代码 
	 */
	public void setProdtaNo(String prodtaNo)
	{
		if(dataset != null){
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", prodtaNo);		
		}
	}

	/**
	 * 股东帐号
	 * @param secumAccount 股东帐号 
	 */
	public void setSecumAccount(String secumAccount)
	{
		if(dataset != null){
			dataset.addColumn("secum_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("secum_account", secumAccount);		
		}
	}

	/**
	 * 取得委托批号的值
	 */
	public String getAllotNo()
	{
		if(dataset != null){
			// allot_no is read as a string, or an empty string when there is no dataset.
			return dataset.getString("allot_no");		
		}
		return "";
	}

	/**
	 * 取得初始日期（YYYYMMDD）的值
	 */
	public String getInitDate()
	{
		if(dataset != null){
			return dataset.getString("init_date");		
		}
		return "";
	}

	/**
	 * 取得流水号的值
	 */
	public String getSerialNo()
	{
		if(dataset != null){
			// serial_no is the last reply column and follows the same null-dataset fallback.
			return dataset.getString("serial_no");		
		}
		return "";
	}

}
