/*
 * Builds MenusContent objects for a given menu type, filling their slots from the bottom menu list
 * held by BottomMenuUtils.
 */
package com.wellebex.main.menus;

import com.wellebex.business.home.model.MenuItem;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;

import java.util.ArrayList;

public class MenuFactory {
	private static MenuFactory instance;
	public static final int TYPE_NONE = 0;
	public static final int TYPE_SIMPLE = 1;
	public static final int TYPE_FULL = 2;
	public static final int TYPE_EMPTY = 3;
	/**
	 * TYPE_DEFAULT is TYPE_FULL, that is 2.
	 */
	public static final int TYPE_DEFAULT = TYPE_FULL;

	private MenuFactory() {
	}

	public static MenuFactory getInstance() {
		if (instance == null) {
			instance = new MenuFactory();
		}
		return instance;
	}

	/**
	 * TYPE_FULL puts one shared array into five slots and null into left, so changing an element
	 * through one slot changes it in all five. TYPE_EMPTY and every other type leave all six slots
	 * null, since the default branch sets nothing on a fresh MenusContent.
	 */
	public MenusContent createContent(int type) {
		MenusContent c = new MenusContent();
		MenuItem[] menuItems;
		switch (type) {
		case TYPE_FULL: //所有的
			// Same emptiness test BottomMenuUtils applies before it builds its list.
			if (!Tool.isEmpty((CharSequence) HsConfiguration.getInstance().getParamConfig().getConfig("bottom_menu_function"))) {
				ArrayList<MenuItem> menuItemsList = BottomMenuUtils.getInstance().getMenuItems();
				menuItems = menuItemsList.toArray(new MenuItem[menuItemsList.size()]);
			} else
				menuItems = new MenuItem[] {};
			c.setTopItems(menuItems);
			c.setBottomItems(menuItems);
			c.setRightItems(menuItems);
			c.setCenterItems(menuItems);
			c.setExtraItems(menuItems);
			c.setLeftItems(null);

			break;
		case TYPE_EMPTY: // 空的
			c.setTopItems(null);
			c.setBottomItems(null);
			c.setRightItems(null);
			c.setCenterItems(null);
			c.setExtraItems(null);
			c.setLeftItems(null);
			break;
		default:
			break;
		}
		return c;
	}

	/**
	 * Null or empty input yields a new empty list, never null; elements keep their order.
	 */
	public static ArrayList<MenuItem> toList(MenuItem[] values) {
		ArrayList<MenuItem> itemList = new ArrayList<MenuItem>();
		if (values != null && values.length > 0) {
			for (int i = 0; i < values.length; i++) {
				itemList.add((values[i]));
			}
		}
		return itemList;
	}
}
