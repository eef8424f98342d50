/*
 * Sends the base activity's title-bar setup through initTitle, so a subclass that overrides
 * initTitle can replace the default bar or leave it out. Content setup runs as four hooks in a
 * fixed order, and every hook is empty here.
 */
package com.wellebex.trade.base;

import com.wellebex.business.base.AbstractBaseActivity;

/**
 * 交易页面的基类 activity.
 * 页面布局由子类在 onSetContentView 中放入 getMainLayout()；标题栏建好后依次调用
 * initHeader，内容建好后依次调用 onInit、initViews、initContent、onSetupComplete，
 * 子类只需覆盖用到的那几个。
 */
public abstract class TradeAbstractActivity extends AbstractBaseActivity {

	@Override
	protected void initTitleBar() {
		// An initTitle override that does not call super skips both the default title bar and
		// initHeader.
		initTitle();
	}

	/**
	 * 建立标题栏；子类可以先隐藏默认标题栏（hideTitleBar）再放入自己的标题。
	 */
	protected void initTitle() {
		super.initTitleBar();
		initHeader();
	}

	/**
	 * 标题栏建好后调用，用于在 winnerHeader 上添加按钮.
	 */
	protected void initHeader() {
	}

	/**
	 * 隐藏页面自带的标题栏.
	 */
	protected void hideTitleBar() {
		hideHeader();
	}

	@Override
	protected void initContentView() {
		onInit();
		initViews();
		initContent();
		onSetupComplete();
	}

	/** 读取数据、绑定控件前的准备. */
	protected void onInit() {
	}

	/** 查找并设置控件. */
	protected void initViews() {
	}

	/** 填充控件内容. */
	protected void initContent() {
	}

	/** 页面初始化全部完成后调用. */
	protected void onSetupComplete() {
	}
}
