/*
 * Click handler that returns the shared board to its empty-search state; it only writes fields of
 * the board it was built with and calls its hideSystemKeyboard.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

import java.util.ArrayList;

/**
 * Resets the search view: hides the header, shows the empty view, starts a new result list and
 * hides the system keyboard.
 */
class MySoftKeyBoardResetSearchClick
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardResetSearchClick(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public void onClick(View view)
  {
    // The header may be absent, so it is checked for null; emptyView is used without a check and
    // must exist.
    if (this.board.stockHeader != null)
      this.board.stockHeader.setVisibility(View.GONE);
    this.board.emptyView.setVisibility(View.VISIBLE);
    // A fresh list is assigned rather than the old one cleared, so anything still holding the
    // previous list keeps its contents.
    this.board.resultList = new ArrayList<>();
    this.board.hideSystemKeyboard();
  }
}
