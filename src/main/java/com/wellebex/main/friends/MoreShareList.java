/*
 * Lists the friends a user invited. initContentView reads a base URL from the param config and the
 * invite code and count from the intent, and when the count is above zero posts a MAC-signed query
 * for one page holding every invite. The response callback parses the rows on the network thread,
 * keeps those with registertype "1", masks phones and formats dates, then sends the rows to
 * messageHandler. The handler appends them to shareRecords on the main thread and rebinds the
 * list; onResume rebinds it too, so the list shows whatever shareRecords holds at each resume.
 */
package com.wellebex.main.friends;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreShareList extends AbstractBaseActivity {

    private ListView shareList;
    private String shareText;

    @Override
    public void initContentView() {
        shareList = (ListView) findViewById(R.id.yqhy_list2);
        recommandurl = HsConfiguration.getInstance().getParamConfig().getParam("friends_recommended_url");
        // The starting intent must carry both extras; a missing invitenumber fails when the
        // Integer is unboxed.
        invitecode = (String) getIntent().getExtras().get("invitecode");
        invitenumber = (Integer) getIntent().getExtras().get("invitenumber");
        // With no invites no request is made and the list stays empty.
        if (invitenumber > 0) {
            queryInviteList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh adapter is built over shareRecords on every resume.
        showShareList();
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup container) {
        View.inflate(context, R.layout.moreahsrelist_layout, getMainLayout());
    }

    private String recommandurl;
    private String invitecode;
    private String macCode;
    private String macKey = "YOUR_MAC_KEY";
    int invitenumber = 0;

    private void queryInviteList() {
        // pageSize equals invitenumber, so one page covers every invite; e.g. code AB12 and 3
        // invites sign "invitecode=AB12&pageNo=1&pageSize=3&mackey=" followed by macKey.
        macCode = Tool.toMacCode("invitecode=" + invitecode + "&pageNo=1&pageSize=" + invitenumber + "&mackey=" + macKey);
        // The endpoint name is appended directly to the configured URL text with nothing inserted
        // between.
        String url = recommandurl + "getInviteList";
        Map<String, String> map = new HashMap<>(5);
        map.put("invitecode", invitecode);
        map.put("pageNo", "1");
        map.put("pageSize", invitenumber + "");
        map.put("macCode", macCode);
        OkHttpUtils.postRequest(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read on the OkHttp thread; the rows and the UI update are sent
                    // to the handler.
                    String responseStr = response.body().string();
                    try {
                        // getString then re-parsing works whether data holds a nested object or a
                        // JSON string, since org.json turns a nested object into its JSON text.
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        String rows = jsonObject1.getString("rows");
                        JSONArray jsonArray = new JSONArray(rows);
                        //重新赋值
                        HsLog.debug(rows);
                        int allShareCount = jsonArray.length();
                        // Arrays are indexed by position in rows, so slot i matches row i.
                        phones = new String[allShareCount];
                        inviteTimes = new String[allShareCount];
                        indexes = new String[allShareCount];
                        int k = 1;
                        List<Map<String, Object>> records = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // A row missing registertype or usertel throws JSONException, which
                            // abandons the whole list.
                            if (jsonArray.getJSONObject(i).getString("registertype").equals("1")) {
                                phones[i] = jsonArray.getJSONObject(i).getString("usertel");
                                inviteTimes[i] = jsonArray.getJSONObject(i).getString("invitetime");
                                indexes[i] = String.valueOf(k);
                                Map<String, Object> re_map = new HashMap<>();
                                //时间
                                Date d = new Date(Long.parseLong(inviteTimes[i]));
                                // Formats in the device's default time zone.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String time = sdf.format(d);
                                // Masks the middle four of eleven digits, e.g. 12345678901 becomes
                                // 123****8901; text that does not match is left as is.
                                re_map.put("phone", phones[i].replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                                re_map.put("date", time);
                                re_map.put("index", indexes[i]);
                                records.add(re_map);
                                k++;
                            }
                        }
                        for (int i = 0; i < records.size(); i++){
                            // Renumbers kept rows 1, 2, 3… as Integers, replacing the string set
                            // from k with the same values.
                            records.get(i).put("index", i + 1);
                        }
                        // The message 333 hands the rows to the main thread, which adds them to
                        // shareRecords and rebinds the list, because the list the adapter reads
                        // and the views cannot be touched from this thread.
                        messageHandler.obtainMessage(333, records).sendToTarget();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Closed on every path, including non-success statuses and a caught JSONException.
                response.close();
            }
        });
    }

    /**
     * Backing list for the adapter; changed only on the main thread, by the handler and
     * buildShareRecords.
     */
    List<Map<String, Object>> shareRecords = new ArrayList<>();
    public String[] phones = new String[1];
    public String[] inviteTimes = new String[1];
    public String[] indexes = new String[1];

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so
     * handleMessage runs on the main thread.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 333:
                    // Rows are appended, not replaced, so each query result adds to what is
                    // already listed.
                    shareRecords.addAll((List<Map<String, Object>>) msg.obj);
                    showShareList();
                    break;
                default:
                    break;
            }
        }
    };

    public void showShareList() {
        // Each call binds a new adapter to the same shareRecords list, so the list redraws from
        // its current contents.
        SimpleAdapter adapter = null;
        //创建适配器
        adapter = new SimpleAdapter(this, shareRecords, R.layout.yqhy_list_layout,
                new String[]{"index", "phone", "date"}, new int[]{R.id.yqhy_index, R.id.yqhy_phone, R.id.yqhy_date});
        //为列表设置适配器
        shareList.setAdapter(adapter);

    }

    /**
     * Builds rows from the three arrays, which must be the same length with every slot filled,
     * appends them to shareRecords and returns that list.
     */
    public List<? extends Map<String, ?>> buildShareRecords() {
        for (int i = 0; i < phones.length; i++) {
            Map<String, Object> re_map = new HashMap<>(5);
            re_map.put("index", indexes[i]);
            //时间
            Date d = new Date(Long.parseLong(inviteTimes[i]));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = sdf.format(d);
            re_map.put("phone", phones[i].replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            re_map.put("date", time);
            shareRecords.add(re_map);
        }
        return shareRecords;
    }
}
