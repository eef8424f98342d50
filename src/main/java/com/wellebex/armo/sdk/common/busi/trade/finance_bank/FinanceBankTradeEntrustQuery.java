/*
 * Builds and reads packets for function number 10353 through the inherited dataset. Eight setters
 * put filter values such as entrust_no, query_mode, query_type, request_num and position_str into
 * the dataset, creating its first row when it is empty. The getters read entrust details, such as
 * status, amounts, prices, report and withdraw fields, back as unconverted strings. Both a setter
 * and a getter exist for position_str, so a value read from one packet can be written into the
 * next. Every method first checks the dataset for null, and does nothing or returns an empty
 * string when it is missing.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankTradeEntrustQuery extends TradePacket
{
	//如果有自定义的构造函数，下一行代码代表这个包对应的功能号
	public final static int FUNCTION_ID = 10353;

	public FinanceBankTradeEntrustQuery(byte[] buffer)
	{
		// The base class consumes the buffer before the packet is tagged with 10353.
		super(buffer);
		//如果有自定义的构造函数并且调用了这个函数，下一行代码代表这个包对应的功能号。
		setFunctionId(FUNCTION_ID);
	}


	/**
	 * 以功能号<code>FinanceBankTradeEntrustQuery.FUNCTION_ID</code>生成包。<br>
	 * 本类中的方法均先检查this.dataset的有效性。
	 */
	public FinanceBankTradeEntrustQuery()
	{
		super(FUNCTION_ID);
	}



	public void setBankmAccount(String bankmAccount)
	{
		if(this.dataset != null){
			this.dataset.addColumn("bankm_account");
			// Because a row is created only for an empty dataset, the eight setters, called in any
			// order, never add rows beyond the first.
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("bankm_account", bankmAccount);
		}
	}

	public void setEntrustNo(String entrustNo)
	{
		if(this.dataset != null){
			this.dataset.addColumn("entrust_no");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_no", entrustNo);
		}
	}

	/**
	 * position_str, like every other field, is stored exactly as passed, with no trimming or
	 * validation here.
	 */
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
	 * query_mode and query_type are written as opaque strings, and this class defines no allowed
	 * values for them.
	 */
	public void setQueryMode(String queryMode)
	{
		if(this.dataset != null){
			this.dataset.addColumn("query_mode");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("query_mode", queryMode);
		}
	}

	public void setQueryType(String queryType)
	{
		if(this.dataset != null){
			this.dataset.addColumn("query_type");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("query_type", queryType);
		}
	}

	/**
	 * request_num is also a string, and no numeric conversion or range check happens here.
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
	 * From here on, every getter returns an empty string for a null dataset and otherwise passes
	 * through what getString returns for the named column.
	 */
	public String getBankmAccount()
	{
		if(this.dataset != null){
			return this.dataset.getString("bankm_account");
		}
		return 	"";
	}
	public String getBatchNo()
	{
		if(this.dataset != null){
			return this.dataset.getString("batch_no");
		}
		return 	"";
	}
	public String getBusinessAmount()
	{
		if(this.dataset != null){
			return this.dataset.getString("business_amount");
		}
		return 	"";
	}
	public String getBusinessPrice()
	{
		if(this.dataset != null){
			return this.dataset.getString("business_price");
		}
		return 	"";
	}
	public String getCancelInfo()
	{
		if(this.dataset != null){
			return this.dataset.getString("cancel_info");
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
	public String getEntrustDate()
	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_date");
		}
		return 	"";
	}
	public String getEntrustNo()
	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_no");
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
	public String getEntrustStatus()
	{
		if(this.dataset != null){
			return this.dataset.getString("entrust_status");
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
	 * Overrides the TradePacket accessor, so the fund account is taken from this packet's
	 * fund_account column.
	 */
	@Override
	public String getFundAccount()
	{
		if(this.dataset != null){
			return this.dataset.getString("fund_account");
		}
		return 	"";
	}
	public String getInitDate()
	{
		if(this.dataset != null){
			return this.dataset.getString("init_date");
		}
		return 	"";
	}
	/**
	 * Reads the same column name that setPositionStr writes.
	 */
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
	public String getProdProp()
	{
		if(this.dataset != null){
			return this.dataset.getString("prod_prop");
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
	public String getReportNo()
	{
		if(this.dataset != null){
			return this.dataset.getString("report_no");
		}
		return 	"";
	}
	public String getReportTime()
	{
		if(this.dataset != null){
			return this.dataset.getString("report_time");
		}
		return 	"";
	}
	public String getSeatNo()
	{
		if(this.dataset != null){
			return this.dataset.getString("seat_no");
		}
		return 	"";
	}
	public String getWithdrawAmount()
	{
		if(this.dataset != null){
			return this.dataset.getString("withdraw_amount");
		}
		return 	"";
	}
	/**
	 * withdraw_flag, like withdraw_amount above, is returned as raw text with no interpretation.
	 */
	public String getWithdrawFlag()
	{
		if(this.dataset != null){
			return this.dataset.getString("withdraw_flag");
		}
		return 	"";
	}

}
