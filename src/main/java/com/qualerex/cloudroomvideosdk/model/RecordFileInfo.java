/*
 * Describes one recorded file by its name, start time, duration and size.
 */
package com.qualerex.cloudroomvideosdk.model;

public class RecordFileInfo {

    public String    fileName = "";
    public long startTime;
    public int  duration;
    public int  fileSize;

    /**
     * Leaves startTime unchanged.
     */
    public void clear()
    {
        fileName = "";
        duration = 0;
        fileSize = 0;
    }

}
