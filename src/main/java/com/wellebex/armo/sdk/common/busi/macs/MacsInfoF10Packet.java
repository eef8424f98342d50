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
		if (this.table != null) {
			this.table.addColumn("l_length");
			if (this.table.getRowCount() == 0) {
				this.table.appendRow();
			}
			this.table.updateLong("l_length", length);
		}
	}
	
	/**
	 * 文件偏移
	 * @param offset
	 */
	public void setOffset(long offset){
		if (this.table != null) {
			this.table.addColumn("l_offset");
			if (this.table.getRowCount() == 0) {
				this.table.appendRow();
			}
			this.table.updateLong("l_offset", offset);
		}
	}
	
	/**
	 * 代码
	 * @param code
	 */
	public void setCode(String code){
		if (this.table != null) {
			this.table.addColumn("vc_code");
			if (this.table.getRowCount() == 0) {
				this.table.appendRow();
			}
			this.table.updateString("vc_code", code);
		}
	}
	
	/**
	 * 文件路径
	 * @param filePath
	 */
	public void setFilePath(String filePath){
		// This packet uses the column "vc_filepath", with no underscore between file and path,
		// unlike "vc_file_path" in the content packet.
		if (this.table != null) {
			this.table.addColumn("vc_filepath");
			if (this.table.getRowCount() == 0) {
				this.table.appendRow();
			}
			this.table.updateString("vc_filepath", filePath);
		}
	}
	
	/**
	 * 返回的数据
	 * @return
	 */
	public String getContent(){
		if (this.table != null) {
			return this.table.getString("vc_content");
		}
		return "";
	}
}
