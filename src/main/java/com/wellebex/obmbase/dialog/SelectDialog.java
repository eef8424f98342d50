/*
 * Shows a bottom dialog that offers the camera or the gallery, turns a picked gallery image into
 * Base64 text and hands it to the JS side through LightJSAPI. One shared instance holds the
 * settings callers set before showDialog, plus the state carried across asynchronous steps: the
 * decoded bitmap, the progress dialog, image_base64 and dialogStatus. A gallery pick returns
 * through handleOnActivityResult with request code 99. Images over 200 KB once JPEG-encoded go to
 * doPic on a worker thread, and smaller ones are scaled directly. Both paths store the Base64 text
 * and start ShowPictureActivity with code 100, whose result code 1 sends that text on.
 */
package com.wellebex.obmbase.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.obmbase.JSAPI.LightJSAPI;
import com.wellebex.obmbase.R;
import com.wellebex.obmbase.activity.CameraPhotoActivity;
import com.wellebex.obmbase.activity.ObmActivity;
import com.wellebex.obmbase.activity.ShowPictureActivity;
import com.wellebex.obmbase.util.ImageUtil;
import com.wellebex.obmbase.util.ImgFileUtils;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public class SelectDialog {
    /**
     * Rebuilt on each showDialog call; every button's listener dismisses it before acting.
     */
    Dialog PhotoSelectDialog;
    /**
     * Backing field for getInstenes; created on first use.
     */
    private static SelectDialog selectDialog;
    /**
     * Base64 of the latest picked image, held between scaling and the preview result; reset to ""
     * once it has been sent.
     */
    public String image_base64 = "";
    private String picType;//图片类型
    /**
     * Decoded gallery image, written in handleOnActivityResult and read again by the doPic worker
     * thread.
     */
    Bitmap bitmap;
    /**
     * 0 when a new pick arrives, 1 after a result is sent; doPic only shows its processing dialog
     * while this is not 1.
     */
    int dialogStatus = 0;
    /**
     * 1 hides the camera button, 2 hides the gallery button, any other value shows both.
     */
    private int buttonType;
    /**
     * 1 opens CameraPhotoActivity, any other value opens the gmu camera page.
     */
    private int photoType;
    private int cameraType;
    private LightJSAPI lightJSAPI;
    /**
     * Progress dialog shared by all steps; each step closes it before opening a new one, so only
     * one is referenced.
     */
    ProgressDialog m_pDialog;
    private String picNo;
    private String photoName; //照片名称

    /**
     * Returns the same instance after the first call, although the public constructor still allows
     * separate ones.
     */
    public static SelectDialog getInstenes(){
        if(selectDialog == null){
            selectDialog = new SelectDialog();
        }
        return selectDialog;
    }

    public SelectDialog (){

    }
    public void showDialog(Activity activity) {

        // Only PageBaseActivity hosts get this hook, which routes their activity results into
        // handleOnActivityResult.
        if(activity instanceof PageBaseActivity){
            Log.d("tag", "----showDialog---");
            PageBaseActivity pageBaseActivity = (PageBaseActivity) activity;
            pageBaseActivity.setIActivityEvent(new PageBaseActivity.IActivityEvent() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    SelectDialog.this.handleOnActivityResult(requestCode, resultCode, data);
                }
            });
        }

        final Activity dialogActivity = activity;
        View layout = dialogActivity.getLayoutInflater().inflate(R.layout.hsobm_photo_select_dialog, null);
        PhotoSelectDialog = new Dialog(dialogActivity, R.style.transparentFrameWindowStyle);
        PhotoSelectDialog.setContentView(layout,new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = PhotoSelectDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window spans the full width at its content height, with x 0 and y set to the display
        // height as its offset.
        wl.y = dialogActivity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.FILL_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the changed attributes, since editing the LayoutParams object alone does not
        // update the window.
        PhotoSelectDialog.onWindowAttributesChanged(wl);
        PhotoSelectDialog.setCanceledOnTouchOutside(true);
        Button camera = (Button) layout.findViewById(R.id.btn_Camera);
        Button lib = (Button) layout.findViewById(R.id.btn_Gallery);
        Button cancel = (Button) layout.findViewById(R.id.btn_Cancel);

        if (buttonType == 1) {
            camera.setVisibility(View.GONE);
        }else if(buttonType == 2){
            lib.setVisibility(View.GONE);
        } else {
            camera.setVisibility(View.VISIBLE);
            lib.setVisibility(View.VISIBLE);
        }
        // Showing a dialog on a finishing activity fails on Android, and this check also prevents
        // a second show.
        if(!activity.isFinishing() && !PhotoSelectDialog.isShowing())
            PhotoSelectDialog.show();
        // Launching uses ObmActivity.getInstance(), not the activity passed to showDialog.
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoSelectDialog.dismiss();
                openCamera();
            }
        });
        lib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoSelectDialog.dismiss();
                openPicLib();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoSelectDialog.dismiss();
            }
        });
    }

    public void setPicNo(String picNo) {
        this.picNo = picNo;
    }

    public int getButtonType() {
        return buttonType;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }
    public int getPhotoType() { return photoType; }

    public void setPhotoType(int photoType) { this.photoType = photoType; }

    public void setCameraType(int cameratype) { this.cameraType = cameratype; }

    public String getPhotoName() { return photoName;}

    public void setPhotoName(String photoName) { this.photoName = photoName; }

    public void setLightJSAPI(LightJSAPI lightJSAPI) { this.lightJSAPI = lightJSAPI; }

    public LightJSAPI getLightJSAPI() { return lightJSAPI; }

    /**
     * Both branches pass picNo, photoType, cameraType and a filePath of the storage directory plus
     * "/takePictures/". The gmu branch also sends picType and photoName as JSON. Any exception,
     * such as a JSONException, is only printed.
     */
    final void openCamera() {
        try {

            if (photoType == 1){
                Intent intent = new Intent(ObmActivity.getInstance(), CameraPhotoActivity.class);
                intent.putExtra("picNo", picNo);
                intent.putExtra("photoType", photoType);
                intent.putExtra("cameraType", cameraType);
                intent.putExtra("filePath", ImgFileUtils.getStorageDirectory() + ""
                        + "/takePictures/");
                // Plain startActivity, so this result does not reach handleOnActivityResult as
                // request 99 or 100.
                ObmActivity.getInstance().startActivity(intent);
            } else {
                JSONObject obj = new JSONObject();
                obj.put("picNo", picNo);
                obj.put("picType", picType);
                obj.put("photoType", photoType);
                obj.put("cameraType", cameraType);
                obj.put("photoName", photoName);
                obj.put("filePath", ImgFileUtils.getStorageDirectory() + ""
                        + "/takePictures/");
                GmuManager.getInstance().openGmu(ObmActivity.getInstance(),
                        "gmu://zjcamaer", obj, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void openPicLib() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Request code 99 is the value handleOnActivityResult checks for gallery picks.
            ObmActivity.getInstance().startActivityForResult(intent,99);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles two request codes: 99 (gallery pick, which is measured and scaled) and 100 (preview
     * closed, which sends the stored Base64). Any other code, or a null Intent, is ignored.
     */
    public void handleOnActivityResult(int requestCode, int resultCode,  Intent data){
        Log.d("tag", "handleOnActivityResult-------------selectDialog--------------");
        if(requestCode == 99 && data != null){
            try {
                // Resetting to 0 lets doPic show its processing dialog for this new pick.
                dialogStatus = 0;
                DialogTools.closeProgressDialog(m_pDialog);
                m_pDialog = DialogTools.progressDialog(ObmActivity.getInstance(), "正在计算图片大小");
                Uri originalUri = data.getData();
                bitmap = BitmapFactory.decodeStream(ObmActivity.getInstance().getContentResolver().
                        openInputStream(originalUri));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality-100 encoding is used only to measure the size. For example, 358400 bytes
                // / 1024 = 350, which is over 200 and goes to doPic; 204800 bytes gives exactly
                // 200 and stays on this thread.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bytes = baos.toByteArray();

                double PHOTO_MAX_SIZE = 200; //图片约束大小
                if(bytes.length/1024 > PHOTO_MAX_SIZE){
                    doPic();
                } else {
                    // Small images are scaled to a 200 KB limit right here on the calling thread.
                    String result = ImageUtil.getZoomImageBase64(bitmap, PHOTO_MAX_SIZE);
                    DialogTools.closeProgressDialog(m_pDialog);
                    image_base64 = result;
                    Intent show_intent = new Intent(ObmActivity.getInstance(),
                            ShowPictureActivity.class);
                    ObmActivity.getInstance().startActivityForResult(show_intent, 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
                DialogTools.closeProgressDialog(m_pDialog);
            }
        } else if (requestCode == 100 && resultCode == 1 && data != null){
            DialogTools.closeProgressDialog(m_pDialog);
            if(image_base64 == null || image_base64 == ""){
                return;
            }
            lightJSAPI.sendImgResult(image_base64);
            dialogStatus = 1;
            // Clearing the text means a later preview result with nothing stored returns early
            // instead of resending.
            image_base64 = "";
        }
    }

    /**
     * Re-encodes the shared bitmap on a new thread so that large images are not processed on the
     * UI thread. Above 12000 KB it only shows a message. Otherwise it shows a progress dialog on
     * the UI thread, scales to 200 KB on this thread and starts the preview with code 100.
     */
    public void doPic(){
        new Thread(){
            @Override
            public void run(){
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] bytes = baos.toByteArray();

                    double PHOTO_SIZE = 12000; //图片约束大小
                    // For example, 13,000,000 bytes / 1024 = 12695 (integer division), which is
                    // over 12000 and is rejected.
                    if(bytes.length/1024 > PHOTO_SIZE){
                        // Drops the encoded bytes before the rejection message is shown.
                        baos.reset();
                        // Dialogs must be touched on the UI thread, hence runOnUiThread from this
                        // worker.
                        ObmActivity.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogTools.closeProgressDialog(m_pDialog);
                                DialogTools.start(ObmActivity.getInstance(),
                                        "图片过大，请选择大小在6M以下的图片");
                            }
                        });
                    } else {
                        ObmActivity.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogTools.closeProgressDialog(m_pDialog);
                                // Skips the processing dialog when dialogStatus is already 1,
                                // meaning a result has been sent and no new pick has reset it.
                                if(dialogStatus != 1){
                                    if(m_pDialog == null || !m_pDialog.isShowing()){
                                        m_pDialog = DialogTools.progressDialog(ObmActivity.getInstance(), "正在处理图片，请稍后");
                                    }
                                    // Created inside the UI runnable, so it posts to the main
                                    // looper and closes the dialog after 6000 ms even if nothing
                                    // else does.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            DialogTools.closeProgressDialog(m_pDialog);
                                        }
                                    }, 6000);
                                }
                            }
                        });
                        // Same 200 KB limit as the small-image path, but computed on the worker
                        // thread.
                        String result = ImageUtil.getZoomImageBase64(bitmap, 200);
                        DialogTools.closeProgressDialog(m_pDialog);
                        image_base64 = result;
                        Intent show_intent = new Intent(ObmActivity.getInstance(),
                                ShowPictureActivity.class);
                        ObmActivity.getInstance().startActivityForResult(show_intent,
                                100);
                    }
                } catch (Exception e) {
                    // Any failure still closes the progress dialog, so it does not stay on screen.
                    e.printStackTrace();
                    DialogTools.closeProgressDialog(m_pDialog);
                }

            }
        }.start();
    }

    /**
     * Lets other code replace the stored Base64 before a code-100 preview result is handled.
     */
    public void setImage_base64(String image_base64) {
        this.image_base64 = image_base64;
    }
}
