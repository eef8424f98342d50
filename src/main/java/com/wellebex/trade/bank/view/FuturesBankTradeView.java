/*
 * Draws a row of equal-width tabs in which the selected title gets a highlighted background and a
 * full-width underline, with optional small badge images in a tab's top-right corner. Titles, text
 * size and the badge list are set before buildTabs creates one RelativeLayout per title. Each
 * layout holds a TextView and, where the badge id is non-zero, an ImageView. Clicks, including
 * those made by selectTab, report the index through onTitleClickListener. onPageScrolled moves the
 * underline and the selected cell, and onDraw restyles every tab on each draw according to the
 * configured theme.
 */
package com.wellebex.trade.bank.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带背景高亮和下划线指示器的选项卡
 */
@SuppressLint("DrawAllocation")
public class FuturesBankTradeView extends LinearLayout {

    /**
     * tabClickListener calls this directly, so it must be set before any click or selectTab call.
     */
    onTitleClickListener titleClickListener;
    private LinearLayout container;
    private Context context;
    private Paint paint;
    private List<String> titles;
    /**
     * One drawable id per tab, where 0 means no badge; setBadgeResIds stores the caller's list
     * itself, which buildTabs then appends to.
     */
    private List<Integer> badgeResIds = new ArrayList<Integer>();
    private int indicatorX = 0;// 可改成IndicatorX坐标
    private int selectedIndex = 0;
    private boolean firstDraw = true;
    /**
     * Defaults to the font_smaller dimension; a new value only affects tabs built afterwards.
     */
    private float textSize;
    private RelativeLayout selectedLayout;
    private RelativeLayout lastSelectedLayout;


    public FuturesBankTradeView(Context context) {
        super(context);
        textSize = getResources().getDimensionPixelSize(R.dimen.font_smaller);
        this.context = context;
    }

    public FuturesBankTradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = getResources().getDimensionPixelSize(R.dimen.font_smaller);
        this.context = context;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    /**
     * @param textSize 字体大小
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setBadgeResIds(List<Integer> badgeResIds) {
        this.badgeResIds = badgeResIds;
    }

    /**
     * titles must be set first.
     */
    public void buildTabs(int selectedIndex) {
        this.selectedIndex = selectedIndex;

        // 一级导航右上角红点
        badgeResIds.add(0);
        // Four entries are appended after whatever the list already holds, so ids set earlier come
        // first, and each call appends four more; with an empty list, only the second tab gets
        // trade_tips_img.
        badgeResIds.add(R.drawable.trade_tips_img);
        badgeResIds.add(0);
        badgeResIds.add(0);

        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, Tool.dpToPx(38)));
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor( ColorUtils.getTabBackgroundColor());
        // Cells are 37dp high inside a 38dp bar, leaving 1dp below them; the underline is centred
        // 1dp above the bottom edge.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, Tool.dpToPx(37));
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(params);
        container.setGravity(Gravity.CENTER);

        paint = new Paint();
        paint.setStrokeWidth(Tool.dpToPx(4));
        paint.setAntiAlias(true);
        paint.setColor(0xff0000ff);

        for (int i = 0; i < this.titles.size(); i++) {
            RelativeLayout layout = new RelativeLayout(context);
            LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, Tool.dpToPx(37));
            cellParams.weight = 1;
            layout.setLayoutParams(cellParams);

            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            RelativeLayout.LayoutParams rtParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, Tool.dpToPx(37));
            tv.setLayoutParams(rtParams);
            tv.setGravity(Gravity.CENTER);
            tv.setText(titles.get(i));
            // The tag holds the index as text; the click listener parses it back.
            tv.setTag(i + "");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextColor(context.getResources().getColor(R.color._454545));
            tv.setOnClickListener(tabClickListener);
            layout.addView(tv);
            // Tabs past the end of the badge list, or with id 0, get no badge.
            if (i < badgeResIds.size()) {
                if (badgeResIds.get(i) != 0) {
                    // 添加需要显示的小红点
                    ImageView img = new ImageView(context);
                    img.setImageDrawable(context.getResources().getDrawable(badgeResIds.get(i)));
                    RelativeLayout.LayoutParams redParams = new RelativeLayout.LayoutParams(Tool.dpToPx(6), Tool.dpToPx(6));
                    img.setLayoutParams(redParams);
                    layout.addView(img);
                    rtParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
                    rtParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    rtParams.rightMargin = Tool.dpToPx(17);
                    rtParams.topMargin = Tool.dpToPx(6);//设置红点x,y位置
                    img.setLayoutParams(rtParams);
                }
            }
            container.addView(layout);
        }

        selectedLayout = (RelativeLayout) container.getChildAt(this.selectedIndex);

        addView(container);
        // Enables onDraw, which a LinearLayout skips by default.
        this.setWillNotDraw(false);


    }

    /**
     * 重置所有tab状态为未选中
     */
    public void resetTabStyles() {
        for (int i = 0; i < this.titles.size(); i++) {
            if (container.getChildAt(i) instanceof RelativeLayout) {
                RelativeLayout layout = (RelativeLayout) container.getChildAt(i);
                // Relies on the title TextView being the first child of each cell, as buildTabs
                // adds it first.
                TextView tv = (TextView) layout.getChildAt(0);
                tv.setBackgroundColor(ColorUtils.getTabBackgroundColor());
                tv.setTextColor(ColorUtils.getTabTextColor());
            }
        }
    }

    /**
     * 设置选中第几个tab
     *
     * @param index tab索引
     */
    public void selectTab(int index) {
        // Indexes past the last tab are ignored. The click goes to the title, which holds the
        // listener.
        if (container.getChildCount() > index) {
            ((RelativeLayout) container.getChildAt(index)).getChildAt(0).performClick();
        }
    }

    OnClickListener tabClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            titleClickListener.onTitleClick(Integer.parseInt(v.getTag().toString()));
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        // The previous selection is restored here, then resetTabStyles sets every tab to the
        // unselected colours before the current one is highlighted.
        if (lastSelectedLayout != null) {
            ((TextView) lastSelectedLayout.getChildAt(0)).setTextColor(ColorUtils.getTabTextColor());
            ((TextView) lastSelectedLayout.getChildAt(0)).setBackgroundColor(ColorUtils.getTabBackgroundColor());
        }

        resetTabStyles();
        // The theme style is read from configuration on every draw, so a change shows on the next
        // redraw.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getValue("app_theme_style"))) {
            //蓝色主题
            ((TextView) selectedLayout.getChildAt(0)).setBackgroundColor(ColorUtils.getBlueThemeSelectedColor());
            paint.setColor(context.getResources().getColor(R.color._3491f6));
        } else {
            //橙色主题红色主题
            ((TextView) selectedLayout.getChildAt(0)).setBackgroundColor(ColorUtils.getSelectedTabColor());
            paint.setColor(context.getResources().getColor(R.color._e96300));
        }


        paint.setStrokeWidth(Tool.dpToPx((float) (4)));
        // On the first draw with a non-zero index, the underline is placed under that cell; for
        // example, index 2 with 150px cells gives 450.
        if (selectedIndex != 0 && firstDraw) {
            indicatorX = selectedIndex * selectedLayout.getWidth();
            firstDraw = false;
        }
        int y = this.getHeight();
        // Spans the whole selected cell, from its left edge to that edge plus the cell width.
        canvas.drawLine(indicatorX, y - Tool.dpToPx((float) (1)), indicatorX + selectedLayout.getWidth(), y - Tool.dpToPx((float) (1)), paint);

        super.onDraw(canvas);
        lastSelectedLayout = selectedLayout;


    }

    public void onPageScrolled(int position, float positionOffset) {
        // Uses the width of the previous cell before switching; all cells share weight 1. Example:
        // position 0, offset 0.4 and width 250 give 100.
        this.indicatorX = (int) ((position + positionOffset) * selectedLayout.getMeasuredWidth());
        selectedLayout = (RelativeLayout) container.getChildAt(position);
        invalidate();
    }


    public onTitleClickListener getTitleClickListener() {
        return titleClickListener;
    }

    public void setTitleClickListener(onTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    public interface onTitleClickListener {
        void onTitleClick(int position);
    }

    /**
     * 设置右上角（红点）
     *
     * @param index      索引
     * @param visibility 可视性：<code>View.VISIBLE View.INVISIBLE View.GONE</code>
     */
    public void setBadgeVisibility(int index, int visibility) {
        // An index outside the row gives null and is ignored; the badge is the cell's second
        // child, which exists only when buildTabs added one.
        RelativeLayout relativeLayout = (RelativeLayout) container.getChildAt(index);
        if (relativeLayout != null) {
            ImageView badge = (ImageView) relativeLayout.getChildAt(1);
            if (badge != null) {
                badge.setVisibility(visibility);
            }
        }
    }

}
