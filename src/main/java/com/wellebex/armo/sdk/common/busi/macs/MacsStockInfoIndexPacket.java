/*
 * Builds the MACS indicator-data query for function 207 and reads its reply fields from the
 * dataset inherited from MacsCommBiz. Each setter adds its column, appends a row only when the
 * dataset has none, and then writes the value, so the setters between them never create more than
 * one row. Each getter reads one reply column and falls back to an empty string or 0 when no
 * dataset exists. The byte-array constructor assigns FUNCTION_ID only after the base constructor
 * has processed the bytes.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 
 * MACS的指标数据查询包
 *
 */
public class MacsStockInfoIndexPacket extends MacsCommBiz {
	public static final int FUNCTION_ID = 207;
	/**
	 * MACS的指标数据查询包，用于序列化
	 */
	public MacsStockInfoIndexPacket(byte[] bytes) {
		super(bytes);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * MACS的指标数据查询包
	 */
	public MacsStockInfoIndexPacket() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 设置起始日期
	 * @param beginDate 起始日期
	 */
	public void setBeginDate(String beginDate) {
		// With no dataset the call is silently ignored: nothing is recorded and nothing is
		// reported to the caller.
		if(dataset!=null)
		{
			dataset.addColumn("l_begin_date");
			// Only an empty dataset gets a row, so calling several setters, or one setter twice,
			// still leaves a single row.
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("l_begin_date",beginDate);
		}
	}
	
	/**
	 * 设置结束日期
	 * @param endDate 结束日期
	 */
	public void setEndDate(String endDate) {
		if(dataset!=null)
		{
			dataset.addColumn("l_end_date");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("l_end_date",endDate);
		}
	}
	
	/**
	 * 设置请求条数
	 * @param requestNum 请求条数
	 */
	public void setRequestNum(long requestNum) {
		if(dataset!=null)
		{
			dataset.addColumn("l_request_num");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			// The request count is stored through updateLong as a numeric column, unlike the
			// dates, code and position, which are written as strings.
			dataset.updateLong("l_request_num",requestNum);
		}
	}
	
	/**
	 * 设置股票代码
	 * @param code 股票代码
	 */
	public void setCode(String code) {
		if(dataset!=null)
		{
			dataset.addColumn("vc_code"); 
			if(dataset.getRowCount()==0)
			{			
				dataset.appendRow();			
			}
			dataset.updateString("vc_code", code);
		}
	}
	
	/**
	 * 设置起始下标
	 * @param positionStr 起始下标
	 */
	public void setPositionStr(String positionStr) {
		if(dataset!=null)
		{
			dataset.addColumn("vc_position_str"); 
			if(dataset.getRowCount()==0)
			{			
				dataset.appendRow();			
			}
			dataset.updateString("vc_position_str", positionStr);
		}
	}
	
	/**
	 * 获取文件描述
	 * @return 文件描述
	 */
	public String getGroup() {
		// c_group is the only column in this class with both a setter and a getter. Without a
		// dataset every getter returns a neutral default: an empty string for text fields and 0
		// for numeric ones such as l_index_no.
		if (dataset != null)
			return dataset.getString("c_group");
		return "";
	}
	
	/**
	 * 设置文件描述
	 * @param group 文件描述
	 */
	public void setGroup(String group) {
		if(dataset!=null)
		{
			dataset.addColumn("c_group"); 
			if(dataset.getRowCount()==0)
			{			
				dataset.appendRow();			
			}
			dataset.updateString("c_group", group);
		}
	}
	
	/**
	 * 获取索引号
	 * @return 索引号
	 */
	public long getIndexNo() {
		if (dataset != null)
			return dataset.getLong("l_index_no");
		return 0;
	}
	
	/**
	 * 获取当前日期
	 * @return 当前日期
	 */
	public String getSendDate() {
		if (dataset != null)
			return dataset.getString("l_send_date");
		return "";
	}
	
	/**
	 * 获取当前时间
	 * @return 当前时间
	 */
	public String getSendTime() {
		if (dataset != null)
			return dataset.getString("l_send_time");
		return "";
	}
	
	/**
	 * 获取消息流水号
	 * @return 消息流水号
	 */
	public String getSerialNo() {
		if (dataset != null)
			return dataset.getString("l_serial_no");
		return "";
	}
	
	/**
	 * 获取功能号
	 * @return 功能号
	 */
	public String getServiceNo() {
		if (dataset != null)
			return dataset.getString("l_service_no");
		return "";
	}
	
	/**
	 * 获取路径
	 * @return 路径
	 */
	public String getFilePath() {
		if (dataset != null)
			return dataset.getString("vc_filepath");
		return "";
	}
	
	/**
	 * 获取指标文本内容
	 * @return 指标文本内容
	 */
	public String getSubContent() {
		if (dataset != null)
			return dataset.getString("vc_sub_content");
		return "";
	}
	
	/**
	 * 获取文件标题
	 * @return 文件标题
	 */
	public String getTitle() {
		if (dataset != null)
			return dataset.getString("vc_title");
		return "";
	}
}
