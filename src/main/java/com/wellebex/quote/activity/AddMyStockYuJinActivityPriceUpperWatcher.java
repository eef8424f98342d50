/*
 * Enforces a non-negative upper price on the activity. After each edit the text is checked, a
 * leading minus is dropped or "--" is reset, and the clear button tracks whether anything is
 * typed. It reads from the received Editable but writes through priceUpperEdit and priceUpperClear
 * on the activity, and it leaves the rest of the watching to TextViewWatcher.
 */
package com.wellebex.quote.activity;

import android.text.Editable;
import android.view.View;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

/**
 * Watcher for the upper price field. The two ints are passed to TextViewWatcher as given.
 */
class AddMyStockYuJinActivityPriceUpperWatcher extends TextViewWatcher {
    /**
     * Activity whose upper price views are updated; set once.
     */
    final AddMyStockYuJinActivity activity;

    AddMyStockYuJinActivityPriceUpperWatcher(AddMyStockYuJinActivity activity, int first, int second) {
        super(first, second);
        this.activity = activity;
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
    }

    /**
     * "--" is tested before the leading-minus case, so "--" becomes "0" and not "-". Otherwise
     * "-12.5" becomes "12.5" and a toast is shown.
     */
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        editable.toString().length();
        if (!Tool.isEmpty(text)) {
            if ("--".equals(text)) {
                this.activity.priceUpperEdit.setText("0");
            } else if (text.startsWith("-")) {
                // substring(1) drops one character only, so "---" becomes "--" here.
                this.activity.priceUpperEdit.setText(text.substring(1));
                Tool.showToast("价格不能为负");
            }
        }

        // The clear button shows only while the field has text (0 is VISIBLE, 8 is GONE).
        if (editable.toString().length() == 0) {
            this.activity.priceUpperClear.setVisibility(View.GONE);
        } else {
            this.activity.priceUpperClear.setVisibility(View.VISIBLE);
        }

    }
}
