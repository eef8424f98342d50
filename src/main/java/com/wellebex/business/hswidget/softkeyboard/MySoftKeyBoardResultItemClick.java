/*
 * Turns a tap on a search result into a selection or a navigation. It splits the result's label,
 * builds a Stock whose CodeInfo carries a numeric type taken from the stock info's type code, and
 * then branches. In select mode with a target it writes the stock into board.selectTarget and
 * calls finishSelection. Otherwise it saves the stock to search history and forwards either to a
 * web quote page or to a native page. All input comes from the MySoftKeyBoard passed in.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

/**
 * Opens or selects the tapped search result; the label is comma-separated with the code first and
 * the name second.
 */
class MySoftKeyBoardResultItemClick implements AdapterView.OnItemClickListener {
    final MySoftKeyBoard board;
    
    MySoftKeyBoardResultItemClick(final MySoftKeyBoard board) {
        super();
        this.board = board;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Ignores taps past the end of the results, for example a footer row.
        if (this.board.searchResults == null || this.board.searchResults.length < position + 1) {
            return;
        }
        if (this.board.searchResults[position].label.split(",").length < 1) {
            return;
        }
        // Example: label "A1,Foo,M" gives code "A1", name "Foo" and market "M"; market is always
        // the last part, so for a two-part label it equals the name.
        final String code = this.board.searchResults[position].label.split(",")[0];
        final String market = this.board.searchResults[position].label.split(",")[this.board.searchResults[position].label.split(",").length - 1];
        // Requires at least two label parts; a label without a comma throws here.
        final String name = this.board.searchResults[position].label.split(",")[1];
        // The type code read here decides every branch below: how the CodeInfo type is chosen,
        // whether selection is allowed, and which page is opened.
        final String stockTypeCode = this.board.searchResults[position].stockInfo.getStockTypeCode();
        final Stock stock = new Stock();
        // The raw stock info is kept next to the parsed CodeInfo, so whoever receives the Stock
        // has both.
        stock.setmCodeInfoNew(this.board.searchResults[position].stockInfo);
        // Only recognised type codes carry a numeric market type; the rest use type 0.
        if (Tool.isSupportedTypeCode(stockTypeCode) || Tool.isLocalTypeCode(stockTypeCode) || Tool.isExtendedTypeCode(stockTypeCode)) {
            // Integer.parseInt throws NumberFormatException if extractTypeNumber returns text that
            // is not a whole number.
            stock.setCodeInfo(new CodeInfo(code, Integer.parseInt(Tool.extractTypeNumber(stockTypeCode))));
        }
        else {
            stock.setCodeInfo(new CodeInfo(code, 0));
        }
        stock.setStockName(name);
        // In select mode the chosen stock is written back to the target field
        if (this.board.selectMode && this.board.selectTarget != null) {
            // In trade mode the history is saved even when the contract is unsupported.
            if (MySoftKeyBoard.forTrade) {
                HsConfiguration.getInstance().getRuntimeConfig().saveSearchHistory(stock);
                // An unsupported code gets a toast and finishSelection is not called, so the user
                // can pick another result.
                if (!Tool.isSupportedTypeCode(stockTypeCode)) {
                    Tool.showToast("\u6682\u4e0d\u652f\u6301\u8be5\u5408\u7ea6\u7684\u4ea4\u6613\uff01");
                }
                else {
                    this.board.selectTarget.setTag(stock);
                    // Trade selections always show the upper-cased code, whatever displaysCode
                    // would say.
                    this.board.selectTarget.setText(stock.getCode().toUpperCase());
                    this.board.finishSelection();
                }
            }
            else if (!Tool.isSupportedTypeCode(stockTypeCode)) {
                // Outside trade mode, select mode saves nothing to history, and unsupported codes
                // only get a toast.
                Tool.showToast("\u6682\u4e0d\u652f\u6301\u8be5\u5408\u7ea6\u7684\u9884\u8b66\uff01");
            }
            else {
                // The Stock travels as the view tag, so code that reads selectTarget later gets
                // the full contract, not just its visible text.
                this.board.selectTarget.setTag(stock);
                // Some type codes display the code in the target field, while others display the
                // stock name.
                if (Tool.displaysCode(stockTypeCode)) {
                    this.board.selectTarget.setText(stock.getCode().toUpperCase());
                }
                else {
                    this.board.selectTarget.setText(name);
                }
                this.board.finishSelection();
            }
        }
        else if (code != null) {
            // When the board is not selecting, or has no target, every opened result is saved to
            // history first.
            HsConfiguration.getInstance().getRuntimeConfig().saveSearchHistory(stock);
            // Type codes that none of the three Tool checks recognise open as a web page;
            // recognised ones open the native page.
            if (!Tool.isLocalTypeCode(stockTypeCode) && !Tool.isExtendedTypeCode(stockTypeCode) && !Tool.isSupportedTypeCode(stockTypeCode)) {
                String suffix = "";
                final Intent intent = new Intent();
                // The exchange suffix for the web page comes from the type code; any other market
                // gets no suffix.
                if (stockTypeCode.contains("XSHG")) {
                    suffix = ".SS";
                }
                else if (stockTypeCode.contains("XSHE")) {
                    suffix = ".SZ";
                }
                final String url = HsConfiguration.getInstance().getParamConfig().getValue("web_stock_market_url");
                final StringBuilder sb = new StringBuilder();
                // Example: url "u", code "A1" and a type code containing XSHE give
                // "u?prod=tzyjhtml5&chnl=" + channel +
                // "&stock_code=A1.SZ&user_impType=android&openid=" + openId.
                sb.append(url).append("?prod=tzyjhtml5&chnl=").append(Tool.getChannel()).append("&stock_code=").append(code);
                sb.append(suffix).append("&user_impType=android&openid=").append(this.board.openId);
                String pageUrl = sb.toString();
                // The web page is told which skin to use so it matches the app theme.
                if (ColorUtils.skinType == 1) {
                    pageUrl = pageUrl + "&skinColor=white";
                }
                else {
                    pageUrl = pageUrl + "&skinColor=black";
                }
                // Both routes pass the same isSearch, title, stock_code and stock_key extras; only
                // the web route adds URL.
                intent.putExtra("isSearch", true);
                intent.putExtra("URL", pageUrl);
                intent.putExtra("title", this.board.searchResults[position].label.split(",")[1]);
                intent.putExtra("stock_code", code);
                intent.putExtra("stock_key", stock);
                ForwardUtils.forward(this.board.context, "1-21-31-10", intent);
            }
            else {
                final Intent intent = new Intent();
                intent.putExtra("isSearch", true);
                intent.putExtra("title", this.board.searchResults[position].label.split(",")[1]);
                intent.putExtra("stock_code", code);
                intent.putExtra("stock_key", stock);
                ForwardUtils.forward(this.board.context, "1-6", intent);
            }
        }
    }
}
