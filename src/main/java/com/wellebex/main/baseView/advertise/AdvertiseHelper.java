/*
 * Builds and holds the list of banners shown on the home page. The lazily created singleton fills
 * this list in its constructor in one of two ways. If the operation switch is on, it reads cached
 * JSON from the default shared preferences and then refreshes over HTTP. Otherwise it parses the
 * comma-separated "advertisement" config value, falling back to the bundled scene drawables. A
 * listener set through setUpdateListener gets the current list at once, and gets any refreshed
 * list on the main thread. Of the network-status callbacks, only onConnecting does anything: it
 * wakes a thread waiting on the private lock.
 */
package com.wellebex.main.baseView.advertise;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.advertise.model.AdvertiseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AdvertiseHelper implements NetConnStatusListener {
    /**
     * These are the bundled fallback images. AdvertiseWidget also uses them, by index, as Glide
     * placeholders.
     */
    public static final int[] sceneImages = {
            R.drawable.scene1, R.drawable.scene2, R.drawable.scene3
    };

    /**
     * INSTANCE is built on the first getInstance call, and so are the constructor's config and
     * preference reads. That call therefore needs HsActivityManager to have a current activity.
     */
    private static class LazyHolder {
        private static AdvertiseHelper INSTANCE = new AdvertiseHelper();
    }

    public static final AdvertiseHelper getInstance() {
        return LazyHolder.INSTANCE;
    }

    //首页焦点图显示的图片列表
    List<AdvertiseModel> advertises = new ArrayList<AdvertiseModel>();

    /**
     * onConnecting notifies on this monitor; nothing in this class waits on it.
     */
    private Object lock = new Object();

    /**
     * This is read once in the constructor. It picks cached and remote data when true, or parsing
     * of the advertisement config string when false.
     */
    boolean operationEnabled = false;

    /**
     * Returns the field itself, not a copy. The constructor and every successful refresh assign a
     * new list to the field rather than changing the old one.
     */
    public static List<AdvertiseModel> getAdvertises() {
        return getInstance().advertises;
    }

    private UpdateAdvertiseListener updateListener = null;
    private Map<Integer, List<AdvertiseModel>> advertiseGroups;

    private AdvertiseHelper() {
        //是否开启了运营数据开关，若开启了，从本地获取运营数据；否则从配置中获取
        operationEnabled = HsConfiguration.getInstance().getParamConfig().getConfigBoolean("tzyj_operation_managercenter");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(HsActivityManager.getInstance().getCurrentActivity());
        String manager_center_ad = sp.getString("manager_center_ad", "");
        if (operationEnabled) {
            try {
                // If parsing gives null or an empty array, the scene images are used. A
                // JSONException leaves the initial empty list.
                JSONArray jsonArr = JSONArray.parseArray(manager_center_ad);
                if (jsonArr != null && jsonArr.size() > 0) {
                    advertises = new ArrayList<AdvertiseModel>(jsonArr.size());
                    for (int j = 0; j < jsonArr.size(); j++) {
                        JSONObject jsonObj = (JSONObject) jsonArr.get(j);
                        String ad_name = jsonObj.getString("ad_name");       // 广告名称
                        String ad_url = jsonObj.getString("ad_url");          // 点击链接
                        jsonObj.getString("ad_desc");                         // 广告描述
                        String ad_image_path = jsonObj.getString("ad_image_path"); // 图片地址
                        // Cached and remote entries are built with type 0 and an image path
                        // string. Scene entries below are built with type 1 and a drawable id.
                        advertises.add(new AdvertiseModel(0, ad_image_path, ad_url, ad_name));
                    }
                } else {
                    advertises = new ArrayList<AdvertiseModel>(sceneImages.length);
                    for (int j = 0; j < sceneImages.length; j++) {
                        advertises.add(new AdvertiseModel(1, sceneImages[j], null, ""));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request runs even when the cache parse failed, so remote data can still replace
            // the list later.
            requestAdvertises();
        } else {
            String advertisement = HsConfiguration.getInstance().getParamConfig().getConfig("advertisement");
            // With an empty config, the three scene drawables are used, with no link.
            if (Tool.isEmpty(advertisement)) {
                String url = HsConfiguration.getInstance().getParamConfig().getConfig("desktop_weburl");
                String[] urls = url.split(",");
                advertises = new ArrayList<AdvertiseModel>(sceneImages.length);
                for (int j = 0; j < sceneImages.length; j++) {
                    advertises.add(new AdvertiseModel(1, sceneImages[j], null, ""));
                }
            } else if (advertisement.startsWith("1") || advertisement.startsWith("2")) {
                String[] advert = advertisement.split(",");
                advertises = new ArrayList<AdvertiseModel>(sceneImages.length);
                for (int j = 0; j < sceneImages.length; j++) {
                    int type = Tool.parseInt(advert[0], 1);
                    advertises.add(new AdvertiseModel(type, sceneImages[j], advert[1], advert[2]));
                }
            } else if (advertisement.startsWith("0")){
                String[] advert = advertisement.split(",");
                advertises = new ArrayList<AdvertiseModel>(advert.length - 1);
                for (int j = 1; j < advert.length; j++) {
                    String[] content = advert[j].split("\\|");
                    int type = Tool.parseInt(content[0], 1);
                    if (content.length < 4) {
					    advertises.add(new AdvertiseModel(type, content[1], null, null));
                    } else {
					    advertises.add(new AdvertiseModel(type, content[1], content[2], content[3]));
                    }
                }
            } else {//使用竖线
                String[] advert = advertisement.split(",");
                advertises = new ArrayList<AdvertiseModel>(advert.length - 1);
                for (int j = 0; j < advert.length; j++) {
                    String[] content = advert[j].split("\\|");
                    if (advert.length > 2 && content.length > 2) {
                        int type = Tool.parseInt(content[0], 1);
					    advertises.add(new AdvertiseModel(type, content[0], content[1], content[2]));
                    }
                }
            }
        }
    }

    /**
     * Fetches ad site 4 from the operation-centre address. On a successful status it caches the
     * body, rebuilds advertises from at most three entries, and notifies the listener. A failure
     * changes nothing.
     */
    private void requestAdvertises() {
        // 发送消息
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("tzyj_operation_managercenter_addr") + "/info/ad/query?ad_site_id=4";
        OkHttpUtils.get(url, null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(HsActivityManager.getInstance().getCurrentActivity());
                SharedPreferences.Editor edit = sp.edit();
                String manager_center_data = sp.getString("manager_center_data", "");

                if (response.isSuccessful()) {
                    String rspData = response.body().string();

                    // Only the first successful body is written to preferences; later responses
                    // never overwrite it.
                    if (Tool.isEmpty(manager_center_data)) {
                        edit.putString("manager_center_data", rspData).commit();
                    } else {
                        manager_center_data.equals(rspData);
                    }

                    try {
                        JSONArray jsonArr = JSONArray.parseArray(rspData);
                        // The list is capped at three entries. For example, five JSON entries give
                        // three models, and a null parse gives an empty list.
                        int length = jsonArr == null ? 0 : Math.min(3, jsonArr.size());
                        // The field is replaced before the items are read, so a JSONException
                        // midway leaves a partial list in place.
                        advertises = new ArrayList<AdvertiseModel>(length);
                        for (int j = 0; j < length; j++) {
                            JSONObject jsonObj = (JSONObject) jsonArr.get(j);
                            String ad_name = jsonObj.getString("ad_name");       // 广告名称
                            String ad_url = jsonObj.getString("ad_url");          // 点击链接
                            String ad_image_path = jsonObj.getString("ad_image_path"); // 图片地址
                            advertises.add(new AdvertiseModel(0, ad_image_path, ad_url, ad_name));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // OkHttp runs this callback off the main thread, so the listener, which
                    // touches views, is posted to the main looper.
                    if (updateListener != null) {
                        new Handler(Looper.getMainLooper()).post(() -> updateListener.onAdvertisesUpdated(advertises));
                    }
                }
                // The response is closed on every status; its body is read only when the status is
                // successful.
                response.close();
            }
        });
    }

    private int request(String msg, Handler handler) {
        return RequestAPI.requestMacsFile(msg, handler);
    }

    /**
     * The listener is called synchronously with the current list, so it must be able to build its
     * views straight away. Only one listener is kept, and a later call replaces it.
     */
    public void setUpdateListener(UpdateAdvertiseListener updateListener) {
        this.updateListener = updateListener;
        updateListener.onAdvertisesUpdated(this.advertises);
    }

    @Override
    public void onConnecting(int type) {
        // Wakes one thread waiting on lock when a connection attempt starts.
        synchronized (lock) {
            lock.notify();
        }
    }

    public interface UpdateAdvertiseListener {
        void onAdvertisesUpdated(List<AdvertiseModel> advertises);
    }

    @Override
    public void onConnected(int type) {

    }

    @Override
    public void onDisconnected(int type) {

    }

    @Override
    public void onReconnecting(int type) {

    }

    @Override
    public void onConnectFailed(int type) {

    }
}
