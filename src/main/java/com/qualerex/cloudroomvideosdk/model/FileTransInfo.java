/*
 * File transfer request that adds a transfer state and byte counts to HttpReqInfo, starting at
 * HTTPFS_NULL with both sizes 0.
 */
package com.qualerex.cloudroomvideosdk.model;

public class FileTransInfo extends HttpReqInfo
{
    public HTTP_TRANSFER_STATE state;
    public int fileSize;        // 文件大小
    public int finishedSize;     // 已传送大小

    public FileTransInfo()
    {
        super();
        state = HTTP_TRANSFER_STATE.HTTPFS_NULL;
        fileSize = 0;
        finishedSize = 0;
    }

    /**
     * Exposes the state as its ordinal code, from 0 (HTTPFS_NULL) to 3 (HTTPFS_FINISHED).
     */
    private int FileTransInfo_getState()
    {
        return this.state.value();
    }

    /**
     * Maps the code back through the package-level valueOf, so an unknown code becomes
     * HTTPFS_NULL.
     */
    private void FileTransInfo_setState(int state)
    {
        this.state = HTTP_TRANSFER_STATE.valueOf(state);
    }
};
