/*
 * Click handler that shows the view's MySoftKeyBoard attached to the code field.
 */
package com.wellebex.trade.home.view;

import android.app.Activity;
import android.view.View;

import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;

/**
 * Opens the custom keyboard for the code field, replacing the system keyboard.
 */
class TraditionFutureTradeMiddleViewSearchCodeClick implements View.OnClickListener {
    /**
     * The view that owns the shared keyboard and the code field.
     */
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewSearchCodeClick(TraditionFutureTradeMiddleView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clickedView) {
        // The system keyboard is hidden first so the two keyboards never show at once.
        view.hideAllKeyBoards();
        // The keyboard is created on first use with type 2 and then kept on the view, so later
        // clicks reuse it; the view's context must be an Activity for the cast.
        if (view.softKeyBoard == null)
            view.softKeyBoard = new MySoftKeyBoard((Activity) view.getContext(), 2);
        // The type is set on every click, because the shared keyboard may have been switched to
        // another type.
        view.softKeyBoard.setKeyboardType(2);
        // Bound and anchored to stockNameEdit before show is called, so the keyboard is tied to
        // the code field when it appears.
        view.softKeyBoard.bindEditText(true, view.stockNameEdit);
        view.softKeyBoard.setAnchorView(view.stockNameEdit);
        view.softKeyBoard.show();
    }
}
