/*
 * Adds a camera name, device path and kind flags to a UsrVideoId. Because equality is inherited,
 * two infos with the same user and video ID are equal even when their names, paths or flags
 * differ. The strings start empty and every flag starts false. isDisabled and isScreenCamera have
 * no accessors here.
 */
package com.qualerex.cloudroomvideosdk.model;

public class UsrVideoInfo extends UsrVideoId {
    public String videoName = "";  //摄像头名
    public String videoDevPath = "";
    public boolean isDisabled = false;
    public boolean  isIPCamera = false;//元素是否为IPC
    public boolean isCustomCamera = false;//自定义摄像头
    public boolean isScreenCamera=false;//屏幕摄像头

    private String UsrVideoInfo_getVideoName(){
        return videoName;
    }

    private void UsrVideoInfo_setVideoName(String name){
        this.videoName = name;
    }

    private String UsrVideoInfo_getVideoDevPath(){
        return videoDevPath;
    }

    private void UsrVideoInfo_setVideoDevPath(String path){
        this.videoDevPath = path;
    }

    private boolean UsrVideoInfo_isIPCamera(){
        return isIPCamera;
    }

    private void UsrVideoInfo_setIPCamera(boolean bIPCamera){
        this.isIPCamera = bIPCamera;
    }

    private boolean UsrVideoInfo_isCustomCamera(){
        return isCustomCamera;
    }

    private void UsrVideoInfo_setCustomCamera(boolean bCustomCamera){
        this.isCustomCamera = bCustomCamera;
    }
}
