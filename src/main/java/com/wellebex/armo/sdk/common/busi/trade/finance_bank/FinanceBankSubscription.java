/*
 * Builds and reads packets for function number 10311 through the dataset inherited from
 * TradePacket. Four setters write bankm_account, entrust_balance, prod_code and prodta_no, and
 * three getters read allot_no, init_date and serial_no back as strings. Every method checks the
 * dataset for null first, so with no dataset the setters change nothing and the getters return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankSubscription extends TradePacket
{
	//如果有自定义的构造函数，下一行代码代表这个包对应的功能号
	public final static int FUNCTION_ID = 10311;

	public FinanceBankSubscription(byte[] buffer)
	{
		// TradePacket takes the buffer first, and only then is the packet stamped with
		// FUNCTION_ID.
		super(buffer);
		//如果有自定义的构造函数并且调用了这个函数，下一行代码代表这个包对应的功能号。
		setFunctionId(FUNCTION_ID);
	}


	/**
	 * 以功能号<code>FinanceBankSubscription.FUNCTION_ID</code>生成包。<br>
	 * 本类中的方法均先检查this.dataset的有效性。
	 */
	public FinanceBankSubscription()
	{
		super(FUNCTION_ID);
	}



	public void setBankmAccount(String bankmAccount)
	{
		if(this.dataset != null){
			this.dataset.addColumn("bankm_account");
			// A row is appended only when the dataset is empty, so calling the setters in any
			// order never adds rows beyond the first.
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("bankm_account", bankmAccount);
		}
	}

	public void setEntrustBalance(String entrustBalance)
	{
		if(this.dataset != null){
			this.dataset.addColumn("entrust_balance");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_balance", entrustBalance);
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


	public String getAllotNo()
	{
		if(this.dataset != null){
			return this.dataset.getString("allot_no");
		}
		// An empty string here can mean the dataset is null; otherwise the value is whatever
		// getString returns for the column.
		return 	"";
	}
	public String getInitDate()
	{
		if(this.dataset != null){
			return this.dataset.getString("init_date");
		}
		return 	"";
	}
	public String getSerialNo()
	{
		if(this.dataset != null){
			return this.dataset.getString("serial_no");
		}
		return 	"";
	}

}
