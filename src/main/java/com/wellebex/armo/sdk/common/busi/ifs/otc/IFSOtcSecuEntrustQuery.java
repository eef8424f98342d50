/*
 * Builds the query request for function number 834019 and reads the columns of its result through
 * the inherited dataset. Thirteen setters each declare a column, append a first row when the
 * dataset is empty, and store a string. Twenty-four getters each read one column by name. Because
 * the first setter to find zero rows creates the row, the setters can be called in any order.
 * Setter and getter column names do not always pair up: en_entrust_status is written but
 * entrust_status is read. A null dataset turns setters into no-ops and makes getters return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuEntrustQuery extends IFSTradePacket {
	/**
	 * The constructors below repeat 834019 as a literal, so this field and those calls must change
	 * together.
	 */
	public final static int functionNo = 834019;
	
	/**
	 * Wraps received bytes, then forces the function id to 834019 after the superclass constructor
	 * has run.
	 */
	public IFSOtcSecuEntrustQuery(byte[] initData) {
		super(initData);
		setFunctionId(834019);
	}

	/**
	 * Outgoing form: the superclass receives the function number directly.
	 */
	public IFSOtcSecuEntrustQuery() {
		super(834019);
	}
	
	
		
	
	/**
	 * allot_no has a matching getAllotNo on the same column name, so on one object the getter
	 * reads back what this stored.
	 */
	public void setAllotNo( String allotNo)
	{
		if(dataset != null)
		{
			dataset.addColumn("allot_no");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("allot_no", allotNo);
		}
	}
	
					
		    		
		    		
	@Override
	public void setClientId( String clientId)
	{
		if(dataset != null)
		{
			dataset.addColumn("client_id");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("client_id", clientId);
		}
	}
	
					
		    		
		    		
	/**
	 * Writes the en_entrust_status column. getEntrustStatus reads entrust_status, a different
	 * column, so it does not return the value passed here.
	 */
	public void setEnEntrustStatus( String enEntrustStatus)
	{
		if(dataset != null)
		{
			dataset.addColumn("en_entrust_status");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("en_entrust_status", enEntrustStatus);
		}
	}
	
					
		    		
		    		
	/**
	 * entrust_date is passed as an opaque string. No format is checked here, and getEntrustDate
	 * reads the same column back.
	 */
	public void setEntrustDate( String entrustDate)
	{
		if(dataset != null)
		{
			dataset.addColumn("entrust_date");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("entrust_date", entrustDate);
		}
	}
	
					
		    		
		    		
	@Override
	public void setFundAccount( String fundAccount)
	{
		if(dataset != null)
		{
			dataset.addColumn("fund_account");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fundAccount);
		}
	}
	
					
		    		
		    		
	@Override
	public void setOpEntrustWay( String opEntrustWay)
	{
		if(dataset != null)
		{
			dataset.addColumn("op_entrust_way");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}
	
					
		    		
		    		
	/**
	 * position_str is stored and read back under the same name by getPositionStr, so a value
	 * obtained from one packet's getter can be handed to another packet's setter unchanged.
	 */
	public void setPositionStr( String positionStr)
	{
		if(dataset != null)
		{
			dataset.addColumn("position_str");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("position_str", positionStr);
		}
	}
	
					
		    		
		    		
	public void setProdCode( String prodCode)
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_code");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("prod_code", prodCode);
		}
	}
	
					
		    		
		    		
	public void setProdtaNo( String prodtaNo)
	{
		if(dataset != null)
		{
			dataset.addColumn("prodta_no");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("prodta_no", prodtaNo);
		}
	}
	
					
		    		
		    		
	/**
	 * query_mode and query_type go into separate columns, and neither has a getter here. Their
	 * accepted values are not checked by this class.
	 */
	public void setQueryMode( String queryMode)
	{
		if(dataset != null)
		{
			dataset.addColumn("query_mode");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("query_mode", queryMode);
		}
	}
	
					
		    		
		    		
	public void setQueryType( String queryType)
	{
		if(dataset != null)
		{
			dataset.addColumn("query_type");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("query_type", queryType);
		}
	}
	
					
		    		
		    		
	/**
	 * The count is passed as a string: 50 must be supplied as "50", and a non-numeric value is
	 * stored without complaint.
	 */
	public void setRequestNum( String requestNum)
	{
		if(dataset != null)
		{
			dataset.addColumn("request_num");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("request_num", requestNum);
		}
	}
	
					
		    		
		    		
	public void setSecumAccount( String secumAccount)
	{
		if(dataset != null)
		{
			dataset.addColumn("secum_account");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("secum_account", secumAccount);
		}
	}
	
			
		/**
		 * allot_no through withdraw_flag are read by column name only. A getter whose column was
		 * never written or received has no value defined by this class.
		 */
		public String getAllotNo()
		{
			
				if(dataset != null)
				{
					return dataset.getString("allot_no");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getBatchNo()
		{
			
				if(dataset != null)
				{
					return dataset.getString("batch_no");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getBranchNo()
		{
			
				if(dataset != null)
				{
					return dataset.getString("branch_no");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getBusinessFlag()
		{
			
				if(dataset != null)
				{
					return dataset.getString("business_flag");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getCancelSerialno()
		{
			
				if(dataset != null)
				{
					return dataset.getString("cancel_serialno");
				}
				else
				{
					return "";
				}
			
		}
			
		/**
		 * Overrides the base getter to read client_id from this packet's dataset, the same column
		 * that setClientId fills.
		 */
		@Override
		public String getClientId()
		{
			
				if(dataset != null)
				{
					return dataset.getString("client_id");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getEligCheckStr()
		{
			
				if(dataset != null)
				{
					return dataset.getString("elig_check_str");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getEntrustAmount()
		{
			
				if(dataset != null)
				{
					return dataset.getString("entrust_amount");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getEntrustBalance()
		{
			
				if(dataset != null)
				{
					return dataset.getString("entrust_balance");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getEntrustDate()
		{
			
				if(dataset != null)
				{
					return dataset.getString("entrust_date");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getEntrustNo()
		{
			
				if(dataset != null)
				{
					return dataset.getString("entrust_no");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getEntrustPrice()
		{
			
				if(dataset != null)
				{
					return dataset.getString("entrust_price");
				}
				else
				{
					return "";
				}
			
		}
			
		/**
		 * Reads entrust_status, which no setter in this class writes, so it carries data only when
		 * the dataset was filled from elsewhere.
		 */
		public String getEntrustStatus()
		{
			
				if(dataset != null)
				{
					return dataset.getString("entrust_status");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getEntrustTime()
		{
			
				if(dataset != null)
				{
					return dataset.getString("entrust_time");
				}
				else
				{
					return "";
				}
			
		}
			
		/**
		 * Override of the base getter; the round trip with setFundAccount goes through the
		 * fund_account column.
		 */
		@Override
		public String getFundAccount()
		{
			
				if(dataset != null)
				{
					return dataset.getString("fund_account");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getMoneyType()
		{
			
				if(dataset != null)
				{
					return dataset.getString("money_type");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getPositionStr()
		{
			
				if(dataset != null)
				{
					return dataset.getString("position_str");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getProdCode()
		{
			
				if(dataset != null)
				{
					return dataset.getString("prod_code");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getProdName()
		{
			
				if(dataset != null)
				{
					return dataset.getString("prod_name");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getProdriskFlag()
		{
			
				if(dataset != null)
				{
					return dataset.getString("prodrisk_flag");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getProdtaNo()
		{
			
				if(dataset != null)
				{
					return dataset.getString("prodta_no");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getSecumAccount()
		{
			
				if(dataset != null)
				{
					return dataset.getString("secum_account");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getSwitchProdCode()
		{
			
				if(dataset != null)
				{
					return dataset.getString("switch_prod_code");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getWithdrawFlag()
		{
			
				if(dataset != null)
				{
					return dataset.getString("withdraw_flag");
				}
				else
				{
					return "";
				}
			
		}
		
		
}
