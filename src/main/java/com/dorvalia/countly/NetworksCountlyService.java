/*
 * Runs as an Android service that uploads stored analytics rows in batches. start() registers a
 * connectivity receiver, which sets sendable from the configured network strategy. It also
 * schedules a Timer that, while sendable and StoreInfo.isUpload hold, reads up to BATCH_SIZE of
 * the oldest rows from NetworksCountlyStore and passes them to sendPayloads. buildPayloads splits
 * the batch into an event payload and a crash payload, each a header from StoreInfo followed by
 * records flattened by formatFields, and records in idParams which row ids each payload covers. A
 * post answered with HTTP 200 deletes its rows; any other answer leaves them to be read again on a
 * later tick.
 */
package com.dorvalia.countly;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworksCountlyService extends Service {
    private static final String TAG = "NetworksCountlyService";
    /**
     * Created in start(); the timer task reads batches from it, and the send methods delete
     * delivered rows through it.
     */
    NetworksCountlyStore store;
    /**
     * Upper bound on the rows read per timer tick.
     */
    private static final int BATCH_SIZE = 20;
    /**
     * Written by NetworkReceiver on connectivity broadcasts and read by the timer thread; it stays
     * false, so nothing uploads, until the receiver has run at least once.
     */
    boolean sendable = false;

    /**
     * 发送参数
     */
    private Map<String, String> idParams = new HashMap<String, String>();// 包含idStr的Map
    /**
     * Both maps are cleared and refilled on every buildPayloads call. sendPayloads reads the id
     * lists from idParams after posting, so both must come from the same batch.
     */
    private Map<String, String> typeParams = new HashMap<String, String>();//eventType和crashType

    /** 网络状态改变广播接收对象 */
    private NetworkReceiver receiver;

    /** Upload timer scheduled in start() and cancelled in onDestroy(). */
    private Timer timer;

    /**
     * Debug logging, written to Logcat only while StoreInfo.isDebug is set.
     */
    protected static void log(String tag, String message) {
        if (StoreInfo.isDebug) {
            Log.d(tag, message);
        }
    }

    @Override
    public void onCreate() {
        log(TAG, "service onCreate()");
        // The receiver and the timer are set up once per service instance here, and onDestroy
        // undoes both.
        start();
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null lets clients start this service but not bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log(TAG, "service onStartCommand()");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        log(TAG, "onDestroy()");
        super.onDestroy();
        // Unregisters the receiver registered in start(); cancelling the timer stops further
        // ticks, though a run already in progress finishes.
        unregisterReceiver(receiver);
        if (timer != null) {
            timer.cancel();
        }
    }

    protected void start() {
        // The secret code is masked as * in this log line.
        log(TAG, "appKey [" + StoreInfo.appKey + "] secretCode [*] ss_network ["
                + StoreInfo.networkStrategy + "] ss_timeInterval ["
                + StoreInfo.timeInterval + "]");
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkReceiver();
        registerReceiver(receiver, filter); // 注册广播接收者

        timer = new Timer();
        // The table name is fixed from StoreInfo.appKey at this moment, so each app key reads and
        // deletes only its own rows.
        store = new NetworksCountlyStore(this, StoreInfo.appKey);
        // The first run comes after 5000 ms, then one every timeInterval seconds; with the default
        // of 30 that is every 30000 ms, on the Timer's own background thread.
        timer.schedule(new TimerTask() {
            private List<StoreEntity> pending = null;

            @Override
            public void run() {
                // Both conditions are rechecked on every tick, so a network or upload-flag change
                // takes effect on the next run without rescheduling.
                if (sendable && StoreInfo.isUpload) {
                    try {
                        pending = store.queryEntities(BATCH_SIZE);
                        try {
                            sendPayloads(pending);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // Exceptions are caught so they don't leave run(); an exception escaping a
                        // TimerTask ends the Timer's thread and with it every later upload.
                        e.printStackTrace();
                    }
                }
            }
        }, 5000, StoreInfo.timeInterval * 1000);
    }

    /**
     * 根据event数据，组装成消息字符串
     */
    private Map<String, String> buildEventMap(List<StoreEntity> pendingList) {
        // Returns "event" as JSON array text made of the rows whose event looks like a JSON
        // object, and "ids" as a comma list of every row id, including the skipped rows. Example:
        // ids 1, 2, 3 with events {"a":1}, x and null give event [{"a":1}] and ids 1,2,3; an empty
        // list gives [] and an empty ids string.
        Map<String, String> resultMap = new HashMap<String, String>();
        String idStr = "";
        String eventStr = "[";
        for (StoreEntity storeEntity : pendingList) {
            idStr = idStr + storeEntity.getId() + ",";
            if (storeEntity.getEvent() != null) {
                // A brace-delimited string is taken as a JSON object and copied as is, not parsed.
                if (storeEntity.getEvent().startsWith("{") && storeEntity.getEvent().endsWith("}")) {
                    eventStr = eventStr + storeEntity.getEvent() + ",";
                }
            }
        }
        // Drops the separator after the last element so the array stays valid JSON.
        if (eventStr.endsWith(",")) {
            eventStr = eventStr.substring(0, eventStr.length() - 1);
        }
        if (idStr.endsWith(",")) {
            idStr = idStr.substring(0, idStr.length() - 1);
        }

        resultMap.put("event", eventStr + "]");
        resultMap.put("ids", idStr);

        log(TAG, "event : " + eventStr + "]");
        log(TAG, "ids : " + idStr);
        return resultMap;
    }

    /**
     * 根据event信息，组装成消息字符串
     */
    private String[] buildPayloads(List<StoreEntity> pendingList) {
        // Builds an event payload at index 0 and a crash payload at index 1, and fills idParams
        // with the rows each covers. Example: rows 3 (type 0), 4 (type 1) and 5 (type 0, null
        // event) give ids 3,4,5, eventIds 3,5 and crashIds 4, and only rows 3 and 4 contribute
        // text.
        this.idParams.clear();
        this.typeParams.clear();

        String eventStr = "";
        String crashStr = "";
        String idStr = "";
        String eventIdStr = "";
        String crashIdStr = "";
        for (StoreEntity storeEntity : pendingList) {
            idStr = idStr + storeEntity.getId() + ",";

            // countlyType 0 marks an event row and 1 a crash row; a row with a null event or any
            // other type adds no text but still falls through to eventIds.
            int eventType = storeEntity.getCountlyType();
            if (storeEntity.getEvent() != null) {
                if (eventType == 0) {
                    typeParams.put("eventType", "0");
                    eventStr = eventStr + formatFields(StoreInfo.EVENT_KEYS,storeEntity.getEvent());
                } else if (eventType == 1) {
                    typeParams.put("crashType", "1");
                    crashStr = crashStr + formatFields(StoreInfo.CRASH_KEYS,storeEntity.getEvent());
                    crashIdStr = crashIdStr + storeEntity.getId() + ",";
                    // Skips the eventIds append below, so a crash row is listed only in crashIds
                    // and ids.
                    continue;
                }
            }
            eventIdStr = eventIdStr + storeEntity.getId() + ",";
        }

        // formatFields ends every record with ;, so this drops only the last one and keeps the
        // separators in between.
        if (!TextUtils.isEmpty(eventStr) && eventStr.endsWith(";")) {
            eventStr = eventStr.substring(0, eventStr.length() - 1);
        }
        if (!TextUtils.isEmpty(crashStr) && crashStr.endsWith(";")) {
            crashStr = crashStr.substring(0, crashStr.length() - 1);
        }
        if (idStr.endsWith(",")) {
            idStr = idStr.substring(0, idStr.length() - 1);
        }
        if (eventIdStr.endsWith(",")) {
            eventIdStr = eventIdStr.substring(0, eventIdStr.length() - 1);
        }
        if (crashIdStr.endsWith(",")) {
            crashIdStr = crashIdStr.substring(0, crashIdStr.length() - 1);
        }

        // "ids" covers every row in the batch. "crashIds" holds the crash rows and "eventIds" the
        // rest, so a successful post deletes only the rows of its own part.
        this.idParams.put("ids", idStr);
        this.idParams.put("eventIds", eventIdStr);
        this.idParams.put("crashIds", crashIdStr);

        // A header is prefixed only when that kind of row was seen, so a payload with no rows
        // stays empty and sendPayloads skips it.
        if (typeParams != null && typeParams.size() > 0) {
            if (typeParams.get("eventType") != null &&
                    typeParams.get("eventType").equals("0")) {
                log(TAG, "EVENT eventStr : " + eventStr);
                // The final shape is eventHeader, the escaped consumerId, the separator ,| and
                // then the records.
                eventStr = StoreInfo.eventHeader
                        + ToolUtil.escapeSpecialChars(StoreInfo.consumerId)
                        + ",|" + eventStr;
            }

            if (typeParams.get("crashType") != null &&
                    typeParams.get("crashType").equals("1")) {
                log(TAG, "CRASH eventStr : " + crashStr);
                crashStr = StoreInfo.crashHeader
                        + ToolUtil.escapeSpecialChars(StoreInfo.consumerId)
                        + ",|" + crashStr;
            }
        }
        return new String[] { eventStr, crashStr };
    }

    /**
     * 格式化需要上传的信息
     */
    private String formatFields(String[] fields,String jsonStr) {
        // Flattens one stored JSON record into its values, written with commas in the order given
        // by fields, and ends the record with ;. If the JSON can't be parsed, the exception is
        // printed and an empty string is returned, so that row adds nothing to the payload.
        String info = "";
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            for (int i = 0, len = fields.length; i < len; i++) {
                String key = fields[i];// 获取key
                // 获取value
                Object obj = jsonObject.opt(key);
                // An absent key still emits a value, 0 for the four numeric keys
                // (case-insensitive) and empty otherwise, so every record keeps the same field
                // positions.
                if (obj == null) {
                    if ("time".equalsIgnoreCase(key) || "age".equalsIgnoreCase(key) ||
                            "duration".equalsIgnoreCase(key) || "BuildNo".equalsIgnoreCase(key)) {
                        value = "0";
                    } else {
                        value = "";
                    }
                    info = info + value;
                } else {
                    if (obj instanceof Integer) {
                        // Integer and long values are written in plain decimal without escaping.
                        value = jsonObject.optInt(key) + "";
                    } else if (obj instanceof Long){
                        value = jsonObject.optLong(key) + "";
                    } else if (obj instanceof JSONObject || obj instanceof JSONArray) {
                        // Nested objects and arrays are serialized with optString and escaped with
                        // the extra true flag; other values use the one-argument escape.
                        value = ToolUtil.escapeSpecialChars(jsonObject.optString(key), true);
                    } else {
                        value = ToolUtil.escapeSpecialChars(jsonObject.optString(key));
                    }
                    info = info + value;
                }
                if (i != len) {
                    info = info + ",";
                }
            }
            info = info + ";";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return info;
    }

    /**
     * 键值对格式Post提交
     */
    private void postFormEvents(List<StoreEntity> pendingList) throws IOException {
        // Posts the batch as a form body of appKey, platform, secretCode and the event array from
        // buildEventMap. On HTTP 200 it deletes every id of the batch, including rows that
        // buildEventMap left out of the array.
        if (pendingList == null || pendingList.size() == 0) {
            log(TAG, "sending : 0");
            return;
        }
        log(TAG, "sending : " + pendingList.size());

        Map<String, String> payloadMap = buildEventMap(pendingList);

            StringBuilder sb = new StringBuilder();
            sb.append("appKey=");
            sb.append(URLEncoder.encode(StoreInfo.appKey, "UTF-8"));
            sb.append("&");
            sb.append("platform=");
            sb.append(URLEncoder.encode(StoreInfo.platform, "UTF-8"));
            sb.append("&");
            sb.append("secretCode=");
            sb.append(URLEncoder.encode(StoreInfo.secretCode, "UTF-8"));
            sb.append("&");
            sb.append("event=");
            // Each value is URL-encoded as UTF-8, so & and = inside the JSON don't split the form
            // fields.
            sb.append(URLEncoder.encode(payloadMap.get("event"), "UTF-8"));


            byte[] postData = sb.toString().getBytes("UTF-8");
            // The logged copy has the encoded secret replaced by *.
            log(TAG, sb.toString().replace("secretCode=" + URLEncoder.encode(StoreInfo.secretCode, "UTF-8"),
                    "secretCode=*"));

            URL url = new URL(CountlyServiceInfo.LOG_URL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            // 获取输出流
            OutputStream out = conn.getOutputStream();
            out.write(postData);
            // getResponseCode sends the request and waits for the reply; any code but 200 keeps
            // the rows for the next tick.
            if (conn.getResponseCode() == 200) {
                log(TAG, "POST提交成功");
                log(TAG, "删除成功"
                + store.deleteEntities(payloadMap.get("ids")));
            } else {
                log(TAG, "POST提交失败");
            }
    }

    /**
     * 逐条Post提交事件与崩溃信息
     */
    final void sendPayloads(List<StoreEntity> pendingList) throws IOException {
        if (pendingList == null || pendingList.size() == 0) {
            log(TAG, "sending : 0");
            return;
        }
        log(TAG, "sending : " + pendingList.size());

        // Index 0 is the event payload and index 1 the crash payload. One try covers the whole
        // loop, so an exception on the event post also skips the crash post for this tick.
        String[] payloads = buildPayloads(pendingList);
        try {
            if (payloads != null) {
                for (int i = 0, c = payloads.length; i < c; i++) {
                    byte[] postData = payloads[i].getBytes("UTF-8");
                    // An empty payload means that kind of row was absent, so no request is made
                    // for it.
                    if (postData.length > 0) {

                        URL url = new URL(CountlyServiceInfo.LOG_URL);
                        log(TAG, "url = " + CountlyServiceInfo.LOG_URL);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        // 获取输出流
                        OutputStream out = conn.getOutputStream();
                        log(TAG, "Send info[" + i + "]=" + payloads[i]);
                        out.write(postData);
                        // Only a 200 reply deletes rows, so failed rows are read again on the next
                        // tick, oldest first.
                        if (conn.getResponseCode() == 200) {
                            log(TAG, "POST提交成功");
                            // The event post deletes eventIds. The crash post deletes crashIds, or
                            // every id in the batch when the event payload was empty. Example:
                            // crash rows 7 and 8 plus row 9 with a null event post only the crash
                            // payload and then delete 7,8,9.
                            String idKey = i == 0 ? "eventIds"
                                    : (payloads[0].length() == 0 ? "ids" : "crashIds");
                            log(TAG, "删除成功"
                                    + store.deleteEntities(idParams.get(idKey)));
                        } else {
                            log(TAG, "POST提交失败");
                        }
                        // These run only after a completed response; an exception skips them and
                        // goes to the catch below.
                        conn.disconnect();
                        if (out != null) {
                            out.close();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }



    }

    private class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 检测网络状态的改变
            String netType = NetworkStatus.getNetworkType(context);
            // True for WHOLE_NETWORK whatever the network type, even with none. True for WIFE_ONLY
            // only while the active network is Wi-Fi. Any other strategy value gives false.
            sendable = (StoreInfo.networkStrategy
                    .equals(NetworksCountly.SendingStrategyEnum.WHOLE_NETWORK.name())
                    || (StoreInfo.networkStrategy
                    .equals(NetworksCountly.SendingStrategyEnum.WIFE_ONLY
                            .name()) && netType.equals(NetworkStatus.NET_WIFI)));
            log(TAG, "change sendable : " + sendable);
        }
    }

    /**
     * Maps the active network to one of the string codes below.
     */
    private static class NetworkStatus {
        protected static final String NONE = "none"; //没有网络连接
        protected static final String NET_WIFI = "wife";
        protected static final String NET_2G = "2g"; //2G
        protected static final String NET_3G = "3g"; //3G
        protected static final String NET_4G = "4g"; //4G

        private static String getNetworkType(Context context) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // No active network gives none.
            if (activeNetInfo == null) {
                return NONE;
            }
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes not listed fall out of the switch and, not being Wi-Fi, end as
                // none.
                switch (activeNetInfo.getSubtype()) {
                    case 15: //HSPAP
                    case 8: //HSDPA
                    case 9: //HSUPA
                    case 10: //HSPA
                    case 3: //UMTS
                    case 5: //EVDO_0
                    case 6: //EVDO_A
                    case 12: //EVDO_B
                    case 14: //EHRPD
                        return NET_3G;
                    case 13: //LTE
                        return NET_4G;
                    case 2: //EDGE 2g
                    case 4: //CDMA 2g
                    case 7: //1xRTT 2g
                    case 1: //GPRS 2g
                    case 11: //IDEN 2g
                        return NET_2G;
                }
            }
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NET_WIFI;
            }
            return NONE;
        }
    }
}
