/*
 * Base for screens that are plain objects rather than activities: a subclass inflates its layout
 * into rootView in setupView, and the host takes it with getView. The host drives visibility
 * through pause and resume, which lead to onHide and onShow. Arguments arrive in the constructor
 * or later through setArguments, and every name-like getter returns the same viewName.
 */
package com.wellebex.business.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wellebex.common.model.Stock;

public abstract class BaseView implements View.OnClickListener, View.OnTouchListener{

	protected String viewName;
	protected LayoutInflater inflater;
	/**
	 * Static, so one handler set through setHandler is shared by every instance.
	 */
	protected static Handler sHandler;
	protected ViewGroup rootView;
	public Context context;
	protected Bundle arguments;

	public static void setHandler(Handler handler) {
		sHandler = handler;
	}

	public BaseView(Context context, String viewName, Bundle arguments) {
		this.context = context;
		this.viewName = viewName;
		this.arguments = arguments;
		inflater = LayoutInflater.from(context);
		// Runs from the base constructor, before subclass field initializers, so setupView sees
		// those fields at their defaults; it must assign rootView or getView throws.
		setupView();
	}

	public View getView() {
		// Gives a root that has no layout params full-width, full-height RelativeLayout params.
		if(this.rootView.getLayoutParams() == null){
			this.rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		return this.rootView;
	}

	public String getViewName() {
		return viewName;
	}

	/** 页面号（与 viewName 相同） */
	public String getPageId() {
		return viewName;
	}

	public String getName() {
		return viewName;
	}

	public String getType() {
		return viewName;
	}

	public String getViewCode() {
		return viewName;
	}

	public void setBundle(Bundle bundle) {
		setArguments(bundle);
	}

	/** 离开本页 */
	public void onPause() {
		onHide();
	}

	/** 回到本页 */
	public void onResume() {
		onShow();
	}

	protected View findView(int id) {
		return rootView.findViewById(id);
	}

	public void setArguments(Bundle arguments) {
		this.arguments = arguments;
	}

	public Bundle getArguments() {

		return this.arguments;
	}

	protected abstract void initView();

	/**
	 * Setup this view
	 */
	protected abstract void setupView();

	
	public void onShow() { 

	}

	
	public void onDestroyView() {

	}

	
	public void onHide() {

	}

	public void onResumeView() {
		
	}

	
	public void onRefresh() {

	}

	
	public void handleIntent(Intent intent) {

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public void onStockChanged(Stock stock) {
		
	}
	@Override
	public void onClick(View v) {
		
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns true, consuming every touch delivered to a view that uses this as its listener.
		return true;
	}
	
	public void handleMessage(String messageBody){
		
	}
	
	

	public void pause() {
		onPause();
	}

	public void resume() {
		onResume();
	}
}
