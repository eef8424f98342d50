/*
 * Plain record describing one stored file: owner id and name, stored and original names, MD5,
 * creation time, stored and original sizes, and a status code. Fields are public, and each has a
 * private getter and setter with a FileInfo_ prefix that reads or writes the same field.
 */
package com.qualerex.cloudroomvideosdk.model;

public class FileInfo
{
    /**
     * A short, so owner ids are limited to -32768 to 32767.
     */
    public short ownerID;       // 文件拥有者ID
    public String ownerName;     // 文件拥有者主持人昵称或者id
    public String name;
    public String orgFileName;
    public String md5;
    public String ctime;        // 文件创建时间
    /**
     * int sizes in a signed 32-bit range, so values above 2147483647 cannot be held.
     */
    public int  size;           // 文件大小
    public int  orgSize;
    /**
     * Status is a raw int; its values are not defined in this class.
     */
    public int  status;         // 文件属性

    /**
     * Private accessors like this one are reachable only from inside this class and behave exactly
     * like direct field access.
     */
    private short FileInfo_getOwnerID()
    {
        return ownerID;
    }

    /**
     * Plain assignment with no checks; null names or negative sizes pass through the other setters
     * unchanged too.
     */
    private void FileInfo_setOwnerID(short ownerID)
    {
        this.ownerID = ownerID;
    }

    private String FileInfo_getOwnerName()
    {
        return ownerName;
    }

    private void FileInfo_setOwnerName(String ownerName)
    {
        this.ownerName = ownerName;
    }

    private String FileInfo_getName()
    {
        return name;
    }

    private void FileInfo_setName(String name)
    {
        this.name = name;
    }

    private String FileInfo_getOrgFileName()
    {
        return orgFileName;
    }

    private void FileInfo_setOrgFileName(String orgFileName)
    {
        this.orgFileName = orgFileName;
    }

    private String FileInfo_getMd5()
    {
        return md5;
    }

    private void FileInfo_setMd5(String md5)
    {
        this.md5 = md5;
    }

    private String FileInfo_getCtime()
    {
        return ctime;
    }

    private void FileInfo_setCtime(String ctime)
    {
        this.ctime = ctime;
    }

    private int FileInfo_getSize()
    {
        return size;
    }

    private void FileInfo_setSize(int size)
    {
        this.size = size;
    }

    private int FileInfo_getOrgSize()
    {
        return orgSize;
    }

    private void FileInfo_setOrgSize(int orgSize)
    {
        this.orgSize = orgSize;
    }

    private int FileInfo_getStatus()
    {
        return status;
    }

    private void FileInfo_setStatus(int status)
    {
        this.status = status;
    }
}
