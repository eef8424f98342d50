/*
 * Builds packets for function number 10314 from allot_no, prod_code and prodta_no, and reads
 * init_date and serial_no back as strings. Each setter makes sure the inherited dataset has a row
 * before writing. Every method skips the dataset, or returns an empty string, when it is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankWithdraw extends TradePacket
{
	//如果有自定义的构造函数，下一行代码代表这个包对应的功能号
	public final static int FUNCTION_ID = 10314;

	public FinanceBankWithdraw(byte[] buffer)
	{
		// The packet is stamped with 10314 after TradePacket has taken the buffer.
		super(buffer);
		//如果有自定义的构造函数并且调用了这个函数，下一行代码代表这个包对应的功能号。
		setFunctionId(FUNCTION_ID);
	}


	/**
	 * 以功能号<code>FinanceBankWithdraw.FUNCTION_ID</code>生成包。<br>
	 * 本类中的方法均先检查this.dataset的有效性。
	 */
	public FinanceBankWithdraw()
	{
		super(FUNCTION_ID);
	}



	public void setAllotNo(String allotNo)
	{
		if(this.dataset != null){
			this.dataset.addColumn("allot_no");
			// Appending only to an empty dataset means the three setters never add rows beyond the
			// first.
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("allot_no", allotNo);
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
