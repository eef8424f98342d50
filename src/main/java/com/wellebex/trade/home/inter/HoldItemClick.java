/*
 * Callback reporting a click on a hold list item, with its view and index.
 */
package com.wellebex.trade.home.inter;

import android.view.View;

public interface HoldItemClick {
    public void onHoldItemClick(View view, int position);
}
