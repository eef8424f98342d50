/*
 * A row view with five text fields: time, price, hand, increase and kaiping. The constructor
 * inflates the row layout and caches the fields, and bind then fills them for each entry. Time,
 * increase and kaiping always use the theme's sub-text colour. Price and hand take a colour the
 * caller supplies on every bind.
 */
package com.wellebex.quote.view.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.common.utils.ColorUtils;
import com.wellebex.quote.R;

public class ColligateMingxiItem extends LinearLayout
{
  TextView handText;
  TextView increaseText;
  TextView kaipingText;
  TextView priceText;
  TextView timeText;

  public ColligateMingxiItem(Context context)
  {
    super(context);
    initViews();
  }

  private void initViews()
  {
    ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.quote_future_mingxi_item, this, true);
    this.timeText = ((TextView)findViewById(R.id.time));
    this.priceText = ((TextView)findViewById(R.id.price));
    this.handText = ((TextView)findViewById(R.id.hand));
    this.increaseText = ((TextView)findViewById(R.id.increase));
    this.kaipingText = ((TextView)findViewById(R.id.kaiping));
    // The theme colours are read only once, here, so a later theme change does not recolour rows
    // that already exist.
    setBackgroundColor(ColorUtils.getItemBackgroundColor());
    this.timeText.setTextColor(ColorUtils.getSubTextColor());
    this.increaseText.setTextColor(ColorUtils.getSubTextColor());
    this.kaipingText.setTextColor(ColorUtils.getSubTextColor());
  }

  public void bind(String timeValue, String priceValue, String handValue, String increaseValue, Integer priceColor, String kaipingValue, int handColor)
  {
    this.timeText.setText(timeValue);
    // A price longer than six characters drops from 16dp to 14dp so it fits, e.g. "3512.50" has
    // seven characters and gets 14dp while "3512.5" keeps 16dp.
    if ((!TextUtils.isEmpty(priceValue)) && (priceValue.length() > 6))
      this.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
    else
      this.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
    this.priceText.setText(priceValue);
    // priceColor is unboxed here, so it must not be null.
    this.priceText.setTextColor(priceColor.intValue());
    this.handText.setText(handValue);
    this.handText.setTextColor(handColor);
    this.increaseText.setText(increaseValue);
    this.kaipingText.setText(kaipingValue);
  }
}
