/*
 * Follows the touch gesture on the attached view: every move event sets the host activity's
 * intercept flag, and a lift clears it. Hosts that are not an AbstractBaseActivity are left alone,
 * and the listener always returns false so the view's own touch handling still runs.
 */
package com.wellebex.trade.home.view;

import android.view.MotionEvent;
import android.view.View;

import com.wellebex.business.base.AbstractBaseActivity;

/**
 * Touch listener that toggles the host activity's touch interception; it never consumes the event
 * itself.
 */
class FutureChicangViewInterceptTouchListener
  implements View.OnTouchListener
{
  final FutureChicangView chicangView;

  FutureChicangViewInterceptTouchListener(FutureChicangView chicangView)
  {
    this.chicangView = chicangView;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    AbstractBaseActivity activity = null;
    // Only an AbstractBaseActivity host can be told to stop intercepting; any other context leaves
    // the switch with nothing to do.
    if ((this.chicangView.context instanceof AbstractBaseActivity))
      activity = (AbstractBaseActivity)this.chicangView.context;
    // Keep the host activity from intercepting touches while the finger moves; release it on lift
    switch (event.getAction())
    {
    // Down and cancel fall through to default untouched.
    case MotionEvent.ACTION_UP:
      // Only a lift clears the flag; after a cancel it keeps whatever value the last move set.
      if (activity != null)
        activity.setInterceptTouch(false);
      break;
    // The flag is set on every move event, not just the first, and repeated calls pass the same
    // value.
    case MotionEvent.ACTION_MOVE:
      if (activity != null)
        activity.setInterceptTouch(true);
      break;
    default:
      break;
    }
    // Returning false lets the view's own handling of the touch continue.
    return false;
  }
}
