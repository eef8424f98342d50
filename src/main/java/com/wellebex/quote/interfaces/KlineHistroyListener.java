/*
 * Callbacks reporting a selected index and a changed begin/end time range.
 */
package com.wellebex.quote.interfaces;

public interface KlineHistroyListener {

	public void onIndexSelected(int index);

	public void onTimeRangeChanged(long begin_time, long end_time);
}
