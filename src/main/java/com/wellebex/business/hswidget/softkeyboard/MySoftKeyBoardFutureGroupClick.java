/*
 * Click handler for the dl, zz, sh, zj and oil futures exchange buttons. The clicked button
 * decides three things: which pair of row layouts under board.rootView stays visible while the
 * other eight are hidden, which list of names is read from board.futureNameMap, and which index is
 * passed to selectFutureGroup. When that list holds exactly one name, the target field is emptied
 * and the name is inserted through MySoftKeyBoard.insertText.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.EditText;

import com.wellebex.business.R;

import java.util.List;

/**
 * Switches the futures keypad to one exchange group and shows only its two rows.
 */
class MySoftKeyBoardFutureGroupClick
  implements View.OnClickListener
{
  /**
   * Board that provides rootView, futureNameMap, focus state and the target for text insertion.
   */
  final MySoftKeyBoard board;

  MySoftKeyBoardFutureGroupClick(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    // All ten row layouts are looked up on every click. They must exist in rootView, because each
    // one is used without a null check.
    View dlFirst = this.board.rootView.findViewById(R.id.linearLayout_futures_dl_first);
    View dlSecond = this.board.rootView.findViewById(R.id.linearLayout_futures_dl_second);
    View zzFirst = this.board.rootView.findViewById(R.id.linearLayout_futures_zz_first);
    View zzSecond = this.board.rootView.findViewById(R.id.linearLayout_futures_zz_second);
    View shFirst = this.board.rootView.findViewById(R.id.linearLayout_futures_sh_first);
    View shSecond = this.board.rootView.findViewById(R.id.linearLayout_futures_sh_second);
    View zjFirst = this.board.rootView.findViewById(R.id.linearLayout_futures_zj_first);
    View zjSecond = this.board.rootView.findViewById(R.id.linearLayout_futures_zj_second);
    View oilFirst = this.board.rootView.findViewById(R.id.linearLayout_futures_oil_first);
    View oilSecond = this.board.rootView.findViewById(R.id.linearLayout_futures_oil_second);
    // Stays null for an unknown button, or when futureNameMap has no entry for the key.
    List<String> names;
    if (view.getId() == R.id.futures_name_dl)
    {
      // Each branch sets all ten rows, so the result does not depend on which group was shown
      // before.
      dlFirst.setVisibility(View.VISIBLE);
      dlSecond.setVisibility(View.VISIBLE);
      zzFirst.setVisibility(View.GONE);
      zzSecond.setVisibility(View.GONE);
      shFirst.setVisibility(View.GONE);
      shSecond.setVisibility(View.GONE);
      zjFirst.setVisibility(View.GONE);
      zjSecond.setVisibility(View.GONE);
      oilFirst.setVisibility(View.GONE);
      oilSecond.setVisibility(View.GONE);
      // Button groups match map keys in order: dl 0, zz 1, sh 2, zj 3, oil 4.
      names = this.board.futureNameMap.get("0");
      // selectFutureGroup is called after the rows are switched, with the same index as the map
      // key.
      this.board.selectFutureGroup(0);
    }
    else if (view.getId() == R.id.futures_name_zz)
    {
      dlFirst.setVisibility(View.GONE);
      dlSecond.setVisibility(View.GONE);
      zzFirst.setVisibility(View.VISIBLE);
      zzSecond.setVisibility(View.VISIBLE);
      shFirst.setVisibility(View.GONE);
      shSecond.setVisibility(View.GONE);
      zjFirst.setVisibility(View.GONE);
      zjSecond.setVisibility(View.GONE);
      oilFirst.setVisibility(View.GONE);
      oilSecond.setVisibility(View.GONE);
      names = this.board.futureNameMap.get("1");
      this.board.selectFutureGroup(1);
    }
    else if (view.getId() == R.id.futures_name_sh)
    {
      dlFirst.setVisibility(View.GONE);
      dlSecond.setVisibility(View.GONE);
      zzFirst.setVisibility(View.GONE);
      zzSecond.setVisibility(View.GONE);
      shFirst.setVisibility(View.VISIBLE);
      shSecond.setVisibility(View.VISIBLE);
      zjFirst.setVisibility(View.GONE);
      zjSecond.setVisibility(View.GONE);
      oilFirst.setVisibility(View.GONE);
      oilSecond.setVisibility(View.GONE);
      names = this.board.futureNameMap.get("2");
      this.board.selectFutureGroup(2);
    }
    else if (view.getId() == R.id.futures_name_zj)
    {
      dlFirst.setVisibility(View.GONE);
      dlSecond.setVisibility(View.GONE);
      zzFirst.setVisibility(View.GONE);
      zzSecond.setVisibility(View.GONE);
      shFirst.setVisibility(View.GONE);
      shSecond.setVisibility(View.GONE);
      zjFirst.setVisibility(View.VISIBLE);
      zjSecond.setVisibility(View.VISIBLE);
      oilFirst.setVisibility(View.GONE);
      oilSecond.setVisibility(View.GONE);
      names = this.board.futureNameMap.get("3");
      this.board.selectFutureGroup(3);
    }
    else if (view.getId() == R.id.futures_name_oil)
    {
      dlFirst.setVisibility(View.GONE);
      dlSecond.setVisibility(View.GONE);
      zzFirst.setVisibility(View.GONE);
      zzSecond.setVisibility(View.GONE);
      shFirst.setVisibility(View.GONE);
      shSecond.setVisibility(View.GONE);
      zjFirst.setVisibility(View.GONE);
      zjSecond.setVisibility(View.GONE);
      oilFirst.setVisibility(View.VISIBLE);
      oilSecond.setVisibility(View.VISIBLE);
      names = this.board.futureNameMap.get("4");
      this.board.selectFutureGroup(4);
    }
    else
    {
      // Any other button changes no rows and types nothing.
      names = null;
    }
    // a group with a single entry is typed in directly
    if ((names != null) && (names.size() == 1))
    {
      // Same clearing as the long press: the focused field is emptied, or the board's search field
      // in stock mode, and in stock mode the stock list is cleared too.
      View currentFocus = this.board.activity.getCurrentFocus();
      if (this.board.stockMode)
        currentFocus = this.board.editText;
      if ((currentFocus instanceof EditText))
        ((EditText)currentFocus).setText("");
      if (this.board.stockMode)
        this.board.stockListView.setAdapter(null);
      // Example: a group whose list is ["A"] empties the field and types "A". A group with two or
      // more names only switches rows and leaves the text as it is.
      MySoftKeyBoard.insertText(this.board, names.get(0));
    }
  }
}
