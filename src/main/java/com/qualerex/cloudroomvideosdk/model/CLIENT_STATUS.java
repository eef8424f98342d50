/*
 * Four client presence states: offline, online, busy and in a meeting.
 */
package com.qualerex.cloudroomvideosdk.model;

public enum CLIENT_STATUS
{
        OFFLINE,
        ONLINE,
        BUSY,
        MEETING,
    }
