/*
 * Works on the focused input and falls back to board.defaultInput; it does nothing when neither is
 * an EditText. A substitute value is put in first, and usePresetPrice is set, in three cases: the
 * field shows a strategy label from keyButtons 15 to 19, a "num" field is blank, or a stop-loss
 * field shows one particular label. For value types 1, 3 and 4 the substitute is shown without
 * stepping. Otherwise the text is stepped and the caret is moved to its end.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;

import com.wellebex.business.R;
import com.wellebex.common.utils.Tool;

/**
 * Decrement key: lowers a price by priceStep or a quantity by 1, mirroring the increment key but
 * using presetPrices[0].
 */
class MySoftKeyBoardDecrementClick implements View.OnClickListener {
    /**
     * Board that supplies the key buttons, preset prices, step and value type read here.
     */
    final MySoftKeyBoard board;

    MySoftKeyBoardDecrementClick(final MySoftKeyBoard board) {
        super();
        this.board = board;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(final View view) {
        View input = this.board.getFocusedInput();
        if (!(input instanceof EditText)) {
            input = this.board.defaultInput;
        }
        if (input != null && input instanceof EditText) {
            final EditText editText = (EditText)input;
            String value = editText.getText().toString();
            // A price strategy label in the field is replaced by the preset price
            if (value.equals(this.board.keyButtons[15].getText().toString())) {
                // The matching strategy key gets the keyboard_but_a background. Because of the
                // else-if chain, only the first match among keys 15 to 19 is handled.
                this.board.keyButtons[15].setBackgroundResource(R.drawable.keyboard_but_a);
                this.board.usePresetPrice = true;
                value = this.board.presetPrices[0];
            }
            else if (value.equals(this.board.keyButtons[16].getText().toString())) {
                this.board.keyButtons[16].setBackgroundResource(R.drawable.keyboard_but_a);
                this.board.usePresetPrice = true;
                value = this.board.presetPrices[0];
            }
            else if (value.equals(this.board.keyButtons[17].getText().toString())) {
                this.board.keyButtons[17].setBackgroundResource(R.drawable.keyboard_but_a);
                this.board.usePresetPrice = true;
                value = this.board.presetPrices[0];
            }
            else if (value.equals(this.board.keyButtons[18].getText().toString())) {
                this.board.keyButtons[18].setBackgroundResource(R.drawable.keyboard_but_a);
                this.board.usePresetPrice = true;
                value = this.board.presetPrices[0];
            }
            else if (value.equals(this.board.keyButtons[19].getText().toString())) {
                this.board.keyButtons[19].setBackgroundResource(R.drawable.keyboard_but_a);
                this.board.usePresetPrice = true;
                value = this.board.presetPrices[0];
            }
            // Blank text is replaced only in a field tagged "num". A blank field with any other
            // tag goes on to the stepping code unchanged.
            if (Tool.isBlank(value) && "num".equals(input.getTag())) {
                this.board.usePresetPrice = true;
                value = this.board.presetPrices[0];
            }
            // In a stop-loss field this particular label is replaced with "0" instead of a preset
            // price.
            if ("stopLossPrice".equals(input.getTag()) && "\u6392\u961f\u4ef7".equals(value)) {
                this.board.usePresetPrice = true;
                value = "0";
            }
            // Types 1, 3 and 4 are price fields stepped by priceStep. Every other type, including
            // 0 and 2, is handled as a whole-number quantity.
            if (this.board.valueType == 1 || this.board.valueType == 3 || this.board.valueType == 4) {
                // A substituted value is shown without stepping, and the flag is reset for the
                // next press.
                if (this.board.usePresetPrice) {
                    editText.setText(value);
                    final Editable text = editText.getText();
                    Selection.setSelection(text, text.length());
                    this.board.usePresetPrice = false;
                    return;
                }
                try {
                    // Decimals follow priceStep, for example a step of 0.5 gives 1 decimal, so 3.0
                    // - 0.5 shows as 2.5.
                    final String stepText = Tool.toPlainString(this.board.priceStep);
                    final int index = stepText.indexOf(".");
                    int decimals = 0;
                    if (index != -1) {
                        // Decimals are the digits after the point in the plain string: "0.01"
                        // gives 2 and "1" gives 0.
                        decimals = stepText.length() - index - 1;
                    }
                    if (!Tool.isNumeric(value)) {
                        return;
                    }
                    if (Tool.isNumeric(value)) {
                        // Example: value "10.00" with a step of 0.01 gives 9.99, formatted to 2
                        // decimals. Any commas from the formatter are removed so the field holds a
                        // plain number.
                        final double result = Double.parseDouble(value) - this.board.priceStep;
                        editText.setText(Tool.formatDecimal(decimals, "" + result).replace(",", ""));
                        final Editable text = editText.getText();
                        Selection.setSelection(text, text.length());
                    }
                }
                catch (NumberFormatException ex) {
                    // On a parse failure the stack trace is printed and the field keeps its text.
                    ex.printStackTrace();
                }
            }
            else {
                try {
                    String substring = value;
                    // Fractions are truncated before stepping, for example "5.9" becomes 4.
                    if (value.indexOf(".") > 0) {
                        // Everything from the first point on is dropped. A value that starts with
                        // "." is not cut, so it fails parsing.
                        substring = value.substring(0, value.indexOf("."));
                    }
                    // Empty or non-numeric text throws NumberFormatException here and leaves the
                    // field unchanged.
                    final Integer quantity = Integer.valueOf(Integer.parseInt(substring)).intValue() - 1;
                    // Quantities never go below 1
                    if (quantity > 0) {
                        // Example: "2" becomes 1, while "1" gives 0 and is left unchanged.
                        editText.setText("" + quantity);
                        final Editable text = editText.getText();
                        Selection.setSelection(text, text.length());
                    }
                }
                catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
