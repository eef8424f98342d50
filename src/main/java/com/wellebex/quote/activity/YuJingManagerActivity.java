/*
 * Shows the user's untriggered warnings in a list and lets them expand a row, delete or edit it,
 * or open the related warning screens. Every server call first fetches an access token through
 * requestAccessToken, whose what argument then chooses requestWarningList (0, on each onResume) or
 * requestDelete (1, from the delete dialog). The OkHttp callbacks post their bodies to
 * requestHandler, which rebuilds beans, checkedStates and the adapter. Tapping a row toggles its
 * flag in checkedStates, records selectedIndex, and calls loadQuote, which asks for realtime data
 * that arrives in realtimeHandler. beans and checkedStates are parallel lists and must keep the
 * same length and order.
 */
package com.wellebex.quote.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.model.CloudQuoteModel;
import com.wellebex.business.utils.JPushUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.adapter.YuJingAdacpter;
import com.wellebex.quote.dialog.FutureWarningWindow;
import com.wellebex.quote.model.YuJingEntiryCopy;
import com.wellebex.winner.skin_module.SkinManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The activity handles the title bar clicks itself, while the delete and change buttons inside
 * each row go through buttonClickListener.
 */
public class YuJingManagerActivity extends AbstractBaseActivity implements View.OnClickListener{
    private ImageView backImg;
    private TextView titleView;
    private TextView countView;
    private TextView subtitleView;
    private LinearLayout triggerListLayout;
    private LinearLayout addWarningLayout;
    private ImageButton triggerListBtn;
    private ImageButton addWarningBtn;
    private PopupWindow popupWindow;
    /**
     * Static, so every instance shares this limit, while retryCount is counted per instance.
     */
    static int maxRetries=3;
    @Override
    protected void initContentView() {
        // Only the day skin changes the window's system UI visibility flags; other skins leave
        // them unchanged.
        if (SkinManager.getInstance().getCurrentSkin().equals("day")) {
            this.getWindow().getDecorView().setSystemUiVisibility(9216);
        }
        SkinManager.getInstance().applySkin(this);
        UIUtils.init((Context)YuJingManagerActivity.this);
        UIUtils.getInstance().register(YuJingManagerActivity.this);
        tokenUrl=HsConfiguration.getInstance().getParamConfig().getValue("warning_token_url");
        baseUrl=HsConfiguration.getInstance().getParamConfig().getValue("warning_base_url");
        // historyUrl and deleteUrl are built by appending to baseUrl, so the configured base value
        // must already end where the endpoint name begins.
        historyUrl=baseUrl+"historyRemindInfo";
        alertChannel=Tool.getAlertChannel();
        deleteUrl=baseUrl+"deleteRemindInfo";
        // If regId was never stored, getString returns an empty string, and that value is then
        // sent as userId in every request.
        regId= getSharedPreferences(JPushUtils.getInstance().getRegistrationIdKey(),Context.MODE_PRIVATE).getString("regId","");
        // Placeholder stock until a row is tapped; the click listener fills it and loadQuote may
        // replace it.
        stock=new Stock();
        listView=(ListView)findViewById(R.id.yujing_list);
        listView.setDivider(new ColorDrawable(ColorUtils.getDividerColor()));
        listView.setDividerHeight(UIUtils.getInstance().scaleHeight(3));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HsLog.debug("test","预警列表！！"+checkedStates.get(position));
                // only one item can be expanded: collapse the previously selected one
                if ((selectedIndex!=position)&&selectedIndex!=-1){
                    checkedStates.remove(selectedIndex);
                    checkedStates.add(selectedIndex,false);
                    }
                // Tapping the same row again flips its flag back to false, but selectedIndex keeps
                // that row.
                if (checkedStates.get(position)){
                    checkedStates.remove(position);
                    checkedStates.add(position,false);
                }else {
                    checkedStates.remove(position);
                    checkedStates.add(position,true);
                }
                selectedIndex=position;
                HsLog.debug("test","预警列表！！"+checkedStates.get(position));
                adapter.setSelectedFlags(checkedStates);
                adapter.notifyDataSetChanged();
                listView.postInvalidate();
                // The name set here is what realtimeHandler later compares against, and the code
                // is what loadQuote uses to pick a matching result.
                stock.setStockName(beans.get(position).getMarket());
                stock.setCodeAndType(beans.get(position).getCode(),"");
                loadQuote(beans.get(position).getCode());
            }
        });

    }

    @Override
    protected void initTitleBar() {
        super.hideHeader();
        LayoutInflater inflater = this.getLayoutInflater();
        // The custom title layout is inserted at index 0 of the main layout, replacing the hidden
        // default header. initViews must run after addView because it looks up views from this
        // layout.
        View view = inflater.inflate(R.layout.yujing_manager_title_layout, null);
        this.getMainLayout().addView(view, 0);
        applyTitleBarLayout(view);
        initViews();
    }

    @Override
    protected CharSequence getCustomeTitle() {
        return "未触发预警列表";
    }

    private void initViews() {
        backImg=(ImageView)findViewById(R.id.back_img);
        backImg.setOnClickListener(this);
        triggerListLayout=(LinearLayout)findViewById(R.id.trigger_list_layout);
        triggerListLayout.setOnClickListener(this);
        addWarningLayout=(LinearLayout)findViewById(R.id.addwarning_layout);
        addWarningLayout.setOnClickListener(this);
        triggerListBtn=(ImageButton)findViewById(R.id.trigger_list_btn);
        triggerListBtn.setOnClickListener(this);
        addWarningBtn=(ImageButton)findViewById(R.id.add_warning_btn);
        addWarningBtn.setOnClickListener(this);
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        // The list content is inflated straight into the main layout, under the title view added
        // in initTitleBar.
        View.inflate(this, R.layout.yujing_manager_day, this.getMainLayout());
    }

    YuJingAdacpter adapter;
    /**
     * Rows from the last list response, in server order; the adapter and selectedIndex both index
     * into this list.
     */
    List<YuJingEntiryCopy.DataBean> beans = new ArrayList<>();
    /**
     * Expanded flag per row, kept index-aligned with beans; the adapter receives this same list
     * through setSelectedFlags.
     */
    List<Boolean> checkedStates=new ArrayList<>();
    private String tokenUrl;
    private String historyUrl;
    private YuJingEntiryCopy.DataBean currentBean;
    ListView listView;
    private String regId;
    String accessToken;
    private String baseUrl;
    private String deleteUrl;
    private int pageLimit=100;
    private String alertChannel;
    /**
     * Holds the body of the latest token response; it is overwritten on each call.
     */
    String lastResponse;
    YuJingEntiryCopy yujingData;
    Stock stock;
    /**
     * -1 means no row has been tapped since the list was last loaded or a delete succeeded.
     */
    int selectedIndex=-1;
    private List<CodeInfo> codeInfos;


    @Override
    public void onResume() {
        // The token and list requests run on a new thread each time the activity resumes, so the
        // list reloads whenever the screen returns to the foreground.
        super.onResume();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                requestAccessToken(0, null);
            }
        });
        thread.start();
    }

    @SuppressLint("HandlerLeak")
    Handler realtimeHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // realtime quote reply
                case 3001:
                    DataCenterMessage message = (DataCenterMessage) msg.obj;
                    Realtime realtime = message.getData(new Realtime());
                    Stock stockTemp=realtime.getStock();
                    if (stock.getStockName().equals(stockTemp.getStockName())){
                        stock.setPrevClosePrice(realtime.getPrevClosePrice());
                        stock.setPrevSettlementPrice(realtime.getPrevSettlementPrice());
                        stock.setNewPrice(realtime.getLastPrice());
                        stock.setAnyPersent(null);
                    }
                    break;
            }
        }
    };
    /**
     * synchronized only covers issuing the request; the callback runs later without the lock and
     * reads whichever stock is current at that time.
     */
    public synchronized void loadQuote(String code) {
        CloudQuoteModel cloudQuoteModel1 = new CloudQuoteModel();
        cloudQuoteModel1.requestWizard(code, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.debug(call.toString()+"--");
                e.printStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        // The data field holds a JSON array given as a string. The first entry
                        // whose code matches the current stock replaces stock and triggers a
                        // realtime request; parse errors and unsuccessful responses are dropped
                        // silently.
                        String result = response.body().string();
                        HsLog.debug("result---"+result);
                        JSONObject jsonObject = new JSONObject(result);
                        String dataStr = jsonObject.optString("data");
                        JSONArray jsonArray = new JSONArray(dataStr);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonData = (JSONObject) jsonArray.get(i);
                            Stock tempStock = Tool.parseStock(jsonData);
                            if (stock.getmCodeInfoNew().getCode().equals(tempStock.getmCodeInfoNew().getCode())){
                                stock=tempStock;
                                H5DataCenter.getInstance().requestRealtime(stock, realtimeHandler, "");
                                break;
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        });
    }

    //网络请求结果的处理逻辑
    @SuppressLint("HandlerLeak")
    Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes: 0 rebuilds the adapter from the current beans, 1 carries a list
            // response, 2 carries a delete response, and 3 only refreshes the existing adapter.
            switch (msg.what) {
                case 0:
                    updateAdapter(beans);
                    break;
                case 1:
                    String data = (String) msg.obj;
                    // A null body skips the reset, so the adapter is rebuilt with the rows it
                    // already had.
                    if (data != null) {
                        checkedStates.clear();
                        selectedIndex=-1;
                        beans.clear();
                        // Both lists and the selection are cleared before parsing, so a new
                        // response always replaces the old rows instead of adding to them.
                        yujingData=JSON.parseObject(data,YuJingEntiryCopy.class);
                        // When items is null, the lists stay empty and the adapter is rebuilt
                        // with the empty list.
                        if (yujingData.getItems()==null){
                            updateAdapter(beans);
                            break;
                        }
                        for (int i=0;yujingData.getItems().size()>i;i++){
                            YuJingEntiryCopy.DataBean bean=yujingData.getItems().get(i);
                            beans.add(bean);
                            // Each new row starts collapsed, which keeps checkedStates the same
                            // length as beans.
                            checkedStates.add(false);
                        }
                    }
                    updateAdapter(beans);
                    break;
                case 2:
                    try {
                        JSONObject json = new JSONObject((String) msg.obj);
                        // Success is read as the string value "true". Any other value shows the
                        // server's msg, and a parse failure returns without touching the list.
                        if (!"true".equals(json.optString("success"))) {
                            AlertTools.showMessageDialog(YuJingManagerActivity.this, json.optString("msg"));
                            break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        break;
                    }
                    AlertTools.showMessageDialog(YuJingManagerActivity.this, "删除预警成功！");
                    // Both parallel lists drop the same index so they stay aligned, and the
                    // selection is cleared.
                    beans.remove(selectedIndex);
                    checkedStates.remove(selectedIndex);
                    selectedIndex=-1;
                    adapter.setDataList(beans);
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    private void updateAdapter(List<YuJingEntiryCopy.DataBean> beans){
        // A new adapter is created on each call instead of updating the old one, so any adapter
        // state other than the rows and flags passed here is lost.
        adapter = new YuJingAdacpter(HsConfiguration.getInstance().getContext(),YuJingManagerActivity.this, beans, this.buttonClickListener);
        listView.setAdapter(adapter);
        adapter.setSelectedFlags(checkedStates);
        listView.postInvalidate();
        adapter.notifyDataSetChanged();
    }

    int retryCount=0;
    public String requestAccessToken(int what,YuJingEntiryCopy.DataBean currentBean) {
        // The MAC input string includes mackey, but the request body carries only userId,
        // alertChannel, timestamp and the computed macCode. The TreeMap sends the keys in
        // alphabetical order.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String mackey = HsConfiguration.getInstance().getParamConfig().getValue("warning_mackey");
        String params = "userId=" + regId + "&alertChannel=" + alertChannel + "&timestamp=" + timestamp + "&mackey=" + mackey;
        String macCode = Tool.getMacCode(params);
        Map<String, String> map = new TreeMap<>();
        map.put("userId",regId);
        map.put("alertChannel",alertChannel);
        map.put("timestamp", timestamp);
        map.put("macCode", macCode);
        // The result arrives through the callback, which stores accessToken in a field and then
        // runs the follow-up request; the method itself always returns null.
        OkHttpUtils.request(tokenUrl,map,new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Tool.showToast("网络异常,请检查网络!");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    lastResponse = response.body().string();
                    try {
                        if (lastResponse != null) {
                            // A body without a data object or an accessToken field throws here and
                            // leads to the retry below.
                            org.json.JSONObject jsonObject = new org.json.JSONObject(lastResponse);
                            org.json.JSONObject data = jsonObject.getJSONObject("data");
                            accessToken = data.getString("accessToken");
                            // 0: load the warning list, 1: delete the given warning
                            if (what==0) {
                                requestWarningList();
                            } else if (what==1){
                                if (currentBean!=null){
                                    requestDelete(currentBean);
                                }
                            }
                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                        // Retries happen only when the token JSON fails to parse; transport
                        // failures are only shown to the user. retryCount is an instance field
                        // that nothing here resets, so retries are counted across every token
                        // request in this activity, with at most maxRetries (3) in total.
                        if (retryCount<maxRetries){
                            retryCount++;
                            requestAccessToken(what,currentBean);
                        }
                    }
                }
            }
        });
        return null;
    }

    //请求预警列表
    public void requestWarningList() {
        // Only the first page is requested: start 0 and up to pageLimit (100) rows, with yjStatus
        // and sort fixed at "1".
        Map<String, String> map = new HashMap<>();
        HsLog.debug("test","发送请求！！！");
        map.put("userId", regId);
        map.put("yjStatus", "1");
        map.put("alertChannel", alertChannel);
        map.put("start", "0");
        map.put("sort","1");
        map.put("limit", "" + pageLimit);
        map.put("accessToken", this.accessToken);
        OkHttpUtils.request(historyUrl,map,new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("请求失败："+e.toString());
                Tool.showToast("网络异常,请检查网络!");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An unsuccessful status posts nothing, so the list on screen stays as it was.
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Message msg=new Message();
                    msg.obj=result;
                    msg.what =1;
                    requestHandler.sendMessage(msg);
                }
            }
        });
    }

    public void requestDelete(YuJingEntiryCopy.DataBean currentBean) {
        Map<String, String> map = new HashMap<>();
        HsLog.debug("test","发送请求！！！");
        map.put("userId", regId);
        // The server's warning id is taken from the bean's sortIndex.
        map.put("yjId", currentBean.getSortIndex()+"");
        map.put("alertChannel", alertChannel);
        map.put("accessToken", this.accessToken);
        HsLog.info("userId的返回值是：",currentBean.getName());
        HsLog.info("yiId的返回值是：",""+currentBean.getSortIndex());
        OkHttpUtils.request(deleteUrl,map,new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("请求失败："+e.toString());
                Tool.showToast("网络异常,请检查网络!");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Message msg=new Message();
                    msg.obj=result;
                    // The body is passed to requestHandler case 2, which checks success and
                    // updates the lists on the handler's thread.
                    msg.what =2;
                    requestHandler.sendMessage(msg);
                }
            }
        });
    }

    private View.OnClickListener buttonClickListener=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The delete button's tag must hold the row index as an Integer, since it is unboxed
            // with an int cast. The token and delete requests then run on a background thread.
            if (id == R.id.delete) {
                    AlertTools.showDialog(YuJingManagerActivity.this, "提示", "是否需要删除此条预警？",
                            "取消", null, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    int i=(int)v.getTag();
                                    HsLog.debug("test","tag   i = " + v.getTag());
                                    requestAccessToken(1,beans.get(i));
                                }
                            });
                            thread.start();
                            dialog.dismiss();
                        }
                    });
            } else if (id == R.id.change) {
                    // Editing uses selectedIndex, so a row must have been tapped first; -1 would
                    // make beans.get throw. Mode 1 opens the window with the current stock and the
                    // chosen warning's data.
                    FutureWarningWindow window=new FutureWarningWindow(YuJingManagerActivity.this,stock,1);
                    window.setWarningId(beans.get(selectedIndex).getSortIndex()+"");
                    window.fillWarningData(beans.get(selectedIndex));
                    window.toggleVisibility();
            }
        }
    };

    protected void openTriggerList() {
        // The screens are reached through ForwardUtils route strings, not explicit intents.
        ForwardUtils.forward(this, "2-8-20");
    }

    protected void openAddWarning() {
        ForwardUtils.forward(this, "2-8-18");
    }

    @Override
    public void onClick(View view) {
        // Each title action answers to both its layout and its button, so the whole area can be
        // tapped.
        if (view.getId() == R.id.back_img){
            this.finish();
        }else if(view.getId() == R.id.trigger_list_layout || view.getId() == R.id.trigger_list_btn){
            this.openTriggerList();
        }else if(view.getId() == R.id.addwarning_layout || view.getId() == R.id.add_warning_btn){
            this.openAddWarning();
        }
    }
}
