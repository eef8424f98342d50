/*
 * Downloads an app update APK on a background thread, shows progress in a status-bar notification
 * and launches the system installer when the file checks out. onStartCommand picks a target
 * directory: app-private external storage without write permission, public external storage
 * otherwise. The file name comes from the URL's last segment and bytes from HsEncrypt.encrypt of a
 * fixed version string, and an existing valid file is installed at once. Otherwise the
 * notification is posted and AppUpgradeThread starts; its DownloadUtils callbacks update that
 * notification, and results reach the main-thread handler. The notification must exist before the
 * download because the callbacks write into its content view.
 */
package com.wellebex.business.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.wellebex.common.utils.HsEncrypt;
import com.wellebex.business.R;
import com.wellebex.common.utils.DownloadUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.widget.toast.HsToast;

import java.io.File;
import java.util.Arrays;

/**
 * APP更新后台下载服务
 */
public class AppUpgradeService extends Service {
    /**
     * APP apk 下载目录名称
     */
    public static final String APK_DIR_NAME = "/winner_qhysb";
    /**
     * notificationManager ID
     */
    public static final int NOTIFICATION_ID = 111;
    /**
     * Message codes sent from the download side to handler.
     */
    private static final int MSG_FAILED = -1;
    private static final int MSG_SUCCESS = 0;
    /**
     * Assigned in showDownloadNotification; handler and downloadListener use it, so that method
     * must run before any download.
     */
    NotificationManager notificationManager = null;
    Notification notification = null;
    PendingIntent contentIntent = null;
    /**
     * Set in onStartCommand and again in the download thread to the same path; the success branch
     * installs whatever it holds.
     */
    File apkFile = null;
    /**
     * new Handler() binds to the looper of the thread that creates the service, so toasts and
     * installs requested from the download thread run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    HsToast.makeText(getApplicationContext(), "下载成功", Toast.LENGTH_LONG).show();
                    // The installer is launched first, then the progress notification is removed.
                    installApk(apkFile);
                    notificationManager.cancel(NOTIFICATION_ID);
                    break;
                case MSG_FAILED:
                    HsToast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_LONG).show();
                    notificationManager.cancel(NOTIFICATION_ID);
                    break;
            }
        }
    };
    private String downloadUrl;
    /**
     * Each callback writes into the notification's RemoteViews and posts it again under the same
     * id, so the shown notification is updated in place.
     */
    private DownloadUtils.DownloadListener downloadListener = new DownloadUtils.DownloadListener() {

        @Override
        public void onProgress(int progress) {
            // progress is a percentage against a max of 100; 42 fills 42% of the bar and shows
            // 当前进度：42%.
            notification.contentView.setProgressBar(R.id.app_upgrade_progressbar, 100, progress, false);
            notification.contentView.setTextViewText(R.id.app_upgrade_text, "当前进度：" + progress
                    + "%");
            notificationManager.notify(NOTIFICATION_ID, notification);

        }

        @Override
        public void onFinish() {
            // On finish the bar is hidden and the title switched before the file check; only a
            // file that exists and passes isApkValid posts MSG_SUCCESS.
            notification.contentView.setViewVisibility(R.id.app_upgrade_progressbar,
                    View.GONE);
            notification.defaults = Notification.DEFAULT_SOUND;
            notification.contentIntent = contentIntent;
            notification.contentView.setTextViewText(
                    R.id.app_upgrade_title,
                    "下载完成");
            notificationManager.notify(NOTIFICATION_ID, notification);
            if (apkFile.exists() && apkFile.isFile()) {
                if (isApkValid(apkFile.getPath())) {
                    Message message = handler.obtainMessage();
                    message.what = MSG_SUCCESS;
                    handler.sendMessage(message);
                }
            }
            // The notification is cancelled right after the final notify, whether or not the file
            // passed.
            notificationManager.cancel(NOTIFICATION_ID);
        }

    };
    /**
     * Stays null when no storage location is usable, which ends onStartCommand before any
     * download.
     */
    private File apkDirectory = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no URL, so the service stops itself.
        if (null == intent) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        // The URL extra is used below without a null check, so callers must supply it.
        downloadUrl = intent.getStringExtra("mDownloadUrl");

        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限时，使用应用私有的外部存储目录
            File dir = getExternalFilesDir(null);
            if (dir != null) {
                apkDirectory = new File(dir.getAbsolutePath() + AppUpgradeService.APK_DIR_NAME);
            }
        } else {
            // With permission, the public external storage root is used only when mounted;
            // otherwise apkDirectory keeps its earlier value, null on a first start.
            if (Environment.getExternalStorageState()
                    .equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory().getPath()
                        + APK_DIR_NAME;
                apkDirectory = new File(path);
            }
        }

        // With no usable or creatable directory, the method returns without starting a download.
        if (null == apkDirectory) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (!apkDirectory.exists()) {
            if (!apkDirectory.mkdirs()) {
                return super.onStartCommand(intent, flags, startId);
            }
        }

        // 通过下载URL，生成本地APK文件。
        String tempPath = downloadUrl
                .substring(downloadUrl.lastIndexOf("/"), downloadUrl.length());

        // The file name is the URL's last segment, leading slash included, then the text of the
        // encrypt result and .apk; .../app.apk gives /app.apk<tag>.apk, and the "/" added below
        // yields a doubled slash.
        byte version_develop[] = "6.1.5.21".getBytes();
        byte buffer[] = HsEncrypt.encrypt(version_develop);
        String versionTemp = new String(buffer);
        String fileName = tempPath + versionTemp + ".apk";
        // AppUpgradeThread rebuilds this same name, so both places must change together.
        apkFile = new File(apkDirectory.getPath() + "/" + fileName);
        // A valid earlier download is installed directly and the service stops; an invalid one
        // falls through to a new download.
        if (apkFile.exists() && apkFile.isFile()) {
            // 判断APK是否可用
            if (isApkValid(apkFile.getPath())) {
                installApk(apkFile);
                // 结束Service
                stopSelf();
                return super.onStartCommand(intent, flags, startId);
            }
        }
        // 增加通知到状态板上，更新程序
        showDownloadNotification();

        // 开始下载
        AppUpgradeThread appUpgradeThread = new AppUpgradeThread();
        // The download runs off the main thread, so this method returns at once.
        appUpgradeThread.start();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 增加下载Notification
     */
    private void showDownloadNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        RemoteViews updateView = new RemoteViews(getPackageName(),
                R.layout.app_upgrade_notification);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent updateIntent = new Intent();
        updateIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        updateIntent.setClass(getApplicationContext(), AppUpgradeService.class);
        // Stored in contentIntent, which onFinish sets as the notification's tap action.
        contentIntent = PendingIntent.getActivity(this, R.string.app_name,
                updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setSmallIcon(R.drawable.app_icon);
        builder.setContent(updateView);
        builder.setTicker("开始下载");
        builder.setContentIntent(contentIntent);

        updateView.setProgressBar(R.id.app_upgrade_progressbar, 100, 0, false);
        updateView.setTextViewText(R.id.app_upgrade_text, "当前进度：" + 0 + "%");
        updateView.setTextViewText(R.id.app_upgrade_title, "正在下载...");

        // 适配 Android 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification needs a channel; creating the same channel id again on
            // each start is allowed.
            String CHANNEL_ID = "app_update";
            String CHANNEL_NAME = "下载通知";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.setDescription("程序更新");
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(CHANNEL_ID);
        }

        // Any earlier progress notification is cleared before a fresh one is posted under the same
        // id.
        notificationManager.cancel(NOTIFICATION_ID);
        notification = builder.build();
        notificationManager.notify(NOTIFICATION_ID, notification);

    }

    /**
     * 安装APK
     *
     * @param apkFile
     */
    public void installApk(File apkFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            // The authority is the package name plus .fileprovider, so the provider must be
            // declared with that value; older versions pass a file URI instead.
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(),
                    getPackageName() + ".fileprovider", apkFile);//在AndroidManifest中的android:authorities值
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//在新任务中启动
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//对目标应用临时授权该Uri所代表的文件
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");//设置intent的DATA和TYPE属性
            startActivity(install);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 判断APK是否可用
     *
     * @param path APK文件在SD卡中的存储路径
     * @return true 可用 false 不可用
     */
    public boolean isApkValid(String path) {
        try {
            // The file counts as valid only if the archive parses, has this app's package name and
            // a signature array that Arrays.equals finds equal to the installed app's, order and
            // count included; any exception is logged and counts as invalid.
            PackageManager pm = getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(path,
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
            if (info != null && getPackageName().equals(info.packageName)) {
                PackageInfo current = pm.getPackageInfo(getPackageName(),
                        PackageManager.GET_SIGNATURES);
                return info.signatures != null && info.signatures.length > 0
                        && Arrays.equals(info.signatures, current.signatures);
            }
        } catch (Exception e) {
            HsLog.print("HSEXCEPTION", e.getMessage());
        }
        return false;
    }

    /**
     * 下载线程
     */
    class AppUpgradeThread extends Thread {

        /**
         * The thread repeats the directory and file-name steps, installs a valid existing file,
         * otherwise downloads; an exception from the download posts MSG_FAILED.
         */
        @Override
        public void run() {
            if (apkDirectory != null) {
                boolean isDirDirectory = apkDirectory.exists();
                if (!isDirDirectory) {
                    isDirDirectory = apkDirectory.mkdirs();
                }
                if (isDirDirectory) {
                    //通过下载URL，生成本地APK文件。
                    String tempPath = downloadUrl.substring(downloadUrl.lastIndexOf("/"), downloadUrl.length());
                    byte version_develop[] = "6.1.5.21".getBytes();
                    byte buffer[] = HsEncrypt.encrypt(version_develop);
                    String versionTemp = new String(buffer);
                    String fileName = tempPath + versionTemp + ".apk";
                    apkFile = new File(apkDirectory.getPath() + "/" + fileName);
                    if (apkFile.exists() && apkFile.isFile() && isApkValid(apkFile.getPath())) {
                        // Here installApk runs on the worker thread; FLAG_ACTIVITY_NEW_TASK lets
                        // startActivity work from this service context.
                        installApk(apkFile);
                    } else {
                        try {
                            DownloadUtils.download(downloadUrl, apkFile, downloadListener);
                        } catch (Exception e) {
                            Message message = handler.obtainMessage();
                            message.what = MSG_FAILED;
                            handler.sendMessage(message);
                            HsLog.print("HSEXCEPTION", e.getMessage());
                        }
                    }
                }
            }
            // stopSelf() is reached on every path through run, after the download call returns or
            // fails.
            stopSelf();
        }
    }
}
