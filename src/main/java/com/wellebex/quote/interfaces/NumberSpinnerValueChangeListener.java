package com.wellebex.quote.interfaces;

import com.wellebex.quote.view.NumberSpinner;

/**
 * Callback that receives the NumberSpinner whose value has changed.
 */
public interface NumberSpinnerValueChangeListener {
	void onValueChanged(NumberSpinner view);
}
