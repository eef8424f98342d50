/*
 * Broadcast receiver whose onReceive does nothing with any intent; subclasses may override it.
 */
package com.wellebex.common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseReciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
