/*
 * A user's client status together with a do-not-disturb type.
 */
package com.qualerex.cloudroomvideosdk.model;

public class UserStatus {

    public String userID;
    public CLIENT_STATUS userStatus;
    public int    DNDType;                   //免打扰类型

    private String UserStatus_getUserID(){
        return userID;
    }

    private void UserStatus_setUserID(String userID){
        this.userID = userID;
    }

    private int UserStatus_getUserStatus(){
        // Throws a NullPointerException if no status has been set.
        return this.userStatus.ordinal();
    }

    private void UserStatus_setUserStatus(int status){
        // Looks up the status by position in CLIENT_STATUS, so the int must match the declaration
        // order. An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
        this.userStatus = CLIENT_STATUS.values()[status];
    }

    private int UserStatus_getDNDType(){
        return this.DNDType;
    }

    private void UserStatus_setDNDType(int type){
        this.DNDType = type;
    }

    @Override
    public String toString() {
        // Produces "id:STATUS:type", for example "u1:<status name>:0". A null field prints as
        // "null".
        return new StringBuffer().append(userID).append(":").append(userStatus).append(":").append(DNDType).toString();
    }

}
