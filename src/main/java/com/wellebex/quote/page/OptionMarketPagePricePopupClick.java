/*
 * Handles the button in the price query popup. The target screen depends on login state, on the
 * asset_view flag and on whether the page has a client id. Logged-in users go to 1-21-1, with
 * 1-21-31 as the next screen, when asset_view is off, or when it is on and they have a client id.
 */
package com.wellebex.quote.page;

import android.content.Intent;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.quote.R;

/**
 * Handles the button in the price query popup.
 */
class OptionMarketPagePricePopupClick implements View.OnClickListener {
    final OptionMarketPage page;

    OptionMarketPagePricePopupClick(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Taps on any other view id are ignored.
        if (v.getId() == R.id.zhuli_zixuan) {
            // Users who are not logged in are sent to login first, then on to 1-21-1 and then
            // 1-21-31.
            if (!HsConfiguration.getInstance().getRuntimeConfig().isLoggedIn()) {
                // The popup stays open on this path; only the paths that forward straight to
                // 1-21-1 dismiss it.
                Intent intent = new Intent();
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("next_next_activity_id", "1-21-31");
                ForwardUtils.forward(this.page.context, "1-50-4", intent);
            } else if (HsConfiguration.getInstance().getParamConfig().getBoolean("asset_view")) {
                // With asset view enabled, a missing client id sends the user to 1-49 instead of
                // the asset screen.
                if (this.page.hasClientId()) {
                    // This assumes the popup still exists; the touch listener in OptionMarketPagePricePopupTouch sets it
                    // to null.
                    this.page.queryPricePopup.dismiss();
                    Intent intent2 = new Intent();
                    intent2.putExtra("next_activity_id", "1-21-31");
                    ForwardUtils.forward(this.page.context, "1-21-1", intent2);
                } else {
                    // This path forwards from the application context held by HsConfiguration
                    // rather than from the page context, and it leaves the popup open.
                    ForwardUtils.forward(HsConfiguration.getInstance().getContext(), "1-49");
                }
            } else {
                this.page.queryPricePopup.dismiss();
                Intent intent22 = new Intent();
                intent22.putExtra("next_activity_id", "1-21-31");
                ForwardUtils.forward(this.page.context, "1-21-1", intent22);
            }
        }
    }
}
