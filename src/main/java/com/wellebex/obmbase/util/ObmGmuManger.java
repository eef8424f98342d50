/*
 * Copies the bundled web content from the app assets into local storage. The www zip is unpacked
 * first. The local gmu and stream folders are then deleted and filled again from their zips, or
 * for gmu from the plain asset folder when no zip is bundled. Last, the app version is saved and
 * the first-run flag is set to false. IOExceptions are printed and swallowed, so the config is
 * written even when an extraction fails part way.
 */
package com.wellebex.obmbase.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ObmGmuManger {
    public static void copyFilesFromAssets() {//复制www、gmu、stream到沙盒
        // The version is read at the start but saved only after all the copying.
        String version = BaseTool.getAppVersionNumber(HybridCore.getInstance().getContext());
        if (bAssetsFile("www.zip")) {//判断assets下是否有www，有www的话就解压
            Log.d("tag", "assets下存在www,开始解压缩");
            LogUtils.i("GmuManager", "assets下存在www.zip,进行解压缩www.zip到沙盒");
            try {
                unZip(HybridCore.getInstance().getContext(), "www.zip", AppConfig.QII_LOCAL_PATH);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.d("tag", "assets下不存在www,开始复制");
        }
        Log.d("tag", "删除gmu,开始");
        // The gmu folder is cleared before anything else, so the zip or the asset folder fills an
        // empty target.
        File file = new File(AppConfig.QII_LOCAL_GMU_PATH);
        Log.d("tag", "删除gmu,完成");
        deleteFile(file);
        if (bAssetsFile("gmu.zip")) {
            Log.d("tag", "assets下存在gmu,开始解压缩");
            LogUtils.i("GmuManager", "assets下存在gmu.zip,进行解压缩gmu.zip到沙盒");
            try {
                unZip(HybridCore.getInstance().getContext(), "gmu.zip", AppConfig.QII_LOCAL_FILE_PATH);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Without gmu.zip, the gmu asset directory is copied file by file into the gmu path.
            Log.d("tag", "assets下不存在gmu,开始复制");
            copyFilesFassets(HybridCore.getInstance().getContext(), "gmu", AppConfig.QII_LOCAL_GMU_PATH);
        }
        // If there is no stream.zip, the stream folder stays deleted, because the else branch only
        // logs.
        deleteFile(new File(AppConfig.QII_LOCAL_STREAM_PATH));
        if (bAssetsFile("stream.zip")) {
            Log.d("tag", "assets下存在stream,开始解压缩");
            LogUtils.i("GmuManager", "assets下存在stream.zip,进行解压缩stream.zip到沙盒");
            try {
                unZip(HybridCore.getInstance().getContext(), "stream.zip", AppConfig.QII_LOCAL_FILE_PATH);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.d("tag", "assets下不存在stream,开始复制");
        }
        HybridCore.getInstance().writeConfig("APP_VERSION", version);
        HybridCore.getInstance().writeConfig("APP_IS_FIRST_RUNNING", "false");
    }

    /**
     * Only top-level asset names are searched, and a name must match the trimmed argument exactly.
     * A listing error counts as not found.
     */
    private static boolean bAssetsFile(String fileName) {
        AssetManager assets = HybridCore.getInstance().getContext().getAssets();
        try {
            String[] fileNames = assets.list("");
            for (int i = 0; i < fileNames.length; i++) {
                if (fileNames[i].equals(fileName.trim())) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Streams each zip entry from the asset into outputDirectory. A leading "www/" is dropped, so
     * "www/js/a.js" becomes outputDirectory + "js/a.js". Paths are joined by plain concatenation,
     * so outputDirectory must end with a separator. A file entry needs its parent directory to
     * exist already, from an earlier directory entry or from before; otherwise FileOutputStream
     * throws and the exception reaches the caller.
     */
    public static void unZip(Context context, String assetName, String outputDirectory) throws IOException {
        //打开压缩文件
        InputStream inputStream = context.getAssets().open(assetName);
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream));
        //读取一个进入点
        ZipEntry zipEntry = zipInputStream.getNextEntry();
        //使用1Mbuffer
        byte[] buffer = new byte[1024 * 1024];
        File f;
        //如果进入点为空说明已经遍历完所有压缩包中文件和目录
        while (zipEntry != null) {
            //如果是一个目录
            String entryName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                f = (entryName.startsWith("www/")) ? new File(outputDirectory + entryName.substring(4)) : new File(outputDirectory + entryName);
                //目录不存在时创建
                if (!f.exists()) {
                    f.mkdirs();
                }
            } else {
                // An existing file at the target path is overwritten.
                FileOutputStream fout = (entryName.startsWith("www/")) ? new FileOutputStream(outputDirectory + entryName.substring(4)) : new FileOutputStream(outputDirectory + entryName);
                int num;
                while ((num = zipInputStream.read(buffer)) != -1) {
                    fout.write(buffer, 0, num);
                }
                fout.close();
                zipInputStream.closeEntry();
            }
            zipEntry = zipInputStream.getNextEntry();
        }
        zipInputStream.close();
    }

    /**
     * Recursively copies an asset path to newPath. A non-empty listing is treated as a directory
     * and an empty one as a file, so opening an empty asset directory fails and is caught.
     */
    private static void copyFilesFassets(Context context, String oldPath, String newPath) {
        try {
            String fileNames[] = context.getAssets().list(oldPath);//获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {//如果是目录
                File file = new File(newPath);
                file.mkdirs();//创建目录，然后递归复制
                for (String fileName : fileNames) {
                    copyFilesFassets(context, oldPath + "/" + fileName, newPath + "/" + fileName);
                }
            } else {//如果是文件
                File file = new File(newPath);
                // A target file that already exists with a length above zero is kept and not
                // overwritten.
                if (!(file.exists() && file.length() > 0)) {
                    InputStream is = context.getAssets().open(oldPath);
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                        fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                    }
                    fos.flush();//刷新缓冲区
                    is.close();
                    fos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes children before their parent, because a directory can only be removed once it is
     * empty. A path that does not exist is left alone.
     */
    private static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            file.delete();
        } else if (file.exists()) {
            file.delete();
        }
    }
}
