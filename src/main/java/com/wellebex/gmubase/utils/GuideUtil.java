/*
 * Shows a full-screen guide overlay on an Activity's decor view: a stretched image, with a button
 * anchored at the bottom that removes the overlay when tapped. A lazily created singleton keeps
 * the current overlay, so each new call first removes the previous one.
 */
package com.wellebex.gmubase.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 首次进入页面时的引导层：整屏盖一张引导图，底部一个"我知道了"按钮，点击后移除。
 */
public class GuideUtil {
    private static GuideUtil sInstance;
    private FrameLayout mGuideLayer;

    /**
     * The lazy creation has no locking; it assumes calls from the UI thread, which the view work
     * here needs anyway.
     */
    public static GuideUtil getInstance() {
        if (sInstance == null) {
            sInstance = new GuideUtil();
        }
        return sInstance;
    }

    public void initGuide(Activity activity, int guideImageRes, int knowButtonRes) {
        if (activity == null) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (mGuideLayer != null && mGuideLayer.getParent() != null) {
            ((ViewGroup) mGuideLayer.getParent()).removeView(mGuideLayer);
        }
        final FrameLayout layer = new FrameLayout(activity);
        // A clickable layer consumes touches, so views underneath cannot be tapped while the guide
        // is shown.
        layer.setClickable(true);
        ImageView guide = new ImageView(activity);
        guide.setScaleType(ImageView.ScaleType.FIT_XY);
        guide.setImageResource(guideImageRes);
        layer.addView(guide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView know = new ImageView(activity);
        know.setImageResource(knowButtonRes);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 80dp is converted using the screen density, giving for example 120px at density 1.5.
        lp.bottomMargin = GmuUtils.dip2px(activity, 80);
        layer.addView(know, lp);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(layer);
                mGuideLayer = null;
            }
        });
        // Adding the layer last to the decor view draws it above the Activity's content.
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGuideLayer = layer;
    }
}
