/*
 * Shows one message type's messages in a swipe-menu list, with the type and title taken from the
 * intent extras "center_type_key" and "title". Every resume sends what 1 to handler6, which clears
 * the list and posts a query for the first 100 messages. The parsed items come back through what
 * 0, which refills the shared list and switches between the list and the empty view. Swipe menu
 * item 0 toggles the top flag and item 1 deletes; both post to the server and, on any response,
 * send what 1 to reload. Tapping a row marks it read and forwards to "2-22-3" with the message's
 * id, link, digest and title.
 */
package com.wellebex.main.control.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.control.messagecenter.adapter.SwipeAdapter;
import com.wellebex.main.control.messagecenter.model.MessageCerterData;
import com.wellebex.widget.view.SwipeMenu;
import com.wellebex.widget.view.SwipeMenuCreator;
import com.wellebex.widget.view.SwipeMenuItem;
import com.wellebex.widget.view.SwipeMenuListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 研报不同滑动删除消息
 */
public class ResearchReportActivity extends AbstractBaseActivity {
    SwipeMenuListView listView;
    private TextView emptyTextView;
    /**
     * The same list instance is passed to SwipeAdapter and createSwipeMenuCreator. It is cleared
     * and refilled in place, never replaced, so notifyDataSetChanged is enough to refresh the
     * rows.
     */
    List<MessageCerterData> messages = new ArrayList<>();
    SwipeAdapter adapter;
    /**
     * Read from the intent in initContentView. getCustomeTitle returns null before that runs.
     */
    private String title;
    /**
     * A tap counts only if it comes more than this many ms after the last accepted tap. With
     * lastClickTime 5000, a tap at 5900 is ignored and one at 6001 is accepted.
     */
    public static final int CLICK_INTERVAL_MS = 1000;
    /**
     * Starts at 0, so the first tap always passes the interval check.
     */
    long lastClickTime = 0;

    /**
     * 没消息时显示的布局
     */
    View emptyView;

    /**
     * 消息代号
     */
    private String msgType;


    /**
     * Runs on the UI thread. what 0 puts in the loaded messages (obj), if any, updates empty-view
     * visibility and refreshes the list. what 1 clears and reloads from the server. what 4 pauses
     * the thread.
     */
    Handler handler6 = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A null obj keeps the current rows, while visibility and notify still run.
                    if (msg.obj != null) {
                        messages.clear();//注释掉没消息时老消息会一直显示
                        messages.addAll((List<MessageCerterData>) msg.obj);
                    }
                    if (messages.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                    // The adapter holds the same list that was just changed, so notifying is
                    // enough and no new adapter is needed.
                    adapter.notifyDataSetChanged();
                    break;
                case 4:
                    try {
                        Thread.sleep(666);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    reloadMessages();
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public CharSequence getCustomeTitle() {
        return title;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume because title is only filled from the intent during initContentView.
        winnerHeader.setTitle(getCustomeTitle());
        // Queued rather than called directly, so the reload runs on the UI thread after onResume
        // returns.
        handler6.sendEmptyMessage(1);
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup container) {
        View.inflate(context, R.layout.researchreports, getMainLayout());
    }

    @Override
    protected void initContentView() {

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        listView = (SwipeMenuListView) findViewById(R.id.my_researchview_listview);
        emptyView = findViewById(R.id.ll_no_message);
        emptyTextView = (TextView) findViewById(R.id.nomessage);
        Intent intent = getIntent();
        // msgType is sent as msg_type in every reload, so it selects which messages this screen
        // lists.
        msgType = intent.getStringExtra("center_type_key");
        title = intent.getStringExtra("title");

        // The creator builds two items in order, top or untop first and delete second, matching
        // indices 0 and 1 handled in setListListeners.
        SwipeMenuCreator swipeMenuCreator = createSwipeMenuCreator(messages);

        listView.setMenuCreator(swipeMenuCreator);
        setListListeners();
        // Wraps the shared messages list, so later in-place changes show up on notify.
        adapter = new SwipeAdapter(this, messages);
        listView.setAdapter(adapter);
    }

    // 设置列表的滑动、菜单项和点击监听
    private void setListListeners() {
        listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart() {
            }

            @Override
            public void onSwipeEnd(int position) {
            }

            @Override
            public void onSwipeChanged(int position) {
            }
        });

        // 菜单项点击：置顶/取消置顶、删除
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the item's order in the menu, as added in createSwipeMenuCreator.
                switch (index) {
                    case 0:
                        // The list position is halved to find the message, so positions 4 and 5
                        // both give message 2. A current is_top of "1" sends "0", and any other
                        // value sends "1".
                        if (messages.get(position / 2).getIs_top().equals("1")) {
                            setTop((position / 2), "0");
                        } else {
                            setTop((position / 2), "1");
                        }
                        break;
                    case 1:
                        deleteMessage(position / 2);
                        break;
                }
                return true;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                long now = Calendar.getInstance().getTimeInMillis();
                // Only taps more than CLICK_INTERVAL_MS apart pass. A rejected tap does not move
                // lastClickTime.
                if (now - lastClickTime > CLICK_INTERVAL_MS) { // 双击加锁，判断点击时间间隔
                    lastClickTime = now;
                    handler6.sendEmptyMessage(4);
                    // Only the server request is sent here. The row shows the new read state after
                    // the next reload on resume.
                    markAsRead(position / 2);
                    Intent intent = new Intent();
                    intent.putExtra("msg_id",
                            messages.get(position / 2).getPush_msg_id());
                    intent.putExtra("link", messages.get(position / 2).getLink());
                    intent.putExtra("digest", messages.get(position / 2).getDigest());
                    intent.putExtra("title", messages.get(position / 2).getTitle());
                    ForwardUtils.forward(ResearchReportActivity.this, "2-22-3", intent);
                }
            }
        });
    }

    private SwipeMenuCreator createSwipeMenuCreator(final List<MessageCerterData> messages) {
        return new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem top_item = new SwipeMenuItem(ResearchReportActivity.this);
                top_item.setWidth(Tool.dp2px(80));
                top_item.setBackground(R.color.message_top);
                // 设置标题颜色
                top_item.setTitleColor(getResources().getColor(R.color.white_top_text));
                // The view type comes from the adapter. Any value other than 0 or 1 skips both
                // setTitle calls.
                switch (menu.getViewType()) {
                    case 0:
                        // 设置标题
                        top_item.setTitle("置顶");
                        top_item.setTitleSize(30);
                        break;
                    case 1:
                        top_item.setTitle("取消置顶");
                        top_item.setTitleSize(20);
                        break;
                }
                // Added first, so it is index 0 in onMenuItemClick.
                menu.addMenuItem(top_item);

                SwipeMenuItem delete_Item = new SwipeMenuItem(ResearchReportActivity.this);
                delete_Item.setWidth(Tool.dp2px(80));
                delete_Item.setTitle("删除");
                delete_Item.setTitleColor(getResources().getColor(R.color.white_top_text));
                delete_Item.setTitleSize(30);
                // 设置背景
                delete_Item.setBackground(R.color.message_delete);
                menu.addMenuItem(delete_Item);
            }
        };

    }

    /**
     * 清空列表并重新请求消息
     */
    final void reloadMessages() {
        // Clearing and notifying at once empties the rows until the response arrives. If the
        // request fails, nothing is posted and the list stays empty.
        messages.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        String logCreatUrl = ServerAddr.operationManagerAddr + "/msg/query";
        boolean getAppStatusConfig = HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20");
        // When this boolean param config is true, the v-prefixed paged endpoint replaces the
        // default one.
        if(getAppStatusConfig){
            logCreatUrl = ServerAddr.operationManagerAddr + "/msg/v/queryPushMsgPage";
        }

        Map<String, String> params = new HashMap<String, String>(5);
        params.put("push_user_id", HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
        params.put("msg_type", msgType);
        // Asks for the first page only, starting at offset 0 with up to 100 messages.
        params.put("start", "0");
        params.put("limit", "100");
        params.put("channel", ControlToolUtils.getChannel());
        OkHttpUtils.postForm(logCreatUrl, params, new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Rows are collected in a new list here on the network thread. The shared list is
                // only changed later by handler6.
                if (response.isSuccessful()) {
                    List<MessageCerterData> messagetemp = new ArrayList<>();
                    String responseString = response.body().string();
                    try {
                        JSONObject seessionObject = JSONObject.parseObject(responseString);
                        String total_count = seessionObject.getString("total_count");
                        // The reply is an object whose "items" array holds one object per message,
                        // kept in server order.
                        JSONArray jsonArray = seessionObject.getJSONArray("items");

                        for (int i = 0; i < jsonArray.size(); i++) {
                            //标题
                            String title = jsonArray.getJSONObject(i).getString("push_msg_title");
                            //内容
                            String content = jsonArray.getJSONObject(i).getString("push_msg_digest");
                            //日期
                            String create_date = jsonArray.getJSONObject(i).getString("create_date");
                            String create_time = jsonArray.getJSONObject(i).getString("create_time");
                            //是否已读
                            String read = jsonArray.getJSONObject(i).getString("read_flag");
                            String id = jsonArray.getJSONObject(i).getString("push_msg_id");
                            //是否置顶
                            String is_top = jsonArray.getJSONObject(i).getString("is_top");
                            //系统消息的链接地址
                            String link = jsonArray.getJSONObject(i).getString("link");

                            // Argument order matters: title, digest, date, time, read flag, id,
                            // top flag, link.
                            MessageCerterData messageCerterData = new MessageCerterData(title, content, create_date,
                                    create_time, read, id, is_top, link);
                            messagetemp.add(messageCerterData);
                        }
                        // The list the adapter reads is swapped and refreshed by the handler, on
                        // the UI thread, because this runs on the network thread.
                        handler6.obtainMessage(0, messagetemp).sendToTarget();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Closed whether or not the response was successful or parsed.
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

        });
    }


    /**
     * 取消红点显示
     *
     * @param id
     */
    private void markAsRead(final int id) {
        // When the config flag is true, the v-prefixed read endpoint is used instead.
        String logCreatUrl = ServerAddr.operationManagerAddr + "/msg/read";
        boolean getAppStatusConfig = HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20");
        if(getAppStatusConfig){
            logCreatUrl = ServerAddr.operationManagerAddr + "/msg/v/doReadPushMsg";
        }

        Map params = new HashMap(5);
        // The message at index id is read when the request is built, on the UI thread inside the
        // click handler.
        params.put("push_msg_id", messages.get(id).getPush_msg_id() + "");
        params.put("push_user_id", HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
        params.put("channel", ControlToolUtils.getChannel());

        OkHttpUtils.postFormAsync(logCreatUrl, params, new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                }
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 删除消息
     *
     * @param position
     */
    final void deleteMessage(final int position) {
        // position is a message index, already halved by the menu listener.
        String logCreatUrl = ServerAddr.operationManagerAddr + "/msg/remove";
        boolean getAppStatusConfig = HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20");
        if(getAppStatusConfig){
            logCreatUrl = ServerAddr.operationManagerAddr + "/msg/v/doRemovePushMsg";
        }

        Map params = new HashMap(5);
        params.put("push_msg_id", messages.get(position).getPush_msg_id() + "");
        params.put("push_user_id", HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
        params.put("channel", ControlToolUtils.getChannel());
        OkHttpUtils.postFormAsync(logCreatUrl, params, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any response, successful or not, triggers a reload through handler6, so the list
                // is rebuilt from the server. A network failure sends nothing and leaves the list
                // as it is.
                handler6.sendEmptyMessage(1);
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 滑动置顶消息
     *
     * @param position
     */
    final void setTop(final int position, final String flag) {
        String logCreatUrl = ServerAddr.operationManagerAddr + "/msg/top/set";
        boolean getAppStatusConfig = HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20");
        if(getAppStatusConfig){
            logCreatUrl = ServerAddr.operationManagerAddr + "/v/doSetPushMsgTop";
        }

        Map params = new HashMap(5);
        params.put("push_msg_id", messages.get(position).getPush_msg_id() + "");//消息id
        params.put("push_user_id", HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
        // "1" is sent to set the top flag and "0" to clear it, as chosen in onMenuItemClick.
        params.put("is_top", flag);
        params.put("channel", ControlToolUtils.getChannel());

        OkHttpUtils.postFormAsync(logCreatUrl, params, new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reloads on any response, as deleteMessage does, so the row order reflects the
                // new top state.
                handler6.sendEmptyMessage(1);
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
