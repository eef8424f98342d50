/*
 * Holds one media frame: timestamp, size, colour format and a data buffer that getBuf keeps when
 * its length already matches and reallocates otherwise.
 */
package com.qualerex.cloudroomvideosdk.model;

public class MediaFrame {
    public long frameTime;
    public int w;
    public int h;
    public int fmt;//颜色格式
    /** 帧数据 */
    public byte[] buf;
    private byte[] getBuf(int newLen) {//按需申请内存
        if (null == buf || buf.length != newLen) {
            buf = new byte[newLen];
        }
        return buf;
    }
}
