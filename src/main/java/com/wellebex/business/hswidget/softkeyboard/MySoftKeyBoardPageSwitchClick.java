/*
 * Moves the keyboard to another page when a page switch key is pressed. The key pressed, and for
 * one key the account type, give the index of the current page. The next page in keyboardOrder is
 * shown and all others are hidden, wrapping to the first page after the last. The wrap can turn on
 * useSystemKeyboard, and when the need_system_keyboard setting also allows it, the board's own
 * keyboard is hidden and the platform soft input is shown for activeEditText.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.wellebex.business.R;
import com.wellebex.common.config.HsConfiguration;

import java.util.Iterator;
import java.util.Timer;

class MySoftKeyBoardPageSwitchClick
  implements View.OnClickListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardPageSwitchClick(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public void onClick(View view)
  {
    int index;
    // Chooses which page index is current from the switch key pressed; future accounts handle it
    // differently.
    if (view.getId() != R.id.eng_123)
    {
      if (view.getId() == R.id.num_abc)
      {
        if (!HsConfiguration.getInstance().getAccountConfig().getAccountType().equals("future"))
          index = 1;
        else
          index = 0;
      }
      else if (view.getId() == R.id.digital_num_abc)
        index = 2;
      else
        index = 0;
    }
    else
    {
      // For future accounts this key only shows the keyboard again and does not change page.
      if (HsConfiguration.getInstance().getAccountConfig().getAccountType().equals("future"))
      {
        this.board.showKeyboardView();
        if (this.board.visibilityListener != null)
          this.board.visibilityListener.onVisibilityChanged(true);
        return;
      }
      index = 1;
    }
    // hide every keyboard page and pick the one after the current page
    View nextView = null;
    Iterator iterator = this.board.keyboardViews.keySet().iterator();
    int position = 0;
    while (iterator.hasNext())
    {
      Object key = iterator.next();
      View keyboardView = this.board.keyboardViews.get(key);
      // Page keys are the index as a string; keyboardOrder must list them in the same order as the
      // map.
      if (String.valueOf(index).equals(key))
      {
        if (iterator.hasNext())
        {
          this.board.useSystemKeyboard = false;
          // For example, with keyboardOrder "0", "1", "2" and index 1, position is 1 here and page
          // "2" is shown.
          nextView = this.board.keyboardViews.get(this.board.keyboardOrder.get(position + 1));
        }
        else
        {
          // Going past the last page wraps to the first one and, outside modes 1 and 2, switches
          // to the system keyboard.
          if ((this.board.keyboardMode != 1) && (this.board.keyboardMode != 2))
            this.board.useSystemKeyboard = true;
          nextView = this.board.keyboardViews.get(this.board.keyboardOrder.get(0));
        }
      }
      // Every page is hidden, including the current one; only nextView is shown again.
      keyboardView.setVisibility(View.GONE);
      position++;
    }
    // If no key equals the index, nextView stays null, every page is left hidden and
    // useSystemKeyboard keeps its old value.
    if (nextView != null)
    {
      nextView.setVisibility(View.VISIBLE);
      String needSystemKeyboard = HsConfiguration.getInstance().getParamConfig().getConfig("need_system_keyboard");
      // The system keyboard is used only when the "need_system_keyboard" setting parses as true.
      if (this.board.useSystemKeyboard && Boolean.valueOf(needSystemKeyboard))
      {
        this.board.hideSystemKeyboard();
        // activeEditText must be set by this point, since its context supplies the input method
        // service.
        InputMethodManager inputMethodManager = (InputMethodManager)this.board.activeEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive())
        {
          inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
          // The soft input is asked for again after 300 ms, once the toggle has run.
          new Timer().schedule(new MySoftKeyBoardDelayedInputTask(this), 300L);
        }
        // The request uses the pressed key's window token, and activeEditText is then given focus
        // so it receives the input.
        inputMethodManager.showSoftInputFromInputMethod(view.getWindowToken(), 0);
        this.board.activeEditText.requestFocus();
      }
    }
  }
}
