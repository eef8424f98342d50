/*
 * Encoder settings for the mixer, covering frame rate, output size, bit rate, initial QP and GOP,
 * with private accessors that read and write the public fields.
 */
package com.qualerex.cloudroomvideosdk.model;

/** 合成器输出配置 */
public class MixerCfg {

    /** 合成帧率 */
    private static final int DEFAULT_FPS = 15;
    public int frameRate = DEFAULT_FPS;
    /** 合成画面分辨率 */
    public Size dstResolution = new Size(864, 480);

    public int bitRate = 500000;
    public int defaultQP = 26;
    /**
     * 225 equals DEFAULT_FPS times 15, the same rule the GOP getter applies when gop is not
     * positive.
     */
    public int gop = 225;

    /** 帧率 */
    private int MixerCfg_getFps() {
        return frameRate;
    }

    private void MixerCfg_setFps(int fps) {
        this.frameRate = fps;
    }

    /** 合成画面分辨率 */
    private Size MixerCfg_getDstResolution() {
        return dstResolution;
    }

    private void MixerCfg_setDstResolution(Size dstResolution) {
        this.dstResolution = dstResolution;
    }

    /** 编码码率 */
    private int MixerCfg_getMaxBPS() {
        return bitRate;
    }

    private void MixerCfg_setMaxBPS(int bps) {
        this.bitRate = bps;
    }

    /** 定义编码器算法的初始QP值 */
    private int MixerCfg_getDefaultQP() {
        return defaultQP;
    }

    private void MixerCfg_setDefaultQP(int defaultQP) {
        this.defaultQP = defaultQP;
    }

    /** 视频序列的GOP，未设置时取帧率的15倍 */
    private int MixerCfg_getGop() {
        // A zero or negative gop is replaced and stored, e.g. frameRate 20 gives 300, so reading
        // the GOP can change the field.
        if (gop <= 0) {
            gop = frameRate * 15;
        }
        return gop;
    }

    private void MixerCfg_setGop(int Gop) {
        this.gop = Gop;
    }

}
