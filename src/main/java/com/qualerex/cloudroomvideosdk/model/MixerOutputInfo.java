/*
 * Progress report for one mixer output, holding its state, elapsed duration, file size so far and
 * an error code, starting as OUTPUT_NONE, zero, zero and CRVIDEOSDK_NOERR.
 */
package com.qualerex.cloudroomvideosdk.model;

public class MixerOutputInfo {
    /** 合成状态 */
    public MIXER_OUTPUT_STATE state = MIXER_OUTPUT_STATE.OUTPUT_NONE;
    /** 已合成时长 */
    public long duration = 0;
    /** 已合成文件大小 */
    public long fileSize = 0;
    /** 错误码 */
    public CRVIDEOSDK_ERR_DEF errCode = CRVIDEOSDK_ERR_DEF.CRVIDEOSDK_NOERR;

    private int MixerOutputInfo_getState() {
        // Returns the explicit state code, so OUTPUT_NONE reads as -1, not as its ordinal.
        return state.value();
    }

    private void MixerOutputInfo_setState(MIXER_OUTPUT_STATE state) {
        this.state = state;
    }

    private long MixerOutputInfo_getDuration() {
        return duration;
    }

    private void MixerOutputInfo_setDuration(long duration) {
        this.duration = duration;
    }

    private long MixerOutputInfo_getFileSize() {
        return fileSize;
    }

    private void MixerOutputInfo_setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    private int MixerOutputInfo_getErrCode() {
        // Exposes the error as an int through CRVIDEOSDK_ERR_DEF.value(), while the setter takes
        // the enum itself.
        return errCode.value();
    }

    private void MixerOutputInfo_setErrCode(CRVIDEOSDK_ERR_DEF errCode) {
        this.errCode = errCode;
    }
}
