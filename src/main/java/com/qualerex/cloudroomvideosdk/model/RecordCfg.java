/*
 * Recording settings: frame rate, bit-rate cap, default QP, output resolution, which streams to
 * record, and the local and server file paths. The private prefixed accessors present these same
 * fields as a mixer view and an output view. Some accessors derive their result instead of reading
 * a field, such as GOP from fps and encrypt type from a boolean.
 */
package com.qualerex.cloudroomvideosdk.model;

public class RecordCfg {
    //录像类型
    public static final int REC_AV_DEFAULT	= 0x00;		//默认音视频都录制
    public static final int REC_AUDIO_LOC	= 0x01;		//本地音频录制
    public static final int REC_AUDIO_OTHER	= 0x02;		//所有音频录制
    public static final int REC_VIDEO		= 0x04;		//视频录制

    public int fps = 12;
    public int maxBPS = 600000;
    public int defaultQP = 28;
    public Size dstResolution = new Size(1280, 720);
    /**
     * Defaults to 0x01|0x02|0x04 = 0x07, so all three flags are set. This is not the same as
     * REC_AV_DEFAULT, which is 0.
     */
    public int recDataType = REC_AUDIO_LOC | REC_AUDIO_OTHER | REC_VIDEO;       //录像类型,具体看REC_XXXX宏取值  音视频都录制
    public boolean isUploadOnRecording=false;                   //是否边录像边上传
    public boolean bEncrypt=false;                              //是否加密

    public String filePathName;
    public String serverPathFileName;

    private int MixerCfg_getFps(){
        return fps;
    }
    private void MixerCfg_setFps(int fps){
        this.fps = fps;
    }
    private Size MixerCfg_getDstResolution(){
        return dstResolution;
    }
    private void MixerCfg_setDstResolution(Size size){
        this.dstResolution = size;
    }
    private int MixerCfg_getMaxBPS(){
        return maxBPS;
    }
    private void MixerCfg_setMaxBPS(int maxBPS){
        this.maxBPS = maxBPS;
    }
    private int MixerCfg_getDefaultQP(){
        return defaultQP;
    }
    private void MixerCfg_setDefaultQP(int qp){
        this.defaultQP = qp;
    }
    /**
     * Derived on each call, not stored: with the default fps of 12 this gives 12*15 = 180, and it
     * follows any later change to fps.
     */
    private int MixerCfg_getGop(){
        return fps*15;
    }
    private void MixerCfg_setGop(int gop){

    }


    /**
     * Returns the MIXOT_FILE value on every call, whatever value was passed to the type setter.
     */
    private int OutPutCfg_getType(){
        return MIXER_OUTPUT_TYPE.MIXOT_FILE.value();
    }
    private void OutPutCfg_setType(int type){
    }

    private String OutPutCfg_getLiveUrl(){
        return "";
    }

    private void OutPutCfg_setLiveUrl(String liveurl){

    }

    private String OutPutCfg_getFileName(){
        return filePathName;
    }
    private void OutPutCfg_setFileName(String filename){
        this.filePathName = filename;
    }

    private int OutPutCfg_getEncryptType(){
        // Maps the boolean to 1 when encrypting and to 0 otherwise.
        return bEncrypt?1:0;
    }
    private void OutPutCfg_setEncryptType(int type){
        // Any positive type turns encryption on, and zero or a negative type turns it off. So
        // setting 2 and reading it back gives 1.
        bEncrypt = type>0;
    }

    private int OutPutCfg_getErrRetryTimes(){
        return 0;
    }

    private void OutPutCfg_setErrRetryTimes(int times){

    }


    private boolean OutPutCfg_isUploadOnRecording(){
        return isUploadOnRecording;
    }

    private void OutPutCfg_setUploadOnRecording(boolean isUploadOnRecording){
            this.isUploadOnRecording=isUploadOnRecording;
    }

    private String OutPutCfg_getServerPathFileName(){return serverPathFileName;}

    private void OutPutCfg_setServerPathFileName(String serverPathFileName){

        this.serverPathFileName=serverPathFileName;
    }

}
