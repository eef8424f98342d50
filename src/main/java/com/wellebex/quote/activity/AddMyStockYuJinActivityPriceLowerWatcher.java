/*
 * Guards the activity's lower price input as it is edited: an exact "--" turns into "0", any other
 * leading minus is removed with a toast, and the clear button is shown or hidden by whether the
 * text is empty. The two constructor ints and onTextChanged pass straight to TextViewWatcher, and
 * every change is written to views held on the activity, not to the Editable received.
 */
package com.wellebex.quote.activity;

import android.text.Editable;
import android.view.View;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

/**
 * Watcher for the lower price field. It applies the same rules as the upper price watcher.
 */
class AddMyStockYuJinActivityPriceLowerWatcher extends TextViewWatcher {
    /**
     * Owner of priceLowerEdit and priceLowerClear, the views this watcher rewrites.
     */
    final AddMyStockYuJinActivity activity;

    AddMyStockYuJinActivityPriceLowerWatcher(AddMyStockYuJinActivity activity, int first, int second) {
        super(first, second);
        this.activity = activity;
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
    }

    /**
     * "--" becomes "0". Any other leading minus is stripped with a toast, so "-8" becomes "8".
     */
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        editable.toString().length();
        if (!Tool.isEmpty(text)) {
            if ("--".equals(text)) {
                this.activity.priceLowerEdit.setText("0");
            } else if (text.startsWith("-")) {
                this.activity.priceLowerEdit.setText(text.substring(1));
                Tool.showToast("价格不能为负");
            }
        }

        // The clear button is GONE (8) while the field is empty and VISIBLE (0) otherwise.
        if (editable.toString().length() == 0) {
            this.activity.priceLowerClear.setVisibility(View.GONE);
        } else {
            this.activity.priceLowerClear.setVisibility(View.VISIBLE);
        }

    }
}
