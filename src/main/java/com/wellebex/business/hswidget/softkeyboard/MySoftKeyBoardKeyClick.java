/*
 * Handles a press on an ordinary character key. Before the key's label is inserted, it resets the
 * price strategy keys and clears a field that does not start with a number, which removes a
 * strategy label left in the field.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.business.R;

class MySoftKeyBoardKeyClick
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardKeyClick(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public void onClick(View view)
  {
    // Input type 0 skips this clean-up; every other type resets key styles and clears text that is
    // not numeric.
    if (this.board.editInputType != 0)
    {
      View currentFocus = this.board.activity.getCurrentFocus();
      // Key slots 15 to 19 get the normal background again; empty slots are skipped.
      int i = 15;
      if ((currentFocus != null) && ((currentFocus instanceof EditText)))
      {
        EditText editText = (EditText)currentFocus;
        // The pattern needs an optional minus sign, at least one digit, then anything; "12.5"
        // matches, "" and "abc" do not.
        boolean matches = editText.getText().toString().matches("-?[0-9]+.*[0-9]*");
        for (; i < 20; i++)
        {
          if (this.board.keyButtons[i] != null)
            this.board.keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
        }
        if (!matches)
          editText.setText("");
      }
      else if ((this.board.lastEditText != null) && ("pire".equals(this.board.lastEditText.getTag())))
      {
        EditText lastEditText = this.board.lastEditText;
        boolean matches = lastEditText.getText().toString().matches("-?[0-9]+.*[0-9]*");
        for (; i < 20; i++)
        {
          if (this.board.keyButtons[i] != null)
            this.board.keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
        }
        if (!matches)
          lastEditText.setText("");
      }
    }
    // The pressed key's label is the text sent to the board.
    String text = ((Button)view).getText().toString();
    if (text != null)
      MySoftKeyBoard.insertText(this.board, text);
  }
}
