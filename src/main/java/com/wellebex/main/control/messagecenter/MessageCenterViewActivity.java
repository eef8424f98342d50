/*
 * On each resume, this activity posts the push user id and channel to a last-message endpoint and
 * parses the JSON array reply into MessageCerterqueryLastMsgDate rows on the OkHttp thread. It
 * then hands those rows to handler5 with what 1. The handler replaces the shared messages list,
 * sets a new MessageListAdapter and starts one thread per row to download that row's image. Each
 * loaded bitmap is posted back through the same handler and given to the adapter for the matching
 * visible row. The header's settings button forwards to "2-22-1", and other header buttons go to
 * the base class.
 */
package com.wellebex.main.control.messagecenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.hswidget.header.HeaderTypeName;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.main.R;
import com.wellebex.main.baseView.home.NotificationsSettingManager;
import com.wellebex.main.control.messagecenter.adapter.BitmapCallBack;
import com.wellebex.main.control.messagecenter.adapter.MessageListAdapter;
import com.wellebex.main.control.messagecenter.model.MessageCerterqueryLastMsgDate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/***
 * 消息中心 每次进入时，请求网络获取各子模块的最新消息
 *
 */
public class MessageCenterViewActivity extends AbstractBaseActivity {

    protected ViewGroup containerView;

    ListView messageListView;
    /**
     * Changed only inside handler5's what 1 branch. Worker threads get the values they need (url,
     * index) copied out before they start.
     */
    List<MessageCerterqueryLastMsgDate> messages = new ArrayList<>();
    MessageListAdapter messageAdapter;
    static Map<String, Bitmap> bitmapCache = new HashMap<>();

    /**
     * Built with the no-argument Handler constructor during field initialization, so it is bound
     * to the looper of the thread constructing the activity. Both the network callback and the
     * bitmap callbacks rely on it to reach the views.
     */
    @SuppressLint("HandlerLeak")
    Handler handler5 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    messageAdapter = new MessageListAdapter(messages);
                    break;
                // 获取Bitmap，设置给imageview
                case 1:
                    // A what 1 with a null obj keeps the previous rows, but the adapter is still
                    // rebuilt and the images reloaded for them.
                    if (msg.obj != null) {
                        messages.clear();
                        messages.addAll((List<MessageCerterqueryLastMsgDate>) msg.obj);
                    }
                    // A new adapter is set on every refresh instead of notifying the old one, so
                    // messageAdapter is always the adapter the list shows when bitmaps arrive
                    // later.
                    messageAdapter = new MessageListAdapter(messages);
                    messageListView.setAdapter(messageAdapter);
                    // Starts one thread per row. With 4 rows, 4 threads start, each calling
                    // loadBitmap with its own index from 0 to 3.
                    for (int i = 0; i < messages.size(); i++) {
                        final int position = i;
                        final String imgUrl = messages.get(i).getImg_url();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The url is read on the UI thread before the thread starts.
                                loadBitmap(imgUrl,
                                        position);

                            }
                        }).start();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 初始化自定义标题栏
     */
    @Override
    protected void initTitleBar() {
        // The base class prepares winnerHeader first. The "head_btn_set" id registered below is
        // the one onHeaderClick compares against.
        super.initTitleBar();
        // 设置头部
        winnerHeader.setHeaderTypes(1,
                new HeaderTypeName("head_btn_set", R.drawable.my_setting));
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup container) {
        // The layout is inflated into getMainLayout(), not into the container argument.
        View.inflate(context, R.layout.message_center_view, getMainLayout());
    }

    @Override
    protected void initContentView() {

        // Lets content draw under the status bar and asks for dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        messageListView = (ListView) findViewById(R.id.message_type_list);

        //推送权限申请
        NotificationsSettingManager.checkEnabled(MessageCenterViewActivity.this,
                new NotificationsSettingManager.NotificationsSettingCallback() {
                    @Override
                    public void onAllowed() {
                    }

                    @Override
                    public void onDenied() {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs on every resume, so coming back from settings or a message type list
        // refreshes the rows.
        queryLastMessages();
    }

    private void queryLastMessages() {
        String logCreatUrl = ServerAddr.operationManagerAddr + "/msg/last/query";
        // When this boolean param config is true, the v-prefixed endpoint replaces the default
        // one.
        boolean getAppStatusConfig = HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20");
        if(getAppStatusConfig){
            logCreatUrl = ServerAddr.operationManagerAddr + "/msg/v/queryUserLastMsg";
        }

        Map<String, String> params = new HashMap<String, String>(5);
        params.put("push_user_id", HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
        params.put("channel", ControlToolUtils.getChannel());

        OkHttpUtils.postForm(logCreatUrl, params, new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Runs on the OkHttp callback thread. Parsed rows go into a new list that replaces
                // the shared one on the UI thread.
                final List<MessageCerterqueryLastMsgDate> fresh = new ArrayList<>();
                // Non-success responses and JSON errors post nothing to handler5, so the list
                // keeps its previous rows.
                if (response.isSuccessful()) {
                    String responseString = response.body().string();
                    try {
                        // The body must be a top-level JSON array. Each element is cast to
                        // JSONObject and becomes one row, in server order.
                        JSONArray jsonArray = JSONArray.parseArray(responseString);
                        for (int i = 0; i < jsonArray.size(); i++) {

                            JSONObject result = (JSONObject) jsonArray.get(i);
                            String msg_type_code = result.getString("msg_type");
                            String msg_type_name = result.getString("msgtypename");
                            String push_msg_title = result.getString("push_msg_title");
                            String create_date = result.getString("create_date");
                            String create_time = result.getString("create_time");
                            String unread_num = result.getString("unread_num");
                            String img_url = result.getString("img_url");

                            MessageCerterqueryLastMsgDate message5 = new MessageCerterqueryLastMsgDate(msg_type_code,
                                    msg_type_name, push_msg_title, create_date, create_time, unread_num, img_url);
                            fresh.add(message5);
                        }
                        // Sent only after the whole array parses. A JSONException part way through
                        // drops the entire batch.
                        handler5.obtainMessage(1, fresh).sendToTarget();// 获取Bitmap，设置给imageview
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Closed on every path that returns normally, including non-success responses.
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "消息中心";
    }

    @Override
    public void onHeaderClick(String buttonId) {
        // Matches the id registered in initTitleBar.
        if (buttonId.equals("head_btn_set")) {
            //消息推送设置
            ForwardUtils.forward(MessageCenterViewActivity.this, "2-22-1");
        } else {
            super.onHeaderClick(buttonId);
        }
    }

    // 通过url获取Bitmap
    public void loadBitmap(String url, final int position) {
        // Called from a worker thread. The bitmap callback is not assumed to be on the UI thread,
        // so the view update is posted to handler5.
        OkHttpUtils.downloadBitmap(url, new BitmapCallBack() {
            @Override
            public void onBitmapLoaded(Call call, final Bitmap bitmap) throws IOException {
                // A null bitmap leaves the row's current icon unchanged.
                if (null != bitmap) {
                    handler5.post(new Runnable() {

                        @Override
                        public void run() {
                            // getChildAt counts visible children, so the adapter position is
                            // offset by the first visible position.
                            View view = messageListView.getChildAt(
                                    position - messageListView.getFirstVisiblePosition());
                            // Example: with first visible position 5, the row for position 7 is
                            // child 2. setIcon receives that child view together with the adapter
                            // position.
                            messageAdapter.setIcon(view, position, bitmap);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }


        });
    }

}
