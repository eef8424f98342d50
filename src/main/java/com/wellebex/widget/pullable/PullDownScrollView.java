/*
 * Adds pull-down-to-refresh and pull-up-to-load-more to a list or scroll view held as this
 * layout's second child. initHeaders or initHeadersBottom inserts a header at index 0, hidden by a
 * negative top margin, and appends a footer. onInterceptTouchEvent claims a vertical drag that
 * starts at the top or bottom edge and sets pullMode. dispatchTouchAction then moves the header
 * margin and steps state through hidden, pulling, release and refreshing, calling the
 * RefreshListener when a pull is let go past the threshold. The caller must then call stopRefresh,
 * which collapses the header and clears pullMode so a new pull can start.
 */
package com.wellebex.widget.pullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 下拉最顶端,在到达底部时上拉到最底部,
 */

public class PullDownScrollView extends LinearLayout {
    @SuppressWarnings("unused")
    private static final String TAG = "PullDownScrollView";
    /**
     * 正在刷新
     */
    private final static int REFRESHING = 2;
    /**
     * 头部高度
     */
    private int headerHeight;

    /**
     * 头部偏移量
     */
    private int headerOffset = -60;
    /**
     * downY is the ACTION_DOWN position used for the intercept threshold; isDragging is true from
     * interception until the finger lifts.
     */
    private int downY = 0;
    private boolean isDragging = false;

    public interface RefreshListener {
	/**
	 * 刷新数据
	 */
	void onRefresh(PullDownScrollView view);

	/**
	 * 加载更多
	 */
	void onLoadMore(PullDownScrollView view);
    }

    /**
     * Built once in initAnimations and shared by both headers.
     */
    private RotateAnimation flipUpAnimation;
    private RotateAnimation flipDownAnimation;

    private RefreshListener refreshListener;

    private IPullDownElastic topHeader;
    private IPullDownElastic bottomHeader;
    /**
     * dragStartY is the y at interception and the zero point for margin and threshold maths.
     * pullMode is 0 when idle, 1 for a top pull and 2 for a bottom pull, and it stays set through
     * a refresh until stopRefresh. The state field starts at 0, which equals STATE_RELEASE.
     */
    private int dragStartY;
    private int pullMode;

    /**
     * 当前的状态
     */
    private int state;

    /**
     * 初始化刷新显示状态
     */
    private String releaseHint = "释放刷新";
    /**
     * The top header's texts; setHintTexts can replace them.
     */
    private String pullHint = "下拉刷新";
    private String refreshingHint = "刷新中...";

    /**
     * 初始化下拉加载文字显示状态 上拉加载
     */
    private String releaseLoadHint = "释放加载";
    /**
     * The footer's texts have no setter.
     */
    private String pullLoadHint = "上拉加载";
    private String loadingHint = "加载中...";

    /**
     * When false, onInterceptTouchEvent never starts a bottom pull.
     */
    private boolean pullUpEnabled = true;

    public PullDownScrollView(Context context) {
	super(context);
	initAnimations();
    }

    /**
     * 初始化下拉提示图标箭头动画
     */
    private void initAnimations() {
	// 下拉刷新的箭头动画
	flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
		RotateAnimation.RELATIVE_TO_SELF, 0.5f);
	// flipUp turns the arrow from 0 to -180 degrees about its centre in 250 ms, and fillAfter
	// keeps it turned afterwards; flipDown turns it back in 200 ms.
	flipUpAnimation.setInterpolator(new LinearInterpolator());
	flipUpAnimation.setDuration(250);
	flipUpAnimation.setFillAfter(true);

	// 回弹的箭头动画
	flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
		RotateAnimation.RELATIVE_TO_SELF, 0.5f);
	flipDownAnimation.setInterpolator(new LinearInterpolator());
	flipDownAnimation.setDuration(200);
	flipDownAnimation.setFillAfter(true);
    }

    public PullDownScrollView(Context context, AttributeSet attrs) {
	super(context, attrs);
	initAnimations();
    }

    /***
     * 设置刷新或加载监听器
     */
    public void setRefreshListener(RefreshListener refresh) {
	this.refreshListener = refresh;
    }

    /**
     * 初始化 下拉刷新头
     */
    public void initHeaders(Context context) {

	// Inserting the header at index 0 shifts an existing content child to index 1, where isAtTop
	// and isAtBottom look; the footer is appended last.
	topHeader = new PullDownElasticImp(context);

	bottomHeader = new PullDownElasticImp(context);

	topHeader.setArrowDirection("DOWN");

	bottomHeader.setArrowDirection("UP");

	headerHeight = topHeader.getHeaderHeight();

	// Minus the header height, so a top margin of headerOffset places the header exactly above the
	// visible area.
	headerOffset = -headerHeight;

	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
		headerHeight);

	layoutParams.topMargin = headerOffset;

	LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
		headerHeight);

	// The footer starts with a positive top margin equal to its height.
	layoutParams2.topMargin = headerHeight;// 第一次也要隐藏下拉view

	addView(topHeader.getView(), 0, layoutParams);

	addView(bottomHeader.getView(), layoutParams2);

    }

    /**
     * 初始化 上拉加载头
     */
    public void initHeadersBottom(Context context) {

	// Same setup as initHeaders, except that the footer is hidden by a negative bottom margin
	// instead of a positive top margin.
	topHeader = new PullDownElasticImp(context);

	bottomHeader = new PullDownElasticImp(context);

	topHeader.setArrowDirection("DOWN");

	bottomHeader.setArrowDirection("UP");

	headerHeight = topHeader.getHeaderHeight();

	headerOffset = -headerHeight;

	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
		headerHeight);

	layoutParams.topMargin = headerOffset;

	LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
		headerHeight);
	layoutParams2.bottomMargin = -headerHeight;// 第一次也要隐藏下拉view

	addView(topHeader.getView(), 0, layoutParams);
	addView(bottomHeader.getView(), layoutParams2);

    }

    /**
     * 刷新文字提示框
     */
    public void setHintTexts(String pullHint, String releaseHint, String refreshingHint) {
	// Only the top header's texts change, and they are read at the next state change.
	this.pullHint = pullHint;
	this.releaseHint = releaseHint;
	this.refreshingHint = refreshingHint;
    }

    /**
     * 触屏后,事件拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {// 第一步,内部调用

	// While a pull or refresh is under way, the default intercept decision applies, so a second
	// pull cannot start.
	if (pullMode != 0) {
	    return super.onInterceptTouchEvent(ev);
	}

	if (ev.getAction() == MotionEvent.ACTION_DOWN) {

	    downY = (int) ev.getY();
	}
	// A move is intercepted only after the finger has travelled headerHeight / 6 from downY: with
	// a 150 px header, that is 25 px down at the top or 25 px up at the bottom.
	if (ev.getAction() == MotionEvent.ACTION_MOVE) {
	    // 如果列表头部显示并且是最顶端开始下拉,从第二条到第一条
	    if (!isDragging && isAtTop() && (((int) ev.getY() - downY) >= headerHeight / 6)) {

		// Without a listener or headers, the gesture stays with the child.
		if (refreshListener != null && topHeader != null && bottomHeader != null) {

		    isDragging = true;

		    pullMode = 1;// 第二步,开始下拉

		    dragStartY = (int) ev.getY();

		    // Returning true sends the rest of the gesture to onTouchEvent, with dragStartY as the
		    // zero point.
		    return true;// 第三步 执行到这一步,返回true 子不再执行onTouch,自己执行onTouch

		}

	    }
	    // Mirrors the top check with the distance measured upward, and is skipped when
	    // pullUpEnabled is false.
	    if (!isDragging && isAtBottom() && pullUpEnabled && ((downY - (int) ev.getY()) >= headerHeight / 6)) {

		if (refreshListener != null && topHeader != null && bottomHeader != null) {

		    isDragging = true;

		    pullMode = 2;

		    dragStartY = (int) ev.getY();

		    return true;

		}

	    }

	}
	return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {// 第六步，内部调用

	// onActionDown's ACTION_DOWN branch is empty, so this call changes nothing.
	onActionDown(event);

	dispatchTouchAction(event);

	// The return value comes from LinearLayout's default handling, independent of the pull logic.
	return super.onTouchEvent(event);
    }

    /**
     * 各种手势的处理
     */
    private void dispatchTouchAction(MotionEvent ev) {

	// 如果监听器为空或头部分控件为空,不处理
	if (refreshListener == null || topHeader == null || bottomHeader == null)
	    return;

	switch (ev.getAction()) {

	case MotionEvent.ACTION_UP:// 抬起手指的手势
	case MotionEvent.ACTION_CANCEL:
	    // Lifting during a refresh, or without an intercepted drag, only clears isDragging and
	    // leaves pullMode as it was.
	    if (state == REFRESHING || !isDragging) {
		isDragging = false;
		break;
	    }
	    // Letting go while hidden or pulling puts the header back at headerOffset and ends the
	    // pull.
	    if (pullMode == 1) {// 防止，布局首次加载就往上push
		if (state == IPullDownElastic.STATE_HIDDEN) {// 防止首次加载，取消下拉刷新，tipview往上push
		    setTopHeaderMargin(headerOffset);

		    pullMode = 0;// 防止进一步触发手势
		}
		// 拉了没放手,复位
		if (state == IPullDownElastic.STATE_PULLING) {// 情况①
		    state = IPullDownElastic.STATE_HIDDEN;// 设置隐藏状态

		    setTopHeaderMargin(headerOffset);

		    setTopHeaderState(state, false);// 调用头部重新设置方法

		    pullMode = 0;// 第四步,结束下拉;1表示顶部,2表示底部,0表示无

		}

		if (state == IPullDownElastic.STATE_RELEASE) {// 放手了,要刷新

		    state = REFRESHING;

		    // Margin 0 shows the whole header. pullMode stays 1, so onInterceptTouchEvent ignores
		    // new pulls and stopRefresh knows which header to collapse.
		    setTopHeaderMargin(0);

		    setTopHeaderState(state, false);

		    notifyRefresh();

		}
	    } else if (pullMode == 2) {// 防止，布局首次加载就往上push
		if (state == IPullDownElastic.STATE_HIDDEN) {// 防止首次加载，取消下拉刷新，tipview往上push
		    // -headerOffset equals headerHeight, a positive top margin that matches the footer's
		    // initHeaders position.
		    setBottomHeaderMargin(-headerOffset);

		    pullMode = 0;// 防止进一步触发手势
		}
		// 拉了没放手,复位
		if (state == IPullDownElastic.STATE_PULLING) {// 情况①

		    setBottomHeaderMargin(0);

		    pullMode = 0;// 第四步,结束下拉;1表示顶部,2表示底部,0表示无

		}

		if (state == IPullDownElastic.STATE_RELEASE) {// 放手了,要刷新

		    // headerOffset is -headerHeight, which setBottomHeaderMargin keeps as a top margin of
		    // -headerHeight.
		    setBottomHeaderMargin(headerOffset);

		    // REFRESHING equals STATE_REFRESHING, so setBottomHeaderState takes its refreshing
		    // branch.
		    state = REFRESHING;

		    setBottomHeaderState(state, false);

		    notifyLoadMore();

		}

	    }

	    // Runs for both modes after the state step, so the next gesture needs a fresh
	    // interception.
	    isDragging = false;

	    break;

	case MotionEvent.ACTION_MOVE:

	    if (state == REFRESHING || !isDragging) {// 正在刷新或没准备刷新
		break;
	    }
	    int y = (int) ev.getY();
	    // The three checks run in order within one move, so a state can advance twice. From
	    // hidden, a 350 px drag with a 150 px header goes to pulling and then, since 175 >= 150,
	    // to release.
	    if (pullMode == 1) {// 判断是否上拉,1 为 下拉
		// 释放状态下往回推
		if (state == IPullDownElastic.STATE_RELEASE) {
		    // Pulled back under the release distance, the state returns to pulling with ishint
		    // true, which plays the arrow flip-down; at or above the start point it counts as
		    // hidden. A new view starts in release state, so its first drag also enters here.
		    if ((y - dragStartY) / 2 < headerHeight && y - dragStartY > 0) {// 手势还没有拉出该头部,差值除/2,效果更好

			state = IPullDownElastic.STATE_PULLING;

			setTopHeaderState(state, true);

		    } else if (y - dragStartY <= 0) {// 推过头

			state = IPullDownElastic.STATE_HIDDEN;

			setTopHeaderState(state, false);

		    }
		}
		// 完全推进去的状态下再当下拉
		if (state == IPullDownElastic.STATE_HIDDEN && (y - dragStartY > 0)) {
		    state = IPullDownElastic.STATE_PULLING;

		    setTopHeaderState(state, false);

		}

		// 放松手刷新
		if (state == IPullDownElastic.STATE_PULLING) {
		    // The finger must travel twice the header height, because the margin follows half the
		    // distance.
		    if ((y - dragStartY) / 2 >= headerHeight) {

			state = IPullDownElastic.STATE_RELEASE;

			setTopHeaderState(state, false);

		    } else if (y - dragStartY <= 0) {// 拉过头了

			state = IPullDownElastic.STATE_HIDDEN;

			setTopHeaderState(state, false);

		    }
		}

		// The margin follows half the drag: 100 px down with a 150 px header gives 50 - 150 =
		// -100. Moves above dragStartY leave the margin at its last value.
		if (y - dragStartY > 0) {// 上下滑

		    setTopHeaderMargin((y - dragStartY) / 2 + headerOffset);
		}

	    } else if (pullMode == 2) {// 上拉

		// Same state steps as the top pull, with the distance measured upward as dragStartY - y.
		if (state == IPullDownElastic.STATE_RELEASE) {
		    if ((dragStartY - y) / 2 < headerHeight && (dragStartY - y > 0)) {// 小于就变熄灭

			state = IPullDownElastic.STATE_PULLING;

			setBottomHeaderState(state, true);

		    } else if (dragStartY - y <= 0) {

			state = IPullDownElastic.STATE_HIDDEN;

			setBottomHeaderState(state, false);
		    }
		}

		if ((state == IPullDownElastic.STATE_HIDDEN) && (dragStartY - y > 0)) {

		    state = IPullDownElastic.STATE_PULLING;

		    setBottomHeaderState(state, false);

		}

		if (state == IPullDownElastic.STATE_PULLING) {
		    if ((dragStartY - y) / 2 >= headerHeight) {

			state = IPullDownElastic.STATE_RELEASE;

			setBottomHeaderState(state, false);

		    } else if (dragStartY - y <= 0) {

			state = IPullDownElastic.STATE_HIDDEN;

			setBottomHeaderState(state, false);

		    }
		}

		if (dragStartY - y > 0) {

		    // Passes minus half the upward drag; setBottomHeaderMargin clamps it at -headerHeight.
		    setBottomHeaderMargin((y - dragStartY) / 2);
		}

	    }

	    break;
	}
    }

    /**
     * 设置下拉头部的topMargin
     */
    private void setTopHeaderMargin(int topMargin) {

	// Expects the LinearLayout params set by initHeaders; setLayoutParams triggers a new layout
	// pass.
	LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topHeader.getView().getLayoutParams();

	layoutParams.topMargin = topMargin;
	topHeader.getView().setLayoutParams(layoutParams);
	topHeader.getView().invalidate();

    }

    /**
     * 设置上拉底部头的topMargin,不超过其高度
     */
    private void setBottomHeaderMargin(int bottomMargin) {
	LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomHeader.getView().getLayoutParams();

	// With a 150 px footer, -50 stays -50 and -200 becomes -150; positive values pass through
	// unchanged.
	layoutParams.topMargin = -bottomMargin >= bottomHeader.getHeaderHeight() ? -bottomHeader.getHeaderHeight()
		: bottomMargin;
	bottomHeader.getView().setLayoutParams(layoutParams);
	bottomHeader.getView().invalidate();

    }

    /**
     * 设置下拉刷新文字提示,及箭头出现与消失,进度条出现与消失
     */
    private void setTopHeaderState(int state, boolean ishint) {
	// The header is told first, and PullDownElasticImp ignores this; then the child views are set
	// for the state.
	topHeader.onStateChange(state, ishint);
	switch (state) {
	case IPullDownElastic.STATE_RELEASE:// 释放刷新

	    topHeader.setArrowVisibility(View.VISIBLE);

	    topHeader.setProgressVisibility(View.GONE);

	    topHeader.setTimeVisibility(View.VISIBLE);

	    topHeader.setHintText(releaseHint);

	    topHeader.clearAnimations();

	    // The arrow turns to -180 degrees and stays there while letting go would refresh.
	    topHeader.startArrowAnimation(flipUpAnimation);// 添加上拉动画

	    break;

	case IPullDownElastic.STATE_PULLING:// 下拉

	    topHeader.setArrowVisibility(View.VISIBLE);

	    topHeader.setProgressVisibility(View.GONE);

	    topHeader.setTimeVisibility(View.VISIBLE);

	    topHeader.setHintText(pullHint);

	    topHeader.clearAnimations();

	    // ishint is true only when stepping back from release, so the arrow turns back only then.
	    if (ishint) {

		topHeader.startArrowAnimation(flipDownAnimation);

	    }

	    break;

	// Reached with REFRESHING, which equals STATE_REFRESHING; the progress bar is left as it was.
	case IPullDownElastic.STATE_REFRESHING:// 正在刷新

	    topHeader.setArrowVisibility(View.GONE);

	    topHeader.setRefreshImageVisibility(View.VISIBLE);

	    topHeader.setTimeVisibility(View.VISIBLE);

	    topHeader.setHintText(refreshingHint);

	    topHeader.clearAnimations();

	    topHeader.startRefreshAnimation(0);

	    break;

	// Only the refresh image and animations are reset; the arrow, hint and time visibility stay as
	// last set.
	case IPullDownElastic.STATE_HIDDEN:// 没刷新,其他可见都设置消失,

	    topHeader.setRefreshImageVisibility(View.GONE);

	    topHeader.clearAnimations();

	    break;

	}
    }

    private void setBottomHeaderState(int state, boolean ishint) {
	// Mirrors setTopHeaderState for the footer, using the load hints.
	bottomHeader.onStateChange(state, ishint);
	switch (state) {
	case IPullDownElastic.STATE_RELEASE:// 释放加载

	    bottomHeader.setArrowVisibility(View.VISIBLE);

	    bottomHeader.setProgressVisibility(View.GONE);

	    bottomHeader.setTimeVisibility(View.VISIBLE);

	    bottomHeader.setHintText(releaseLoadHint);

	    bottomHeader.clearAnimations();

	    bottomHeader.startArrowAnimation(flipUpAnimation);// 添加上拉动画

	    break;

	case IPullDownElastic.STATE_PULLING:// 上拉加载

	    bottomHeader.setArrowVisibility(View.VISIBLE);

	    bottomHeader.setProgressVisibility(View.GONE);

	    bottomHeader.setTimeVisibility(View.VISIBLE);

	    bottomHeader.setHintText(pullLoadHint);

	    bottomHeader.clearAnimations();

	    if (ishint) {

		bottomHeader.startArrowAnimation(flipDownAnimation);

	    }

	    break;

	case IPullDownElastic.STATE_REFRESHING:// 正在加载

	    bottomHeader.setArrowVisibility(View.GONE);

	    bottomHeader.setRefreshImageVisibility(View.VISIBLE);

	    bottomHeader.setTimeVisibility(View.VISIBLE);

	    bottomHeader.setHintText(loadingHint);

	    bottomHeader.clearAnimations();

	    bottomHeader.startRefreshAnimation(0);

	    break;

	case IPullDownElastic.STATE_HIDDEN:// 没加载,其他可见都设置消失,

	    bottomHeader.setRefreshImageVisibility(View.GONE);

	    bottomHeader.clearAnimations();

	    break;

	}

    }

    /**
     * 通知刷新
     */
    private void notifyRefresh() {
	// Called during ACTION_UP handling; the listener must later call stopRefresh to end the
	// refresh.
	if (refreshListener != null) {
	    refreshListener.onRefresh(this);
	}

    }

    /** 是否支持上拉 */
    public void setPullUpEnabled(boolean isEnabled) {
	this.pullUpEnabled = isEnabled;
    }

    /**
     * 通知加载
     */
    private void notifyLoadMore() {
	if (refreshListener != null) {
	    refreshListener.onLoadMore(this);
	}
    }

    private void onActionDown(MotionEvent event) {
	if (event.getAction() == MotionEvent.ACTION_DOWN) {

	}

    }

    /**
     * True only when no pull or refresh is active, because pullMode stays set until stopRefresh.
     */
    public boolean isIdle() {

	return pullMode == 0;
    }

    public void reset() {

    }

    /**
     * Fallback for isAtTop when the second child is neither an AbsListView nor a ScrollView; it
     * returns false here, and subclasses can override it.
     */
    public boolean canPullDown(PullDownScrollView pullDownScrollView) {
	return false;
    }

    /**
     * 停止刷新,设置头部显示状态后,必须调用
     */
    public void stopRefresh(String time) {
	// Has no effect before initHeaders or initHeadersBottom.
	if (topHeader == null || bottomHeader == null) {
	    return;
	}
	state = IPullDownElastic.STATE_HIDDEN;// 设置状态
	// Only the header whose pull started the refresh is reset; with pullMode 0, only state
	// changes.
	if (pullMode == 1) {

	    topHeader.setTimeText(time);

	    setTopHeaderState(state, false);

	    topHeader.setArrowVisibility(View.VISIBLE);

	    topHeader.setTimeVisibility(View.VISIBLE);

	    // ③只刷新,没下拉,需要设置该值
	    setTopHeaderMargin(headerOffset);
	} else if (pullMode == 2) {

	    bottomHeader.setTimeText(time);

	    setBottomHeaderState(state, false);

	    bottomHeader.setArrowVisibility(View.VISIBLE);

	    bottomHeader.setTimeVisibility(View.VISIBLE);

	    setBottomHeaderMargin(0);

	}

	// Cleared last, so onInterceptTouchEvent accepts new pulls only after the header has been
	// reset.
	pullMode = 0;// 设置最初状态,状态放在这里,事件最后,可以防止①情况出现

    }

    private boolean isAtTop() {// 列表是否在或第一条

	// Index 1 is the content, because the header was inserted at index 0.
	if (getChildCount() > 1) {// 第二条

	    View child = getChildAt(1);

	    if (child instanceof AbsListView) {
		AbsListView absListView = (AbsListView) child;

		// A list with no child views never counts as being at the top.
		if (absListView.getChildAt(0) == null) {
		    return false;
		}
		// The list is at the top when its first row sits within 3 px of the list's top padding and
		// is the adapter's first item.
		return Math.abs((absListView.getChildAt(0).getTop() - absListView.getListPaddingTop())) < 3

		&& absListView.getFirstVisiblePosition() == 0;

	    } else if (child instanceof ScrollView) {
		ScrollView sv = (ScrollView) child;
		return sv.getScrollY() == 0;
	    }
	}

	return canPullDown(this);
    }

    /**
     * 判断列表滚动的底部
     * 
     * @return true表示到达底部
     */
    private boolean isAtBottom() {
	if (this.getChildCount() > 1) {
	    View contentView = getChildAt(1);
	    if (contentView instanceof AbsListView) {
		// Any list adapter is accepted; a list without an adapter is never at the bottom.
		ListAdapter adapter = ((AbsListView) getChildAt(1)).getAdapter();
		// For example, with 20 items the list is at the bottom when the last visible position is
		// 19.
		return adapter != null && ((AbsListView) getChildAt(1)).getLastVisiblePosition() + 1 == adapter.getCount();
	    } else if (contentView instanceof ScrollView) {
		ScrollView sv = (ScrollView) contentView;
		// Only the end of the scroll range counts as the bottom.
		return !sv.canScrollVertically(1);

	    }
	}
	return false;
    }

    @Override
    public void computeScroll() {
    }

}
