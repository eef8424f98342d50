/*
 * Builds a request for function 834005 with a product code and type, and reads the reply through
 * the inherited dataset. Unlike the other query packets, most getters return numbers: amounts as
 * long via getLong and prices and balances as double via getDouble. The reply exposes five buy
 * levels and five sell levels, numbered 1 to 5, plus open, high, low, last and close prices. When
 * the dataset is null, numeric getters return 0 or 0.0 and string getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
* 报价查询 834005
*/
public class IFSOtcSecuQuoteQuery extends IFSTradePacket
{

	/**报价查询*/
	public static final int functionId = 834005;
	/**
	 * 缺省方式构造函数
	 */
	public IFSOtcSecuQuoteQuery()
	{
		// The default constructor tags the packet with 834005.
		super(functionId);
	}

	/**
	 * 使用包头功能号初始化的包
	 * @param buffer 数据缓冲区
	 */
	public IFSOtcSecuQuoteQuery(byte[] buffer)
	{
		super(buffer);
		// Runs after the parent has taken the buffer, so the packet carries this class's constant.
		setFunctionId(functionId);
	}

	/**
	 * 产品代码
	 * @param prodCode 产品代码 
	 */
	public void setProdCode(String prodCode)
	{
		if(dataset != null){
			dataset.addColumn("prod_code");
			// Only the first setter on an empty dataset appends a row, so prod_code and prod_type
			// share one row.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", prodCode);		
		}
	}

	/**
	 * 产品类型
	 * @param prodType 产品类型 
	 */
	public void setProdType(String prodType)
	{
		if(dataset != null){
			dataset.addColumn("prod_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_type", prodType);		
		}
	}

	/**
	 * 取得成交数量的值
	 */
	public long getBusinessAmount()
	{
		if(dataset != null){
			// Returns 0 below when there is no dataset, so a real amount of zero looks the same as
			// a missing dataset.
			return dataset.getLong("business_amount");		
		}
		return 0;
	}

	/**
	 * 取得成交金额的值
	 */
	public double getBusinessBalance()
	{
		if(dataset != null){
			// Balances and prices use getDouble, so the fallback is 0.0 rather than an empty
			// string.
			return dataset.getDouble("business_balance");		
		}
		return 0.0;
	}

	/**
	 * 取得买入数量1的值
	 */
	public long getBuyAmount1()
	{
		if(dataset != null){
			// buy_amount1 to buy_amount5 pair with buy_price1 to buy_price5; level 1 is read from
			// buy_amount1 and buy_price1.
			return dataset.getLong("buy_amount1");		
		}
		return 0;
	}

	/**
	 * 取得买入数量2的值
	 */
	public long getBuyAmount2()
	{
		if(dataset != null){
			return dataset.getLong("buy_amount2");		
		}
		return 0;
	}

	/**
	 * 取得买入数量3的值
	 */
	public long getBuyAmount3()
	{
		if(dataset != null){
			return dataset.getLong("buy_amount3");		
		}
		return 0;
	}

	/**
	 * 取得买入数量4的值
	 */
	public long getBuyAmount4()
	{
		if(dataset != null){
			return dataset.getLong("buy_amount4");		
		}
		return 0;
	}

	/**
	 * 取得买入数量5的值
	 */
	public long getBuyAmount5()
	{
		if(dataset != null){
			return dataset.getLong("buy_amount5");		
		}
		return 0;
	}

	/**
	 * 取得买入价格1的值
	 */
	public double getBuyPrice1()
	{
		if(dataset != null){
			return dataset.getDouble("buy_price1");		
		}
		return 0.0;
	}

	/**
	 * 取得买入价格2的值
	 */
	public double getBuyPrice2()
	{
		if(dataset != null){
			return dataset.getDouble("buy_price2");		
		}
		return 0.0;
	}

	/**
	 * 取得买入价格3的值
	 */
	public double getBuyPrice3()
	{
		if(dataset != null){
			return dataset.getDouble("buy_price3");		
		}
		return 0.0;
	}

	/**
	 * 取得买入价格4的值
	 */
	public double getBuyPrice4()
	{
		if(dataset != null){
			return dataset.getDouble("buy_price4");		
		}
		return 0.0;
	}

	/**
	 * 取得买入价格5的值
	 */
	public double getBuyPrice5()
	{
		if(dataset != null){
			return dataset.getDouble("buy_price5");		
		}
		return 0.0;
	}

	/**
	 * 取得收盘价的值
	 */
	public double getClosePrice()
	{
		if(dataset != null){
			return dataset.getDouble("close_price");		
		}
		return 0.0;
	}

	/**
	 * 取得维价格索引的值
	 */
	public String getExchangeIndex()
	{
		if(dataset != null){
			// exchange_index stays a string, unlike the neighbouring price getters.
			return dataset.getString("exchange_index");		
		}
		return "";
	}

	/**
	 * 取得最高价格的值
	 */
	public double getHighPrice()
	{
		if(dataset != null){
			return dataset.getDouble("high_price");		
		}
		return 0.0;
	}

	/**
	 * 取得最新价格的值
	 */
	public double getLastPrice()
	{
		if(dataset != null){
			return dataset.getDouble("last_price");		
		}
		return 0.0;
	}

	/**
	 * 取得最低价格的值
	 */
	public double getLowPrice()
	{
		if(dataset != null){
			return dataset.getDouble("low_price");		
		}
		return 0.0;
	}

	/**
	 * 取得开盘价的值
	 */
	public double getOpenPrice()
	{
		if(dataset != null){
			return dataset.getDouble("open_price");		
		}
		return 0.0;
	}

	/**
	 * 取得产品名称的值
	 */
	public String getProdName()
	{
		if(dataset != null){
			return dataset.getString("prod_name");		
		}
		return "";
	}

	/**
	 * 取得产品类型的值
	 */
	public String getProdType()
	{
		if(dataset != null){
			return dataset.getString("prod_type");		
		}
		return "";
	}

	/**
	 * 取得卖出数量1的值
	 */
	public long getSaleAmount1()
	{
		if(dataset != null){
			// The sell side mirrors the buy side: sale_amount1 to sale_amount5 pair with
			// sale_price1 to sale_price5.
			return dataset.getLong("sale_amount1");		
		}
		return 0;
	}

	/**
	 * 取得卖出数量2的值
	 */
	public long getSaleAmount2()
	{
		if(dataset != null){
			return dataset.getLong("sale_amount2");		
		}
		return 0;
	}

	/**
	 * 取得卖出数量3的值
	 */
	public long getSaleAmount3()
	{
		if(dataset != null){
			return dataset.getLong("sale_amount3");		
		}
		return 0;
	}

	/**
	 * 取得卖出数量4的值
	 */
	public long getSaleAmount4()
	{
		if(dataset != null){
			return dataset.getLong("sale_amount4");		
		}
		return 0;
	}

	/**
	 * 取得卖出数量5的值
	 */
	public long getSaleAmount5()
	{
		if(dataset != null){
			return dataset.getLong("sale_amount5");		
		}
		return 0;
	}

	/**
	 * 取得卖出价格1的值
	 */
	public double getSalePrice1()
	{
		if(dataset != null){
			return dataset.getDouble("sale_price1");		
		}
		return 0.0;
	}

	/**
	 * 取得卖出价格2的值
	 */
	public double getSalePrice2()
	{
		if(dataset != null){
			return dataset.getDouble("sale_price2");		
		}
		return 0.0;
	}

	/**
	 * 取得卖出价格3的值
	 */
	public double getSalePrice3()
	{
		if(dataset != null){
			return dataset.getDouble("sale_price3");		
		}
		return 0.0;
	}

	/**
	 * 取得卖出价格4的值
	 */
	public double getSalePrice4()
	{
		if(dataset != null){
			return dataset.getDouble("sale_price4");		
		}
		return 0.0;
	}

	/**
	 * 取得卖出价格5的值
	 */
	public double getSalePrice5()
	{
		if(dataset != null){
			return dataset.getDouble("sale_price5");		
		}
		return 0.0;
	}

	/**
	 * 取得库存利息的值
	 */
	public double getStockInterest()
	{
		if(dataset != null){
			// stock_interest is read as a double, and 0.0 comes back when there is no dataset.
			return dataset.getDouble("stock_interest");		
		}
		return 0.0;
	}

}
