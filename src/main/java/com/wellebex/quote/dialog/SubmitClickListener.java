/*
 * Handles the submit button: it saves the pending spinner edit to the runtime config, tells
 * confirmHandler which indicator is selected, and closes the dialog. It then sends the selected
 * indicator name to changeHandler when one is set.
 */
package com.wellebex.quote.dialog;

import android.os.Message;
import android.view.View;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.R;
import com.wellebex.quote.model.KlineIndex;

class SubmitClickListener implements View.OnClickListener {
	final KLineSetDialog dialog;

	SubmitClickListener(KLineSetDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.submit_setting) { // 确定，刷入HsConfig
			if (dialog.currentParamKey != null) {
				HsConfiguration.getInstance().getRuntimeConfig().putParam(dialog.currentParamKey, String.valueOf(dialog.currentParamValue));
				
			}
			Message message = new Message();
			// The confirm message carries the selected list position in arg1 and that indicator's
			// code in obj.
			message.arg1 = dialog.selectedIndexPosition;
			KlineIndex index = dialog.indexList.get(dialog.selectedIndexPosition);
			message.obj = index.getCode();
			dialog.confirmHandler.sendMessage(message);
			
			// The dialog is dismissed before the change notification is sent, so the receiver sees
			// a closed dialog.
			dialog.dismiss();
			
			if (dialog.changeHandler != null) {
				Message vmsg = new Message();
				vmsg.obj = dialog.selectedIndexName;
				vmsg.what = 9994;
				dialog.changeHandler.sendMessage(vmsg);
			}
		}
	}
}
