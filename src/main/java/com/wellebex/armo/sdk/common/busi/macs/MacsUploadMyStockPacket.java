/*
 * Builds the MACS upload of a user's own-stock list for function 226. Setters store the code and
 * the customer number and type as string columns in the inherited dataset, sharing one row that is
 * appended only when the dataset is empty. The reply is read through getErrorInfo and getErrorNo,
 * which return an empty string or 0 when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 
 * 自选股（上传）
 *
 */
public class MacsUploadMyStockPacket extends MacsCommBiz {
	public static final int FUNCTION_ID = 226;
	/**
	 * MACS的自选股包，用于序列化
	 */
	public MacsUploadMyStockPacket(byte[] bytes) {
		// The function id is set only after the base constructor has consumed the bytes.
		super(bytes);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * MACS的自选股包
	 */
	public MacsUploadMyStockPacket() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 设置证券代码
	 * @param code 证券代码
	 */
	public void setCode(String code) {
		if(dataset!=null)
		{
			dataset.addColumn("vc_code");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_code",code);
		}
	}
	
	/**
	 * 设置用户号
	 * @param customerNo 用户号
	 */
	public void setCustomerNo(String customerNo) {
		if(dataset!=null)
		{
			dataset.addColumn("vc_customer_no");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_customer_no",customerNo);
		}
	}
	
	/**
	 * 设置用户类型
	 * @param customerType 用户类型
	 */
	public void setCustomerType(String customerType) {
		if(dataset!=null)
		{
			dataset.addColumn("vc_customer_type");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("vc_customer_type",customerType);
		}
	}
	
	/**
	 * 获取错误信息
	 * @return 错误信息
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null)
			return dataset.getString("error_info");
		return "";
	}
	
	/**
	 * 获取错误号
	 * @return 错误号
	 */
	public long getErrorNo() {
		if (dataset != null)
			return dataset.getLong("error_no");
		return 0;
	}
}
