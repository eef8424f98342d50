/*
 * Streams a download to disk once the permission callback reports success, then tells the gallery
 * about the file. Whoever creates it must set `conn` before `onSucessed` runs. The body is copied
 * into `fileSavePath`, and if at least one byte arrived, a what=2 message carrying the path goes
 * to `WebImageClickManager.myHandler`. That handler registers the file with the media store.
 * `onFailed` does nothing, so a refusal leaves no file and no message.
 */
package com.wellebex.webgmu;

import android.os.Bundle;
import android.os.Message;

import com.wellebex.gmubase.utils.PermissionCallBack;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

class DownloadCallback implements PermissionCallBack {
    /**
     * Open connection whose body is copied; it is assigned after construction, so it is null until
     * the creator sets it.
     */
    HttpURLConnection conn;
    final String fileSavePath;

    DownloadCallback(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    @Override
    public void onSucessed(Bundle bundle) {
        try {
            InputStream inputStream = this.conn.getInputStream();
            String savePath = this.fileSavePath;
            File file = new File(savePath);

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            // 64 KiB chunks; `result` counts total bytes so an empty body can be told apart from a
            // real download.
            byte[] buffer = new byte[65536];
            int len;
            int result = 0;
            while ((len = bis.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
                result += len;
            }
            fileOutputStream.close();
            bis.close();
            inputStream.close();
            // A zero-length body still leaves an empty file at `fileSavePath`, but no gallery
            // update is requested for it.
            if (result != 0) {
                Message message = Message.obtain();
                message.what = 2;
                message.obj = this.fileSavePath;
                WebImageClickManager.myHandler.sendMessage(message);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailed(Bundle bundle) {
    }
}
