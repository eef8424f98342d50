// Stand-in for the AnyChat video SDK (native layer and server not available here): lets the code run.
package com.bairuitech.anychat;

import android.content.Context;

// Stand-in for the AnyChat SDK's orientation sensor helper: nothing to drive without the native layer.
public class AnyChatSensorHelper {
    public void InitSensor(Context context) { }
    public void DestroySensor() { }
}
