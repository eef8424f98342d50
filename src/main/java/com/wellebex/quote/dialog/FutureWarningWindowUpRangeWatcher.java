/*
 * Rise-limit text watcher: the construction limits go to TextViewWatcher, and after each edit the
 * window's upRangeEdit and upRangeClearIcon are updated from the current text. It writes those
 * views directly, so the window must create them before attaching the watcher.
 */
package com.wellebex.quote.dialog;

import android.text.Editable;
import android.view.View;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.utils.Tool;

/**
 * Watches the rise-limit percentage field, replacing a lone "--" placeholder with "0" and showing
 * the clear icon only while text is present.
 */
class FutureWarningWindowUpRangeWatcher extends TextViewWatcher {
    final FutureWarningWindow window;

    FutureWarningWindowUpRangeWatcher(FutureWarningWindow window, int edit_maxlengh, int integer_digits) {
        super(edit_maxlengh, integer_digits);
        this.window = window;
    }

    /**
     * Only delegates; this class acts once the text has changed.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
    }

    public void afterTextChanged(Editable s) {
        String value = s.toString();
        // Only the exact text "--" is replaced; the length and emptiness checks are implied by
        // that equality.
        if (!(s.toString().length() <= 0) && !Tool.isEmpty(value) && "--".equals(value)) {
            // This setText re-enters afterTextChanged with "0", which is not "--", so the nested
            // pass only shows the icon.
            this.window.upRangeEdit.setText("0");
        }
        if (s.toString().length() == 0) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            this.window.upRangeClearIcon.setVisibility(View.GONE);
        } else {
            this.window.upRangeClearIcon.setVisibility(View.VISIBLE);
        }
    }
}
