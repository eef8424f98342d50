/*
 * Animation listener that sets a given view to GONE once its animation finishes; start and repeat
 * events are ignored.
 */
package com.wellebex.obmanychat.video;

import android.view.View;
import android.view.animation.Animation;

class VideoManagerCollapseListener implements Animation.AnimationListener {
    final VideoManager videoManager;
    final View showView;

    VideoManagerCollapseListener(VideoManager manager, View view) {
        this.videoManager = manager;
        this.showView = view;
    }

    /**
     * The view is hidden only after the animation ends, so the animation stays
     * visible while it plays.
     */
    public void onAnimationEnd(Animation animation) {
        // GONE also takes the view out of layout, so it stops taking space only after the
        // animation.
        this.showView.setVisibility(View.GONE);
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
