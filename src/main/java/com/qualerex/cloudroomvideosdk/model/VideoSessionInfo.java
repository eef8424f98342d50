/*
 * Plain data for a call or meeting session: the meeting ID, the peer's ID and name, the call ID,
 * the elapsed seconds, whether the call was answered, and the meeting password.
 */
package com.qualerex.cloudroomvideosdk.model;

public class VideoSessionInfo {
    public int meetingID;
    public String peerID;      //对端用户ID
    public String peerName;  //对端用户名
    public String callID;    //会话ID
    public int duration;     //会议当前已进行的时间（单位：秒）
    public boolean bCallAccepted; //是否已有人接听
    public String meetingPswd;               //视频会议的密码
}
