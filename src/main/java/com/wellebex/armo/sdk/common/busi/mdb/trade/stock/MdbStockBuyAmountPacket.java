package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 股东可买数量
 该方法为股东可买数量查询
 	
 protocol header
 Key		定义
 FUNCTION_ID	819207
 ----------------------------------
 protocol body
 下行：
 Key				定义				备注
 version			版本号 			
 cert_id			对应账户内码 		
 inst_id			资金账号 			
 trade_session		交易单元 			
 exchange_type		交易类型 			
 stock_account		股东账号 			
 stock_code			证券代码 			
 entrust_price		委托价格 			
 entrust_prop		委托属性 			

 上行：
 Key				定义				备注
 version			版本号 			
 enable_amount		可买数量 			
 */
public class MdbStockBuyAmountPacket extends MdbPacket{

	/**
	 * 请求功能号
	 */
	public static final int functionId = 819207;
	
	/**
	 * 构造函数
	 * @param data 解析数据
	 */
	public MdbStockBuyAmountPacket(byte[] data){
		// The id is set after the superclass constructor, so 819207 is what the packet carries.
		super(data);
		setFunctionId(functionId);
	}

	/**
	 * 构造函数
	 */
	public MdbStockBuyAmountPacket(){
		// Seeds the version field with "1.1.0", because getVersion falls back to that value when
		// nothing is stored. This also creates the first data row.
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
		if(dataset != null){
			dataset.addColumn("cert_id");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("cert_id",certId);
		}
	} 

    /**
	  * 设置key： 委托价格
	  * 字段类型：s
     *
     * @param entrustPrice 委托价格
    */
	public void setEntrustPrice(String entrustPrice){ 
		// The price is kept as a string. No numeric parsing or rounding takes place here, so
		// callers must format it as the receiver expects.
		if(dataset != null){
			dataset.addColumn("entrust_price");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("entrust_price",entrustPrice);
		}
	} 

    /**
	  * 设置key： 委托属性
	  * 字段类型：s
     *
     * @param entrustProp 委托属性
    */
	public void setEntrustProp(String entrustProp){ 
		if(dataset != null){
			dataset.addColumn("entrust_prop");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("entrust_prop",entrustProp);
		}
	} 

    /**
	  * 设置key： 交易类型
	  * 字段类型：s
     *
     * @param exchangeType 交易类型
    */
	public void setExchangeType(String exchangeType){ 
		// exchange_type is sent as a request field for this function, whereas some other packets
		// in this package only read it from the reply.
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("exchange_type",exchangeType);
		}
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
	 * 获得key：可买数量
	 * 字段类型：s
	 * @retun String 可买数量
	 */
	public String getEnableAmount(){ 
		// The buyable amount comes back as a string, and as "" when there is no dataset or the
		// field is null or empty. Callers that parse it as a number must handle "".
		if(dataset==null)
		{
			return "";
		}
		String tmp = dataset.getString("enable_amount");
		if (tmp != null && tmp.length() > 0) 
			return dataset.getString("enable_amount");
		return "";
	} 

    /**
	  * 设置key： 股东账号
	  * 字段类型：s
     *
     * @param stockAccount 股东账号
    */
	public void setStockAccount(String stockAccount){ 
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("stock_account",stockAccount);
		}
	} 

    /**
	  * 设置key： 证券代码
	  * 字段类型：s
     *
     * @param stockCode 证券代码
    */
	public void setStockCode(String stockCode){ 
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("stock_code",stockCode);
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
		// Uses the same fallback as the other packets: "1.1.0" when the dataset is missing or the
		// version is null or empty.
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
