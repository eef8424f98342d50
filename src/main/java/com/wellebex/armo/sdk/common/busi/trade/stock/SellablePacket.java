/*
 * Queries a sellable amount under function 300. Setters pass name and value together to
 * addStringColumn in one call, rather than the add-column, append-row, update sequence used by the
 * signing and password packets. Getters return null when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询可卖数量功能包
 */ 
@Deprecated
public class SellablePacket extends TradePacket {
	//功能号
	public static final int FUNCTION_ID=300;
	
	/**
	 * 构建发送包
	 */
	public SellablePacket(){
		// Passes the fixed 103 and FUNCTION_ID to the two-int TradePacket constructor.
		super(103, FUNCTION_ID);
	}

	/**
	 * Leaves both numbers to the caller, so FUNCTION_ID is applied only if the caller passes it as
	 * sPacketType.
	 */
	public SellablePacket(int systemNo, int sPacketType) {
		super(systemNo, sPacketType);
	}
	
	public SellablePacket(byte[] buffer) {
		super(buffer);
		// Set after super(buffer), so the packet reports 300 whatever the superclass assigned.
		setFunctionId(FUNCTION_ID);
	}
	
	public String getStockInterest(){
		if (dataset!=null){
			return dataset.getString("stock_interest");
		}
		// Returns null, not an empty string, when there is no dataset.
		return null;
	}
	
	// 获得股票代码
	public String getStockCode(){
		if (dataset!=null){
			return dataset.getString("stock_code");
		}
		return null;
	}
	
	// 获得股东帐号
	public String getStockAccount(){
		if (dataset!=null){
			return dataset.getString("stock_account");
		}
		return null;
	}
	
	public String getHandFlag(){
		if (dataset!=null){
			return dataset.getString("hand_flag");
		}
		return null;
	}

	// 获得交易类别
	public String getExchangeType(){
		if (dataset!=null){
			return dataset.getString("exchange_type");
		}
		return null;
	}
	
	// 获得交易类别名称
	public String getExchangeName(){
		if (dataset!=null){
			return dataset.getString("exchange_name");
		}
		return null;
	}
	
	// 获得可用的量
	public String getEnableAmount(){
		if (dataset!=null){
			return dataset.getString("enable_amount");
		}
		return null;
	}
	

	// 设置证券代码 
	public void setStockCode(String value){
		if (dataset!=null){
			dataset.addStringColumn("stock_code", value);
		}
	}
	
	// 设置股东帐号 
	public void setStockAccount(String value){
		if (dataset!=null){
			dataset.addStringColumn("stock_account", value);
		}
	}
	
	// 设置资金帐号 
	@Override
	public void setFundAccount(String value){
		if (dataset!=null){
			dataset.addStringColumn("fund_account", value);
		}
	}
	
	// 设置交易类型 
	public void setExchangeTypeValue(String value){
		if (dataset!=null){
			// Fills the exchange_type column despite the Value suffix in the method name.
			dataset.addStringColumn("exchange_type", value);
		}
	}
	
	// 设置委托属性 
	public void setEntrustProp(String value){
		if (dataset!=null){
			dataset.addStringColumn("entrust_prop", value);
		}
	}
	
	// 设置委托方向
	public void setEntrustBs(String value){
		if (dataset!=null){
			dataset.addStringColumn("entrust_bs", value);
		}
	}
}
