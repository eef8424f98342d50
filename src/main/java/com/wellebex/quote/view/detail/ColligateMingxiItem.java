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

  public ColligateMingxiItem(Context paramContext)
  {
    super(paramContext);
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
    setBackgroundColor(ColorUtils.getItemBackgroundColor());
    this.timeText.setTextColor(ColorUtils.getSubTextColor());
    this.increaseText.setTextColor(ColorUtils.getSubTextColor());
    this.kaipingText.setTextColor(ColorUtils.getSubTextColor());
  }

  /**
   * Arguments in order: time, price, hand, increase and kaiping text. The Integer is the price
   * colour and must not be null, and the int is the hand colour.
   */
  public void bind(String paramString1, String paramString2, String paramString3, String paramString4, Integer paramInteger, String paramString5, int paramInt)
  {
    this.timeText.setText(paramString1);
    // Prices longer than 6 characters, such as "1234.567", drop to 14sp so the row does not wrap.
    if ((!TextUtils.isEmpty(paramString2)) && (paramString2.length() > 6))
      this.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
    else
      this.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
    this.priceText.setText(paramString2);
    this.priceText.setTextColor(paramInteger.intValue());
    this.handText.setText(paramString3);
    this.handText.setTextColor(paramInt);
    this.increaseText.setText(paramString4);
    this.kaipingText.setText(paramString5);
  }
}
