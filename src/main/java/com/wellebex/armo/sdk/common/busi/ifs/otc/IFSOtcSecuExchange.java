/*
 * Prepares the request for function number 834014 and reads two result columns, all through the
 * inherited dataset. Ten setters each declare a column, append a first row if none exists, then
 * store the string. The two getters read init_date and serial_no, which no setter writes. As in
 * the sibling packets, a null dataset makes setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuExchange extends IFSTradePacket {
	/**
	 * The constructors repeat 834014 as a literal instead of using this constant.
	 */
	public final static int functionNo = 834014;
	
	/**
	 * setFunctionId after super(initData) overrides any id the superclass assigned from the bytes.
	 */
	public IFSOtcSecuExchange(byte[] initData) {
		super(initData);
		setFunctionId(834014);
	}

	public IFSOtcSecuExchange() {
		super(834014);
	}
	
	
		
	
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
	
					
		    		
		    		
	/**
	 * The column is named plain amount, not entrust_amount, so readers of this packet's dataset
	 * must use that key. The value is stored as given text, e.g. "1000".
	 */
	public void setAmount( String amount)
	{
		if(dataset != null)
		{
			dataset.addColumn("amount");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("amount", amount);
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
	 * The column key is exceedflag, written without an underscore, even though the method name
	 * suggests exceed_flag. Anything reading the dataset must use exceedflag exactly.
	 */
	public void setExceedFlag( String exceedFlag)
	{
		if(dataset != null)
		{
			dataset.addColumn("exceedflag");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("exceedflag", exceedFlag);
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
	 * switch_prod_code sits alongside prod_code in the same row, so both product codes can be
	 * supplied in one packet.
	 */
	public void setSwitchProdCode( String switchProdCode)
	{
		if(dataset != null)
		{
			dataset.addColumn("switch_prod_code");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("switch_prod_code", switchProdCode);
		}
	}
	
			
		/**
		 * init_date and serial_no are not written by any setter in this class. They hold content
		 * only when the dataset was populated another way, and otherwise give "" if the dataset is
		 * null.
		 */
		public String getInitDate()
		{
			
				if(dataset != null)
				{
					return dataset.getString("init_date");
				}
				else
				{
					return "";
				}
			
		}
			
		public String getSerialNo()
		{
			
				if(dataset != null)
				{
					return dataset.getString("serial_no");
				}
				else
				{
					return "";
				}
			
		}
		
		
}
