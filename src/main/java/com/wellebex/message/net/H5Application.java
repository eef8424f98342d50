/*
 * Process-wide singleton that holds an Android Context, registers receivers for
 * connectivity-change broadcasts and reports whether an active network is available; setContext
 * must be called before the other methods have any effect.
 */
package com.wellebex.message.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class H5Application {
	
	private static H5Application instance = new H5Application();
	
	public static H5Application getInstance(){
		return instance;
	}
	
	private Context context;
	
	public void setContext(Context context){
		this.context = context;
	}

	/**
	 * Does nothing until setContext has supplied a context; the filter matches only
	 * connectivity-change broadcasts.
	 */
	public void registerReceiver(BroadcastReceiver receiver){
		if(context == null){
			return;
		}
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(receiver, mFilter);
	}
	
	public void unregisterReceiver(BroadcastReceiver receiver){
		if(context == null){
			return;
		}
		// Exceptions from unregistering, such as for a receiver that was never registered, are
		// swallowed.
		try {
			context.unregisterReceiver(receiver);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Requires setContext to have been called first; returns false when there is no active network
	 * or it is not available.
	 */
	public boolean isNetworkAvailable(){
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);  

        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()){
        	return false;
        }
        return true;
	}
	
	public Context getContext(){
		return context;
	}
}
