/*
 * Handler for bind-state and risk messages. A message whose obj is an INetworkEvent sets riskText
 * from that event's raw data. The what code then selects the label passed to showMessage.
 */
package com.wellebex.main.activity;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * Handler that shows the risk level from a network event and the bind or unbind label from message
 * codes.
 */
class NewPersonalInformationActivityResultHandler extends Handler {
    final NewPersonalInformationActivity activity;

    /**
     * Built with the no-argument Handler constructor, so messages run on the creating thread's
     * Looper.
     */
    NewPersonalInformationActivityResultHandler(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if ((message.obj != null) && ((message.obj instanceof INetworkEvent))) {
            // A message can carry both a network event and a 1111 or 2222 code. The risk text is
            // set first in either case.
            TablePacket packet = new TablePacket(((INetworkEvent) message.obj).getRawData());
            // corp_risk_level is shown with a C prefix, so level 3 shows as C3.
            this.activity.riskText.setText("C" + packet.getString("corp_risk_level"));
        }
        // 1111: bound accounts were found, 2222: none were found
        switch (message.what) {
            case 1111:
                // Code 1111 comes from the bind check when accounts exist, so the label offered is
                // "解绑".
                this.activity.showMessage("解绑");
                return;
            case 2222:
                // Code 2222 means no accounts, so the label offered is "绑定".
                this.activity.showMessage("绑定");
                return;
            // Other codes, such as the 0 in the photo task's empty messages, do nothing beyond the
            // risk text, if any was set above.
            default:
                break;
        }
    }
}
