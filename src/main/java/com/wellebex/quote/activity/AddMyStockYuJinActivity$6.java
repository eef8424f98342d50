package com.wellebex.quote.activity;

import android.view.View;

class AddMyStockYuJinActivity$6 implements View.OnLongClickListener {
    final AddMyStockYuJinActivity activity;

    AddMyStockYuJinActivity$6(AddMyStockYuJinActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning false leaves the long click unconsumed, so the view's normal long-press handling
     * still runs.
     */
    public boolean onLongClick(View view) {
        return false;
    }
}
