/*
 * Builds a request for function 834006 and reads the reply through the inherited dataset. The
 * request takes only entrust way, product code, product type and entrust category. The reply
 * carries client, price, amount, status and sequence columns. Setters share one row, created by
 * whichever setter runs first on an empty dataset. Getters return each column as a string, or an
 * empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
* 意向报价查询 834006
*/
public class IFSOtcSecuIntentQuoteQuery extends IFSTradePacket
{

	/**意向报价查询*/
	public static final int functionId = 834006;
	/**
	 * 缺省方式构造函数
	 */
	public IFSOtcSecuIntentQuoteQuery()
	{
		// The default constructor tags the packet with 834006.
		super(functionId);
	}

	/**
	 * 使用包头功能号初始化的包
	 * @param buffer 数据缓冲区
	 */
	public IFSOtcSecuIntentQuoteQuery(byte[] buffer)
	{
		super(buffer);
		// Because this runs after the parent has read the buffer, the packet carries this class's
		// constant regardless of the buffer's own number.
		setFunctionId(functionId);
	}

	/**
	 * 委托方式
	 * @param opEntrustWay 委托方式 
	 */
	@Override
	public void setOpEntrustWay(String opEntrustWay)
	{
		// With no dataset the entrust way is dropped silently.
		if(dataset != null){
			dataset.addColumn("op_entrust_way");
			// appendRow runs only on an empty dataset, so all four setters write into the same
			// row.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("op_entrust_way", opEntrustWay);		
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
	 * 产品类型
	 * @param prodType 产品类型
	 */
	public void setProdType(String prodType)
	{
		// prod_type is both set here and read by getProdType, using one column name for request
		// and reply.
		if(dataset != null){
			dataset.addColumn("prod_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_type", prodType);		
		}
	}

	/**
	 * 委托类别
	 * @param transType 委托类别
	 */
	public void setTransType(String transType)
	{
		if(dataset != null){
			dataset.addColumn("trans_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("trans_type", transType);		
		}
	}

	/**
	 * 取得客户代码的值
	 */
	@Override
	public String getClientId()
	{
		if(dataset != null){
			// This overrides the inherited getClientId and reads client_id from the dataset rather
			// than any other source.
			return dataset.getString("client_id");		
		}
		return "";
	}

	/**
	 * 取得客户姓名的值
	 */
	public String getClientName()
	{
		if(dataset != null){
			return dataset.getString("client_name");		
		}
		return "";
	}

	/**
	 * 取得确认号的值
	 */
	public String getConferNo()
	{
		if(dataset != null){
			return dataset.getString("confer_no");		
		}
		return "";
	}

	/**
	 * 取得委托数量的值
	 */
	public String getEntrustAmount()
	{
		if(dataset != null){
			// Amounts and prices come back as strings; callers convert them if needed.
			return dataset.getString("entrust_amount");		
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
	 * 取得手机号的值
	 */
	public String getPhonecode()
	{
		if(dataset != null){
			return dataset.getString("phonecode");		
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
	 * 取得产品类型的值
	 */
	public String getProdType()
	{
		if(dataset != null){
			return dataset.getString("prod_type");		
		}
		return "";
	}

	/**
	 * 取得意向状态的值
	 */
	public String getRecordStatus()
	{
		if(dataset != null){
			return dataset.getString("record_status");		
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
	 * 取得申报编号的值
	 */
	public String getReportSeqno()
	{
		if(dataset != null){
			return dataset.getString("report_seqno");		
		}
		return "";
	}

	/**
	 * 取得报价时间的值
	 */
	public String getReportTime()
	{
		if(dataset != null){
			return dataset.getString("report_time");		
		}
		return "";
	}

	/**
	 * 取得协商流水号的值
	 */
	public String getSerialNo()
	{
		if(dataset != null){
			return dataset.getString("serial_no");		
		}
		return "";
	}

	/**
	 * 取得特殊标志的值
	 */
	public String getSpareFlag()
	{
		if(dataset != null){
			return dataset.getString("spare_flag");		
		}
		return "";
	}

	/**
	 * 取得委托类别的值
	 */
	public String getTransType()
	{
		if(dataset != null){
			// trans_type is read from the same column that setTransType writes.
			return dataset.getString("trans_type");		
		}
		return "";
	}

	/**
	 * 取得单元代码的值
	 */
	public String getUnitCode()
	{
		if(dataset != null){
			// Returns an empty string when there is no dataset, as all getters here do.
			return dataset.getString("unit_code");		
		}
		return "";
	}

}
