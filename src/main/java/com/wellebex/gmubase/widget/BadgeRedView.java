/*
 * Small TextView badge for a title bar button, styled in init as white 9sp text on a red rounded
 * background with top-right gravity. setTargetView puts the badge next to a target view. If the
 * target's parent is a FrameLayout, the badge goes straight into it; otherwise a new FrameLayout
 * takes the target's place and holds both.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 标题栏按钮右上角的红点/数字角标。setTargetView 把角标放到目标按钮所在的 FrameLayout 里（没有时包一层）。
 */
public class BadgeRedView extends TextView {

    public BadgeRedView(Context context) {
        super(context);
        init();
    }

    /** 恢复默认样式：白色小字、红色圆角背景、右上角 */
    public void init() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        setLayoutParams(lp);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        setBackground(9, Color.RED);
        setRedPointPadding(5, 1, 5, 1);
    }

    /** 圆角背景，radiusDip 为圆角半径（dp） */
    public void setBackground(int radiusDip, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dip2Px(radiusDip));
        drawable.setColor(color);
        setBackgroundDrawable(drawable);
    }

    /** 内边距（dp） */
    public void setRedPointPadding(int left, int top, int right, int bottom) {
        setPadding(dip2Px(left), dip2Px(top), dip2Px(right), dip2Px(bottom));
    }

    /** 把角标贴到目标 View 的右上角 */
    public void setTargetView(View target) {
        // Leaves any previous parent first, so calling again moves the badge and a null target
        // just removes it.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        ViewParent parent = target.getParent();
        // The badge's own top-right params put it at the frame's corner, which is the target's
        // corner only if the target fills that frame.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            // The wrapper takes the target's index and layout params, so the surrounding layout
            // keeps its slot. A target with no parent gets no badge.
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            group.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            group.addView(container, index, lp);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
    }

    private int dip2Px(float dip) {
        // Rounds to the nearest pixel: 5 dp at density 2.75 is 13.75 + 0.5 = 14.25, which gives 14
        // px.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
