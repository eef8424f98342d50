/*
 * Display row for a recorded file, with its upload state, upload percentage and size. OPERATER
 * sorts rows by start time.
 */
package com.qualerex.cloudroomvideosdk.model;

import java.util.Comparator;

public class RecordFileShow {
    public static Comparator<RecordFileShow> OPERATER = new Comparator<RecordFileShow>() {

        @Override
        public int compare(RecordFileShow recfs1, RecordFileShow recfs2) {
            // Compares startTime as a String, character by character, so the order is
            // chronological only if the strings sort that way. A null startTime throws a
            // NullPointerException.
            return recfs1.startTime.compareTo(recfs2.startTime);
        }
    };
    public String fileName;               //完整文件路径名
    public String startTime;
    public RECORD_FILE_STATE state = RECORD_FILE_STATE.RFS_NoUpload;
    public int    uploadPercent = 0;
    public int    fileSize = 0;     //录像文件的大小，文件下载完后得到该信息；当录像文件没有下载时，该值为0

    /**
     * Converts the enum to its int through RECORD_FILE_STATE.value(), and the setter converts back
     * with valueOf(int).
     */
    private int RecordFileShow_getState(){
        return this.state.value();
    }

    private void RecordFileShow_setState(int state){
        this.state = RECORD_FILE_STATE.valueOf(state);
    }

}
