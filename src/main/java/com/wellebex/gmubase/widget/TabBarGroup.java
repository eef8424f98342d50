/*
 * Manages bottom-tab fragments: remembers the fragment of the currently checked button and selects
 * tabs by index by performing a click on the matching child. switchTab stores the enter and exit
 * animation ids before that click. Background colors equal to Integer.MIN_VALUE are ignored, and
 * the background setter is chosen by API level.
 */
package com.wellebex.gmubase.widget;

import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * 底部按钮Fragment管理组
 */
public class TabBarGroup extends FragmentGroup {

	private Fragment currentFragment = null;

	public TabBarGroup(Context context) {
		super(context);
	}

	public TabBarGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onBackPressed(Object ret) {
		super.onBackPressed(ret);
	}

	protected void onCheckedChanged(Button oldButton, Button currentButton) {
		super.onCheckedChanged(oldButton, currentButton);
		// When the new button has no spec, currentFragment keeps the previous tab's fragment.
		FragmentSpec fragmentSpec = getSpec(currentButton);
		if (fragmentSpec!= null) {
			currentFragment = fragmentSpec.getFragment();
		}
	}

	public int getStackSize() {
		return 0;
	}

	@Override
	public void onCreateFragment(Bundle savedInstanceState, Object data) {
	}

	public void setChecked(int index) {
		// Indexes outside 0 to getChildCount()-1 are ignored.
		if(index<getChildCount()&&index>-1){
			View button = getRadioButtonAt(index);
			// A tab wrapped in a FrameLayout is selected by clicking its first child, so the inner
			// button's click handling runs; an empty wrapper is clicked itself.
			if(button instanceof FrameLayout){
				FrameLayout frameLayout = (FrameLayout) button;
				if(frameLayout.getChildAt(0)!=null){
					frameLayout.getChildAt(0).performClick();
					return;
				}
			}
			button.performClick();
		}
	}
	
	/**
	 * 切换tab页
	 * @param index 切换到某项。
	 * @param in    进入动画，设置为0表示没有动画。
	 * @param out   退出动画，设置为0表示没有动画。
	 */
	public void switchTab(int index,int in ,int out){
		// The animation ids are assigned before setChecked, so they already hold the new values
		// when the click is performed.
		mAnimIn= in;
		mAnimOut = out;
		setChecked(index);
	}

	@Override
	public void setBackgroundColor(int color) {
		// Integer.MIN_VALUE works as a "no color" value and leaves the current background
		// unchanged.
		if (color != Integer.MIN_VALUE) {
			super.setBackgroundColor(color);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setBackground(Drawable background) {
		// setBackground exists from Jelly Bean (API 16); older versions use the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			super.setBackground(background);
		} else {
			super.setBackgroundDrawable(background);
		}
	}

	public void onThemeChanged(Context themedContext, String curThemeName) {
	}

	/**
	 * 获取当前显示的fragment
	 * @return fragment
	 */
	public Fragment getCurrentFragment() {
		return currentFragment;
	}
}
