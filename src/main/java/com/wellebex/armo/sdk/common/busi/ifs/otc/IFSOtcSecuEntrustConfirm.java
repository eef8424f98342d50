/*
 * Packs the request for function number 834022 and exposes twenty result columns, all held in the
 * inherited dataset. Seven setters share one sequence: declare the column, append a first row if
 * the dataset is empty, then store the string. Twenty getters each read one column by name. A null
 * dataset makes every setter a no-op and every getter return an empty string. Only client_id,
 * fund_account, op_entrust_way and the getFundAccount/getErrorInfo pair are overrides of inherited
 * members; the rest are specific to this packet.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuEntrustConfirm extends IFSTradePacket {
	/**
	 * The constructors repeat this number as a literal rather than referring to the field, so the
	 * two must be kept equal by hand.
	 */
	public final static int functionNo = 834022;
	
	/**
	 * setFunctionId is called after the superclass has handled initData, so the packet reports
	 * 834022 whatever id the superclass assigned while parsing.
	 */
	public IFSOtcSecuEntrustConfirm(byte[] initData) {
		super(initData);
		setFunctionId(834022);
	}

	public IFSOtcSecuEntrustConfirm() {
		super(834022);
	}
	
	
		
	
	/**
	 * Overrides the base setter. The row-append step means this can be the first call on a new
	 * packet without any prior setup.
	 */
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
	 * prod_code is also readable through getProdCode, which reads the same column name, so a value
	 * written here is what getProdCode sees on the same object.
	 */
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
	
					
		    		
		    		
	public void setProdProp( String prodProp)
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_prop");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("prod_prop", prodProp);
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
		 * branch_no, cost_price, down_price and most getters below have no matching setter here.
		 * They return content only when the dataset was populated in another way, such as from
		 * received bytes.
		 */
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
			
		public String getCostPrice()
		{
			
				if(dataset != null)
				{
					return dataset.getString("cost_price");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getDownPrice()
		{
			
				if(dataset != null)
				{
					return dataset.getString("down_price");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getEnableAmount()
		{
			
				if(dataset != null)
				{
					return dataset.getString("enable_amount");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getEnableBalance()
		{
			
				if(dataset != null)
				{
					return dataset.getString("enable_balance");
				}
				else
				{
					return "";
				}
			
		}
			
		/**
		 * Overrides the inherited accessor, so code using the base type receives this packet's
		 * error_info column. On a null dataset it returns "", not null.
		 */
		@Override
		public String getErrorInfo()
		{
			
				if(dataset != null)
				{
					return dataset.getString("error_info");
				}
				else
				{
					return "";
				}
			
		}
			
		/**
		 * Not an override. The error number comes back as a string, and an empty string results
		 * when the dataset is null. Any numeric test such as comparing with "0" is left to the
		 * caller.
		 */
		public String getErrorNo()
		{
			
				if(dataset != null)
				{
					return dataset.getString("error_no");
				}
				else
				{
					return "";
				}
			
		}
			
		/**
		 * Reads the same fund_account column that setFundAccount writes, giving a round trip on
		 * one object.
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
			
		public String getHandFlag()
		{
			
				if(dataset != null)
				{
					return dataset.getString("hand_flag");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getHighAmount()
		{
			
				if(dataset != null)
				{
					return dataset.getString("high_amount");
				}
				else
				{
					return "";
				}
			
		}
			
		/**
		 * Prices such as last_price, up_price and down_price are returned as raw strings with no
		 * parsing, so "12.50" comes back exactly as stored.
		 */
		public String getLastPrice()
		{
			
				if(dataset != null)
				{
					return dataset.getString("last_price");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getLowAmount()
		{
			
				if(dataset != null)
				{
					return dataset.getString("low_amount");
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
			
		public String getStockInterest()
		{
			
				if(dataset != null)
				{
					return dataset.getString("stock_interest");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getTransmitAmount()
		{
			
				if(dataset != null)
				{
					return dataset.getString("transmit_amount");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getUpPrice()
		{
			
				if(dataset != null)
				{
					return dataset.getString("up_price");
				}
				else
				{
					return "";
				}
			
		}
		
		
}
