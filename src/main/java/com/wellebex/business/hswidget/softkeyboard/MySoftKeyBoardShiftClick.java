/*
 * Switches the letter keys in the shared keyButtons array between lower and upper case. The shift
 * button's tag is the only record of the current case, and its background and selected flag are
 * switched to match.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

import com.wellebex.business.R;

class MySoftKeyBoardShiftClick
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardShiftClick(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    // Slot 52 is the shift key, and its tag holds the current case.
    Object tag = this.board.keyButtons[52].getTag();
    // i starts at the first letter slot; only one of the two loops runs on each click, so sharing
    // it is enough.
    int i = 25;
    // A null tag is treated as lower case, so the first press makes the letters upper case.
    if ((tag != null) && (!"小".equals(tag)))
    {
      // Tag "小" goes with lower case, so the next press takes the else branch.
      this.board.keyButtons[52].setTag("小");
      this.board.keyButtons[52].setBackgroundDrawable(this.board.activity.getResources().getDrawable(R.drawable.keyboard_chese_ab));
      this.board.keyButtons[52].setSelected(false);
      // Slots 25 to 50 are the letter keys whose case is changed.
      for (; i < 51; i++)
      {
        String text = this.board.keyButtons[i].getText().toString();
        this.board.keyButtons[i].setText(text.toLowerCase());
      }
    }
    else
    {
      // Any non-null tag other than "小" counts as upper case, so after this tag the next press
      // lowers the letters again.
      this.board.keyButtons[52].setTag("大");
      this.board.keyButtons[52].setBackgroundDrawable(this.board.activity.getResources().getDrawable(R.drawable.keyboard_chese_tabab));
      this.board.keyButtons[52].setSelected(true);
      for (; i < 51; i++)
      {
        String text = this.board.keyButtons[i].getText().toString();
        this.board.keyButtons[i].setText(text.toUpperCase());
      }
    }
  }
}
