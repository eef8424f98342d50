/*
 * Upload states of a recorded file, coded by ordinal from 0 (not uploaded) to 3 (upload failed);
 * valueOf(int) maps a code back to a constant.
 */
package com.qualerex.cloudroomvideosdk.model;

public enum RECORD_FILE_STATE{
    /** 未上传 */
    RFS_NoUpload,
    /** 上传中 */
    RFS_Uploading,
    /** 已上传 */
    RFS_Uploaded,
    /** 上传失败 */
    RFS_UploadFail;

    public int value() {
        return ordinal();
    }

    private int RECORD_FILE_STATE_value() {
        return value();
    }

    protected static RECORD_FILE_STATE valueOf(int value) {
        // Unmatched codes map to RFS_NoUpload.
        RECORD_FILE_STATE state = RFS_NoUpload;
        for (RECORD_FILE_STATE s : RECORD_FILE_STATE.values()) {
            if (s.value() == value) {
                state = s;
                break;
            }
        }
        return state;
    }
}
