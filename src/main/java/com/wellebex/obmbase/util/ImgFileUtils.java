/*
 * Computes the picture folders once, when the class loads. getStorageDirectory uses the current
 * ObmActivity's files folder, or the JVM temp folder when there is no activity, and creates it if
 * needed. deleteFile removes a file or a whole folder tree, deepest entries first.
 */
package com.wellebex.obmbase.util;

import android.content.Context;

import com.wellebex.obmbase.activity.ObmActivity;

import java.io.File;

/**
 * Folders of the pictures taken in the account flow (ID card, bank card, photos): all under the
 * app's "obm_img" folder, so that clearing it leaves no picture behind.
 */
public class ImgFileUtils {
    /** Base folder of the pictures. */
    public static final String HH_DIR_IMG = getStorageDirectory() + "/hh";
    /** Scratch folder of the card recognition. */
    public static final String HH_DIR_TMP = HH_DIR_IMG + "/tmp/";

    public static String getStorageDirectory() {
        Context c = ObmActivity.getInstance();
        // The constants are static finals, so whichever folder is chosen at class load stays in
        // use for the life of the class, even if an activity appears later.
        File dir = c != null ? new File(c.getFilesDir(), "obm_img") : new File(System.getProperty("java.io.tmpdir"), "obm_img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File f) {
        if (!f.exists()) {
            return false;
        }
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete can't remove a folder that isn't empty.
                // Their results are ignored, so the return value reflects only the final delete of
                // the top entry.
                delete(child);
            }
        }
        return f.delete();
    }
}
