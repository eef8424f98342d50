/*
 * Runs an ID-card scan through the ISCardScanActivity screen and reports the result to the web
 * page via LightJSAPI. onCreate reads the requested side from the "type" extra in init, then
 * setHHSDK starts the scanner for a result. onActivityResult checks that the scanned side matches,
 * builds and sends the JSON object, or shows a dialog on a mismatch or failure. Every handled
 * outcome finishes this activity, and onRestart finishes it too when it comes back from the
 * stopped state.
 */
package com.wellebex.obmbase.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.wellebex.obmbase.Fragment.LightSdkWebViewFragment;
import com.wellebex.obmbase.JSAPI.LightJSAPI;
import com.wellebex.obmbase.R;
import com.wellebex.obmbase.util.HSOBMManager;
import com.wellebex.obmbase.util.ImageUtil;
import com.wellebex.obmbase.util.ImgFileUtils;
import com.wellebex.obmbase.util.Util;
import com.intsig.idcardscan.sdk.CommonUtil;
import com.intsig.idcardscan.sdk.ISCardScanActivity;
import com.intsig.idcardscan.sdk.ResultData;

import org.json.JSONObject;

public class IDCardHhActivity extends Activity {

    /**
     * Request code linking the scanner result in onActivityResult to the call in setHHSDK; results
     * with any other code are ignored.
     */
    private final int REQ_CODE_CAPTURE = 0x7F1;
    private final String TAG = "tag:IDCardHh:";
    /**
     * Built once when the class loads, from ImgFileUtils.HH_DIR_IMG plus "/image/", and passed to
     * the scanner as its image folder.
     */
    private static final String DIR_IMG_RESULT = ImgFileUtils.HH_DIR_IMG + "/image/";
    private boolean picType;// true为正面，false为反面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("tag", "IDCardHhActivity-----------");

        // 去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hsobm_idcard_layout);

        init();

        setHHSDK();

    }

    private void init(){
        // As in the other scan activity, "0" means front. A missing extra throws here, before the
        // scanner is started.
        if (getIntent().getStringExtra("type").equals("0")) {
            picType = true;
        } else {
            picType = false;
        }
    }

    /**
     * 启动HHSDK识别界面
     */
    private void setHHSDK(){
        Intent intent = new Intent(this,ISCardScanActivity.class);
        intent.putExtra("EXTRA_KEY_IMAGE_FOLDER", DIR_IMG_RESULT);//指定证件图片存放路径
        intent.putExtra("EXTRA_KEY_COLOR_MATCH", Color.RED);//匹配提示语颜色
        intent.putExtra("EXTRA_KEY_COLOR_NORMAL", Color.GREEN);//未匹配提示语颜色
        intent.putExtra("EXTRA_KEY_APP_KEY", HSOBMManager.APP_KEY_HH);//绑定SDK
        intent.putExtra("EXTRA_KEY_TIPS", "\u8bf7\u5c06\u8eab\u4efd\u8bc1\u653e\u5728\u6846\u5185\u8bc6\u522b");//识别提示语
        intent.putExtra("EXTRA_KEY_COMPLETECARD_IMAGE", 1);//是否输出完整身份证照片
        intent.putExtra("EXTRA_KEY_SHOW_CLOSE", true);
        intent.putExtra("EXTRA_KEY_TIPS_FONT_SIZE", 23);
        intent.putExtra("EXTRA_KEY_TIPS_FONT_COLOR", Color.WHITE);
        // The result returns to onActivityResult with REQ_CODE_CAPTURE as its request code.
        startActivityForResult(intent, REQ_CODE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.d("tag", "------------------onActivityResult-----------------------");
        Log.d(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        try {
            // Only RESULT_OK and RESULT_CANCELED with the capture code are handled; any other
            // combination leaves the activity open.
            if (resultCode == RESULT_OK && requestCode == REQ_CODE_CAPTURE) {
                Log.d("tag", "------------------onActivityResult-------------2----------");
                // On success the intent is used without a null check; a null intent throws, and
                // the catch at the end finishes the activity.
                ResultData data = (ResultData) intent.getSerializableExtra("EXTRA_KEY_RESULT");
                JSONObject re = new JSONObject();
                // A null ResultData sends nothing but still reaches the finish call below.
                if (data != null) {
                    // data.isFront() must agree with picType. Otherwise a dialog is shown through
                    // the fragment singleton and the activity closes without sending.
                    if (picType && !data.isFront()) {
                        Log.i("tag", "\u8bf7\u9009\u62e9\u8eab\u4efd\u8bc1\u6b63\u9762\u56fe\u7247---------");
                        LightSdkWebViewFragment.getInstance().dialog("\u8bf7\u9009\u62e9\u8eab\u4efd\u8bc1\u6b63\u9762\u56fe\u7247");
                        finish();
                        return;
                    }else if (!picType && data.isFront()) {
                        Log.i("tag", "\u8bf7\u9009\u62e9\u8eab\u4efd\u8bc1\u53cd\u9762\u56fe\u7247---------");
                        LightSdkWebViewFragment.getInstance().dialog("\u8bf7\u9009\u62e9\u8eab\u4efd\u8bc1\u53cd\u9762\u56fe\u7247");
                        finish();
                        return;
                    }
                    if (data.isFront()) {// 正面
                        // The birthday is reformatted by Util.getHHBirthday before it is stored
                        // under "birth".
                        String year = Util.getHHBirthday(data.getBirthday());//转换hh返回的出生日期
                        re.put("type", 0);
                        JSONObject idCardInfo = new JSONObject();
                        idCardInfo.put("name", data.getName());
                        idCardInfo.put("sex", data.getSex());
                        idCardInfo.put("nation",data.getNational());
                        idCardInfo.put("birth", year);
                        idCardInfo.put("address", data.getAddress());
                        idCardInfo.put("cardnum", data.getId());
                        // head_img is sent as an empty string. The front image is loaded from the
                        // original image path, then zoomed and Base64-encoded.
                        idCardInfo.put("head_img","");
                        idCardInfo.put("font_img", ImageUtil.getZoomImageBase64(
                                ImageUtil.getSDCardImg(data.getOriImagePath()), 500.0));
                        re.put("idCardInfo", idCardInfo);

                    } else {// 反面
                        re.put("type", 1);
                        JSONObject idCardInfo = new JSONObject();
                        idCardInfo.put("office",data.getIssueauthority());
                        // Every "." is removed from the validity text before it is sent. A null
                        // validity throws and ends in the catch-all finish.
                        idCardInfo.put("validdate",data.getValidity().replace(".", ""));
                        idCardInfo.put("back_img", ImageUtil.getZoomImageBase64(
                                ImageUtil.getSDCardImg(data.getOriImagePath()), 500.0));
                        re.put("idCardInfo", idCardInfo);
                    }
                    // Sent through LightJSAPI.getInstance(), not through an object taken from the
                    // Intent.
                    LightJSAPI.getInstance().sendIDCard(re);
                }
                finish();
            } else if (resultCode == RESULT_CANCELED
                    && requestCode == REQ_CODE_CAPTURE) {
                // The error code defaults to 0 when the extra is absent. With a null intent no
                // dialog is shown and the activity simply closes.
                int errorCode = 0x0;
                if (intent != null) {
                    errorCode = intent.getIntExtra(
                            "EXTRA_KEY_RESULT_ERROR_CODE", 0x0);
                    // The dialog text joins the numeric code with
                    // CommonUtil.commentMsg(errorCode).
                    LightSdkWebViewFragment.getInstance().dialog("\u8bc6\u522b\u5931\u8d25"+errorCode+","+CommonUtil.commentMsg(errorCode));
                }
                finish();
            }
        } catch (Exception e) {
            // Any exception, whether from a cast, null data or JSON, closes the activity without
            // sending.
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("tag","---------------onRestart----------");
        // Returning from the stopped state ends this activity, whatever onActivityResult has or
        // has not done.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("tag","---------------onResume----------");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("tag","---------------onPause----------");
    }
}
