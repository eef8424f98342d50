/*
 * Builds a request packet for function number 834026 and reads fields back from it, all through
 * the inherited dataset. Each setter declares its named column, appends the first row when the
 * dataset has none, and then stores the string with updateString. Each getter reads one named
 * column. Setters can be called in any order, because only the first call on an empty dataset
 * appends a row. When the dataset is null, setters store nothing and getters return an empty
 * string, so a caller cannot tell an unset value from a missing dataset.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuEntrust extends IFSTradePacket {
	/**
	 * Public copy of the function number. The constructors repeat 834026 as a literal instead of
	 * reading this field, so a change to the number has to be made in all three places.
	 */
	public final static int functionNo = 834026;
	
	/**
	 * Wraps received bytes. setFunctionId runs after super(initData), so any function id the
	 * superclass assigned while handling initData is replaced by 834026.
	 */
	public IFSOtcSecuEntrust(byte[] initData) {
		super(initData);
		setFunctionId(834026);
	}

	/**
	 * Creates an outgoing packet by handing the function number straight to the superclass
	 * constructor.
	 */
	public IFSOtcSecuEntrust() {
		super(834026);
	}
	
	
		
	
	/**
	 * addColumn runs on every call, before the row check, so batch_no is declared even when the
	 * dataset already holds rows. On a fresh dataset, appendRow supplies the first row so that
	 * updateString has a row to write into. A null batchNo is passed to updateString unchanged.
	 */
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
	
					
		    		
		    		
	/**
	 * Overrides the inherited setter, so a caller holding the base type still gets client_id
	 * written through the same column, row and value sequence.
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
	
					
		    		
		    		
	public void setEligConfirmType( String eligConfirmType)
	{
		if(dataset != null)
		{
			dataset.addColumn("elig_confirm_type");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("elig_confirm_type", eligConfirmType);
		}
	}
	
					
		    		
		    		
	/**
	 * The amount travels as text, with no numeric parsing or scaling here: passing "100" stores
	 * exactly "100", and a malformed number is not caught by this method.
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
	
					
		    		
		    		
	/**
	 * The price is stored verbatim as a string, like the amount above, so any decimal formatting
	 * is the caller's choice.
	 */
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
	
					
		    		
		    		
	public void setLumpFlag( String lumpFlag)
	{
		if(dataset != null)
		{
			dataset.addColumn("lump_flag");
	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("lump_flag", lumpFlag);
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
	
			
		/**
		 * The null-dataset branch returns "" rather than null. batch_no is also writable through
		 * setBatchNo, so on a locally built packet this reads the same column that the setter
		 * filled.
		 */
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
			
		/**
		 * No setter in this class writes enable_balance, entrust_time, op_remark or remark. These
		 * getters therefore only return content when the dataset was filled in some other way, for
		 * example from the bytes given to the first constructor.
		 */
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
			
		public String getRemark()
		{
			
				if(dataset != null)
				{
					return dataset.getString("remark");
				}
				else
				{
					return "";
				}
			
		}
		
		
}
