/*
 * Builds the request for function 602 and reads its reply through the dataset inherited from
 * OptionTradePacket. The only request fields are position_str and request_num, written by setters
 * that add the column and append a row only when the dataset is empty. Getters read reply columns
 * such as asset_prop, main_flag and sysnode_id by name, returning an empty string while the
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
*资金帐户查询
*/
public class OptionFundAccountQuery extends OptionTradePacket {
	/**资金帐户查询*/
	public static final int FUNCTION_ID = 602 ;
	/**
	*资金帐户查询
	*/
	public OptionFundAccountQuery(byte[] bs) {
		super(bs) ;

		// Set after super(bs), so a packet parsed from bytes carries 602.
		setFunctionId( FUNCTION_ID) ;
	}
	/**
	*资金帐户查询
	*/
	public OptionFundAccountQuery() {
		super( FUNCTION_ID) ;

	}
	/**
	*设置 定位串
	*/
	public void setPositionStr(String PositionStr) 
	{
		if( dataset != null)
		{
			this.dataset.addColumn("position_str");
			if( this.dataset.getRowCount()==0 )
			{
				// Appended only when empty, so both setters write into the same row.
				this.dataset.appendRow();
			}
			this.dataset.updateString("position_str",PositionStr);
		}
	}
	/**
	*设置 请求记录数
	*/
	public void setRequestNum(String RequestNum) 
	{
		if( dataset != null)
		{
			this.dataset.addColumn("request_num");
			if( this.dataset.getRowCount()==0 )
			{
				this.dataset.appendRow();
			}
			// The row count stays a string with no check.
			this.dataset.updateString("request_num",RequestNum);
		}
	}
	/**
	*获取 产品适用范围
	*/
	public String getAssetProp() 
	{
		if( dataset != null)
		{
			return dataset.getString("asset_prop");
		}
		return "";
	}
	/**
	*获取 所属营业部代码
	*/
	public String getBranchNo() 
	{
		if( dataset != null)
		{
			return dataset.getString("branch_no");
		}
		return "";
	}
	/**
	*获取 客户所属营业部代码
	*/
	public String getClientBranchNo() 
	{
		if( dataset != null)
		{
			return dataset.getString("client_branch_no");
		}
		return "";
	}
	/**
	*获取 客户代码
	*/
	@Override
	public String getClientId() 
	{
		if( dataset != null)
		{
			// Overrides the parent's getClientId with a plain lookup of client_id.
			return dataset.getString("client_id");
		}
		return "";
	}
	/**
	*获取 资金帐号
	*/
	@Override
	public String getFundAccount() 
	{
		if( dataset != null)
		{
			// Overrides the parent's getFundAccount and returns an empty string when the dataset
			// is null.
			return dataset.getString("fund_account");
		}
		return "";
	}
	/**
	*获取 主产品标志
	*/
	public String getMainFlag() 
	{
		if( dataset != null)
		{
			return dataset.getString("main_flag");
		}
		return "";
	}
	/**
	*获取 定位串
	*/
	public String getPositionStr() 
	{
		if( dataset != null)
		{
			return dataset.getString("position_str");
		}
		return "";
	}
	/**
	*获取 产品标志
	*/
	public String getProductFlag() 
	{
		if( dataset != null)
		{
			return dataset.getString("product_flag");
		}
		return "";
	}
	/**
	*获取 系统节点代码
	*/
	public String getSysnodeId() 
	{
		if( dataset != null)
		{
			// No row index is given; the row read is whatever getString uses.
			return dataset.getString("sysnode_id");
		}
		return "";
	}
}
