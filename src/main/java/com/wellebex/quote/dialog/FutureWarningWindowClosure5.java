package com.wellebex.quote.dialog;

import android.view.View;

import com.wellebex.common.utils.HsLog;

class FutureWarningWindowClosure5 implements View.OnLongClickListener {
    final FutureWarningWindow window;

    FutureWarningWindowClosure5(FutureWarningWindow window) {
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
