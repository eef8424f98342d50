/*
 * Shared, lazily created holder of capture settings that also shows a bottom sheet with three
 * buttons. Callers set fields through the setters, then call showDialog; the identify and camera
 * listeners dismiss the sheet and call back into openShiBieHH or openCameraHH. Those methods read
 * the stored fields and start the work from ObmActivity's instance, not from the activity passed
 * to showDialog. Because the instance is static, settings persist between displays until they are
 * overwritten.
 */
package com.wellebex.obmbase.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.obmbase.R;
import com.wellebex.obmbase.activity.IDCardHhActivity;
import com.wellebex.obmbase.activity.ObmActivity;
import com.wellebex.obmbase.util.ImgFileUtils;

import org.json.JSONObject;

public class HhSelectDialog {
	private static HhSelectDialog selectDialog = null;
	private String photoName;
	private int cameraType;
	private int photoType;
	private String picNo;
	private String picType;
	private String ocrConfig;
	private String idcardType;

	/**
	 * Creates the instance on first call and returns the same object afterwards, so settings
	 * written by one caller are seen by all.
	 */
	public static HhSelectDialog getInstenes() {
		if (selectDialog == null) {
			selectDialog = new HhSelectDialog();
		}
		return selectDialog;
	}

	public String getOcrConfig() {
		return ocrConfig;
	}

	public void setOcrConfig(String ocrConfig) {
		this.ocrConfig = ocrConfig;
	}

	private int hhStatusCode = -1;
	/**
	 * Package-private so the listeners can dismiss it; each showDialog call replaces it with a new
	 * Dialog.
	 */
	Dialog PhotoSelectDialog;
	private int buttonType;

	/**
	 * Builds a new sheet on every call, with full width and wrap-content height, placed at the
	 * bottom.
	 */
	public void showDialog(Activity activity) {
		LayoutInflater infalter = activity.getLayoutInflater();
		View v = infalter.inflate(R.layout.hsobm_hh_select_dialog, null);
		PhotoSelectDialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
		PhotoSelectDialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = PhotoSelectDialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// A y offset equal to the display height pushes the window to the bottom edge.
		wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The edited attributes take effect only after they are passed back to the dialog here.
		PhotoSelectDialog.onWindowAttributesChanged(wl);
		PhotoSelectDialog.setCanceledOnTouchOutside(true);
		Button btnGallery = (Button) v.findViewById(R.id.btn_hh_shibie);
		Button btnCarmer = (Button) v.findViewById(R.id.btn_hh_carmer);
		Button btnCancel = (Button) v.findViewById(R.id.btn_hh_Cancel);
		// Skips showing if the activity is finishing, since showing a dialog for a finishing
		// activity can throw.
		if (!activity.isFinishing() && !PhotoSelectDialog.isShowing()) {
			PhotoSelectDialog.show();
		}
		// Listeners are attached after show; they are still in place before any click can arrive.
		btnGallery.setOnClickListener(new IdentifyClickListener(this));
		btnCarmer.setOnClickListener(new CameraClickListener(this));
		btnCancel.setOnClickListener(new CancelClickListener(this));
	}

	public String getIdcardType() {
		return idcardType;
	}

	public void setIdcardType(String idcardType) {
		this.idcardType = idcardType;
	}

	// 调用新的相机采集页
	final void openCameraHH() {
		try {
			// Unset string fields are null, and JSONObject.put with a null value leaves the key
			// out; unset int fields are sent as 0.
			JSONObject data = new JSONObject();
			data.put("ocrConfig",ocrConfig);
			data.put("picNo", picNo);
			data.put("picType",picType);
			data.put("photoType",photoType);
			data.put("cameraType",cameraType);
			data.put("photoName",photoName);
			// The capture page gets a takePictures folder under the storage directory as its
			// output location.
			data.put("filePath", ImgFileUtils.getStorageDirectory()+"/takePictures/");
			data.put("idcardType",idcardType);
			// Opens the page through GmuManager on the ObmActivity instance, so that instance must
			// exist when this runs.
			GmuManager.getInstance().openGmu(ObmActivity.getInstance(), "gmu://zjcamaer", data, null);
		} catch (Exception e) {
			// Failures are only printed; the sheet is already dismissed, so the user sees nothing
			// happen.
			e.printStackTrace();
		}
		
	}

	/**
	 * 调用底层的  ocr 采集页
	 */
	final void openShiBieHH() {
		try {
			// The OCR page receives idcardType as its "type" extra; it is null if never set.
			Intent intent = new Intent(ObmActivity.getInstance(), IDCardHhActivity.class);
			intent.putExtra("type", idcardType);
			Bundle bundle = new Bundle();
			intent.putExtras(bundle);
			ObmActivity.getInstance().startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getPicNo() {
		return picNo;
	}

	public void setPicNo(String picNo) {
		this.picNo = picNo;
	}

	public String getPicType() {
		return picType;
	}

	public void setPicType(String picType) {
		this.picType = picType;
	}

	public int getButtonType() {
		return buttonType;
	}

	public void setButtonType(int buttonType) {
		this.buttonType = buttonType;
	}

	public int getPhotoType() {
		return photoType;
	}

	public void setPhotoType(int photoType) {
		this.photoType = photoType;
	}

	public String getPhotoName() {
		return photoName;
	}

	public void setPhotoName(String photoName) {
		this.photoName = photoName;
	}

	public int getCameraType() {
		return cameraType;
	}

	public void setCameraType(int cameraType) {
		this.cameraType = cameraType;
	}

}
