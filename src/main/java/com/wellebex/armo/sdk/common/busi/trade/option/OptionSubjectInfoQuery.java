/*
 * Builds the function 9101 request from exchange type, position string, request count and stock
 * code, and reads the reply's columns back as strings. Setters add their column and create the
 * first row when the dataset is empty; getters return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

//类别：库 
//功能：合约基本信息查询
public class OptionSubjectInfoQuery extends OptionTradePacket {

	/**
	 * Sets function id 9101 after the bytes are handed to OptionTradePacket, which sets system id
	 * 18.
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
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", s);
		}
	}

	//定位串   
	public void setPositionStr(String s) {
		// position_str is also read by getPositionStr, so a value from a reply can be written into
		// the next request.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", s);
		}
	}

	//当前请求行数  
	public void setRequestNum(String s) {
		// The count is passed as a string and not checked here.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", s);
		}
	}

	//股票代码 
	public void setStockCode(String s) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", s);
		}
	}

	//每张合约数量 
	public String getAmountPerHand() {
		if (dataset != null)
			return dataset.getString("amount_per_hand");
		else
			return "";
	}

	//交易所类型 
	public String getExchangeType() {
		if (dataset != null)
			return dataset.getString("exchange_type");
		else
			return "";
	}

	//定位串   
	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}

	//股票代码 
	public String getStockCode() {
		if (dataset != null)
			return dataset.getString("stock_code");
		else
			return "";
	}

	//股票名称  
	public String getStockName() {
		if (dataset != null)
			return dataset.getString("stock_name");
		else
			return "";
	}

	//品种类型
	public String getStockType() {
		if (dataset != null)
			return dataset.getString("stock_type");
		else
			return "";
	}

	//标的证券状态
	public String getUnderlyStatus() {
		if (dataset != null)
			return dataset.getString("underly_status");
		else
			return "";
	}

	//合约基本信息查询
	public static final int FUNCTION_ID = 9101;
}
