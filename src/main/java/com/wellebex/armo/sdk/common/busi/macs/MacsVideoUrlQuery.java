/*
 * Reads the video id and URL from the reply to the MACS video-link query, function 214. It has no
 * setters, and with no dataset the getters return 0 and an empty string.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 
 * MACS的查询视频连接
 *
 */
public class MacsVideoUrlQuery extends MacsCommBiz {
	public static final int FUNCTION_ID = 214;
	/**
	 * MACS的查询视频连接，用于序列化
	 */
	public MacsVideoUrlQuery(byte[] bytes) {
		super(bytes);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * MACS的查询视频连接
	 */
	public MacsVideoUrlQuery() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 获取视频id
	 * @return 视频id
	 */
	public long getVideoIdx() {
		if (dataset != null)
			return dataset.getLong("video_idx");
		return 0;
	}
	
	/**
	 * 获取视频连接
	 * @return 视频连接
	 */
	public String getVideoUrl() {
		if (dataset != null)
			return dataset.getString("video_url");
		return "";
	}
}
