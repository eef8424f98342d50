/*
 * Keeps a key-value configuration in memory, loaded from and saved to an encrypted file on
 * external storage, and also offers a few standalone file helpers. One shared instance is built
 * lazily by getInstance. Its constructor picks the file path, reads and decrypts the file, and
 * splits the text into key=value lines stored in configMap. put, remove and get touch only that
 * map; nothing reaches disk until save, which rebuilds the lines, encrypts them and overwrites the
 * file. appendLog, writeBytes, openConfigStream and resetFlux do not use the map.
 */
package com.wellebex.common.utils;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.wellebex.common.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;


public class FileUtils {
    /**
     * Built by the first getInstance call and reused after that, so the Context passed to any
     * later call is ignored.
     */
    private static FileUtils instance;
    /**
     * Holds every pair read at load time plus later put calls; getAll hands out this same object,
     * so changes made by callers land here too.
     */
    private HashMap<String, String> configMap = new HashMap<String, String>();
    private Context context;
    /**
     * Stays null when storage is not mounted or no directory is found, and the constructor then
     * returns early with an empty map.
     */
    private String mFilePath;

    private FileUtils(Context context) {
        // The singleton outlives any single screen, so only the application context is kept.
        if (context instanceof Application) {
            this.context = context;
        } else {
            this.context = context.getApplicationContext();
        }

        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return;
        }

        //判断是否有外存储卡的权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            // Without read permission the app's own external files directory is used; with it, the
            // shared storage root; both end in /winner/winner.dat.
            File file = context.getExternalFilesDir(null);
            if (file != null)
                mFilePath = file.getAbsolutePath() + "/winner/winner.dat";
        } else {
            File sdcardDir = Environment.getExternalStorageDirectory();
            if (sdcardDir != null) {
                mFilePath = sdcardDir.getPath();
                mFilePath += "/winner/winner.dat";
            }

        }

        if (TextUtils.isEmpty(mFilePath))
            return;

        // Stays empty if reading fails, so the split below yields one empty line and no entries.
        String mRes = "";
        try {
            FileInputStream fin = new FileInputStream(mFilePath);
            // available() is taken as the whole file size, and the file is read in a single call.
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            mRes = new String(HsEncrypt.decrypt(buffer), "UTF-8");
            fin.close();
        } catch (FileNotFoundException e) {
            // No file yet: create its folder so a later save can write it, and leave the map
            // empty.
            createParentDir();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String strs[] = mRes.split("\n");
        for (int i = 0; i < strs.length; i++) {

            // Limit 2 splits only at the first '=', so "url=a=b" gives key "url" and value "a=b";
            // lines with no '=' are skipped.
            String keysAndValues[] = strs[i].split("=", 2);

            if (keysAndValues.length >= 2) {
                configMap.put(keysAndValues[0], keysAndValues[1]);
            }
        }

    }


    public static FileUtils getInstance(Context context) {
        if (instance == null)
            instance = new FileUtils(context);
        return instance;
    }

    private void createParentDir() {
        // Keeps the directory part, e.g. ".../winner/winner.dat" becomes ".../winner".
        final String absDir = mFilePath.substring(0, mFilePath.lastIndexOf(File.separator));
        File dir = new File(absDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

    }

    /**
     * 日志数据追加写入文件
     */
    public void appendLog(String fileName, String content) {
        BufferedWriter out = null;
        try {

            // The log goes to the storage root, not the winner folder.
            File file = new File(Environment.getExternalStorageDirectory()
                    .getPath()
                    + "/"
                    + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            // Append mode adds each entry to the end as a timestamp line followed by the content
            // line, both ending in CRLF.
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
                    file, true)));
            SimpleDateFormat formatter = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            out.write(formatter.format(new Date()) + "\r\n" + content + "\r\n");
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Null keys are ignored; the change lives only in memory until save.
     */
    public void put(String key, String value) {
        if (key == null)
            return;
        configMap.put(key, value);
    }

    public void remove(String key) {
        if (key == null)
            return;
        configMap.remove(key);
    }

    /**
     * The path is worked out again because permission may differ from construction time, which can
     * move the file between the two directories.
     */
    public void save() {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return;
        }

        //判断是否有外存储卡的权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            File file = context.getExternalFilesDir(null);
            if (file != null)
                mFilePath = file.getAbsolutePath() + "/winner/winner.dat";
        } else {
            File sdcardDir = Environment.getExternalStorageDirectory();
            if (sdcardDir != null) {
                mFilePath = sdcardDir.getPath();
                mFilePath += "/winner/winner.dat";
            }

        }

        if (TextUtils.isEmpty(mFilePath))
            return;

        FileOutputStream fos = null;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : configMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Empty values are not written, so put(key, "") makes the key vanish after the next
            // load.
            if (value == null || value.length() == 0)
                continue;
            sb.append(key);
            sb.append("=");
            sb.append(value);
            sb.append("\n");
        }

        try {
            File saveFile = new File(mFilePath);
            // Opened without append, so each save replaces the whole file with the current map.
            fos = new FileOutputStream(saveFile);
            byte[] bytes = sb.toString().getBytes();
            byte[] encrypt = HsEncrypt.encrypt(bytes);
            fos.write(encrypt);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        File file = new File(mFilePath);
        file.delete();
        // After this, get returns null for every key until new values are put.
        configMap.clear();
    }

    public String get(String key) {
        if (key == null)
            return null;

        return configMap.get(key);
    }

    public Map<String, String> getAll() {
        return configMap;
    }

    public static InputStream openConfigStream(Context context) {
        return HsEncrypt.openRawResource(context, R.raw.winner_config);
    }

    public static boolean writeBytes(byte[] data, File file) {
        // Returns false at once for a null or missing file; otherwise the bytes replace the file's
        // contents and true means the write finished.
        if (file == null || !file.exists()) {
            return false;
        }
        boolean result = false;
        FileOutputStream fos = null;
        try {
            if(!file.exists()){
                file.createNewFile();
            }
            fos = new FileOutputStream(file.getAbsolutePath());
            fos.write(data, 0, data.length);
            result = true;
        } catch (Exception e) {
            HsLog.error("HSEXCEPTION", e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    HsLog.error("HSEXCEPTION", e.getMessage());
                }
            }
        }
        return result;
    }

    /** Zeroes the counted data flow (flow_history) and notes when. */
    public void resetFlux() {
        com.wellebex.common.config.HsConfiguration c = com.wellebex.common.config.HsConfiguration.getInstance();
        // With no runtime config nothing is changed; the reset time is stored as epoch
        // milliseconds in a string.
        if (c.getRuntimeConfig() != null) {
            c.getRuntimeConfig().setValue("flow_history", "0");
            c.getRuntimeConfig().setValue("flow_reset_time", String.valueOf(System.currentTimeMillis()));
        }
    }
}
