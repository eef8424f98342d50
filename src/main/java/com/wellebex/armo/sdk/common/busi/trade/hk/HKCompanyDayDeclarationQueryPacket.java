/*
 * For function 283, the inherited dataset carries a single input, request_id, and many result
 * columns that are read back as strings. The setter adds its column and, if the table is empty, a
 * row before writing. The getters return an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKCompanyDayDeclarationQueryPacket extends TradePacket
{

	/**
	 * 企业参与日申报情况查询
	 */	
	public static final int functionId = 283;

	/**
	 * The parent constructor consumes the bytes, and the ID 283 is set afterwards.
	 */
	public HKCompanyDayDeclarationQueryPacket(byte bytes[]) 
	{		
		super(bytes);
		setFunctionId(283);
	}
	
	/**
	 * Creates an empty packet; request_id is its only column once setRequestId runs.
	 */
	public HKCompanyDayDeclarationQueryPacket() 
	{		
		super(283);
	}
	
	/**
	 * 设置字段值 请求序号
	 */
	public void setRequestId(String s)
	{
		if(this.dataset != null)
		{
			this.dataset.addColumn( "request_id" );
			// A row is appended only when the table is empty, so calling the setter twice adds no
			// second row.
			if(this.dataset.getRowCount() == 0)
			{
				this.dataset.appendRow();
			}
			this.dataset.updateString( "request_id", s );
		}
	}
	
	// 获得字段值：受理标识
	public String getAcceptId()
	{
		// Returns an empty string when there is no dataset; otherwise it returns whatever the
		// dataset holds under accept_id.
		if( dataset!=null )
			return dataset.getString("accept_id");
		else
			return "";
	}
	// 获得字段值：受理时间
	public String getAcceptTime()
	{
		if( dataset!=null )
			return dataset.getString("accept_time");
		else
			return "";
	}
	// 获得字段值：行权次数
	public String getAuthorityTimes()
	{
		if( dataset!=null )
			return dataset.getString("authority_times");
		else
			return "";
	}
	// 获得字段值：金额
	public String getBalance()
	{
		// balance is returned as the raw string, with no currency or scale applied here.
		if( dataset!=null )
			return dataset.getString("balance");
		else
			return "";
	}
	// 获得字段值：关联代码
	public String getCodeAss()
	{
		if( dataset!=null )
			return dataset.getString("code_ass");
		else
			return "";
	}
	// 获得字段值：处理结果
	public String getDealStatus()
	{
		if( dataset!=null )
			return dataset.getString("deal_status");
		else
			return "";
	}
	// 获得字段值：行权类型
	public String getHkdcAuthorityType()
	{
		if( dataset!=null )
			return dataset.getString("hkdc_authority_type");
		else
			return "";
	}
	// 获得字段值：业务类型
	public String getHkdcBusinessType()
	{
		if( dataset!=null )
			return dataset.getString("hkdc_business_type");
		else
			return "";
	}
	// 获得字段值：流通类型
	public String getHkdcCirculateType()
	{
		if( dataset!=null )
			return dataset.getString("hkdc_circulate_type");
		else
			return "";
	}
	// 获得字段值：公司行为代码
	public String getHkdcCorpbehaviorCode()
	{
		if( dataset!=null )
			return dataset.getString("hkdc_corpbehavior_code");
		else
			return "";
	}
	// 获得字段值：市场年份
	public String getHkdcMarketYear()
	{
		if( dataset!=null )
			return dataset.getString("hkdc_market_year");
		else
			return "";
	}
	// 获得字段值：报单编号
	public String getHkdcReportId()
	{
		if( dataset!=null )
			return dataset.getString("hkdc_report_id");
		else
			return "";
	}
	// 获得字段值：申报类别
	public String getHkdcReportType()
	{
		if( dataset!=null )
			return dataset.getString("hkdc_report_type");
		else
			return "";
	}
	// 获得字段值：证券类别
	public String getHkdcStockType()
	{
		if( dataset!=null )
			return dataset.getString("hkdc_stock_type");
		else
			return "";
	}
	// 获得字段值：价格
	public String getPrice()
	{
		if( dataset!=null )
			return dataset.getString("price");
		else
			return "";
	}
	// 获得字段值：备注
	public String getRemark()
	{
		if( dataset!=null )
			return dataset.getString("remark");
		else
			return "";
	}
	// 获得字段值：申报数量
	public String getReportAmount()
	{
		if( dataset!=null )
			return dataset.getString("report_amount");
		else
			return "";
	}
	// 获得字段值：申报日期
	public String getReportDate()
	{
		if( dataset!=null )
			return dataset.getString("report_date");
		else
			return "";
	}
	// 获得字段值：申报时间
	public String getReportTime()
	{
		if( dataset!=null )
			return dataset.getString("report_time");
		else
			return "";
	}
	// 获得字段值：请求序号
	public String getRequestId()
	{
		// Reads request_id, the same column setRequestId writes.
		if( dataset!=null )
			return dataset.getString("request_id");
		else
			return "";
	}
	// 获得字段值：返回码
	public String getResultCode()
	{
		// result_code and result_info are returned uninterpreted, so judging success or failure is
		// left to the caller.
		if( dataset!=null )
			return dataset.getString("result_code");
		else
			return "";
	}
	// 获得字段值：返回信息
	public String getResultInfo()
	{
		if( dataset!=null )
			return dataset.getString("result_info");
		else
			return "";
	}
	// 获得字段值：席位编号
	public String getSeatNo()
	{
		if( dataset!=null )
			return dataset.getString("seat_no");
		else
			return "";
	}
	// 获得字段值：结算标识
	public String getSettleId()
	{
		if( dataset!=null )
			return dataset.getString("settle_id");
		else
			return "";
	}
	// 获得字段值：证券账号
	public String getStockAccount()
	{
		if( dataset!=null )
			return dataset.getString("stock_account");
		else
			return "";
	}
	// 获得字段值：证券代码
	public String getStockCode()
	{
		if( dataset!=null )
			return dataset.getString("stock_code");
		else
			return "";
	}
	// 获得字段值：有效标志
	public String getValidFlagName()
	{
		// valid_flag_name is read as stored, without mapping it to any other value.
		if( dataset!=null )
			return dataset.getString("valid_flag_name");
		else
			return "";
	}

}
