/*
 * checkLiveUpdateVersion starts a check whose outcome goes to the callback set by
 * setLiveUpdateCallback.
 */
package com.wellebex.gmubase.Interface;

import android.app.Activity;

import com.wellebex.update.ILiveUpdateCallback;

public interface ILiveUpdateManager {


    /**
     * 检查LiveUpdate的版本升级，此时会触发回调
     */
    void checkLiveUpdateVersion(Activity activity);

    void setLiveUpdateCallback(ILiveUpdateCallback updateCallback);
}
