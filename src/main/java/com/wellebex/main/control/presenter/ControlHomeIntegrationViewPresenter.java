/*
 * Feeds ControlHomeIntegrationView from the shared cache and refreshes that cache from the control
 * service. getControlDataMap and getIconList read whatever requestData last stored. requestData
 * parses the reply on OkHttp's callback thread, stores the position map and any icon groups, then
 * posts applyData and refreshIcons to the main thread. The cache is the only state shared between
 * the network thread and the UI reads, so the getters return null until something has been stored.
 */
package com.wellebex.main.control.presenter;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.json.JSONUtils;
import com.wellebex.main.control.data.ControlHomeIconData;
import com.wellebex.main.control.data.ControlHomeIconGroupData;
import com.wellebex.main.control.view.ControlHomeIntegrationView;
import com.wellebex.main.utils.HomeControlToolUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 首页中控集成view的数据：缓存里的中控数据（按位置编号分组，"2" 为 banner）和"我的应用"图标，
 * 以及向中控服务请求新数据。
 * 请求参数 position = control/home_integration；应答 {"data":[{"position":"2","items":[...]}, ...],
 * "icon_groups":[{"serial_no":..,"group_name":..,"order_num":..,"icons":[...]}]}，
 * items 的每项按 ControlToolUtils.parseControlData 解析，icons 的每项按 HomeControlToolUtils.parseIconData 解析。
 */
public class ControlHomeIntegrationViewPresenter {

    private final ControlHomeIntegrationView view;
    /**
     * Bound to the main looper because OkHttp delivers responses off the UI thread, and view calls
     * must be posted back.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ControlHomeIntegrationViewPresenter(ControlHomeIntegrationView view) {
        this.view = view;
    }

    /** 缓存的中控数据，没有时为 null */
    @SuppressWarnings("unchecked")
    public HashMap<String, List<CenterControlData>> getControlDataMap() {
        Object entity = HsConfiguration.getInstance().getWinnerDataManager().getCacheManager()
                .get(HomeControlToolUtils.getHomeIntegrationKey());
        // The cache returns Object; null or any non-HashMap value yields null. The element types
        // of the lists are not checked here.
        return entity instanceof HashMap ? (HashMap<String, List<CenterControlData>>) entity : null;
    }

    /** "我的应用"图标：先取本地保存的，没有时从各栏目数据中找首页分组 */
    @SuppressWarnings("unchecked")
    public ArrayList<CenterControlData> getIconList() {
        Object entity = HsConfiguration.getInstance().getWinnerDataManager().getCacheManager()
                .get(HomeControlToolUtils.MY_CHOICE_HOME_ICON_KEY);
        // A stored user choice wins; only when it is absent does the code fall back to the cached
        // column groups.
        ControlHomeIconData myChoice = entity instanceof ControlHomeIconData ? (ControlHomeIconData) entity : null;
        if (myChoice == null) {
            Object groups = HsConfiguration.getInstance().getWinnerDataManager().getCacheManager()
                    .get(HomeControlToolUtils.getColumnIconKey());
            if (groups instanceof ArrayList) {
                // Only the outer ArrayList type is checked; its elements are taken to be
                // ControlHomeIconData.
                myChoice = HomeControlToolUtils.getHomeGroup((ArrayList<ControlHomeIconData>) groups);
            }
        }
        // Null when there is neither a user choice nor a home group.
        return myChoice == null ? null : myChoice.getmIconList();
    }

    /** 每个位置都没有数据时为 true */
    public boolean isDataEmpty(HashMap<String, List<CenterControlData>> map) {
        if (map == null) {
            return true;
        }
        // A map whose lists are all null or empty counts as empty, e.g. {"2": []} gives true and
        // {"2": [a]} gives false.
        for (List<CenterControlData> list : map.values()) {
            if (list != null && list.size() > 0) {
                return false;
            }
        }
        return true;
    }

    /** 向中控服务请求首页数据，成功后存入缓存并刷新 view */
    public void requestData() {
        Map<String, String> args = new HashMap<String, String>();
        args.put("position", HomeControlToolUtils.getHomeIntegrationPath());
        ControlToolUtils.requestControlData(args, new Callback() {
            // onFailure does nothing, so a network error leaves the cache and the view as they
            // were.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status or a missing body ends here without touching the cache or the
                // view.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                // OkHttp's string() reads the whole body, and it can be read only once.
                String body = response.body().string();
                try {
                    JSONObject root = new JSONObject(body);
                    final HashMap<String, List<CenterControlData>> map = parsePositions(JSONUtils.getJSONArray(root, "data"));
                    final ArrayList<ControlHomeIconData> groups = parseIconGroups(JSONUtils.getJSONArray(root, "icon_groups"));
                    // The position map is stored even when it is empty, replacing any earlier
                    // entry under this key.
                    HsConfiguration.getInstance().getWinnerDataManager().getCacheManager()
                            .put(HomeControlToolUtils.getHomeIntegrationKey(), map);
                    // Groups are cached and iconsLoaded set only when the reply had at least one
                    // group, so an empty icon_groups keeps the groups cached earlier.
                    if (groups.size() > 0) {
                        HsConfiguration.getInstance().getWinnerDataManager().getCacheManager()
                                .put(HomeControlToolUtils.getColumnIconKey(), groups);
                        HomeControlToolUtils.iconsLoaded = true;
                    }
                    // The posted Runnable captures the final map and runs both view calls on the
                    // main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.applyData(map, isDataEmpty(map));
                            view.refreshIcons();
                        }
                    });
                } catch (Exception e) {
                    // Any parse or cache error is only logged. Parsing runs before caching and
                    // posting, so a parse failure skips both.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a map from position to item list; a missing data array gives an empty map. Items that
     * parse to null are dropped, and a position with no items still gets an empty list. A
     * duplicate position value overwrites the earlier one, so the last entry wins.
     */
    private HashMap<String, List<CenterControlData>> parsePositions(JSONArray positions) throws Exception {
        HashMap<String, List<CenterControlData>> map = new HashMap<String, List<CenterControlData>>();
        for (int i = 0; positions != null && i < positions.length(); i++) {
            JSONObject position = JSONUtils.getJSONObject(positions, i);
            JSONArray items = JSONUtils.getJSONArray(position, "items");
            List<CenterControlData> list = new ArrayList<CenterControlData>();
            for (int j = 0; items != null && j < items.length(); j++) {
                CenterControlData data = ControlToolUtils.parseControlData(JSONUtils.getJSONObject(items, j));
                if (data != null) {
                    list.add(data);
                }
            }
            map.put(JSONUtils.getString(position, "position"), list);
        }
        return map;
    }

    /**
     * Wraps each group's serial number and name in a ControlHomeIconData. order_num is not read,
     * and a group with no valid icons is still added.
     */
    private ArrayList<ControlHomeIconData> parseIconGroups(JSONArray groupArray) throws Exception {
        ArrayList<ControlHomeIconData> groups = new ArrayList<ControlHomeIconData>();
        for (int i = 0; groupArray != null && i < groupArray.length(); i++) {
            JSONObject group = JSONUtils.getJSONObject(groupArray, i);
            ControlHomeIconGroupData groupData = new ControlHomeIconGroupData();
            groupData.setSerialNo(JSONUtils.getString(group, "serial_no"));
            groupData.setGroupName(JSONUtils.getString(group, "group_name"));
            ControlHomeIconData iconData = new ControlHomeIconData(groupData);
            JSONArray icons = JSONUtils.getJSONArray(group, "icons");
            for (int j = 0; icons != null && j < icons.length(); j++) {
                // Icons that parse to null are skipped.
                CenterControlData icon = HomeControlToolUtils.parseIconData(JSONUtils.getJSONObject(icons, j));
                if (icon != null) {
                    iconData.addIconData(icon);
                }
            }
            groups.add(iconData);
        }
        return groups;
    }
}
