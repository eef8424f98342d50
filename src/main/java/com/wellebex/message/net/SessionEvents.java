package com.wellebex.message.net;

/**
 * Session states reported to callers; order matters if ordinal values are used.
 */
public enum SessionEvents {
	CONNECTED_FAIL,//连接失败
	CONNECTED_SUCCESS,//连接成功
	NETWORK_UNAVAILABLE,//网络不可用
	FILE_PERMISSION_DENIED,//存储权限被拒绝
	NET_PERMISSION_DENIED,//访问网络被拒绝
	TEMPLATE_SYNC_FAILED,//同步模板失败
	TEMPLATE_SYNC_SUCCESS,//同步模板成功
	LOGIN_FAILED,
	LOGIN_SUCCESS,
	UNAME_OR_PWD_ERROR,
	USER_KICK_OFF,//用户被踢
	RE_CONNECETED,//重连中
	CONNECETING, //连接中
}
