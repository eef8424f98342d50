package com.wellebex.sysinfo;

/**
 * 信息收集项目
 */
public final class SysInfoItem {
	//项目对应值
	public String value;
	//收集状态（0：代表收集成功，1：代表收集失败）
	public int	  status;
	//项目对应中文名字
	public String label;
}
