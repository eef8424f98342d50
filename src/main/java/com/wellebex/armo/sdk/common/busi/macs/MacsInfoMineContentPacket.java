/*
 * Wraps function 401, which fetches the summary and body of one information record. The request
 * carries the record serial number, security code, file path, offset and length, and getContent
 * returns the reply's vc_content. Each setter adds its column, appends the first row only if none
 * exists, then writes the value; getContent returns an empty string on a null dataset.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 类MacsInfoMineContentPacket.java的实现描述：咨询摘要以及正文获取
 * 
 */
public class MacsInfoMineContentPacket extends MacsCommBiz{
	public final static int INFO_MINE_CONTENT_PACKET_ID = 401;
	
	public MacsInfoMineContentPacket(byte[] buff)
	{
		super(buff);
		setFunctionId(INFO_MINE_CONTENT_PACKET_ID);		
	}
	
	/**
	 * 以功能号初始化请求包
	 */
	public MacsInfoMineContentPacket() {
		super(INFO_MINE_CONTENT_PACKET_ID);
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
	 * 咨询记录的唯一标识
	 * @param serialNo
	 */
	public void setSerialNo(long serialNo){
		if (this.dataset != null) {
			this.dataset.addColumn("l_serial_no");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateLong("l_serial_no", serialNo);
		}
	}
	
	/**
	 * 证券代码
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
		// The column here is vc_file_path with an underscore, unlike the vc_filepath used by
		// MacsInfoF10Packet, so a request built for one packet does not fill the other's column.
		if (this.dataset != null) {
			this.dataset.addColumn("vc_file_path");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_file_path", filePath);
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
