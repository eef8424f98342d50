/*
 * Stands in for the Android connectivity service: every instance returns one lazily created,
 * static NetworkInfo that reports a connection.
 */
package com.wellebex.armo.compatible;

/**
 * android ConnectivityManager兼容类
 */
public class ConnectivityManager {
	
	/*
	 * 不做网络检测，始终视为已连接
	 */
	static NetworkInfo networkInfo;
	
	public ConnectivityManager(){}
	
	public NetworkInfo getNetworkInfo(){
		if(networkInfo == null){
			networkInfo = new NetworkInfo();
		}
		return networkInfo;
	}
		
	 
	
	
}
