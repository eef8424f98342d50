/*
 * Preference category header restyled on every bind: a fixed background color, a height of
 * Tool.dpToPx(6.0F), and a text color set only when the row itself is a TextView.
 */
package com.wellebex.business.hswidget;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.common.utils.Tool;

public class WellebexPreferenceCategory extends PreferenceCategory {

	public WellebexPreferenceCategory(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		view.setBackgroundColor(0xFFF4F4F4);
		// Edits the layout params after super has bound the view, which requires the row to
		// already have layout params.
		view.getLayoutParams().height = Tool.dpToPx(6.0F);
		if (view instanceof TextView) {
			TextView cat = (TextView) view;
			cat.setTextColor(15);
		}
	}
}
