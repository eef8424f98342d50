/*
 * Resizes a text view's font after each text change, stepping it down as the text grows longer.
 */
package com.wellebex.quote.view.detail;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.TextView;

import com.wellebex.quote.R;

class ColligateHeadViewRatioSizeWatcher
  implements TextWatcher
{
  final ColligateHeadView colligateHeadView;
  /**
   * The text view being resized, whose sizes are read from its own context's resources.
   */
  final TextView textView;

  ColligateHeadViewRatioSizeWatcher(ColligateHeadView colligateHeadView, TextView textView)
  {
    this.colligateHeadView = colligateHeadView;
    this.textView = textView;
  }

  @Override
  public void afterTextChanged(Editable editable)
  {
    // The font steps down with length: under 7 characters medium, 7 to 8 smaller, 9 or more
    // smallest.
    if (editable.toString().length() < 7)
      this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textView.getContext().getResources().getDimensionPixelSize(R.dimen.font_medium));
    else if (editable.toString().length() < 9)
      this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textView.getContext().getResources().getDimensionPixelSize(R.dimen.font_smaller));
    else
      this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textView.getContext().getResources().getDimensionPixelSize(R.dimen.font_smallest));
  }

  /**
   * The other two callbacks are empty because only the final text decides the size.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}
