/*
 * Parses a colon-separated address string into a host, main and backup ports, optional proxy ports
 * and an optional path, and carries per-address settings such as timeout, charset, credentials and
 * send/receive keys. The one-argument constructor handles full addresses. The two-argument
 * constructor handles a proxy-only "host:proxyPort[:path]" form and fills only the host, proxy
 * port and path. Parse errors surface as RuntimeException.
 */
package com.wellebex.armo.sdk.common.config;

/*
 * 存储网络地址信息,主备地址,端口等
 */

public class NetworkAddr {
	
	private String host;
	private short port; // 主端口
	private short backupPort; // 备用端口
	private short proxyPort;
	private short proxyBackupPort;
	private String address;
	private String path;
	private int timeout = 5000; // 超时时间
	private String charset = "UTF-8";
	private String username = "";
	private String password = "";
	private byte[] sendKey;
	private byte[] recvKey;
	
	/**
	 * 构造函数
	 * @param address 地址字符串
	 */
	public NetworkAddr(String address){
		// Splitting on every colon means the host itself cannot contain one. String.split also
		// drops trailing empty parts, so "h:80:" yields two parts and is rejected below.
		String[] strs = address.split(":");
		// At least host, port and backup port are required, so "h:80" fails while "h:80:81"
		// passes.
		if (strs.length<=2){
			throw new RuntimeException("地址格式错误");
		}
		this.host = strs[0];
		try{
			// Ports from 0 to 65535 are accepted and kept in the short fields as unsigned 16-bit
			// values.
			this.port = parsePort(strs[1]);
			this.backupPort = parsePort(strs[2]);
		}catch(NumberFormatException e){
			e.printStackTrace();
			throw new RuntimeException("端口号错误");
		}
		int strsLen = strs.length;
		// Index 3 is read as the proxy backup port and index 4 as the proxy port. With exactly
		// four parts, index 3 is ignored and both proxy ports stay 0. For example,
		// "h:80:81:3128:3129:ws" gives proxyBackupPort 3128, proxyPort 3129 and path "ws".
		if (strsLen>4){
			try{
				this.proxyPort = parsePort(strs[4]);
				this.proxyBackupPort = parsePort(strs[3]);
			}catch(NumberFormatException e){
				e.printStackTrace();
				throw new RuntimeException("端口号错误");
			}
		}
		if (strsLen>5){
			this.path = strs[5];
		}
		// Only this constructor stores the full string, which getAddress relies on.
		this.address = address;
	}
	
	/**
	 * Accepts "host:proxyPort[:path]". The address field stays null, so getAddress throws for
	 * objects built this way, and port and backupPort remain 0.
	 */
	public NetworkAddr(String address, boolean isProxy){
		
		String[] strs = address.split(":");
		if (strs.length<=1){
			throw new RuntimeException("地址格式错误");
		}
		this.host = strs[0];
		
		try{
			// Short.parseShort accepts -32768 to 32767, unlike parsePort, so proxy ports above
			// 32767 are rejected here.
			this.proxyPort = Short.parseShort(strs[1]);
			
		}catch(NumberFormatException e){
			e.printStackTrace();
			throw new RuntimeException("端口号错误");
		}
		
		if (strs.length>2){
			this.path = strs[2];
		}
		
	}
	
	/**
	 * Accepts 0 to 65535 and stores the low 16 bits, so 65535 becomes (short) -1. Readers must
	 * mask the value with 0xFFFF to get the number back.
	 */
	private static short parsePort(String s) {
		int v = Integer.parseInt(s);
		if (v < 0 || v > 65535) {
			throw new NumberFormatException(s);
		}
		return (short) v;
	}
	
	/**
	 * 设置字符编码
	 * 
	 * @param charset
	 */
	public void setCharset(String charset) {
		this.charset = charset;
	}
	
	/**
	 * 获取字符编码
	 */
	public String getCharset() {
		return charset;
	}
	
	public byte[] getSendKey() {
		return sendKey;
	}
	
	public void setSendKey(byte[] sendKey) {
		this.sendKey = sendKey;
	}
	
	public byte[] getRecvKey() {
		return recvKey;
	}
	public void setRecvKey(byte[] recvKey) {
		this.recvKey = recvKey;
	}
	
	/**
	 * Throws rather than returning null when the address was never stored, as with the proxy-only
	 * constructor.
	 */
	public String getAddress() throws NullPointerException {
		if (this.address == null){
			throw new NullPointerException("无效地址");
		}
		return this.address;
	}
	
	public String getHost() {
		return host;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public short getBackupPort() {
		return backupPort;
	}
	public void setBackupPort(short backupPort) {
		this.backupPort = backupPort;
	}
	public short getPort() {
		return port;
	}
	public void setPort(short port) {
		this.port = port;
	}
	
	public short getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(short proxyPort) {
		this.proxyPort = proxyPort;
	}

	public short getProxyBackupPort() {
		return proxyBackupPort;
	}

	public void setProxyBackupPort(short proxyBackupPort) {
		this.proxyBackupPort = proxyBackupPort;
	}

	/**
	 * 获取超时设置情况
	 */
	public int getTimeout() {
		return timeout;
	}
	
	/**
	 * 设置超时时间
	 * @param timeout 等待超时时间
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
	
	
}
