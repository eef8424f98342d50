/*
 * Scrolls the position list just far enough to bring an expanded row's bottom edge into view,
 * measured on the child view that is already laid out.
 */
package com.wellebex.trade.home.view;

/**
 * Runnable posted after a row expands, once the list has laid out its children.
 */
class FutureChicangViewScrollToRowTask
  implements Runnable
{
  final FutureChicangView chicangView;
  /**
   * This is an adapter position, not a child index; run subtracts the first visible position, so
   * position 12 with row 9 first visible is child 3.
   */
  final int position;

  FutureChicangViewScrollToRowTask(FutureChicangView chicangView, int position)
  {
    this.chicangView = chicangView;
    this.position = position;
  }

  @Override
  public void run()
  {
    // Scroll the list so that the row at the given position is fully visible
    int i = this.position - this.chicangView.listView.getFirstVisiblePosition();
    // A row that is off screen has no child view; there is nothing to measure, so no scroll.
    if (this.chicangView.listView.getChildAt(i) == null)
      return;
    // How far the row's bottom overshoots the list; e.g. bottom 820 in a 700-high list scrolls 120
    // pixels over 100 ms.
    int j = this.chicangView.listView.getChildAt(i).getBottom() - this.chicangView.listView.getHeight();
    // A row that is already fully visible gives zero or a negative overshoot, so no scroll
    // happens.
    if (j > 0)
      this.chicangView.listView.smoothScrollBy(j, 100);
  }
}
