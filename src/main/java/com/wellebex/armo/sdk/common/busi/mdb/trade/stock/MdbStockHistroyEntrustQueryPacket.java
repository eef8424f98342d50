package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 全部历史委托查询
	该方法查询历史委托
	
	protocol header
	Key					定义
	FUNCTION_ID	819219  委托历史查询
	----------------------------------
	protocol body
	下行：
	Key				定义				备注
	version			版本号 			
	cert_id			对应账户内码 		
	inst_id			资金账号 			
	trade_session	交易单元 			
	start_date		初始日期 			
	end_date		终止日期 			
	request_num		请求个数 			
	position_str	定位串 			

	上行：
	Key				定义				备注
	version			版本号 			
	stock_account	股东账号 			
	exchange_type	交易类型 			
	stock_code		证券代码 			
	stock_name		证券名称 			
	entrust_amount	委托数量 			
	entrust_bs		买卖方向 			
	business_amount	成交数量 			
	entrust_price	委托价格 			
	entrust_no		委托合同号 		
	entrust_date	委托日期 			
	entrust_time	委托时间 			
	entrust_status	委托状态 			
	position_str	定位串 			

 */
public class MdbStockHistroyEntrustQueryPacket extends MdbPacket{

	/**
	 * 请求功能号
	 */
	public static final int functionId = 819219;
	
	/**
	 * 构造函数
	 * @param data 解析数据
	 */
	public MdbStockHistroyEntrustQueryPacket(byte[] data){
		// The superclass constructor handles the byte data first. The id 819219 is set afterwards,
		// so it is the id the packet holds.
		super(data);
		setFunctionId(functionId);
	}

	/**
	 * 构造函数
	 */
	public MdbStockHistroyEntrustQueryPacket(){
		// getVersion has no stored value at this point and returns "1.1.0". This line writes that
		// default into the request and creates the first row, as long as a dataset exists.
		super(functionId);
		setVersion(getVersion());
	}

    /**
	  * 设置key： 对应账户内码
	  * 字段类型：s
     *
     * @param certId 对应账户内码
    */
	public void setCertId(String certId){ 
		// If the dataset is null, the value is silently discarded. Otherwise the column is added,
		// and a row is appended only when none exists, so all request fields share one row.
		if(dataset != null){
			dataset.addColumn("cert_id");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("cert_id",certId);
		}
	} 

	/**
	 * 获得key：成交数量
	 * 字段类型：s
	 * @retun String 成交数量
	 */
	public String getBusinessAmount(){ 
		// Amounts come back as strings, and as "" when there is no dataset or the field is null or
		// empty. The same applies to every reply getter in this class, so a numeric parse of the
		// result must allow for "".
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("business_amount");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("business_amount");
		return "";
	} 

    /**
	  * 设置key： 终止日期
	  * 字段类型：s
     *
     * @param endDate 终止日期
    */
	public void setEndDate(String endDate){ 
		// end_date is kept as the caller's string. This class does not check its format or whether
		// it follows start_date.
		if(dataset != null){
			dataset.addColumn("end_date");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("end_date",endDate);
		}
	} 

	/**
	 * 获得key：委托数量
	 * 字段类型：s
	 * @retun String 委托数量
	 */
	public String getEntrustAmount(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("entrust_amount");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("entrust_amount");
		return "";
	} 

	/**
	 * 获得key：委托方向
	 * 字段类型：s
	 * @retun String 委托方向
	 */
	public String getEntrustBs(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("entrust_bs");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("entrust_bs");
		return "";
	} 

	/**
	 * 获得key：委托日期
	 * 字段类型：s
	 * @retun String 委托日期
	 */
	public String getEntrustDate(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("entrust_date");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("entrust_date");
		return "";
	} 

	/**
	 * 获得key：委托合同号
	 * 字段类型：s
	 * @retun String 委托合同号
	 */
	public String getEntrustNo(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("entrust_no");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("entrust_no");
		return "";
	} 

	/**
	 * 获得key：委托价格
	 * 字段类型：s
	 * @retun String 委托价格
	 */
	public String getEntrustPrice(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("entrust_price");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("entrust_price");
		return "";
	} 

	/**
	 * 获得key：委托状态
	 * 字段类型：s
	 * @retun String 委托状态
	 */
	public String getEntrustStatus(){ 
		if(dataset==null)
		{
			return "";
		}
		// Returns the status as raw text from the reply, with "" for a missing dataset, null or
		// empty value. No mapping of status values is done here.
		String tmp = dataset.getString("entrust_status");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("entrust_status");
		return "";
	} 

	/**
	 * 获得key：委托时间
	 * 字段类型：s
	 * @retun String 委托时间
	 */
	public String getEntrustTime(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("entrust_time");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("entrust_time");
		return "";
	} 

	/**
	 * 获得key：交易类型
	 * 字段类型：s
	 * @retun String 交易类型
	 */
	public String getExchangeType(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("exchange_type");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("exchange_type");
		return "";
	} 

    /**
	  * 设置key： 资金账号
	  * 字段类型：s
     *
     * @param instId 资金账号
    */
	public void setInstId(String instId){ 
		if(dataset != null){
			dataset.addColumn("inst_id");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("inst_id",instId);
		}
	} 

    /**
	  * 设置key： 定位串
	  * 字段类型：s
     *
     * @param positionStr 定位串
    */
	public void setPositionStr(String positionStr){ 
		// position_str goes out with the request and comes back in each reply row, so the class
		// has both a setter and a getter for the same key.
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("position_str",positionStr);
		}
	} 

	/**
	 * 获得key：定位串
	 * 字段类型：s
	 * @retun String 定位串
	 */
	public String getPositionStr(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("position_str");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("position_str");
		return "";
	} 

    /**
	  * 设置key： 请求个数
	  * 字段类型：s
     *
     * @param requestNum 请求个数
    */
	public void setRequestNum(String requestNum){ 
		// request_num is a string like every other field here. No limit or numeric check is
		// applied before it is stored.
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("request_num",requestNum);
		}
	} 

	/**
	 * 获得key：股东账号
	 * 字段类型：s
	 * @retun String 股东账号
	 */
	public String getStockAccount(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("stock_account");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("stock_account");
		return "";
	} 

	/**
	 * 获得key：证券代码
	 * 字段类型：s
	 * @retun String 证券代码
	 */
	public String getStockCode(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("stock_code");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("stock_code");
		return "";
	} 

	/**
	 * 获得key：证券名称
	 * 字段类型：s
	 * @retun String 证券名称
	 */
	public String getStockName(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("stock_name");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("stock_name");
		return "";
	} 

    /**
	  * 设置key： 初始日期
	  * 字段类型：s
     *
     * @param startDate 初始日期
    */
	public void setStartDate(String startDate){ 
		// start_date is stored unchanged. Together with end_date it is the date range of the
		// history query.
		if(dataset != null){
			dataset.addColumn("start_date");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("start_date",startDate);
		}
	} 

    /**
	  * 设置key： 交易单元
	  * 字段类型：s
     *
     * @param tradeSession 交易单元
    */
	public void setTradeSession(String tradeSession){ 
		if(dataset != null){
			dataset.addColumn("trade_session");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("trade_session",tradeSession);
		}
	} 

    /**
	  * 设置key： 版本号
	  * 字段类型：s
     *
     * @param version 版本号
    */
	public void setVersion(String version){ 
		if(dataset != null){
			dataset.addColumn("version");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("version",version);
		}
	} 

	/**
	 * 获得key：版本号
	 * 字段类型：s
	 * @retun String 版本号
	 */
	public String getVersion(){ 
		// Returns "1.1.0" when the dataset is null, and also when the stored version is null or
		// empty. This method therefore never returns a blank version.
		if(dataset==null)
		{
			return "1.1.0";
		}
		String tmp = dataset.getString("version");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("version");
		return "1.1.0";
	} 

}
