/*
 * Holds a new app version's code, name, download link and description.
 */
package com.wellebex.obmbase.entity;

public class AppVersion {

	public String versionCode = "";//安卓新版本号
	public String versionName = "";//安卓新版本名称
	public String downLoadUrl = "";//新版本下载地址
	public String description = "";
}
