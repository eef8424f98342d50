/*
 * Abstract base that keeps a host Activity and a Handler in public fields. It declares lifecycle
 * hooks, receiveData for network events and getView for filling a given root ViewGroup; all
 * behaviour lives in subclasses.
 */
package com.wellebex.business.hswidget;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/*
 * 请求数据以及接收数据的接口，使用的时候继承该类，并实现相应函数功能
 * 根据activity的生命周期从相应类的生命周期函数中加上相应函数的调用
 * */
public abstract class DataInterface {
	public Activity activity;// 要重载的结构一般放在activity当中。
	public Handler mHandler;

	public DataInterface(Activity activity, Handler mHandler) {
		this.activity = activity;
		this.mHandler = mHandler;
	}
	
	public abstract void onResume();
	public abstract void onPause();
	public abstract void onCreate();
	public abstract void receiveData(INetworkEvent event);
	public abstract void getView(ViewGroup rootView);
	
	
	
	
}
