package com.wellebex.message.interfaces;

import android.content.Context;

import com.wellebex.message.HsCommMessage;

import java.util.HashMap;

/**
 * 通信会话类
 * 
 * 负责与服务器的连接
 */
public interface IH5Session {

	/**
	 * 会话状态
	 */
	public static enum SessionStatus {
		/**
		 * Lifecycle states of a session; an implementation reports the current one through
		 * getStatus(), and DESTROY follows a call to destroy().
		 */
		NEW, INITIATING, INITIATED, DESTROY,
	}

	/**
	 * 事务及发送错误
	 */
	public static enum SessionErrors {

		/**
		 * 成功；
		 */
		SUCCESS,

		/**
		 * 连接服务器失败；
		 */
		CONNECT_FAILED,

		/**
		 * 网络不可用；
		 */
		NETWORK_UNAVAILABLE,

		/**
		 * 对存储目录没有写权限；
		 */
		FILE_PERMISSION_DENIED,

		/**
		 * 网络权限不足；
		 */
		NET_PERMISSION_DENIED,

		/**
		 * 同步模板失败；
		 */
		TEMPLATE_SYNC_FAILED,

		/**
		 * 用户登录失败；
		 */
		LOGIN_FAILED,
	}

	/**
	 * 异步消息错误
	 */
	public static enum MessageErrors {
		/**
		 * 成功
		 */
		MSG_SUCCESS,

		/**
		 * 超时
		 */
		MSG_TIMEOUT,

		/**
		 * 序列化失败
		 */
		MSG_SERIALIZE_FAIL,

		/**
		 * 反序列化失败
		 */
		MSG_PARSE_FAIL,

		/**
		 * 消息过长
		 */
		MSG_TOO_LONG,

		/**
		 * 请求队列已满
		 */
		MSG_QUEUE_FULL,
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 *            程序的context
	 */
	void init(Context context);

	/**
	 * 初始化错误
	 */
	public SessionErrors getInitError();

	/**
	 * 获取会话配置
	 */
	public IH5SessionSettings getSettings();

	/**
	 * 新建消息
	 * 
	 * @return 新建的消息
	 */
	public HsCommMessage newMessage(int reqid, int flag, int template_id);

	/**
	 * 发送消息
	 * 
	 * @param req
	 *            请求消息
	 * @param callback
	 *            回调函数
	 */
	void sendMessage(HsCommMessage req, INetworkResponse callback);
	
	/**
	 * 发送异步请求操作
	 */
	void sendMessageWithTag(HsCommMessage req, INetworkResponse callback, Object tag);

	/**
	 * 发送异步请求操作
	 * 
	 * @param req
	 *            请求消息
	 * @param callback
	 *            回调函数
	 * @param tag
	 *            用户附加信息
	 * @param timeout
	 *            超时间隔
	 * @param retry
	 *            重试次数
	 */
	void sendMessageWithRetry(HsCommMessage req, INetworkResponse callback, Object tag, int timeout, int retry);

	/**
	 * 取消异步请求操作
	 * 
	 * @param callback
	 */
	boolean cancelRequest(INetworkResponse callback);

	/**
	 * 最后一次事务及发送错误
	 */
	public SessionErrors getLastError();

	/**
	 * 同步模板错误
	 */
	public SessionErrors getSyncError();

	/**
	 * 添加会话事件
	 * 
	 * @param listener
	 */
	void addSessionListener(IOnSessionEvent listener);

	/**
	 * 注册服务端推送消息接收事件
	 * 
	 * @param onMessageReceived
	 * @return 是否注册成功
	 */
	boolean registerPushListener(INetworkServerPush onMessageReceived);

	/**
	 * 获取会话状态
	 * 
	 * @return SessionStatus
	 */
	SessionStatus getStatus();

	/**
	 * 登录
	 * 
	 * @param id
	 * @param callback
	 */
	void login(String id, String pwd, IUserOperationCallback callback);

	/**
	 * 登录
	 * 
	 * @param id
	 * @param pwd
	 * @param callback
	 */
	void loginWithExtras(String id, String pwd, HashMap<String, String> extras, IUserOperationCallback callback);

	/**
	 * 注册
	 * 
	 * @param id
	 * @param callback
	 */
	void register(String id, String authentication, IUserOperationCallback callback);

	/**
	 * 提交用户操作请求
	 * 
	 * @param params
	 * @param callback
	 */
	void submitUserOperation(HashMap<String,String> params, IUserOperationCallback callback);

	/**
	 * 销毁会话
	 */
	void destroy();
	
}
