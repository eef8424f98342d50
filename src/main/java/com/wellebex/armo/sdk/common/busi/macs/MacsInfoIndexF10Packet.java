/*
 * Wraps function 501, the F10 information list. The request takes a security code in vc_code, and
 * each reply row describes one entry with a sequence number, offset, length, author, time, file
 * path, type and title. When the dataset is null, the long getters return 0 and the string getters
 * an empty string, so a 0 offset or length cannot be told apart from a missing dataset by the
 * value alone.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 类MacsInfoIndexF10Packet.java的实现描述：查询咨询列表 F10
 * 
 */
public class MacsInfoIndexF10Packet extends MacsCommBiz{
	public final static int INFO_INDEX_F10_PACKET_ID = 501;
	
	public MacsInfoIndexF10Packet(byte[] buff)
	{
		super(buff);
		setFunctionId(INFO_INDEX_F10_PACKET_ID);		
	}
	
	/**
	 * 以功能号初始化请求包
	 */
	public MacsInfoIndexF10Packet() {
		super(INFO_INDEX_F10_PACKET_ID);
	}
	
	/**
	 * 证券代码
	 * @param code
	 */
	public void setCode(String code){
		// Setting the code creates the request's only row when the dataset has none, then writes
		// into it.
		if (this.dataset != null) {
			this.dataset.addColumn("vc_code");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_code", code);
		}
	}
	
	/**
	 * 序号
	 * @return
	 */		
	public long getIndexNo(){
		if (this.dataset != null) {
			return this.dataset.getLong("l_index_no");
		}
		return 0;
	}
	
	/**
	 * 读取长度
	 * @return
	 */
	public long getLength(){
		if (this.dataset != null) {
			return this.dataset.getLong("l_length");
		}
		return 0;
	}
	
	/**
	 * 偏移量
	 * @return
	 */
	public long getOffset(){
		if (this.dataset != null) {
			return this.dataset.getLong("l_offset");
		}
		return 0;
	}
	
	/**
	 * 作者
	 * @return
	 */
	public String getAuthor(){
		if (this.dataset != null) {
			return this.dataset.getString("vc_author");
		}
		return "";
	}
	
	/**
	 * 时间
	 * @return
	 */
	public String getDatetime(){
		if (this.dataset != null) {
			return this.dataset.getString("vc_datetime");
		}
		return "";
	}
	
	/**
	 * 文件存放路径
	 * @return
	 */
	public String getFilePath(){
		if (this.dataset != null) {
			return this.dataset.getString("vc_filepath");
		}
		return "";
	}
	
	/**
	 * 类型
	 * @return
	 */
	public String getInfoType(){
		if (this.dataset != null) {
			return this.dataset.getString("vc_info_type");
		}
		return "";
	}
	
	/**
	 * 标题
	 * @return
	 */
	public String getTitle(){
		if (this.dataset != null) {
			return this.dataset.getString("vc_title");
		}
		return "";
	}
	
}
