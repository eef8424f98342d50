/*
 * Receives the outcome of registerPush as one string.
 */
package com.wellebex.gmubase.Interface;

public interface HLPushRegisterCallBack {
    void onResult(String result);
}
