/*
 * Runs a full-screen photo capture on the legacy android.hardware.Camera API. onInitPage reads the
 * target path, picture number, photo type and camera type from the intent and prepares an empty
 * JPEG file. onSetContentView sizes the preview surface and registers a surface callback.
 * initCamera opens and configures the camera, and any failure leads into a permission dialog and
 * one retry. The take button calls capture with a guard flag against repeated taps, and finish,
 * which onStop also calls, releases the camera.
 */
package com.wellebex.obmbase.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.obmbase.R;

import java.io.File;
import java.io.IOException;

public class CameraPhotoActivity extends ObmBaseActivity implements View.OnClickListener {
    Button cancel;
    Camera camera;
    String fileName;
    String[] permission;
    SurfaceHolder surfaceHodler;
    SurfaceView sView;
    private String showTips;
    int screenWidth;
    int screenHeight;
    ImageView take;
    private AlertDialog permissionDialog;
    /**
     * Index of the permission currently being requested; it doubles as the request code so
     * onRequestPermissionsResult can match replies.
     */
    int permissionIndex = 0;

    private int cameraType = 0; // 0后置 1前置
    private int photoType;
    boolean isPreview = false;
    /**
     * Set when a shot is requested and cleared by cancel and onResume; while set, further taps on
     * take are ignored.
     */
    boolean AfterCamerOpen = false;
    private float density = 0;
    private float proportion = 0;
    /**
     * Counts completed permission rounds; once it reaches 1, a second camera failure sends the
     * user to the app settings instead of the dialog.
     */
    private int checkPermissionCount = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Scans every camera index and returns the first front-facing one, or -1 when none exists.
     */
    private int findFrontCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = 0;
        cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return camIdx;
            }
        }
        return -1;
    }

    /**
     * Like findFrontCamera but for the back-facing camera, returning -1 when none is found.
     */
    private int findBackCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return camIdx;
            }
        }
        return -1;
    }

    @SuppressLint("NewApi")
    final void initCamera() {
        try {

            // A cameraType other than 0 or 1 leaves this at 0, which opens the camera at index 0.
            int cameraId = 0;
            // While a preview is running both blocks are skipped, so a repeated call neither
            // reopens nor reconfigures the camera.
            if (!isPreview) {
                if (this.cameraType == 0) {
                    cameraId = findBackCamera();
                } else if (this.cameraType == 1) {
                    cameraId = findFrontCamera();
                }
                if (cameraId == -1) {
                    cameraId = 0;
                }
                this.camera = Camera.open(cameraId);
                // Rotates the preview by 90 degrees so it shows upright in portrait.
                this.camera.setDisplayOrientation(90);
            }

            if (!isPreview && camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                int previewWidth = 640;
                int previewHeight = 480;
                Log.d("tag", previewWidth + "-----" + previewHeight);
                parameters.setPreviewSize(previewWidth, previewHeight);
                parameters.setPictureFormat(ImageFormat.JPEG);
                parameters.set("jpeg-quality", 80);
                // The picture size is the same 640x480 as the preview, so captured frames have the
                // preview's shape.
                parameters.setPictureSize(previewWidth, previewHeight);
                parameters.set("orientation", "portrait");
                try {
                    camera.setParameters(parameters);
                    // An IOException here is only logged, and startPreview below still runs.
                    camera.setPreviewDisplay(surfaceHodler);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                camera.startPreview();
                isPreview = true;
                // The first autofocus uses the refocus callback; shooting goes through
                // myJpegCallback in capture.
                camera.autoFocus(autoFocusCallback1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Open or parameter failures, including a missing camera permission, land here. With
            // count 0 the dialog is shown; after one full permission round the count is 1, so the
            // app-details settings page opens and the activity finishes.
            if (checkPermissionCount < 1) {
                checkPermissionDialog();
            } else {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS"); // ACTION_APPLICATION_DETAILS_SETTINGS
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 601);
                finish();
            }
        }
    }

    private void checkPermissionDialog() {
        // Dismisses any dialog still showing so repeated failures never stack dialogs.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog.cancel();
        }
        permissionDialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("当前应用还没有拍照权限，是否赋予权限？")
                .setPositiveButton("确定", new CameraPhotoActivityPermissionOkClick(this))
                .setNegativeButton("取消", new CameraPhotoActivityPermissionCancelClick(this))
                .show();
        // Stops a tap outside from closing the dialog, so the user must pick one of the two
        // buttons.
        permissionDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Requests the permissions one at a time. Example with two entries: index 0 requests entry 0
     * with code 0, its reply calls index 1, and that reply calls index 2, which is past the end,
     * so the index resets, the count becomes 1 and initCamera retries.
     */
    public void checkPermissions(int index) {
        Log.d("tag", "权限异常-开始检查");
        if (permission == null || permission.length < 1) {
            permission = PermissionsHelper.getPermisson(this);
        }
        permissionIndex = index;
        if (index < permission.length) {
            // Both branches send the same request; the check only changes what gets logged.
            if (ContextCompat.checkSelfPermission(this, permission[index]) != PackageManager.PERMISSION_GRANTED) {
                Log.d("tag", "checkPermissions2---------无权限  开始申请:" + permission[index]);
                ActivityCompat.requestPermissions(this, new String[]{permission[index]}, index);
            } else {
                Log.d("tag", "checkPermissions2---------有权限  重新申请:" + permission[index]);
                ActivityCompat.requestPermissions(this, new String[]{permission[index]}, index);
            }
        } else {
            permissionIndex = 0;
            checkPermissionCount++;
            initCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("tag", "-------onRequestPermissionsResult------");
        // Replies whose code is not the current index are ignored, so only the pending request
        // moves the sequence on.
        if (requestCode == permissionIndex) {
            Log.d("tag", "权限-申请结束");
            checkPermissions(requestCode + 1);
        }
    }

    Camera.AutoFocusCallback autoFocusCallback1 = new CameraPhotoActivityRefocusCallback(this);

    Camera.AutoFocusCallback autoFocusCallback = new CameraPhotoActivityShootCallback(this);

    /**
     * For the back camera isPreview is cleared before shooting, so finish later releases it
     * through its second block; for the front camera the flag stays true.
     */
    public void capture() {
        try {
            if (camera != null) {
                if (this.cameraType == 1) {
                    Log.i("tag", "capture----");
                    camera.takePicture(null, null, myJpegCallback);
                } else {
                    isPreview = false;
                    camera.takePicture(null, null, myJpegCallback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Camera.PictureCallback myJpegCallback = new CameraPhotoActivityJpegCallback(this);

    /**
     * finish releases the camera before the button is reset.
     */
    public void cancel() {
        try {
            // This assumes camera is non-null; if it is null, the exception is caught and the
            // remaining steps are skipped.
            camera.stopPreview();
            isPreview = false;
            setResult(RESULT_CANCELED);
            finish();
            AfterCamerOpen = false;
            take.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotates the bitmap 90 degrees counter-clockwise with filtering, which swaps its dimensions:
     * a 640x480 frame becomes 480x640.
     */
    public Bitmap changePhoto(Bitmap bitmap) {
        Matrix m = new Matrix();
        m.setRotate(-90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    @Override
    public void finish() {
        try {
            // The first block releases only a camera that is previewing; the second catches one
            // that is still held after isPreview was cleared, for example by capture or cancel.
            if (isPreview) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
                isPreview = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // References are dropped before the activity finishes; surfaceHodler and sView are null
        // after this point.
        fileName = null;
        showTips = null;
        surfaceHodler = null;
        sView = null;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.finish();
    }

    public void getWinSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels; // 屏幕宽度
        screenHeight = metrics.heightPixels; // 屏幕高度
        density = metrics.density;
        // Height over width, for example 1920 over 1080 gives about 1.78.
        proportion = (float) screenHeight / (float) screenWidth;
        Log.d("tag", "screenWidth:" + screenWidth + "----" + "screenHeight:" + screenHeight + "----" + "density:" + density);
        Log.d("tag", "proportion:" + proportion);
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.hsobm_camera_photo);
            getWinSize();
            SurfaceView view = (SurfaceView) findViewById(R.id.sView);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = screenWidth;
            // Leaves 150 dp below the preview for the buttons; at density 3 on a 1920-pixel-high
            // screen that gives 1920 - 450 = 1470 pixels.
            params.height = (int) (screenHeight - 150 * density);
            view.setLayoutParams(params);
            take = (ImageView) findViewById(R.id.take);
            take.setOnClickListener(this);
            cancel = (Button) findViewById(R.id.cancel);
            cancel.setOnClickListener(this);
            sView = (SurfaceView) findViewById(R.id.sView);
            // Push-buffer type is required by the legacy camera preview on older platform
            // versions.
            sView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHodler = sView.getHolder();
            // Camera setup is tied to the surface's life cycle through this callback.
            surfaceHodler.addCallback(new CameraPhotoActivitySurfaceCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setScreenOritention() {
    }

    @Override
    protected void onInitPage() {
        Intent newIntent = getIntent();
        String filePath = newIntent.getStringExtra("filePath");
        String picNo = newIntent.getStringExtra("picNo");
        this.photoType = newIntent.getIntExtra("photoType", 0);
        this.cameraType = newIntent.getIntExtra("cameraType", 0);
        Log.i("tag", "摄像头：" + this.cameraType);
        Log.i("tag", "照片类型：" + this.photoType);
        // Photo type 0 gets a tip to align an ID card with the frame and type 1 a tip to centre
        // the head; other values leave showTips null.
        if (this.photoType == 0) {
            this.showTips = "请将身份证置于框内,尽可能对齐边缘";
        } else if (this.photoType == 1) {
            this.showTips = "请尽量将头部处于居中位置";
        }
        // Plain concatenation, so filePath must end with a separator: "dir/" and "7" give
        // "dir/7.jpg".
        fileName = filePath + picNo + ".jpg";
        try {
            File file = new File(fileName);
            // Any earlier photo with the same name is removed, and an empty file is created so the
            // capture writes to a fresh file.
            if (file.exists()) {
                file.delete();
            }
            File destDir = new File(filePath);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            file.createNewFile();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Clearing the guard and re-enabling take on every resume lets a new shot start after
            // returning to this screen.
            this.AfterCamerOpen = false;
            if (take != null) {
                take.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop means the camera is never held while the activity is in the
        // background.
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.take) {
            // The guard and the disabled button together stop a second tap from calling
            // takePicture while a shot is in progress.
            if (!this.AfterCamerOpen) {
                this.AfterCamerOpen = true;
                take.setEnabled(false);
                capture();
            }
        } else if (view.getId() == R.id.cancel) {
            cancel();
        }
    }
}
