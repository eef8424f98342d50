package com.wellebex.armo.quote;

/**
 * 统一行情数据请求接口 <br>
 * 封装了数据的请求类的基本方法, 大多与数据打包有关
 */
public interface IQuoteRequest {
	/**
	 * 此方法规定:必须以字节数组的方式<br>
	 * 将数据(请求应答中表示)转化为字节数组中(直接向服务器发送) <br>
	 * @return byte[] 字节数组
	 */
	public byte[] toByteArray();

	/**
	 * 请求数据或请求数据包的字节长度 <br>
	 * @return int 数据包的字节长度
	 */
	public int getLength();
	
	/**
	 * 检查数据是否合法
	 * @throws Exception 抛出异常
	 */
	public void check() throws Exception;
}
