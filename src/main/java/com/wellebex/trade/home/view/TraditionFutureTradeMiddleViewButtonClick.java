/*
 * One listener serves every order button of the middle view and dispatches by view id. Buy and
 * sell set direction and swap the trade button background. Open, close and close-today set
 * openClose and switch the button selection and dividers. Trade hides the keyboard, runs the risk
 * check and calls placeOrder with the current direction and openClose. The price-link button
 * counts clicks, and an odd count means linking is on. ApplyRealtimeTask compares direction with
 * the same literal "买入", so these strings must match exactly.
 */
package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.business.utils.RiskUtils;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.utils.TradeTools;

/**
 * Click handler shared by the direction, open/close, trade and price-link buttons, dispatched by
 * view id.
 */
class TraditionFutureTradeMiddleViewButtonClick implements View.OnClickListener {
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewButtonClick(TraditionFutureTradeMiddleView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clickedView) {
        int id = clickedView.getId();
        // Only one branch runs per click, and an id not listed here does nothing.
        if (id == R.id.buy) {
            view.direction = "买入";
            view.sellButton.setSelected(false);
            view.buyButton.setSelected(true);
            view.tradeButton.setBackgroundResource(ColorUtils.getBuyButtonBackground());
            // With price linking on, the price follows the opposite side. A "--" quote writes
            // "00", which the price watcher reduces to a single value.
            if ((view.stock != null) && (view.priceLinkClickCount % 2 == 1))
                if ("--".equals(view.sellPriceText.getText().toString()))
                    view.priceEdit.setText("00");
                else
                    view.priceEdit.setText(view.sellPriceText.getText().toString());
        } else if (id == R.id.sell) {
            // Both direction buttons get an explicit selection state, so tapping the already
            // selected button changes nothing visible.
            view.direction = "卖出";
            view.sellButton.setSelected(true);
            view.buyButton.setSelected(false);
            view.tradeButton.setBackgroundResource(ColorUtils.getSellButtonBackground());
            // The stock check keeps linking from writing a price before any contract is set.
            if ((view.stock != null) && (view.priceLinkClickCount % 2 == 1))
                if ("--".equals(view.buyPriceText.getText().toString()))
                    view.priceEdit.setText("00");
                else
                    view.priceEdit.setText(view.buyPriceText.getText().toString());
        } else if (id == R.id.open) {
            // Each open/close branch selects one of the three buttons and deselects the other two.
            view.openClose = "开仓";
            view.openButton.setSelected(true);
            // Only open shows the open layout, and only close-today shows the close-today layout.
            view.leftDivider.setVisibility(View.GONE);
            view.rightDivider.setVisibility(View.VISIBLE);
            view.pingCangButton.setSelected(false);
            view.todayCloseButton.setSelected(false);
        } else if (id == R.id.pingcang) {
            // Close hides both dividers, open shows only the right one and close-today shows only
            // the left one.
            view.openClose = "平仓";
            view.openButton.setSelected(false);
            view.leftDivider.setVisibility(View.GONE);
            view.rightDivider.setVisibility(View.GONE);
            view.pingCangButton.setSelected(true);
            view.todayCloseButton.setSelected(false);
        } else if (id == R.id.pingjin) {
            view.openClose = "平今";
            view.openButton.setSelected(false);
            view.leftDivider.setVisibility(View.VISIBLE);
            view.rightDivider.setVisibility(View.GONE);
            view.pingCangButton.setSelected(false);
            view.todayCloseButton.setSelected(true);
        } else if (id == R.id.trade) {
            // The amount keyboard is hidden before the risk check, so it is already gone if a
            // dialog appears.
            if (view.softKeyBoard.isShowing())
                view.softKeyBoard.hide();
            // The entrust only proceeds when the risk check passes.
            if (RiskUtils.checkRisk())
                TraditionFutureTradeMiddleView.placeOrder(view, view.direction, view.openClose);
        } else if (id == R.id.price_liandong) {
            // An odd click count means price linking is switched on
            view.priceLinkClickCount++;
            // An even count means linking is off; the price is left as it is.
            if (view.priceLinkClickCount % 2 == 0) {
                // For example, a second click makes the count 2, which is even, so linking is off;
                // a third click makes it 3 and turns linking on again.
                view.priceLinkButton.setImageResource(ColorUtils.getPriceLinkOffIcon());
                TradeTools.showToast("价格联动已关闭");
            } else {
                // Turning linking on copies the opposite best price at once; if direction holds
                // neither literal, the price is not changed.
                view.priceLinkButton.setImageResource(ColorUtils.getPriceLinkOnIcon());
                TradeTools.showToast("价格联动已开启");
                // This branch has no stock check and no "--" substitution, so the label text is
                // copied exactly as shown.
                if ("买入".equals(view.direction))
                    view.priceEdit.setText(view.sellPriceText.getText().toString());
                else if ("卖出".equals(view.direction))
                    view.priceEdit.setText(view.buyPriceText.getText().toString());
            }
        }
    }
}
