/*
 * Selects one of five price strategies when its key is pressed while an EditText has focus. The
 * pressed key's label is compared with keyButtons 15 to 19 to set priceStrategy 0 to 4, log an
 * analytics event and mark that key selected. The label is then written into the field. The step
 * keys later replace that label with a preset price, and a character key clears it.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.business.R;
import com.wellebex.business.utils.MobclickAgentUtils;

/**
 * Handles the price strategy keys at keyButtons indexes 15 to 19, which map to priceStrategy
 * values 0 to 4.
 */
class MySoftKeyBoardPriceStrategyClick implements View.OnClickListener {
    /**
     * Board holding the key buttons, the focused input, priceStrategy and the context used for
     * analytics.
     */
    final MySoftKeyBoard board;
    
    MySoftKeyBoardPriceStrategyClick(final MySoftKeyBoard board) {
        super();
        this.board = board;
    }
    
    @Override
    public void onClick(final View view) {
        final View input = this.board.getFocusedInput();
        // Strategy keys only act on a focused EditText; unlike the step keys, there is no fallback
        // to defaultInput.
        if (input != null && input instanceof EditText) {
            final EditText editText = (EditText)input;
            final Button button = (Button)view;
            if (this.board.keyboardCallback != null) {
                this.board.keyboardCallback.getTarget();
            }
            // Every strategy key is reset to the unselected background first, so at most one shows
            // as selected afterwards.
            for (int i = 15; i < 20; ++i) {
                if (this.board.keyButtons[i] != null) {
                    this.board.keyButtons[i].setBackgroundResource(R.drawable.keyboard_but_b);
                }
            }
            // The pressed key is matched by its label, so two strategy keys sharing a label would
            // always resolve to the lower index.
            if (button.getText().toString().equals(this.board.keyButtons[15].getText().toString())) {
                this.board.priceStrategy = 0;
                // All five keys log the same event name, so the chosen strategy is not part of the
                // event.
                MobclickAgentUtils.onEvent(this.board.context, "trade_price_strategy_changing");
                this.board.keyButtons[15].setBackgroundResource(R.drawable.keyboard_but_a);
            }
            else if (button.getText().toString().equals(this.board.keyButtons[16].getText().toString())) {
                this.board.priceStrategy = 1;
                MobclickAgentUtils.onEvent(this.board.context, "trade_price_strategy_changing");
                this.board.keyButtons[16].setBackgroundResource(R.drawable.keyboard_but_a);
            }
            else if (button.getText().toString().equals(this.board.keyButtons[17].getText().toString())) {
                this.board.priceStrategy = 2;
                MobclickAgentUtils.onEvent(this.board.context, "trade_price_strategy_changing");
                this.board.keyButtons[17].setBackgroundResource(R.drawable.keyboard_but_a);
            }
            else if (button.getText().toString().equals(this.board.keyButtons[18].getText().toString())) {
                this.board.priceStrategy = 3;
                MobclickAgentUtils.onEvent(this.board.context, "trade_price_strategy_changing");
                this.board.keyButtons[18].setBackgroundResource(R.drawable.keyboard_but_a);
            }
            else if (button.getText().toString().equals(this.board.keyButtons[19].getText().toString())) {
                this.board.priceStrategy = 4;
                MobclickAgentUtils.onEvent(this.board.context, "trade_price_strategy_changing");
                this.board.keyButtons[19].setBackgroundResource(R.drawable.keyboard_but_a);
            }
            // The field holds the strategy label itself, and the cursor is placed after it; the
            // step keys later recognise this label and swap in a preset price.
            editText.setText(button.getText().toString());
            editText.setSelection(button.getText().length());
        }
    }
}
