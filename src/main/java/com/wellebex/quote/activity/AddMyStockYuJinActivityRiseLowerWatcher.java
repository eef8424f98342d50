/*
 * Tidies the activity's lower rise input after each edit: the exact text "--" is reset to "0", and
 * the clear button is hidden for empty text and shown otherwise. Negative values stay allowed, so
 * there is no toast and no minus stripping. Everything else is left to TextViewWatcher, which
 * receives the two constructor ints.
 */
package com.wellebex.quote.activity;

import android.text.Editable;
import android.view.View;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

/**
 * Watcher for the lower rise field. A leading minus is kept here as well.
 */
class AddMyStockYuJinActivityRiseLowerWatcher extends TextViewWatcher {
    /**
     * Activity holding riseLowerEdit and riseLowerClear.
     */
    final AddMyStockYuJinActivity activity;

    AddMyStockYuJinActivityRiseLowerWatcher(AddMyStockYuJinActivity activity, int first, int second) {
        super(first, second);
        this.activity = activity;
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
    }

    /**
     * Only the exact text "--" is rewritten to "0". Negative values such as "-2" pass through.
     */
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        editable.toString().length();
        if (!Tool.isEmpty(text)) {
            if ("--".equals(text)) {
                this.activity.riseLowerEdit.setText("0");
            }
        }

        // The clear button follows whether the field has text.
        if (editable.toString().length() == 0) {
            this.activity.riseLowerClear.setVisibility(View.GONE);
        } else {
            this.activity.riseLowerClear.setVisibility(View.VISIBLE);
        }

    }
}
