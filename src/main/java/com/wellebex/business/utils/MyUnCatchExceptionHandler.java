/*
 * Installs itself as the process's default uncaught-exception handler. On a crash it prints the
 * stack trace and writes a log file to external storage. The log holds device details and the
 * trace, encoded by HsEncrypt. It then creates a private "lock" marker file and either exits the
 * app or passes the crash to the handler that was installed before, depending on the mode. All
 * state is static and shared by every instance. init or initWithMode must run before any crash
 * because the lock-file code uses appContext. init deletes the marker, so hasPendingCrashMarker
 * only detects an earlier crash if it is called before init.
 */
package com.wellebex.business.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.wellebex.common.utils.HsEncrypt;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 处理未捕捉异常类
 */
public class MyUnCatchExceptionHandler implements Thread.UncaughtExceptionHandler{

    // 退出app的方式
    public static final int MODE_EXIT_APP = 0;
    // 交由fc进行处理
    public static final int MODE_CHAIN_DEFAULT = 1;
	// 系统默认的UncaughtException处理类
	private static Thread.UncaughtExceptionHandler defaultHandler;
    /** log日志存储路径 */
    private static String logDirectory;

    // app未捕捉异常的处理方式
    private static int mode;
    /**
     * The marker lives in the app's private files directory, where openFileOutput and
     * getFileStreamPath both resolve it.
     */
    private static String lockFileName = "lock";
    /**
     * Set by init or initWithMode; the lock-file helpers and log-directory code use it, so one of
     * those must run first.
     */
    private static Context appContext;

    public MyUnCatchExceptionHandler(){
        // The no-argument constructor always selects chaining, which is what init installs.
        this(MODE_CHAIN_DEFAULT);
    }

	public MyUnCatchExceptionHandler(int mode){
        // Any unknown value, such as 5, falls back to MODE_CHAIN_DEFAULT. Because mode is static,
        // each new instance resets the mode for the whole process.
        if (mode != MODE_EXIT_APP && mode != MODE_CHAIN_DEFAULT){
            MyUnCatchExceptionHandler.mode = MODE_CHAIN_DEFAULT;
        }else {
            MyUnCatchExceptionHandler.mode = mode;
        }
    }

    public static void init(Context appContext){
        MyUnCatchExceptionHandler.appContext = appContext;
        deleteLockFile();
        // Only the first call captures the earlier handler. On a second init the current default
        // is this class, and capturing it would make a crash chain back into itself.
        if (defaultHandler == null){
            // 获取默认的
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        // init always installs chaining mode, overriding a mode set earlier by initWithMode.
        Thread.setDefaultUncaughtExceptionHandler(new MyUnCatchExceptionHandler());
    }

    public static void initWithMode(int mode, Context appContext){
        MyUnCatchExceptionHandler.appContext = appContext;
        deleteLockFile();
        if (defaultHandler == null){
            // 获取默认的
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        // Same steps as init, but the installed instance uses the given mode, normalised by the
        // constructor.
        Thread.setDefaultUncaughtExceptionHandler(new MyUnCatchExceptionHandler(mode));
    }

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		handleException(e);
        // In exit mode the process has already been ended inside handleException, so only chaining
        // mode reaches the earlier handler.
        if (mode == MODE_CHAIN_DEFAULT && defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
	}

	private void handleException(Throwable e){
		e.printStackTrace();
        // The log and marker are written before exitApp, which ends the process and does not
        // return.
        writeCrashLog(e);
        createLockFile();
        if (mode == MODE_EXIT_APP){
            BaseModuleTools.exitApp();
        }
	}

    private static void createLockFile(){
        try {
            // Opening with MODE_PRIVATE creates an empty file or truncates an existing one; only
            // the file's existence is used as the marker.
            FileOutputStream fileOutputStream = appContext.openFileOutput(lockFileName, Context.MODE_PRIVATE);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean hasPendingCrashMarker(Context context){
        return context.getFileStreamPath(lockFileName).exists();
    }

    private static void deleteLockFile(){
        // The delete result is ignored, so a missing marker is not an error.
        appContext.getFileStreamPath(lockFileName).delete();
    }

    /**
     * @desc 准备存放日志文件的文件夹
     */
    private boolean prepareLogDirectory() {
        // Without the storage permission, the app-specific external directory is used instead.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            File dir = appContext.getExternalFilesDir(null);
            // getExternalFilesDir can return null when external storage is unavailable, leaving
            // logDirectory unchanged.
            if (dir != null){
                logDirectory = dir.getAbsolutePath() + File.separator;
            }
        }else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            logDirectory = Environment
                    .getExternalStorageDirectory().getAbsolutePath()
                    + File.separator
                    + appContext.getPackageName();
        }

        // logDirectory is static, so a path set by an earlier call is reused when neither branch
        // sets one now.
        if (TextUtils.isEmpty(logDirectory)) {
            return false;
        } else {
            File dir = new File(logDirectory);
            if (!dir.exists()) {
                // If the directory cannot be created, the method returns false and no log is
                // written.
                return dir.mkdirs();
            } else {
                return true;
            }
        }
    }

    /**
     * @desc 将程序未捕捉异常写入log日志
     * @param throwable
     */
    private void writeCrashLog(Throwable throwable) {

        if (!prepareLogDirectory())
            return;

        String filename;
        // Names have one-second resolution, so two crashes in the same second write the same file
        // name and the later one overwrites the earlier.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        filename = "crash--" + sdf.format(calendar.getTime()) + ".txt";

        // The stack trace goes to a temporary file first and is then read back line by line, so it
        // can be appended after the device header; any leftover temp file is removed first.
        File tmpFile = new File(logDirectory + File.separator + "temp");
        if (tmpFile.exists()) {
            tmpFile.delete();
        }
        try {
            File realFile = new File(logDirectory + File.separator + filename);
            FileOutputStream fos = new FileOutputStream(tmpFile);
            PrintWriter pw = new PrintWriter(fos);// 先打印到临时文件
            throwable.printStackTrace(pw);
            pw.close();
            try {
                // 关闭输出流
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileInputStream fis = new FileInputStream(tmpFile);
            BufferedReader in = new BufferedReader(new InputStreamReader(fis));
            FileOutputStream realFos = new FileOutputStream(realFile);
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
                    realFos));
            // The header lists Build fields, each ending in CRLF, with every field after the first
            // starting with ", ".
            StringBuffer stringBuffer = new StringBuffer();
            // BUILD省略HOST、TIME、DESCRIPTION、TYPE
            stringBuffer
                    .append("Product: "
                            + Build.PRODUCT
                            + "\r\n"
                            + ", CPU_ABI: "
                            + android.os.Build.CPU_ABI
                            + "\r\n"
							+ ", TAGS: "
							+ android.os.Build.TAGS
							+ "\r\n"
							+ ", VERSION_CODES.BASE: "
							+ android.os.Build.VERSION_CODES.BASE
							+ "\r\n"
                            + ", MODEL: "
							+ android.os.Build.MODEL
							+ "\r\n"
							+ ", SDK: "
							+ android.os.Build.VERSION.SDK
							+ "\r\n"
                            + ", VERSION.RELEASE: "
							+ android.os.Build.VERSION.RELEASE
							+ "\r\n"
                            + ", DEVICE: "
							+ android.os.Build.DEVICE
							+ "\r\n"
                            + ", DISPLAY: "
							+ android.os.Build.DISPLAY
							+ "\r\n"
                            + ", BRAND: "
							+ android.os.Build.BRAND
							+ "\r\n"
                            + ", BOARD: "
							+ android.os.Build.BOARD
							+ "\r\n" + ", FINGERPRINT: "
							+ android.os.Build.FINGERPRINT
							+ "\r\n" + ", ID: "
							+ android.os.Build.ID
							+ "\r\n" + ", MANUFACTURER: "
							+ android.os.Build.MANUFACTURER
							+ "\r\n" + ", USER: "
							+ android.os.Build.USER + "\r\n");

            String line;
            // readLine strips line endings, so each line is re-appended with CRLF.
            while ((line = in.readLine()) != null) {
                stringBuffer.append(line + "\r\n");
            }

            // 加密后写入日志文件
            out.write(HsEncrypt.encode(stringBuffer.toString()));

            out.close();
            in.close();
            fis.close();
            realFos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The finally block deletes the temp file whether or not the log was written.
                tmpFile.delete();
            } catch (Exception e) {

            }
        }
    }

}
