/*
 * Builds a request for function 834033 and reads the reply through the dataset inherited from
 * IFSTradePacket. The request fields are filters such as the date range, entrust number, product
 * and accounts. They are written as strings into one shared row that the first setter creates.
 * Getters return each reply column as a string, or an empty string when the dataset is null.
 * Nothing in the class converts or checks values.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
* 历史成交查询 834033
*/
public class IFSOtcSecuHisTradeQuery extends IFSTradePacket
{

	/**场外历史成交查询*/
	public static final int functionId = 834033;
	/**
	 * 缺省方式构造函数
	 */
	public IFSOtcSecuHisTradeQuery()
	{
		// The class constant is passed up so that a newly built packet is tagged 834033.
		super(functionId);
	}

	/**
	 * 使用包头功能号初始化的包
	 * @param buffer 数据缓冲区
	 */
	public IFSOtcSecuHisTradeQuery(byte[] buffer)
	{
		super(buffer);
		// This runs after the parent has taken the buffer, so the constant overrides whatever
		// function number the buffer carried.
		setFunctionId(functionId);
	}

	/**
	 * 设置开始日期
	 * @param beginDate 开始日期 
	 */
	public void setBeginDate(String beginDate)
	{
		// A null dataset makes this a no-op, with no exception raised.
		if(dataset != null){
			dataset.addColumn("begin_date");
			// The row check keeps every field on a single row: only the first setter on an empty
			// dataset calls appendRow.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date", beginDate);		
		}
	}

	/**
	 * 证券账户
	 * @param clientId 证券账户 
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
	 * 结束日期
	 * @param endDate 结束日期 
	 */
	public void setEndDate(String endDate)
	{
		if(dataset != null){
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", endDate);		
		}
	}

	/**
	 * 委托编号
	 * @param entrustNo 委托编号 
	 */
	public void setEntrustNo(String entrustNo)
	{
		if(dataset != null){
			// entrust_no is written here and read back by getEntrustNo, so the same column serves
			// as a request filter and a reply field.
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no", entrustNo);		
		}
	}

	/**
	 * 资金帐号
	 * @param fundAccount 资金帐号 
	 */
	@Override
	public void setFundAccount(String fundAccount)
	{
		if(dataset != null){
			// This overrides the inherited setFundAccount and stores the account in fund_account
			// like the other setters.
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
	 * 定位串
	 * @param positionStr 定位串 
	 */
	public void setPositionStr(String positionStr)
	{
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);		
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
	 * 请求笔数
	 * @param requestNum 请求笔数 
	 */
	public void setRequestNum(String requestNum)
	{
		if(dataset != null){
			// The request count is kept as a string, so its range is not enforced here.
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);		
		}
	}

	/**
	 * 股东账号
	 * @param secumAccount 股东账号 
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
	 * 取得成交数量的值
	 */
	public String getBusinessAmount()
	{
		if(dataset != null){
			// Quantities such as business_amount are returned as text, not as numbers.
			return dataset.getString("business_amount");		
		}
		return "";
	}

	/**
	 * 取得成交价格的值
	 */
	public String getBusinessPrice()
	{
		if(dataset != null){
			return dataset.getString("business_price");		
		}
		return "";
	}

	/**
	 * 取得委托数量的值
	 */
	public String getEntrustAmount()
	{
		if(dataset != null){
			return dataset.getString("entrust_amount");		
		}
		return "";
	}

	/**
	 * 取得委托日期的值
	 */
	public String getEntrustDate()
	{
		if(dataset != null){
			return dataset.getString("entrust_date");		
		}
		return "";
	}

	/**
	 * 取得委托编号的值
	 */
	public String getEntrustNo()
	{
		if(dataset != null){
			return dataset.getString("entrust_no");		
		}
		return "";
	}

	/**
	 * 取得委托价格的值
	 */
	public String getEntrustPrice()
	{
		if(dataset != null){
			return dataset.getString("entrust_price");		
		}
		return "";
	}

	/**
	 * 取得委托状态的值
	 */
	public String getEntrustStatus()
	{
		if(dataset != null){
			return dataset.getString("entrust_status");		
		}
		return "";
	}

	/**
	 * 取得申请时间的值
	 */
	public String getEntrustTime()
	{
		if(dataset != null){
			return dataset.getString("entrust_time");		
		}
		return "";
	}

	/**
	 * 取得成交错误代码的值
	 */
	public String getErrorNo()
	{
		if(dataset != null){
			// error_no is passed on as a string, and the class does not act on its value.
			return dataset.getString("error_no");		
		}
		return "";
	}

	/**
	 * 取得定位串的值
	 */
	public String getPositionStr()
	{
		if(dataset != null){
			return dataset.getString("position_str");		
		}
		return "";
	}

	/**
	 * 取得产品代码的值
	 */
	public String getProdCode()
	{
		if(dataset != null){
			return dataset.getString("prod_code");		
		}
		return "";
	}

	/**
	 * 取得产品名称的值
	 */
	public String getProdName()
	{
		if(dataset != null){
			return dataset.getString("prod_name");		
		}
		return "";
	}

	/**
	 * 取得产品特性的值
	 */
	public String getProdProp()
	{
		if(dataset != null){
			return dataset.getString("prod_prop");		
		}
		return "";
	}

	/**
	 * 取得产品ta代码的值
	 */
	public String getProdtaNo()
	{
		if(dataset != null){
			return dataset.getString("prodta_no");		
		}
		return "";
	}

	/**
	 * 取得申请编号的值
	 */
	public String getReportNo()
	{
		if(dataset != null){
			return dataset.getString("report_no");		
		}
		return "";
	}

	/**
	 * 取得申报时间（秒数）的值
	 */
	public String getReportTime()
	{
		if(dataset != null){
			// Like every getter here, this returns an empty string when no dataset exists.
			return dataset.getString("report_time");		
		}
		return "";
	}

	/**
	 * 取得股东帐号的值
	 */
	public String getSecumAccount()
	{
		if(dataset != null){
			// secum_account uses the same column name as setSecumAccount.
			return dataset.getString("secum_account");		
		}
		return "";
	}

}
