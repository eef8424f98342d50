/*
 * Callback for received pushes; both methods get a type string and a bundle.
 */
package com.wellebex.gmubase.Interface;

import android.os.Bundle;

public interface HLPushReceiveCallBack {

    void onAction(String type, Bundle bundle);

    void onResult(String type, Bundle bundle);
}
