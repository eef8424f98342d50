/*
 * Mutable holder for one tab's data. The edit tab layout reads its title to weight extra width; it
 * also holds tag, index, type, width and selected-tab values.
 */
package com.wellebex.widget.sliding;

/**
 * tab model
 */
public class SlidingModel {

	public static final int MODE_A = 0;
	public static final int MODE_B = 1;

	public static final int MODE_C = 2;



	private String title;
	private int tag;
	public int index;
	private int type;
	private int width;
	/**
	 * Holds -1 until setSelectedTab assigns a value.
	 */
	private int selectedTab = -1;


	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getTag() {
		return tag;
	}
	public void setTag(int tag) {
		this.tag = tag;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getSelectedTab() {
		return selectedTab;
	}
	public void setSelectedTab(int selectedTab) {
		this.selectedTab = selectedTab;
	}
}
