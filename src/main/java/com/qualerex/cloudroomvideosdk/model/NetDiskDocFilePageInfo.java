/*
 * Result of splitting a document into page images: the width and height of the images and the list
 * of image entries, one per page.
 */
package com.qualerex.cloudroomvideosdk.model;

import java.util.ArrayList;

public class NetDiskDocFilePageInfo {
    /** 图片宽 */
    public int width = 0;
    /** 图片高 */
    public int height = 0;
    /** 文件分页的图片列表 */
    public ArrayList<String> fileList = new ArrayList<>();

    private int NetDiskDocPageInfo_getWidth() {
        return width;
    }

    private void NetDiskDocPageInfo_setWidth(int width) {
        this.width = width;
    }

    private int NetDiskDocPageInfo_getHeight() {
        return height;
    }

    private void NetDiskDocPageInfo_setHeight(int height) {
        this.height = height;
    }

    private ArrayList<String> NetDiskDocPageInfo_getFileList() {
        // Returns the list itself rather than a copy, so entries are filled in by adding to it.
        return fileList;
    }
}
