/*
 * Disk limit and usage for meeting files, held as two ints.
 */
package com.qualerex.cloudroomvideosdk.model;

public class DiskSummary
{
    public int confDiskLimit;      // 会议文件磁盘空间限制
    public int confDiskUsed;       // 会议文件磁盘使用情况
};
