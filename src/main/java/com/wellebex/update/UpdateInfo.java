/*
 * Plain data holder for an available update: type, version, download url, description, mode and
 * reminder interval in days. Instances are handed to ILiveUpdateCallback.customLiveUpdateDialog,
 * and each field has a getter and setter with no checks.
 */
package com.wellebex.update;

public class UpdateInfo {

	/**
	 * 更新包类型
	 */
	private int type;
	/**
	 * 更新包版本号
	 */
	private String version;
	/**
	 * 下载更新包的地址
	 */
	private String url;
	/**
	 * 业务更新包的描述
	 */
	private String description;
	/**
	 * 更新的模式
	 */
	private int mode;
	/**
	 * 提醒间隔（天）
	 */
	private int notifyDay;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getNotifyDay() {
		return notifyDay;
	}

	/**
	 * Stored as given, so zero or negative day counts are accepted without change.
	 */
	public void setNotifyDay(int notifyDay) {
		this.notifyDay = notifyDay;
	}

}
