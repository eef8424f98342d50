/*
 * Downloads an app update through the system download manager and checks the file before handing
 * it to the installer. A start command carries the address in the downloadurl extra.
 * onStartCommand deletes any earlier copy at the fixed external path. initDownManager then
 * enqueues the request, passes its id to UpdateAppUtil.obServer and registers
 * DownloadCompleteReceiver. On the completion broadcast, the receiver resolves the file path and
 * compares the archive's package name and version code with the running app, then either opens the
 * installer or removes the download. The service stops itself after every completion except when
 * the installer was opened; onDestroy unregisters the receiver.
 */
package com.wellebex.obmbase.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.wellebex.obmbase.util.DownloadObserver;
import com.wellebex.obmbase.util.UpdateAppUtil;

import java.io.File;

public class DownLoadService extends Service{
    private static final String TAG = "upd:UpdateApp ----";

    /**
     * Set in initDownManager and read later by the receiver, which is registered only after this
     * is assigned.
     */
    private DownloadManager manager;
    /**
     * Assigned only after registration succeeds, so onDestroy unregisters only a receiver that was
     * really registered.
     */
    private DownloadCompleteReceiver receiver;
    //apk下载地址
    private String url;
    private DownloadObserver mDownloadObserver;
    //apk下载名称
    private String name = "AppUpdate";
    private String DOWNLOADPATH = "/apk/";
    /**
     * -2 until enqueue returns the real download id.
     */
    private long downId = -2;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Needs the url field, which onStartCommand sets first; any exception thrown here is caught by
     * onStartCommand, which falls back to the store page.
     */
    private void initDownManager(Intent intent) {
        // 获取DownloadManager实例
        manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // 创建下载完成广播接收器
        DownloadCompleteReceiver completeReceiver = new DownloadCompleteReceiver();
        //创建请求
        DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));
        //设置允许使用的网络类型，这里是移动网络和wifi都可以
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //设置下载中通知栏提示的标题
        down.setTitle("update");
        //设置通知栏显示
        down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //设置不允许漫游状态下下载
        down.setAllowedOverRoaming(false);
        //在系统下载列表中显示
        down.setVisibleInDownloadsUi(true);
        //设置文件类型
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The MIME type comes from the address's extension; for an address ending in .apk this is
        // the package archive type, and an unknown extension gives null.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(url));
        down.setMimeType(mimeString);
        //sd卡的apk下载该目录
        down.setDestinationInExternalPublicDir(DOWNLOADPATH, name + ".apk");

        // enqueue starts the download and returns its id, which is shared with UpdateAppUtil.
        downId = manager.enqueue(down);
        UpdateAppUtil.obServer(downId);
        //注册广播，监听apk是否下载完成
        registerReceiver(completeReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        receiver = completeReceiver;

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        url = intent.getStringExtra("downloadurl");
        // The File and the path string describe the same destination used by initDownManager.
        File apkfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + DOWNLOADPATH + name + ".apk");
        String apkfilepath = Environment.getExternalStorageDirectory().getAbsolutePath() + DOWNLOADPATH + name + ".apk";
        //如果apk文件存在，就删除
        if (apkfile.exists()) {
            deleteFileWithPath(apkfilepath);
        }
        // If building or enqueuing the download throws, the app's store page is opened through a
        // market link; if nothing can handle that link either, a short failure toast is shown.
        try {
            initDownManager(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                // Starting an activity from a service context requires the new-task flag.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }

        }
        // START_NOT_STICKY keeps the system from restarting this service with a null intent after
        // it is killed.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        //注销广播
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    public String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Asks the system to open the file, which for an APK starts the installer. Above API 23 the
     * file is shared as a content URI through a FileProvider whose authority is the package name
     * plus .provider, with read permission granted, since file URIs cannot be passed to other apps
     * there. Older versions use a file URI with the type taken from the extension.
     */
    public void openFile(File file, Context context) {

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri contentUriForFile = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUriForFile, context.getContentResolver().getType(contentUriForFile));
        } else {
            intent.setDataAndType(Uri.fromFile(file), getMIMEType(file));
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
        }
    }

    public String getMIMEType(File file) {

        String name = file.getName();
        // Takes the text after the last dot, lowercased, so AppUpdate.APK gives apk; a name
        // without a dot yields the whole name because lastIndexOf returns -1.
        String end = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        return mimeTypeMap.getMimeTypeFromExtension(end);
    }

    /**
     * Returns true when the path is a regular file, after asking to delete it; directories and
     * missing paths give false.
     */
    public static boolean deleteFileWithPath(String filePath) {
        SecurityManager checker = new SecurityManager();
        File f = new File(filePath);
        checker.checkDelete(filePath);
        if (f.isFile()) {
            f.delete();
            return true;
        }
        return false;
    }

    /**
     * Registered by initDownManager for download completion broadcasts and shares manager and
     * stopSelf with the enclosing service.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // The progress display is closed first, so it ends on success and failure alike.
                UpdateAppUtil.closeProgress();
                //下载完成
                long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Log.i(TAG, "下载APK - 完成:" + completeDownloadId);
                // getUriForDownloadedFile gives null when the download did not complete
                // successfully, which leads to the failure toast.
                if (manager.getUriForDownloadedFile(completeDownloadId) != null) {
                    //安装APK
                    String filename = getRealFilePath(context, manager.getUriForDownloadedFile(completeDownloadId));
                    // Install starts only for an archive with this app's package name and a higher
                    // version code; otherwise the entry is removed from the download manager,
                    // which also deletes its file.
                    if (compare(getApkInfo(context, filename), context)) {
                        Log.i(TAG, "APK校验通过");
                        installAPK(context, filename);
                        // Returning here keeps the service alive after the installer is opened;
                        // every other path reaches stopSelf below.
                        return;
                    } else {
                        Log.i(TAG, "APK校验不通过");
                        manager.remove(completeDownloadId);
                    }
                } else {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                }

                //停止服务并关闭广播
                DownLoadService.this.stopSelf();

            }
        }

        // 安装应用
        private void installAPK(Context context, String filePath) {
            Log.i(TAG, "安装APK - 开始");
            File apkFile = new File(filePath);
            // A missing file at the resolved path gives a failure toast instead of opening the
            // installer.
            if (!apkFile.exists()) {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                return;
            } else {
                openFile(apkFile, context);
            }
        }

        /**
         * Accepts the archive only if its package name equals the running app's and its
         * versionCode is strictly greater. For example, archive 12 against installed 11 passes,
         * while 11 against 11 fails with a toast. An unreadable archive or a failed lookup of the
         * running package gives false.
         */
        private boolean compare(PackageInfo apkInfo, Context context) {
            if (apkInfo == null) {
                Log.i(TAG, "compare：null");
                return false;
            }
            //1.包名
            String localPackageName = context.getPackageName();
            if (!localPackageName.equals(apkInfo.packageName)) {
                Toast.makeText(context, "安装包包名冲突", Toast.LENGTH_SHORT).show();
                return false;
            }
            //2.版本
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(localPackageName, 0);
                Log.i(TAG, "APK版本：" + apkInfo.versionCode + " 当前版本：" + packageInfo.versionCode);
                if (apkInfo.versionCode > packageInfo.versionCode) {
                    return true;
                } else {
                    Toast.makeText(context, "安装包版本小于等于当前版本，无需安装！", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Reads package information straight from the archive without installing it; an archive
         * that cannot be parsed gives null, which compare treats as a failed check.
         */
        private PackageInfo getApkInfo(Context context, String path) {
            Log.i(TAG, "安装包路径：" + path);
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                return info;
            }
            return null;
        }

    }
}
