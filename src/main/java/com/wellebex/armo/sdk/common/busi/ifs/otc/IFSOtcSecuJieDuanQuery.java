/*
 * Builds a request for function 834029 and reads the reply through the inherited dataset. The
 * setters fill client, fund account, entrust way, product, TA code and stage kind into one shared
 * row. The getters read dates, business type, product and stage columns back as strings. The begin
 * and end dates can only be read here, not set.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
* 分阶段资产查询 834029
*/
public class IFSOtcSecuJieDuanQuery extends IFSTradePacket
{

	/**分阶段资产查询*/
	public static final int functionId = 834029;
	/**
	 * 缺省方式构造函数
	 */
	public IFSOtcSecuJieDuanQuery()
	{
		// The default constructor tags the packet with 834029.
		super(functionId);
	}

	/**
	 * 使用包头功能号初始化的包
	 * @param buffer 数据缓冲区
	 */
	public IFSOtcSecuJieDuanQuery(byte[] buffer)
	{
		super(buffer);
		// Set after the parent has consumed the buffer, so this constant replaces the buffer's
		// function number.
		setFunctionId(functionId);
	}

	/**
	 * 证券账户
	 * @param clientId 证券账户 
	 */
	@Override
	public void setClientId(String clientId)
	{
		// Overrides the inherited setter; a null dataset turns it into a no-op.
		if(dataset != null){
			dataset.addColumn("client_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("client_id", clientId);		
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
	 * 阶段种类
	 * @param stageKind 阶段种类 
	 */
	public void setStageKind(String stageKind)
	{
		if(dataset != null){
			dataset.addColumn("stage_kind");
			// The row is appended only if none exists yet, so stage_kind lands on the same row as
			// the other fields.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stage_kind", stageKind);		
		}
	}

	/**
	 * 取得开始日期的值
	 */
	public String getBeginDate()
	{
		if(dataset != null){
			// begin_date has no setter in this class, so it is read from whatever the dataset
			// holds.
			return dataset.getString("begin_date");		
		}
		return "";
	}

	/**
	 * 取得结束日期的值
	 */
	public String getEndDate()
	{
		if(dataset != null){
			return dataset.getString("end_date");		
		}
		return "";
	}

	/**
	 * 取得企业业务类型的值
	 */
	public String getEnProdbusiType()
	{
		if(dataset != null){
			return dataset.getString("en_prodbusi_type");		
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
	 * 取得阶段种类的值
	 */
	public String getStageKind()
	{
		if(dataset != null){
			// Reads the same stage_kind column that setStageKind writes, or returns an empty
			// string without a dataset.
			return dataset.getString("stage_kind");		
		}
		return "";
	}

}
