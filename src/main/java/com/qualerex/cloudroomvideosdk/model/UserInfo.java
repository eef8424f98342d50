/*
 * A user waiting in a queue: ID, name, queue ID, time spent queuing, and extension data. Only
 * usrExtDat starts as an empty string. The other strings start as null, and the ints start at 0.
 */
package com.qualerex.cloudroomvideosdk.model;

public class UserInfo {
    public String   usrID;          //用户ID
    public String   name;           //用户名称
    public int      queID;          //队列ID
    public int      queuingTime;    //排队时间
    public String   usrExtDat = ""; //私有扩展数据

    private void UserInfo_setQueID(int queID){
        this.queID = queID;
    }

    private int UserInfo_getQueID(){
        return this.queID;
    }

    private String UserInfo_getName(){
        return this.name;
    }

    private void UserInfo_setName(String name){
        this.name = name;
    }

    private int UserInfo_getQueuingTime(){
        return this.queuingTime;
    }

    private void UserInfo_setQueuingTime(int time){
        this.queuingTime = time;
    }

    /**
     * Returns an empty string until a value is set, unless null is set explicitly.
     */
    private String UserInfo_getUsrExtDat(){
        return this.usrExtDat;
    }

    private void UserInfo_setUsrExtDat(String dat){
        this.usrExtDat = dat;
    }

}
