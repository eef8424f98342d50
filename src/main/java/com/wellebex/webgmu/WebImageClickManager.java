package com.wellebex.webgmu;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.Base64Utils;
import com.wellebex.gmubase.utils.URLWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class WebImageClickManager {
    /**
     * Share module configuration read by `initAdapter` to decide whether a share entry is offered.
     */
    private static JSONObject mAppIdConfig;
    static Handler handler;
    static ArrayAdapter<String> adapter;
    /**
     * True when the menu starts with the share entry, which moves save to position 1 and QR to
     * position 2 in `showDialog`.
     */
    static Boolean flag = false;
    private static CustomDialog mCustomDialog;
    /**
     * Written by `decodeImage`, or set false by `MyAsyncTask` when decoding throws; read by
     * `runnableUi` to decide whether to append the QR entry.
     */
    static boolean isQR;
    /**
     * Last QR decode result from `decodeImage`; `goIntent` reads its text, and it is null when no
     * code was found.
     */
    private static com.google.zxing.Result result;
    /**
     * Receives the bitmap loaded by `ValidBase64Task` on the main thread; when it is null, the
     * result is only cached.
     */
    private static ValidInterface validInterface = null;
    /**
     * Set by ValidBase64Task (and by sendToFriends after a background load) and read by
     * decodeImage, sendToFriends and saveImageToGallery for non-base64 URLs; decodeImage and
     * sendToFriends reuse it only when bitmapUrl matches the requested URL.
     */
    private static Bitmap bitmap = null;
    private static String bitmapUrl = null;
    /**
     * Extension used for the most recent save path, overwritten by `saveImageToGallery` and by
     * `myHandler`.
     */
    static String type = "";
    /**
     * Path of the last file written by `saveMyBitmap`.
     */
    private static File file;

    public interface ValidInterface {
        void getResult(Bitmap result);
    }

    public static void setValidInterface(ValidInterface validInterface) {
        WebImageClickManager.validInterface = validInterface;
    }

    /**
     * Reads the `image` key; if it is missing, the JSONException is logged and neither the decode
     * nor the dialog starts.
     */
    public static void ImageClick(JSONObject jsonObject) {
        try {
            String Img_url = jsonObject.getString("image");
            // Created on the calling thread so MyAsyncTask can post the menu update back to
            // it; this call must run on a thread with a Looper.
            handler = new Handler();
            // QR decoding starts before the dialog is built, so the QR entry may appear after the
            // menu is already on screen.
            new MyAsyncTask().execute(Img_url);
            showDialog(Img_url);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads and caches the bitmap for `finalUrl` in the background so later share and decode calls
     * can reuse it, then reports it through `validInterface`.
     */
    public static void validUrl(String finalUrl) {
        final ValidBase64Task validBase64Task = new ValidBase64Task();
        validBase64Task.execute(finalUrl);
    }

    public static class ValidBase64Task extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            String imgUrl = strings[0];
            // Clearing the URL first means no request can match the old bitmap while the new one
            // is loading.
            bitmapUrl = null;
            if (imgUrl.startsWith("data:image") && imgUrl.contains("base64,")) {
                // The prefix runs through the first comma. For example,
                // "data:image/png;base64,AAAA" gives the base "data:image/png;base64,", and
                // removing it leaves "AAAA" for decoding.
                String base = imgUrl.substring(0, imgUrl.indexOf(",") + 1);
                bitmap = base64ToBitmap(imgUrl.replace(base, ""));
            } else if (imgUrl.startsWith("base64://")) {
                bitmap = base64ToBitmap(imgUrl.substring(9, imgUrl.length()));
            } else {
                bitmap = getBitmap(imgUrl);
            }
            // Set even when loading produced null; callers check the bitmap for null before using
            // it.
            bitmapUrl = imgUrl;
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (validInterface != null) {
                // Called with null too, so the listener must handle a failed load.
                validInterface.getResult(bitmap);
            }
        }
    }

    public static class MyAsyncTask extends AsyncTask<String, Void, String> {
        Runnable runnableUi = new Runnable() {
            @Override
            public void run() {

                // Adds the QR entry to the open menu once decoding has found a code.
                if (isQR) {
                    // Appended after share and save, so it lands at position 2 when `flag` is true
                    // and at position 1 otherwise, matching the switch cases in `showDialog`. It
                    // reads the static adapter at run time, meaning the one built by the latest
                    // `initAdapter`.
                    adapter.add("识别图中二维码");
                }

            }
        };

        @Override
        protected void onPostExecute(String s) {
            // `s` is always null because `doInBackground` returns nothing useful; the result is
            // passed through the static `isQR` instead.
            super.onPostExecute(s);
            // Posts through a new thread to the handler made in ImageClick, so the menu update runs
            // on that handler's thread.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    handler.post(runnableUi);

                }
            };
            thread.start();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Decoding runs here off the main thread, since for network URLs it may fetch the
                // image.
                decodeImage(strings[0]);
            } catch (Exception e) {
                isQR = false;
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Returns null when the text is not valid Base64 (`Base64.decode` throws and the exception is
     * logged) or when the bytes are not a decodable image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //二维码转换
    private static boolean decodeImage(String url) {
        if (url.startsWith("data:image") && url.contains("base64,")) {
            String base = url.substring(0, url.indexOf(",") + 1);
            result = DecodeImage.handleQRCodeFormBitmap(base64ToBitmap(url.replace(base, "")));
        } else if (url.startsWith("base64://")) {
            result = DecodeImage.handleQRCodeFormBitmap(base64ToBitmap(url.substring(9, url.length())));
        } else {
            if (bitmap != null && url.equals(bitmapUrl)) {
                result = DecodeImage.handleQRCodeFormBitmap(bitmap);
            } else {
                result = DecodeImage.handleQRCodeFormBitmap(getBitmap(url));
            }
        }
        if (result == null) {
            isQR = false;
        } else {
            isQR = true;
        }
        return isQR;
    }

    /**
     * Dismisses the last dialog created by `showDialog`; if none has been shown, it does nothing.
     */
    public static void destoryDialog() {
        if (null != mCustomDialog) {
            mCustomDialog.dismiss();
        }
    }

    public static Bitmap getBitmap(String url) {
        FragmentActivity currentActivity = HybridCore.getInstance().getPageManager().getCurrentActivity();
        Bitmap bmp = null;
        if (url.startsWith("file://")) {
            try {
                String filePic;

                filePic = url.substring(7);
                File file = new File(filePic);
                FileInputStream fileInputStream = new FileInputStream(file);
                bmp = BitmapFactory.decodeStream(fileInputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            HttpURLConnection conn = null;
            try {
                conn = new URLWrapper(url)
                        .openConnection("GET", 5000, null, null, null, true, null, null, null);
                // Non-200 responses such as redirects or errors leave `bmp` null.
                if (conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    bmp = BitmapFactory.decodeStream(is);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bmp;
    }

    /**
     * Writes to the external storage root as "<bitName>.jpg" at JPEG quality 100 and remembers the
     * file in the static `file`. Nothing is written when the file cannot be opened or `bitmap` is
     * null.
     */
    public static void saveMyBitmap(Bitmap bitmap, String bitName) {
        file = new File(Environment.getExternalStorageDirectory() + "/" + bitName + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (null != fos && null != bitmap) {
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Always encodes JPEG at quality 90, whatever extension `filePath` carries. Nothing is written
     * when the file cannot be opened or `bitmap` is null.
     */
    public static void saveBitmap(Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (null != fos && null != bitmap) {
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }


    /**
     * Blocks until Glide has downloaded `picUrl` at original size into its cache and returns the
     * cached file's path. If that fails, `picUrl` is treated as Base64 data and written to
     * external storage under its first 10 characters plus `suffix`. When that also throws, for
     * example with fewer than 10 characters, the result is null.
     */
    private static String getImagePath(String picUrl, String suffix) {
        FragmentActivity currentActivity = HybridCore.getInstance().getPageManager().getCurrentActivity();
        FutureTarget<File> futureTarget = Glide.with(currentActivity)
                .load(picUrl)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        String path = null;
        File cacheFile = null;
        try {
            cacheFile = futureTarget.get();
            path = cacheFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();

            try {
                Base64Utils.decodeToFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                        + picUrl.substring(0, 10) + "." + suffix, picUrl);
                path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                        + picUrl.substring(0, 10) + "." + suffix;
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
        return path;
    }

    /**
     * Copies byte for byte in 1444-byte chunks; a missing `oldPath` does nothing, and I/O errors
     * are logged.
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            int byteRead = 0;
            File oldFile = new File(oldPath);
            if (oldFile.exists()) {
                InputStream inStream = new FileInputStream(oldPath);
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ((byteRead = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteRead);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the adapter each time, so the menu shows only the entries present at this moment
     * plus any QR entry `MyAsyncTask` appends later. `url` is captured for the item actions.
     */
    private static void showDialog(final String url) {
        final FragmentActivity currentActivity = HybridCore.getInstance().getPageManager().getCurrentActivity();
        initAdapter(currentActivity);
        mCustomDialog = new CustomDialog(currentActivity) {
            @Override
            public void initViews() {
                ListView lvDialog = (ListView) findViewById(R.id.lv_dialog);
                lvDialog.setAdapter(adapter);
                lvDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // `flag` is read at click time and selects between the two position
                        // layouts built by `initAdapter`.
                        if (flag) {

                            switch (position) {
                                case 0://分享依赖插件
                                    sendToFriends(currentActivity, url);
                                    closeDialog();
                                    break;
                                case 1://保存相册
                                    saveImageToGallery(currentActivity, url);
                                    closeDialog();
                                    break;
                                case 2://二维码识别
                                    goIntent(currentActivity);
                                    closeDialog();
                                    break;
                            }
                        } else {
                            switch (position) {
                                case 0://保存相册
                                    saveImageToGallery(currentActivity, url);
                                    closeDialog();
                                    break;
                                case 1://二维码识别
                                    goIntent(currentActivity);
                                    closeDialog();
                                    break;
                            }
                        }
                    }
                });
            }
        };
        mCustomDialog.show();
    }

    /**
     * The order of the `add` calls sets the menu positions that `showDialog` switches on.
     */
    private static void initAdapter(Context context) {
        adapter = new ArrayAdapter<String>(context, R.layout.item_dialog);

        try {
            mAppIdConfig = GmuManager.getInstance().parseGmuConfig("share", null, null).getConfig();

            // Any one non-empty key among the four enables sharing; a missing key or an empty
            // string counts as not configured.
            if ((mAppIdConfig.has("wechat_appKey") && mAppIdConfig.getString("wechat_appKey").length() > 0) ||
                    (mAppIdConfig.has("weibo_appKey") && mAppIdConfig.getString("weibo_appKey").length() > 0) ||
                    (mAppIdConfig.has("qq_appId") && mAppIdConfig.getString("qq_appId").length() > 0) ||
                    (mAppIdConfig.has("dingtalk_appKey") && mAppIdConfig.getString("dingtalk_appKey").length() > 0)) {
                // 配置了任一分享平台的 key 时才提供分享
                adapter.add("分享");
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only "share" and "save" are added here; the QR entry is added by MyAsyncTask once a code
        // is found.
        adapter.add("保存到相册");
    }

    /**
     * Decodes Base64 forms directly. A network URL reuses the cached bitmap only if `bitmapUrl`
     * matches; otherwise a worker thread loads it, caches it on the main thread and calls this
     * method again. The second pass then matches the cache and shares. If the load returns null,
     * nothing happens.
     */
    static void sendToFriends(Context context, String finalUrl) {

        Bitmap mbitmap = null;
        if (finalUrl.startsWith("data:image") && finalUrl.contains("base64,")) {
            String base = finalUrl.substring(0, finalUrl.indexOf(",") + 1);
            mbitmap = base64ToBitmap(finalUrl.replace(base, ""));
        } else if (finalUrl.startsWith("base64://")) {
            mbitmap = base64ToBitmap(finalUrl.substring(9, finalUrl.length()));
        } else {
            if (bitmap != null && finalUrl.equals(bitmapUrl)) {
                mbitmap = bitmap;
            } else {
                // Network images are loaded off the main thread, then shared from the main thread.
                final Context shareContext = context;
                final String shareUrl = finalUrl;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap loaded = getBitmap(shareUrl);
                        if (loaded != null) {
                            myHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    bitmap = loaded;
                                    bitmapUrl = shareUrl;
                                    sendToFriends(shareContext, shareUrl);
                                }
                            });
                        }
                    }
                }).start();
                // Returns now; sharing happens in the posted re-entry, not in this call.
                return;
            }
        }

        FragmentActivity currentActivity = HybridCore.getInstance().getPageManager().getCurrentActivity();
        Intent share_intent = new Intent(Intent.ACTION_SEND);

        if (mbitmap != null) {
            try {
                // The share module is looked up by reflection so this code runs without it; if the
                // class is absent, a toast asks the user to add it.
                Class<?> ShareManager = Class.forName("com.wellebex.sharegmu.manager.ShareManager");

                Method instanceMethod = ShareManager.getMethod("getInstance");
                Method setShareParamsMethod = ShareManager.getMethod("setShareParams", Context.class, String.class, String.class, String.class, Bitmap.class);
                Method showShareDialogMethod = ShareManager.getMethod("showShareDialog");
                Object shareManagerObject = instanceMethod.invoke(null);

                setShareParamsMethod.invoke(shareManagerObject, context, "", "", "", mbitmap);
                showShareDialogMethod.invoke(shareManagerObject);

            } catch (ClassNotFoundException e) {
                Toast.makeText(context, "请加载分享组件才能进行分享", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            } catch (Exception e) {
            }
        }
    }

    public static Bitmap netPicToBmp(String src) {
        try {
            if (src.startsWith("file://")) {
                String filePic = src.substring(7);
                File file = new File(filePic);
                FileInputStream fileInputStream = null;
                Bitmap bmp = null;
                try {
                    fileInputStream = new FileInputStream(file);
                    bmp = BitmapFactory.decodeStream(fileInputStream);
                    saveMyBitmap(bmp, System.currentTimeMillis() + "code");
                    return bmp;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();

                }
            } else {
                HttpURLConnection connection = null;
                connection = new URLWrapper(src)
                        .openConnection(null, null, null, null, null, true, null, null, true);
                connection.connect();
                Bitmap myBitmap = BitmapFactory.decodeStream(connection.getInputStream());
                int bmpWidth = myBitmap.getWidth();
                int bmpHeight = myBitmap.getHeight();
                int newWidth = 200;
                int newHeight = 200;
                // 计算缩放比例
                float scaleWidth = ((float) newWidth) / bmpWidth;
                float scaleHeight = ((float) newHeight) / bmpHeight;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                Bitmap bitmap = Bitmap.createBitmap(myBitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
                return bitmap;
            }
        } catch (IOException e) {

        }
        return null;
    }

    /**
     * Base64 images are decoded and saved at once, then registered with the gallery. A network URL
     * needs its real file name from a request, so a worker thread fetches it and hands off to
     * `myHandler`, which downloads the file with that extension.
     */
    public static void saveImageToGallery(Context context, String finalUrl) {
        if (finalUrl.startsWith("data:image") && finalUrl.contains("base64,")) {
            // The type is the text between the first '/' and the first ';', so
            // "data:image/png;base64,…" gives "png".
            type = fileExtension(finalUrl.substring(finalUrl.indexOf("/") + 1, finalUrl.indexOf(";")));
            String base = finalUrl.substring(0, finalUrl.indexOf(",") + 1);
            Bitmap base64Bitmap = base64ToBitmap(finalUrl.replace(base, ""));
            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + "." + type;
            saveBitmap(base64Bitmap, savePath);
            notifyGallyUpdate(savePath);
        } else if (finalUrl.startsWith("base64://")) {
            Bitmap base64Bitmap = base64ToBitmap(finalUrl.substring(9, finalUrl.length()));
            type = "jpg";
            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + "." + type;
            saveBitmap(base64Bitmap, savePath);
            notifyGallyUpdate(savePath);
        } else {
            if (bitmap != null) {
                Bitmap mbitmap = bitmap;
            } else {
                Bitmap mbitmap = getBitmap(finalUrl);
            }

            final String url = finalUrl;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String reallyFileName = getReallyFileName(url);
                    // The extension is everything after the last '.', or the whole name when it
                    // has no dot.
                    String type = reallyFileName.substring(reallyFileName.lastIndexOf(".") + 1, reallyFileName.length());
                    Message msg = Message.obtain();
                    msg.what = 1;
                    Bundle bundle = new Bundle();
                    bundle.putString("path", url);
                    bundle.putString("imageType", type);
                    msg.setData(bundle);
                    myHandler.sendMessage(msg);
                }
            }).start();
        }
    }

    /**
     * Created when the class is initialised, so it delivers messages on the thread that first
     * loads the class. Message 1 starts a download to a timestamped path; message 2, sent by
     * `DownloadCallback`, registers the finished file.
     */
    static Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                type = fileExtension(msg.getData().getString("imageType"));
                downloadFile(msg.getData().getString("path"), Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + "." + type);
            } else if (msg.what == 2) {
                notifyGallyUpdate((String) msg.obj);
            }
        }
    };

    /**
     * Keeps only the last path segment after turning backslashes into slashes, so "png" stays
     * "png" and "a\\b/jpeg" becomes "jpeg". A value with separators therefore cannot add
     * directories to the save path. Null becomes an empty string.
     */
    private static String fileExtension(String type) {
        if (type == null) {
            return "";
        }
        return new File(type.replace('\\', '/')).getName();
    }

    /**
     * Opens the decoded text as a page only when it starts with "http"; any other QR content is
     * ignored.
     */
    public static void goIntent(Context context) {
        Uri uri = Uri.parse(result.toString());
        if (result.toString().startsWith("http")) {
            GmuManager.getInstance().openGmu(context, uri.toString(), null, null);
        }
    }

    /**
     * Returns null for a null or empty URL. It makes a real request: the name comes from
     * Content-Disposition when present, otherwise from the final URL after redirects, otherwise
     * from the original URL's last path segment. On an I/O error, whatever name was found so far
     * is returned, which may be an empty string.
     */
    public static String getReallyFileName(String url) {
        if (url == null || url.length() < 1) {
            return null;
        }
        HttpURLConnection conn = null;
        String filename = "";
        try {
            URL mUrl = new URL(url);
            conn = (HttpURLConnection) mUrl.openConnection();
            conn.connect();
            // Reading the response code forces the request, so `getURL` below reports the URL
            // after redirects.
            conn.getResponseCode();
            // 获取文件名称：该方法是为了解决重定向问题
            URL realUrl = conn.getURL();
            // 优先从 Content-Disposition 头获取文件名称
            filename = conn.getHeaderField("Content-Disposition");
            if (!TextUtils.isEmpty(filename)) {
                filename = URLDecoder.decode(filename, "UTF-8");
                String[] names = filename.split(";");
                // When several parts mention "filename", the last one wins.
                for (String fName : names) {
                    if (fName.contains("filename")) {
                        if (fName.contains("*=")) {
                            // For " filename*=UTF-8''a.png", splitting on the apostrophe gives ["
                            // filename*=UTF-8", "", "a.png"], and index 2 is the name.
                            filename = fName.split("'")[2];
                        } else {
                            int indexOfEqual = fName.lastIndexOf("=");
                            // For " filename=b.jpg", the text after the last '=' gives "b.jpg".
                            filename = fName.substring(indexOfEqual + 1);
                        }
                    }
                }
            }
            // 如果没有得到正常的名称，则通过链接获取名称
            if (TextUtils.isEmpty(filename) || filename.length() < 1) {
                filename = realUrl.getPath();
            }
            Uri uri = Uri.parse(url);
            // 名称为空时取原链接路径的最后一段
            filename = TextUtils.isEmpty(filename) ? uri.getPath().toString().substring(uri.getPath().toString().lastIndexOf("/") + 1, uri.getPath().toString().length())
                    // 否则去掉路径部分，只保留文件名
                    : filename.substring(filename.lastIndexOf("/") + 1, filename.length());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return filename;
    }

    /**
     * Returns without doing anything when either argument is null or empty. Otherwise it opens the
     * connection on a background thread and gives it to a `DownloadCallback`, which is also passed
     * to `openConnection` and writes the file once its `onSucessed` runs.
     */
    public static void downloadFile(final String downloadUrlStr,
                                    final String fileSavePath) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if (downloadUrlStr == null || downloadUrlStr.length() < 1
                        || fileSavePath == null || fileSavePath.length() < 1) {
                    return null;
                }

                FragmentActivity currentActivity = HybridCore.getInstance().getPageManager().getCurrentActivity();

                try {
                    DownloadCallback callback = new DownloadCallback(fileSavePath);
                    // 连接打开后交给回调，在权限通过后写入文件
                    callback.conn = new URLWrapper(downloadUrlStr)
                            .openConnection(null, null, null, null, false, true, currentActivity,
                                    callback, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        }.execute();
    }

    /**
     * Registers the file in the media store, stamps its EXIF time and shows a success toast; any
     * exception is logged and the toast is skipped.
     */
    public static void notifyGallyUpdate(String filePath) {
        try {
            File localFile = new File(filePath);
            FragmentActivity currentActivity = HybridCore.getInstance().getPageManager().getCurrentActivity();
            savePhotoToMedia(currentActivity, localFile, "code");
            modifTakePhotoTime(filePath);
            Toast.makeText(currentActivity, "保存图片成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 将图片的拍摄时间设为当前时间
    public static void modifTakePhotoTime(String fileName) {
        try {
            ExifInterface exifInterface = new ExifInterface(fileName);
            // EXIF date-time layout, with colons in the date part.
            SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
            String dateStr = format.format(new Date());

            exifInterface.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, dateStr);
            exifInterface.saveAttributes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*把图片登记到系统图库*/
    public static void savePhotoToMedia(Context context, File file, String dirName)
            throws FileNotFoundException {
        // 把文件插入到系统图库
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The MIME type is always recorded as image/jpeg, and the path comes from the DATA column
        // read back through the returned URI.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // 最后通知图库更新
        updatePhotoMedia(new File(getRealPathFromURI(uri, context)), context);
    }

    /*最后通知图库更新*/
    private static void updatePhotoMedia(File file, Context context) {
        // Broadcasts a media scan for the file so the gallery picks it up.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Reads the DATA column of the first row for `contentUri`, which is the file path stored by
     * `savePhotoToMedia`.
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};//content://media/external/images/media/140090
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }
}
