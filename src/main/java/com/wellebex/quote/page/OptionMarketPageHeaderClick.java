/*
 * Routes taps on the option market page header by view id. The kind area fills and drops down the
 * kind popup, and the date area does the same with the expiry dates of the kind shown. The
 * underlying area opens a detail screen for page.underlyingStock. Every branch reads and writes
 * state on the shared OptionMarketPage, so its popups, kind list, date map and underlying must be
 * set up before a tap arrives. Stock, index and fund underlyings open MyStockDetail53Activity
 * directly; every other type goes through ForwardUtils to a web detail page built from the code
 * and an exchange suffix.
 */
package com.wellebex.quote.page;

import android.content.Intent;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;

import java.util.ArrayList;

/**
 * Click handler for the option market page header: opens the kind or expiry date dropdown, or
 * opens the detail screen for the underlying instrument.
 */
class OptionMarketPageHeaderClick implements View.OnClickListener {
    /**
     * Shared page whose fields every branch reads and whose popups this listener shows.
     */
    final OptionMarketPage page;

    OptionMarketPageHeaderClick(OptionMarketPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.kind_layout) {
            this.page.showKindPopup(this.page.kinds);
            // The popup is anchored below the tapped kind area and shifted 100 pixels to the left;
            // the date popup below uses no offset.
            this.page.kindPopup.showAsDropDown(v, -100, 0);
        } else if (id == R.id.date_layout) {
            // The date list shown is looked up by the kind label currently displayed, so the kind
            // text must already match a key in datesByKind.
            this.page.showDatePopup((ArrayList) this.page.datesByKind.get(this.page.kindText.getText().toString()));
            this.page.datePopup.showAsDropDown(v, 0, 0);
        } else if (id == R.id.option_biaodi) {
            // Nothing to open until the underlying and its code info have been loaded.
            if (this.page.underlyingStock == null || this.page.underlyingStock.getmCodeInfoNew() == null) {
                return;
            }
            // Anything that is not a stock, index or fund goes to the web detail page; those three
            // types take the native detail screen below.
            if (!Tool.isStockType(this.page.underlyingStock.getmCodeInfoNew().getStockTypeCode()) && !Tool.isIndexType(this.page.underlyingStock.getmCodeInfoNew().getStockTypeCode()) && !Tool.isFundType(this.page.underlyingStock.getmCodeInfoNew().getStockTypeCode())) {
                // The name is copied from the code info so that the title extra set below carries
                // it.
                this.page.underlyingStock.setStockName(this.page.underlyingStock.getmCodeInfoNew().getStockName());
                String url = "";
                // Exchange suffix for the web page: a type code containing XSHG gets ".SS", XSHE
                // gets ".SZ", anything else gets no suffix.
                if (this.page.underlyingStock.getmCodeInfoNew().getStockTypeCode().contains("XSHG")) {
                    url = ".SS";
                } else if (this.page.underlyingStock.getmCodeInfoNew().getStockTypeCode().contains("XSHE")) {
                    url = ".SZ";
                }
                Intent intent = new Intent();
                String thirdPartyId = HsConfiguration.getInstance().getRuntimeConfig().getThirdPartyId();
                // The URL joins the code, the exchange suffix and the third-party id; for example,
                // code 600000 with an XSHG type code gives stock_code=600000.SS.
                String path = "https://quote-info.example/stock/stocks_detail_composite.html?prod=html5&chnl=app" + "&stock_code=" + this.page.underlyingStock.getmCodeInfoNew().getCode() + url + "&user_impType=android&openid=" + thirdPartyId;
                // Skin type 1 selects the white page theme; every other value selects black.
                if (ColorUtils.skinType == 1) {
                    path = path + "&skinColor=white";
                } else {
                    path = path + "&skinColor=black";
                }
                intent.putExtra("URL", path);
                intent.putExtra("title", this.page.underlyingStock.getStockName());
                intent.putExtra("stock_code", this.page.underlyingStock.getCode());
                // stock_key carries the whole Stock object, which Intent.putExtra accepts only if
                // Stock is Parcelable or Serializable.
                intent.putExtra("stock_key", this.page.underlyingStock);
                // The underlying is stored as the current stock before forwarding, so the target
                // screen can read it from the runtime config.
                HsConfiguration.getInstance().getRuntimeConfig().setCurrentStock(this.page.underlyingStock);
                ForwardUtils.forward(this.page.context, "1-21-31-10", intent);
                // Returning here keeps the native detail screen below from also opening.
                return;
            }
            // Only stock, index and fund underlyings get this far; they open the native screen
            // with the underlying as the stock_key extra.
            Intent intent2 = new Intent(this.page.context, MyStockDetail53Activity.class);
            intent2.putExtra("stock_key", this.page.underlyingStock);
            this.page.context.startActivity(intent2);
        }
    }
}
