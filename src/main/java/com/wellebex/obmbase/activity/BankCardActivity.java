/*
 * Opens the dalravex bank card scanner and turns a recognised card into a JSON object that goes
 * back through the LightJSAPI passed in the intent extras. If the camera is denied, a dialog
 * offers to request permissions one by one, and once the last one has been handled the activity
 * runs init() again, which reopens the scanner. A cancelled or failed scan closes the activity
 * without sending anything.
 */
package com.wellebex.obmbase.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.obmbase.JSAPI.LightJSAPI;
import com.wellebex.obmbase.R;
import com.wellebex.obmbase.util.HSOBMManager;
import com.wellebex.obmbase.util.ImageUtil;

import dalravex.bankcard.BankManager;
import dalravex.bankcard.DataCallBack;
import dalravex.bankcard.EXBankCardInfo;

import org.json.JSONObject;

/**
 * Scans a bank card with the dalravex SDK and passes the result back through the LightJSAPI taken
 * from the intent extras.
 */
public class BankCardActivity extends Activity  implements DataCallBack {
    /**
     * Held so that a repeated camera denial can close the previous dialog before showing a new
     * one.
     */
    private AlertDialog permissionDialog;
    private LightJSAPI lightJSAPI;
    /**
     * Index of the permission currently being requested. It doubles as the request code, so
     * results can be matched to the request.
     */
    int permissionIndex=0;
    /**
     * Loaded lazily from PermissionsHelper on the first permission check.
     */
    String[] permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hsobm_idcard_layout);
        Log.i("tag", "BankCardActivity-----------");
        init();
    }

    /**
     * setJSAPI must run before open() so that the scan callbacks can find lightJSAPI.
     */
    public  void init() { setJSAPI();open(); }
    public void setJSAPI(){
        try {
            // A missing extra or a wrong type is swallowed here and leaves lightJSAPI null.
            lightJSAPI = (LightJSAPI) getIntent().getExtras().getSerializable("jsapi");
        }catch (Exception e){
        }
    }

    //识别正确
    @Override
    public void onRecSuccess(int i, EXBankCardInfo result) {
        // Sent even when empty. If result is null, or any put throws before the last step,
        // "bankCardInfo" is never attached.
        JSONObject object = new JSONObject();
        if (result != null ) {
            try {
                JSONObject bankCardInfo = new JSONObject();
                bankCardInfo.put("bankName",result.g);
                bankCardInfo.put("cardNum", result.h);
                bankCardInfo.put("cardName", result.i);
                bankCardInfo.put("cardType",result.j);
                bankCardInfo.put("validDate",result.k);
                // Both images are scaled through getZoomImageBase64 with the limit 500 and stored
                // as base64 strings.
                bankCardInfo.put("cardNumImg",ImageUtil.getZoomImageBase64(result.e,500));
                bankCardInfo.put("fullImg",ImageUtil.getZoomImageBase64(result.f,500));
                object.put("bankCardInfo", bankCardInfo);
            } catch (Exception e) {

            }
        }
        lightJSAPI.sendBankCard(object);
        finish();
    }

    private void checkPermissionDialog() {
        Log.d("tag","checkPermissionDialog---");
        // Any earlier dialog is removed so that repeated denials do not stack dialogs.
        if(permissionDialog!=null){
            permissionDialog.dismiss();
            permissionDialog.cancel();
        }
        permissionDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用还没有拍照权限，是否赋予权限？")
                .setPositiveButton("确定", new PermissionConfirmListener(this))
                .setNegativeButton("取消", new PermissionCancelListener(this))
                .show();
        // Touching outside the dialog cannot dismiss it, so the user must choose either confirm or
        // cancel.
        permissionDialog.setCanceledOnTouchOutside(false);


    }
    /**
     * Requests the permissions one at a time, using each index as its request code. With two
     * permissions the calls run checkPermissions(0), then result 0 leads to checkPermissions(1),
     * then result 1 leads to checkPermissions(2), which resets the index and calls init().
     */
    public void checkPermissions(int index){
        Log.d("tag","权限异常-开始检查");
        if(permission==null || permission.length<1) {
            permission = PermissionsHelper.getPermisson(this);
        }
        if(index< permission.length){
            this.permissionIndex = index;
            int curPermission = ContextCompat.checkSelfPermission(BankCardActivity.this, permission[index]);
            if (curPermission != PackageManager.PERMISSION_GRANTED){
                Log.d("tag","checkPermissions2---------无权限  开始申请:"+permission[index]);
                ActivityCompat.requestPermissions(this,new String[] { permission[index] }, index);
            }else{
                Log.d("tag","checkPermissions2---------有权限  重新申请:"+permission[index]);
                ActivityCompat.requestPermissions(this,new String[] { permission[index] }, index);
            }
        }else{
            permissionIndex=0;
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults) {
        Log.d("tag","-------onRequestPermissionsResult------");
        // A result whose request code is not the current index is ignored, so the chain only
        // advances on the answer to its own request.
        if(requestCode==permissionIndex) {
            Log.d("tag", "权限-申请结束");
            checkPermissions(requestCode + 1);
        }
    }

    @Override
    public void onRecCanceled(int i) {
        finish();
    }

    @Override
    public void onRecFailed(int i, Bitmap bitmap) {
        Log.i("tag","onRecFailed-----------");

        finish();
    }

    @Override
    public void onCameraDenied() {
        Log.i("tag","onCameraDenied-----------");
        checkPermissionDialog();
    }

    public void open(){
          String packageName= HSOBMManager.getPackageName();
        Log.d("tag","packageName:"+packageName);
        // The package name is passed to the scanner only when it is non-empty.
        if(packageName!=null&&!packageName.equals("")) {
            BankManager.o().b(packageName);
        }

        BankManager.o().i(false);
        BankManager.o().a(this,this);
    }

}
