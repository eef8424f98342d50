/*
 * Steps the value in the focused input, or in defaultInput when no EditText has focus, each time
 * the increment key is pressed. A field still holding one of the price strategy labels from
 * keyButtons 15 to 19, or an empty field tagged num, is first turned into presetPrices[1], and
 * usePresetPrice makes that press write the preset as is. After that, valueType decides between
 * stepping a price by priceStep, formatted to the step's decimals, and stepping a whole quantity
 * by one. Text that cannot be parsed leaves the field unchanged.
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
 * Increment key: raises a price by priceStep or a quantity by 1 in the focused field, falling back
 * to defaultInput.
 */
class MySoftKeyBoardIncrementClick implements View.OnClickListener {
    /**
     * Board supplying the focused input, the key buttons, the preset prices, priceStep and
     * valueType.
     */
    final MySoftKeyBoard board;

    MySoftKeyBoardIncrementClick(final MySoftKeyBoard board) {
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
        // If defaultInput is null or not an EditText either, the press does nothing.
        if (input != null && input instanceof EditText) {
            final EditText editText = (EditText)input;
            String value = editText.getText().toString();
            // A price strategy label in the field is replaced by the preset price
            if (value.equals(this.board.keyButtons[15].getText().toString())) {
                this.board.keyButtons[15].setBackgroundResource(R.drawable.keyboard_but_a);
                this.board.usePresetPrice = true;
                value = this.board.presetPrices[1];
            }
            else if (value.equals(this.board.keyButtons[16].getText().toString())) {
                this.board.keyButtons[16].setBackgroundResource(R.drawable.keyboard_but_a);
                this.board.usePresetPrice = true;
                value = this.board.presetPrices[1];
            }
            else if (value.equals(this.board.keyButtons[17].getText().toString())) {
                this.board.keyButtons[17].setBackgroundResource(R.drawable.keyboard_but_a);
                this.board.usePresetPrice = true;
                value = this.board.presetPrices[1];
            }
            else if (value.equals(this.board.keyButtons[18].getText().toString())) {
                this.board.keyButtons[18].setBackgroundResource(R.drawable.keyboard_but_a);
                this.board.usePresetPrice = true;
                value = this.board.presetPrices[1];
            }
            else if (value.equals(this.board.keyButtons[19].getText().toString())) {
                this.board.keyButtons[19].setBackgroundResource(R.drawable.keyboard_but_a);
                this.board.usePresetPrice = true;
                value = this.board.presetPrices[1];
            }
            // An empty field tagged "num" is also seeded with presetPrices[1] instead of stepping
            // from nothing.
            if (Tool.isBlank(value) && "num".equals(input.getTag())) {
                this.board.usePresetPrice = true;
                value = this.board.presetPrices[1];
            }
            // Value types 1, 3 and 4 are stepped as prices; every other type is stepped as a whole
            // quantity.
            if (this.board.valueType == 1 || this.board.valueType == 3 || this.board.valueType == 4) {
                // A preset price is written as is without adding a step, and the flag is cleared
                // so the next press steps normally.
                if (this.board.usePresetPrice) {
                    editText.setText(value);
                    final Editable text = editText.getText();
                    // Each write moves the cursor to the end of the new text.
                    Selection.setSelection(text, text.length());
                    this.board.usePresetPrice = false;
                    return;
                }
                try {
                    // The number of decimals in priceStep sets the output precision, for example a
                    // step of 0.01 gives 2 decimals, so 10.01 + 0.01 shows as 10.02.
                    final String stepText = Tool.toPlainString(this.board.priceStep);
                    final int index = stepText.indexOf(".");
                    int decimals = 0;
                    // A step with no decimal point in its plain text gives 0 decimals, so results
                    // are shown as whole numbers.
                    if (index != -1) {
                        decimals = stepText.length() - index - 1;
                    }
                    // Non-numeric text is left unchanged.
                    if (!Tool.isNumeric(value)) {
                        return;
                    }
                    final double result = Double.parseDouble(value) + this.board.priceStep;
                    // Grouping commas are removed so the result can be parsed again on the next
                    // press.
                    editText.setText(Tool.formatDecimal(decimals, "" + result).replace(",", ""));
                    final Editable text = editText.getText();
                    Selection.setSelection(text, text.length());
                }
                catch (NumberFormatException ex) {
                    // Only a parse failure is caught, and the field keeps its old text.
                    ex.printStackTrace();
                }
            }
            else {
                // A fractional quantity is truncated, for example "12.7" becomes 12 and then 13.
                if (value.indexOf(".") > 0) {
                    // A leading point, as in ".5", has index 0 and is not cut, so parseInt below
                    // fails and the field is left as it was.
                    value = value.substring(0, value.indexOf("."));
                }
                // An empty quantity starts at 1.
                if (value.trim().length() <= 0) {
                    editText.setText("1");
                    final Editable text = editText.getText();
                    Selection.setSelection(text, text.length());
                    return;
                }
                try {
                    // Negative values step toward zero, for example -3 becomes -2. Because the sum
                    // is an int, 2147483647 wraps to -2147483648. Surrounding spaces make parseInt
                    // fail.
                    editText.setText("" + Integer.valueOf(Integer.valueOf(Integer.parseInt(value)) + 1));
                    final Editable text = editText.getText();
                    Selection.setSelection(text, text.length());
                }
                catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
