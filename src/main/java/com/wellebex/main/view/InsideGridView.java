/*
 * Measures the grid at its full content height instead of scrolling, by swapping the height spec
 * for a large AT_MOST spec.
 */
package com.wellebex.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class InsideGridView extends GridView {
	public InsideGridView(Context context) {
		super(context);
	}

	public InsideGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InsideGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 系统的测量模式
		int modle = MeasureSpec.AT_MOST;
		// 自定义（不要滑动的gridview）
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				modle);
		super.onMeasure(widthMeasureSpec, expandSpec);// 不要滑动的gridview
	}
}
