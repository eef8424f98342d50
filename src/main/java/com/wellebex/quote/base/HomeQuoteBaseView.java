/*
 * Abstract LinearLayout base for home-screen quote panels: subclasses must supply load, start and
 * refresh, while stop, clear and setTitle default to doing nothing.
 */
package com.wellebex.quote.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class HomeQuoteBaseView extends LinearLayout {
	
	protected boolean visible=true;
	
	/**
	 * Public flag that starts false; nothing in this class reads or changes it afterwards.
	 */
	public boolean selected=false;

	public HomeQuoteBaseView(Context context) {
		super(context);
	}
	
	
	public HomeQuoteBaseView(Context context, AttributeSet attrs) {
		super(context);
	}
	
	public HomeQuoteBaseView(Context context, AttributeSet attrs,int defStyle) {
		super(context);
	}
	
	
	/**
	 * 加载
	 */
	public abstract void load();
	
	/**
	 * 开始
	 */
	public abstract void start();
	
	/**
	 * 停止
	 */
	public void stop(){};
	
	/**
	 * 清除
	 */
	public void clear(){};
	
	/**
	 * 刷新
	 */
	public abstract void refresh();
	
	/**
	 * 设置标题
	 * @param title
	 */
	public void setTitle(String title){};
	
	
	

}
