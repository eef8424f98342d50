/*
 * Builds and reads packets for function number 10390 through the inherited dataset. Four setters
 * write bankm_account, prod_code, prod_prop and prodta_no, each making sure a row exists first.
 * The many getters read named columns, such as prices, amounts, limits and error fields, back as
 * strings. Every method checks the dataset for null before using it, so on a packet with no
 * dataset the setters are no-ops and the getters return empty strings. No value is parsed here:
 * numbers such as cost_price come back as raw text.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankTradeConfirm extends TradePacket
{
	//如果有自定义的构造函数，下一行代码代表这个包对应的功能号
	public final static int FUNCTION_ID = 10390;

	public FinanceBankTradeConfirm(byte[] buffer)
	{
		// The base class handles the received bytes, and setFunctionId then tags the packet with
		// 10390.
		super(buffer);
		//如果有自定义的构造函数并且调用了这个函数，下一行代码代表这个包对应的功能号。
		setFunctionId(FUNCTION_ID);
	}


	/**
	 * 以功能号<code>FinanceBankTradeConfirm.FUNCTION_ID</code>生成包。<br>
	 * 本类中的方法均先检查this.dataset的有效性。
	 */
	public FinanceBankTradeConfirm()
	{
		super(FUNCTION_ID);
	}



	public void setBankmAccount(String bankmAccount)
	{
		if(this.dataset != null){
			this.dataset.addColumn("bankm_account");
			// A row is created only when the dataset is empty, so later setter calls reuse the
			// existing rows, and updateString writes the column that addColumn just added.
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("bankm_account", bankmAccount);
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

	public void setProdProp(String prodProp)
	{
		if(this.dataset != null){
			this.dataset.addColumn("prod_prop");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("prod_prop", prodProp);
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


	public String getBankmAccount()
	{
		if(this.dataset != null){
			return this.dataset.getString("bankm_account");
		}
		// Every getter follows this pattern: a null dataset yields an empty string, and otherwise
		// the column's text is returned unconverted.
		return 	"";
	}
	public String getBranchNo()
	{
		if(this.dataset != null){
			return this.dataset.getString("branch_no");
		}
		return 	"";
	}
	public String getCostPrice()
	{
		if(this.dataset != null){
			return this.dataset.getString("cost_price");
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
	public String getEnableAmount()
	{
		if(this.dataset != null){
			return this.dataset.getString("enable_amount");
		}
		return 	"";
	}
	public String getEnableBalance()
	{
		if(this.dataset != null){
			return this.dataset.getString("enable_balance");
		}
		return 	"";
	}
	/**
	 * Overrides the TradePacket version, so the error text comes from this dataset's error_info
	 * column.
	 */
	@Override
	public String getErrorInfo()
	{
		if(this.dataset != null){
			return this.dataset.getString("error_info");
		}
		return 	"";
	}
	/**
	 * Reads the error_no column as text, with no numeric conversion despite the 32 in the method
	 * name.
	 */
	public String getErrorNo32()
	{
		if(this.dataset != null){
			return this.dataset.getString("error_no");
		}
		return 	"";
	}
	/**
	 * Overrides the inherited accessor, so the fund account comes from this dataset's fund_account
	 * column.
	 */
	@Override
	public String getFundAccount()
	{
		if(this.dataset != null){
			return this.dataset.getString("fund_account");
		}
		return 	"";
	}
	public String getHandFlag()
	{
		if(this.dataset != null){
			return this.dataset.getString("hand_flag");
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
	public String getLastPrice()
	{
		if(this.dataset != null){
			return this.dataset.getString("last_price");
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
	public String getMoneyType()
	{
		if(this.dataset != null){
			return this.dataset.getString("money_type");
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
	public String getStockInterest()
	{
		if(this.dataset != null){
			return this.dataset.getString("stock_interest");
		}
		return 	"";
	}
	public String getTransmitAmount()
	{
		if(this.dataset != null){
			return this.dataset.getString("transmit_amount");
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
