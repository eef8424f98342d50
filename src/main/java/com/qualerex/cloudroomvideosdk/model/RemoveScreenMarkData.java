/*
 * Names the user, by ID and incremental ID, whose screen-mark data is to be removed from a video.
 * Both are 16-bit shorts, so they range from -32768 to 32767.
 */
package com.qualerex.cloudroomvideosdk.model;

public class RemoveScreenMarkData {
    public short userID;      //要去除该视频中的屏幕白板数据对应的用户ID
    public short useridSN;    //要去除该视频中的屏幕白板数据对应的的用户增量ID

    private short RemoveScreenMarkData_getUserID(){
        return userID;
    }

    private void RemoveScreenMarkData_setUserID(short id){
        this.userID = id;
    }

    private short RemoveScreenMarkData_getUseridSN(){
        return this.useridSN;
    }

    private void RemoveScreenMarkData_setUseridSN(short useridSN){
        this.useridSN = useridSN;
    }
}
