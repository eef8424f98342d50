/*
 * The long-press listener attached to the stock field and the four value fields. It holds the
 * activity and answers every press the same way.
 */
package com.wellebex.quote.activity;

import android.view.View;

class AddMyStockYuJinActivityEditLongClick implements View.OnLongClickListener {
    final AddMyStockYuJinActivity activity;

    AddMyStockYuJinActivityEditLongClick(AddMyStockYuJinActivity activity) {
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
