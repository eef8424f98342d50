/*
 * Whether a camera is disabled, plus separate configs for two quality channels. Both configs stay
 * null until they are set.
 */
package com.qualerex.cloudroomvideosdk.model;

public class VideoAttributes {
    public boolean disabled = false;       //是否禁用
    public VideoCfg quality1Cfg = null;    //高清通道视频配置
    public VideoCfg quality2Cfg = null;    //流畅通道视频配置

}
