/*
 * Always reports connected; no network check is made.
 */
package com.wellebex.armo.compatible;

/**
 * android android.net.NetworkInfo兼容类
 */
public class NetworkInfo {
		
	public boolean isConnected(){
		return true;
	}
		
	 
	
	
}
