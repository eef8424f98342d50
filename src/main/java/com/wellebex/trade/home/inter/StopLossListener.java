/*
 * Callback pair telling a listener that a stop-loss was set or cancelled.
 */
package com.wellebex.trade.home.inter;

public interface StopLossListener {
    public void onStopLossSet();
    public void onStopLossCancel();
}
