/*
 * Manages GMU files. It keeps a shared list of relative .gmu paths filled by a recursive scan,
 * deletes recursively, and copies the assets gmu folder into AppConfig.QII_LOCAL_GMU_PATH, which
 * needs HybridCore to hold a Context. It also reads a config version, converts dp to pixels and
 * loads bitmaps from a file or asset; getBitmap is shared with ImageTool.
 */
package com.wellebex.gmubase.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.HybridCore;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** GMU 文件的查找、复制与删除，以及 dp 换算、图标读取 */
public class GmuUtils {
    /** assets 中 GMU 配置所在的目录 */
    public static final String ASSETS_GMU_DIR = "gmu";

    /** 本地 GMU 目录下所有 .gmu 文件的相对路径，如 "gmu/login.gmu" */
    private static List<String> sGmuFileNamesList;

    /**
     * Returns the shared list itself, which stays null until listGmu or the setter has run;
     * callers also see later additions.
     */
    public static List<String> getGmuFileNamesList() {
        return sGmuFileNamesList;
    }

    public static void setGmuFileNamesList(List<String> list) {
        sGmuFileNamesList = list;
    }

    /** 列出目录下（含子目录）所有 .gmu 文件，以相对于 root 的路径记入列表 */
    public static void listGmu(File root) {
        // Entries accumulate across calls and nothing here clears the list, so scanning the same
        // root twice records each file twice.
        if (sGmuFileNamesList == null) {
            sGmuFileNamesList = new ArrayList<String>();
        }
        // The +1 skips the separator after the root: for root /data/gmu (9 characters) the offset
        // is 10, so /data/gmu/a/login.gmu is recorded as a/login.gmu.
        collect(root, root.getAbsolutePath().length() + 1);
    }

    private static void collect(File file, int prefix) {
        File[] children = file.listFiles();
        // listFiles returns null for a non-directory or on an I/O error, and such a node is
        // skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, prefix);
            } else if (child.getName().endsWith(".gmu")) {
                String path = child.getAbsolutePath();
                sGmuFileNamesList.add(path.length() > prefix ? path.substring(prefix) : child.getName());
            }
        }
    }

    public static boolean fileIsExists(String path) {
        // A null or empty path returns false without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** 删除文件或整个目录 */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first because File.delete fails on a non-empty directory; delete results are
        // not checked.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    /** 把 assets/gmu 整个复制到本地 GMU 目录（AppConfig.QII_LOCAL_GMU_PATH） */
    public static boolean copyFilesFromAssets() {
        HybridCore core = HybridCore.getInstance();
        // Returns false without copying while the core, its Context or the target path is not yet
        // set.
        if (core == null || core.getContext() == null || AppConfig.QII_LOCAL_GMU_PATH == null) {
            return false;
        }
        try {
            copyAssetDir(core.getContext().getAssets(), ASSETS_GMU_DIR, new File(AppConfig.QII_LOCAL_GMU_PATH));
            return true;
        } catch (IOException e) {
            LogUtils.e("GmuUtils", "copyFilesFromAssets: " + e.getMessage());
            return false;
        }
    }

    private static void copyAssetDir(AssetManager assets, String assetPath, File target) throws IOException {
        String[] names = assets.list(assetPath);
        // AssetManager.list gives an empty array for a file, so an empty listing is copied as a
        // single file.
        if (names == null || names.length == 0) {
            // 空目录或文件：按文件复制
            copyStream(assets.open(assetPath), target);
            return;
        }
        if (!target.exists()) {
            target.mkdirs();
        }
        for (String name : names) {
            String child = assetPath + "/" + name;
            String[] sub = assets.list(child);
            if (sub != null && sub.length > 0) {
                copyAssetDir(assets, child, new File(target, name));
            } else {
                copyStream(assets.open(child), new File(target, name));
            }
        }
    }

    /**
     * Takes ownership of in: both streams are closed in finally even when the copy fails, and an
     * existing target file is overwritten.
     */
    private static void copyStream(InputStream in, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /** 配置包描述（JSON 文本）中的 version */
    public static String getConfigVersion(String config) {
        // Null, empty or non-JSON text, or a missing version key, all give "".
        if (TextUtils.isEmpty(config)) {
            return "";
        }
        try {
            return new JSONObject(config).optString("version");
        } catch (Exception e) {
            return "";
        }
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3dp at
        // density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * density + 0.5f);
    }

    /** 读出图标：path 是存在的本地文件时读文件，否则当作 assets 中的路径 */
    public static Drawable getDrawable(Context context, String path) {
        Bitmap bitmap = getBitmap(context, path);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    static Bitmap getBitmap(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream in = null;
        try {
            // A path that exists on disk is read as a file; otherwise the same string is opened as
            // an asset path, and if that is absent the result is null.
            File file = new File(path);
            in = file.exists() ? new FileInputStream(file) : context.getAssets().open(path);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
