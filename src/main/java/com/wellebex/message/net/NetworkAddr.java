/*
 * Mutable holder for a host, a name and a port. The fields start as null, null and 0 until the
 * setters fill them.
 */
package com.wellebex.message.net;

public class NetworkAddr {

	private String host;
	private String name;
	private int port;

	public NetworkAddr(){

	}

	public NetworkAddr(String addr){

	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
}
