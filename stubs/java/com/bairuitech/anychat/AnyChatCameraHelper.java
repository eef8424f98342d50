// Stand-in for the AnyChat video SDK (native layer and server not available here): lets the code run.
package com.bairuitech.anychat;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

// Stand-in for the AnyChat SDK's camera helper: keeps which camera is chosen; no capture is made.
public class AnyChatCameraHelper implements SurfaceHolder.Callback {
    public final int CAMERA_FACING_BACK = 0;
    public final int CAMERA_FACING_FRONT = 1;
    private Context context;
    private int facing = CAMERA_FACING_FRONT;

    public void SetContext(Context context) { this.context = context; }

    public int GetCameraNumber() {
        try {
            return Camera.getNumberOfCameras();
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * These three only record the facing; unlike AnyChat, no camera is opened, and the surface
     * callbacks below do nothing.
     */
    public void SelectVideoCapture(int facing) { this.facing = facing; }
    public void SelectCamera(int facing) { this.facing = facing; }
    public void SwitchCamera() { facing = facing == CAMERA_FACING_FRONT ? CAMERA_FACING_BACK : CAMERA_FACING_FRONT; }
    public int GetCameraFacing() { return facing; }

    @Override public void surfaceCreated(SurfaceHolder holder) { }
    @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }
    @Override public void surfaceDestroyed(SurfaceHolder holder) { }
}
