package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 全部历史成交查询
 该方法为历史成交查询

 protocol header
 Key		定义
 FUNCTION_ID	819220  全部历史成交查询
 ----------------------------------
 protocol body
 下行：
 Key				定义				备注
 version			版本号 			
 cert_id			对应账户内码 		
 inst_id			资金账号 			
 trade_session		交易单元 			
 start_date			初始日期 			
 end_date			终止日期 			
 request_num		请求个数 			
 position_str		定位串 			

 上行：
 Key				定义				备注
 version			版本号 			
 stock_account		股东账号 			
 exchange_type		交易类型 			
 stock_code			证券代码 			
 stock_name			证券名称 			
 entrust_bs			买卖方向 			
 business_price		成交价格 			
 business_balance	成交金额 			
 entrust_no			委托合同号
 init_date			发生日期 			
 business_time		成交时间 			
 business_no		成交编号 			
 occur_amount		发生数量 			
 position_str		定位串 			

 */
public class MdbStockHistroyRealQueryPacket extends MdbPacket{

	/**
	 * 请求功能号
	 */
	public static final int functionId = 819220;
	
	/**
	 * 构造函数
	 * @param data 解析数据
	 */
	public MdbStockHistroyRealQueryPacket(byte[] data){
		// The id 819220 is set after the superclass has handled the bytes, so it is the value left
		// on the packet.
		super(data);
		setFunctionId(functionId);
	}

	/**
	 * 构造函数
	 */
	public MdbStockHistroyRealQueryPacket(){
		// Writes the fallback version "1.1.0" into a fresh request. If there is no dataset, the
		// call does nothing.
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
		// Setters do nothing without a dataset. A row is appended only when the dataset is empty,
		// so fields set in any order end up in the same row.
		if(dataset != null){
			dataset.addColumn("cert_id");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("cert_id",certId);
		}
	} 

	/**
	 * 获得key：成交金额
	 * 字段类型：s
	 * @retun String 成交金额
	 */
	public String getBusinessBalance(){ 
		// The traded amount stays a string, and is "" when there is no dataset or the value is
		// null or empty. The same holds for every reply getter in this class.
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("business_balance");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("business_balance");
		return "";
	} 

	/**
	 * 获得key：成交编号
	 * 字段类型：s
	 * @retun String 成交编号
	 */
	public String getBusinessNo(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("business_no");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("business_no");
		return "";
	} 

	/**
	 * 获得key：成交价格
	 * 字段类型：s
	 * @retun String 成交价格
	 */
	public String getBusinessPrice(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("business_price");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("business_price");
		return "";
	} 

	/**
	 * 获得key：成交时间
	 * 字段类型：s
	 * @retun String 成交时间
	 */
	public String getBusinessTime(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("business_time");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("business_time");
		return "";
	} 

    /**
	  * 设置key： 终止日期
	  * 字段类型：s
     *
     * @param endDate 终止日期
    */
	public void setEndDate(String endDate){ 
		// end_date is passed through unchanged. This class does not validate it against
		// start_date.
		if(dataset != null){
			dataset.addColumn("end_date");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("end_date",endDate);
		}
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
	 * 获得key：发生日期
	 * 字段类型：s
	 * @retun String 发生日期
	 */
	public String getInitDate(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("init_date");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("init_date");
		return "";
	} 

	/**
	 * 获得key：发生数量
	 * 字段类型：s
	 * @retun String 发生数量
	 */
	public String getOccurAmount(){ 
		if(dataset==null)
		{
			return "";
		}
		// occur_amount is returned as raw text. Callers that need a number must handle the "" case
		// themselves.
		String tmp = dataset.getString("occur_amount");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("occur_amount");
		return "";
	} 

    /**
	  * 设置key： 定位串
	  * 字段类型：s
     *
     * @param positionStr 定位串
    */
	public void setPositionStr(String positionStr){ 
		// position_str appears in the request and again in each reply row, so both a setter and a
		// getter exist for it.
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
		// request_num is stored as a string without any range check.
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
		// Returns "1.1.0" whenever the dataset is null or the stored version is null or empty. The
		// no-argument constructor uses this to seed the field.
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
