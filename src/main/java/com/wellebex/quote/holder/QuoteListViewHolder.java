/*
 * Binds a QuoteListModel to a quote row of four AutofitTextViews: name, latest price, change and
 * an amount column. bindData works from the model's stockData; riskType 0 shows an absolute change
 * and any other value shows a percentage, while amountType 0 to 3 picks which figure fills the
 * amount cell. The sign of the parsed change picks the rise, flat or fall colour of the change and
 * price cells. A zero latest price overrides those colours and, for riskType 0, their text. The
 * limit-price check runs last, so its background and white text win over every earlier price
 * colouring.
 */
package com.wellebex.quote.holder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.wellebex.business.hswidget.AutofitTextView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.model.QuoteListModel;
import com.wellebex.widget.adapter.RLayout;
import com.wellebex.widget.view.RViewHolder;
import com.wellebex.winner.skin_module.SkinManager;

@RLayout(layoutName = "quote_list_item_layout")
public class QuoteListViewHolder extends RViewHolder<QuoteListModel> {

    private View rootView;
    private AutofitTextView nameView;
    private AutofitTextView newPriceView;
    private AutofitTextView riskView;
    private AutofitTextView amountView;

    /**
     * The four cells are looked up once per holder, so bindData can rebind them for each row
     * without repeating findViewById.
     */
    public QuoteListViewHolder(View view){
        super(view);

        rootView = view;
        nameView = (AutofitTextView) view.findViewById(R.id.stock_name);
        newPriceView = (AutofitTextView) view.findViewById(R.id.stock_new_price);
        riskView = (AutofitTextView) view.findViewById(R.id.stock_risk);
        amountView = (AutofitTextView) view.findViewById(R.id.stock_amount);
    }

    @Override
    public void bindData() {
        SkinManager.getInstance().applySkin(rootView);

        // The stock name is the default text. For type codes where Tool.showsCodeAsName is true,
        // the code replaces it; any exception in that check is swallowed, so the name stays.
        nameView.setText(data.stockData.getStockName());
        try {
            if (Tool.showsCodeAsName(data.stockData.getStockTypeCode())) {
                nameView.setText(data.stockData.getCode());
            }
        } catch (Exception e) {
        }
        // Two decimal places are used unless the code info is present, in which case H5DataCenter
        // supplies the count for its type code. Every price and absolute change below is formatted
        // with it.
        int decimalDigits = 2;
        if ((data.stockData != null) && (data.stockData.getmCodeInfoNew() != null)) {
            decimalDigits = H5DataCenter.getInstance().getDecimalDigits(data.stockData.getmCodeInfoNew().getStockTypeCode());

        }
        // The string is what gets displayed and compared with the limit prices; the double is only
        // tested against zero.
        String newPriceStr = this.data.stockData.getNewPriceStr();
        double newPrice = this.data.stockData.getNewPrice();
        newPriceView.setText(Tool.formatDecimal(decimalDigits, newPriceStr));
        // risk holds the parsed up/down number and decides only the colour. It stays 0 (flat) when
        // the value is not numeric, and the riskType 0 foreign branch replaces it with px_change.
        float risk = 0;

        if (Tool.isNumber(this.data.stockData.getUpDownNum())) {
            risk = Float.parseFloat(this.data.stockData.getUpDownNum());
        }
        if (this.data.riskType == 0) {
            // Computed-percent types show the up/down number as is, at the price precision.
            // Foreign types show px_change from the other-foreign record and blank both cells with
            // "--" when that record is missing.
            if (this.data.stockData.getmCodeInfoNew() != null && Tool.isComputedPercentType(this.data.stockData.getmCodeInfoNew().getStockTypeCode())) {
                riskView.setText(Tool.formatDecimal(decimalDigits, this.data.stockData.getUpDownNum()));
            } else if ((this.data.stockData.getmCodeInfoNew() != null) && Tool.isForeignStockType(data.stockData.getmCodeInfoNew().getStockTypeCode())) {
                if (this.data.stockData.getOtherForienStock() != null) {
                    risk = data.stockData.getOtherForienStock().getPx_change();
                    riskView.setText(Tool.formatDecimal(decimalDigits, "" + risk));
                } else {
                    riskView.setText("--");
                    newPriceView.setText("--");
                }
            } else {
                // Both outcomes of the nested check format the up/down number the same way. When
                // Tool.hasValue is false, the value is first concatenated into a string, which
                // turns a null into the text null before formatting.
                if (!Tool.hasValue(this.data.stockData.getUpDownNum())) {
                    riskView.setText(Tool.formatDecimal(decimalDigits, "" + this.data.stockData.getUpDownNum()));
                } else {
                    if ((this.data.stockData.getmCodeInfoNew() != null) && (Tool.showsCodeAsName(data.stockData.getmCodeInfoNew().getStockTypeCode()))) {
                        riskView.setText(Tool.formatDecimal(decimalDigits, this.data.stockData.getUpDownNum()));
                    } else {
                        riskView.setText(Tool.formatDecimal(decimalDigits, this.data.stockData.getUpDownNum()));
                    }
                }
            }
            // This runs after the type branches, so a zero latest price replaces both texts with
            // "--" whatever those branches set.
            if (newPrice == 0.0D) {
                riskView.setText("--");
                newPriceView.setText("--");
            }
        } else {
            // In percentage mode, computed-percent types derive the figure themselves. For
            // example, new 10.50 against a previous close of 10.00 gives (0.50 / 10.00) * 100 =
            // 5.00. Invalid or zero prices show "--".
            if (this.data.stockData.getmCodeInfoNew() != null && Tool.isComputedPercentType(this.data.stockData.getmCodeInfoNew().getStockTypeCode())) {
                if (Tool.isInvalidPrice(this.data.stockData.getNewPrice())) {
                    riskView.setText("--");
                } else {
                    if (this.data.stockData.getNewPrice() == 0.0D) {
                        riskView.setText("--");
                    } else {
                        riskView.setText(Tool.formatDecimal(2, ""+((this.data.stockData.getNewPrice() - this.data.stockData.getPrevClosePrice())/this.data.stockData.getPrevClosePrice())*100));
                    }
                }
            } else if (((this.data.stockData.getmCodeInfoNew() != null)) && (Tool.isForeignStockType(this.data.stockData.getmCodeInfoNew().getStockTypeCode()))) {
                if (this.data.stockData.getOtherForienStock() != null) {
                    // px_change_rate is a fraction scaled by 100, so 0.0123 shows as 1.23. With no
                    // foreign record, the change cell's text is left untouched.
                    riskView.setText(Tool.formatDecimal(2,this.data.stockData.getOtherForienStock().getPx_change_rate() * 100.0F + ""));
                }
            } else {
                // Other types show getAnyPersent at two places, and only when Tool.hasValue
                // accepts it.
                if (Tool.hasValue(this.data.stockData.getAnyPersent())) {
                    riskView.setText(Tool.formatDecimal(2, this.data.stockData.getAnyPersent()));
                }
            }
        }

        //涨跌幅属性
        if (risk > 0) {
            // The colour follows the sign of risk even in percentage mode, where the displayed
            // figure is not the value risk was parsed from.
            riskView.setTextColor(ColorUtils.getRiseColor());
            newPriceView.setTextColor(ColorUtils.getRiseColor());
        }
        if (risk == 0) {
            riskView.setTextColor(ColorUtils.getFlatColor());
            newPriceView.setTextColor(ColorUtils.getFlatColor());
        }
        if (risk < 0) {
            riskView.setTextColor(ColorUtils.getFallColor());
            newPriceView.setTextColor(ColorUtils.getFallColor());
        }
        // A zero price greys both cells with the choutitextcolor resource, overriding the sign
        // colours just set.
        if (newPrice == 0.0D) {
            riskView.setTextColor(ColorUtils.getColor(R.color.choutitextcolor));
            newPriceView.setTextColor(ColorUtils.getColor(R.color.choutitextcolor));
        }
        // getChiCang is a double, so this text is its Double.toString form, such as 1234.0.
        // amountType 0 shows "--" for empty text or text ending in "--". Otherwise it shows
        // Tool.formatAmount to two places, switching to font_smaller when the result is longer
        // than six characters.
        String chiCangText = this.data.stockData.getChiCang() + "";
        if (this.data.amountType == 0) {
            if ((Tool.isEmpty(chiCangText)) || (chiCangText.endsWith("--"))) {
                amountView.setText("--");
            } else {
                amountView.setText(Tool.formatAmount(Double.parseDouble(chiCangText), 2));
                if(Tool.formatAmount(Double.parseDouble(chiCangText), 2).length()>6){
                    amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX,HsConfiguration.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.font_smaller));
                } else{
                    amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX,HsConfiguration.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.font_small));
                }
            }
        }
        if (this.data.amountType == 1) {
            // Like the other branches, this one null-checks getmCodeInfoNew before
            // reading the type code.
            if ((this.data.stockData.getmCodeInfoNew() != null) && Tool.isForeignStockType(data.stockData.getmCodeInfoNew().getStockTypeCode())) {
                // Foreign stocks read business_amount from the other-foreign record. They show
                // "--" when the record is missing or the amount is "0" or "--", and otherwise use
                // the same six-character font rule.
                if (this.data.stockData.getOtherForienStock() == null) {
                    amountView.setText("--");
                } else {
                    if ((("0").equals(this.data.stockData.getOtherForienStock().getBusiness_amount())) || ("--".equals(this.data.stockData.getOtherForienStock().getBusiness_amount()))) {
                        amountView.setText("--");
                    } else {
                        amountView.setText(Tool.formatAmount(Double.parseDouble("" + this.data.stockData.getOtherForienStock().getBusiness_amount()), 2));
                        if(Tool.formatAmount(Double.parseDouble("" + this.data.stockData.getOtherForienStock().getBusiness_amount()), 2).length()>6){
                            amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX,HsConfiguration.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.font_smaller));
                        } else{
                            amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX,HsConfiguration.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.font_small));
                        }
                    }
                }
            } else if (("0").equals(this.data.stockData.getAmount()) || ("--").equals(this.data.stockData.getAmount())) {
                amountView.setText("0");
            } else {
                amountView.setText(Tool.formatAmount(Double.parseDouble(this.data.stockData.getAmount()), 2));
                if(Tool.formatAmount(Double.parseDouble(this.data.stockData.getAmount()), 2).length()>6){
                    amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX,HsConfiguration.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.font_smaller));
                } else{
                    amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX,HsConfiguration.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.font_small));
                }
            }
        }
        // amountType 2 shows getRiZeng formatted to two places, or "--" when it is empty or ends
        // in "--". Its font size is not adjusted here.
        String riSha = this.data.stockData.getRiZeng();
        if (this.data.amountType == 2) {
            if ((Tool.isEmpty(riSha)) || (riSha.endsWith("--"))) {
                amountView.setText("--");
            } else {
                amountView.setText(Tool.formatAmount(Double.parseDouble(riSha), 2) + "");
            }
        }
        // amountType 3 shows the percentage change of getChiCang against getZuoChiCangLiang; for
        // example, 1100 against 1000 gives 100 / 1000 * 100 = 10.00. A zero in either value gives
        // "--". Any other amountType leaves the cell's text as it was.
        if (this.data.amountType == 3) {
            if ((this.data.stockData.getChiCang() != 0.0D) && (this.data.stockData.getZuoChiCangLiang() != 0L)) {
                amountView.setText(Tool.formatNumber((this.data.stockData.getChiCang() - this.data.stockData.getZuoChiCangLiang()) / this.data.stockData.getZuoChiCangLiang() * 100.0D, 2));
            } else {
                amountView.setText("--");
            }
        }
        // 更换皮肤
        SkinManager.getInstance().applySkin(rootView);
        // Both sides are formatted at the same precision, so 11.0 and 11.00 match. A price equal
        // to the high limit, or else the low limit, gets that limit's background with white text;
        // any other price gets the normal price background. A zero price is never highlighted.
        if (newPrice != 0.0 && Tool.formatDecimal(decimalDigits, newPriceStr).equals(Tool.formatDecimal(decimalDigits, "" + this.data.stockData.getM_highLimmitPirce()))) {
            newPriceView.setBackgroundColor(ColorUtils.getHighLimitBackgroundColor());
            newPriceView.setTextColor(Color.WHITE);
        } else if (newPrice != 0.0 && Tool.formatDecimal(decimalDigits, newPriceStr).equals(Tool.formatDecimal(decimalDigits, "" + this.data.stockData.getM_LowLimmitPirce()))) {
            newPriceView.setBackgroundColor(ColorUtils.getLowLimitBackgroundColor());
            newPriceView.setTextColor(Color.WHITE);
        } else {
            newPriceView.setBackgroundColor(ColorUtils.getPriceBackgroundColor());
        }
    }
}
