package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 股东下属账户信息查询
 该方法为股东下属账户信息查询
 	
 protocol header
 Key		定义
 FUNCTION_ID	819205
 ----------------------------------
 protocol body
 下行：
 Key				 定义					备注
 version			 版本号 				
 cert_id			 对应账户内码 			
 inst_id			 资金账号 				
 trade_session		 交易单元 				
 position_str		 定位串 				
 request_num		 请求个数 				

 上行：
 Key			定义			 备注
 version		版本号 		
 main_flag		主托管 		
 position_str	定位串 		
 stock_account	股东账号 		
 exchange_type	交易所类型 		

 */
public class MdbStockAccountInfoPacket extends MdbPacket{

	/**
	 * 请求功能号
	 */
	public static final int functionId = 819205;
	
	/**
	 * 构造函数
	 * @param data 解析数据
	 */
	public MdbStockAccountInfoPacket(byte[] data){
		// The superclass constructor builds the packet from the received bytes. The function id is
		// set after it, so 819205 is the id the packet holds afterwards.
		super(data);
		setFunctionId(functionId);
	}

	/**
	 * 构造函数
	 */
	public MdbStockAccountInfoPacket(){
		// The dataset has no version value yet, so getVersion returns the default "1.1.0" and this
		// line stores it in the version field. If the dataset is null, nothing is stored.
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
		// With no dataset, every setter discards its value without error. A row is appended only
		// while the dataset has none, so all request fields share one row instead of each setter
		// adding its own.
		if(dataset != null){
			dataset.addColumn("cert_id");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("cert_id",certId);
		}
	} 

	/**
	 * 获得key：交易所类型
	 * 字段类型：s
	 * @retun String 交易所类型
	 */
	public String getExchangeType(){ 
		// A missing dataset, a null value and an empty string all return "". Callers cannot tell
		// an absent exchange_type from a blank one.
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
	 * 获得key：主托管
	 * 字段类型：s
	 * @retun String 主托管
	 */
	public String getMainFlag(){ 
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("main_flag");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("main_flag");
		return "";
	} 

    /**
	  * 设置key： 定位串
	  * 字段类型：s
     *
     * @param positionStr 定位串
    */
	public void setPositionStr(String positionStr){ 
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
		// Returns "1.1.0" both when there is no dataset and when the version field is null or
		// empty. The no-argument constructor depends on this fallback to fill in the field.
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
