/*
 * Draws the head view's figures from one stock. It reloads the compare mode and price digits, and
 * resets the view when the price is missing or a placeholder. Otherwise it formats the price,
 * change and percent and picks rise, fall or normal colours. Other foreign stock types replace
 * change, percent and colour with their own fields. Fonts are then sized by text length. Results
 * go back into the head view's shared fields before they are shown.
 */
package com.wellebex.quote.view.detail;

import android.util.TypedValue;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

class ColligateHeadViewFiguresTask
  implements Runnable
{
  final ColligateHeadView colligateHeadView;
  /**
   * updatedStock supplies the price, percent and change, while the head view's own stock supplies
   * the digits and the foreign-stock fields.
   */
  final Stock updatedStock;

  ColligateHeadViewFiguresTask(ColligateHeadView colligateHeadView, Stock updatedStock)
  {
    this.colligateHeadView = colligateHeadView;
    this.updatedStock = updatedStock;
  }

  /**
   * Must run on the UI thread because it touches the text views, and ColligateHeadView reaches it
   * only through post.
   */
  @Override
  public void run()
  {
    // The compare mode is read from the runtime config on every run, so a config change takes
    // effect at the next update.
    this.colligateHeadView.priceCompareMode = HsConfiguration.getInstance().getRuntimeConfig().getValue("funck_price_compare");
    // The digit setting is derived from the view's own stock, not from the updated one.
    this.colligateHeadView.typeItem = H5DataCenter.getInstance().getPriceDigits(this.colligateHeadView.stock.getmCodeInfoNew().getStockTypeCode());
    // With no valid price, or with placeholder "--" or "0.0" fields, every value is cleared
    // instead of drawing partial numbers.
    if ((this.updatedStock.getNewPrice() == 0.0D) || (Math.abs(this.updatedStock.getNewPrice() - 0.0D) <= this.colligateHeadView.zeroThreshold) || ("--".equals(this.updatedStock.getNewPriceStr())) || ("0.0".equals(this.updatedStock.getNewPriceStr())) || ("--".equals(this.updatedStock.getAnyPersent())) || ("--".equals(this.updatedStock.getUpDownNum())))
    {
      // For example, a new price of 0.0000005 lies within zeroThreshold 1.0E-6 and resets the
      // view, while the first test catches an exact 0.
      this.colligateHeadView.resetViews();
      return;
    }
    String priceStr = Tool.formatDecimal(this.colligateHeadView.typeItem, this.updatedStock.getNewPriceStr());
    this.colligateHeadView.priceText.setText(priceStr);
    // Prices of seven characters or more, such as "12345.67", use the smaller font so they fit.
    if (priceStr.length() >= 7)
      this.colligateHeadView.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.colligateHeadView.getResources().getDimensionPixelSize(R.dimen.font_super_largest));
    else
      this.colligateHeadView.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.colligateHeadView.getResources().getDimensionPixelSize(R.dimen.font_super_super_largest));
    // The percent is cleared before it is read, so the next line receives whatever getAnyPersent
    // returns once the value is null.
    this.updatedStock.setAnyPersent(null);
    this.colligateHeadView.percentValue = Tool.removeSign(this.updatedStock.getAnyPersent());
    // The change is formatted first and then stripped of its sign, and the fall-colour branch
    // below adds the "-" back.
    this.colligateHeadView.changeValue = Tool.removeSign(Tool.formatDecimal(this.colligateHeadView.typeItem, this.updatedStock.getUpDownNum()));
    // The change is formatted a second time after its sign is removed, so it keeps the digit
    // count.
    this.colligateHeadView.changeValue = Tool.formatDecimal(this.colligateHeadView.typeItem, this.colligateHeadView.changeValue);
    // In "昨结" mode, types other than previous-close types are coloured against the previous
    // settlement price; every other case uses the previous close.
    if (("昨结".equals(this.colligateHeadView.priceCompareMode)) && (!Tool.isPrevCloseCompareType(this.updatedStock.getStockTypeCode())))
      this.colligateHeadView.textColor = ColorUtils.getCompareColor(this.updatedStock.getNewPrice(), this.updatedStock.getPrevSettlementPrice());
    else
      this.colligateHeadView.textColor = ColorUtils.getCompareColor(this.updatedStock.getNewPrice(), this.updatedStock.getPrevClosePrice());
    // The sign was removed above, and only the change gets a "-" prefix below, so the percent is
    // always shown without a sign.
    this.colligateHeadView.percentValue += "%";
    // All four texts take the compare colour first, and the branches below only override it.
    this.colligateHeadView.changeText.setTextColor(this.colligateHeadView.textColor);
    this.colligateHeadView.extraText.setTextColor(this.colligateHeadView.textColor);
    this.colligateHeadView.priceText.setTextColor(this.colligateHeadView.textColor);
    this.colligateHeadView.percentText.setTextColor(this.colligateHeadView.textColor);
    // A fall colour puts "-" before the change and a rise colour keeps it unsigned. Any other
    // colour returns all four texts to the normal text colour and also leaves the change unsigned.
    if (this.colligateHeadView.textColor == ColorUtils.getFallColor())
    {
      this.colligateHeadView.changeValue = ("-" + this.colligateHeadView.changeValue);
    }
    else if (this.colligateHeadView.textColor != ColorUtils.getRiseColor())
    {
      this.colligateHeadView.priceText.setTextColor(ColorUtils.getNormalTextColor());
      this.colligateHeadView.changeText.setTextColor(ColorUtils.getNormalTextColor());
      this.colligateHeadView.extraText.setTextColor(ColorUtils.getNormalTextColor());
      this.colligateHeadView.percentText.setTextColor(ColorUtils.getNormalTextColor());
    }
    // Foreign stocks override the values with their own change fields. The rate is a fraction, so
    // 0.0123 shows as "1.23%", and the colour comes from the sign of the change.
    if ((this.colligateHeadView.stock.getmCodeInfoNew() != null) && (Tool.isOtherForeignStockType(this.colligateHeadView.stock.getmCodeInfoNew().getStockTypeCode())))
    {
      this.colligateHeadView.changeValue = ("" + this.colligateHeadView.stock.getOtherForienStock().getPx_change());
      this.colligateHeadView.percentValue = ("" + 100.0F * this.colligateHeadView.stock.getOtherForienStock().getPx_change_rate());
      // Both figures are re-formatted with a fixed two decimals here, whatever typeItem holds.
      this.colligateHeadView.changeValue = Tool.formatDecimal(2, this.colligateHeadView.changeValue);
      this.colligateHeadView.percentValue = (Tool.formatDecimal(2, this.colligateHeadView.percentValue) + "%");
      // A zero change returns the texts to the normal colour. The textColor field keeps the
      // compare colour chosen earlier.
      if (this.colligateHeadView.stock.getOtherForienStock().getPx_change() == 0.0F)
      {
        this.colligateHeadView.priceText.setTextColor(ColorUtils.getNormalTextColor());
        this.colligateHeadView.changeText.setTextColor(ColorUtils.getNormalTextColor());
        this.colligateHeadView.extraText.setTextColor(ColorUtils.getNormalTextColor());
        this.colligateHeadView.percentText.setTextColor(ColorUtils.getNormalTextColor());
      }
      else if (this.colligateHeadView.stock.getOtherForienStock().getPx_change() > 0.0F)
      {
        this.colligateHeadView.priceText.setTextColor(ColorUtils.getRiseColor());
        this.colligateHeadView.changeText.setTextColor(ColorUtils.getRiseColor());
        this.colligateHeadView.extraText.setTextColor(ColorUtils.getRiseColor());
        this.colligateHeadView.percentText.setTextColor(ColorUtils.getRiseColor());
      }
      else
      {
        this.colligateHeadView.priceText.setTextColor(ColorUtils.getFallColor());
        this.colligateHeadView.changeText.setTextColor(ColorUtils.getFallColor());
        this.colligateHeadView.extraText.setTextColor(ColorUtils.getFallColor());
        this.colligateHeadView.percentText.setTextColor(ColorUtils.getFallColor());
      }
    }
    // The sizing uses the combined length, so "-12.34" plus "5.67%" makes 11 characters and keeps
    // the larger font, while 12 or more switches to the small one.
    int changePercentLength = (this.colligateHeadView.changeValue + this.colligateHeadView.percentValue).length();
    if (changePercentLength < 12)
    {
      // Change and percent always get the same size, so the two never differ in font.
      this.colligateHeadView.changeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.colligateHeadView.getResources().getDimensionPixelSize(R.dimen.font_larger));
      this.colligateHeadView.percentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.colligateHeadView.getResources().getDimensionPixelSize(R.dimen.font_larger));
    }
    else
    {
      this.colligateHeadView.changeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.colligateHeadView.getResources().getDimensionPixelSize(R.dimen.font_small));
      this.colligateHeadView.percentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.colligateHeadView.getResources().getDimensionPixelSize(R.dimen.font_small));
    }
    // The texts are set last, after every override above has settled changeValue and percentValue.
    this.colligateHeadView.percentText.setText(this.colligateHeadView.percentValue);
    this.colligateHeadView.changeText.setText(this.colligateHeadView.changeValue);
  }
}
