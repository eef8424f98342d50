/*
 * Starts the ISCardScanActivity bank card scanner with fixed display options and image output
 * paths, then reads its result in onActivityResult. On success the card fields and the two scaled
 * images go to JavaScript through LightJSAPI.getInstance(). On failure a dialog is shown in the
 * web view fragment. Every handled outcome, and any exception, ends by finishing this activity.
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
import com.intsig.ccrengine.CCREngine;
import com.intsig.ccrengine.CommonUtil;
import com.intsig.ccrengine.ISCardScanActivity;

import org.json.JSONObject;

public class BankCardHhActivity extends Activity {
    /**
     * Used only as the log tag for the request and result codes.
     */
    private final String TAG = "tag:BankCardHh:";
    /**
     * The request code that marks results coming from the scan screen. Results with any other code
     * are ignored.
     */
    private final int REQ_CODE_CAPTURE = 2034;
    /**
     * The folder passed to the scanner for its two image files.
     */
    private static final String DIR_IMG_RESULT = ImgFileUtils.HH_DIR_IMG
            + "/image/";
    private static final String BANKCARD_TRIMED_IMG = "bankcard_trimed.jpg";// 裁切后的银行卡号图像
    private static final String BANKCARD_ORIGINAL_IMG = "bankcard_origianl.jpg";// 原始的银行卡拍摄图像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("tag", "BankCardHhActivity-----------");
        // A window feature has to be requested before setContentView, which is why this line comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hsobm_bankcard_layout);
        init();
        setHHSDK();
    }

    private void init() {
    }


     //  启动银行卡扫描界面
     //
    private void setHHSDK() {

        Intent intent = new Intent(BankCardHhActivity.this,ISCardScanActivity.class);
        // Red marks the frame once the card matches and green is the normal frame colour, as the
        // trailing comments state.
        intent.putExtra("EXTRA_KEY_COLOR_MATCH",Color.RED);//提示正确的线框颜色
        intent.putExtra("EXTRA_KEY_COLOR_NORMAL",Color.GREEN);//正常提示的线框颜色
        intent.putExtra("EXTRA_KEY_TIPS", "请将银行卡放在框内识别");
        // The app key comes from HSOBMManager.
        intent.putExtra("EXTRA_KEY_APP_KEY",HSOBMManager.APP_KEY_HH);
        intent.putExtra("EXTRA_KEY_GET_NUMBER_IMG",true);
        intent.putExtra("EXTRA_KEY_ORIENTATION","ORIENTATION_HORIZONTAL");
        // The full file paths handed to the scanner for the trimmed and original images. The
        // result later reports the paths that are actually read back.
        intent.putExtra("EXTRA_KEY_GET_TRIMED_IMG", DIR_IMG_RESULT + BANKCARD_TRIMED_IMG);
        intent.putExtra("EXTRA_KEY_GET_ORIGINAL_IMG",DIR_IMG_RESULT + BANKCARD_ORIGINAL_IMG);

        intent.putExtra("EXTRA_KEY_SHOW_CLOSE",true);//是否显示右上角关闭按钮
        intent.putExtra("EXTRA_KEY_TIPS_FONT_SIZE", 23);//设置提示字体大小
        intent.putExtra("EXTRA_KEY_TIPS_FONT_COLOR", Color.WHITE);//设置提示字体颜色
        intent.putExtra("EXTRA_KEY_BOOL_FLAG_SECURE",true); //是否屏蔽截屏和录屏

        startActivityForResult(intent, REQ_CODE_CAPTURE);
    }

    /**
     * 识别出银行卡信息，储存在 ResultData 中
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("tag", "------------------onActivityResult-----------------------");
        Log.d(TAG,"requestCode:"+requestCode+",resultCode:"+resultCode);
        try {
            // Only results for REQ_CODE_CAPTURE are handled. Other result codes with that request
            // code, or other request codes, fall through without finishing.
            if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_CAPTURE) {
                CCREngine.ResultData resultData = (CCREngine.ResultData) data.getSerializableExtra("EXTRA_KEY_RESULT"); // 返回的识别结果
                // A result code above zero counts as success. A null result or a code of zero or
                // less shows the retry dialog.
                if ( resultData!=null&&resultData.getCode() > 0) {
                    JSONObject object = new JSONObject();
                    object.put("type",1);
                    JSONObject bankCardInfo = new JSONObject();
                    // The bank name is combined with its id, for example a name "X" with id "01"
                    // gives "X(01)".
                    bankCardInfo.put("bankName", resultData.getCardInsName()+"("+resultData.getCardInsId()+")"); //银行名称
                    // Spaces are removed from the card number, so "6222 0000 1111" becomes
                    // "622200001111".
                    bankCardInfo.put("cardNum", resultData.getCardNumber().replace(" ","")); // 卡号
                    bankCardInfo.put("cardName",  resultData.getCardHolderName()); // 持卡人姓名
                    bankCardInfo.put("cardType", resultData.getBankCardType());  //卡的类型
                    bankCardInfo.put("validDate", resultData.getCardValidThru());  //有效期
                    // Each image is loaded from its reported path and then scaled with the limit
                    // 500 before base64 encoding.
                    bankCardInfo.put("cardNumImg", ImageUtil.getZoomImageBase64(ImageUtil.getSDCardImg(resultData.getTrimImagePath()),500));
                    bankCardInfo.put("fullImg",ImageUtil.getZoomImageBase64(ImageUtil.getSDCardImg(resultData.getOriImagePath()),500));
                    object.put("bankCardInfo", bankCardInfo);
                    // The result goes to the shared LightJSAPI instance, not to an intent extra.
                    LightJSAPI.getInstance().sendBankCard(object);
                } else {
                    LightSdkWebViewFragment.getInstance().dialog("识别失败,请重新选择");
                }
                finish();

            } else  if (resultCode == Activity.RESULT_CANCELED && requestCode == REQ_CODE_CAPTURE) {
                Log.d(TAG,"识别失败或取消，请参考返回错误码说明");
                if( data != null ) {
                    // Defaults to 0 when the scanner gives no error code, and the code is shown
                    // with its message from CommonUtil.
                    int code = data.getIntExtra("EXTRA_KEY_RESULT_ERROR_CODE", 0); // 返回的错误码
                    LightSdkWebViewFragment.getInstance().dialog("识别失败"+code+","+CommonUtil.commentMsg(code));
                }
                finish();
            }
        }catch (Exception e){
            finish();
        }

    }

    /**
     * The activity finishes whenever it is restarted after being stopped, for example when it is
     * shown again after another activity covered it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("tag", "---------------onRestart----------");
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("tag", "---------------onResume----------");
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.d("tag", "---------------onPause----------");
    }


}
