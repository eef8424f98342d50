/*
 * Builds its screen in code: a full-screen preview surface with a shutter button at the bottom.
 * The camera is opened only once the surface exists, and released whenever the surface goes away
 * or the activity pauses. A click takes one JPEG, and onTaken writes it to the given file and
 * finishes with the file name and picture number as result extras.
 */
package com.beldavia.app.sjkh.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.beldavia.app.sjkh.common.AppLog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes one picture for the account opening (ID card sides, bank card ...) with the back camera
 * and writes it as JPEG to the file named by the extra "fileFullName"; RESULT_OK once written.
 * "pictureNo" says which picture it is.
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener {
	public static final String EXTRA_FILE = "fileFullName";
	public static final String EXTRA_PICTURE_NO = "pictureNo";

	private Camera camera;
	private String fileName;
	private String pictureNo;
	private Button takeButton;
	/**
	 * Set on the first click so later clicks are ignored while the picture is taken. It is never
	 * reset, because the screen finishes after the shot.
	 */
	private boolean taking;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		fileName = getIntent().getStringExtra(EXTRA_FILE);
		pictureNo = getIntent().getStringExtra(EXTRA_PICTURE_NO);
		// Checked before any view is built; a missing pictureNo is allowed and comes back as null
		// in the result.
		if (fileName == null) {
			Toast.makeText(this, "照片创建失败!", Toast.LENGTH_LONG).show();
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		SurfaceView surfaceView = new SurfaceView(this);
		surfaceView.getHolder().addCallback(this);
		root.addView(surfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		takeButton = new Button(this);
		takeButton.setText("拍照");
		takeButton.setOnClickListener(this);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		lp.bottomMargin = 40;
		root.addView(takeButton, lp);
		setContentView(root);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Camera.open() without an id opens the first back-facing camera and returns null when
			// there is none. Both that case and open errors end in the catch below.
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("no camera");
			}
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (Exception e) {
			AppLog.log("CameraActivity 打开相机失败：" + e.getMessage());
			Toast.makeText(this, "无法打开相机，请检查相机权限", Toast.LENGTH_LONG).show();
			// Releasing here leaves camera null, so the shutter does nothing instead of using a
			// half-opened camera.
			releaseCamera();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}

	@Override
	public void onClick(View v) {
		// The click does nothing when there is no camera (opening failed or it was released on
		// pause) or a shot is already in progress.
		if (camera == null || taking) {
			return;
		}
		taking = true;
		takeButton.setEnabled(false);
		// The third argument is the JPEG callback; the shutter and raw callbacks are not used.
		camera.takePicture(null, null, new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera cam) {
				onTaken(data);
			}
		});
	}

	/** Writes the JPEG and closes the screen: RESULT_OK, or RESULT_CANCELED when it can't be written. */
	void onTaken(byte[] data) {
		FileOutputStream out = null;
		try {
			if (data == null || data.length == 0) {
				throw new IOException("empty picture");
			}
			out = new FileOutputStream(fileName);
			out.write(data);
			AppLog.log("CameraActivity 拍照完成：" + pictureNo);
			Intent result = new Intent();
			result.putExtra(EXTRA_FILE, fileName);
			result.putExtra(EXTRA_PICTURE_NO, pictureNo);
			setResult(RESULT_OK, result);
		} catch (IOException e) {
			AppLog.log("CameraActivity 保存照片失败：" + e.getMessage());
			Toast.makeText(this, "照片创建失败!", Toast.LENGTH_LONG).show();
			setResult(RESULT_CANCELED);
		} finally {
			if (out != null) {
				try { out.close(); } catch (IOException ignored) { }
			}
		}
		// The screen finishes whatever the outcome, after the stream has been closed.
		finish();
	}

	/**
	 * Clearing the field makes a second call harmless, since both onPause and surfaceDestroyed can
	 * run for the same stop.
	 */
	private void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Gives the camera back while the activity is paused; surfaceCreated opens it again if the
		// surface is created anew.
		releaseCamera();
	}
}
