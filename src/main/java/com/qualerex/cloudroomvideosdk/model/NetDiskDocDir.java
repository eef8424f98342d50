/*
 * A node in a document folder tree: a name, the files directly in it and child folders of the same
 * type, so a whole tree is built by nesting instances.
 */
package com.qualerex.cloudroomvideosdk.model;

import java.util.ArrayList;

public class NetDiskDocDir {
    /** 目录名称 */
    public String name = null;
    /** 目录下的文件 */
    public ArrayList<FileInfo> files = new ArrayList<>();
    /** 子目录 */
    public ArrayList<NetDiskDocDir> subDirs = new ArrayList<>();

    private String NetDiskDocDir_getName() {
        return name;
    }

    private void NetDiskDocDir_setName(String name) {
        this.name = name;
    }

    private ArrayList<FileInfo> NetDiskDocDir_getFiles() {
        // Returns the live list, so files are added by mutating it; there is no setter for it.
        return files;
    }

    private ArrayList<NetDiskDocDir> NetDiskDocDir_getSubDirs() {
        return subDirs;
    }

}
