package com.intsig.ccrengine;

// Stand-in for the IntSig (合合) card recognition SDK (native, not available here): it recognizes nothing.
public class CommonUtil {
    public static String commentMsg(int code) {
        switch (code) {
            case -1: return "未识别到银行卡";
            case -2: return "相机不可用";
            default: return "识别失败";
        }
    }
}
