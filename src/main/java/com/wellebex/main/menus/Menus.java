/*
 * Holds the shared MenuItem constants that BottomMenuUtils hands out as bottom tabs. Most tabs
 * come in plain, BLUE and JX variants that differ in their drawable selector, chosen by theme
 * setting and app code. Because these objects are shared, a change to one, such as the one
 * BottomMenuUtils makes to TRADE, is seen everywhere it is used.
 */
package com.wellebex.main.menus;

import com.wellebex.business.home.model.MenuItem;
import com.wellebex.main.R;

/**
 * 菜单项定义
 */
public class Menus {
	public static final MenuItem USERINFO = new MenuItem(R.string.userinfo,
			R.drawable.menu_selector_userinfo, "2-22", null, null);
	public static final MenuItem CAIFUQUAN = new MenuItem(R.string.ft_caifuquan,
			R.drawable.menu_selector_jiaoyi, "2-50", null, null);

	public static final MenuItem QUOTE = new MenuItem(R.string.mt_Quote,
			R.drawable.menu_selector_hangqing, "1-21-31", null, null);
	public static final MenuItem QUOTE_BLUE = new MenuItem(R.string.mt_Quote,
			R.drawable.menu_selector_hangqing_blue, "1-21-31", null, null);
	public static final MenuItem QUOTE_JX = new MenuItem(R.string.mt_Quote,
			R.drawable.menu_selector_hangqing_jx, "1-21-31", null, null);

	/**
	 * Starts with the mt_Wo text, unlike the BLUE and JX variants; BottomMenuUtils resets it to
	 * mt_Wo or mt_JiaoYi from asset_view each time it resolves "1-21".
	 */
	public static final MenuItem TRADE = new MenuItem(R.string.mt_Wo,
			R.drawable.menu_selector_jiaoyi, "trade", null, null);
	public static final MenuItem TRADE_BLUE = new MenuItem(R.string.mt_JiaoYi,
			R.drawable.menu_selector_jiaoyi_blue, "trade", null, null);
	public static final MenuItem TRADE_JX = new MenuItem(R.string.mt_JiaoYi,
			R.drawable.menu_selector_jiaoyi_jx, "trade", null, null);

	/**
	 * USERINFO_ALT, USERINFO_BLUE and USERINFO_JX share "2-30-1", while this item uses "2-30" and
	 * USERINFO uses "2-22".
	 */
	public static final MenuItem USER_CENTER = new MenuItem(R.string.userinfo,
			R.drawable.menu_selector_userinfo, "2-30", null, null);
	public static final MenuItem USERINFO_ALT = new MenuItem(R.string.userinfo,
			R.drawable.menu_selector_userinfo, "2-30-1", null, null);
	public static final MenuItem USERINFO_BLUE = new MenuItem(
			R.string.userinfo, R.drawable.menu_selector_userinfo_blue,
			"2-30-1", null, null);
	public static final MenuItem USERINFO_JX = new MenuItem(R.string.userinfo,
			R.drawable.menu_selector_userinfo_jx, "2-30-1", null, null);

	// 客服功能在此位置
	public static MenuItem CUSTOMER_SERVICE = new MenuItem(R.string.mt_hemi,
			R.drawable.menu_selector_customservice, "1-38", null, null);

	public static final MenuItem HOME = new MenuItem(R.string.mt_ShouYe,
			R.drawable.menu_selector_shouye, "1-4", null, null);
	public static final MenuItem HOME_BLUE = new MenuItem(R.string.mt_ShouYe,
			R.drawable.menu_selector_shouye_blue, "1-4", null, null);
	public static final MenuItem HOME_JX = new MenuItem(R.string.mt_ShouYe,
			R.drawable.menu_selector_shouye_jx, "1-4", null, null);

	public static final MenuItem STOCK_SELECT = new MenuItem(R.string.mt_ZiXuan,
			R.drawable.menu_selector_zixuan, "1-7", null, null);
	/**
	 * Only the information items pass a last constructor argument, "1-18"; all other items pass
	 * null there.
	 */
	public static final MenuItem INFORMATION = new MenuItem(R.string.mt_ZiXun,
			R.drawable.menu_selector_zixun, "1-18", null, "1-18");
	public static final MenuItem INFORMATION_BLUE = new MenuItem(R.string.mt_ZiXun,
			R.drawable.menu_selector_zixun_blue, "1-18", null, "1-18");
	public static final MenuItem INFORMATION_JX = new MenuItem(R.string.mt_ZiXun,
			R.drawable.menu_selector_zixun_jx, "1-18", null, "1-18");
	public static final int MAX_ITEMS = 12; 
	public static final int MIN_ITEMS = 6; 
	
}
