/*
 * Click handling for the price-warning window. Tapping a field points the shared soft keyboard at
 * it, sets the title, step and decimal digits, marks its layout selected and prefills a value. A
 * clear icon empties its field, cancel closes the window, and confirm closes it and then submits.
 * warningBean holds the saved limits, each as a pair of one flag getter and one value getter.
 */
package com.wellebex.quote.dialog;

import android.view.View;

import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

/**
 * One click handler shared by the four limit fields, their clear icons and the cancel and confirm
 * buttons, dispatched by view id.
 */
class FutureWarningWindowClickListener implements View.OnClickListener {
    final FutureWarningWindow window;

    /**
     * Only the window reference is kept; every field, layout and the keyboard are read from the
     * window at click time.
     */
    FutureWarningWindowClickListener(FutureWarningWindow window) {
        this.window = window;
    }

    public void onClick(View v) {
        // Dispatch runs through an if-else chain on the view id; an id other than these ten does
        // nothing.
        int id = v.getId();
        if (id == R.id.edit_priceupest) {
            // The custom keyboard is re-pointed at the tapped field before show(), so keystrokes
            // go to that field.
            this.window.softKeyboard.attachEditText(this.window.upPriceEdit);
            // Step is basePrice, the minimum price tick, which is also shown in the title.
            this.window.softKeyboard.setTitleAndStep("设置价格上限(最小变动价为" + Tool.formatDecimal("" + this.window.basePrice) + ")", this.window.basePrice);
            // Price decimals follow the contract code, while the percentage fields below always
            // use 2 decimals with a step of 0.01.
            this.window.softKeyboard.setDecimalDigits(Tool.getPriceDecimals(this.window.stock.getCode()));
            // show() is called only after the attach, title and digits are set for this field.
            this.window.softKeyboard.show();
            // Exactly one of the four layouts is marked selected at a time; each branch sets all
            // four.
            this.window.upPriceLayout.setSelected(true);
            this.window.lowPriceLayout.setSelected(false);
            this.window.upRangeLayout.setSelected(false);
            this.window.lowRangeLayout.setSelected(false);
            // A saved limit is prefilled only when its flag is "1"; otherwise the current latest
            // price is used as a starting value.
            if (this.window.warningBean != null && "1".equals(this.window.warningBean.getTime())) {
                // For the upper price, the flag comes from getTime() and the value from getDate();
                // each field reads its own pair of warningBean getters.
                this.window.upPriceEdit.setText(this.window.warningBean.getDate());
            } else {
                // This branch also covers a null warningBean, so a window without saved limits
                // starts from the latest price.
                this.window.upPriceEdit.setText(this.window.stock.getNewPriceStr());
            }
            // Prefilling always leaves text, so the clear icon is shown directly instead of
            // relying on a watcher.
            this.window.upPriceClearIcon.setVisibility(View.VISIBLE);
        } else if (id == R.id.edit_price_lowest) {
            // These are the same steps as for the upper price, aimed at the lower price field and
            // layout.
            this.window.softKeyboard.attachEditText(this.window.lowPriceEdit);
            this.window.softKeyboard.setTitleAndStep("设置价格下限(最小变动价为" + Tool.formatDecimal("" + this.window.basePrice) + ")", this.window.basePrice);
            this.window.softKeyboard.setDecimalDigits(Tool.getPriceDecimals(this.window.stock.getCode()));
            this.window.softKeyboard.show();
            this.window.lowPriceLayout.setSelected(true);
            this.window.upPriceLayout.setSelected(false);
            this.window.upRangeLayout.setSelected(false);
            this.window.lowRangeLayout.setSelected(false);
            // For the lower price, the flag comes from getLevel() and the value from getContent().
            if (this.window.warningBean != null && "1".equals(this.window.warningBean.getLevel())) {
                this.window.lowPriceEdit.setText(this.window.warningBean.getContent());
            } else {
                this.window.lowPriceEdit.setText(this.window.stock.getNewPriceStr());
            }
            this.window.lowPriceClearIcon.setVisibility(View.VISIBLE);
        } else if (id == R.id.edit_upest) {
            this.window.softKeyboard.attachEditText(this.window.upRangeEdit);
            this.window.softKeyboard.setTitleAndStep("设置涨幅上限(%)", 0.01f);
            this.window.softKeyboard.setDecimalDigits(2);
            this.window.softKeyboard.show();
            this.window.upRangeLayout.setSelected(true);
            this.window.upPriceLayout.setSelected(false);
            this.window.lowPriceLayout.setSelected(false);
            this.window.lowRangeLayout.setSelected(false);
            // Without an active saved limit, the current change percentage seeds the field.
            if (this.window.warningBean != null && "1".equals(this.window.warningBean.getIcon())) {
                // For the upper range, the flag comes from getIcon() and the value from
                // getColor().
                this.window.upRangeEdit.setText(this.window.warningBean.getColor());
            } else {
                String mRange = this.window.stock.getAnyPersent();
                this.window.upRangeEdit.setText(mRange);
            }
            this.window.upRangeClearIcon.setVisibility(View.VISIBLE);
        } else if (id == R.id.edit_lowest) {
            // These are the same steps as for the upper range, aimed at the lower range field and
            // layout.
            this.window.softKeyboard.attachEditText(this.window.lowRangeEdit);
            this.window.softKeyboard.setTitleAndStep("设置涨幅下限(%)", 0.01f);
            this.window.softKeyboard.setDecimalDigits(2);
            this.window.softKeyboard.show();
            this.window.lowRangeLayout.setSelected(true);
            this.window.upPriceLayout.setSelected(false);
            this.window.lowPriceLayout.setSelected(false);
            this.window.upRangeLayout.setSelected(false);
            // For the lower range, the flag comes from getSummary() and the value from
            // getMessage().
            if (this.window.warningBean != null && "1".equals(this.window.warningBean.getSummary())) {
                this.window.lowRangeEdit.setText(this.window.warningBean.getMessage());
            } else {
                // The lower range field is seeded from the same getAnyPersent value as the upper
                // one.
                String mRange2 = this.window.stock.getAnyPersent();
                this.window.lowRangeEdit.setText(mRange2);
            }
            this.window.lowRangeClearIcon.setVisibility(View.VISIBLE);
        } else if (id == R.id.image_settting) {
            // Clearing the text then hiding the icon keeps the icon state consistent for fields
            // whose watcher does not handle it.
            this.window.upPriceEdit.setText("");
            // Hiding the icon right after clearing mirrors the prefill branches, which show it.
            this.window.upPriceClearIcon.setVisibility(View.GONE);
        } else if (id == R.id.image_settting2) {
            // Each clear icon only empties its own field; the selected layout and the keyboard
            // target stay as they were.
            this.window.lowPriceEdit.setText("");
            this.window.lowPriceClearIcon.setVisibility(View.GONE);
        } else if (id == R.id.image_settting3) {
            this.window.upRangeEdit.setText("");
            this.window.upRangeClearIcon.setVisibility(View.GONE);
        } else if (id == R.id.image_settting4) {
            this.window.lowRangeEdit.setText("");
            this.window.lowRangeClearIcon.setVisibility(View.GONE);
        } else if (id == R.id.warning_cancle) {
            // Cancel closes the window without calling submitWarning.
            this.window.closeWindow();
        } else if (id == R.id.warning_true) {
            // The window closes before submitting, so submitWarning must not depend on the window
            // being visible.
            this.window.closeWindow();
            this.window.submitWarning();
        }
    }
}
