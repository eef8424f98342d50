package com.wellebex.armo.sdk.common.busi.mdb.trade.stock;

import com.wellebex.armo.sdk.common.busi.mdb.MdbPacket;

/**
 * 证券委托下单
 该方法为证券委托下单

 protocol header
 Key		定义
 FUNCTION_ID	819208  证券委托下单
 ----------------------------------
 protocol body
 下行：
 Key				定义					备注
 version			版本号 				
 cert_id			对应账户内码 			
 inst_id			资金账号 				
 trade_session		交易单元 				
 exchange_type		交易类型 				
 stock_account		股东账号 				
 stock_code			证券代码 				
 entrust_price		委托价格 				
 entrust_amount		委托数量 				
 entrust_bs			买卖方向 				
 entrust_prop		委托属性 				

 上行：
 Key				定义					备注
 version			版本号 				
 entrust_no			委托合同号 			

 */
public class MdbStockDoEntrustPacket extends MdbPacket{

	/**
	 * 请求功能号
	 */
	public static final int functionId = 819208;
	
	/**
	 * 构造函数
	 * @param data 解析数据
	 */
	public MdbStockDoEntrustPacket(byte[] data){
		// Sets 819208 after the superclass has handled the data, so this class's id is the one
		// that remains.
		super(data);
		setFunctionId(functionId);
	}

	/**
	 * 构造函数
	 */
	public MdbStockDoEntrustPacket(){
		// Stores the default version "1.1.0" in a new order request unless the dataset is null, in
		// which case nothing is stored.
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
		// The first setter called appends the single row. Later setters only add their column and
		// update that row. Without a dataset the value is ignored.
		if(dataset != null){
			dataset.addColumn("cert_id");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("cert_id",certId);
		}
	} 

    /**
	  * 设置key： 委托数量
	  * 字段类型：s
     *
     * @param entrustAmount 委托数量
    */
	public void setEntrustAmount(String entrustAmount){ 
		// The quantity is passed as a string and stored unchanged. No range or lot-size check is
		// made here.
		if(dataset != null){
			dataset.addColumn("entrust_amount");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("entrust_amount",entrustAmount);
		}
	} 

    /**
	  * 设置key： 委托方向
	  * 字段类型：s
     *
     * @param entrustBs 委托方向
    */
	public void setEntrustBs(String entrustBs){ 
		// entrust_bs is stored as given. This class defines no set of allowed direction values.
		if(dataset != null){
			dataset.addColumn("entrust_bs");
			if(dataset.getRowCount()==0)
				dataset.appendRow();
			dataset.updateString("entrust_bs",entrustBs);
		}
	} 

	/**
	 * 获得key：委托合同号
	 * 字段类型：s
	 * @retun String 委托合同号
	 */
	public String getEntrustNo(){ 
		// Returns the order number from the reply, or "" when there is no dataset or the field is
		// null or empty. "" therefore also stands for a reply that lacks entrust_no.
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
	  * 设置key： 委托价格
	  * 字段类型：s
     *
     * @param entrustPrice 委托价格
    */
	public void setEntrustPrice(String entrustPrice){ 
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
		// Calling this after construction replaces the "1.1.0" written by the no-argument
		// constructor.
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
		// Falls back to "1.1.0" when there is no dataset or the version value is null or empty.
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
