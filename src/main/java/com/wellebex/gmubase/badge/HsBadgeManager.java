/*
 * Holds badge data for the app and applies it to badge views per activity. The data is a versioned
 * list of path/style/value items and a map from each path segment to a BadgeConfig node linked to
 * its parent. initBadgeManager replaces the singleton and registers it for activity lifecycle
 * callbacks. It then loads previously serialized data from the app files directory and posts a
 * server request; the reply handler rebuilds both structures when the version differs. On resume,
 * each registered badge view of that activity is drawn or removed from its config. On pause, both
 * structures are written back to files. On destroy, the activity's views are dropped from both
 * view maps.
 */
package com.wellebex.gmubase.badge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.HttpManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HsBadgeManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Request code passed to HttpManager.sendPost for the badge data.
     */
    private static final String QII_SERVICE_REDPOINT_INFO = "170001";   // 红点数据请求qiiserver
    private static final String KEY_BADGE_CONFIG = "badge_config";
    private static final String KEY_JSON_VERSION = "version";
    private static final String KEY_JSON_DATA = "data";
    private static final String KEY_JSON_STYLE = "style";
    private static final String KEY_PATH = "path";
    private static final String KEY_VALUE = "value";
    private static HsBadgeManager sInstance;
    /**
     * Computed when the class loads, so HybridCore must already hold a context by then.
     */
    private static final String ABSOLUTE_PATH = HybridCore.getInstance().getContext().getFilesDir().getAbsolutePath() + "/";

    static final String BADGE_INFO_FILE = "badge_info_file";
    static final String BADGE_CONFIG_FILE = "badge_config_file";

    static BadgeData sBadgeInfo;                               // 服务器的红点数据
    static HashMap<String, BadgeConfig> sBadgeConfigMap;        // 本地的红点数据，结构树

    /**
     * Badge views per activity instance, read on resume and cleared on destroy.
     */
    HashMap<Activity, ArrayList<HsBadgeViewProtocol>> mBadgeViews = new HashMap<>();
    HashMap<String, HsBadgeViewProtocol> mBadgeViewMaps = new HashMap<>();

    /**
     * A plain Handler binds to the looper of the thread creating the instance; delayed badge draws
     * run there.
     */
    Handler sHandler = new Handler();

    /**
     * Returns the instance made by initBadgeManager, or else a new one that is neither registered
     * for callbacks nor loads data.
     */
    public static HsBadgeManager getInstance() {
        if (sInstance == null) {
            sInstance = new HsBadgeManager();
        }
        return sInstance;
    }

    /**
     * Order matters: local files first, then non-null defaults, then the server request, whose
     * reply can replace both. Any exception is only printed, leaving whatever state was reached.
     */
    public static void initBadgeManager(Activity activity) {
        try {
            sInstance = new HsBadgeManager();
            activity.getApplication().registerActivityLifecycleCallbacks(sInstance);
            loadLocalBadgeData();
            ensureBadgeData();
            loadServerBadgeData();
            ensureBadgeData();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private static void ensureBadgeData() {
        if (sBadgeInfo == null) {
            sBadgeInfo = new BadgeData();
        }
        if (sBadgeConfigMap == null) {
            sBadgeConfigMap = new HashMap<>();
        }
    }

    private static void loadServerBadgeData() throws IOException {
        try {
            JSONObject reqObj = new JSONObject();
            reqObj.put("src", AppConfig.getAppId());
            // The reply is delivered to mRedPointDataHandler as a JSONObject in msg.obj.
            HttpManager.sendPost(QII_SERVICE_REDPOINT_INFO, reqObj, mRedPointDataHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The config file is read only after the info file exists and reads without error; on any
     * exception the statics keep what was already loaded.
     */
    static void loadLocalBadgeData() {
        File file = new File(ABSOLUTE_PATH + BADGE_INFO_FILE);
        if (!file.exists()) {
            return;
        }
        try {
            FileInputStream inputStream = new FileInputStream(file);
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            sBadgeInfo = (BadgeData) objectInputStream.readObject();
            inputStream.close();
            objectInputStream.close();

            File configFile = new File(ABSOLUTE_PATH + BADGE_CONFIG_FILE);
            if (!configFile.exists()) {
                return;
            }
            inputStream = new FileInputStream(configFile);
            objectInputStream = new ObjectInputStream(inputStream);
            sBadgeConfigMap = (HashMap<String, BadgeConfig>) objectInputStream.readObject();
            inputStream.close();
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An existing file is deleted first, so saving null leaves no file and the next local load
     * finds nothing.
     */
    static void saveBadgeData(String fileName, Object saveObj) {
        File targetFie = new File(fileName);
        if (targetFie.exists()) {
            targetFie.delete();
        }
        if (saveObj == null) {
            return;
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(targetFie);
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(saveObj);
            objectOutputStream.flush();
            objectOutputStream.close();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses replies shaped like the sample below; anything without a data object or its version
     * field is ignored.
     */
    static Handler mRedPointDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj instanceof JSONObject) {
                JSONObject result = (JSONObject) msg.obj;
                if (!result.has(KEY_JSON_DATA)) {
                    return;
                }
                JSONObject jsonData = result.optJSONObject(KEY_JSON_DATA);
                // Equal versions keep the current items and config nodes, including their isTouch
                // flags.
                if (jsonData != null && jsonData.has(KEY_JSON_VERSION)) {
                    //版本一致，不需要解析保存了
                    if (sBadgeInfo == null || sBadgeInfo.version != jsonData.optInt(KEY_JSON_VERSION)) {
                        //保存数据
                        // {"version":1122121,"badge_config":[{"path":"main/order_center/type_11","style":"STR","value":"全部订单"}]}
                        HsBadgeManager.sBadgeInfo = new BadgeData();
                        HsBadgeManager.sBadgeInfo.version = jsonData.optInt(KEY_JSON_VERSION);
                        JSONArray badgeInfoArray = jsonData.optJSONArray(KEY_BADGE_CONFIG);
                        // An empty or missing array returns before the config map is rebuilt, so
                        // the existing nodes stay.
                        if (badgeInfoArray == null || badgeInfoArray.length() == 0) {
                            HsBadgeManager.sBadgeInfo.stamps = new BadgeItem[0];
                            return;
                        } else {
                            int length = badgeInfoArray.length();
                            HsBadgeManager.sBadgeInfo.stamps = new BadgeItem[length];
                            for (int i = 0; i < length; i++) {
                                BadgeItem item = new BadgeItem();
                                HsBadgeManager.sBadgeInfo.stamps[i] = item;
                                JSONObject itemJson = badgeInfoArray.optJSONObject(i);
                                item.path = itemJson.optString(KEY_PATH);
                                item.style = itemJson.optString(KEY_JSON_STYLE);
                                item.value = itemJson.optString(KEY_VALUE);
                            }
                        }
                        // A fresh map is filled from the new items; old nodes and their flags are
                        // discarded.
                        HsBadgeManager.sBadgeConfigMap = new HashMap<>();
                        parseConfig();
                    }
                }
            }
        }
    };

    /**
     * Walks each path from its last segment to its first: for "main/order_center/type_1",
     * order_center becomes the parent of type_1 and main the parent of order_center, each parent's
     * childCount rising by one. Nodes are keyed by segment name alone, so the same segment in two
     * paths shares one node, and its badgeItem becomes the last item processed that contains it.
     */
    static void parseConfig() {
        if (sBadgeInfo.stamps == null) {
            return;
        }
        for (BadgeItem item : sBadgeInfo.stamps) {
            //例如:“path”: “main/order_center/type_1”    ID：main,order_center,type_1
            if (!TextUtils.isEmpty(item.path)) {
                String[] ids = item.path.split("/");
                BadgeConfig child = null;
                for (int i = ids.length - 1; i >= 0; i--) {
                    BadgeConfig parent = newBadgeConfig(ids[i]);
                    parent.badgeItem = item;
                    if (child != null) {
                        child.parent = parent;
                        parent.childCount += 1;
                    }
                    child = parent;
                }
            }
        }
    }


    /**
     * 生成BadgeConfig
     *
     * @param id
     * @return
     */
    static BadgeConfig newBadgeConfig(String id) {
        // Returns the existing node for an id, so repeated segments reuse it.
        if (sBadgeConfigMap.containsKey(id)) {
            return sBadgeConfigMap.get(id);
        } else {
            BadgeConfig config = new BadgeConfig();
            config.id = id;
            sBadgeConfigMap.put(id, config);
            return config;
        }
    }


    /**
     * 获取当前页面对应的所有标签小红点
     *
     * @param activity
     * @return
     */
    ArrayList<HsBadgeViewProtocol> getBadgeViews(Object activity) {
        // A missing activity yields a new empty list that is not stored.
        ArrayList<HsBadgeViewProtocol> badgeViews = mBadgeViews.get(activity);
        if (badgeViews == null) {
            return new ArrayList<>();
        }
        return badgeViews;
    }

    /**
     * 刷新当前页面的所有标签小红点
     *
     * @param activity
     */
    private void refreshBadge(Activity activity) {
        ArrayList<HsBadgeViewProtocol> badgeViews = getBadgeViews(activity);
        for (HsBadgeViewProtocol protocol : badgeViews) {
            showBadge(protocol);
        }
    }


    /**
     * 根据配置显示或移除标签小红点
     *
     * @param protocol
     */
    private void showBadge(final HsBadgeViewProtocol protocol) {
        // Badge ids with no config node are left unchanged.
        final BadgeConfig config = sBadgeConfigMap.get(protocol.getBadgeId());
        if (config == null) {
            return;
        } else {
            // A leaf node marked isTouch has its badge removed instead of drawn.
            if (config.childCount == 0 && config.isTouch) {
                if (protocol.isCustomDrawBadge()) {
                    protocol.removeBadge();
                }
                return;
            }
        }
        if (protocol.isCustomDrawBadge()) {
            // 延迟200ms绘制角标
            sHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    protocol.drawBadge(config.badgeItem);
                }
            }, 200);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        refreshBadge(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Both files are rewritten on every pause of any activity.
        saveBadgeData(ABSOLUTE_PATH + BADGE_INFO_FILE, sBadgeInfo);
        saveBadgeData(ABSOLUTE_PATH + BADGE_CONFIG_FILE, sBadgeConfigMap);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ArrayList<HsBadgeViewProtocol> badgeViews = getBadgeViews(activity);
        // The per-activity list is removed first; its ids are then removed from mBadgeViewMaps.
        mBadgeViews.remove(activity);
        if (badgeViews == null || badgeViews.size() == 0) {
            return;
        }
        for (HsBadgeViewProtocol protocol : badgeViews) {
            mBadgeViewMaps.remove(protocol.getBadgeId());
        }
    }

    /**
     * Tree node for one path segment: parent points toward the path root, and childCount counts
     * every time a child was linked under it.
     */
    public static class BadgeConfig implements Serializable {
        public BadgeConfig parent;
        public BadgeItem badgeItem;
        public int childCount;
        public boolean isTouch;
        public String id;
    }

    /**
     * version is compared with the server reply to decide whether to rebuild.
     */
    public static class BadgeData implements Serializable {
        public int version;
        public BadgeItem[] stamps;
    }

    public static class BadgeItem implements Serializable {
        public String path;
        public String style;
        public String value;

        /**
         * An empty style becomes STR and the field is stored uppercased; a name outside the enum
         * makes valueOf throw IllegalArgumentException.
         */
        public HsBadgeStyle getStyle() {
            if (TextUtils.isEmpty(style)) {
                style = "STR";
            }
            style = style.toUpperCase();
            return Enum.valueOf(HsBadgeStyle.class, style);
        }
    }

}
