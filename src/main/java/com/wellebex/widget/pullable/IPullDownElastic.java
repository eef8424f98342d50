/*
 * Contract for a pull header view used by PullDownScrollView. It covers access to the view, plus
 * control of the arrow, hint, time, progress bar and refresh image, and defines four state codes.
 * STATE_REFRESHING equals the scroll view's REFRESHING constant, so both name the same state.
 */
package com.wellebex.widget.pullable;

import android.view.View;
import android.view.animation.Animation;

public interface IPullDownElastic {

    public static final int STATE_RELEASE = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_HIDDEN = 3;

    void setArrowVisibility(int visibility);

    void setHintText(String hintMsg);

    void setArrowDirection(String direction);

    void setProgressVisibility(int visibility);

    void startArrowAnimation(Animation flipUpAnimation);

    int getHeaderHeight();

    void clearAnimations();

    View getView();

    void setTimeVisibility(int visibility);

    void setTimeText(String timeText);

    void onStateChange(int state, boolean ishint);

    void setRefreshImageVisibility(int visibility);

    void startRefreshAnimation(int val);

}
