/*
 * Collects the app's hourly log files for server-issued time windows, zips them and uploads each
 * zip. getLogTaskId fetches the tasks for the current user, and pareResultJson turns the reply
 * into LogTaskBean objects. getUploadFileList walks the dated log folders for each task, zips the
 * matching logs and records an id for every zip in filemap. upLoadFileWithTaskId then registers
 * each task's file list, and after a successful reply uploadFile2Server sends each zip and deletes
 * it. The scan and zip steps share fileList and fileZipList, so they must run one task at a time.
 */
package com.wellebex.servicegmu;

import android.text.TextUtils;
import android.util.Log;

import com.wellebex.gmubase.Interface.IAppLogManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.UserManager;
import com.wellebex.gmubase.network.LightRequestCallback;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single shared instance, created lazily by getInstance, holds the scan state that the methods
 * below pass between them.
 */
public class AppLogManager implements IAppLogManager {
    private static final String LOG_URL = "loggw";
    private static final String API_LOG_BASE = "/cs/v2/applog";
    private static final String FUNCTION_GET_LOG_TASK = "/get_log_task";
    private static final String FUNCTION_SAVE_LOG_LIST = "/save_log_list/";
    private static final String FUNCTION_UPLOAD_LOG = "/upload_log/";

    private static AppLogManager mInstance;
    /**
     * Read when the instance is built, so the HybridCore context must already be available when
     * getInstance is first called.
     */
    String diskPath = HybridCore.getInstance().getContext().getFilesDir().getAbsolutePath();
    /**
     * Logs are expected at folder/<yyyy-MM-dd>/<HH>.log, and the zips are written beside them.
     */
    String folder = diskPath + File.separatorChar + "logs" + File.separator + "file";
    /**
     * Absolute paths of the .log files that match the task being processed; the recursive scans
     * only append to it.
     */
    private ArrayList<String> fileList = new ArrayList<String>();
    /**
     * Absolute paths of the zips for the current task, either newly written or already present.
     */
    private ArrayList<String> fileZipList = new ArrayList<String>();
    /**
     * Maps each generated file id to its zip path; the asynchronous upload callbacks read it after
     * getUploadFileList has filled it.
     */
    HashMap<Long, String> filemap = new HashMap<>();

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized AppLogManager getInstance() {
        if (mInstance == null) {
            mInstance = new AppLogManager();
        }
        return mInstance;
    }


    /**
     * Starts the whole pipeline: a GET for the user's log tasks whose reply goes to
     * pareResultJson.
     */
    @Override
    public void getLogTaskId() {
        try {
            JSONObject jsonObject = new JSONObject();
            String uid = UserManager.getUid();
            // With no logged-in uid, an empty userId is sent rather than leaving the key out.
            jsonObject.put("userId", (TextUtils.isEmpty(uid) ? "" : uid));
            LightRequestHelper.getInstance().requestGet(LOG_URL, API_LOG_BASE + FUNCTION_GET_LOG_TASK, jsonObject, new LightRequestCallback() {
                @Override
                public void onResult(JSONObject result) {
                    pareResultJson(result);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends each task's file list as a separate request to save_log_list/<taskId>. The callbacks
     * run independently, so tasks finish in no fixed order.
     */
    public void upLoadFileWithTaskId(final HashMap<Long, JSONObject> map) {
        for (final Map.Entry<Long, JSONObject> entry : map.entrySet()) {
            final Long key = entry.getKey();
            String url = API_LOG_BASE + FUNCTION_SAVE_LOG_LIST + key;
            LightRequestHelper.getInstance().request(LOG_URL, url, entry.getValue(), new LightRequestCallback() {
                @Override
                public void onResult(JSONObject result) {
                    try {
                        // A reply without err_no throws a JSONException, which is only printed, so
                        // that task's files are not uploaded.
                        int err_no = result.getInt("err_no");
                        if (err_no == 0) {
                            uploadFile2Server(map, key);
                        } else {
                            LogUtils.d("dfy", "上传文件列表失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Uploads every file listed in the task's appLogFiles to upload_log/<fileId>, using the zip
     * path stored in filemap for that id.
     */
    final void uploadFile2Server(HashMap<Long, JSONObject> map, final Long key) {
        final JSONObject entryJson = map.get(key);
        JSONArray fileInfoArray = null;
        try {
            fileInfoArray = entryJson.getJSONArray("appLogFiles");
            int len = fileInfoArray.length();
            for (int j = 0; j < len; j++) {
                JSONObject fileInfo = fileInfoArray.getJSONObject(j);
                // optLong gives 0 when id is missing.
                final Long fileId = fileInfo.optLong("id");
                String uploadUrl = API_LOG_BASE + FUNCTION_UPLOAD_LOG + fileId;
                // Uploads read filemap when each task's save-list call succeeds; getUploadFileList
                // keeps the ids of every task in the reply, so each file id is present when looked
                // up.
                LightRequestHelper.getInstance().upload(LOG_URL, uploadUrl, filemap.get(fileId), null, new LightRequestCallback() {
                    @Override
                    public void onResult(JSONObject result) {
                        // The zip is deleted once any result arrives; the content of the reply is
                        // not checked.
                        File deleteFile = new File(filemap.get(fileId));
                        if (deleteFile.exists()) {
                            deleteFile.delete();
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursively collects .log files whose hour-number name is at or below limitTime when flag is
     * true (the end day), or at or above it when false (the start day). The middle days pass "0"
     * with false, which keeps every file.
     */
    public void getDiffFileList(String strPath, String limitTime, boolean flag) {
        File dir = new File(strPath);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null || files.length == 0)
                return;
            for (File file : files) {
                if (file.isDirectory()) {
                    getDiffFileList(file.getAbsolutePath(), limitTime, flag);
                } else {
                    String absolutePath = file.getAbsolutePath();
                    if (absolutePath.endsWith(".log")) {
                        // Strips the directory and everything from the first dot, e.g.
                        // ".../09.log" gives "09". A name that is not numeric makes parseInt
                        // throw, which leaves this scan.
                        absolutePath = absolutePath.substring(absolutePath.lastIndexOf("/") + 1);
                        absolutePath = absolutePath.substring(0, absolutePath.indexOf("."));
                        if (flag) {
                            if (Integer.parseInt(absolutePath) <= Integer.parseInt(limitTime))
                                fileList.add(file.getAbsolutePath());
                        } else {
                            if (Integer.parseInt(absolutePath) >= Integer.parseInt(limitTime))
                                fileList.add(file.getAbsolutePath());
                        }
                    }
                }
            }
        } else {
            Log.d("dfy", "文件不存在!");
        }
    }


    /**
     * Recursively collects .log files whose hour name lies in the inclusive range startTime to
     * endTime. Used when a task starts and ends on the same day.
     */
    public void getFileList(String strPath, String startTime, String endTime) {
        File dir = new File(strPath);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null || files.length == 0)
                return;
            for (File file : files) {
                if (file.isDirectory()) {
                    getFileList(file.getAbsolutePath(), startTime, endTime);
                } else {
                    String absolutePath = file.getAbsolutePath();
                    if (absolutePath.endsWith(".log")) {
                        absolutePath = absolutePath.substring(absolutePath.lastIndexOf("/") + 1);
                        absolutePath = absolutePath.substring(0, absolutePath.indexOf("."));
                        // For a start of "08" and an end of "10", files 08.log, 09.log and 10.log
                        // are kept.
                        if ((Integer.parseInt(absolutePath) >= Integer.parseInt(startTime)) && (Integer.parseInt(absolutePath) <= Integer.parseInt(endTime)))
                            fileList.add(file.getAbsolutePath());
                    }
                }
            }
        } else {
            Log.d("dfy", "文件不存在!");
        }
    }

    /**
     * Writes srcFileString as the only entry of outputDir/fileName.zip and records the zip path in
     * fileZipList. Because fileName keeps its extension, 09.log becomes 09.log.zip. Returns true
     * only when a new zip was written.
     */
    public boolean fileToZip(String srcFileString, String outputDir, String fileName) {
        File folderObject = new File(srcFileString);
        if (folderObject.exists()) {
        } else {
            return false;
        }
        File fileObject = new File(srcFileString);
        boolean flag = false;
        File zipFileObject = null;
        ZipOutputStream zos = null;
        BufferedInputStream bis = null;
        try {
            zipFileObject = new File(outputDir + "/" + fileName + ".zip");
            // A zip left from an earlier run is listed for upload again without being rewritten,
            // but false is returned.
            if (zipFileObject.exists()) {
                fileZipList.add(zipFileObject.getAbsolutePath());
                return false;
            }
            FileOutputStream fos = new FileOutputStream(zipFileObject);
            zos = new ZipOutputStream(new BufferedOutputStream(fos));
            byte[] bufs = new byte[1024 * 10];
            // The entry is named after the log file alone, with no directory part.
            ZipEntry zipEntry = new ZipEntry(fileObject.getName());
            zos.putNextEntry(zipEntry);
            FileInputStream fis = new FileInputStream(fileObject);
            bis = new BufferedInputStream(fis, 1024 * 10);

            int size = 0;
            while ((size = bis.read(bufs, 0, bufs.length)) != -1) {
                zos.write(bufs, 0, size);
            }
            fileZipList.add(zipFileObject.getAbsolutePath());
            flag = true;
        } catch (FileNotFoundException e) {
            // An I/O failure skips this log and removes its partial zip, so the rest of the
            // upload list is still built.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != bis) {
                    bis.close();
                }
                if (null != zos) {
                    zos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                flag = false;
                // A failure while closing means the zip may be incomplete, so it is removed from
                // the upload list.
                fileZipList.remove(zipFileObject.getAbsolutePath());
            }
            // When zos was opened but zipping did not succeed, the file on disk is deleted as
            // well.
            if (!flag && null != zos) {
                zipFileObject.delete();
            }
        }
        return flag;
    }

    /**
     * Acts only on a non-null reply with err_no 0 and a non-empty data array. A missing field in
     * any element throws and drops the whole reply.
     */
    public void pareResultJson(JSONObject resultJson) {
        try {
            if (null != resultJson && resultJson.getInt("err_no") == 0) {
                JSONArray dataArray = resultJson.getJSONArray("data");
                if (dataArray.length() > 0) {
                    int len = dataArray.length();
                    ArrayList<LogTaskBean> list = new ArrayList<>();
                    for (int i = 0; i < len; i++) {
                        JSONObject obj = (JSONObject) dataArray.get(i);
                        LogTaskBean bean = new LogTaskBean();
                        bean.setAppId(obj.getString("appId"));
                        bean.setUserId(obj.getString("userId"));
                        bean.setTaskId(obj.getLong("taskId"));
                        bean.setStarTime(obj.getLong("startTime"));
                        bean.setEndTime(obj.getLong("endTime"));
                        list.add(bean);
                    }
                    // The list is non-empty at this point, so getUploadFileList returns a map,
                    // though a JSONException inside it can leave the map partly filled.
                    HashMap<Long, JSONObject> filemaplistmap = getUploadFileList(list);
                    upLoadFileWithTaskId(filemaplistmap);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one save-list request body per taskId, and as a side effect fills filemap. Returns
     * null for a null or empty list. Tasks that share a taskId overwrite each other in the
     * returned map.
     */
    public HashMap<Long, JSONObject> getUploadFileList(ArrayList<LogTaskBean> listBean) {
        if (null == listBean || listBean.size() <= 0) {
            return null;
        }
        HashMap<Long, JSONObject> listJsonMap = null;
        try {
            listJsonMap = new HashMap<Long, JSONObject>();
            Calendar calendar = Calendar.getInstance();
            // Cleared once per call rather than once per task, so the ids of all tasks in one
            // reply remain.
            filemap.clear();
            for (LogTaskBean bean : listBean) {
                //开始时间和结束时间
                calendar.setTimeInMillis(bean.getStarTime());
                int startyear = calendar.get(Calendar.YEAR);
                int startmonth = calendar.get(Calendar.MONTH) + 1;//注意月份要加1
                int startday = calendar.get(Calendar.DAY_OF_MONTH);
                // The start and end hours are zero-padded to match the HH.log file names that the
                // scans compare against.
                bean.setStartHour(String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY)));

                bean.setStartYMD(startyear + "-" + String.format("%02d", startmonth) + "-" + String.format("%02d", startday));

                calendar.setTimeInMillis(bean.getEndTime());
                int endyear = calendar.get(Calendar.YEAR);
                int endmonth = calendar.get(Calendar.MONTH) + 1;//注意月份要加1
                int endday = calendar.get(Calendar.DAY_OF_MONTH);
                int temphour = calendar.get(Calendar.HOUR_OF_DAY);
                int min = calendar.get(Calendar.MINUTE);
                // An end exactly on the hour excludes that hour, e.g. 14:00 gives "13", while
                // 14:30 gives "14".
                if (min == 0) {
                    temphour = temphour - 1;
                }
                bean.setEndHour(String.format("%02d", temphour));
                bean.setEndYMD(endyear + "-" + String.format("%02d", endmonth) + "-" + String.format("%02d", endday));
                long taskId = bean.getTaskId();
                JSONObject entry = new JSONObject();
                JSONObject appInfo = new JSONObject();
                appInfo.put("platform", "android");
                appInfo.put("udid", LightRequestHelper.getDeviceUUID());
                appInfo.put("userName", UserManager.getNickname());
                entry.put("appInfo", appInfo);
                JSONArray appLogFiles = new JSONArray();
                //处理日志文件
                if (bean.getStartYMD().equals(bean.getEndYMD())) {
                    //同一天
                    fileList.clear();
                    // fileList is a shared instance field, reset for every task; filemap is reset
                    // once per reply, so every task's ids stay available for upload.
                    getFileList(folder + File.separator + bean.getStartYMD(), bean.getStartHour(), bean.getEndHour());
                } else {
                    //不是同一天
                    //获取开始那天的文件列表
                    fileList.clear();
                    // On the start day, only hours from the start hour onward are kept.
                    getDiffFileList(folder + File.separator + bean.getStartYMD(), bean.getStartHour(), false);
                    //获取中间各天的全部文件
                    Calendar dayCal = Calendar.getInstance();
                    // The walk starts from the start instant, so each add lands on the next
                    // calendar day at the same time of day.
                    dayCal.setTimeInMillis(bean.getStarTime());
                    while (true) {
                        dayCal.add(Calendar.DAY_OF_MONTH, 1);
                        String midYMD = dayCal.get(Calendar.YEAR) + "-" + String.format("%02d", dayCal.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", dayCal.get(Calendar.DAY_OF_MONTH));
                        // Stops on reaching the end day, or once past the end time, so only the
                        // days strictly between start and end are scanned in full.
                        if (midYMD.equals(bean.getEndYMD()) || dayCal.getTimeInMillis() > bean.getEndTime()) {
                            break;
                        }
                        getDiffFileList(folder + File.separator + midYMD, "0", false);
                    }
                    //获取结束那天的文件列表
                    getDiffFileList(folder + File.separator + bean.getEndYMD(), bean.getEndHour(), true);
                }
                // Must be cleared before zipping, since the loop below turns every entry into a
                // file id for this task.
                fileZipList.clear();
                //将所有的log文件要压缩到zip中
                for (String filePath : fileList) {
                    // Each zip is written into the log's own directory.
                    String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    String desPath = filePath.substring(0, filePath.lastIndexOf("/"));
                    fileToZip(filePath, desPath, fileName);
                }
                //由压缩文件生成上传文件列表
                for (String zipPath : fileZipList) {
                    String zipName = zipPath.substring(zipPath.lastIndexOf("/") + 1);
                    // day is the text between the last hyphen and the last slash, i.e. the
                    // day-of-month of the date folder, such as "07". hour is the zip name before
                    // its first dot, such as "09" from "09.log.zip".
                    String day = zipPath.substring(zipPath.lastIndexOf("-") + 1, zipPath.lastIndexOf("/"));
                    String hour = zipName.substring(0, zipName.indexOf("."));
                    // A leading 4, then taskId padded to 11 digits, then day and hour. For
                    // example, taskId 123, day 07 and hour 09 give 4000000001230709.
                    long fileId = Long.valueOf(String.format("4%011d%s%s", taskId, day, hour));
                    filemap.put(fileId, zipPath);
                    JSONObject file = new JSONObject();
                    file.put("id", fileId);
                    file.put("name", zipName);
                    appLogFiles.put(file);
                }
                entry.put("appLogFiles", appLogFiles);
                listJsonMap.put(taskId, entry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listJsonMap;
    }
}
