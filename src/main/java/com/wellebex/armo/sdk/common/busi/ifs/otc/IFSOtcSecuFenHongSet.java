/*
 * Prepares the request for function number 834017 and reads two result columns from the inherited
 * dataset. Seven setters each declare their column, append a first row when the dataset is empty,
 * and store the string. The two getters return init_date and serial_no, or "" when the dataset is
 * null. No setter writes those two columns, so they carry content only when the dataset was filled
 * in some other way.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuFenHongSet extends IFSTradePacket {
	/**
	 * The constructors use the literal 834017 rather than this field, so a change must be made in
	 * all three places.
	 */
	public final static int functionNo = 834017;
	
	/**
	 * Setting the id after super(initData) leaves the packet reporting 834017 whatever the
	 * superclass assigned.
	 */
	public IFSOtcSecuFenHongSet(byte[] initData) {
		super(initData);
		setFunctionId(834017);
	}

	public IFSOtcSecuFenHongSet() {
		super(834017);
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
	 * dividend_way is stored as the given string. No value check is made here, so an unexpected
	 * code still reaches the dataset unchanged.
	 */
	public void setDividendWay( String dividendWay)
	{
		if(dataset != null)
		{
			dataset.addColumn("dividend_way");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("dividend_way", dividendWay);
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
		 * Returns the init_date column from the dataset. The null-dataset branch gives "" rather
		 * than null.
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
