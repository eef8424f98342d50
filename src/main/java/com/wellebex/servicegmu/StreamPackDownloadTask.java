/*
 * Downloads the URL passed as the first execute argument into OFFLINE_PATH/fullpack.zip on a
 * background thread. It returns a JSON object holding the file's absolute path under "filepath".
 * On success it also stores manager.VERSION as "offline_version"; on a failure inside the try the
 * result is empty and that preference is untouched. onPostExecute adds nothing to the default.
 */
package com.wellebex.servicegmu;

import android.os.AsyncTask;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.gmubase.utils.URLWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import org.json.JSONObject;

/**
 * 文件下载异步请求
 */

class StreamPackDownloadTask extends AsyncTask<Object, Void, JSONObject> {
    final OfflineUpdateManager manager;

    StreamPackDownloadTask(OfflineUpdateManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    protected JSONObject doInBackground(Object... params) {
        // params[0] must be a String URL; it is read before the try, so a wrong type is not caught
        // here.
        String url = (String) params[0];
        OutputStream output = null;
        BufferedInputStream bufferedInputStream = null;
        InputStream inputStream = null;
        JSONObject paramsJson = new JSONObject();
        try {
            URLConnection urlConnection = new URLWrapper(url).openConnection(null, 5000, null, null, null, true, null, null, null);
            inputStream = urlConnection.getInputStream();


            File path = new File(OfflineUpdateManager.OFFLINE_PATH);
            if (!path.exists()) {
                path.mkdirs();
            }
            // A fixed file name means each run overwrites the previous full pack.
            File file = new File(path, "fullpack.zip");
            output = new FileOutputStream(file);
            bufferedInputStream = new BufferedInputStream(inputStream);

            // Copies in 1024-byte chunks, writing only the count read each time, so the last
            // partial chunk is not padded.
            byte data[] = new byte[1024];
            int temp;
            while ((temp = bufferedInputStream.read(data)) != -1) {
                output.write(data, 0, temp);
            }
            paramsJson.put("filepath", file.getAbsolutePath());
            // Reached only after the whole stream is copied, so the stored version matches a
            // complete file.
            SharedPreferencesManager.setPreferenceValue("offline_version", manager.VERSION);
            LogUtils.d("jyj", "filepath=" + paramsJson.optString("filepath") + ",VERSION=" + manager.VERSION);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so one failing close does not skip the others.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return paramsJson;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        super.onPostExecute(result);
    }

}
