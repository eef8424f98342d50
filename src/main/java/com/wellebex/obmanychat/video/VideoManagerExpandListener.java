/*
 * Animation listener that makes a given view VISIBLE when its animation ends; start and repeat
 * events are ignored.
 */
package com.wellebex.obmanychat.video;

import android.view.View;
import android.view.animation.Animation;

class VideoManagerExpandListener implements Animation.AnimationListener {
    final VideoManager videoManager;
    final View showView;

    VideoManagerExpandListener(VideoManager manager, View view) {
        this.videoManager = manager;
        this.showView = view;
    }

    /**
     * The view is shown only when the animation ends, not at its start.
     */
    public void onAnimationEnd(Animation animation) {
        // If the view was GONE or INVISIBLE while animating, it appears only once the animation
        // completes.
        this.showView.setVisibility(View.VISIBLE);
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
