/*
 * Output settings for the mixer: whether output goes to a file or a live stream, the file path,
 * encryption mode, the upload-while-recording option with its server path, the live URL and a
 * retry count. The private accessors expose each field, converting the output type to and from its
 * integer code; the strings default to empty rather than null.
 */
package com.qualerex.cloudroomvideosdk.model;

/** 合成器输出配置 */
public class MixerOutPutCfg {
    /** 合成输出方式 */
    public  MIXER_OUTPUT_TYPE type = MIXER_OUTPUT_TYPE.MIXOT_FILE;
    /** 合成文件全路径 */
    public String fileName = "";

    /** 视频加密模式 */
    public int encryptType = 0;
    /** 是否同步上传合成录制文件 */
    public boolean isUploadOnRecording = false;
    /** 上传同步文件名（带路径） */
    public String serverPathFileName = "";
    /** 直播地址 */
    public String liveUrl = "";

    /** 网络错误时重试总数，默认3次 */
    public int errRetryTimes = 3;

    private int OutPutCfg_getType() {
        // Returns the ordinal, 0 for a file and 1 for a live stream.
        return type.value();
    }

    private void OutPutCfg_setType(int type) {
        // Goes through MIXER_OUTPUT_TYPE.valueOf(int), so any code other than 1 becomes
        // MIXOT_FILE.
        this.type = MIXER_OUTPUT_TYPE.valueOf(type);
    }

    private String OutPutCfg_getFileName() {
        return fileName;
    }

    private void OutPutCfg_setFileName(String fileName) {
        this.fileName = fileName;
    }

    private int OutPutCfg_getEncryptType() {
        return encryptType;
    }

    private void OutPutCfg_setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    private boolean OutPutCfg_isUploadOnRecording() {
        return isUploadOnRecording;
    }

    private void OutPutCfg_setUploadOnRecording(boolean uploadOnRecording) {
        isUploadOnRecording = uploadOnRecording;
    }

    private String OutPutCfg_getServerPathFileName() {
        return serverPathFileName;
    }

    private void OutPutCfg_setServerPathFileName(String serverPathFileName) {
        this.serverPathFileName = serverPathFileName;
    }

    private String OutPutCfg_getLiveUrl() {
        return liveUrl;
    }

    private void OutPutCfg_setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    private int OutPutCfg_getErrRetryTimes() {
        return errRetryTimes;
    }

    private void OutPutCfg_setErrRetryTimes(int errRetryTimes) {
        this.errRetryTimes = errRetryTimes;
    }
}
