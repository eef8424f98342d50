/*
 * Draws a row of equal-width title tabs with a coloured underline under the selected one and a
 * thin divider along the bottom edge. Callers set titles, and optionally a theme colour or the
 * large style, before buildTabs creates one TextView per title. A tab click reports its index
 * through onTitleClickListener. onPageScrolled moves the underline and the selected tab, and
 * onDraw recolours the selected title on every draw.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;

import java.util.List;

/**
 * 带下划线指示器的选项卡
 */
@SuppressLint("DrawAllocation")
public class FuturesBankTabView extends LinearLayout {

    /**
     * tabClickListener calls this directly, so it must be set before any tab is clicked.
     */
    onTitleClickListener titleClickListener;
    private LinearLayout container;
    private Context context;
    private Paint paint;
    private List<String> titles;
    /**
     * Left edge, in pixels, of the cell the underline is centred on.
     */
    private int indicatorOffset = 0;// 可改成IndicatorX坐标
    private int selectedIndex = 0;
    private boolean firstDraw = true;
    private TextView selectedView;
    private TextView lastSelectedView;
    /**
     * Read from configuration in both constructors; "1" makes onDraw use the theme colour.
     */
    private String themeStyle;//主题风格
    private boolean largeStyle = false;
    private Integer themeColor;//主题色，未设置时取 ColorUtils.getThemeColor()

    public FuturesBankTabView(Context context) {
        super(context);
        themeStyle = HsConfiguration.getInstance().getParamConfig().getValue("app_theme_style");
        this.context = context;
    }

    public FuturesBankTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        themeStyle = HsConfiguration.getInstance().getParamConfig().getValue("app_theme_style");
        this.context = context;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    /**
     * 选中标签和指示条使用主题色.
     */
    public void setThemeColor(int color) {
        // Forces theme style "1" so that onDraw applies this colour whatever style was configured.
        this.themeStyle = "1";
        this.themeColor = color;
    }

    public void setLargeStyle(boolean isLarge) {
        this.largeStyle = isLarge;
    }

    /**
     * titles must be set first. Tabs are 30dp high, or 40dp in large style, so setLargeStyle has
     * to be called before this.
     */
    public void buildTabs(int selectedIndex) {
        this.selectedIndex = selectedIndex;

        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, Tool.dpToPx(30));
        if (largeStyle) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, Tool.dpToPx(40));
        }
        this.setLayoutParams(params);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(getContext().getResources().getColor(R.color.color_f6f6f8));
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(params);
        container.setGravity(Gravity.CENTER);

        paint = new Paint();
        paint.setStrokeWidth(Tool.dpToPx(4));
        paint.setAntiAlias(true);
        paint.setColor(0xff0000ff);

        for (int i = 0; i < this.titles.size(); i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            cellParams.weight = 1;
            cellParams.gravity = Gravity.CENTER_VERTICAL;
            tv.setLayoutParams(cellParams);
            tv.setGravity(Gravity.CENTER);
            tv.setText(titles.get(i));
            // The tag holds the index as text; the click listener parses it back.
            tv.setTag(i + "");
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
            tv.setTextColor(context.getResources().getColor(R.color._454545));
            if (largeStyle) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
                tv.setTextColor(context.getResources().getColor(R.color.text_self_information));
            }
            tv.setOnClickListener(tabClickListener);
            container.addView(tv);
        }

        selectedView = (TextView) container.getChildAt(this.selectedIndex);

        addView(container);
        this.setMinimumHeight((int) getResources().getDimension(R.dimen.product_detail_button));
        // Enables onDraw, which a LinearLayout skips by default; the underline and the selected
        // colour are painted there.
        this.setWillNotDraw(false);


    }

    OnClickListener tabClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            titleClickListener.onTitleClick(Integer.parseInt(v.getTag().toString()));

        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        String tempString = selectedView.getText().toString();
        if (lastSelectedView != null) {
            lastSelectedView.setTextColor(context.getResources().getColor(R.color._454545));
        }

        selectedView.setTextColor(context.getResources().getColor(R.color.future_red));
        paint.setColor(context.getResources().getColor(R.color.future_red));

        // Colour precedence is future_red first, then the theme colour when the style is "1", then
        // bottom_press in large style, which overrides both.
        if ("1".equals(themeStyle)) {
            selectedView.setTextColor(themeColor != null ? themeColor : ColorUtils.getThemeColor());
            paint.setColor(themeColor != null ? themeColor : ColorUtils.getThemeColor());
        }
        if (largeStyle) {
            selectedView.setTextColor(context.getResources().getColor(R.color.bottom_press));
            paint.setColor(context.getResources().getColor(R.color.bottom_press));
        }

        float tempWidth = p.measureText(tempString);
        paint.setStrokeWidth(Tool.dpToPx((float) (2)));
        // On the first draw with a non-zero index, the underline jumps to that cell; for example,
        // index 2 with cells 180px wide gives 360, while index 0 keeps offset 0.
        if (selectedIndex != 0 && firstDraw) {
            indicatorOffset = selectedIndex * selectedView.getWidth();
            firstDraw = false;
        }
        int y = this.getHeight();
        // Centred on the middle of the cell and reaching to each side by the measured title width
        // passed through Tool.dpToPx.
        canvas.drawLine(indicatorOffset + selectedView.getWidth() / 2 - Tool.dpToPx(tempWidth), y - Tool.dpToPx((float) (1)), indicatorOffset + selectedView.getWidth() / 2 + Tool.dpToPx(tempWidth), y - Tool.dpToPx((float) (1)), paint);

        paint.setColor(ColorUtils.getColor(R.color._d6d6d9));
        paint.setStrokeWidth(1);
        // A 1px divider along the bottom edge, spanning the screen width.
        canvas.drawLine(0, 0+this.getHeight(), Tool.getScreenWidth(), 0+this.getHeight(), paint);
        super.onDraw(canvas);
        // Remembered so that the next draw resets this title's colour.
        lastSelectedView = selectedView;


    }

    /**
     * The offset uses the width of the previously selected tab before switching; all cells share
     * weight 1. Example: position 1, offset 0.5 and width 200 give 300.
     */
    public void onPageScrolled(int position, float positionOffset) {
        this.indicatorOffset = (int) ((position + positionOffset) * selectedView.getMeasuredWidth());
        selectedView = (TextView) container.getChildAt(position);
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
}
