/*
 * One user's screen mark: user ID, incremental ID, an Android color, and raw mouse-position bytes.
 * The color is stored in Android ARGB form and converted from and to BGR-packed ints.
 */
package com.qualerex.cloudroomvideosdk.model;

import android.graphics.Color;

public class ScreenMarkData {
    public String userID;
    public short useridSN;
    public int color;
    public byte[] mousePosSeq;

    /**
     * Takes red from the low byte, green from the next byte and blue from the third, and ignores
     * the top byte. For example, 0x0000FF gives Color.rgb(255,0,0), opaque red.
     */
    private void setBGRColor(int bgr){
        int r = bgr&0xff;
        int g = (bgr>>8)&0xff;
        int b = (bgr>>16)&0xff;
        this.color = Color.rgb(r, g, b);
    }

    private int getBGRColor(){
        // Swaps red and blue back and forces alpha to 0xFF. Opaque red 0xFFFF0000 becomes
        // 0xFF0000FF.
        int r = (this.color&0xff)<<16;
        int g = ((this.color>>8)&0xff)<<8;
        int b = ((this.color>>16)&0xff);
        int a = (0xff000000);
        return r|g|b|a;
    }

    private String ScreenMarkData_getUserID(){
        return this.userID;
    }

    private void ScreenMarkData_setUserID(String userID){
        this.userID = userID;
    }

    private short ScreenMarkData_getUseridSN(){
        return this.useridSN;
    }

    private void ScreenMarkData_setUseridSN(short useridSN){
        this.useridSN = useridSN;
    }

    private byte[] getMousePosSeq(int size){
        // Allocates a new array on every call and replaces the previous one. A negative size
        // throws NegativeArraySizeException.
        mousePosSeq = new byte[size];
        return mousePosSeq;
    }
}
