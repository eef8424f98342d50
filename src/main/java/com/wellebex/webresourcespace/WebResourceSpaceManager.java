/*
 * Tracks when each widget was last used and evicts the least recently used widget cache
 * directories under the app's files directory "/data" once their combined size exceeds a limit.
 * recordAccess stamps times into the static accessTimes map. restoreAccessTimes merges times saved
 * in AppConfig as a JSON array, and saveAccessTimes drops entries whose directory is gone before
 * writing the map back. trimCache sums each tracked directory, sorts entries oldest first, and
 * deletes directories until the freed bytes cover the excess. All of these share one lock;
 * trimCache does nothing until setMaxCacheSize has replaced the default -1.
 */
package com.wellebex.webresourcespace;

import android.text.TextUtils;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来管理web资源的空间
 * 记录各组件的访问时间, 当组件资源总大小超过最大缓存空间时, 按访问时间从旧到新删除组件的缓存目录
 */
public class WebResourceSpaceManager {

    // 最大缓存大小
    public static long maxCacheSize = -1;
    // 记录各个widget最后一次访问的时间, 单位是毫秒, 格式如下: Map<String, Long>, <widgetID, 最新一次访问的毫秒时间>
    public static Map<String, Long> accessTimes = new HashMap<String, Long>();

    // 是否正在下载
    public static boolean downloading = false;

    private String TAG = "WebResourceSpaceManager";
    // 锁
    private Object lock = new Object();

    // 保存内置应用数据的路径
    private String cacheDir = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile() + "/data";

    // 本次下载的组件widgetID, 由下载触发清理时不参与删除
    private Set<String> protectedWidgetIds = new HashSet<String>();

    /**
     * 添加受绝对保护区中的widgetID
     */
    public void addProtectedWidget(String widgetId) {
        // Protection is read only by trimCache when it runs with isDownload true; within this
        // class IDs are added to the set but never removed.
        protectedWidgetIds.add(widgetId);
    }

    /**
     * 判断是否为受绝对保护区中的widgetID
     */
    public boolean isProtectedWidget(String widgetId) {
        return protectedWidgetIds.contains(widgetId);
    }

    /**
     * 按访问时间升序排列的比较器
     */
    private Comparator<Map.Entry<String, Long>> accessTimeComparator = new Comparator<Map.Entry<String, Long>>() {
        @Override
        public int compare(Map.Entry<String, Long> entry1, Map.Entry<String, Long> entry2) {
            // Explicit comparisons rather than subtracting the longs keep the result correct for
            // any pair of timestamps; e.g. 1000 vs 2000 gives -1, so the older entry sorts first.
            if (entry1.getValue() > entry2.getValue()) {
                return 1;
            } else if (entry1.getValue() < entry2.getValue()) {
                return -1;
            }
            return 0;
        }
    };

    /**
     * 获取本实例
     */
    public static WebResourceSpaceManager getInstance() {
        return WebResourceSpaceManagerInstanceHolderClass.instance;
    }

    /**
     * 内部类
     */
    private static class WebResourceSpaceManagerInstanceHolderClass {
        /**
         * Built when the holder class is first loaded, which is the first getInstance call; the
         * constructor reads HybridCore's context to form cacheDir, so HybridCore must be ready by
         * then.
         */
        private static WebResourceSpaceManager instance = new WebResourceSpaceManager();
    }

    /**
     * 设置最大缓存空间
     *
     * @param size 单位为K
     */
    public long setMaxCacheSize(long size) {
        try {
            // A negative size is ignored, so the previous limit is kept and returned; e.g. 512
            // becomes 524288 bytes. Once set, the limit cannot be turned back to -1 through this
            // method.
            if (size >= 0) {
                maxCacheSize = size * (long) 1024;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxCacheSize;
    }

    /**
     * 更新组件访问时间
     *
     * @param widgetID 要更新访问时间的组件名
     */
    public void recordAccess(String widgetID) {
        try {
            // Null or empty IDs are ignored, so they never become keys that trimCache would map to
            // a path.
            if (!TextUtils.isEmpty(widgetID)) {
                // The same lock guards restore, save and trim, so a timestamp is never written
                // while those methods iterate the map.
                synchronized (lock) {
                    // 此处修改后, 会影响accessTimes中的数据
                    accessTimes.put(widgetID, System.currentTimeMillis());
                    LogUtils.d(TAG, "更新组件访问时间:  组件widgetID=" + widgetID + "被访问了, 时间=" + System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从配置中恢复组件的访问时间
     * 使用JSONArrays
     */
    public void restoreAccessTimes() {
        synchronized (lock) {
            try {
                // 空占位字符串: widgetAccessTimePlaceHolder
                String restore = AppConfig.getConfig("widgetAccessTime");
                // A missing value, or the placeholder that saveAccessTimes writes for an empty map
                // (compared case-insensitively), means there is nothing to restore.
                if (!TextUtils.isEmpty(restore) && !restore.equalsIgnoreCase("widgetAccessTimePlaceHolder")) {
                    // Malformed text throws here before any entry is merged, and the outer catch
                    // leaves the map unchanged.
                    JSONArray jsonArray = new JSONArray(restore);
                    if (jsonArray.length() > 0) {
                        JSONObject jsonObject;
                        String widgetID;
                        long accessTime;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Elements that are not JSON objects come back as null and are
                            // skipped.
                            jsonObject = jsonArray.optJSONObject(i);
                            if (jsonObject != null) {
                                // Missing fields fall back to "defaultWidgetID" and 0; a time of 0
                                // makes that entry the oldest in trimCache's ordering.
                                widgetID = jsonObject.optString("widgetID", "defaultWidgetID");
                                accessTime = jsonObject.optLong("accessTime", 0);
                                // 内存中已有更新的访问时间时, 以内存中的为准
                                if (accessTimes.containsKey(widgetID) && (accessTimes.get(widgetID) > accessTime)) {
                                    LogUtils.d(TAG, "恢复组件访问时间异常:  组件widgetID=" + widgetID + ", 恢复的时间=" + accessTime + "   最新时间是=" + accessTimes.get(widgetID));
                                } else {
                                    // Reached when the ID is absent or its in-memory time is not
                                    // newer; e.g. memory 2000 with stored 2500 takes 2500, while
                                    // stored 1500 keeps 2000.
                                    accessTimes.put(widgetID, accessTime);
                                    LogUtils.d(TAG, "恢复组件访问时间:  组件widgetID=" + widgetID + ", 时间=" + accessTime);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 先移除缓存目录已不存在的组件信息, 再将最新的组件访问时间存入配置中
     */
    public void saveAccessTimes() {
        try {
            synchronized (lock) {
                if (accessTimes.size() > 0) {
                    // Stale keys are collected first and removed after the loop, because removing
                    // them from the map during keySet iteration would throw
                    // ConcurrentModificationException.
                    Iterator<String> iter = accessTimes.keySet().iterator();
                    String key;
                    // 被淘汰的List
                    List<String> retch = new ArrayList<String>(0);
                    while (iter.hasNext()) {
                        key = iter.next();
                        // 如果当前资源空间不存在, 则将其存入淘汰队列中
                        if (!new File(cacheDir + File.separator + key).exists()) {
                            retch.add(key);
                        }
                    }
                    // 将淘汰队列中的项删除掉
                    if (retch.size() > 0) {
                        for (String temp : retch) {
                            accessTimes.remove(temp);
                        }
                    }
                }
                // Checked again because the pruning above may have emptied the map, in which case
                // the placeholder is written instead of an empty array.
                if (accessTimes.size() > 0) {
                    String widgetID;
                    long accessTime;
                    JSONArray jsonArray = new JSONArray();
                    for (Map.Entry<String, Long> entry : accessTimes.entrySet()) {
                        widgetID = entry.getKey();
                        accessTime = entry.getValue();

                        // A JSONException here drops only this entry; the rest are still saved.
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("widgetID", widgetID);
                            jsonObject.put("accessTime", accessTime);
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Each element is {"widgetID": ..., "accessTime": ...}, the shape
                    // restoreAccessTimes reads back.
                    AppConfig.setConfig("widgetAccessTime", jsonArray.toString());
                    LogUtils.d(TAG, "存储组件访问时间: " + jsonArray.toString());
                } else {
                    // 空占位字符串: widgetAccessTimePlaceHolder
                    AppConfig.setConfig("widgetAccessTime", "widgetAccessTimePlaceHolder");
                    LogUtils.d(TAG, "存储组件访问时间: " + "空信息");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除某个组件的缓存目录
     *
     * @param widgetPath 指定路径
     */
    public void deleteCacheDir(String widgetPath) {
        try {
            if (TextUtils.isEmpty(widgetPath)) {
                return;
            }
            File widgetDir = new File(widgetPath);
            if (widgetDir.exists()) {
                // Contents go first because File.delete fails on a non-empty directory; it returns
                // false rather than throwing.
                deleteContents(widgetDir);
                // The result is not checked, so a directory that could not be emptied stays on
                // disk.
                widgetDir.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除内容, 递归删除各级目录中的文件
     *
     * @param dir 要清空的目录
     */
    private void deleteContents(File dir) {
        // 获取文件列表, 如果是文件夹, 则递归删除后删除它, 否则如果其存在的话, 删除此文件
        File[] files = dir.listFiles();
        // listFiles returns null for a plain file or an I/O error, so such input ends the
        // recursion without deleting anything.
        if (null != files) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteContents(file);
                    try {
                        file.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (file.exists()) {
                        // For a plain file this call finds no listing and returns at once; only
                        // the delete below acts.
                        deleteContents(file);
                        try {
                            file.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * 计算一个路径中的大小
     *
     * @param fileOrDirectory 输入的路径
     * @return 返回它的大小，单位为字节
     */
    public long calculateSize(File fileOrDirectory) {
        long result = 0;
        // 如果文件或文件夹存在
        if (fileOrDirectory.exists()) {
            // 如果是目录则递归计算，如果是文件则直接返回文件大小
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    result += calculateSize(child);
                }
            } else {
                // Sizes are in bytes; a path that does not exist counts as 0. E.g. a directory
                // holding files of 100 and 250 bytes and a subdirectory with 50 bytes gives 400.
                result = fileOrDirectory.length();
            }
        }
        return result;
    }

    /**
     * 整理缓存: 组件总大小超过最大缓存空间时, 按访问时间从旧到新删除组件目录, 直到释放出足够的空间
     *
     * @param isDownload
     *            是否由下载触发; 为true时, 受保护的组件(本次下载的)不参与删除
     */
    public void trimCache(boolean isDownload) {
        try {
            // 如果最大缓存空间为-1, 表示没有指定最大空间, 无需处理
            if (maxCacheSize == -1) {
                return;
            }
            // 如果当前的处理是下载触发的, 但是当前并不在下载, 此处直接返回
            if (isDownload && !downloading) {
                return;
            }

            // The lock is held through size scanning and deletion, so recordAccess and the other
            // methods wait until the whole trim finishes.
            synchronized (lock) {
                LogUtils.d(TAG, "组件最大缓存空间判断程序开始....... ");

                if (accessTimes.size() > 0) {
                    // 用来存放需要删除的对象
                    List<String> retchs = new ArrayList<String>();
                    // 存放widgetID和其大小
                    Map<String, Long> eachWidgetSizes = new HashMap<String, Long>();
                    // 总空间大小
                    long total = 0;
                    File file;

                    Iterator<String> iterator = accessTimes.keySet().iterator();
                    String widgetID;
                    while (iterator.hasNext()) {
                        widgetID = iterator.next();
                        // If calculateSize throws, no size is put for that ID, so its later size
                        // lookup throws inside the selection loop's catch and the entry is
                        // skipped.
                        try {
                            file = new File(cacheDir + File.separator + widgetID);
                            if (file.exists()) {
                                long size = calculateSize(file);
                                eachWidgetSizes.put(widgetID, size);
                                total += size;
                                LogUtils.d(TAG, "现在当前widgetID=" + widgetID + "的空间大小为" + size);
                            } else {
                                // Tracked IDs without a directory get size 0, so every key has a
                                // size for the selection loop.
                                eachWidgetSizes.put(widgetID, Long.valueOf(0));
                                LogUtils.d(TAG, "现在当前widgetID=" + widgetID + "的空间大小为" + 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // 如果存在需要删除的资源包
                    if (total > maxCacheSize) {
                        // E.g. a limit of 1048576 bytes (1024K) and a total of 1300000 give delta
                        // 251424 bytes to free.
                        long delta = total - maxCacheSize;
                        LogUtils.d(TAG, "现在当前空间总大小为：" + total + "   需要删除的空间大小为：" + delta);
                        // 按照访问时间从旧到新进行排序
                        List<Map.Entry<String, Long>> list = new ArrayList<Map.Entry<String, Long>>(accessTimes.entrySet());
                        // A sorted copy of the entries is used, so accessTimes itself is not
                        // reordered or modified during selection.
                        Collections.sort(list, accessTimeComparator);

                        long temp = 0;
                        String key;
                        for (Map.Entry<String, Long> entry : list) {
                            try {
                                key = entry.getKey();
                                // 如果是由下载资源触发的删除, 则本次下载下来的压缩包将不参与到删除过程来
                                if (isDownload) {
                                    // 如果这个key正好是受保护的key
                                    if (isProtectedWidget(key)) {
                                        LogUtils.d(TAG, "原本需要删除组件widgetID=" + key + ",其空间大小为=" + eachWidgetSizes.get(key) + ",但是这个Widget是本次下载下来的资源压缩包，故不删除");
                                        // A skipped widget's size is not counted, so older
                                        // neighbours and newer unprotected widgets are chosen
                                        // instead to reach delta.
                                        continue;
                                    }
                                }
                                // Zero-size entries are still selected, and their times are
                                // dropped without freeing any bytes.
                                temp += eachWidgetSizes.get(key);
                                LogUtils.d(TAG, "删除组件widgetID=" + key + ",其空间大小为=" + eachWidgetSizes.get(key));
                                // 将需要删除的Widget键存入需要淘汰的KeyList
                                retchs.add(key);
                                // 如果被淘汰的容量已经达到需要淘汰的空间容量, 则退出淘汰队列
                                if (temp >= delta) {
                                    // With delta 251424 and sizes oldest first A=100000, B=200000,
                                    // C=500000, the running total is 100000 after A and 300000
                                    // after B, so A and B are deleted and C stays. If every
                                    // remaining entry is protected, the loop ends below delta.
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // 淘汰组件
                        if (retchs.size() > 0) {
                            // Deleting after selection keeps the sorted list stable; removing each
                            // ID from accessTimes means saveAccessTimes no longer persists it.
                            for (String retchKey : retchs) {
                                try {
                                    if (!TextUtils.isEmpty(retchKey)) {
                                        deleteCacheDir(cacheDir + File.separator + retchKey);
                                        accessTimes.remove(retchKey);

                                        LogUtils.d(TAG, "删除组件widgetID=" + retchKey + "的空间");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                LogUtils.d(TAG, "组件最大缓存空间判断程序结束....... ");
                LogUtils.d(TAG, " ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
