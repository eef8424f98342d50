/*
 * Keeps the focused input of the activity in view while the soft keyboard is open. It does this
 * only when the requested orientation is not landscape or reverse landscape. The constructor
 * registers the instance as a global layout listener on the activity's base layout, so every
 * layout pass runs onGlobalLayout. In adjust-pan mode it scrolls an ancestor of the focused view
 * up when the keyboard covers it, and scrolls back when the keyboard closes. In adjust-resize mode
 * it adds each change of the visible bottom to the base layout's bottom margin.
 * hideSoftInputWindow closes the keyboard using the view remembered while the input method was
 * active.
 */
package com.wellebex.gmubase.adapter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.wellebex.gmubase.widget.BaseLayout;
import com.wellebex.gmubase.widget.PageBaseActivity;

public class GlobalLayoutForSoftInputDisplayedAdapter implements ViewTreeObserver.OnGlobalLayoutListener {

	private int mOldScrollX = 0;
	private int mOldScrollY = 0;
	/**
	 * Scroll-container flag of the focused view's direct parent, captured before searching; it is
	 * written back onto mViewParent when scrolling back.
	 */
	private boolean mOldScrollContainer = true;
	/**
	 * True from the upward scroll until the scroll back, so later layout passes with the keyboard
	 * still open do not scroll again.
	 */
	private boolean mScrolled = false;
	private View mSoftInputAttachedWindow = null;
	private int mActivityBottom = 0;
	private int[] location;
	private int locationY;
	/**
	 * Distance of the last upward scroll, reversed on scroll back; Integer.MIN_VALUE means nothing
	 * is pending.
	 */
	private int mHeightDifferece = Integer.MIN_VALUE;

	/**
	 * Set only when the search stops at the content view or base layout; only this view is
	 * scrolled back later.
	 */
	private View mViewParent = null;
	private PageBaseActivity mActivity;

	private FrameLayout.LayoutParams frameLayoutParams;

	/**
	 * Visible-frame bottom seen on the previous pass; 0 means no pass has recorded it yet.
	 */
	private int mPreviousBottom;

	public GlobalLayoutForSoftInputDisplayedAdapter(PageBaseActivity activity) {
		mActivity = activity;
		BaseLayout baseLayout = mActivity.getBaseLayout();
		// The base layout must have FrameLayout params or this cast throws; the params object is
		// kept so later margin changes apply to it directly.
		frameLayoutParams = (FrameLayout.LayoutParams) baseLayout.getLayoutParams();

		baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}


	@Override
	public void onGlobalLayout() {
		if(mActivity == null){
			return;
		}
		// Uses the orientation the activity requested, not the current display rotation.
		int screenOrientation = mActivity.getRequestedOrientation();
		//既不是横屏也不是逆向横屏
		if((screenOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && screenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)){
			View focusedView = mActivity.getCurrentFocus();
			if(focusedView == null){
				return;
			}
			InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The focused view is remembered only while the input method is active, for
			// hideSoftInputWindow to take its window token.
			if (imm.isActive()){
				mSoftInputAttachedWindow = focusedView;
			}

			int viewY[] = new int[2];
			focusedView.getLocationOnScreen(viewY);
			location = viewY;
			locationY = location[1];
			WindowManager.LayoutParams wAttrs = mActivity.getWindow().getAttributes();
			Rect r = new Rect();
			// r receives the visible part of the window; its bottom moves up when the keyboard
			// shows.
			mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
			if ((wAttrs.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
				View view = (View) focusedView.getParent();
				if(view!=null){
					int activityHeight = mActivity.getWindow().getDecorView().getHeight();
					// Treats the keyboard as open when the visible bottom is under four fifths of
					// the decor height, e.g. decor 2000 gives a limit of 1600, so r.bottom 1200
					// qualifies.
					if(r.bottom < activityHeight * 4 / 5) {
						// For views whose class name lacks WXEditText, the last touch-down Y
						// decides: touch 1150 plus 150 is 1300, above r.bottom 1200, so dh becomes
						// 100.
						if ((!mScrolled && mActivity.getLastTouchDownY() + 150 > r.bottom) && (!focusedView.getClass().getName().contains("WXEditText"))){
							if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
								mOldScrollContainer = true;
							} else {
								mOldScrollContainer = view.isScrollContainer();
							}
							//找到最近的支持scroll的view
							boolean isScroll = mOldScrollContainer;
							// Climbs parents until one is a scroll container, or until the content
							// view or base layout is reached, which is then forced to be a scroll
							// container.
							while(!isScroll){
								isScroll = view.isScrollContainer();
								if (view == mActivity.getmLayout().getContent() || view == mActivity.getBaseLayout()) {
									view.setScrollContainer(true);
									mViewParent = view;
									break;
								}
								if (!isScroll) {
									view = (View) view.getParent();
								}
							}
							mScrolled = true;
							int dh = mActivity.getLastTouchDownY() + 150 - r.bottom;
							view.scrollBy(mOldScrollX, dh);
							mHeightDifferece = dh;
							view.requestLayout();
						} else if (!mScrolled && locationY + 150 > r.bottom && focusedView.getClass().getName().contains("WXEditText")){
							if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
								mOldScrollContainer = true;
							} else {
								mOldScrollContainer = view.isScrollContainer();
							}
							//找到最近的支持scroll的view
							boolean isScroll = mOldScrollContainer;
							while(!isScroll){
								isScroll = view.isScrollContainer();
								if (view == mActivity.getmLayout().getContent() || view == mActivity.getBaseLayout()) {
									view.setScrollContainer(true);
									mViewParent = view;
									break;
								}
								if (!isScroll) {
									view = (View) view.getParent();
								}
							}
							mScrolled = true;
							int dh = locationY + 150 - r.bottom;
							view.scrollBy(mOldScrollX, dh);
							mHeightDifferece = dh;
							view.requestLayout();
						}
					} else {
						// Keyboard considered closed: undo the recorded scroll and restore the
						// saved flag.
						if (mScrolled) {
							mScrolled = false;
							if (mViewParent != null) {
								mViewParent.scrollBy(mOldScrollX, 0 - mHeightDifferece);
								mViewParent.setScrollContainer(mOldScrollContainer);
								mHeightDifferece = Integer.MIN_VALUE;
								mViewParent = null;
							}
						}
					}
				}
				// Recorded in pan mode too, so a later resize pass compares against a current
				// value.
				mPreviousBottom = r.bottom;
			}else if ((wAttrs.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
				// The first resize pass only seeds the baseline; it then equals r.bottom and
				// returns.
				if(mPreviousBottom == 0){
					mPreviousBottom = r.bottom;
				}
				if(mPreviousBottom == r.bottom){
					return;
				}
				// Bottom of the base layout shifted by the frame top, compared with r.bottom
				// below.
				int screenHeight = mActivity.getBaseLayout().getBottom() + r.top;
				// Positive when the visible bottom rose (keyboard opening), e.g. 2000 to 1200
				// gives 800; negative when it drops back.
				int heightDifference = mPreviousBottom - r.bottom;
				// Skip when the layout bottom already lies inside the shrunken visible frame.
				if(screenHeight!=0 && heightDifference>0 && screenHeight<=r.bottom){
					//布局底部已在可见区域内，无需调整
					mPreviousBottom = r.bottom;
					return;
				}else if(screenHeight!=0 && heightDifference<0 && screenHeight>=r.bottom){
					//布局底部已超出可见区域，无需调整
					mPreviousBottom = r.bottom;
					return;
				}
				// The margin accumulates: opening adds e.g. 800 and closing adds -800, returning
				// it to its earlier value.
				frameLayoutParams.bottomMargin += heightDifference;
				mActivity.getBaseLayout().requestLayout();

				mPreviousBottom = r.bottom;
			}

		}
	}

	/**
	 * Clears the remembered view after hiding, so a second call does nothing until another focus
	 * is recorded.
	 */
	public void hideSoftInputWindow() {
		InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive() && mSoftInputAttachedWindow != null) {
			imm.hideSoftInputFromWindow(mSoftInputAttachedWindow.getWindowToken(), 0);
			mSoftInputAttachedWindow = null;
		}
	}

}
