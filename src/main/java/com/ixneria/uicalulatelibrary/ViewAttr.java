/*
 * Snapshots one view's layout width, height, margins, padding and text size, tagged with a layout
 * kind taken from the class of its LayoutParams, and writes them back scaled. The constructor
 * taking only a view detects the kind, reads the size, text size and margins; callers then set
 * padding and call applyLayout, which picks the matching ViewCalculateUtil setter for the kind.
 * The kind decides both which params type readMargins casts to and which setter applyLayout uses,
 * so the two switches must stay in step.
 */
package com.ixneria.uicalulatelibrary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewAttr {

    /**
     * String codes stored in layoutType; readMargins and applyLayout switch on them, so any other
     * string set through setLayoutType makes both do nothing.
     */
    private static final String TYPE_LINEAR ="0";
    private static final String TYPE_RELATIVE ="1";
    private static final String TYPE_FRAME ="2";
    private static final String TYPE_VIEW_GROUP ="3";
    private static final String TYPE_ABS_LIST ="4";

    private View view;
    private int width;

    /**
     * Falls back to linear when the params string matches no known kind but the params are
     * LinearLayout params; other unmatched params are handled as view group.
     */
    private String layoutType = TYPE_LINEAR;

    private int height;
    private int textSize = 0;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    public ViewAttr() {

    }

    /**
     * Reads everything from the view's current LayoutParams, so the view must already have params,
     * as a view inside a parent does.
     */
    public ViewAttr(View view) {
        this.view = view;
        // Detection below relies on this string naming the params class, for example a string
        // containing "android.widget.FrameLayout" for a child of a FrameLayout.
        String info = view.getLayoutParams().toString();
        // Matches on the class name, so a class whose name contains TextView qualifies, while a
        // TextView subclass named otherwise, such as Button, gets no text size here and keeps 0.
        if(view.getClass().getName().contains("TextView")) {
            TextView textView = (TextView) view;
            // getTextSize returns pixels as a float; the cast drops the fraction, so 15.75 becomes
            // 15.
            textSize = (int) textView.getTextSize();
        }
        // May hold MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than a size; the
        // ViewCalculateUtil setters pass those constants through unscaled.
        width = view.getLayoutParams().width;
        height = view.getLayoutParams().height;

        // Checked in this order and the first match wins; ViewGroup$LayoutParams and
        // ViewGroup$MarginLayoutParams both fall under the android.view.ViewGroup test.
        if (info.contains("android.widget.FrameLayout")) {
            layoutType = TYPE_FRAME;
        } else if (info.contains("android.widget.LinearLayout")) {
            layoutType = TYPE_LINEAR;
        } else if (info.contains("android.widget.RelativeLayout")) {
            layoutType = TYPE_RELATIVE;
        } else if (info.contains("android.view.ViewGroup")) {
            layoutType = TYPE_VIEW_GROUP;
        } else if (info.contains("android.widget.AbsListView")) {
            layoutType = TYPE_ABS_LIST;
        } else if (!(view.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            layoutType = TYPE_VIEW_GROUP;
        }
        // Must run after the kind is set, since it casts the params according to layoutType.
        readMargins();
    }

    /**
     * Takes width and height from the caller instead of the params and reads neither margins nor
     * text size, so those stay 0 until set; params that match no known kind keep the linear
     * default with no instanceof check.
     */
    public ViewAttr(View view, int width, int height) {
        this.view =view;
        this.width = width;
        this.height = height;
        String info = view.getLayoutParams().toString();
        if (info.contains("android.widget.FrameLayout")) {
            layoutType = TYPE_FRAME;
        } else if (info.contains("android.widget.LinearLayout")) {
            layoutType = TYPE_LINEAR;
        } else if (info.contains("android.widget.RelativeLayout")) {
            layoutType = TYPE_RELATIVE;
        } else if (info.contains("android.view.ViewGroup")) {
            layoutType = TYPE_VIEW_GROUP;
        } else if (info.contains("android.widget.AbsListView")) {
            layoutType = TYPE_ABS_LIST;
        }
    }

    /**
     * Copies the four margins from the params cast to the type for layoutType; values are raw,
     * unscaled pixels.
     */
    private void readMargins(){
        switch (layoutType){
            case TYPE_LINEAR:
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                marginLeft = layoutParams.leftMargin;
                marginRight = layoutParams.rightMargin;
                marginTop = layoutParams.topMargin;
                marginBottom = layoutParams.bottomMargin;
                break;
            case TYPE_RELATIVE:
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view.getLayoutParams();
                marginLeft = layoutParams2.leftMargin;
                marginRight = layoutParams2.rightMargin;
                marginTop = layoutParams2.topMargin;
                marginBottom = layoutParams2.bottomMargin;
                break;
            case TYPE_FRAME:
                FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) view.getLayoutParams();
                marginLeft = layoutParams3.leftMargin;
                marginRight = layoutParams3.rightMargin;
                marginTop = layoutParams3.topMargin;
                marginBottom = layoutParams3.bottomMargin;
                break;
            // Plain ViewGroup.LayoutParams have no margins, so for them the margins stay 0 rather
            // than the cast failing.
            case TYPE_VIEW_GROUP:
                if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    break;
                }
                ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                marginLeft = layoutParams4.leftMargin;
                marginRight = layoutParams4.rightMargin;
                marginTop = layoutParams4.topMargin;
                marginBottom = layoutParams4.bottomMargin;
                break;
            case TYPE_ABS_LIST:
                // AbsListView params carry no margins; only the cast is made
                AbsListView.LayoutParams layoutParams5 = (AbsListView.LayoutParams) view.getLayoutParams();
                break;
        }
    }

    /**
     * Writes size and margins first, then padding, then text size, each scaled via
     * ViewCalculateUtil. The view-group kind sets only width and height, so its margins are not
     * written back, and the AbsListView kind has no case, so nothing is applied for it.
     */
    public void applyLayout() {
        switch (layoutType){
            case TYPE_LINEAR:
                // Arguments go in top, bottom, left, right order, unlike setMargins, which takes
                // left, right, top, bottom.
                ViewCalculateUtil.setLinearLayoutParams(this.view,width,height,marginTop,marginBottom,marginLeft,marginRight);
                ViewCalculateUtil.setScaledPadding(this.view,paddingTop,paddingBottom,paddingLeft,paddingRight);
                // Text size is applied only when the constructor found one above 0, so views that
                // are not text views are skipped.
                if(this.view.getClass().getName().contains("TextView") && textSize > 0) {
                    ViewCalculateUtil.setScaledTextSize((TextView) this.view,textSize);
                }
                break;
            case TYPE_RELATIVE:
                ViewCalculateUtil.setRelativeLayoutParams(this.view,width,height,marginTop,marginBottom,marginLeft,marginRight);
                ViewCalculateUtil.setScaledPadding( this.view,paddingTop,paddingBottom,paddingLeft,paddingRight);
                if(this.view.getClass().getName().contains("TextView") && textSize > 0) {
                    ViewCalculateUtil.setScaledTextSize((TextView) this.view,textSize);
                }
                break;
            case TYPE_FRAME:
                ViewCalculateUtil.setFrameLayoutParams(this.view,width,height,marginTop,marginBottom,marginLeft,marginRight);
                ViewCalculateUtil.setScaledPadding(this.view,paddingTop,paddingBottom,paddingLeft,paddingRight);
                if(this.view.getClass().getName().contains("TextView") && textSize > 0) {
                    ViewCalculateUtil.setScaledTextSize((TextView) this.view,textSize);
                }
                break;
            case TYPE_VIEW_GROUP:
                ViewCalculateUtil.setLayoutSize(this.view,width,height);
                ViewCalculateUtil.setScaledPadding( this.view,paddingTop,paddingBottom,paddingLeft,paddingRight);
                if(this.view.getClass().getName().contains("TextView") && textSize > 0) {
                    ViewCalculateUtil.setScaledTextSize((TextView) this.view,textSize);
                }
                break;
        }
    }

    /**
     * Parameter order is left, right, top, bottom; swapping to the top, bottom, left, right order
     * of ViewCalculateUtil would put values on the wrong sides.
     */
    public void setMargins(int left,int right,int top,int bottom){
        marginLeft = left;
        marginRight = right;
        marginTop = top;
        marginBottom = bottom;
    }

    /**
     * Same left, right, top, bottom order as setMargins; padding is written out only when
     * applyLayout runs.
     */
    public void setPaddings(int left,int right,int top,int bottom){
        paddingLeft = left;
        paddingRight = right;
        paddingTop = top;
        paddingBottom = bottom;
    }

    public int getHeight() {
        return height;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getWidth() {
        return width;
    }

    public int getPaddingRight() {
        return paddingRight;
    }



    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public View getView() {
        return view;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    /**
     * Accepts any string; only the codes "0" to "4" have an effect in readMargins and applyLayout.
     */
    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Re-detects the kind from the new view's params, but without the AbsListView test or the
     * instanceof fallback, so unmatched params keep the previous kind; size, margins and text size
     * are not re-read.
     */
    public void setView(View view) {
        this.view = view;
        String info = view.getLayoutParams().toString();
        if (info.contains("android.widget.FrameLayout")) {
            layoutType = TYPE_FRAME;
        } else if (info.contains("android.widget.LinearLayout")) {
            layoutType = TYPE_LINEAR;
        } else if (info.contains("android.widget.RelativeLayout")) {
            layoutType = TYPE_RELATIVE;
        } else if (info.contains("android.view.ViewGroup")) {
            layoutType = TYPE_VIEW_GROUP;
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
