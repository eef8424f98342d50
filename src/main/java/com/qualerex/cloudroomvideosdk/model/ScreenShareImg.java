package com.qualerex.cloudroomvideosdk.model;

/**
 * One screen-share frame held as int pixels, with its width and height.
 */
public class ScreenShareImg {

    public int[]  rgbDat = null;
    public int    rgbWidth;
    public int    rgbHeight;

    private int[] getRGBDat(int size){
        // Reuses the buffer only when the length matches exactly, so old pixel contents remain
        // until they are overwritten.
        if((rgbDat == null) || (rgbDat.length != size)) {
            rgbDat = new int[size];
        }
        return rgbDat;
    }

}
