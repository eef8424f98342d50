/*
 * Provides a bottom-tab-bar button that lazily attaches one BadgeView badge to itself and
 * configures its text, colors, margin and position for four styles. The width captured in
 * onMeasure decides the horizontal offset: while it is still 0 the fixed default offset is used,
 * afterwards the adjustable left/right offset. setRedPointEffect picks a style, configures the
 * badge and shows it, and setRedPointNumberData later updates the count only while the number
 * style is active. The margin setters only change fields read by later calls, so they must run
 * before a style is set or the badge is shown.
 */
package com.wellebex.gmubase.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

/**
 * 底部tab栏button<br>
 * 
 * @see com.wellebex.gmubase.widget.FragmentGroup
 */
public class TabBarButton extends AppCompatButton {

	/** 新样式 **/
	public static final int RED_POINT_STYLE_NEW = 2;
	/** 数值样式 **/
	public static final int RED_POINT_STYLE_NUMBER = 3;
	/** 热门样式 **/
	public static final int RED_POINT_STYLE_HOT = 1;
	/** 默认红点样式 **/
	public static final int RED_POINT_STYLE_DEFAULT = 0;

	/**
	 * Position codes are passed unchanged to BadgeView.setBadgePosition through
	 * setRedPointCustomerGravity.
	 */
	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;
	/** 红点view **/
	private BadgeView mRedEffectView = null;
	/** 宽度 **/
	private int mWidth = 0;
	/** 红点x轴坐标偏移量 **/
	private int REDPOINTMARGIN_LEFT_DEFAULT = 10;
	/** 红点y轴坐标偏移量 **/
	private int REDPOINTMARGIN_TOP = 3;
	/**
	 * 红点x坐标偏移量(a part)
	 **/
	private int REDPOINTMARGIN_LEFTORRIGHT = 4;

	/**
	 * Text size for the HOT and NEW labels, also multiplied by density when measuring the label
	 * width for the unmeasured margin.
	 */
	private int REDPOINT_TEXTSIZE = 9;
	/** 红点数字样式文字大小 **/
	private int REDPOINT_NUMBERTEXTSIZE = 9;
	/** 红点直径 **/
	private int REDPOINTMARGIN_DIAMETER = 11;
	/** 红点样式 **/
	private int mRedPointStyle = 0;

	/**
	 * On API 21 and above the state-list animator is cleared, so the button gets no animated state
	 * changes such as the pressed elevation.
	 */
	public TabBarButton(Context context) {
		super(context);
		int version = Build.VERSION.SDK_INT;
		if (version >= 21) {
			this.setStateListAnimator(null);
		}
	}

	public TabBarButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		int version = Build.VERSION.SDK_INT;
		if (version >= 21) {
			this.setStateListAnimator(null);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Stores the size from the measure spec, not the measured width; it stays 0 until the
		// first measure pass and only selects which margin the badge gets.
		mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
	}

	/*************************************************
	 * 使用红点样式
	 *************************************************/
	/**
	 * 设置红点
	 * 
	 * @param style
	 *            ：RED_POINT_STYLE_DEFAULT为默认红点样式 RED_POINT_STYLE_HOT为"HOT"
	 *            RED_POINT_STYLE_NEW为"NEW" RED_POINT_STYLE_NUMBER为数字
	 */
	@TargetApi(11)
	public void setRedPointEffect(int style) {
		// Reuses an existing badge, so repeated calls reconfigure the same view.
		if (mRedEffectView == null)
			mRedEffectView = new BadgeView(getContext(), this);
		mRedPointStyle = style;
		Resources resources = getResources();
		float density = resources.getDisplayMetrics().density;
		/** 默认红点样式 **/
		if (style == RED_POINT_STYLE_DEFAULT) {
			// With the default fields an unmeasured button gets margin (10, 3) and a measured one
			// gets (4, 3).
			if (mWidth == 0)
				mRedEffectView.setBadgeMargin(REDPOINTMARGIN_LEFT_DEFAULT,
						REDPOINTMARGIN_TOP);
			else
				mRedEffectView.setBadgeMargin(REDPOINTMARGIN_LEFTORRIGHT,
						REDPOINTMARGIN_TOP);// 设置外边距
			// Both sides use the same 11, so the default badge is a square of that size.
			mRedEffectView.setWidth(REDPOINTMARGIN_DIAMETER);
			mRedEffectView.setHeight(REDPOINTMARGIN_DIAMETER);
		} else if (style == RED_POINT_STYLE_HOT)
			setRedPointCustomerText("HOT", REDPOINT_TEXTSIZE, Color.RED);
		else if (style == RED_POINT_STYLE_NEW)
			setRedPointCustomerText("NEW", REDPOINT_TEXTSIZE, Color.RED);
		else if (style == RED_POINT_STYLE_NUMBER)
			setRedPointCustomerNumber(0, REDPOINT_NUMBERTEXTSIZE, Color.WHITE,
					Color.RED);
		// show runs for every style value, including unrecognized ones, which keep whatever
		// configuration the badge already had.
		mRedEffectView.show();
	}

	/**
	 * 获取红点view对象
	 **/
	public BadgeView getRedPointEffect() {
		return mRedEffectView;
	}

	/*************************************************
	 * 关闭红点样式
	 *************************************************/
	/**
	 * 关闭红点
	 **/
	public void closeRedPointEffect() {
		closeRedPointEffect(mRedEffectView);
	}

	/**
	 * 关闭红点
	 * 
	 * @param badgeView
	 **/
	public void closeRedPointEffect(BadgeView badgeView) {
		if (badgeView != null) {
			badgeView.hide();
		}
	}

	/**************************************************
	 * 编辑红点数字
	 **************************************************/
	/**
	 * 编辑红点上显示的数字
	 * 
	 * @param number
	 *            数字
	 **/
	public void setRedPointNumberData(int number) {
		// Only the number style (3) accepts counts; in any other style, or without a badge, the
		// call does nothing.
		if (mRedEffectView != null && mRedPointStyle == 3) {
			mRedEffectView.setText(number + "");
			mRedEffectView.invalidate();
		}
	}

	/*************************************************
	 * 自定义红点样式以及
	 *************************************************/
	/**
	 * 初始化自定义红点
	 * */
	public void initRedPointCustomerEffect() {
		// Always creates a new BadgeView and replaces whatever the field held; later calls
		// configure only the new one.
		mRedEffectView = new BadgeView(getContext(), this);
	}

	/** 设置自定义的红点上显示的文字 ***/
	/**
	 * 改变自定义的红点上显示的是文字（默认背景图,需先通过show()显示）
	 * 
	 * @param text
	 *            红点上要显示的文字
	 * @param textSize
	 *            红点上要显示的文字大小
	 * @param textColor
	 *            红点上要显示的文字颜色
	 ***/
	public void setRedPointCustomerText(String text, int textSize,
			int textColor) {
		if (mRedEffectView == null)
			mRedEffectView = new BadgeView(getContext(), this);
		Resources resources = getResources();
		float density = resources.getDisplayMetrics().density;
		Paint oPaint = new Paint();
		oPaint.setTextSize(textSize * density);
		// Example with "HOT", size 9 and density 2: before measuring, the paint size is 18 and the
		// margin is 10 minus the text width; after measuring it is 4 - 9*3 = -23.
		if (mWidth == 0)
			mRedEffectView.setBadgeMargin(REDPOINTMARGIN_LEFT_DEFAULT
					- (int) oPaint.measureText(text), REDPOINTMARGIN_TOP);
		else
			mRedEffectView.setBadgeMargin(REDPOINTMARGIN_LEFTORRIGHT
					- (textSize * 3), REDPOINTMARGIN_TOP);
		// The transparent background leaves only the colored text visible.
		mRedEffectView.setBadgeBackgroundColor(Color.TRANSPARENT);
		mRedEffectView.setText(text);
		mRedEffectView.setTextSize(textSize);
		mRedEffectView.setTextColor(textColor);
	}

	public void setRedPointCustomerNumber(int number, int textSize,
			int textColor, int color) {
		Resources resources = getResources();
		float density = resources.getDisplayMetrics().density;
		// Before measuring, the top margin is the literal 3, not REDPOINTMARGIN_TOP. After
		// measuring with size 9 the left margin is 4 - 9 = -5.
		if (mWidth == 0)
			mRedEffectView.setBadgeMargin(REDPOINTMARGIN_LEFT_DEFAULT, 3);
		else
			mRedEffectView.setBadgeMargin(
					REDPOINTMARGIN_LEFTORRIGHT - (textSize), REDPOINTMARGIN_TOP);
		mRedEffectView.setBadgeBackgroundColor(color);
		mRedEffectView.setTextSize(textSize);
		mRedEffectView.setTextColor(textColor);
		// The number is shown as decimal text; setRedPointEffect starts the count at 0.
		mRedEffectView.setText(number + "");
	}

	/**
	 * 改变自定义的红点上显示的是在tab的哪个位置上(默认显示在tab右上角)
	 * 
	 * @param gravity
	 *            红点View将要显示在的位置，有如下几种类型可选:
	 * 
	 *            <p>
	 *            {@code POSITION_TOP_LEFT},{@code POSITION_TOP_RIGHT}<br>
	 *            {@code POSITION_BOTTOM_LEFT},{@code POSITION_BOTTOM_RIGHT}<br>
	 *            {@code POSITION_CENTER}
	 * 
	 **/
	public void setRedPointCustomerGravity(int gravity) {
		// Without a badge, the position request is dropped.
		if (mRedEffectView != null)
			mRedEffectView.setBadgePosition(gravity);
	}

	/**
	 * 设置红点x轴坐标的偏移量
	 **/
	public void setRedPointMarginLeftorright(int margin) {
		// Only calls made after this read the new value; a badge that is already placed is not
		// moved.
		REDPOINTMARGIN_LEFTORRIGHT = margin;
	}

	/**
	 * 设置红点y轴坐标的偏移量
	 **/
	public void setRedPointMarginTop(int margin) {
		REDPOINTMARGIN_TOP = margin;
	}

	/**
	 * 设置红点的背景颜色
	 **/
	public void setRedPointBackgroundColor(int color) {
		if (mRedEffectView != null)
			mRedEffectView.setBadgeBackgroundColor(color);
	}

	/*************************************************
	 * 显示红点
	 *************************************************/
	/**
	 * 显示红点
	 **/
	public void redPointShowCustomer() {
		// Showing a hidden badge resets its margin to (REDPOINTMARGIN_LEFTORRIGHT,
		// REDPOINTMARGIN_TOP), replacing text-based offsets such as -23. A badge that is already
		// shown is left unchanged.
		if (mRedEffectView != null && !mRedEffectView.isShown()) {
			mRedEffectView.setBadgeMargin(REDPOINTMARGIN_LEFTORRIGHT,
					REDPOINTMARGIN_TOP);
			mRedEffectView.show();
		}
	}

}
