/*
 * Holds one raw video frame with its size, VIDEO_FORMAT, timestamp, camShowNo and a data buffer.
 */
package com.qualerex.cloudroomvideosdk.model;

public class RawFrame {
    public int frameWidth;
    public int frameHeight;
    public VIDEO_FORMAT fmt;
    public long frmTime;
    /** 显示的视频序号 */
    public int camShowNo;
    /** 视频数据 */
    public byte[] dat;
    private byte[] getDat(int newLen) {//按需申请内存
        // A buffer of the right length is reused as it is, so its old contents stay until
        // overwritten; any other length gets a fresh array.
        if (null == dat || dat.length != newLen) {
            dat = new byte[newLen];
        }
        return dat;
    }

    private int RawFrame_getFmt(){
        return fmt.value();
    }

    private void RawFrame_setFmt(int value){
        this.fmt = VIDEO_FORMAT.valueOf(value);
    }



}
