/*
 * Describes one HTTP upload or download: file path, URL, file version, a direction flag and two
 * string maps for parameters and extra headers.
 */
package com.qualerex.cloudroomvideosdk.model;

import java.util.HashMap;

public class HttpReqInfo
{
    public String filePathName;    //  文件名
    public String httpUrl;         // 服务器地址
    public String fileVersion;     // 文件版本号
    /**
     * false by default; the constructor does not set up any other value.
     */
    public boolean bUploadType;    // 请求类型, 上传/下载
    public HashMap<String,String> params;        // 请求参数
    public HashMap<String,String> extHeaders;

    public HttpReqInfo()
    {
        filePathName = "";
        httpUrl = "";
        fileVersion = "";
        bUploadType = false;
        // Each instance gets its own empty maps, so callers can add entries without a null check.
        params = new HashMap<>();
        extHeaders = new HashMap<>();
    }

    /**
     * Private accessor pair that reads and writes filePathName the same way as direct field
     * access.
     */
    private String HttpReqInfo_getFilePathName()
    {
        return filePathName;
    }

    private void HttpReqInfo_setFilePathName(String filePathName)
    {
        this.filePathName = filePathName;
    }
};
