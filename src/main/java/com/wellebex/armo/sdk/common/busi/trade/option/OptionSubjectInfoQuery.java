package com.wellebex.armo.sdk.common.busi.trade.option;

//类别：库 
//功能：合约基本信息查询
public class OptionSubjectInfoQuery extends OptionTradePacket {

	/**
	 * The function id is set to 9101 after the base constructor parses the bytes.
	 */
	public OptionSubjectInfoQuery(byte bytes[]) {
		super(bytes);
		setFunctionId(9101);
	}

	public OptionSubjectInfoQuery() {
		super(9101);
	}

	//交易所类型
	@Override
	public void setExchangeType(String s) {
		if (data != null) {
			data.insertField("exchange_type");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("exchange_type", s);
		}
	}

	//定位串   
	public void setPositionStr(String s) {
		if (data != null) {
			data.insertField("position_str");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("position_str", s);
		}
	}

	//当前请求行数  
	public void setRequestNum(String s) {
		if (data != null) {
			data.insertField("request_num");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("request_num", s);
		}
	}

	//股票代码 
	public void setStockCode(String s) {
		if (data != null) {
			data.insertField("stock_code");
			if (data.getRowCount() == 0)
				data.appendRow();
			data.updateString("stock_code", s);
		}
	}

	//每张合约数量 
	public String getAmountPerHand() {
		if (data != null)
			return data.getString("amount_per_hand");
		else
			return "";
	}

	//交易所类型 
	public String getExchangeType() {
		if (data != null)
			return data.getString("exchange_type");
		else
			return "";
	}

	//定位串   
	public String getPositionStr() {
		if (data != null)
			return data.getString("position_str");
		else
			return "";
	}

	//股票代码 
	public String getStockCode() {
		if (data != null)
			return data.getString("stock_code");
		else
			return "";
	}

	//股票名称  
	public String getStockName() {
		if (data != null)
			return data.getString("stock_name");
		else
			return "";
	}

	//品种类型
	public String getStockType() {
		if (data != null)
			return data.getString("stock_type");
		else
			return "";
	}

	//标的证券状态
	public String getUnderlyStatus() {
		if (data != null)
			return data.getString("underly_status");
		else
			return "";
	}

	//合约基本信息查询
	public static final int FUNCTION_ID = 9101;
}
