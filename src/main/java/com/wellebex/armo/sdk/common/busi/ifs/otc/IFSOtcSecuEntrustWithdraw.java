/*
 * Prepares the request for function number 834027 and reads its reply fields, using the dataset
 * inherited from IFSTradePacket. Each setter declares its column, creates the first row when the
 * dataset is empty, and stores the string. Each getter returns one column, or "" when the dataset
 * is null. entrust_no, batch_no and prod_type are both written and read under the same names, so
 * these values can be checked on the same object after setting them.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuEntrustWithdraw extends IFSTradePacket {
	/**
	 * Duplicated as a literal in both constructors, so changing it requires three edits.
	 */
	public final static int functionNo = 834027;
	
	/**
	 * The explicit setFunctionId after super(initData) pins the id to 834027 for packets built
	 * from bytes.
	 */
	public IFSOtcSecuEntrustWithdraw(byte[] initData) {
		super(initData);
		setFunctionId(834027);
	}

	public IFSOtcSecuEntrustWithdraw() {
		super(834027);
	}
	
	
		
	
	public void setBatchNo( String batchNo)
	{
		if(dataset != null)
		{
			dataset.addColumn("batch_no");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("batch_no", batchNo);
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
	 * Stores entrust_no verbatim. Nothing here checks that the value is non-empty, so a null or
	 * blank entrust_no still goes into the dataset.
	 */
	public void setEntrustNo( String entrustNo)
	{
		if(dataset != null)
		{
			dataset.addColumn("entrust_no");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrustNo);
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
	
					
		    		
		    		
	public void setProdType( String prodType)
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_type");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("prod_type", prodType);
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
			
		/**
		 * op_remark has no setter here and only returns content when the dataset was filled from
		 * received data or another source.
		 */
		public String getOpRemark()
		{
			
				if(dataset != null)
				{
					return dataset.getString("op_remark");
				}
				else
				{
					return "";
				}
			
		}
			
		/**
		 * Reads the same prod_type column that setProdType writes.
		 */
		public String getProdType()
		{
			
				if(dataset != null)
				{
					return dataset.getString("prod_type");
				}
				else
				{
					return "";
				}
			
		}
		
		
}
