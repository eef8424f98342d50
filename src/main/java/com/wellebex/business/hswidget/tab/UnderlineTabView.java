/*
 * A TabView whose indicator is a wrap-content container holding a red underline, sized in
 * layoutIndicator to the common tab width. TabView slides the container through its left padding.
 * Tabs are plain text views using the app's text color and size. The background color is applied
 * after the base layout is built.
 */
package com.wellebex.business.hswidget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.R;

/***
 <code><pre>
 CLASS:
 Underline tab view.
 </pre></code>
 */
public class UnderlineTabView extends TabView {

    /**
     * Assigned in createIndicator during the TabView constructor; it has no initializer, so that
     * value survives the rest of construction.
     */
    private View underlineView;

    public UnderlineTabView(Context context) {
        super(context);
    }

    public UnderlineTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setupViews() {
        // The base setup runs first so the tab row and indicator exist.
        super.setupViews();

        // Background
        this.setBackgroundColor(getResources().getColor(R.color.main_bgcolor));
    }

    @Override
    protected View createIndicator() {
        // Indicator
        LinearLayout indicator = new LinearLayout(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        indicator.setLayoutParams(lp);

        // The underline has no size until layoutIndicator gives it the tab width.
        underlineView = new View(getContext());
        underlineView.setBackgroundColor(getResources().getColor(R.color.red));
        indicator.addView(underlineView);

        return indicator;
    }

    @Override
    protected TextView createTabView() {
        TextView tabView = new TextView(this.getContext());
        // Once the row is measured, updateSelection replaces this color with red or black.
        tabView.setTextColor(getContext().getResources().getColor(R.color.main_textcolor));
        // The dimension is already in pixels, so the size is set in raw pixels to avoid scaling it
        // twice.
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.t5));
        return tabView;
    }

    @Override
    protected void layoutIndicator(int width) {
        // The width is the widest title's width, so the underline matches every tab.
        LayoutParams lp = new LayoutParams(width,
                getResources().getDimensionPixelSize(R.dimen.underline_tab_focus_height));
        lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
        underlineView.setLayoutParams(lp);
    }
}
