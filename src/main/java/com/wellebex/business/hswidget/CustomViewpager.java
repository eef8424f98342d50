/*
 * ViewPager whose swiping can be switched off for the whole app: while HsConfiguration reports
 * paging disabled, both touch handling and interception return false, so swipes are not consumed.
 * Page changes made in code through setCurrentItem or scrollTo still work.
 */
package com.wellebex.business.hswidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.wellebex.common.config.HsConfiguration;

public class CustomViewpager extends ViewPager {

	public CustomViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public CustomViewpager(Context context) {
		super(context);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (HsConfiguration.getInstance().isPagingDisabled()) {
			return false;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try {
			if (HsConfiguration.getInstance().isPagingDisabled()) {
				return false;
			}
			return super.onInterceptTouchEvent(event);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

}
