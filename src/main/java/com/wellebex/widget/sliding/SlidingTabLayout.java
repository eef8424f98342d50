/*
 * Builds a horizontal strip of TextView tabs inside a scrolling container and draws the selection
 * line itself. setTabs rebuilds the tabs from the models. initTabStyle reapplies padding, colours,
 * size and background to every tab, and runs after each style change and selection.
 * currentPosition and currentTab are the shared selection state: setCurrentTab updates both,
 * restyles the tabs, scrolls the chosen tab toward the middle and redraws, and onDraw paints the
 * line under currentTab.
 */
package com.wellebex.widget.sliding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.widget.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs that scrolls sideways, with a line under the selected one. setTabs builds
 * one tab per SlidingModel; a tap selects it (or reports a reselection) to the
 * OnTabSelectListener.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The scroll view's only child. A tab's index is its child index, which the click handler
     * relies on.
     */
    protected LinearLayout tabsContainer;
    protected List<SlidingModel> slidingModels = new ArrayList<>();
    protected int tabCount;
    /**
     * In px. It also insets the indicator by half on each side, and 0 means not set yet.
     */
    protected float tabPadding;
    /**
     * The cached selected tab view; null before any tabs exist.
     */
    protected View currentTab;
    protected int currentPosition;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorColor = 0xFFEB3349;
    /**
     * In px, set to 2dp in the constructor.
     */
    private float indicatorHeight;
    private int textSelectColor = 0xFFEB3349;
    private int textUnselectColor = 0xFF333333;
    /**
     * In sp.
     */
    private float textSize = 15f;
    /**
     * 0 leaves tab backgrounds untouched.
     */
    private int tabBackgroundResource;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // setFillViewport stretches the tab row to at least the view's width when the tabs are
        // narrower.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp2px(2f);
        initTabStyle();
    }

    protected int dp2px(float dp) {
        // Rounds to the nearest pixel: 2dp at density 2.75 is 5.5 + 0.5 = 6 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Sets the padding of the tabs (tabPadding left and right) and the texts' colours. */
    public void initTabStyle() {
        // Zero is taken as unset and replaced by 10dp once. A subclass can preset the protected
        // field before this runs.
        if (tabPadding == 0) {
            tabPadding = dp2px(10f);
        }
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            v.setPadding((int) tabPadding, v.getPaddingTop(), (int) tabPadding, v.getPaddingBottom());
            // The text colour follows currentPosition, which is why every selection change calls
            // this method again.
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(i == currentPosition ? textSelectColor : textUnselectColor);
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            if (tabBackgroundResource != 0) {
                v.setBackgroundResource(tabBackgroundResource);
            }
        }
    }

    public void setTabs(List<SlidingModel> models) {
        // The list is kept as given, not copied.
        slidingModels = models == null ? new ArrayList<SlidingModel>() : models;
        tabsContainer.removeAllViews();
        tabCount = slidingModels.size();
        // The selection survives a rebuild while it is in range. With tab 4 selected and 3 new
        // models, it falls back to 0 without telling the listener.
        if (currentPosition >= tabCount) {
            currentPosition = 0;
        }
        for (int i = 0; i < tabCount; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            addTab(i, slidingModels.get(i).getTitle(), tv);
        }
        initTabStyle();
        // The old views were removed, so the cached tab must be looked up again.
        currentTab = tabCount > 0 ? tabsContainer.getChildAt(currentPosition) : null;
        invalidate();
    }

    protected void addTab(final int index, String title, View tabView) {
        if (tabView instanceof TextView) {
            ((TextView) tabView).setText(title);
        }
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the view's place in the container at click time. A view
                // that has left the container gives -1 and is ignored.
                int pos = tabsContainer.indexOfChild(v);
                if (pos < 0) {
                    return;
                }
                // A tap on the selected tab only reports a reselection. Any other tab is selected
                // first, so the listener already sees getCurrentTab() as the new position.
                if (pos == currentPosition) {
                    if (listener != null) {
                        listener.onTabReselected(pos, v);
                    }
                } else {
                    setCurrentTab(pos);
                    if (listener != null) {
                        listener.onTabSelected(pos, v);
                    }
                }
            }
        });
        // Each tab is as wide as its text plus padding and as tall as the strip.
        tabsContainer.addView(tabView, index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored, and this method never calls the listener.
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        currentPosition = position;
        currentTab = tabsContainer.getChildAt(position);
        initTabStyle();
        // Scrolls so the tab's centre meets the view's centre, clamped at 0. A tab with left 500
        // and width 100 in a 360 px view gives 500 - 180 + 50 = 370.
        smoothScrollTo(Math.max(0, currentTab.getLeft() - getWidth() / 2 + currentTab.getWidth() / 2), 0);
        invalidate();
    }

    public int getCurrentTab() {
        return currentPosition;
    }

    public View getSelectedTabView() {
        // Falls back to the child at currentPosition, which is null when there are no tabs.
        return currentTab != null ? currentTab : tabsContainer.getChildAt(currentPosition);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        initTabStyle();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        initTabStyle();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        // The colour is read only in onDraw, so a redraw is enough.
        invalidate();
    }

    public void setTextSize(float sp) {
        textSize = sp;
        initTabStyle();
    }

    /** Background of every tab (the selected one can be given another through getSelectedTabView). */
    public void setTabBackgroundResource(int resId) {
        tabBackgroundResource = resId;
        initTabStyle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getSelectedTabView();
        // No tabs means no line.
        if (tab == null || tabCount == 0) {
            return;
        }
        indicatorPaint.setColor(indicatorColor);
        // The line spans the tab minus half the padding on each side: a tab from 100 to 220 with
        // 28 px padding gets a line from 114 to 206.
        float left = tab.getLeft() + tabPadding / 2;
        float right = tab.getRight() - tabPadding / 2;
        // Drawn as a strip indicatorHeight tall along the bottom edge of the view.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
