/*
 * Builds and reads packets for function number 10301 through the inherited dataset. Four setters
 * write position_str, prod_code, prodta_no and request_num. Eleven getters read values such as
 * price limits, amount limits, units and product names back as text. A null dataset turns every
 * setter into a no-op and makes every getter return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankTradeQuery extends TradePacket
{
	//如果有自定义的构造函数，下一行代码代表这个包对应的功能号
	public final static int FUNCTION_ID = 10301;

	public FinanceBankTradeQuery(byte[] buffer)
	{
		// TradePacket handles the buffer first, and only after that is the function id set to
		// 10301.
		super(buffer);
		//如果有自定义的构造函数并且调用了这个函数，下一行代码代表这个包对应的功能号。
		setFunctionId(FUNCTION_ID);
	}


	/**
	 * 以功能号<code>FinanceBankTradeQuery.FUNCTION_ID</code>生成包。<br>
	 * 本类中的方法均先检查this.dataset的有效性。
	 */
	public FinanceBankTradeQuery()
	{
		super(FUNCTION_ID);
	}



	public void setPositionStr(String positionStr)
	{
		if(this.dataset != null){
			this.dataset.addColumn("position_str");
			// The first row is appended only when none exists, so after the first setter call on
			// an empty dataset, the row count stays at one.
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("position_str", positionStr);
		}
	}

	public void setProdCode(String prodCode)
	{
		if(this.dataset != null){
			this.dataset.addColumn("prod_code");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("prod_code", prodCode);
		}
	}

	public void setProdtaNo(String prodtaNo)
	{
		if(this.dataset != null){
			this.dataset.addColumn("prodta_no");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("prodta_no", prodtaNo);
		}
	}

	public void setRequestNum(String requestNum)
	{
		if(this.dataset != null){
			this.dataset.addColumn("request_num");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num", requestNum);
		}
	}


	/**
	 * Each getter returns getString's value for the column unchanged, or an empty string when the
	 * dataset is null.
	 */
	public String getBuyUnit()
	{
		if(this.dataset != null){
			return this.dataset.getString("buy_unit");
		}
		return 	"";
	}
	public String getDownPrice()
	{
		if(this.dataset != null){
			return this.dataset.getString("down_price");
		}
		return 	"";
	}
	public String getHighAmount()
	{
		if(this.dataset != null){
			return this.dataset.getString("high_amount");
		}
		return 	"";
	}
	public String getLowAmount()
	{
		if(this.dataset != null){
			return this.dataset.getString("low_amount");
		}
		return 	"";
	}
	public String getPositionStr()
	{
		if(this.dataset != null){
			return this.dataset.getString("position_str");
		}
		return 	"";
	}
	/**
	 * price_step is returned as text, and no arithmetic on it, or on up_price and down_price, is
	 * done in this class.
	 */
	public String getPriceStep()
	{
		if(this.dataset != null){
			return this.dataset.getString("price_step");
		}
		return 	"";
	}
	public String getProdCode()
	{
		if(this.dataset != null){
			return this.dataset.getString("prod_code");
		}
		return 	"";
	}
	public String getProdName()
	{
		if(this.dataset != null){
			return this.dataset.getString("prod_name");
		}
		return 	"";
	}
	public String getProdtaNo()
	{
		if(this.dataset != null){
			return this.dataset.getString("prodta_no");
		}
		return 	"";
	}
	public String getStoreUnit()
	{
		if(this.dataset != null){
			return this.dataset.getString("store_unit");
		}
		return 	"";
	}
	public String getUpPrice()
	{
		if(this.dataset != null){
			return this.dataset.getString("up_price");
		}
		return 	"";
	}

}
