/*
 * Assembles the MACS test-result upload for function 215 by writing one field per setter into the
 * inherited dataset, and reads back an error number and message. Every setter follows the same
 * steps: skip if there is no dataset, add the column, append a row only if the dataset is empty,
 * then write the value as a string or a long. Because only the first setter on an empty dataset
 * appends, the setters together create at most one row, whatever the call order. getErrorInfo
 * replaces the inherited version and takes the message from the error_info column.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 
 * MACS的测试结果包
 *
 */
public class MacsTestResultPacket extends MacsCommBiz {
	public static final int FUNCTION_ID = 215;
	/**
	 * MACS的测试结果上传包，用于序列化
	 */
	public MacsTestResultPacket(byte[] bytes) {
		super(bytes);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * MACS的测试结果上传包
	 */
	public MacsTestResultPacket() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 设置类名称
	 * @param className 类名称
	 */
	public void setClassName(String className) {
		if(dataset!=null)
		{
			dataset.addColumn("class");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("class",className);
		}
	}
	
	/**
	 * 设置申请的内存
	 * @param memory 申请的内存
	 */
	public void setMemory(long memory) {
		// memory, platform and return_code are the numeric fields and go through updateLong. All
		// other fields are written as strings.
		if(dataset!=null)
		{
			dataset.addColumn("memory");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateLong("memory",memory);
		}
	}
	
	/**
	 * 设置调用的函数或方法
	 * @param method 调用的函数或方法
	 */
	public void setMethod(String method) {
		if(dataset!=null)
		{
			dataset.addColumn("method");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("method",method);
		}
	}
	
	/**
	 * 设置电文或莫js文件的内容
	 * @param packet 电文或莫js文件的内容
	 */
	public void setPacket(String packet) {
		if(dataset!=null)
		{
			dataset.addColumn("packet");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("packet",packet);
		}
	}
	
	/**
	 * 设置使用的平台
	 * @param platform 使用的平台
	 */
	public void setPlatform(long platform) {
		if(dataset!=null)
		{
			dataset.addColumn("platform");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateLong("platform",platform);
		}
	}
	
	/**
	 * 设置测试结果
	 * @param result 测试结果
	 */
	public void setResult(String result) {
		if(dataset!=null)
		{
			dataset.addColumn("result");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("result",result);
		}
	}
	
	/**
	 * 设置测试用例的返回值
	 * @param returnCode 测试用例的返回值
	 */
	public void setReturnCode(long returnCode) {
		if(dataset!=null)
		{
			dataset.addColumn("return_code");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateLong("return_code",returnCode);
		}
	}
	
	/**
	 * 设置子用例名
	 * @param subCaseName 子用例名
	 */
	public void setSubCaseName(String subCaseName) {
		if(dataset!=null)
		{
			dataset.addColumn("sub_case_name");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("sub_case_name",subCaseName);
		}
	}
	
	/**
	 * 设置测试用例名称
	 * @param testCase 测试用例名称
	 */
	public void setTestCase(String testCase) {
		if(dataset!=null)
		{
			dataset.addColumn("test_case");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("test_case",testCase);
		}
	}
	
	/**
	 * 设置请求发起的时刻
	 * @param time 请求发起的时刻
	 */
	public void setTime(String time) {
		if(dataset!=null)
		{
			dataset.addColumn("time");
			if(dataset.getRowCount()==0)
			{
				dataset.appendRow();
			}
			dataset.updateString("time",time);
		}
	}
	
	/**
	 * 获取错误信息
	 * @return 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// Reads the reply's error_info column instead of using the inherited implementation. With
		// no dataset the result is an empty string.
		if (dataset != null)
			return dataset.getString("error_info");
		return "";
	}
	
	/**
	 * 获取错误号
	 * @return 错误号
	 */
	public long getErrorNo() {
		// Returns 0 when there is no dataset, so a caller cannot distinguish a missing dataset
		// from an error number of 0.
		if (dataset != null)
			return dataset.getLong("error_no");
		return 0;
	}
}
