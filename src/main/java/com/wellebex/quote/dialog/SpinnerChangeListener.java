/*
 * Records which setting a just-changed NumberSpinner stands for and its new value on the owning
 * dialog. It maps the three moving-average spinners to fixed config keys and the six parameter
 * spinners to the keys of the indicator currently shown in the dialog's spinner.
 * SubmitClickListener later saves the recorded pair.
 */
package com.wellebex.quote.dialog;

import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.NumberSpinnerValueChangeListener;
import com.wellebex.quote.model.KlineIndex;
import com.wellebex.quote.view.NumberSpinner;

import java.util.List;

class SpinnerChangeListener implements NumberSpinnerValueChangeListener {
	final KLineSetDialog dialog;

	SpinnerChangeListener(KLineSetDialog dialog) {
		this.dialog = dialog;
	}
	

	@Override
	public void onValueChanged(NumberSpinner spinner) {
		// 记录待保存的参数Key和值；未知控件保留原Key
		String currentParamKey = dialog.currentParamKey;
		List<String> keys = null;
		if (dialog.indexList != null) {
			// The keys come from the indicator selected on screen; for example, editing the
			// kline_set_ix_2 spinner records keys.get(1) of that indicator.
			KlineIndex currentIndex = dialog.indexList.get(dialog.indexSpinner.getSelectedItemPosition());
			keys = currentIndex.getParamKeys();
		}
		int viewId = spinner.getId();
		if (viewId == R.id.kline_set_ma_first) {
			currentParamKey = "kline_set_ma1";
		} else if (viewId == R.id.kline_set_ma_second) {
			currentParamKey = "kline_set_ma2";
		} else if (viewId == R.id.kline_set_ma_third) {
			currentParamKey = "kline_set_ma3";
			
		}else if (viewId == R.id.kline_set_ix_1) {
			// If indexList has not been built yet, the parameter spinners record a null key.
			currentParamKey = keys != null ? keys.get(0) : null;			
		} else if (viewId == R.id.kline_set_ix_2) {
			currentParamKey = keys != null ? keys.get(1) : null;			
		} else if (viewId == R.id.kline_set_ix_3) {
			currentParamKey = keys != null ? keys.get(2) : null;			
		} else if (viewId == R.id.kline_set_ix_4) {
			currentParamKey = keys != null ? keys.get(3) : null;			
		} else if (viewId == R.id.kline_set_ix_5) {
			currentParamKey = keys != null ? keys.get(4) : null;			
		} else if (viewId == R.id.kline_set_ix_6) {
			currentParamKey = keys != null ? keys.get(5) : null;			
		}
		
		dialog.currentParamKey = currentParamKey; // 参数Key交换
		// The value is stored even when the key is null, and SubmitClickListener then skips the
		// config write.
		dialog.currentParamValue = spinner.getValue(); // 参数值交换
	}

}
