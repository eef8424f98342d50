package com.wellebex.message.interfaces;

import com.wellebex.message.net.NetworkAddr;

import java.util.List;

/**
 * 会话配置
 */
public interface IH5SessionSettings {

	/**
	 * 目标主机地址
	 */
	public String getHost();

	/**
	 * 目标端口
	 */
	public int getPort();

	/**
	 * 最大连接数
	 */
	public int getMaxConnections();

	/**
	 * 获取模板文件的本地存储路径
	 */
	public String getTemplatePath();

	/**
	 * 请求超时设置
	 */
	public int getTimeout();

	/**
	 * 模板、服务等版本号
	 */
	public String getVersion();

	/**
	 * 请求错误重试次数
	 */
	public int getRetryCount();

	/**
	 * 获取指定序号的目标地址
	 */
	public NetworkAddr getAddress(int index);

	/**
	 * 获取目标地址列表
	 */
	public List<NetworkAddr> getAddresses();

	/**
	 * 获取用户标识
	 */
	public String getUserId();

	/**
	 * 设置用户标识
	 */
	public void setUserId(String userId);

	/**
	 * 设置超时时间
	 */
	public void setTimeout(int timeout);

	/**
	 * 设置连接的服务器的域名或IP地址
	 */
	public void setHost(String host);

	/**
	 * 设置协议
	 */
	public void setProtocol(String protocol);

	/**
	 * 设置端口
	 */
	public void setPort(int port);

	/**
	 * 添加目标地址
	 * 
	 * @param addr
	 */
	public void addAddress(NetworkAddr addr);

	/**
	 * 设置目标地址列表
	 * 
	 * @param list
	 */
	public void setAddresses(List<NetworkAddr> list);

	/**
	 * 请求错误重试次数
	 * 
	 * 注意，这里的重试次数，会导致发送相同的Request多次，如果对请求的幂等性有要求，注意看清重试次数。
	 */
	public void setRetryCount(int retryCount);

	/**
	 * 设置模板文件的本地存储路径
	 * 
	 * @param dir
	 */
	public void setTemplatePath(String dir);

	/**
	 * 设置您提供给客户的ID
	 * 
	 * @param id
	 */
	public void setSecret(String id);

	/**
	 * 获取您设置的客户号ID
	 * 
	 * @return 客户号ID
	 */
	public String getSecret();

	/**
	 * 身份验证令牌
	 * 
	 * @param token
	 */
	public void setToken(String token);

	/**
	 * 身份验证令牌
	 * 
	 * @return token
	 */
	public String getToken();
	
}
