/*
 * Downloads a configuration zip package on a background thread and hands the saved file to a
 * separate thread for processing. The URL arrives as the first execute argument, while the
 * captured pkgType and gmuConfVersion fix the target path
 * ConfigZipDirectory/pkgType-gmuConfVersion.zip. Any old copy is deleted first, then the bytes are
 * streamed into the file and the path is passed to OfflineUpdateManager$7$1. Download failures are
 * caught inside doInBackground, so onPostExecute always runs and removes the package key through
 * the manager's deleteProcessedPackUpdate.
 */
package com.wellebex.servicegmu;

import android.os.AsyncTask;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.URLWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

// ZIP包下载，异步AsyncTask方式
class OfflineUpdateManager$7
  extends AsyncTask<Object, Void, JSONObject>
{
  /**
   * Values captured at construction and read by both the background step and the main-thread
   * callback.
   */
  final OfflineUpdateManager manager;
  final int updateStrategy;
  final String pkgType;
  final String gmuConfVersion;
  final ConfigPackBean bean;
  final int strategy;

  OfflineUpdateManager$7(OfflineUpdateManager manager, int updateStrategy, String pkgType, String gmuConfVersion, ConfigPackBean bean, int strategy)
  {
    this.manager = manager;
    this.updateStrategy = updateStrategy;
    this.pkgType = pkgType;
    this.gmuConfVersion = gmuConfVersion;
    this.bean = bean;
    this.strategy = strategy;
  }
  
  protected JSONObject doInBackground(Object... params)
  {
    // The progress dialog is shown only when updateStrategy is 3, and both catch blocks cancel it
    // on failure.
    if (this.updateStrategy == 3) {
      this.manager.showProgressDialog("配置文件下载中");
    }
    // For example, pkgType "a" and version "1.0" give ConfigZipDirectory/a-1.0.zip.
    File oldZipFile = new File(OfflineUpdateManager.ConfigZipDirectory + "/" + this.pkgType + "-" + this.gmuConfVersion + ".zip");
    if (oldZipFile.exists()) {
      this.manager.deleteFile(oldZipFile);
    }
    // This cast happens before the try, so a missing or non-String first argument is not caught by
    // the handlers below.
    String url = (String)params[0];
    JSONObject result = new JSONObject();
    FileOutputStream outputStream = null;
    BufferedInputStream bufferedStream = null;
    InputStream inputStream = null;
    try
    {
      // The connection opens before the directory or file is touched, so a failed connection
      // creates nothing on disk.
      inputStream = new URLWrapper(url).openConnection(null, 5000, null, null, null, true, null, null, null).getInputStream();
      File zipDirectory = new File(OfflineUpdateManager.ConfigZipDirectory);
      if (!zipDirectory.exists()) {
        zipDirectory.mkdirs();
      }
      File zipFile = new File(zipDirectory, this.pkgType + "-" + this.gmuConfVersion + ".zip");
      if (zipFile.exists()) {
        this.manager.deleteFile(zipFile);
      }
      LogUtils.d(OfflineUpdateManager.TAG, "applyConfigPack: 开始zip下载到 " + zipFile.getAbsolutePath());
      outputStream = new FileOutputStream(zipFile);
      bufferedStream = new BufferedInputStream(inputStream);
      byte[] buffer = new byte[1024];
      for (;;)
      {
        // Only the bytes actually read are written, so a 2500-byte body is written as 1024, 1024
        // and 452 bytes.
        int read = bufferedStream.read(buffer);
        if (read == -1) {
          break;
        }
        outputStream.write(buffer, 0, read);
      }
      // The file is closed before its path reaches the processing thread, so all written bytes are
      // flushed first.
      outputStream.close();
      LogUtils.d(OfflineUpdateManager.TAG, "applyConfigPack: zip下载成功! " + zipFile.getAbsolutePath());
      String downloadPath = OfflineUpdateManager.ConfigZipDirectory + "/" + this.pkgType + "-" + this.gmuConfVersion + ".zip";
      // 在后台线程中处理下载好的zip包
      new Thread(new OfflineUpdateManager$7$1(this, downloadPath)).start();
    }
    catch (IOException e)
    {
      this.manager.cancelProgressDialog();
      e.printStackTrace();
    }
    catch (Exception e)
    {
      this.manager.cancelProgressDialog();
      e.printStackTrace();
    }
    finally
    {
      // Each stream may still be null if an earlier step failed, and each close failure is logged
      // without stopping the others.
      if (outputStream != null) {
        try
        {
          outputStream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      if (bufferedStream != null) {
        try
        {
          bufferedStream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
      if (inputStream != null) {
        try
        {
          inputStream.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }
    // The result object is returned empty on every path.
    return result;
  }
  
  protected void onPostExecute(JSONObject paramJSONObject)
  {
    super.onPostExecute(paramJSONObject);
    // The key has no dash, so version "1.0" of package "a" gives "a1.0.vhost.light.com".
    this.manager.deleteProcessedPackUpdate(this.pkgType + this.gmuConfVersion + ".vhost.light.com");
    LogUtils.d(OfflineUpdateManager.TAG, "配置包 " + this.pkgType + this.gmuConfVersion + ".vhost.light.com移出正在更新的列表...");
  }
  
  protected void onPreExecute()
  {
    super.onPreExecute();
  }
}
