/*
 * Settings for creating a meeting, defaulting to an empty subject, no password and not regular.
 */
package com.qualerex.cloudroomvideosdk.model;

public class CreatInfo
{
    public String meetSubject;       // 会议主题
    public boolean needPswd;
    public boolean isRegular;

    public CreatInfo()
    {
        meetSubject = "";
        needPswd = false;
        isRegular = false;
    }
};
