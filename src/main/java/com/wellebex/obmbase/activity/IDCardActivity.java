/*
 * Runs one ID-card scan and reports the result to the web page through LightJSAPI. onCreate calls
 * init, which prepares the engine, reads the JSAPI object from the Intent extras and calls open.
 * open reads the "type" extra, configures the IDCardManager singleton and starts its default scan
 * with this activity as the callback. The recognition callbacks then do one of three things: send
 * a JSON object and finish, show a dialog and finish, or, on camera denial, walk the permission
 * list through checkPermissions and onRequestPermissionsResult before calling init again. picType
 * and permissionIndex are the state shared between these steps.
 */
package com.wellebex.obmbase.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.wellebex.gmubase.utils.PermissionsHelper;
import com.wellebex.obmbase.Fragment.LightSdkWebViewFragment;
import com.wellebex.obmbase.JSAPI.LightJSAPI;
import com.wellebex.obmbase.R;
import com.wellebex.obmbase.util.HSOBMManager;
import com.wellebex.obmbase.util.ImageUtil;

import dalravex.engine.EngineManager;
import dalravex.exocrengine.EXIDCardResult;
import dalravex.idcard.IDCardManager;

import org.json.JSONObject;

public class IDCardActivity extends Activity implements IDCardManager.IDCallBack {
    /**
     * Read from the "jsapi" Serializable extra in setJSAPI. It stays null when that extra is
     * absent or of another type, because setJSAPI ignores the exception.
     */
    private LightJSAPI lightJSAPI;
    /**
     * Set only in open(); onRecSuccess compares it with the side the scanner detected.
     */
    private boolean picType;// true为正面，false为反面
    /**
     * Kept so that a repeated camera denial can dismiss the previous prompt before a new one is
     * built.
     */
    private AlertDialog permissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hsobm_idcard_layout);
        Log.i("tag", "IDCardActivity-----------");
        init();
    }

    /**
     * 初始化
     */
    public void init(){
        // init also runs again after the permission walk reaches its end, so everything below is
        // repeated to start a fresh scan.
        EngineManager.a().a(this);
        // 传入可用于显示logo标志的View即可
        IDCardManager.getInstance().setView((View) null);

        setJSAPI();
        open();
    }
    /**
     * 获取api
     */
    public void setJSAPI(){
        try {
            // getExtras() returns null when the Intent has no extras. The resulting exception,
            // like a failed cast, leaves lightJSAPI unchanged.
            lightJSAPI = (LightJSAPI)getIntent().getExtras().getSerializable("jsapi");
        } catch (Exception e) {
        }
    }
    /**
     * 打开身份证识别
     */
    public void open(){
        // "0" selects the front side and any other value the back. For example, type "1" sets
        // picType to false and expects a back-side result. A missing extra makes getStringExtra
        // return null, and the equals call throws.
        if (getIntent().getStringExtra("type").equals("0")) {
            picType = true;
        } else {
            picType = false;
        }
        IDCardManager.getInstance().setFrontPrompt("\u8bf7\u5c06\u8eab\u4efd\u8bc1\u653e\u5728\u5c4f\u5e55\u4e2d\u592e,\u5934\u50cf\u9762\u671d\u4e0a");
        IDCardManager.getInstance().setBackPrompt("\u8bf7\u5c06\u8eab\u4efd\u8bc1\u653e\u5728\u5c4f\u5e55\u4e2d\u592e,\u56fd\u5fbd\u9762\u671d\u4e0a");
        IDCardManager.getInstance().configureExtract(2, 30);
        IDCardManager.getInstance().setShowFrame(true);
        IDCardManager.getInstance().setLightOn(false);
        //有APP包名时传给exocr
        String packageName = HSOBMManager.getPackageName();
        Log.d("tag", "packageName:" + packageName);
        // The package name is forwarded only when it is neither null nor empty; otherwise
        // setPackageName is not called.
        if(packageName!=null && !packageName.equals("")){
        	IDCardManager.getInstance().setPackageName(packageName);
        }

        IDCardManager.getInstance().setAutoCapture(true);
        //传入上下文、回调监听者(IDCallBack)、照片类型(true-正面，false-反面)
        IDCardManager.getInstance().startDefaultScan(this, this, picType);
    }

    /**
     * 识别成功
     *
     * @Param ret: 识别结果，ret.d为1表示身份证正面信息，2表示背面信息
     * when ret.d=1
     * 			  ret.f  为姓名,
     * 			  ret.i  为民族,
     * 			  ret.g 为性别,
     * 			  ret.j  为出生日期,
     * 			  ret.h  为地址,
     * 			  ret.e  为身份证号
     * 			  ret.h()  为头像
     *            ret.n为身份证图像
     * when ret.d=2
     * 			  ret.k  为签发机关,
     * 			  ret.l  为有效期限,
     *            ret.n为身份证图像
     */
    @Override
    public void onRecSuccess(int type, EXIDCardResult ret) {
        Log.i("tag", "onRecSuccess---------");
        JSONObject re=new JSONObject();
        // A null result sends nothing and does not finish the activity. Every other path below
        // either finishes, or, if an exception is thrown, stops without sending or finishing.
        if(ret != null){
            try {
                // Side check: with picType true, any result whose d is not 1 is rejected; with
                // picType false, any result whose d is not 2 is rejected. A rejection shows a
                // dialog through the fragment singleton and finishes without calling sendIDCard.
                if (picType && ret.d != 1) {
                    Log.i("tag", "\u8bf7\u9009\u62e9\u8eab\u4efd\u8bc1\u6b63\u9762\u56fe\u7247---------");
                    LightSdkWebViewFragment.getInstance().dialog("\u8bf7\u9009\u62e9\u8eab\u4efd\u8bc1\u6b63\u9762\u56fe\u7247");
                    finish();
                    return;
                }else if (!picType && ret.d != 2) {
                    Log.i("tag", "\u8bf7\u9009\u62e9\u8eab\u4efd\u8bc1\u53cd\u9762\u56fe\u7247---------");
                    LightSdkWebViewFragment.getInstance().dialog("\u8bf7\u9009\u62e9\u8eab\u4efd\u8bc1\u53cd\u9762\u56fe\u7247");
                    finish();
                    return;
                }

                // The output "type" is 0 for the d == 1 branch and 1 for the d == 2 branch,
                // matching the extra's convention, so a request with type "0" yields "type": 0.
                // Images pass through ImageUtil.getZoomImageBase64 and are stored as strings.
                if (ret.d == 1) {
                    re.put("type", 0);
                    JSONObject idCardInfo = new JSONObject();
                    idCardInfo.put("name", ret.f);
                    idCardInfo.put("sex", ret.g);
                    idCardInfo.put("nation", ret.i);
                    idCardInfo.put("birth", ret.j);
                    idCardInfo.put("address", ret.h);
                    idCardInfo.put("cardnum", ret.e);
                    idCardInfo.put("head_img",ImageUtil.getZoomImageBase64(ret.h(), 500.0));
                    idCardInfo.put("font_img",ImageUtil.getZoomImageBase64(ret.n, 500.0));
                    re.put("idCardInfo", idCardInfo);
                } else if (ret.d == 2) {
                    re.put("type", 1);
                    JSONObject idCardInfo = new JSONObject();
                    idCardInfo.put("office", ret.k);
                    idCardInfo.put("validdate", ret.l);
                    idCardInfo.put("back_img", ImageUtil.getZoomImageBase64(ret.n, 500.0));
                    re.put("idCardInfo", idCardInfo);
                }
                // By this point the side check has limited d to 1 or 2, so re always carries a
                // type and an idCardInfo object.
                lightJSAPI.sendIDCard(re);
                finish();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 提示赋予拍照权限
     */
    private void checkPermissionDialog() {
        Log.d("tag", "checkPermissionDialog---");
        // Dismissing the old dialog first keeps at most one prompt on screen when onCameraDenied
        // fires more than once.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog.cancel();
        }

        // Confirm restarts the permission walk at index 0; cancel finishes the activity without
        // sending a result.
        permissionDialog = new AlertDialog.Builder(this).setTitle("\u63d0\u793a").setMessage("\u5f53\u524d\u5e94\u7528\u8fd8\u6ca1\u6709\u62cd\u7167\u6743\u9650\uff0c\u662f\u5426\u8d4b\u4e88\u6743\u9650\uff1f")
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkPermissions(0);
                    }
                }).setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
        permissionDialog.setCanceledOnTouchOutside(false); // 点击空白处是否消失
    }

    /**
     * Index of the permission currently being requested. It is also used as the request code, so
     * onRequestPermissionsResult can match the reply to it.
     */
    int permissionIndex = 0;
    /**
     * Filled from PermissionsHelper on the first checkPermissions call and reused afterwards.
     */
    String permission[];

    /**
     * 开始权限申请
     *
     * @param i 要申请的权限下标
     */
    public void checkPermissions(int i) {
        Log.d("tag", "\u6743\u9650\u5f02\u5e38-\u5f00\u59cb\u68c0\u67e5");
        // Reloaded only when null or empty, so an empty helper result is fetched again on every
        // call and then falls straight through to init.
        if (permission == null || permission.length < 1) {
            permission = PermissionsHelper.getPermisson(this);
        }
        permissionIndex = i;
        // Each index is requested on its own with request code i, in both branches, so every entry
        // takes one request/result round. Example: with three permissions, codes 0, 1 and 2 are
        // requested in turn, and checkPermissions(3) falls into the else branch.
        if (i < permission.length) {
            if (ContextCompat.checkSelfPermission(this, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                Log.d("tag", "checkPermissions2---------\u65e0\u6743\u9650  \u5f00\u59cb\u7533\u8bf7:" + permission[i]);
                ActivityCompat.requestPermissions(IDCardActivity.this, new String[]{permission[i]}, i);

            } else {
                Log.d("tag", "checkPermissions2---------\u6709\u6743\u9650  \u91cd\u65b0\u7533\u8bf7:" + permission[i]);
                ActivityCompat.requestPermissions(IDCardActivity.this, new String[]{permission[i]}, i);

            }
        } else {
            // Past the end of the list: reset the index and run init again to restart the scan.
            permissionIndex = 0;
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Log.d("tag", "-------onRequestPermissionsResult------");
        // A reply whose code differs from the pending index is ignored. Grant results are not
        // examined, so the walk moves to the next index whether or not the permission was granted.
        if (requestCode == permissionIndex) {
            Log.d("tag", "\u6743\u9650-\u7533\u8bf7\u7ed3\u675f");
            checkPermissions(requestCode + 1);
        }
    }

    @Override
    public void onRecCanceled(int type) {
        // Cancelling closes the activity without sending anything to LightJSAPI.
        finish();
    }

    @Override
    public void onRecFailed(int errcode, Bitmap obm) {
        Log.i("tag", "onRecFailed-----------");
        // Failure shows a dialog through the fragment singleton and closes; errcode and the bitmap
        // are not used.
        LightSdkWebViewFragment.getInstance().dialog("\u672a\u80fd\u8bc6\u522b\u8be5\u8eab\u4efd\u8bc1\u4fe1\u606f");
        finish();
    }

    @Override
    public void onCameraDenied() {
        Log.i("tag", "onCameraDenied-----------");
        // Camera denial does not finish the activity; it waits on the prompt built by
        // checkPermissionDialog.
        checkPermissionDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("tag", "onDestroy-----------");
        EngineManager.a().b();
    }
}
