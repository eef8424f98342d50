/*
 * Reads a log file, base64-encodes its contents and pushes it into the web view as an
 * "uploadLogFile" event labelled "video". The path is checked first, and every failure is logged
 * instead of thrown.
 */
package com.wellebex.obmbase.JSAPI;

import com.wellebex.obmbase.Fragment.LightSdkWebViewFragment;
import com.wellebex.obmbase.util.LogFileUtils;
import com.wellebex.obmbase.util.WebViewUtils;

import org.json.JSONObject;

class SendVideoLogTask implements Runnable {
    final LightJSAPI lightJSAPI;
    final String filePath;

    SendVideoLogTask(LightJSAPI lightjsapi, String path) {
        lightJSAPI = lightjsapi;
        filePath = path;
    }

    @Override
    public void run() {
        try {
            LogFileUtils.d("tag", "【sendVideoLog】上传日志：" + filePath);
            // A null path or one with any ".." segment is rejected before the file is opened. For
            // example "logs/../x" and "a\..\b" fail, while "a..b/c" passes.
            if (filePath == null || hasParentSegment(filePath)) {
                throw new IllegalArgumentException("invalid file path: " + filePath);
            }
            JSONObject mJsonObj = new JSONObject();
            // The relative path is resolved through the storage directory before encoding, but the
            // event still reports the path as it was given.
            String fileContent = LogFileUtils.encodeBase64File(LogFileUtils
                .getStorageDirectory(filePath));
            mJsonObj.put("file_name", filePath);
            mJsonObj.put("label_name", "video");
            mJsonObj.put("base", fileContent);
            WebViewUtils.sendEvent(
                LightSdkWebViewFragment.getInstance().getWebView(),
                "uploadLogFile", mJsonObj.toString());
        } catch (Exception e) {
            LogFileUtils.d("tag", "【sendVideoLog】上传日志出错：" + e.getMessage());
        }
    }

    /**
     * Splits on both '/' and '\\' so that either separator counts as a segment boundary, and
     * matches only a segment that is exactly "..".
     */
    private static boolean hasParentSegment(String path) {
        for (String part : path.split("[/\\\\]")) {
            if ("..".equals(part)) {
                return true;
            }
        }
        return false;
    }
}
