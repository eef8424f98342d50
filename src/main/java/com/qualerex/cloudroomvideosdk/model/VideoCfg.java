/*
 * Encoding settings for one video channel: size level, frame rate, bit-rate cap, quality bounds
 * and aspect ratio.
 */
package com.qualerex.cloudroomvideosdk.model;

public class VideoCfg {
    public static final int WHRATE_16_9 = 0x00;    // width:height = 16:9
    public static final int WHRATE_4_3 = 0x01;     // width:height = 4:3
    public static final int WHRATE_1_1 = 0x02;     //width:height = 1:1

    public VIDEO_SIZE_TYPE sizeType = VIDEO_SIZE_TYPE.VSIZE_SZ_360;
    public int fps = 12;
    public int maxbps = -1;
    public int minQuality = -1;
    public int maxQuality = -1;
    public int whRate = 0;    //宽高比 0 表示 16:9   1 表示 4:3    2 表示 1:1

    /**
     * Field initializers run first, then this body. So a new instance ends with fps -1, not 12,
     * while maxQuality keeps its initializer value of -1.
     */
    public VideoCfg() {
        sizeType = VIDEO_SIZE_TYPE.VSIZE_SZ_360;
        fps = -1;
        maxbps = -1;
        minQuality = -1;
        whRate = WHRATE_16_9;
    }

    private int VideoCfg_getFps(){
        return this.fps;
    }

    private void VideoCfg_setFps(int fps){
        this.fps = fps;
    }

    /**
     * Goes through VIDEO_SIZE_TYPE value() and valueOf(int).
     */
    private int VideoCfg_getSizeType(){
        return this.sizeType.value();
    }
    private void VideoCfg_setSizeType(int type){
        // An unknown code falls back to VSIZE_SZ_128. For example, setting 3 and then reading
        // gives 4.
        this.sizeType = VIDEO_SIZE_TYPE.valueOf(type);
    }

}
