/*
 * Shows today's date and up to two futures-calendar reminders on the home screen, and opens
 * another page when its top area is tapped. getView must run first: it inflates the layout, binds
 * the text and layout views, and records today's year, month and day in fields that onResume later
 * passes to loadEvents. loadEvents builds a yyyyMMdd date string and finds an access token from
 * runtime config, from cached preferences or from a fresh init request, then hands both to
 * requestCalendar. That method posts a Volley request whose listener keeps only the three accepted
 * key_words categories and writes the first two into the two reminder rows.
 */
package com.wellebex.main.baseView.calendar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.utils.VolleyUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.http.CloudServerInitPacket;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页 期货日历 widget
 */
public class HomeFutureCalendarLayoutWidget extends DataInterface {

    private TextView dateText;
    TextView firstReminderText;
    TextView secondReminderText;
    private LinearLayout firstLayout;
    LinearLayout secondLayout;
    String date;
    List<String> reminders = new ArrayList<>();
    /**
     * Today's date as captured in getView; month is 1-based (Calendar.MONTH plus one), and these
     * stay zero until getView runs.
     */
    int year;
    int month;
    int day;
    int weekday;

    public HomeFutureCalendarLayoutWidget(Activity activity, Handler handler) {
        super(activity, handler);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
        // Refetches on every resume using the date captured when the view was built, so the
        // reminders do not move to a new day until getView runs again.
        loadEvents(year, month, day);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void getView(ViewGroup ll) {
        View view = LayoutInflater.from(activity).inflate(R.layout.home_future_calendar_layout_widget, ll);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.top_layout);
        dateText = (TextView) view.findViewById(R.id.home_future_calendar_date);
        firstReminderText = (TextView) view.findViewById(R.id.home_future_calendar_text1);
        secondReminderText = (TextView) view.findViewById(R.id.home_future_calendar_text2);
        firstLayout = (LinearLayout) view.findViewById(R.id.home_future_calendar_layout1);
        secondLayout = (LinearLayout) view.findViewById(R.id.home_future_calendar_layout2);


        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        weekday = calendar.get(Calendar.DAY_OF_WEEK);
        dateText.setText(month + "月" + day + "日 " + Tool.getDayOfWeekText(weekday));

        // Tapping anywhere in the top layout, not just the date text, forwards to the page code
        // passed to ForwardUtils.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForwardUtils.forward(activity, "2-39");
            }
        });

    }

    /**
     * 请求数据
     *
     * @param year
     * @param month
     * @param day  xxxx：年；xx：月；xx：日
     */
    private void loadEvents(int year, int month, int day) {
        String str_month = "";
        String str_day = "";
        // Zero-pads month and day to two digits so a four-digit year always yields eight
        // characters; for example month 3 and day 7 give the year followed by 0307, while month 11
        // and day 25 give the year followed by 1125.
        if (month < 10) {
            str_month = year + "0" + month;
        } else {
            str_month = year + "" + month;
        }

        if (day < 10) {
            str_day = str_month + "0" + day;
        } else {
            str_day = str_month + "" + day;
        }

        // Final copy so the anonymous token listener below can capture it.
        final String date = str_day;

        // Token lookup order: the runtime config value first, then the copy cached in default
        // shared preferences under access_token.
        String token = HsConfiguration.getInstance().getRuntimeConfig().getValue("cloud_server_access_tokrn");
        if (TextUtils.isEmpty(token)) {
            // 获取缓存的token
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            token = sharedPreferences.getString("access_token", "");
        }
        if (Tool.isEmpty(token)) { // 没有token，进行初始化

            // With no token at all, an init packet is sent and the calendar request waits until
            // its listener delivers one.
            CloudServerInitPacket cloudServerInitPacket = new CloudServerInitPacket();
            cloudServerInitPacket.setListener(new CloudServerInitPacket.CloudServerListener() {
                @Override
                public void onTokenReceived(String accessToken) {
                    // 存储token
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                    // commit writes synchronously, so the token is cached before the request is
                    // made and later loads can reuse it.
                    sharedPreferences.edit().putString("access_token", accessToken).commit();
                    // 获取事项数据
                    requestCalendar(date, accessToken);

                }
            });
            cloudServerInitPacket.send();

        } else { // 直接请求数据
            requestCalendar(date, token);
        }
    }


    public void requestCalendar(String date, String accessToken) {

        // The query covers a single day (start and end date are equal) and the first page of at
        // most 10 items; every parameter travels in the URL and the POST carries no JSON body.
        String calendarUrl = HsConfiguration.getInstance().getParamConfig().getConfig("future_calendar_addr") + "?page_no=1" + "&" + "page_count=10" + "&" + "start_date=" + date + "&"
                + "end_date=" + date + "&" + "access_token=" + accessToken;

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, calendarUrl, (JSONObject) null,
                new Response.Listener<JSONObject>() {

                    @Override
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    public void onResponse(JSONObject response) {
                        parseResponse(response);
                    }

                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    public void parseResponse(JSONObject response) {
                        reminders.clear();
                        try {
                            JSONArray jsonArray;
                            // data is read with getString and parsed again as a JSON array; a
                            // parse failure lands in the catch below and leaves the previous texts
                            // on screen.
                            String dataStr = response.getString("data");
                            jsonArray = new JSONArray(dataStr);

                            if (jsonArray.length() == 0) { // 没有数据
                                firstReminderText.setText("当前日期暂无提醒哦");
                                secondLayout.setVisibility(View.GONE);
                            } else {
                                // 根据Rule，过滤掉非合约交割、交易时间、新合约上市
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String key_words = jsonObject.getString("key_words");
                                    if (key_words == null
                                            || !("合约交割".equals(key_words)
                                            || "新合约上市".equals(key_words)
                                            || "交易时间".equals(key_words))) {
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                            jsonArray = removeAt(jsonArray, i);
                                        } else {
                                            jsonArray = removeItemAt(jsonArray, i);
                                        }
                                        i--;
                                    }
                                }

                                // 只有两条提醒
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String key_words = jsonObject.getString("key_words");
                                    if (key_words != null && ("合约交割".equals(key_words)
                                            || "新合约上市".equals(key_words)
                                            || "交易时间".equals(key_words))) {
                                        if (i == 0) {
                                            firstReminderText.setText(jsonObject.getString("issuance_org") + ":" + jsonObject.getString("summary"));
                                        } else if (i == 1) {
                                            secondLayout.setVisibility(View.VISIBLE);
                                            secondReminderText.setText(jsonObject.getString("issuance_org") + ":" + jsonObject.getString("summary"));
                                        }
                                    }
                                }

                                // Covers responses where every item was filtered out, which the
                                // earlier empty check did not catch.
                                if (jsonArray.length() == 0) { // 过滤后没有数据
                                    firstReminderText.setText("当前日期暂无提醒哦");
                                }
                                // Hides the second row left over from an earlier response when
                                // one or no reminder remains.
                                if(jsonArray.length() <= 1){ // 只有一条提醒
                                    secondLayout.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // The request goes on the queue obtained from VolleyUtils and runs asynchronously; the
        // views are only touched when the response arrives.
        VolleyUtils.getInstance().getRequestQueue(activity).add(request);
    }

    @Override
    public void receiveData(INetworkEvent iNetworkEvent) {

    }


    /**
     * API 19 以下使用，返回一个新的空 JSONArray
     */
    public static JSONArray removeAt(JSONArray jarray, int index)
            throws JSONException {

        JSONArray Njarray = new JSONArray();
        if (index < 0) {
            return Njarray;
        }
        if (index > jarray.length()) {
            return Njarray;
        }
        return Njarray;
    }


    /**
     * 删除指定位置的JSONObject
     *
     * @param array
     * @param position 要删除的位置
     * @return
     */
    public JSONArray removeItemAt(JSONArray array, int position) {
        // Builds a new array with every element except the one at position, copying indices before
        // it and then those after it; for a three-element array and position 1 the result holds
        // elements 0 and 2. A negative position returns an empty array, and a position equal to
        // the length copies everything because neither loop skips anything.
        JSONArray result = new JSONArray();
        if (position < 0)
            return result;
        if (position > array.length())
            return result;
        for (int i = 0; i < position; i++) {
            try {
                // An element that is not a JSON object makes getJSONObject throw; it is logged and
                // dropped, so the result can be shorter by more than one.
                result.put(array.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        for (int i = position + 1; i < array.length(); i++) {
            try {
                result.put(array.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


}
