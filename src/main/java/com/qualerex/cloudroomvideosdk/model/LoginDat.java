/*
 * Login credentials, authorization details and a nickname, all Strings that stay null until
 * assigned, since there is no constructor.
 */
package com.qualerex.cloudroomvideosdk.model;

public class LoginDat {
    public String authAcnt;    //登录帐号
    public String authPswd;    //登录密码
    public String privAcnt;    //授权信息方帐号
    public String privAuthCode; //授权信息方认证码
    public String nickName;     //用户昵称

    /**
     * Private setter and getter for nickName, the same as direct field access.
     */
    private void LoginDat_setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    private String LoginDat_getNickName()
    {
        return nickName;
    }
};
