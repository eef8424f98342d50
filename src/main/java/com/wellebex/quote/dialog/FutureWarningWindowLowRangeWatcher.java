/*
 * Fall-limit counterpart of the rise-limit watcher. The two limits go to TextViewWatcher, and
 * after each edit this class reads the text once and writes the window's lowRangeEdit and
 * lowRangeClearIcon. Both views belong to the window, so they must exist before the watcher is
 * attached.
 */
package com.wellebex.quote.dialog;

import android.text.Editable;
import android.view.View;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

/**
 * Same as the rise-limit watcher but bound to the fall-limit percentage field and its clear icon.
 */
class FutureWarningWindowLowRangeWatcher extends TextViewWatcher {
    final FutureWarningWindow window;

    FutureWarningWindowLowRangeWatcher(FutureWarningWindow window, int edit_maxlengh, int integer_digits) {
        super(edit_maxlengh, integer_digits);
        this.window = window;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
    }

    public void afterTextChanged(Editable s) {
        String value = s.toString();
        // A lone "--" placeholder becomes "0"; any other text is left untouched.
        if (!(s.toString().length() <= 0) && !Tool.isEmpty(value) && "--".equals(value)) {
            // setText inside afterTextChanged runs this watcher again with "0", which is not "--",
            // so the nested pass only shows the clear icon.
            this.window.lowRangeEdit.setText("0");
        }
        if (s.toString().length() == 0) {
            // 8 is View.GONE, 0 is View.VISIBLE; the icon hides only on empty text.
            this.window.lowRangeClearIcon.setVisibility(View.GONE);
        } else {
            this.window.lowRangeClearIcon.setVisibility(View.VISIBLE);
        }
    }
}
