/*
 * Preference that shows a stored string in the TextView with id text. setText and setValueText
 * only store the string; it reaches the screen the next time onBindView runs, since neither call
 * causes a rebind.
 */
package com.wellebex.business.hswidget;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.business.R;

public class DoubleTextViewOnePreference extends Preference{

	private TextView textView;
	private String text = "";
	public DoubleTextViewOnePreference(Context context) {
		super(context);
		// Only this constructor replaces the whole row layout; the attribute-based constructors
		// put the same resource in the widget slot instead.
		setLayoutResource(R.layout.preference_text_view_one);
	}
	
	public DoubleTextViewOnePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWidgetLayoutResource(R.layout.preference_text_view_one);
	}
	
	public DoubleTextViewOnePreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWidgetLayoutResource(R.layout.preference_text_view_one);
	}
	
	public void setWidgetLayout(int id){
		setWidgetLayoutResource(id);
	}
	
	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		// Whichever layout is in use, including one given through setWidgetLayout, must contain
		// R.id.text.
		textView = (TextView) view.findViewById(R.id.text);
		textView.setText(text);
	}
	
	public void setText(String text){
		this.text = text;
	}


	/** 同 setText：右侧显示的值 */
	public void setValueText(String text){
		setText(text);
	}
}
