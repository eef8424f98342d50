/*
 * Connects the trade keyboard to the middle view's amount field. It supplies the field, its text
 * and the view's current orderParams as key options. Confirm closes every keyboard and clear
 * empties the amount. Input counts as valid only while a stock is set.
 */
package com.wellebex.trade.home.view;

import android.widget.EditText;

import com.wellebex.business.hswidget.softkeyboard.TradeKeyBoardListener;

/**
 * Amount and price keyboard callbacks: confirm closes the keyboards, clear empties the amount.
 */
class TraditionFutureTradeMiddleViewAmountKeyBoardListener implements TradeKeyBoardListener {
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewAmountKeyBoardListener(TraditionFutureTradeMiddleView view) {
        this.view = view;
    }

    @Override
    public void onConfirm() {
        view.hideAllKeyBoards();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onClear() {
        view.amountEdit.setText("");
    }

    @Override
    public EditText getInputField() {
        return view.amountEdit;
    }

    @Override
    public String[] getOptions() {
        // This returns the view's array as it is now; each quote replaces the array, so the
        // options follow the latest quote.
        return view.orderParams;
    }

    @Override
    public boolean isValid() {
        return view.stock != null;
    }

    @Override
    public String getInputText() {
        return view.amountEdit.getText().toString();
    }

    @Override
    public void setEditable(boolean editable) {
        view.amountEdit.setEnabled(editable);
    }
}
