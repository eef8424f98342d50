package com.wellebex.main.menus;

import com.wellebex.business.home.model.MenuItem;

/**
 * 菜单数据内容
 */
public class MenusContent {
	/**
	 * Each slot is set by reference. MenuFactory's full layout puts the same array into several
	 * slots, so a change made through one slot shows up in the others.
	 */
	private MenuItem[] topItems;
	private MenuItem[] bottomItems;
	private MenuItem[] leftItems;
	private MenuItem[] rightItems;
	private MenuItem[] extraItems;
	private MenuItem[] centerItems;

	/**
	 * Every slot starts as null until it is set.
	 */
	public MenusContent() {

	}

	/**
	 * @param topItems the topItems to set
	 */
	public void setTopItems(MenuItem[] topItems) {
		this.topItems = topItems;
	}

	/**
	 * @return the topItems
	 */
	public MenuItem[] getTopItems() {
		return topItems;
	}

	/**
	 * @param bottomItems the bottomItems to set
	 */
	public void setBottomItems(MenuItem[] bottomItems) {
		this.bottomItems = bottomItems;
	}

	/**
	 * @return the bottomItems
	 */
	public MenuItem[] getBottomItems() {
		return bottomItems;
	}

	/**
	 * @param rightItems the rightItems to set
	 */
	public void setRightItems(MenuItem[] rightItems) {
		this.rightItems = rightItems;
	}

	/**
	 * @return the rightItems
	 */
	public MenuItem[] getRightItems() {
		return rightItems;
	}

	/**
	 * @param leftItems the leftItems to set
	 */
	public void setLeftItems(MenuItem[] leftItems) {
		this.leftItems = leftItems;
	}

	/**
	 * @return the leftItems
	 */
	public MenuItem[] getLeftItems() {
		return leftItems;
	}

	/**
	 * @param centerItems the centerItems to set
	 */
	public void setCenterItems(MenuItem[] centerItems) {
		this.centerItems = centerItems;
	}

	/**
	 * @return the centerItems
	 */
	public MenuItem[] getCenterItems() {
		return centerItems;
	}

	/**
	 * @param extraItems the extraItems to set
	 */
	public void setExtraItems(MenuItem[] extraItems) {
		this.extraItems = extraItems;
	}

	/**
	 * @return the extraItems
	 */
	public MenuItem[] getExtraItems() {
		return extraItems;
	}

}
