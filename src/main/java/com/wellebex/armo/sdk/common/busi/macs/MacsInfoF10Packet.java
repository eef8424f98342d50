/*
 * Wraps function 502, a request that reads part of an F10 information file. The caller sets the
 * code, file path, offset and length, and getContent returns the reply's vc_content column. Each
 * setter adds its column, creates the first row only if the dataset is empty, then writes the
 * value, so all four settings end up in one request row. With a null dataset, setters do nothing
 * and getContent returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 类MacsInfoF10Packet.java的实现描述：咨询F10信息
 * 
 */
public class MacsInfoF10Packet extends MacsCommBiz{
	
	public final static int INFO_F10_PACKET_ID = 502;
	public MacsInfoF10Packet(byte[] buff)
	{
		super(buff);
		setFunctionId(INFO_F10_PACKET_ID);		
	}
	
	/**
	 * 以功能号初始化请求包
	 */
	public MacsInfoF10Packet() {
		super(INFO_F10_PACKET_ID);
	}
	
	/**
	 * 读取长度
	 * @param length
	 */
	public void setLength(long length){
		if (this.dataset != null) {
			this.dataset.addColumn("l_length");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateLong("l_length", length);
		}
	}
	
	/**
	 * 文件偏移
	 * @param offset
	 */
	public void setOffset(long offset){
		if (this.dataset != null) {
			this.dataset.addColumn("l_offset");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateLong("l_offset", offset);
		}
	}
	
	/**
	 * 代码
	 * @param code
	 */
	public void setCode(String code){
		if (this.dataset != null) {
			this.dataset.addColumn("vc_code");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_code", code);
		}
	}
	
	/**
	 * 文件路径
	 * @param filePath
	 */
	public void setFilePath(String filePath){
		if (this.dataset != null) {
			this.dataset.addColumn("vc_filepath");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_filepath", filePath);
		}
	}
	
	/**
	 * 返回的数据
	 * @return
	 */
	public String getContent(){
		if (this.dataset != null) {
			return this.dataset.getString("vc_content");
		}
		return "";
	}
}
