/*
 * Tab strip that stretches its tabs to fill the screen width. It sets tab padding to 16dp, and on
 * each measure pass it gives every tab in the inherited tabsContainer a minimum width of 66dp.
 * When the tabs together are still narrower than the display, it shares the leftover pixels among
 * them in proportion to each title's character count, taken from slidingModels. It expects
 * tabsContainer children and slidingModels to line up by index, and its context to be an Activity.
 */
package com.wellebex.widget.sliding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.common.utils.Tool;

/**
 * 自选股股票池 编辑时的顶部title
 */
public class SlidingEditMyStockTabLayout extends SlidingTabLayout {


    public SlidingEditMyStockTabLayout(Context context) {
        super(context);

    }

    public SlidingEditMyStockTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingEditMyStockTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initTabStyle(){

        // Assigned before delegating, so the inherited style setup already has the 16dp padding.
        tabPadding = dp2px(16.0F);
        super.initTabStyle();
    }

    private float sumChildWidth(){

        float sumWidth = 0;

        for (int i = 0; i < tabsContainer.getChildCount(); i++){
            sumWidth += tabsContainer.getChildAt(i).getMeasuredWidth();
            System.out.println("=======left  ====" + tabsContainer.getChildAt(i).getLeft());
            System.out.println("=======top ======" + tabsContainer.getChildAt(i).getTop());
            System.out.println("=======right ====" + tabsContainer.getChildAt(i).getRight());
            System.out.println("=======bottom====" + tabsContainer.getChildAt(i).getBottom());
        }
        return sumWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Display width in pixels; the cast throws ClassCastException if the view's context is not
        // an Activity.
        int width = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getWidth();

        float total = 0;
        for (int i = 0; i < tabsContainer.getChildCount(); i++){

            float origin_ChildWidth = tabsContainer.getChildAt(i).getMeasuredWidth();

            // Tabs narrower than 66dp are raised to 66dp; wider tabs keep their measured width.
            if (origin_ChildWidth < Tool.dip2px(getContext(), 66.0F)){
                origin_ChildWidth = Tool.dip2px(getContext(), 66.0F);
            }

            LinearLayout.LayoutParams IVParams = new LinearLayout.LayoutParams((int) (origin_ChildWidth), -1);
            View v = tabsContainer.getChildAt(i);
            // Removing and re-adding the child at the same index attaches fixed-width,
            // match-parent-height params; total sums these widths.
            tabsContainer.removeViewAt(i);
            tabsContainer.addView(v, i, IVParams);
            total += origin_ChildWidth;
        }

        if (total < width){

            tabCount = slidingModels.size();

            int titleCount = 0;
            for (SlidingModel slidingModel : slidingModels){
                titleCount += slidingModel.getTitle().length();
            }

            for (int i = 0; i < tabsContainer.getChildCount(); i++){
                View v = tabsContainer.getChildAt(i);
                // slidingModels needs at least as many entries as there are tab views, or get(i)
                // throws.
                SlidingModel slidingModel = slidingModels.get(i);
                // Example: a 1080px screen, total 600 and titles of 2 and 4 characters leave
                // 480px; the tabs get 480*2/6=160 and 480*4/6=320 extra.
                float proportion =  slidingModel.getTitle().length() / (titleCount * 1.0f);

                float fullWidth = width - total;  //剩余的空间

                //每个tab 分配到多余空间的大小
                int averageTabWidth = (int) (fullWidth * proportion);

                int final_ChildWidth = 0;
                // getMeasuredWidth() still reports the width from super.onMeasure, not the params
                // just set, so the 66dp floor is applied again here.
                if (v.getMeasuredWidth() < Tool.dip2px(getContext(), 66.0F)){
                    final_ChildWidth = averageTabWidth +  Tool.dip2px(getContext(), 66.0F);
                }else {
                    final_ChildWidth = averageTabWidth + v.getMeasuredWidth();
                }



                LinearLayout.LayoutParams IVParams = new LinearLayout.LayoutParams(final_ChildWidth, -1);
                tabsContainer.removeViewAt(i);
                tabsContainer.addView(v, i, IVParams);

                // After each redistribution, the first tab is stored as currentTab.
                if (i == 0){
                    this.currentTab = v;
                }
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void addTab(final int index, String title, View tabView) {
        super.addTab(index, title, tabView);
    }
}
