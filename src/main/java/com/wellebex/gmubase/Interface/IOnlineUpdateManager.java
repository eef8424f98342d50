/*
 * Checks the application version from an activity and reports to the callback set by
 * setOnlineUpdateCallback.
 */
package com.wellebex.gmubase.Interface;

import android.app.Activity;

import com.wellebex.update.IOnlineUpdateCallback;

public interface IOnlineUpdateManager {

    void checkApplicationVersion(Activity activity);

    void setOnlineUpdateCallback(IOnlineUpdateCallback updateCallback);
}
