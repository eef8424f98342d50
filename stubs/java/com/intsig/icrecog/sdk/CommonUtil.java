package com.intsig.icrecog.sdk;

// Stand-in for the IntSig (合合) card recognition SDK (native, not available here): it recognizes nothing.
public class CommonUtil {
    public static String commentMsgRecg(int errCode) {
        switch (errCode) {
            case -1: return "未识别到证件";
            case -2: return "图片不存在";
            case -3: return "识别引擎未初始化";
            default: return "识别失败";
        }
    }
}
