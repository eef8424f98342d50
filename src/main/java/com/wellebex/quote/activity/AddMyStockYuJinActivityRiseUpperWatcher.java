/*
 * Tidies the activity's upper rise input: after every edit, "--" alone is turned into "0", and the
 * clear button's visibility follows whether text remains. Text is read from the received Editable,
 * while writes go to riseUpperEdit and riseUpperClear on the activity.
 */
package com.wellebex.quote.activity;

import android.text.Editable;
import android.view.View;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

/**
 * Watcher for the upper rise field. Unlike the price watchers, it keeps a leading minus.
 */
class AddMyStockYuJinActivityRiseUpperWatcher extends TextViewWatcher {
    /**
     * Activity owning the upper rise views; fixed at construction.
     */
    final AddMyStockYuJinActivity activity;

    AddMyStockYuJinActivityRiseUpperWatcher(AddMyStockYuJinActivity activity, int first, int second) {
        super(first, second);
        this.activity = activity;
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
    }

    /**
     * Only the exact text "--" is replaced, with "0". A value such as "-3.5" stays as typed.
     */
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        editable.toString().length();
        if (!Tool.isEmpty(text)) {
            if ("--".equals(text)) {
                // A lone "-" does not match, so it stays until more is typed.
                this.activity.riseUpperEdit.setText("0");
            }
        }

        // The clear button is hidden when the field is empty and shown otherwise.
        if (editable.toString().length() == 0) {
            this.activity.riseUpperClear.setVisibility(View.GONE);
        } else {
            this.activity.riseUpperClear.setVisibility(View.VISIBLE);
        }

    }
}
