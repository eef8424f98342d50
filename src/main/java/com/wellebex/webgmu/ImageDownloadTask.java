/*
 * Downloads an image from urlPath into fileSavePath on a background thread. When any bytes were
 * written, it sends WebImageClickManager.myHandler a message with what 2 and the saved path.
 * Before reading the body it checks write-storage permission on the current activity; if that is
 * missing, it asks through PermissionsHelper and copies only in the granted callback. The granted
 * path and the already-permitted path run the same copy loop, and nothing is reported through
 * onPostExecute.
 */
package com.wellebex.webgmu;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.wellebex.gmubase.utils.PermissionCallBack;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.PermissionsHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片下载
 */
final class ImageDownloadTask extends AsyncTask<Void, Void, Void> {

    /**
     * Source address; an empty or null value ends the task before any connection is opened.
     */
    final String urlPath;
    /**
     * Destination file, created or overwritten by FileOutputStream and sent as the message object
     * when the copy has content.
     */
    final String fileSavePath;

    ImageDownloadTask(String urlPath, String fileSavePath) {
        this.urlPath = urlPath;
        this.fileSavePath = fileSavePath;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        Activity activity = HybridCore.getInstance().getPageManager().getCurrentActivity();
        // Starts at 0, which equals PERMISSION_GRANTED, so below Android M the storage check
        // counts as passed.
        int hasPermission = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        try {
            if (TextUtils.isEmpty(urlPath)) {
                return null;
            }
            URL url = new URL(urlPath);

            // The connection is made before the permission branch, so in the request path its
            // stream is read only once the callback fires.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // Any nonzero result (PERMISSION_DENIED is -1) takes the request path.
            if (hasPermission != 0) {
                PermissionsHelper.checkPermission(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionCallBack() {
                            @Override
                            public void onSucessed(Bundle bundle) {
                                // Success and failure both go to onRequestPermissionsResult with a
                                // one-element result array; the request code and permission names
                                // are ignored.
                                onRequestPermissionsResult(0, null, new int[]{PackageManager.PERMISSION_GRANTED});
                            }

                            @Override
                            public void onFailed(Bundle bundle) {
                                onRequestPermissionsResult(0, null, new int[]{PackageManager.PERMISSION_DENIED});
                            }

                            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                                // Only a granted first result starts the copy; a denial leaves the
                                // file unwritten and sends no message.
                                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                    InputStream input = null;
                                    try {
                                        input = connection.getInputStream();

                                        OutputStream output = new FileOutputStream(new File(fileSavePath));
                                        BufferedInputStream bis = new BufferedInputStream(input);

                                        // Copies in 64 KiB chunks. A 150000-byte image needs at
                                        // least three reads (65536, 65536, 18928), and
                                        // availableLen ends at 150000.
                                        byte[] buffer = new byte[64 * 1024];
                                        int len;
                                        int availableLen = 0;
                                        while ((len = bis.read(buffer)) != -1) {
                                            output.write(buffer, 0, len);
                                            availableLen += len;
                                        }
                                        output.close();
                                        bis.close();
                                        input.close();

                                        // An empty body leaves a zero-length file but sends no
                                        // message.
                                        if (availableLen != 0) {
                                            Message message = Message.obtain();
                                            // Sends what 2 with the saved path as obj, the same
                                            // pair used in the permission callback.
                                            message.what = 2;
                                            message.obj = fileSavePath;
                                            WebImageClickManager.myHandler.sendMessage(message);
                                        }

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        });

            } else {
                // Permission already held: the same copy as in the callback, run directly on this
                // background thread.
                InputStream input = null;
                try {
                    input = connection.getInputStream();

                    OutputStream output = new FileOutputStream(new File(fileSavePath));
                    BufferedInputStream bis = new BufferedInputStream(input);

                    byte[] buffer = new byte[64 * 1024];
                    int len;
                    int availableLen = 0;
                    while ((len = bis.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                        availableLen += len;
                    }
                    output.close();
                    bis.close();
                    input.close();

                    if (availableLen != 0) {
                        Message message = Message.obtain();
                        message.what = 2;
                        message.obj = fileSavePath;
                        WebImageClickManager.myHandler.sendMessage(message);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }


        } catch (Exception e) {
        }
        // Always returns null; a malformed URL or failed connect lands in the outer catch and also
        // ends here without a message.
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
