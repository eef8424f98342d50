/*
 * Receives the ID card recognizer's results for the picture at imgPath and turns them into a JSON
 * payload sent through LightJSAPI. Each side callback first checks the recognized side against the
 * activity's isFront flag; a mismatch only shows a dialog asking for the other side. A match sends
 * the text fields plus the scaled picture and then ends the activity. Recognition errors show the
 * code and the library's message.
 */
package com.wellebex.obmbase.activity;

import android.util.Log;

import com.wellebex.obmbase.JSAPI.LightJSAPI;
import com.wellebex.obmbase.util.ImageUtil;
import com.wellebex.obmbase.util.Util;
import com.intsig.icrecog.sdk.BackIDCardEntity;
import com.intsig.icrecog.sdk.CommonUtil;
import com.intsig.icrecog.sdk.FrontIDCardEntity;
import com.intsig.icrecog.sdk.IRecogStatusListener;

import org.json.JSONObject;

class CameraMainActivityRecogListener implements IRecogStatusListener {
    final CameraMainActivity activity;
    /**
     * This is the same picture that was recognized; it is read again from disk to build the Base64
     * image.
     */
    final String imgPath;

    CameraMainActivityRecogListener(CameraMainActivity activity, String imgPath) {
        this.activity = activity;
        this.imgPath = imgPath;
    }

    /**
     * Sends name, sex, nation, the reformatted birth, address, cardnum and font_img, wrapped
     * together as type plus idCardInfo.
     */
    public void onRecognizeIDCardFront(FrontIDCardEntity result) {
        try {
            Log.d("tag", "正面识别成功");
            // The front side was recognized but the activity expects the back side, so the user is
            // asked for the other side and nothing is sent.
            if (!this.activity.isFront) {
                Log.i("tag", "请选择身份证正面图片---------");
                this.activity.dialog("请选择身份证国徽面图片");
                return;
            }

            Log.d("tag", "name：" + result.getName());
            Log.d("tag", "idno：" + result.getIdnumber());
            Log.d("tag", "sex：" + result.getSex());
            Log.d("tag", "nation：" + result.getNation());
            Log.d("tag", "birth：" + result.getBirthday());
            Log.d("tag", "address：" + result.getAddress());
            Log.d("tag", "font_img：" + this.imgPath);
            JSONObject data = new JSONObject();
            // The birthday is reformatted through Util before it is sent; the raw value is only
            // logged.
            String birthday = Util.getHHBirthday(result.getBirthday());
            JSONObject jinfo = new JSONObject();
            jinfo.put("name", result.getName());
            jinfo.put("sex", result.getSex());
            jinfo.put("nation", result.getNation());
            jinfo.put("birth", birthday);
            jinfo.put("address", result.getAddress());
            jinfo.put("cardnum", result.getIdnumber());
            // The image is read back from imgPath, scaled with a bound of 500 and sent as Base64
            // alongside the text fields.
            jinfo.put("font_img", ImageUtil.getZoomImageBase64(ImageUtil.getSDCardImg(this.imgPath), 500.0D));
            // Type 0 marks the front-side payload and type 1 the back-side one, so the receiver
            // can tell them apart.
            data.put("type", 0);
            data.put("idCardInfo", jinfo);
            // sendIDCard runs before doEnd, so the payload is handed over while the activity is
            // still alive.
            LightJSAPI.getInstance().sendIDCard(data);
            // doEnd runs on success and on any exception, so the activity finishes even if JSON
            // building or image loading fails.
            this.activity.doEnd();
        } catch (Exception e) {
            this.activity.doEnd();
        }

    }

    /**
     * Sends office, validdate and back_img. For example a validity of "2015.01.01-2035.01.01" is
     * sent as "20150101-20350101".
     */
    public void onRecognizeIDCardBack(BackIDCardEntity result) {
        Log.d("tag", "背面识别成功");

        try {
            // The back side was recognized while the front side is expected; the user is asked for
            // the other side and no data is sent.
            if (this.activity.isFront) {
                Log.i("tag", "请选择身份证反面图片---------");
                this.activity.dialog("请选择身份证人像面图片");
                return;
            }

            Log.d("tag", "office：" + result.getIssueauthority());
            Log.d("tag", "validdate：" + result.getValidity());
            Log.d("tag", "back_img：" + this.imgPath);
            JSONObject data = new JSONObject();
            JSONObject jinfo = new JSONObject();
            jinfo.put("office", result.getIssueauthority());
            // Dots are stripped from the validity text before sending; a null validity throws here
            // and ends in the catch, which still calls doEnd.
            jinfo.put("validdate", result.getValidity().replace(".", ""));
            // As on the front side, an unreadable file yields an empty back_img rather than an
            // exception.
            jinfo.put("back_img", ImageUtil.getZoomImageBase64(ImageUtil.getSDCardImg(this.imgPath), 500.0D));
            data.put("type", 1);
            data.put("idCardInfo", jinfo);
            LightJSAPI.getInstance().sendIDCard(data);
            this.activity.doEnd();
        } catch (Exception e) {
            this.activity.doEnd();
        }

    }

    /**
     * On an error only a dialog is shown and doEnd is not called, so the activity stays open for
     * another try.
     */
    public void onRecognizeError(int errCode) {
        // commentMsgRecg turns the code into text, and the same string is both logged and shown.
        Log.d("tag", "识别失败" + errCode + "," + CommonUtil.commentMsgRecg(errCode));
        this.activity.dialog("识别失败" + errCode + "," + CommonUtil.commentMsgRecg(errCode));
    }
}
