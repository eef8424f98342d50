/*
 * Touch listener for the nine-case pager that turns a finger-up into a page choice: a fling moves
 * one page, and otherwise the scroll offset is rounded to the nearest page. It then smooth-scrolls
 * to that page's offset, moves the selected dot and stores the new index. It reads and writes the
 * widget fields that getView set up.
 */
package com.wellebex.main.baseView.nineCaseWidget;

import android.view.MotionEvent;
import android.view.View;

import com.wellebex.common.utils.Tool;

/**
 * Touch handler for the widget's horizontal pager; on finger-up it settles on one page and moves
 * the selection to it.
 */
class NinecaseWidgetPagerTouchListener
  implements View.OnTouchListener
{
  final NinecaseWidget widget;

  NinecaseWidgetPagerTouchListener(NinecaseWidget widget)
  {
    this.widget = widget;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // Moves other than finger-up only feed the gesture detector, so the fling speed is known by
    // the time the finger lifts.
    if (event.getAction() != MotionEvent.ACTION_UP)
      return widget.gestureDetector.onTouchEvent(event);
    // i starts at the current page, so it stays there if neither fling branch changes it.
    int i = widget.currentIndex;
    // This is true only for a horizontal fling above the widget's speed threshold, which the
    // detector can report once it sees the up event.
    if (widget.gestureDetector.onTouchEvent(event))
    {
      // a fling moves one page in its direction
      if (widget.flingVelocity > 0.0F)
      {
        // Clamped at 0 so a fling on the first page stays on it.
        i = widget.currentIndex - 1;
        if (i < 0)
          i = 0;
      }
      else if (widget.flingVelocity < 0.0F)
      {
        // A leftward fling, with negative velocity, moves to the next page.
        i = widget.currentIndex + 1;
        // Clamped to the last item, so a fling on the last page stays on it.
        if (i >= widget.itemViews.size())
          i -= 1;
      }
    }
    else
    {
      // no fling: snap to the nearest page
      widget.scrollTarget = widget.scrollView.getScrollX();
      // Rounds to the nearest page, e.g. width 1080 and scrollX 600 gives (600+540)/1080 = 1.
      i = (widget.scrollTarget + Tool.getScreenWidth() / 2) / Tool.getScreenWidth();
    }
    // Stored so the target scroll offset always matches the chosen page.
    widget.scrollTarget = (i * Tool.getScreenWidth());
    widget.scrollView.smoothScrollTo(widget.scrollTarget, widget.scrollView.getScrollY());
    // The old selection must be cleared before the new one is set, or two items stay selected.
    widget.itemViews.get(widget.currentIndex).setSelected(false);
    widget.itemViews.get(i).setSelected(true);
    // The byte cast wraps for index values above 127.
    widget.currentIndex = ((byte)i);
    refreshSelection();
    // Consuming the up event keeps the scroll view from handling it, so only smoothScrollTo
    // decides where the pager settles.
    return true;
  }

  private void refreshSelection()
  {
  }
}
