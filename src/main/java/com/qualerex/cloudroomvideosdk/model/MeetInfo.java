/*
 * Plain holder for a meeting's ID, subject, public invite URL, meeting password and host password.
 */
package com.qualerex.cloudroomvideosdk.model;

public class MeetInfo {
    /** 会议id */
    public int ID;
    /** 会议主题 */
    public String subject;
    /** 公开会议邀请地址 */
    public String pubMeetUrl;
    /** 会议密码 */
    public String pswd;
    /** 主持人密码 */
    public String hostPswd;
}
