/*
 * Shows a row of tab titles above an indicator view and moves the indicator to the selected tab,
 * both on selection and while the pager scrolls. setTitles builds the row from title TextViews
 * separated by weighted blank views, sizes every title to the widest one and resets tabCenters. A
 * pre-draw listener then turns the laid-out widths into center distances and sets measured.
 * updateSelection and scrollIndicator place the indicator through its left padding from those
 * distances, and do nothing until measured is set. Clicking a tab moves the linked TabViewPager,
 * and subclasses supply the tab and indicator views.
 */
package com.wellebex.business.hswidget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.R;

import java.util.List;

/*
 <code><pre>
 CLASS:
 Contains a group of tabs and a indicator.
  
 RESPONSIBILITIES:
 Show titles and an indicator, handle tab click events, move the indicator, link to pageviewer.
 </pre></code>
 */
public abstract class TabView extends LinearLayout {

    // Offset
    int[] tabCenters;

    /**
     * Holds the titles at even child indexes and the blank spacers at odd indexes.
     */
    LinearLayout tabContainer;

    /**
     * Last index given to updateSelection, kept even before measurement so the pre-draw pass can
     * apply it.
     */
    int currentIndex = 0;

    /**
     * True once the pre-draw pass has filled tabCenters for the current titles.
     */
    boolean measured = false;

    TabViewPager viewPager;

    View indicator;

    private List<String> titles;

    /**
     * This view's original left padding; the padding itself is cleared in setupViews and added
     * back as an offset on the indicator.
     */
    private int basePadding;

    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    /**
     * Subtracted from each computed position so the indicator is centred on the point rather than
     * starting at it.
     */
    int halfIndicatorWidth;

    public TabView(Context context) {
        super(context);
        setupViews();
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    protected abstract TextView createTabView();

    protected abstract View createIndicator();

    protected void layoutIndicator(int tabWidth) {
        // no indicator sizing by default
    }

    /**
     * Runs inside the constructors, so subclass overrides of this and of createIndicator run
     * before subclass field initializers.
     */
    protected void setupViews() {

        this.setOrientation(VERTICAL);
        tabContainer = new LinearLayout(getContext());

        // Zero height with weight 1 lets the tab row take all the height the indicator leaves.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                0, 1);
        // The side padding becomes margins here before it is cleared below.
        lp.leftMargin = this.getPaddingLeft();
        lp.rightMargin = this.getPaddingRight();
        tabContainer.setLayoutParams(lp);

        indicator = createIndicator();
        indicator.setVisibility(View.INVISIBLE);

        addView(tabContainer);
        addView(indicator);

        this.basePadding = getPaddingLeft();
        this.setPadding(0, 0, 0, 0);

        // after layout
        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                if (indicator != null) {
                    int indicatorWidth = indicator.getWidth();
                    // Returning true lets the frame draw and keeps the listener, so this retries
                    // on each frame until the indicator has a width.
                    if (indicatorWidth == 0) return true;

                    getViewTreeObserver().removeOnPreDrawListener(this);
                    halfIndicatorWidth = indicatorWidth / 2;

                }

                int pos = 0;
                int childCount = tabContainer.getChildCount();

                // Turns tabCenters into the distances between consecutive text centers. Entry 0
                // keeps the first text's half width, and the last entry's preset half width is
                // replaced. With tabs 100 wide, texts 40 wide and blanks 50 wide, three titles
                // give [20, 180, 180], which are centers at 20, 200 and 380.
                for (int i = 0; i < childCount; i++) {
                    View child = tabContainer.getChildAt(i);
                    if (i == 0) {
                        pos = child.getWidth() - tabCenters[i];
                    } else if (i % 2 != 0) {
                        pos += child.getWidth();
                    } else if (i == childCount - 1) {
                        tabCenters[i / 2] = pos + child.getWidth() - tabCenters[i / 2];
                    } else {
                        int half = child.getWidth() / 2;
                        tabCenters[i / 2] = pos + half;
                        pos = half;
                    }
                }

                measured = true;

                // Indicator position according to current index
                updateSelection(currentIndex);

                // Returning false cancels this frame's drawing, so the next frame uses the updated
                // indicator padding.
                return false;
            }
        };
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    /**
     * Set tab titles.
     */
    public void setTitles(List<String> titles) {
        // A null list keeps the previous titles.
        if (titles == null) return;

        this.titles = titles;
        this.tabContainer.removeAllViews();

        this.tabCenters = new int[titles.size()];
        this.measured = false;
        // Removing the listener before adding it keeps it from being registered twice while a pass
        // is still pending.
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);

        // WRAP_CONTENT is negative, so the first measured width replaces it; with no titles it
        // stays WRAP_CONTENT.
        int maxWidth = LayoutParams.WRAP_CONTENT;
        for (int i = 0; i < this.titles.size(); i++) {
            if (i > 0) {
                // Add blank space between tabs
                View blankView = new View(getContext());
                blankView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                tabContainer.addView(blankView);
            }

            TextView tabView = createTabView();
            // Set title
            tabView.setText(titles.get(i));

            // Get the max width of title
            int width = (int) tabView.getPaint().measureText(titles.get(i));
            maxWidth = Math.max(width, maxWidth);

            // The first and last titles are pinned to the edges, so half their text width places
            // the text center relative to that edge. Middle entries stay 0 until the pre-draw pass
            // fills them.
            if (i == 0) {
                tabView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                tabCenters[i] = width / 2;
            } else if (i == this.titles.size() - 1) {
                tabView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                tabCenters[i] = width / 2;
            } else {
                tabView.setGravity(Gravity.CENTER);
            }

            // The tag holds the title index that the click listener reads back.
            tabView.setTag(i);
            tabView.setOnClickListener(this.tabClickListener);
            tabContainer.addView(tabView);
        }

        int childCount = tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = tabContainer.getChildAt(i);
            if (child instanceof TextView) {
                // Every title gets the same width, and the weighted blanks share what remains of
                // the row equally.
                child.setLayoutParams(new LayoutParams(maxWidth,
                        LayoutParams.MATCH_PARENT));
            }
        }

        this.layoutIndicator(maxWidth);
        this.indicator.setVisibility(View.VISIBLE);

        if (titles.size() == 1) this.setVisibility(GONE);

    }

    /**
     * The index is always recorded, but the indicator and colors change only after measurement.
     */
    final void updateSelection(int newIndex) {
        currentIndex = newIndex;

        // Only adjust style if the view is measured
        if (!measured) return;

        // Indicator
        if (this.tabCenters != null) {
            // The sum of tabCenters up to newIndex is that tab's text center. With [20, 180, 180]
            // and halfIndicatorWidth 50, index 1 gives -50 + 20 + 180 = 150, plus basePadding.
            int pos = -halfIndicatorWidth;
            for (int i = 0; i <= newIndex; i++) {
                pos += this.tabCenters[i];
            }
            this.indicator.setPadding(pos + basePadding, 0, 0, 0);
            this.indicator.postInvalidate();
        }

        // Tabs
        int childCount = tabContainer.getChildCount();
        // Counting only TextViews skips the blank spacers, so child positions map back to title
        // indexes.
        int textIndex = -1;
        for (int i = 0; i < childCount; i++) {
            View child = tabContainer.getChildAt(i);
            if (child instanceof TextView) {
                textIndex++;
                if (textIndex == newIndex)
                    ((TextView) child).setTextColor(getResources().getColor(R.color.red));
                else
                    ((TextView) child).setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Needs a linked viewPager whose adapter is a TabPageAdapter; the pager's current item is not
     * changed here.
     */
    public void selectTab(int index) {
        updateSelection(index);
        ((TabPageAdapter)viewPager.getAdapter()).selectPage(index);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * offset is the pager position plus its fraction. The loop sums the distances up to the whole
     * part, then adds the fraction of the distance to the next tab. Starting from index 0 at
     * offset 0.5 with [20, 180, 180] and half width 50: -30 + 180 × 0.5 = 60, half way between -30
     * and 150.
     */
    public void scrollIndicator(float offset) {
        if (!measured) return;

        int pos = -halfIndicatorWidth;
        for (int i = 0; i <= offset; i++) {
            pos += this.tabCenters[i];
        }

        float deltaOffset = offset - currentIndex;
        // The variable right first holds the index whose distance is interpolated, clamped to the
        // last title, and then the final pixel position.
        int right = currentIndex + (deltaOffset > 0 ? 1 : 0);
        right = right > (this.titles.size() - 1) ? this.titles.size() - 1 : right;

        float left = deltaOffset < 0 ? 1 - Math.abs(deltaOffset) : deltaOffset;
        right = (int) (pos + this.tabCenters[right] * left);

        this.indicator.setPadding(right + basePadding, 0, 0, 0);
        this.indicator.postInvalidate();
    }

    /**
     * Clicks are ignored until setViewPager has linked a pager; the jump is not animated.
     */
    private OnClickListener tabClickListener = new OnClickListener() {

        public void onClick(View v) {
            int index = (Integer) ((TextView) v).getTag();
            if (viewPager != null) {
                viewPager.setCurrentItem(index, false);
                updateSelection(index);
            }
        }
    };

    /**
     * TabViewPager.setTabView calls this, so the two are linked both ways.
     */
    public void setViewPager(TabViewPager viewPager) {
        this.viewPager = viewPager;
    }

}
