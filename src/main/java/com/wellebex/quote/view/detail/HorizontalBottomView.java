/*
 * Builds a horizontally scrolling strip of K-line period buttons for the stock detail screen. The
 * four-argument constructor inflates the layout, reads the skin and the configured default period,
 * and wires the arrow buttons to move the strip in 60-pixel steps. setStock reloads the period
 * labels from runtime config and has buildButtons recreate a RadioGroup with one button per label,
 * separators between them and a default selection. Checked-change events from every button go to
 * the listener passed to that constructor.
 */
package com.wellebex.quote.view.detail;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class HorizontalBottomView extends LinearLayout {


    /**
     * Read once in the four-argument constructor; buildButtons styles with this stored value, so a
     * later skin change is not picked up by this instance.
     */
    private boolean isDayTheme = true;
    HorizontalScrollView scrollView;
    /**
     * Kept separately from the scroll view's real position, so dragging the strip by hand does not
     * change it.
     */
    float scrollOffset = 0;
    Stock stock;
    /**
     * Positions in this list matter: buildButtons treats indices 10–14 specially for restricted
     * stock types and for the default selection.
     */
    private List<String> timeLabels = new ArrayList<>();
    private Context context;
    private String defaultKlineDate;
    private CompoundButton.OnCheckedChangeListener checkedListener;
    private String stockCode;
    private ImageButton leftButton;
    private ImageButton rightButton;
    private View rootView;
    private RadioButton radioButton;
    private View separatorView;

    /**
     * This constructor and the next leave context, scrollView and checkedListener unset, and
     * setStock depends on all of them; only the four-argument constructor sets them.
     */
    public HorizontalBottomView(Context context) {
        super(context);
    }

    public HorizontalBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void initTimeLabels() {
        timeLabels = new ArrayList<>();
        timeLabels.clear();
        // "+" is appended last, so it becomes the final button. Unit words are then shortened; for
        // example "5分钟" becomes "5m" and "1小时" becomes "1h".
        timeLabels = HsConfiguration.getInstance().getRuntimeConfig().getKlinePeriods();
        timeLabels.add("+");
        for (int i = 0; i < timeLabels.size(); i++) {
            if (timeLabels.get(i).contains("分钟")) {
                timeLabels.set(i, timeLabels.get(i).replace("分钟", "m"));
            } else if (timeLabels.get(i).contains("小时")) {
                timeLabels.set(i, timeLabels.get(i).replace("小时", "h"));
            }
        }
    }

    public HorizontalBottomView(Context context, String stockCode, CompoundButton.OnCheckedChangeListener checkedListener, Stock stock) {
        super(context);
        this.context = context;
        this.checkedListener = checkedListener;
        isDayTheme = SkinManager.getInstance().getSkinName().equals("day");
        // Compared in buildButtons against the shortened labels, so a match needs the short form,
        // such as "5m".
        defaultKlineDate = HsConfiguration.getInstance().getRuntimeConfig().getString("default_kline_date");
        rootView = LayoutInflater.from(context).inflate(R.layout.qihuolist_downlayout, this);
        SkinManager.getInstance().applySkin(rootView);
        leftButton = (ImageButton) rootView.findViewById(R.id.leftbutton);
        rightButton = (ImageButton) rootView.findViewById(R.id.rightbutton);
        scrollView = (HorizontalScrollView) rootView.findViewById(R.id.hslayout);
        this.stockCode = stockCode;
        this.stock = stock;
        leftButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Once the offset is below zero, the next press clamps it to 0; otherwise it steps
                // back 60. Example: from 30 it goes to -30, and the following press resets it to
                // 0.
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                } else {
                    scrollOffset -= 60;
                }

                scrollView.smoothScrollTo((int) scrollOffset, 0);
            }
        });
        rightButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Clamped to the scroll view's own width, not its content width, and only after it
                // has exceeded it. Example: with width 600, 600 steps to 660 and the next press
                // sets it back to 600.
                if (scrollOffset > scrollView.getWidth()) {
                    scrollOffset = scrollView.getWidth();
                } else {
                    scrollOffset += 60;
                }
                scrollView.smoothScrollTo((int) (scrollOffset), 0);
            }
        });
    }

    /**
     * Labels must be loaded before buildButtons runs, because it reads both timeLabels and stock;
     * each call rebuilds the strip from scratch.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
        initTimeLabels();
        normalizeLabels(timeLabels, this.stockCode);
        buildButtons();
    }

    private void normalizeLabels(List<String> timeLabels, String stockCode) {
        for (int i = 0; i < timeLabels.size(); i++) {
            if (timeLabels.get(i).contains("分钟")) {
                timeLabels.get(i).replace("分钟", "m");
            } else if (timeLabels.get(i).contains("小时")) {
                timeLabels.get(i).replace("小时", "h");
            }
        }
    }

    private void buildButtons() {
        // Clears the previous group first, because a HorizontalScrollView accepts only one direct
        // child; adding a second would throw.
        scrollView.removeAllViews();
        RadioGroup rgBottomTime = new RadioGroup(context);
        RadioButton defaultRadioButton = null;
        for (int i = 0; i < timeLabels.size(); i++) {
            radioButton = new RadioButton(context);
            // If the list reaches index 10, that button is the fallback default. A later label
            // that equals default_kline_date at index 10, 11 or 12 replaces it, and if the list is
            // shorter than 11 entries nothing is selected.
            if (defaultRadioButton == null) {
                if (i == 10) {
                    defaultRadioButton = radioButton;
                }
            }
            radioButton.setButtonDrawable(null);
            radioButton.setText(timeLabels.get(i));
            radioButton.setTag(i);
            if (isDayTheme) {
                // For restricted stock types, indices 0–9, 13 and 14 are greyed and made
                // non-clickable. Only index 10–12 and anything from 15 on stay active.
                if (Tool.isKlineRestrictedType(stock.getStockTypeCode())) {
                    if (i < 10 || i == 13 || i == 14) {
                        radioButton.setTextColor(Color.parseColor("#919191"));
                        radioButton.setClickable(false);
                    } else {
                        radioButton.setTextColor(context.getResources().getColor(R.color.choutitextcolor));
                        radioButton.setClickable(true);
                    }
                } else {
                    radioButton.setTextColor(context.getResources().getColor(R.color.choutitextcolor));
                    radioButton.setClickable(true);
                }
                radioButton.setBackgroundResource(R.drawable.bg_quote_bottom_kline_time_day);
            } else {
                if (Tool.isKlineRestrictedType(stock.getStockTypeCode())) {
                    if (i < 10 || i == 13 || i == 14) {
                        radioButton.setTextColor(Color.parseColor("#68686C"));
                        radioButton.setClickable(false);
                    } else {
                        radioButton.setTextColor(context.getResources().getColor(R.color.choutitextcolor));
                        radioButton.setClickable(true);
                    }
                } else {
                    radioButton.setTextColor(context.getResources().getColor(R.color.choutitextcolor));
                    radioButton.setClickable(true);
                }
                radioButton.setBackgroundResource(R.drawable.bg_quote_bottom_kline_time_night);
            }
            // Divides the screen width by the label count, capped at six, so no more than six
            // buttons fit on screen and the rest scroll. Example: a 1080 px screen with 9 labels
            // gives 180 px each; with 4 labels, 270 px. The count is never zero, because "+" is
            // always appended.
            int width = Tool.getScreenWidth();
            if (timeLabels.size() >= 6) {
                width = width / 6;
            } else {
                width = width / timeLabels.size();
            }
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT);
            radioButton.setLayoutParams(params1);
            if (defaultKlineDate.equals(timeLabels.get(i)) && i > 9 && i < 13) {
                defaultRadioButton = radioButton;
            }
            radioButton.setGravity(Gravity.CENTER);
            rgBottomTime.addView(radioButton);

            //分割线
            separatorView = new View(context);
            if (isDayTheme) {
                separatorView.setBackgroundColor(0xffebebeb);
            } else {
                separatorView.setBackgroundColor(0xff0d0f14);
            }
            LinearLayout.LayoutParams params14 = new LinearLayout.LayoutParams(Tool.dip2px(0.5f), LayoutParams.MATCH_PARENT);
            separatorView.setLayoutParams(params14);
            // A half-dp separator follows every button except the last.
            if (i < (timeLabels.size() - 1)) {
                rgBottomTime.addView(separatorView);
            }
            // The listener is attached during the loop and the default is checked only after it.
            // Checking the default below therefore fires checkedListener for that button.
            radioButton.setOnCheckedChangeListener(checkedListener);
        }
        rgBottomTime.clearCheck();
        if (defaultRadioButton != null) {
            defaultRadioButton.setChecked(true);
        }
        rgBottomTime.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(rgBottomTime);
    }
}
