/*
 * Handles the JPEG bytes of a shot taken in the photo activity. It saves the full picture to the
 * activity's fileName, stops the preview, and sends a transformed, shrunk Base64 copy through the
 * dialog's LightJSAPI. It then finishes the activity and re-enables the take button. An exception
 * anywhere after the save step is printed and swallowed, and finish is then never reached.
 */
package com.wellebex.obmbase.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.Log;

import com.wellebex.obmbase.JSAPI.LightJSAPI;
import com.wellebex.obmbase.dialog.SelectDialog;
import com.wellebex.obmbase.util.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class CameraPhotoActivityJpegCallback implements Camera.PictureCallback {
    final CameraPhotoActivity activity;

    CameraPhotoActivityJpegCallback(CameraPhotoActivity activity) {
        this.activity = activity;
    }

    public void onPictureTaken(byte[] data, Camera camera) {
        try {
            // The full-size JPEG is decoded, written to fileName at quality 85, and a rotated copy
            // scaled with a bound of 200 is sent as Base64.
            Bitmap cameraBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Log.e("tag", "fileName=" + this.activity.fileName);
            File file = new File(this.activity.fileName);

            try {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 85 applies to the full decoded bitmap and is independent of the 200 KB
                // budget used for the copy that is sent.
                cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                fos.close();
            } catch (IOException e1) {
                // A failed write is only printed and the photo is still sent, so the file at
                // fileName may be missing or incomplete.
                e1.printStackTrace();
            }

            camera.stopPreview();
            String imgResult = ImageUtil.getZoomImageBase64(this.activity.changePhoto(cameraBitmap), 200.0D);
            LightJSAPI lightJSAPI = SelectDialog.getInstenes().getLightJSAPI();
            // With no LightJSAPI set on the dialog, the photo is saved but not delivered.
            if (lightJSAPI != null) {
                lightJSAPI.sendImgResult(imgResult);
            }

            this.activity.finish();
            // These resets come after finish, which only requests closing, so they still reach the
            // activity's fields and button.
            this.activity.AfterCamerOpen = false;
            this.activity.take.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
