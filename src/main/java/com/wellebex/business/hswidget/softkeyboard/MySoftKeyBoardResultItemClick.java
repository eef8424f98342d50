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
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // Ignores taps past the end of the results, for example a footer row.
        if (this.board.searchResults == null || this.board.searchResults.length < n + 1) {
            return;
        }
        if (this.board.searchResults[n].label.split(",").length < 1) {
            return;
        }
        final String s = this.board.searchResults[n].label.split(",")[0];
        final String s2 = this.board.searchResults[n].label.split(",")[this.board.searchResults[n].label.split(",").length - 1];
        // Requires at least two label parts; a label without a comma throws here.
        final String s3 = this.board.searchResults[n].label.split(",")[1];
        final String stockTypeCode = this.board.searchResults[n].stockInfo.getStockTypeCode();
        final Stock stock = new Stock();
        stock.setmCodeInfoNew(this.board.searchResults[n].stockInfo);
        // Only recognised type codes carry a numeric market type; the rest use type 0.
        if (Tool.isSupportedTypeCode(stockTypeCode) || Tool.isLocalTypeCode(stockTypeCode) || Tool.isExtendedTypeCode(stockTypeCode)) {
            stock.setCodeInfo(new CodeInfo(s, Integer.parseInt(Tool.extractTypeNumber(stockTypeCode))));
        }
        else {
            stock.setCodeInfo(new CodeInfo(s, 0));
        }
        stock.setStockName(s3);
        // In select mode the chosen stock is written back to the target field
        if (this.board.selectMode && this.board.selectTarget != null) {
            // In trade mode the history is saved even when the contract is unsupported.
            if (MySoftKeyBoard.forTrade) {
                HsConfiguration.getInstance().getRuntimeConfig().saveSearchHistory(stock);
                if (!Tool.isSupportedTypeCode(stockTypeCode)) {
                    Tool.showToast("\u6682\u4e0d\u652f\u6301\u8be5\u5408\u7ea6\u7684\u4ea4\u6613\uff01");
                }
                else {
                    this.board.selectTarget.setTag(stock);
                    this.board.selectTarget.setText(stock.getCode().toUpperCase());
                    this.board.finishSelection();
                }
            }
            else if (!Tool.isSupportedTypeCode(stockTypeCode)) {
                Tool.showToast("\u6682\u4e0d\u652f\u6301\u8be5\u5408\u7ea6\u7684\u9884\u8b66\uff01");
            }
            else {
                this.board.selectTarget.setTag(stock);
                // Some type codes display the code in the target field, while others display the
                // stock name.
                if (Tool.displaysCode(stockTypeCode)) {
                    this.board.selectTarget.setText(stock.getCode().toUpperCase());
                }
                else {
                    this.board.selectTarget.setText(s3);
                }
                this.board.finishSelection();
            }
        }
        else if (s != null) {
            HsConfiguration.getInstance().getRuntimeConfig().saveSearchHistory(stock);
            if (!Tool.isLocalTypeCode(stockTypeCode) && !Tool.isExtendedTypeCode(stockTypeCode) && !Tool.isSupportedTypeCode(stockTypeCode)) {
                String s4 = "";
                final Intent intent = new Intent();
                // The exchange suffix for the web page comes from the type code; any other market
                // gets no suffix.
                if (stockTypeCode.contains("XSHG")) {
                    s4 = ".SS";
                }
                else if (stockTypeCode.contains("XSHE")) {
                    s4 = ".SZ";
                }
                final String url = HsConfiguration.getInstance().getParamConfig().getValue("web_stock_market_url");
                final StringBuilder sb = new StringBuilder();
                sb.append(url).append("?prod=tzyjhtml5&chnl=").append(Tool.getChannel()).append("&stock_code=").append(s);
                sb.append(s4).append("&user_impType=android&openid=").append(this.board.openId);
                String s5 = sb.toString();
                // The web page is told which skin to use so it matches the app theme.
                if (ColorUtils.skinType == 1) {
                    s5 = s5 + "&skinColor=white";
                }
                else {
                    s5 = s5 + "&skinColor=black";
                }
                intent.putExtra("isSearch", true);
                intent.putExtra("URL", s5);
                intent.putExtra("title", this.board.searchResults[n].label.split(",")[1]);
                intent.putExtra("stock_code", s);
                intent.putExtra("stock_key", stock);
                ForwardUtils.forward(this.board.context, "1-21-31-10", intent);
            }
            else {
                final Intent intent2 = new Intent();
                intent2.putExtra("isSearch", true);
                intent2.putExtra("title", this.board.searchResults[n].label.split(",")[1]);
                intent2.putExtra("stock_code", s);
                intent2.putExtra("stock_key", stock);
                ForwardUtils.forward(this.board.context, "1-6", intent2);
            }
        }
    }
}
