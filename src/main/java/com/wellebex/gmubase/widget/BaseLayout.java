/*
 * Builds a page's root layout in code as three stacked children of a RelativeLayout: a placeholder
 * as tall as the status bar pinned to the top, the NavBarLayout header below it, and a FrameLayout
 * content area below the header. Header and content are chained with BELOW rules on generated ids.
 * While the placeholder is GONE everything moves up; showing it pushes the header down by the
 * status bar height. The status bar methods change both the placeholder and the hosting Activity
 * window's system UI flags. Attach, detach, touch, scroll and layout callbacks are forwarded to an
 * optional AssistiveTouchListener.
 */
package com.wellebex.gmubase.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.wellebex.frameworkgmu.AssistiveTouchListener;

/**
 * 页面的底层布局：自上而下为状态栏占位（沉浸模式时显示）、标题栏（NavBarLayout）、内容区。
 */
public class BaseLayout extends RelativeLayout {
    /**
     * Starts GONE, and its height is fixed at construction, so it reserves no space until
     * setSystemBarTint(true) shows it.
     */
    private final View mFillEmptyPositionView;
    private final NavBarLayout mHeader;
    private final FrameLayout mContent;
    /**
     * Non-null only while a custom header replaces mHeader; recoverDefaultHear removes that view
     * and sets this back to null.
     */
    private View mCustomHeader;
    /** 悬浮球：布局的挂载、触摸、布局与滚动都转给它 */
    private AssistiveTouchListener mAssistiveTouchListener;

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mFillEmptyPositionView = new View(context);
        mFillEmptyPositionView.setId(View.generateViewId());
        mFillEmptyPositionView.setVisibility(View.GONE);
        // The height is read once here. If getStatusBarHeight gives 0, the placeholder stays
        // zero-height even when visible.
        LayoutParams fillLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        fillLp.addRule(ALIGN_PARENT_TOP);
        addView(mFillEmptyPositionView, fillLp);

        mHeader = new NavBarLayout(context);
        mHeader.setId(View.generateViewId());
        LayoutParams headerLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLp.addRule(BELOW, mFillEmptyPositionView.getId());
        addView(mHeader, headerLp);

        mContent = new FrameLayout(context);
        mContent.setId(View.generateViewId());
        LayoutParams contentLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLp.addRule(BELOW, mHeader.getId());
        addView(mContent, contentLp);
    }

    public NavBarLayout getHeader() {
        return mHeader;
    }

    public FrameLayout getContent() {
        return mContent;
    }

    /** 状态栏位置的占位 View，沉浸模式下用来撑出状态栏的高度与颜色 */
    public View getfillEmptyPostionView() {
        return mFillEmptyPositionView;
    }

    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimen by name. getIdentifier returns 0 when
        // the resource is absent, and then this returns 0 instead of failing.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /** 用自定义 View 临时代替标题栏 */
    public void setCustomHeader(View view, LayoutParams layoutParams) {
        // Clears any earlier custom header first, so at most one is attached at a time. A null
        // view therefore only restores the default header.
        recoverDefaultHear();
        if (view == null) {
            return;
        }
        LayoutParams lp = layoutParams != null ? layoutParams : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The rule is added to the caller's own LayoutParams object, so passing the same object
        // again keeps changing it.
        lp.addRule(BELOW, mFillEmptyPositionView.getId());
        // A View can have only one parent, so it is detached first to keep addView from throwing
        // IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // INVISIBLE rather than GONE keeps the default header's space, so mContent, laid out BELOW
        // it, does not move up under the custom header.
        mHeader.setVisibility(View.INVISIBLE);
        mCustomHeader = view;
        addView(view, lp);
    }

    /** 去掉自定义标题栏，恢复默认标题栏 */
    public void recoverDefaultHear() {
        if (mCustomHeader != null) {
            removeView(mCustomHeader);
            mCustomHeader = null;
        }
        mHeader.setVisibility(View.VISIBLE);
    }

    private Window window() {
        Context context = getContext();
        // Window flags can only be reached through an Activity. With any other Context the
        // window-related methods change nothing on the window.
        return context instanceof Activity ? ((Activity) context).getWindow() : null;
    }

    /** 沉浸模式：状态栏透明，内容延伸到状态栏下，由占位 View 撑出状态栏高度 */
    public void setImmersiveMode(boolean immersive) {
        Window window = window();
        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS need API 21, so older devices
        // are left untouched.
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        View decor = window.getDecorView();
        // Starts from the current flags and only sets or clears the two layout bits, so other
        // system UI flags already on the decor view are kept.
        int flags = decor.getSystemUiVisibility();
        if (immersive) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        decor.setSystemUiVisibility(flags);
    }

    /** 沉浸模式，且状态栏文字用深色 */
    public void setSystemBarTint(boolean enabled) {
        setImmersiveMode(enabled);
        if (enabled) {
            // Only enabling changes the placeholder; disabling leaves its visibility as it was.
            mFillEmptyPositionView.setVisibility(View.VISIBLE);
        }
        Window window = window();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23. Below that the immersive part still
        // applies, but the text color stays unchanged.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = enabled ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    public void setStausBarColor(int color) {
        // The placeholder takes the color even without an Activity window or on API below 21, so a
        // visible placeholder still shows it.
        mFillEmptyPositionView.setBackgroundColor(color);
        Window window = window();
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /** 状态栏文字颜色：黑色（-16777216）为深色，其它为浅色 */
    public void setStausBarTextColor(int color, Activity activity) {
        // Uses the passed Activity, not this view's context. A null activity or an API below 23
        // leaves the flags unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only an exact Color.BLACK requests dark text. Any other value, even another dark color,
        // clears the light-status-bar flag.
        flags = color == Color.BLACK ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** 状态栏位置的占位 View（悬浮球放在它下方） */
    public View getStatusbarContent() {
        // Returns the same view as getfillEmptyPostionView.
        return mFillEmptyPositionView;
    }

    public void setAssistiveTouchListener(AssistiveTouchListener listener) {
        mAssistiveTouchListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAssistiveTouchListener != null) {
            mAssistiveTouchListener.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAssistiveTouchListener != null) {
            mAssistiveTouchListener.onDetachedFromWindow();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When a listener is set, its result fully decides interception and touch handling, and
        // RelativeLayout's own handling is skipped.
        if (mAssistiveTouchListener != null) {
            return mAssistiveTouchListener.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAssistiveTouchListener != null) {
            return mAssistiveTouchListener.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mAssistiveTouchListener != null) {
            mAssistiveTouchListener.computeScroll();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The listener runs after the children are laid out, so it sees their final positions.
        super.onLayout(changed, l, t, r, b);
        if (mAssistiveTouchListener != null) {
            mAssistiveTouchListener.onLayout(changed, l, t, r, b);
        }
    }
}
