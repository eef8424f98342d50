/*
 * Vertical container whose first child is a text header kept at height 0 and whose second child is
 * the content. onInterceptTouchEvent leaves taps to children and takes over only a downward drag
 * past touch slop while the content is at top; onTouchEvent then grows the header by half the
 * finger movement. Release past 60dp calls startRefresh, which pins the header at that height and
 * calls onRefresh until stopRefresh collapses it. While mRefreshing is set, no dragging is
 * handled.
 */
package com.wellebex.gmubase.widget.pullrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新容器：内容 View 由 setContentView 放入，上方有一个提示头。内容已滚到顶部（由 OnCheckTopListener 判断）
 * 时向下拖动，提示头随之露出；拖过阈值后松手即进入刷新，通知 IXPullRefreshListener.onRefresh，
 * 刷新结束时调用 stopRefresh 收起提示头。
 */
public class XPullRefreshView extends LinearLayout {

    public interface IXPullRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /** 内容是否已在顶部（可以开始下拉） */
    public interface OnCheckTopListener {
        boolean isContentAtTop();
    }

    /**
     * Example: a 100px finger drag adds 50px of header.
     */
    private static final float DRAG_RATE = 0.5f;

    private final TextView mHeaderView;
    private View mContentView;
    private IXPullRefreshListener mListener;
    private OnCheckTopListener mCheckTopListener;
    /**
     * When false the header is collapsed and every touch is left to children.
     */
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    /**
     * -1 marks no gesture in progress; both are reset on release or cancel.
     */
    private float mLastY = -1;
    private float mDownY = -1;
    /**
     * Always the value last set by setHeaderHeight, so never negative.
     */
    private int mHeaderHeight;
    private final int mTouchSlop;

    public XPullRefreshView(Context context) {
        this(context, null);
    }

    public XPullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Minimum movement before a drag counts as a pull, so small jitter still reaches the
        // content.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setTextColor(Color.GRAY);
        mHeaderView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mHeaderView.setText("下拉刷新");
        // Added first with height 0, so the header sits above the content and stays hidden until
        // pulled.
        addView(mHeaderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    private int threshold() {
        // Recomputed from display density on each call, e.g. 60dp is 180px at density 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    public void setContentView(View view) {
        if (mContentView != null) {
            // Only the previous content is replaced; the header stays the first child.
            removeView(mContentView);
        }
        mContentView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return mContentView;
    }

    public void setXPullRefreshListener(IXPullRefreshListener listener) {
        mListener = listener;
    }

    public void setOnCheckTopListener(OnCheckTopListener listener) {
        mCheckTopListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public boolean isPullRefreshEnable() {
        return mPullRefreshEnable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** 进入刷新状态并通知监听者 */
    public void startRefresh() {
        // Repeated calls while refreshing are ignored, so onRefresh fires once per refresh.
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        mHeaderView.setText("正在刷新...");
        // The header stays open at the threshold height while refreshing, and touches are not
        // handled meanwhile.
        setHeaderHeight(threshold());
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void stopRefresh() {
        // Calling this when not refreshing just collapses the header again.
        mRefreshing = false;
        mHeaderView.setText("下拉刷新");
        setHeaderHeight(0);
    }

    /** 不带动画地结束下拉刷新 */
    public void stopNonAnimationPullRefresh() {
        stopRefresh();
    }

    public void stopLoadMore() {
        mLoadingMore = false;
    }

    private void setHeaderHeight(int height) {
        LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
        // An upward drag can make the height negative; it is clamped to 0.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
        mHeaderHeight = lp.height;
    }

    private boolean contentAtTop() {
        // A listener replaces the default check; without one, no content or content that cannot
        // scroll up counts as at top.
        if (mCheckTopListener != null) {
            return mCheckTopListener.isContentAtTop();
        }
        return mContentView == null || !mContentView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled or refreshing, children get every event.
        if (!mPullRefreshEnable || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a 24px slop, a drag from y=100 to y=130 is taken over if the
                // content is at top; upward drags never are.
                if (mDownY >= 0 && ev.getY() - mDownY > mTouchSlop && contentAtTop()) {
                    // Starting from this move means the slop distance is not added to the header.
                    mLastY = ev.getY();
                    return true;
                }
                break;
            default:
                // Up or cancel ends the gesture, so later moves need a new down to be taken over.
                mDownY = -1;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPullRefreshEnable || mRefreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down keeps the rest of the gesture here when no child took it.
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded start measures from itself, adding no height instead of
                // jumping by its full y.
                if (mLastY < 0) {
                    mLastY = ev.getY();
                }
                float delta = (ev.getY() - mLastY) * DRAG_RATE;
                mLastY = ev.getY();
                setHeaderHeight((int) (mHeaderHeight + delta));
                // Example: at density 3 the threshold is 180px, so the text flips after about
                // 360px of finger travel.
                mHeaderView.setText(mHeaderHeight >= threshold() ? "松开刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                mDownY = -1;
                // Released past the threshold starts a refresh; otherwise the header snaps back to
                // 0 without animation.
                if (mHeaderHeight >= threshold()) {
                    startRefresh();
                } else {
                    setHeaderHeight(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
