/*
 * Runs card recognition synchronously. It checks the picture file, initializes the recognizer with
 * the app key, classifier resource and scratch folder, starts recognition with a callback, and
 * blocks on a latch until that callback has filled the shared result map. Every finished path
 * fills state and result and ends with msg set, so callers can read the same keys whatever the
 * outcome.
 */
package com.wellebex.obmbase.activity;

import com.intsig.icrecog.sdk.CardInfoCallBack;
import com.intsig.icrecog.sdk.ICCardUtil;
import com.intsig.icrecog.sdk.ICEngineConst;
import com.intsig.icrecog.sdk.ICardInfo;
import com.wellebex.obmbase.R;
import com.wellebex.obmbase.util.HSOBMManager;
import com.wellebex.obmbase.util.ImgFileUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Card recognition of a taken picture (ocrConfig "2") by the 合合 engine, as hhShiBie uses it: answers
 * state "1" with the result (the card's fields as JSON) and msg, or state "0" with srcresult (the code)
 * and result (the reason).
 */
class Bank {
    /**
     * ocrConfig and idcardType are not read here. The map is final so the anonymous callback can
     * write into it; state starts at "0" and only a status-0 callback sets it to "1".
     */
    HashMap<String, String> getCS(String fileDir, String ocrConfig, String idcardType) {
        final HashMap<String, String> rt = new HashMap<String, String>();
        rt.put("state", "0");
        int code;
        // A null path, or a path naming a folder, gives srcresult "-2" without touching the
        // recognizer.
        if (fileDir == null || !new File(fileDir).isFile()) {
            rt.put("srcresult", "-2");
            rt.put("result", "图片不存在，请重新拍照");
        } else if ((code = ICCardUtil.initICCardRecognizer(ObmActivity.getInstance().getApplication(),
                HSOBMManager.APP_KEY_HH, R.raw.classifier, new File(ImgFileUtils.HH_DIR_TMP))) != 0) {
            // A nonzero init code is passed through as srcresult, so an init returning 3 gives
            // srcresult "3".
            rt.put("srcresult", String.valueOf(code));
            rt.put("result", "识别系统初始化失败");
        } else {
            // A latch with a count of one makes getCS return only after Done has run, whichever
            // thread delivers the callback.
            final CountDownLatch done = new CountDownLatch(1);
            ICCardUtil.recognizeCard(fileDir, new CardInfoCallBack() {
                @Override
                public void Done(int status, ICardInfo iCardInfo) {
                    try {
                        if (status == 0) {
                            JSONObject card = new JSONObject();
                            card.put("name", iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_NAME));
                            card.put("sex", iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_SEX));
                            card.put("nation", iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_NATIONALITY));
                            card.put("birth", iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_BIRTH));
                            card.put("address", iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_ADDRESS));
                            card.put("cardNo", iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_NUMBER));
                            card.put("issuer", iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_ISSUER));
                            card.put("validDate", iCardInfo.get(ICEngineConst.IC_ECardTextType.TEXT_TYPE_VALID_DATE));
                            rt.put("state", "1");
                            rt.put("result", card.toString());
                            rt.put("msg", "识别成功");
                        } else {
                            rt.put("srcresult", String.valueOf(status));
                            rt.put("result", "未能识别该证件信息");
                        }
                    } catch (Exception e) {
                        // Any exception while reading fields or building the JSON gives srcresult
                        // "-1" with the same unreadable-card text as a nonzero status.
                        rt.put("srcresult", "-1");
                        rt.put("result", "未能识别该证件信息");
                    }
                    // countDown sits after the try/catch, so the waiting thread is released on
                    // success, on a failure status and on an exception alike.
                    done.countDown();
                }
            });
            try {
                done.await();
            } catch (InterruptedException e) {
                // On interrupt the wait ends early and the map is returned as it stands, possibly
                // before the callback wrote its result. The interrupt flag is restored for the
                // caller.
                Thread.currentThread().interrupt();
            }
        }
        // Failure paths set only result, so msg copies it, while success keeps its own msg. For
        // example, a missing file ends with result and msg both holding the retake prompt.
        if (!rt.containsKey("msg")) {
            rt.put("msg", rt.get("result"));
        }
        return rt;
    }
}
