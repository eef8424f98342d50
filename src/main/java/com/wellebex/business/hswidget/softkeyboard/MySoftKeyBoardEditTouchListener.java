/*
 * Touch handler for text fields served by the custom keyboard. On release it lets the field place
 * its cursor without the system input method and reads the field's tag to set board.editInputType
 * and the keyboard mode. It then notifies the callback, listener and value provider, focuses the
 * field, shows the keyboard view and puts the caret at the end of the text. The field is stored as
 * board.activeEditText on every touch event, not only on release.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.text.InputType;
import android.text.method.TransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.wellebex.business.utils.SchemeUtils;

class MySoftKeyBoardEditTouchListener
  implements View.OnTouchListener
{
  final MySoftKeyBoard board;

  MySoftKeyBoardEditTouchListener(MySoftKeyBoard board)
  {
    this.board = board;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // Only to be set on EditText views; any other view fails this cast.
    EditText editText = (EditText)view;
    this.board.activeEditText = editText;
    // Press (action 0) is left to the field; the real work happens on release (action 1).
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      return false;
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      // let the field place the cursor without popping up the system input method
      int inputType = editText.getInputType();
      TransformationMethod transformationMethod = editText.getTransformationMethod();
      // The transformation method is removed and the input type set to TYPE_NULL only for the
      // onTouchEvent call. Both are restored afterwards, so the field keeps its real input type
      // and masking.
      editText.setTransformationMethod(null);
      editText.setInputType(InputType.TYPE_NULL);
      editText.onTouchEvent(event);
      editText.setInputType(inputType);
      editText.setTransformationMethod(transformationMethod);
      editText.setCursorVisible(true);
      // This is reset to 0 first, so an untagged field, or one whose tag is not listed below, ends
      // up with input type 0.
      this.board.editInputType = 0;
      // A "pire" field is always emptied when touched.
      if ("pire".equals(editText.getTag()))
        editText.setText("");
      if (editText.getTag() != null)
      {
        // With no custom view the mode is written straight to the field, and only some tags open
        // the custom keyboard; with a custom view setKeyboardMode is called instead.
        if (this.board.customView == null)
        {
          // Tags map to input types: code 0 (mode 3), num 1, pire 2, stopLossPrice 3,
          // stopLossTriggerPrice 4 (all mode 4).
          if ("code".equals(editText.getTag()))
          {
            this.board.editInputType = 0;
            // A code field gets mode 3 with no showCustomKeyboard call here, and a registered
            // callback is switched to code input.
            this.board.keyboardMode = 3;
            if (this.board.keyboardCallback != null)
              this.board.keyboardCallback.setCodeInput(true);
          }
          else if ("num".equals(editText.getTag()))
          {
            this.board.editInputType = 1;
            this.board.keyboardMode = 4;
            this.board.showCustomKeyboard();
          }
          else if ("pire".equals(editText.getTag()))
          {
            // A pire field, already emptied above, gets mode 4 without a showCustomKeyboard call.
            this.board.editInputType = 2;
            this.board.keyboardMode = 4;
          }
          else if ("stopLossPrice".equals(editText.getTag()))
          {
            this.board.editInputType = 3;
            this.board.keyboardMode = 4;
            this.board.showCustomKeyboard();
          }
          else if ("stopLossTriggerPrice".equals(editText.getTag()))
          {
            this.board.editInputType = 4;
            this.board.keyboardMode = 4;
            this.board.showCustomKeyboard();
          }
        }
        else if ("code".equals(editText.getTag()))
        {
          this.board.editInputType = 0;
          // With a custom view, every listed tag goes through setKeyboardMode and none calls
          // showCustomKeyboard directly.
          this.board.setKeyboardMode(3);
          if (this.board.keyboardCallback != null)
            this.board.keyboardCallback.setCodeInput(true);
        }
        else if ("num".equals(editText.getTag()))
        {
          this.board.editInputType = 1;
          this.board.setKeyboardMode(4);
        }
        else if ("pire".equals(editText.getTag()))
        {
          this.board.editInputType = 2;
          this.board.setKeyboardMode(4);
        }
        else if ("stopLossPrice".equals(editText.getTag()))
        {
          this.board.editInputType = 3;
          this.board.setKeyboardMode(4);
        }
        else if ("stopLossTriggerPrice".equals(editText.getTag()))
        {
          this.board.editInputType = 4;
          this.board.setKeyboardMode(4);
        }
      }
      if (this.board.keyboardCallback != null)
      {
        this.board.keyboardCallback.onEditTouched();
        // Between the two callback calls the scheme helper is turned off and its label emptied.
        SchemeUtils.getInstance().setEnabled(false);
        SchemeUtils.getInstance().setActionLabel("");
        this.board.keyboardCallback.onEditTouchFinished();
      }
      if (this.board.keyboardListener != null)
        this.board.keyboardListener.onInputTouched();
      // The value is taken again on every touch.
      if (this.board.valueProvider != null)
        this.board.providedValue = this.board.valueProvider.provideValue();
      view.requestFocus();
      // Visibility is reported as true on every release, even when the keyboard was already
      // showing.
      this.board.showKeyboardView();
      if (this.board.visibilityListener != null)
        this.board.visibilityListener.onVisibilityChanged(true);
      String text = editText.getText().toString();
      // Puts the cursor after the last character; empty text keeps the default cursor.
      if ((text != null) && (text.length() > 0))
        editText.setSelection(text.length());
      // Returning true consumes the release, so the field's own touch handling does not run again
      // on top of the onTouchEvent call above.
      return true;
    }
    // Moves and all other actions are passed on to the field.
    return false;
  }
}
