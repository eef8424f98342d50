package com.wellebex.obmbase.activity;

import java.io.File;
import java.util.HashMap;

/**
 * Card recognition through the OCR service (ocrConfig other than "2"): answers state "1" with the
 * result, or state "0" with srcresult (the code) and result (the reason). No OCR service can be
 * reached from here, so a readable picture gets "识别服务不可用".
 */
class Bank {
    HashMap<String, String> getCS(String fileDir, String ocrConfig, String idcardType) {
        HashMap<String, String> rt = new HashMap<String, String>();
        rt.put("state", "0");
        if (fileDir == null || !new File(fileDir).isFile()) {
            rt.put("srcresult", "-2");
            rt.put("result", "图片不存在，请重新拍照");
        } else {
            rt.put("srcresult", "-1");
            rt.put("result", "识别服务不可用");
        }
        rt.put("msg", rt.get("result"));
        return rt;
    }
}
