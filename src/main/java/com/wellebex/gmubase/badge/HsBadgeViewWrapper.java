package com.wellebex.gmubase.badge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.gmubase.utils.ResUtil;

/**
 * FrameLayout that wraps a target view and overlays one badge child at the chosen corner.
 */
public class HsBadgeViewWrapper extends FrameLayout implements HsBadgeViewProtocol {

    private HsBadgePosition mBadgePosition = HsBadgePosition.TOP_RIGHT;
    private View badgeView;
    private String mBadgeViewId;

    /**
     * Simple constructor to use when creating a view from code.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     */
    public HsBadgeViewWrapper(Context context) {
        super(context);
    }

    /**
     * Constructor that is called when inflating a view from XML.
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public HsBadgeViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style.
     *
     * @param context  The Context the view is running in, through which it can
     *                 access the current theme, resources, etc.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle The default style to apply to this view.
     */
    public HsBadgeViewWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String getBadgeId() {
        return mBadgeViewId;
    }

    @Override
    public void setBadgeId(String viewId) {
        this.mBadgeViewId = viewId;
    }


    /**
     * Always returns null; drawing uses the style from the BadgeItem instead.
     */
    @Override
    public HsBadgeStyle getStyle() {
        return null;
    }

    @Override
    public void drawBadge(HsBadgeManager.BadgeItem item) {
        // Creates the badge only once. Later calls show it again and refresh its value.
        if (badgeView != null && item != null) {
            badgeView.setVisibility(VISIBLE);
            if (badgeView instanceof TextView) {
                ((TextView) badgeView).setText(String.valueOf(item.value));
            }
        }
        if (badgeView == null && item != null) {
            FrameLayout.LayoutParams params;
            HsBadgeStyle style = item.getStyle();
            switch (style) {
                case DOT:
                default:
                    //圆点形角标
                    badgeView = new View(getContext());
                    float density = getResources().getDisplayMetrics().density;
                    // A 10dp dot, e.g. 30px at density 3.
                    params = new FrameLayout.LayoutParams((int) (10 * density), (int) (10 * density));
                    badgeView.setBackgroundResource(ResUtil.getDrawableId(getContext(), "hl_bg_badge"));
                    break;
                case NUM:
                case STR:
                    //图标数字
                    TextView text = new TextView(getContext());
                    badgeView = text;
                    text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    text.setTextColor(ResUtil.getColor(getContext(), "red"));
                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    text.setText(String.valueOf(item.value));
                    break;
            }
            // Gravity is applied as the badge is added, so position must be set before the first
            // draw.
            switch (mBadgePosition) {
                case TOP_RIGHT:
                    params.gravity = Gravity.TOP | Gravity.RIGHT;
                    break;
                case CENTER_RIGHT:
                    params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                    break;
                case BOTTOM_RIGHT:
                    params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    break;
            }
            addView(badgeView, params);
        }
    }

    @Override
    public void removeBadge() {
        if(badgeView!=null){
            badgeView.setVisibility(GONE);
        }
    }

    @Override
    public void setBadgePosition(HsBadgePosition position) {
        mBadgePosition = position;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isCustomDrawBadge() {
        return true;
    }

    /**
     * 将角标View与目标View做绑定
     *
     * @param view
     */
    public void applyTo(View view) {
        // The wrapper takes over the target's layout params and its slot in the parent, so it
        // occupies the same place.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        ViewParent parent = view.getParent();
        if (lp != null) {
            this.setLayoutParams(lp);
        }
        if (parent != null) {
            //parent type assert
            ViewGroup parentGroup = (ViewGroup) parent;
            int index = parentGroup.indexOfChild(view);
            parentGroup.removeView(view);
            parentGroup.addView(this, index, lp);
            // Added with fresh params of the same size and no margins, so the margins apply only
            // to the wrapper.
            this.addView(view, new FrameLayout.LayoutParams(lp.width, lp.height));
            parentGroup.invalidate();
        } else {
            this.addView(view);
        }
    }
}
