/*
 * Builds the MACS neighbouring-security query for function 218. Setters put the input code, its
 * type and the request count into the inherited dataset, and getters read the location, code, name
 * and type from the reply. Setters share one row because a row is appended only when the dataset
 * is empty. Every call does nothing, or returns an empty string or 0, when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 
 * MACS的相邻证券查询包
 *
 */
public class MacsStockNeighborQuery extends MacsCommBiz {
	public static final int FUNCTION_ID = 218;
	/**
	 * MACS的相邻证券查询包，用于序列化
	 */
	public MacsStockNeighborQuery(byte[] bytes) {
		super(bytes);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * MACS的相邻证券查询包
	 */
	public MacsStockNeighborQuery() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 设置输入代码
	 * @param inputCode 输入代码
	 */
	public void setInputCode(String inputCode) {
		if(dataset!=null)
		{
			dataset.addColumn("input_code");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("input_code",inputCode);
		}
	}
	
	/**
	 * 设置输入代码类型
	 * @param inputCodeType 输入代码类型
	 */
	public void setInputCodeType(long inputCodeType) {
		if(dataset!=null)
		{
			dataset.addColumn("input_code_type");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateLong("input_code_type",inputCodeType);
		}
	}
	
	/**
	 * 设置请求的条数
	 * @param requestNum 请求的条数
	 */
	public void setRequestNum(String requestNum) {
		if(dataset!=null)
		{
			dataset.addColumn("request_num");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			// request_num is written as a string column here, so callers pass the count as text.
			dataset.updateString("request_num",requestNum);
		}
	}
	
	/**
	 * 获取相邻排序
	 * @return 相邻排序
	 */
	public String getLocation() {
		if (dataset != null)
			return dataset.getString("location");
		return "";
	}
	
	/**
	 * 获取证券代码
	 * @return 证券代码
	 */
	public String getStockCode() {
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}
	
	/**
	 * 获取证券名称
	 * @return 证券名称
	 */
	public String getStockName() {
		if (dataset != null)
			return dataset.getString("stock_name");
		return "";
	}
	
	/**
	 * 获取证券类型
	 * @return 证券类型
	 */
	public long getStockType() {
		// 0 is also what a missing dataset yields, so it cannot be told apart from a real type of
		// 0.
		if (dataset != null)
			return dataset.getLong("stock_type");
		return 0;
	}
}
