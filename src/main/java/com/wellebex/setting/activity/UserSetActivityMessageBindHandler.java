/*
 * Network handler for the message-service bind and unbind calls. Each result that reaches
 * dispatchResult goes to HsHandler first; then a runnable on the activity's UI thread checks the
 * function id and, for the two known ids, shows a toast and sets the checkbox back.
 * handleResponseMessage and onHandleComplete are empty overrides, so nothing else is done with
 * responses here.
 */
package com.wellebex.setting.activity;

import android.os.Message;
import android.preference.CheckBoxPreference;
import android.widget.Toast;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.network.HsHandler;
import com.wellebex.setting.R;
import com.wellebex.widget.toast.HsToast;

/**
 * Handles failures of the message-service bind and unbind requests by showing a toast and undoing
 * the checkbox change.
 */
class UserSetActivityMessageBindHandler extends HsHandler {
    final UserSetActivity activity;

    UserSetActivityMessageBindHandler(UserSetActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void dispatchResult(final INetworkEvent event) {
        // The base handling runs first; the UI work below is posted to the main thread.
        super.dispatchResult(event);
        // Looked up on the calling thread but used only inside the posted runnable.
        final CheckBoxPreference checkBox = (CheckBoxPreference) this.activity.findPreference("disable_message_service");
        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise. Events with any other function id leave both the toast and the box alone.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 731001 is the bind request, 731002 the unbind request; restore the box on failure
                if (event.getFunctionId() == 731001) {
                    HsToast.makeText(activity, R.string.msg_bind_failed, Toast.LENGTH_SHORT).show();
                    // A failed bind sets the box back to checked, and a failed unbind sets it back
                    // to unchecked.
                    checkBox.setChecked(true);
                } else if (event.getFunctionId() == 731002) {
                    HsToast.makeText(activity, R.string.msg_unbind_failed, Toast.LENGTH_SHORT).show();
                    checkBox.setChecked(false);
                }
            }
        });
    }

    @Override
    public void handleResponseMessage(Message message) {
    }

    @Override
    public void onHandleComplete() {
    }
}
