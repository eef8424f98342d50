/*
 * Builds the title bar in code. A left row and a right row, each 45dp high, are pinned to the
 * edges, and a vertical title column fills the space between them through RIGHT_OF and LEFT_OF
 * rules. Every button except back starts GONE and appears only when a caller makes it visible. The
 * color setters treat Integer.MIN_VALUE as "leave unchanged". The subtitle is shown only when it
 * has text and mTitleState allows it.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 页面的标题栏：左边返回键与两个按钮，中间主标题与副标题，右边两个按钮。
 * 每个按钮放在自己的 FrameLayout 里，角标（BadgeRedView）贴在同一 FrameLayout 中。
 */
public class NavBarLayout extends RelativeLayout {
    /**
     * Background used until a caller sets another color.
     */
    private static final int DEFAULT_BACKGROUND = Color.parseColor("#2F3A4C");

    /** 各按钮当前使用的 GMU 图标名（gmu_icon 目录下的文件名），为 null 表示没有图标 */
    public String backButtonDrawableFileName;
    public String leftButton1DrawableFileName;
    public String leftButton2DrawableFileName;
    public String rightButton1DrawableFileName;
    public String rightButton2DrawableFileName;

    private Button mBackBtn;
    private Button mLeftBtn1;
    private Button mLeftBtn2;
    private Button mRightBtn1;
    private Button mRightBtn2;
    private LinearLayout mTitleLayout;
    private TextView mTitleView;
    private TextView mSecondTitleView;
    private View mCustomTitleView;
    /**
     * Gate for the subtitle, read only by setSecondTitle. Changing it does not update a subtitle
     * that is already shown.
     */
    private boolean mTitleState = true;

    public NavBarLayout(Context context) {
        this(context, null);
    }

    public NavBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    private int dp(float value) {
        // Converts dp to pixels at the current density and truncates. For example, 45dp at density
        // 2.0 gives 90 px, and 8dp at 1.5 gives 12 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private Button newButton(Context context) {
        Button button = new Button(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Clears both minimums, Button's setMinWidth and View's setMinimumWidth, so short labels
        // and icon-only buttons are not widened to the default.
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setPadding(dp(8), 0, dp(8), 0);
        button.setVisibility(View.GONE);
        return button;
    }

    private FrameLayout wrap(Context context, Button button) {
        FrameLayout frame = new FrameLayout(context);
        // Each button sits alone in a FrameLayout, so another view such as a badge can overlay it
        // in the same frame.
        frame.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    private void build(Context context) {
        // Goes through the overridden setBackgroundColor, which applies any value except
        // Integer.MIN_VALUE.
        setBackgroundColor(DEFAULT_BACKGROUND);
        setMinimumHeight(dp(45));

        LinearLayout left = new LinearLayout(context);
        left.setId(View.generateViewId());
        left.setOrientation(LinearLayout.HORIZONTAL);
        left.setGravity(Gravity.CENTER_VERTICAL);
        mBackBtn = newButton(context);
        mBackBtn.setVisibility(View.VISIBLE);
        mLeftBtn1 = newButton(context);
        mLeftBtn2 = newButton(context);
        left.addView(wrap(context, mBackBtn), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        left.addView(wrap(context, mLeftBtn1), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        left.addView(wrap(context, mLeftBtn2), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutParams leftLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(45));
        leftLp.addRule(ALIGN_PARENT_LEFT);
        leftLp.addRule(CENTER_VERTICAL);
        addView(left, leftLp);

        LinearLayout right = new LinearLayout(context);
        right.setId(View.generateViewId());
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        mRightBtn1 = newButton(context);
        mRightBtn2 = newButton(context);
        // Added in reverse order, so mRightBtn1 ends up at the far right edge and mRightBtn2 just
        // left of it.
        right.addView(wrap(context, mRightBtn2), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        right.addView(wrap(context, mRightBtn1), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutParams rightLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(45));
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(right, rightLp);

        mTitleLayout = new LinearLayout(context);
        mTitleLayout.setOrientation(LinearLayout.VERTICAL);
        mTitleLayout.setGravity(Gravity.CENTER);
        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setGravity(Gravity.CENTER);
        mSecondTitleView = new TextView(context);
        mSecondTitleView.setTextColor(Color.WHITE);
        mSecondTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mSecondTitleView.setSingleLine(true);
        mSecondTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mSecondTitleView.setGravity(Gravity.CENTER);
        mSecondTitleView.setVisibility(View.GONE);
        mTitleLayout.addView(mTitleView);
        mTitleLayout.addView(mSecondTitleView);
        // The MATCH_PARENT width is bounded by the two rules, so the title is centered between the
        // rows, not across the whole bar. Long titles end with an ellipsis.
        LayoutParams titleLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45));
        titleLp.addRule(RIGHT_OF, left.getId());
        titleLp.addRule(LEFT_OF, right.getId());
        titleLp.addRule(CENTER_VERTICAL);
        addView(mTitleLayout, titleLp);
    }

    public Button getBackBtn() {
        return mBackBtn;
    }

    public Button getLeftBtn1() {
        return mLeftBtn1;
    }

    public Button getLeftBtn2() {
        return mLeftBtn2;
    }

    public Button getRightBtn1() {
        return mRightBtn1;
    }

    public Button getRightBtn2() {
        return mRightBtn2;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public void setTitle(CharSequence title) {
        // A null title becomes an empty string, so the TextView never receives null.
        mTitleView.setText(title == null ? "" : title);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    /** 主标题下方的副标题；为空时隐藏 */
    public void setSecondTitle(CharSequence subTitle) {
        mSecondTitleView.setText(subTitle == null ? "" : subTitle);
        // The text is stored even when hidden. For example, setSecondTitle("x") with mTitleState
        // false keeps "x" but stays GONE, and recoverDefaultTitleView can show it later.
        mSecondTitleView.setVisibility(TextUtils.isEmpty(subTitle) || !mTitleState ? View.GONE : View.VISIBLE);
    }

    public void setSubTitle(CharSequence subTitle) {
        setSecondTitle(subTitle);
    }

    public void setPageTitle(CharSequence subTitle) {
        setSecondTitle(subTitle);
    }

    public CharSequence getSecondTitle() {
        return mSecondTitleView.getText();
    }

    /** 是否允许显示副标题 */
    public void setTitleState(boolean state) {
        mTitleState = state;
    }

    public void setTitleColor(int color) {
        // Integer.MIN_VALUE means no color was given. Any other value, including 0 (transparent),
        // is applied to both title lines.
        if (color == Integer.MIN_VALUE) {
            return;
        }
        mTitleView.setTextColor(color);
        mSecondTitleView.setTextColor(color);
    }

    public void setButtonColor(int color) {
        if (color == Integer.MIN_VALUE) {
            return;
        }
        for (Button button : new Button[]{mBackBtn, mLeftBtn1, mLeftBtn2, mRightBtn1, mRightBtn2}) {
            button.setTextColor(color);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        if (color != Integer.MIN_VALUE) {
            super.setBackgroundColor(color);
        }
    }

    /** 用自定义 View 代替中间的标题 */
    public void setCustomTitleView(View view) {
        if (mCustomTitleView != null) {
            // Only the previous custom view is removed. The default TextViews stay in the column,
            // but hidden.
            mTitleLayout.removeView(mCustomTitleView);
        }
        mCustomTitleView = view;
        // Even a null view hides both default title lines; recoverDefaultTitleView is what brings
        // them back.
        mTitleView.setVisibility(View.GONE);
        mSecondTitleView.setVisibility(View.GONE);
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mTitleLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** 去掉自定义标题，恢复主标题与副标题 */
    public void recoverDefaultTitleView() {
        if (mCustomTitleView != null) {
            mTitleLayout.removeView(mCustomTitleView);
            mCustomTitleView = null;
        }
        mTitleView.setVisibility(View.VISIBLE);
        // Unlike setSecondTitle, this ignores mTitleState, so a stored subtitle reappears whenever
        // it has text.
        mSecondTitleView.setVisibility(TextUtils.isEmpty(mSecondTitleView.getText()) ? View.GONE : View.VISIBLE);
    }

    public void setButtonBackground(Button button, Drawable drawable) {
        // Replaces the transparent background set in newButton. A null drawable leaves the button
        // with no background.
        button.setBackgroundDrawable(drawable);
    }
}
