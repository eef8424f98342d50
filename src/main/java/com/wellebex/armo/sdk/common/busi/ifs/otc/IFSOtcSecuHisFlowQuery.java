/*
 * Builds a request for function 834032 and reads the reply through one dataset inherited from
 * IFSTradePacket. Each setter declares a named column, makes sure the dataset has a row, and
 * writes a string into that column. Each getter reads one named column back as a string. When the
 * dataset is null, setters do nothing and getters return an empty string, so a caller cannot tell
 * a missing dataset from an empty field. Every request value, dates and counts included, is passed
 * through as a string with no check or conversion.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
* 历史资金流水查询 834032
*/
public class IFSOtcSecuHisFlowQuery extends IFSTradePacket
{

	/**场外历史资金流水查询*/
	public static final int functionId = 834032;
	/**
	 * 缺省方式构造函数
	 */
	public IFSOtcSecuHisFlowQuery()
	{
		// The default constructor hands the class constant to the parent, so a packet built this
		// way carries 834032 from the start.
		super(functionId);
	}

	/**
	 * 使用包头功能号初始化的包
	 * @param buffer 数据缓冲区
	 */
	public IFSOtcSecuHisFlowQuery(byte[] buffer)
	{
		// The parent receives the buffer first; Java requires this call before any other statement
		// in the constructor.
		super(buffer);
		// The function number is set after the buffer has been handed over, so the packet ends up
		// carrying this class's constant whatever number the buffer held.
		setFunctionId(functionId);
	}

	/**
	 * 设置开始日期
	 * @param beginDate 开始日期 
	 */
	public void setBeginDate(String beginDate)
	{
		// With no dataset the call returns without an error, so the begin date is silently
		// dropped.
		if(dataset != null){
			// The column is declared before the write below so that updateString has a column to
			// target; it is declared again on every call.
			dataset.addColumn("begin_date");
			// A row is appended only while the dataset is empty, so the first setter called
			// creates the row and later setters write into it instead of adding a row per field.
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
		// This replaces the inherited setClientId and writes the value into client_id using the
		// same three steps as setBeginDate.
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
			// The end date is stored as given; nothing here checks its format or that it is not
			// before the begin date.
			dataset.updateString("end_date", endDate);		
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
	 * 定位串
	 * @param positionStr 定位串 
	 */
	public void setPositionStr(String positionStr)
	{
		if(dataset != null){
			// position_str is the same column name that getPositionStr reads, so the request and
			// the reply use one field.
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
	 * 产品TA代码
	 * @param prodtaNo 产品TA代码 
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
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			// The count goes in as a string, so a non-numeric value is not caught at this point.
			dataset.updateString("request_num", requestNum);		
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
	 * 取得业务标志的值
	 */
	public String getBusinessFlag()
	{
		if(dataset != null){
			// The empty-string fallback below applies only when there is no dataset; a missing
			// column is left to the dataset's getString.
			return dataset.getString("business_flag");		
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
	 * 取得成交时间的值
	 */
	public String getBusinessTime()
	{
		if(dataset != null){
			return dataset.getString("business_time");		
		}
		return "";
	}

	/**
	 * 取得收费方式的值
	 */
	public String getChargeType()
	{
		if(dataset != null){
			return dataset.getString("charge_type");		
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
	 * 取得前端收费（元）的值
	 */
	public String getFare0()
	{
		if(dataset != null){
			// fare0 to fare3 and farex are read as separate columns, and no total of them is
			// computed here.
			return dataset.getString("fare0");		
		}
		return "";
	}

	/**
	 * 取得前端追溯费（元）的值
	 */
	public String getFare1()
	{
		if(dataset != null){
			return dataset.getString("fare1");		
		}
		return "";
	}

	/**
	 * 取得后端收费（元）的值
	 */
	public String getFare2()
	{
		if(dataset != null){
			return dataset.getString("fare2");		
		}
		return "";
	}

	/**
	 * 取得后端追溯费（元）的值
	 */
	public String getFare3()
	{
		if(dataset != null){
			return dataset.getString("fare3");		
		}
		return "";
	}

	/**
	 * 取得杂费（元）的值
	 */
	public String getFarex()
	{
		if(dataset != null){
			return dataset.getString("farex");		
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
	 * 取得利息（元）的值
	 */
	public String getInterest()
	{
		if(dataset != null){
			return dataset.getString("interest");		
		}
		return "";
	}

	/**
	 * 取得已交利息税（元）的值
	 */
	public String getInterestTax()
	{
		if(dataset != null){
			return dataset.getString("interest_tax");		
		}
		return "";
	}

	/**
	 * 取得单位净值的值
	 */
	public String getNav()
	{
		if(dataset != null){
			return dataset.getString("nav");		
		}
		return "";
	}

	/**
	 * 取得发生金额（元）的值
	 */
	public String getOccurAmount()
	{
		if(dataset != null){
			// Amounts such as occur_amount and occur_balance come back as text, so callers parse
			// them themselves.
			return dataset.getString("occur_amount");		
		}
		return "";
	}

	/**
	 * 取得交收金额（元）的值
	 */
	public String getOccurBalance()
	{
		if(dataset != null){
			return dataset.getString("occur_balance");		
		}
		return "";
	}

	/**
	 * 取得过户费（元）的值
	 */
	public String getOtherFare()
	{
		if(dataset != null){
			return dataset.getString("other_fare");		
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
	 * 取得实时份额的值
	 */
	public String getPostAmount()
	{
		if(dataset != null){
			return dataset.getString("post_amount");		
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
	 * 取得产品TA代码的值
	 */
	public String getProdtaNo()
	{
		if(dataset != null){
			return dataset.getString("prodta_no");		
		}
		return "";
	}

	/**
	 * 取得TA分配比率的值
	 */
	public String getRatioSx()
	{
		if(dataset != null){
			return dataset.getString("ratio_sx");		
		}
		return "";
	}

	/**
	 * 取得备注的值
	 */
	public String getRemark()
	{
		if(dataset != null){
			return dataset.getString("remark");		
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
	 * 取得认购费（元）的值
	 */
	public String getSaleFare()
	{
		if(dataset != null){
			return dataset.getString("sale_fare");		
		}
		return "";
	}

	/**
	 * 取得股东帐号的值
	 */
	public String getSecumAccount()
	{
		if(dataset != null){
			return dataset.getString("secum_account");		
		}
		return "";
	}

	/**
	 * 取得TA确认费用（元）的值
	 */
	public String getTaFare()
	{
		if(dataset != null){
			// The last reply field follows the same null-dataset rule as every other getter in the
			// class.
			return dataset.getString("ta_fare");		
		}
		return "";
	}

}
