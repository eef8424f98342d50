package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 股东配号历史查询
 	该方法为配号历史查询
 	
 protocol header
 Key		定义
 FUNCTION_ID	819213   配号历史查询
 ----------------------------------
 protocol body
 下行
 Key				定义					备注
 version			版本号 				
 cert_id			对应账户内码 			
 inst_id			资金账号 				
 trade_session		交易单元 				
 start_date			初始日期 				
 end_date			终止日期 				
 request_num		请求个数 				
 position_str		定位串 				

 上行
 Key				定义					备注
 version			版本号 				
 exchange_type		交易类型 				
 stock_code			证券代码 				
 init_date			发生日期 				
 occur_amount		发生数量 				
 position_str		定位串 				


 */
public class MdbStockBallotHistroyPacket extends MdbPacket{

	/**
	 * 请求功能号
	 */
	public static final int functionId = 819213;
	
	/**
	 * 构造函数
	 * @param data 解析数据
	 */
	public MdbStockBallotHistroyPacket(byte[] data){
		// The id is set after the byte data is handled, so 819213 is the function id this packet
		// holds.
		super(data);
		setFunctionId(functionId);
	}

	/**
	 * 构造函数
	 */
	public MdbStockBallotHistroyPacket(){
		// Writes the default version "1.1.0" into a new request. A later setVersion call replaces
		// it, because the column and row already exist.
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
		// Creates the cert_id column and, only if the dataset has no rows, the first row. Calling
		// setters in any order still fills the same row. The value is dropped if there is no
		// dataset.
		if(dataset != null){
			dataset.addColumn("cert_id");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("cert_id",certId);
		}
	} 

    /**
	  * 设置key： 终止日期
	  * 字段类型：s
     *
     * @param endDate 终止日期
    */
	public void setEndDate(String endDate){ 
		// end_date is stored exactly as passed, with no format check and no comparison against
		// start_date.
		if(dataset != null){
			dataset.addColumn("end_date");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("end_date",endDate);
		}
	} 

	/**
	 * 获得key：交易类型
	 * 字段类型：s
	 * @retun String 交易类型
	 */
	public String getExchangeType(){ 
		// An empty or null exchange_type returns "". Code that compares against a specific
		// exchange type should expect this empty case.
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
		// position_str appears in both the request and the reply, which is why this class has both
		// a setter and a getter for it.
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
	  * 设置key： 初始日期
	  * 字段类型：s
     *
     * @param startDate 初始日期
    */
	public void setStartDate(String startDate){ 
		// start_date is stored as given. Together with end_date it bounds the query range, and
		// neither is checked here.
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
		// The default "1.1.0" is returned when there is no dataset or when the stored version is
		// null or empty. A blank version never comes back from this method.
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
