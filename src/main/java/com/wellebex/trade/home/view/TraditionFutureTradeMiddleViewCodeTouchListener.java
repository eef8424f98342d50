/*
 * On a touch-down in an empty code field, a new MyCodeSearchAdapter over stockList is attached and
 * filtered with the empty text, so the whole list is available. Only ACTION_DOWN is acted on.
 * Returning false lets the field handle the touch as usual, so focus and typing still work.
 */
package com.wellebex.trade.home.view;

import android.view.MotionEvent;
import android.view.View;

import com.wellebex.common.utils.Tool;
import com.wellebex.trade.home.adapter.MyCodeSearchAdapter;

import java.util.ArrayList;

/**
 * Touching the code field with nothing typed attaches an adapter built from stockList, so the
 * full list can drop down. The stop-loss keyboard is closed first. The touch is not consumed.
 */
class TraditionFutureTradeMiddleViewCodeTouchListener implements View.OnTouchListener {
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewCodeTouchListener(TraditionFutureTradeMiddleView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.stopLossView.getNumKeyBoard().isKeyboardVisible()) {
                view.stopLossView.getNumKeyBoard().hideKeyboard();
            }
            if (Tool.isEmpty(view.stockNameEdit.getText().toString())) {
                // Each touch on an empty field builds a new adapter, so it reflects the current
                // stockList; the third argument starts out as an empty list.
                view.codeSearchAdapter = new MyCodeSearchAdapter(view.getContext(), view.stockList,
                        new ArrayList<String>());
                view.codeSearchAdapter.getFilter().filter(view.stockNameEdit.getText());
                view.stockNameEdit.setAdapter(view.codeSearchAdapter);
            }
        }
        return false;
    }
}
