/*
 * Builds and reads packets for function number 10930 through the inherited dataset. Eight setters
 * write filters such as allot_no, begin_date, end_date, position_str and request_num, creating the
 * first row only when the dataset is empty. The getters read account, client, amount, price,
 * status and product columns back as strings. The null check in every method means that, without a
 * dataset, the setters change nothing and the getters return empty strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankhistoryEntrustQuery extends TradePacket
{
	//如果有自定义的构造函数，下一行代码代表这个包对应的功能号
	public final static int FUNCTION_ID = 10930;

	public FinanceBankhistoryEntrustQuery(byte[] buffer)
	{
		// The base constructor takes the buffer, and only then is the function id fixed to 10930.
		super(buffer);
		//如果有自定义的构造函数并且调用了这个函数，下一行代码代表这个包对应的功能号。
		setFunctionId(FUNCTION_ID);
	}


	/**
	 * 以功能号<code>FinanceBankhistoryEntrustQuery.FUNCTION_ID</code>生成包。<br>
	 * 本类中的方法均先检查this.dataset的有效性。
	 */
	public FinanceBankhistoryEntrustQuery()
	{
		super(FUNCTION_ID);
	}



	public void setAllotNo(String allotNo)
	{
		if(this.dataset != null){
			this.dataset.addColumn("allot_no");
			// Because a row is added only to an empty dataset, any number of setter calls in any
			// order never adds rows beyond the first.
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("allot_no", allotNo);
		}
	}

	public void setBankmAccount(String bankmAccount)
	{
		if(this.dataset != null){
			this.dataset.addColumn("bankm_account");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("bankm_account", bankmAccount);
		}
	}

	/**
	 * The begin and end dates are passed through as given, and no format check or ordering between
	 * them is enforced here.
	 */
	public void setBeginDate(String beginDate)
	{
		if(this.dataset != null){
			this.dataset.addColumn("begin_date");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("begin_date", beginDate);
		}
	}

	public void setEndDate(String endDate)
	{
		if(this.dataset != null){
			this.dataset.addColumn("end_date");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("end_date", endDate);
		}
	}

	public void setPositionStr(String positionStr)
	{
		if(this.dataset != null){
			this.dataset.addColumn("position_str");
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

	/**
	 * request_num is stored as a string like the other filters, with no range check.
	 */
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
	 * Each getter returns the column's text unchanged, or an empty string when the dataset is
	 * null, so an empty result may come from a missing dataset.
	 */
	public String getAllotNo()
	{
		if(this.dataset != null){
			return this.dataset.getString("allot_no");
		}
		return 	"";
	}
	public String getBankmAccount()
	{
		if(this.dataset != null){
			return this.dataset.getString("bankm_account");
		}
		return 	"";
	}
	public String getBktransStatus()
	{
		if(this.dataset != null){
			return this.dataset.getString("bktrans_status");
		}
		return 	"";
	}
	public String getBranchNo()
	{
		if(this.dataset != null){
			return this.dataset.getString("branch_no");
		}
		return 	"";
	}
	public String getBusinessFlag()
	{
		if(this.dataset != null){
			return this.dataset.getString("business_flag");
		}
		return 	"";
	}
	/**
	 * Overrides the TradePacket accessor, so the client id comes from this dataset's client_id
	 * column.
	 */
	@Override
	public String getClientId()
	{
		if(this.dataset != null){
			return this.dataset.getString("client_id");
		}
		return 	"";
	}
	public String getEntrustAmount()
	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_amount");
		}
		return 	"";
	}
	public String getEntrustBalance()
	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_balance");
		}
		return 	"";
	}
	public String getEntrustDate()
	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_date");
		}
		return 	"";
	}
	public String getEntrustPrice()
	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_price");
		}
		return 	"";
	}
	public String getEntrustTime()
	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_time");
		}
		return 	"";
	}
	/**
	 * This is the same kind of override as getClientId, reading fund_account from the dataset.
	 */
	@Override
	public String getFundAccount()
	{
		if(this.dataset != null){
			return this.dataset.getString("fund_account");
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
	public String getPositionStr()
	{
		if(this.dataset != null){
			return this.dataset.getString("position_str");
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
	/**
	 * prodrisk_level is returned as raw text, and no mapping to levels happens here.
	 */
	public String getProdriskLevel()
	{
		if(this.dataset != null){
			return this.dataset.getString("prodrisk_level");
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

}
