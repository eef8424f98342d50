/*
 * Routes every tap on the warning form to the right keyboard or action, all through one onClick
 * keyed on view id. Tapping a value field binds the shared priceKeyboard to that field, sets its
 * title, step and decimals, moves the row highlight, and prefills the field from warningData or
 * the live quote. The settings icon opens stockKeyboard, whose pick the activity's dismiss
 * listener turns into a new stock. The clear icons empty a field, and add calls submitWarning. It
 * reads and writes the activity's fields directly, so it depends on initContentView having set
 * them.
 */
package com.wellebex.quote.activity;

import android.view.View;

import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

class AddMyStockYuJinActivityFormClick implements View.OnClickListener {
    final AddMyStockYuJinActivity activity;

    AddMyStockYuJinActivityFormClick(AddMyStockYuJinActivity activity) {
        this.activity = activity;
    }

    /**
     * One listener serves every form view and dispatches by view id. The stock field and its
     * layout take the final else branch.
     */
    public void onClick(View view) {
        // An id that matches none of these checks does nothing, so a new clickable view needs its
        // own branch.
        if (view.getId() != R.id.edit_stock && view.getId() != R.id.stock_layout) {
            if (view.getId() == R.id.edit_priceupest) {
                // Type 1 serves all four value fields; only the bound field, title, step and
                // decimals differ between them.
                this.activity.priceKeyboard.setKeyboardType(1);
                // Rebinding on every tap is what moves the single priceKeyboard between the four
                // fields.
                this.activity.priceKeyboard.bindEditText(this.activity.priceUpperEdit);
                // The same priceStep appears in the title and is passed to the keyboard as its
                // step.
                this.activity.priceKeyboard.setTitle("设置价格上限(最小变动价为" + Tool.formatNumber(this.activity.priceStep + "") + ")", this.activity.priceStep);
                // stock.getCode() is read here, so stock must already be set. The null check below
                // guards only the prefill.
                this.activity.priceKeyboard.setDecimalDigits(Tool.getDecimalDigits(this.activity.stock.getCode()));
                this.activity.priceKeyboard.show();
                // Exactly one layout is marked selected, so the highlight follows the field being
                // edited.
                this.activity.priceUpperLayout.setSelected(true);
                this.activity.priceLowerLayout.setSelected(false);
                this.activity.riseUpperLayout.setSelected(false);
                this.activity.riseLowerLayout.setSelected(false);
                this.activity.stockLayout.setSelected(false);
                // A latest price of "--" empties the field. Otherwise a saved upper price from
                // warningData.getDate() is used when getTime() is "1", and the latest price is
                // used if not.
                if (this.activity.stock != null) {
                    if ("--".equals(this.activity.stock.getNewPriceStr())) {
                        this.activity.priceUpperEdit.setText("");
                    } else {
                        // While warningData is null, as after a new stock pick, the field starts
                        // from the latest price, for example the quote string "12.34".
                        if (this.activity.warningData != null && "1".equals(this.activity.warningData.getTime())) {
                            this.activity.priceUpperEdit.setText(this.activity.warningData.getDate());
                        } else {
                            this.activity.priceUpperEdit.setText(this.activity.stock.getNewPriceStr());
                        }

                        // The clear icon is shown only when a value was put in. With "--", its
                        // visibility is left as it was.
                        this.activity.priceUpperClear.setVisibility(View.VISIBLE);
                    }
                }
            } else if (view.getId() == R.id.edit_price_lowest) {
                // The lower price reuses the upper price's keyboard setup, with only its own field
                // and title.
                this.activity.priceKeyboard.setKeyboardType(1);
                this.activity.priceKeyboard.bindEditText(this.activity.priceLowerEdit);
                this.activity.priceKeyboard.setTitle("设置价格下限(最小变动价为" + Tool.formatNumber(this.activity.priceStep + "") + ")", this.activity.priceStep);
                this.activity.priceKeyboard.setDecimalDigits(Tool.getDecimalDigits(this.activity.stock.getCode()));
                this.activity.priceKeyboard.show();
                // The lower row takes the highlight, and the other four rows lose it.
                this.activity.priceLowerLayout.setSelected(true);
                this.activity.priceUpperLayout.setSelected(false);
                this.activity.riseUpperLayout.setSelected(false);
                this.activity.riseLowerLayout.setSelected(false);
                this.activity.stockLayout.setSelected(false);
                // The lower price is prefilled the same way, with getLevel() "1" as the flag and
                // getContent() as the value.
                if (this.activity.stock != null) {
                    if ("--".equals(this.activity.stock.getNewPriceStr())) {
                        this.activity.priceLowerEdit.setText("");
                    } else {
                        if (this.activity.warningData != null && "1".equals(this.activity.warningData.getLevel())) {
                            this.activity.priceLowerEdit.setText(this.activity.warningData.getContent());
                        } else {
                            this.activity.priceLowerEdit.setText(this.activity.stock.getNewPriceStr());
                        }

                        this.activity.priceLowerClear.setVisibility(View.VISIBLE);
                    }
                }
            } else if (view.getId() == R.id.edit_upest) {
                // The rise fields share priceKeyboard with the price fields, so only the title,
                // step and decimals set here tell them apart.
                this.activity.priceKeyboard.setKeyboardType(1);
                this.activity.priceKeyboard.bindEditText(this.activity.riseUpperEdit);
                // Rise fields use a fixed step of 0.01 and two decimals, such as 3.25, whatever
                // the stock's own price precision.
                this.activity.priceKeyboard.setTitle("设置涨幅上限(%)", 0.01F);
                this.activity.priceKeyboard.setDecimalDigits(2);
                this.activity.priceKeyboard.show();
                // The highlight is set in a different order from the price branches, but the
                // result is the same: only this row is selected.
                this.activity.riseUpperLayout.setSelected(true);
                this.activity.priceUpperLayout.setSelected(false);
                this.activity.priceLowerLayout.setSelected(false);
                this.activity.stockLayout.setSelected(false);
                this.activity.riseLowerLayout.setSelected(false);
                // The field is prefilled only when anyPersent is non-empty and not "--". After the
                // realtime handler updates the stock, anyPersent is null, so this branch clears
                // the field instead.
                if (this.activity.stock != null && !Tool.isEmpty(this.activity.stock.getAnyPersent()) && !"--".equals(this.activity.stock.getAnyPersent())) {
                    // The saved upper rise comes from getColor() when getIcon() is "1".
                    if (this.activity.warningData != null && "1".equals(this.activity.warningData.getIcon())) {
                        this.activity.riseUpperEdit.setText(this.activity.warningData.getColor());
                    } else {
                        // Without a saved flag, the field starts at the stock's current change
                        // percent as the stock holds it.
                        String anyPersent = this.activity.stock.getAnyPersent();
                        this.activity.riseUpperEdit.setText(anyPersent);
                    }

                    // The clear icon appears only with a prefilled value. The else branch empties
                    // the field but leaves the icon as it is.
                    this.activity.riseUpperClear.setVisibility(View.VISIBLE);
                } else {
                    this.activity.riseUpperEdit.setText("");
                }
            } else if (view.getId() == R.id.edit_lowest) {
                this.activity.priceKeyboard.setKeyboardType(1);
                this.activity.priceKeyboard.bindEditText(this.activity.riseLowerEdit);
                this.activity.priceKeyboard.setTitle("设置涨幅下限(%)", 0.01F);
                this.activity.priceKeyboard.setDecimalDigits(2);
                this.activity.priceKeyboard.show();
                // The lower rise mirrors the upper rise in highlight and keyboard setup.
                this.activity.riseLowerLayout.setSelected(true);
                this.activity.priceUpperLayout.setSelected(false);
                this.activity.priceLowerLayout.setSelected(false);
                this.activity.stockLayout.setSelected(false);
                this.activity.riseUpperLayout.setSelected(false);
                // The lower rise follows the same rule, with getSummary() "1" as the flag and
                // getMessage() as the value.
                if (this.activity.stock != null && !Tool.isEmpty(this.activity.stock.getAnyPersent()) && !"--".equals(this.activity.stock.getAnyPersent())) {
                    if (this.activity.warningData != null && "1".equals(this.activity.warningData.getSummary())) {
                        this.activity.riseLowerEdit.setText(this.activity.warningData.getMessage());
                    } else {
                        String anyPersent = this.activity.stock.getAnyPersent();
                        this.activity.riseLowerEdit.setText(anyPersent);
                    }

                    this.activity.riseLowerClear.setVisibility(View.VISIBLE);
                } else {
                    // As with the upper rise, a missing or "--" percent empties the field and
                    // leaves the clear icon untouched.
                    this.activity.riseLowerEdit.setText("");
                }
            } else if (view.getId() == R.id.image_settting0) {
                // The price keyboard is dismissed before the stock keyboard opens, so both never
                // show at once. The stock row then takes the selection.
                if (this.activity.priceKeyboard.isShowing()) {
                    // The keyboard is closed and the highlight moved only when the price keyboard
                    // was open; otherwise the current highlight stays.
                    this.activity.priceKeyboard.dismiss();
                    this.activity.riseLowerLayout.setSelected(false);
                    this.activity.riseUpperLayout.setSelected(false);
                    this.activity.priceUpperLayout.setSelected(false);
                    this.activity.priceLowerLayout.setSelected(false);
                    this.activity.stockLayout.setSelected(true);
                }

                this.activity.stockKeyboard.fromSetting = true;
                // stockInputMode is static and is shared by every MySoftKeyBoard.
                MySoftKeyBoard.stockInputMode = false;
                // Type 2 with attachEditText(true, stockEdit) differs from the stock row's branch,
                // which drives stockEdit through priceKeyboard type 0.
                this.activity.stockKeyboard.setKeyboardType(2);
                this.activity.stockKeyboard.attachEditText(true, this.activity.stockEdit);
                this.activity.stockKeyboard.setAnchor(view);
                // What happens after a pick is handled by the dismiss listener set in
                // initContentView, not here.
                this.activity.stockKeyboard.show();
            } else if (view.getId() == R.id.image_settting) {
                // The clear icons only empty their field. Visibility of the clear button is left
                // to the field's text handling.
                this.activity.priceUpperEdit.setText("");
            } else if (view.getId() == R.id.image_settting2) {
                this.activity.priceLowerEdit.setText("");
            } else if (view.getId() == R.id.image_settting3) {
                this.activity.riseUpperEdit.setText("");
            } else if (view.getId() == R.id.image_settting4) {
                this.activity.riseLowerEdit.setText("");
            } else if (view.getId() == R.id.add) {
                // The four fields are emptied right after submitWarning returns. Anything it needs
                // from them must be read before that point.
                this.activity.submitWarning();
                // The fields are emptied even after an early return in submitWarning, for example
                // when no stock is chosen, so a rejected form must be typed again.
                this.activity.riseUpperEdit.setText("");
                this.activity.riseLowerEdit.setText("");
                this.activity.priceLowerEdit.setText("");
                this.activity.priceUpperEdit.setText("");
            }
        } else {
            // The stock row binds priceKeyboard with type 0 to stockEdit and hides the cursors on
            // the four value fields. The stock keyboard is hidden first if it is open.
            this.activity.priceKeyboard.setKeyboardType(0);
            // stockEdit then receives priceKeyboard input in type 0, whereas the settings icon
            // drives it through stockKeyboard instead.
            this.activity.priceKeyboard.bindEditText(this.activity.stockEdit);
            // Here the stock row's selection is set unconditionally, unlike in the settings
            // branch.
            this.activity.stockLayout.setSelected(true);
            this.activity.priceUpperLayout.setSelected(false);
            // Only the cursors are hidden; the typed values stay.
            this.activity.priceUpperEdit.setCursorVisible(false);
            this.activity.priceLowerEdit.setCursorVisible(false);
            this.activity.riseUpperEdit.setCursorVisible(false);
            this.activity.riseLowerEdit.setCursorVisible(false);
            this.activity.priceLowerLayout.setSelected(false);
            this.activity.riseUpperLayout.setSelected(false);
            this.activity.riseLowerLayout.setSelected(false);
            // Hiding the stock keyboard before priceKeyboard shows keeps only one keyboard open.
            if (this.activity.stockKeyboard.isKeyboardShowing()) {
                this.activity.stockKeyboard.hide();
            }

            // Shown after the binding and highlight are set, so it opens bound to stockEdit.
            this.activity.priceKeyboard.show();
        }

    }
}
