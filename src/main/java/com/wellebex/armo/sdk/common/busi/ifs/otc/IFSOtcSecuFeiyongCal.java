/*
 * Prepares the request for function number 834030 and exposes four result columns through the
 * inherited dataset. Nine setters each declare a column, append the first row when none exists,
 * and store the string. The four getters read fare0_par, fare0_ratio, fare_amount and
 * occur_amount, none of which a setter writes. A null dataset turns every setter into a no-op and
 * every getter into a source of "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuFeiyongCal extends IFSTradePacket {
	/**
	 * Repeated as a literal in both constructors, so the three must stay equal.
	 */
	public final static int functionNo = 834030;
	
	/**
	 * The function id is fixed to 834030 after the superclass has handled initData.
	 */
	public IFSOtcSecuFeiyongCal(byte[] initData) {
		super(initData);
		setFunctionId(834030);
	}

	public IFSOtcSecuFeiyongCal() {
		super(834030);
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
	 * entrust_amount and entrust_price are stored as strings without parsing: passing "2000" and
	 * "1.05" stores exactly those texts.
	 */
	public void setEntrustAmount( String entrustAmount)
	{
		if(dataset != null)
		{
			dataset.addColumn("entrust_amount");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("entrust_amount", entrustAmount);
		}
	}
	
					
		    		
		    		
	public void setEntrustPrice( String entrustPrice)
	{
		if(dataset != null)
		{
			dataset.addColumn("entrust_price");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("entrust_price", entrustPrice);
		}
	}
	
					
		    		
		    		
	/**
	 * Writes entrust_way, a separate column from op_entrust_way, which setOpEntrustWay fills.
	 * Setting one does not set the other, and this method is not an override.
	 */
	public void setEntrustWay( String entrustWay)
	{
		if(dataset != null)
		{
			dataset.addColumn("entrust_way");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("entrust_way", entrustWay);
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
	
			
		/**
		 * The getter names mirror their column keys exactly (fare0_par, fare0_ratio and so on).
		 * Values are returned as raw strings, so numeric interpretation such as treating a ratio
		 * as a fraction is up to the caller.
		 */
		public String getFare0Par()
		{
			
				if(dataset != null)
				{
					return dataset.getString("fare0_par");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getFare0Ratio()
		{
			
				if(dataset != null)
				{
					return dataset.getString("fare0_ratio");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getFareAmount()
		{
			
				if(dataset != null)
				{
					return dataset.getString("fare_amount");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getOccurAmount()
		{
			
				if(dataset != null)
				{
					return dataset.getString("occur_amount");
				}
				else
				{
					return "";
				}
			
		}
		
		
}
