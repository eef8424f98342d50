/*
 * Long-press listener for a FutureWarningWindow: it keeps the window passed at construction, and a
 * press only writes one debug log line, leaving the window's state unchanged.
 */
package com.wellebex.quote.dialog;

import android.view.View;

import com.wellebex.common.utils.HsLog;

class FutureWarningWindowLongClickListener implements View.OnLongClickListener {
    final FutureWarningWindow window;

    FutureWarningWindowLongClickListener(FutureWarningWindow window) {
        this.window = window;
    }

    /**
     * Only logs; returning false leaves the long press unconsumed, so normal click handling still
     * runs.
     */
    public boolean onLongClick(View v) {
        HsLog.debug("长按");
        return false;
    }
}
