/*
 * Static helpers for turning currency codes into display names and for showing short toasts with
 * the app context held by HsConfiguration.
 */
package com.wellebex.trade.utils;

import android.support.annotation.StringRes;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.widget.toast.HsToast;

import java.util.ArrayList;

public class TradeTools {
    /**
     * 转换币种显示
     * @param strings 币种
     * @return 币种描述
     */
    public static ArrayList<String> convertCurrencyNames(ArrayList<String> strings) {
        ArrayList<String> currencyNames = new ArrayList<>();
        // Declared outside the loop, so an unknown code repeats the previous name: ["1", "9"]
        // gives [美元, 美元], and an unknown first code keeps this initial value.
        String currencyName = "";
        // The result has one entry per input, in the same order.
        for (int i = 0; i < strings.size(); i++) {
            String currencyCode = strings.get(i);
            if (currencyCode.equals("0")) {
                currencyName = "人民币";
            } else if (currencyCode.equals("1")) {
                currencyName = "美元";
            } else if (currencyCode.equals("2")) {
                currencyName = "港币";
            }
            currencyNames.add(currencyName);
        }
        return currencyNames;
    }

    public static void showResToast(@StringRes int sRes) {
        HsToast.makeText(HsConfiguration.getInstance().getContext(), sRes, HsToast.DURATION_SHORT).show();
    }

    public static void showToast(CharSequence txt) {
        HsToast.makeText(HsConfiguration.getInstance().getContext(), txt, HsToast.DURATION_SHORT).show();
    }
}
