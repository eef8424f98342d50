/*
 * Static helpers that write a view's layout width, height, margins, padding and text size after
 * scaling each value through UIUtils. Horizontal values (width, left, right) go through scaleWidth
 * and vertical ones (height, top, bottom, text size) through scaleHeight. Each size setter casts
 * the view's existing LayoutParams to the params type for its parent, updates the fields in place
 * and sets them back so the change takes effect; the caller must pick the setter that matches the
 * parent's params type.
 */
package com.ixneria.uicalulatelibrary;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewCalculateUtil {

    private static final String TAG = "ViewCalculateUtil";

    /**
     * Differs from setRelativeLayoutParams only in skipping all changes when the view has no
     * params.
     */
    public static void setRelativeLayout(View view, int width, int height, int top, int bottom, int left, int right) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (lp != null) {

            // MATCH_PARENT, WRAP_CONTENT and FILL_PARENT are kept as they are because scaling
            // these negative flags would turn them into meaningless sizes; any other width, such
            // as 200, becomes scaleWidth(200).
            if (width != ViewGroup.LayoutParams.MATCH_PARENT && width != ViewGroup.LayoutParams.WRAP_CONTENT && width != ViewGroup.LayoutParams.FILL_PARENT)
                lp.width = UIUtils.getInstance().scaleWidth(width);
            else {
                lp.width = width;
            }
            if (height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.FILL_PARENT)
                lp.height = UIUtils.getInstance().scaleHeight(height);
            else {
                lp.height = height;
            }

            // Margins are always scaled, including 0 and negative values, and top and bottom use
            // the height factor while left and right use the width factor.
            lp.topMargin = UIUtils.getInstance().scaleHeight(top);
            lp.bottomMargin = UIUtils.getInstance().scaleHeight(bottom);
            lp.leftMargin = UIUtils.getInstance().scaleWidth(left);
            lp.rightMargin = UIUtils.getInstance().scaleWidth(right);

            // Setting the params back on the view is what requests a new layout; changing the
            // fields alone would not redraw the view.
            view.setLayoutParams(lp);
        }
    }

    /**
     * Same steps as the linear and relative setters, but for children of a FrameLayout.
     */
    public static void setFrameLayoutParams(View view, int width, int height, int top, int bottom, int left, int right) {

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();

        if (width != ViewGroup.LayoutParams.MATCH_PARENT && width != ViewGroup.LayoutParams.WRAP_CONTENT && width != ViewGroup.LayoutParams.FILL_PARENT)
            lp.width = UIUtils.getInstance().scaleWidth(width);
        else {
            lp.width = width;
        }
        if (height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.FILL_PARENT)
            lp.height = UIUtils.getInstance().scaleHeight(height);
        else {
            lp.height = height;
        }

        lp.topMargin = UIUtils.getInstance().scaleHeight(top);
        lp.bottomMargin = UIUtils.getInstance().scaleHeight(bottom);
        lp.leftMargin = UIUtils.getInstance().scaleWidth(left);
        lp.rightMargin = UIUtils.getInstance().scaleWidth(right);
        view.setLayoutParams(lp);
    }


    /**
     * View.setPadding takes left, top, right, bottom, so the arguments are reordered from this
     * method's top, bottom, left, right.
     */
    public static void setScaledPadding(View view, int top, int bottom, int left, int right) {
        view.setPadding(UIUtils.getInstance().scaleWidth(left), UIUtils.getInstance().scaleHeight(top), UIUtils.getInstance().scaleWidth(right), UIUtils.getInstance().scaleHeight(bottom));
    }

    /**
     * The unit is raw pixels, so the given size is treated as pixels and scaled by the height
     * factor; for example, 30 becomes scaleHeight(30) pixels.
     */
    public static void setScaledTextSize(TextView view, int size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getInstance().scaleHeight(size));
    }

    /**
     * Sets only width and height on LinearLayout params; margins are left as they are.
     */
    public static void setLinearLayoutSize(View view, int width, int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (width != ViewGroup.LayoutParams.MATCH_PARENT && width != ViewGroup.LayoutParams.WRAP_CONTENT && width != ViewGroup.LayoutParams.FILL_PARENT)
            lp.width = UIUtils.getInstance().scaleWidth(width);
        else {
            lp.width = width;
        }
        if (height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.FILL_PARENT)
            lp.height = UIUtils.getInstance().scaleHeight(height);
        else {
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    /**
     * Works with any params type because it touches only width and height, which is why ViewAttr
     * uses it for the view-group kind.
     */
    public static void setLayoutSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (width != ViewGroup.LayoutParams.MATCH_PARENT && width != ViewGroup.LayoutParams.WRAP_CONTENT && width != ViewGroup.LayoutParams.FILL_PARENT)
            lp.width = UIUtils.getInstance().scaleWidth(width);
        else {
            lp.width = width;
        }
        if (height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.FILL_PARENT)
            lp.height = UIUtils.getInstance().scaleHeight(height);
        else {
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }


    /**
     * Scales size and margins for a child of a LinearLayout; arguments go in top, bottom, left,
     * right order.
     */
    public static void setLinearLayoutParams(View view, int width, int height, int top, int bottom, int left, int right) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (width != ViewGroup.LayoutParams.MATCH_PARENT && width != ViewGroup.LayoutParams.WRAP_CONTENT && width != ViewGroup.LayoutParams.FILL_PARENT)
            lp.width = UIUtils.getInstance().scaleWidth(width);
        else {
            lp.width = width;
        }
        if (height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.FILL_PARENT)
            lp.height = UIUtils.getInstance().scaleHeight(height);
        else {
            lp.height = height;
        }

        lp.topMargin = UIUtils.getInstance().scaleHeight(top);
        lp.bottomMargin = UIUtils.getInstance().scaleHeight(bottom);
        lp.leftMargin = UIUtils.getInstance().scaleWidth(left);
        lp.rightMargin = UIUtils.getInstance().scaleWidth(right);

        view.setLayoutParams(lp);
    }

    /**
     * Same as setRelativeLayout except that it does not check for missing params before using
     * them.
     */
    public static void setRelativeLayoutParams(View view, int width, int height, int top, int bottom, int left, int right) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (width != ViewGroup.LayoutParams.MATCH_PARENT && width != ViewGroup.LayoutParams.WRAP_CONTENT && width != ViewGroup.LayoutParams.FILL_PARENT)
            lp.width = UIUtils.getInstance().scaleWidth(width);
        else {
            lp.width = width;
        }
        if (height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.FILL_PARENT)
            lp.height = UIUtils.getInstance().scaleHeight(height);
        else {
            lp.height = height;
        }

        lp.topMargin = UIUtils.getInstance().scaleHeight(top);
        lp.bottomMargin = UIUtils.getInstance().scaleHeight(bottom);
        lp.leftMargin = UIUtils.getInstance().scaleWidth(left);
        lp.rightMargin = UIUtils.getInstance().scaleWidth(right);

        view.setLayoutParams(lp);
    }

    public static void placeholder(View view, int width, int height, int top, int bottom, int left, int right) {
        //do nothing
    }
}
