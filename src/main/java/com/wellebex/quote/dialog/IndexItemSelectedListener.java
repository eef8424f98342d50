/*
 * Reacts to a pick in the dialog's indicator spinner by recording the chosen indicator and
 * reshaping the parameter area below it. It shows no parameter row, the first row only, or both
 * rows depending on how many parameter keys the indicator has. It then fills one NumberSpinner per
 * key with that key's label and its stored runtime-config value. It reads and writes
 * KLineSetDialog's package-visible fields directly, so it depends on show() having built indexList
 * first.
 */
package com.wellebex.quote.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.quote.model.KlineIndex;

import java.util.List;

class IndexItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final KLineSetDialog dialog;
	IndexItemSelectedListener(KLineSetDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (dialog.indexList == null || dialog.indexList.size() == 0)
			return;
		
		KlineIndex index = dialog.indexList.get(position);
		// The code is recorded even when the indicator has no keys or labels, but the position is
		// only recorded when both lists exist.
		dialog.selectedIndexName = index.getCode();
		List<String> keys = index.getParamKeys();
		List<String> labels = index.getParamLabels();
		if (keys != null && labels != null) {
			dialog.selectedIndexPosition = position;
			
			// Row choice by key count: 0 keys hides both rows, 2 keys shows row 1 only, and 5 keys
			// shows both rows.
			if (keys.size() < 1) {
				dialog.paramLayout1.setVisibility(View.GONE);
				dialog.paramLayout2.setVisibility(View.GONE);
			} else if (keys.size() < 4) {
				dialog.paramLayout1.setVisibility(View.VISIBLE);
				dialog.paramLayout2.setVisibility(View.GONE);
			} else {
				dialog.paramLayout1.setVisibility(View.VISIBLE);
				dialog.paramLayout2.setVisibility(View.VISIBLE);
			}
			
			RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
			for (int i = 0; i < dialog.paramSpinners.length; i++) {
				if (i < keys.size()) {
					dialog.paramSpinners[i].setVisibility(View.VISIBLE);
					dialog.paramSpinners[i].setLabel(labels.get(i));
					dialog.paramSpinners[i].setValue(config.getInt(keys.get(i)));
				} else {
					// INVISIBLE rather than GONE keeps the unused slot's space, so the visible
					// spinners stay where they are.
					dialog.paramSpinners[i].setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
