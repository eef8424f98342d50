/*
 * Adapter for a ListView of message settings: row 0 is a title row, and every other row shows a
 * sub type with a subscribe switch and a push switch. Binding a row compares its sub type with the
 * server state in msgTypeList and adds push-enabled sub types to the static selectedSubTypes.
 * Toggling a switch goes through updateSubscription, which works out the new is_order/is_push
 * pair, records it in msgTypeList and posts it with postMsgTypeSetting. A successful post sends
 * JPUSH_MESSAGE to the handler, which shows the loading dialog and registers the alias with
 * selectedSubTypes as tags until aliasCallback dismisses the dialog.
 */
package com.wellebex.main.control.messagecenter.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.control.messagecenter.SwitchView;
import com.wellebex.main.control.messagecenter.model.MessageCerterMsgTypeDate;
import com.wellebex.main.control.messagecenter.model.MessageCerterSetttingData;
import com.wellebex.main.control.messagecenter.requeathttps.ExampleUtil;
import com.wellebex.widget.dialog.CustomDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The row layout depends only on whether the position is 0, so every other index of settingList is
 * shown as a switch row.
 */
public class MessageChildDateListViewAdapter extends BaseAdapter {
	
	/**
	 * Static, so every adapter instance shares it. getView appends to it on each bind, so it can
	 * hold duplicates. The push-switch listeners rebuild it without duplicates before they change
	 * it.
	 */
	public static List<String> selectedSubTypes = new ArrayList<String>();//存放推送开关打开的子消息类型
	
	Context context;
	List<MessageCerterSetttingData> settingList;
	List<MessageCerterMsgTypeDate> msgTypeList;
	/**
	 * Set by updateSubscription when msgTypeList has an entry for the row's sub type, and cleared
	 * once that call has posted.
	 */
	boolean changed=false;
	/**
	 * Set in getView when msgTypeList has an entry for the bound row's sub type. It is cleared
	 * right after the check, so the next row starts at false.
	 */
	boolean matched=false;
	
	/**
	 * Created once in the constructor and shared by every registration: shown before
	 * setAliasAndTags and dismissed in aliasCallback.
	 */
	Dialog progressDialog;
	public MessageChildDateListViewAdapter(Context context, List<MessageCerterSetttingData> settingList,List<MessageCerterMsgTypeDate>  msgTypeList) {
        this.context = context;
        this.settingList = settingList;
        this.msgTypeList = msgTypeList;
        progressDialog = CustomDialog.createLoadingDialog(this.context, "");;
    }

    @Override
    public int getCount() {
        return settingList.size();
    }

    @Override
    public Object getItem(int position) {
        return settingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep recycled title rows and switch rows apart, so a convertView handed
        // to getView always has the holder fields its position needs.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    private static final int JPUSH_MESSAGE=1001;
	protected static final int PARESS_MESSAGE = 3;
	protected static final int INTERNET = 4;

	/**
	 * Built without a Looper argument, so it runs on the Looper of the thread that created the
	 * adapter. The network callbacks reach JPush and the toast through it.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case JPUSH_MESSAGE:
				// Copies the list into a Set, which drops duplicate sub types before they are sent
				// as JPush tags.
				Set<String> tags = new HashSet<String>();
				for (Iterator iterator = selectedSubTypes.iterator(); iterator
						.hasNext();) {
					String type = (String)iterator.next();
					tags.add(type);
				}
				if (context != null) {
					progressDialog.show ();
				}
				// msg.obj is the alias: client_id2 when posted by postMsgTypeSetting, or the alias
				// string returned by the callback on a 6002 retry.
				JPushInterface.setAliasAndTags(context, (String)msg.obj , tags, aliasCallback);
				break;

			case PARESS_MESSAGE:
				List<String> removedList = new ArrayList<String>();
				for (int i = 0; i < selectedSubTypes.size(); i++) {
					if (!removedList.contains(selectedSubTypes.get(i))) {
						removedList.add(selectedSubTypes.get(i));
					}
				}
				// Sent by queryMsgTypes once msgTypeList has been refilled from the server.
				Tool.showToast("succuses!");
				break;
			case INTERNET:
				try {
					// Blocks the handler's thread for 500 ms.
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Result of the tag/alias registration. 0 closes the loading dialog. 6002 closes it and, if
	 * the device is online, sends the same alias again after 60000 ms. Every other code also
	 * closes the dialog.
	 */
	final TagAliasCallback aliasCallback = new TagAliasCallback() {

		@Override
		public void gotResult(int code, String s, Set<String> tags) {
			switch (code) {
			case 0:
				if(context !=null){
					progressDialog.dismiss();
				}
				break;

			case 6002:
                if(context !=null){
                	progressDialog.dismiss();
                }
                // 设置超时，60 秒后重试
                if (ExampleUtil.isConnected(context)) {
                    // Only the alias is carried over. When the delayed JPUSH_MESSAGE arrives, the
                    // tags are rebuilt from selectedSubTypes as it stands then, not from the set
                    // that failed.
                    handler.sendMessageDelayed(
                    		handler.obtainMessage(JPUSH_MESSAGE, s),60000);
                }
				break;

			default:
				if(context !=null){
					progressDialog.dismiss();
				}
				break;
			}
		}

	};

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Holder pattern: the ListItemView is stored as the view's tag so that recycled rows skip
        // findViewById.
        ListItemView  listItemView = null;
        if (convertView == null) {
            listItemView = new ListItemView();
//          通过LayoutInflater将xml中定义的视图实例化到一个View中
            if(position==0){
            	convertView = LayoutInflater.from(context).inflate(R.layout.message_child_modle_title_item, null);
            	listItemView.titleView = (TextView) convertView.findViewById(R.id.child_title_name);
            }else{
            	convertView = LayoutInflater.from(context).inflate(R.layout.message_child_modle_item, null);
            	listItemView.itemTitleView = (TextView) convertView.findViewById(R.id.child_item_title_name);
    			listItemView.subscribeSwitch = (SwitchView) convertView.findViewById(R.id.dingyue);
    			listItemView.pushSwitch = (SwitchView) convertView.findViewById(R.id.tuisong);
            }
            
            
//          将自定义View中的显示内容对应到ListItemView各控件上
            convertView.setTag(listItemView);
        } else {
        	listItemView = (ListItemView) convertView.getTag();
        }
        if(position==0){
        	listItemView.titleView.setText(settingList.get(position).getMsg_type_name());
        }else{
        	// For the row's sub type, an entry with is_push "1" adds it to selectedSubTypes, and
        	// one with "0" only marks it as matched. A sub type with no entry is added after the
        	// loop. Example: if msgTypeList holds only {A, is_push "0"}, row A adds nothing and
        	// row B adds "B".
        	for (int i = 0; i < msgTypeList.size(); i++) {
        		if (msgTypeList.get(i).getMsg_sub_type().equals(settingList.get(position).getMsg_sub_type())&&("1".equals(msgTypeList.get(i).getIs_push()))) {
                	selectedSubTypes.add(settingList.get(position).getMsg_sub_type());
                	matched=true;
                }
                if (msgTypeList.get(i).getMsg_sub_type().equals(settingList.get(position).getMsg_sub_type())&&("0".equals(msgTypeList.get(i).getIs_push()))) {
                	matched=true;
                }
                
            }
        	
			if(matched){
        	matched=false;
        }else{
        	selectedSubTypes.add(settingList.get(position).getMsg_sub_type());
        }
			
			listItemView.itemTitleView.setText(settingList.get(position).getMsg_type_name());
        	// Final copies so the listeners can capture them. The listeners are set again on every
        	// bind, so they always use the position the view is showing now.
        	final SwitchView subscribeSwitch=listItemView.subscribeSwitch;
        	final SwitchView pushSwitch=listItemView.pushSwitch;
        	subscribeSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener(){
        		@Override
        		public void toggleToOn() {
        			// A set_flag of "0" locks the row. The switch is forced back to its previous
        			// state (off here, on in toggleToOff) and a toast is shown, with no request
        			// sent.
        			if (settingList.get(position).getSet_flag().equals("0")) {
        				subscribeSwitch.setOpened(false);
                        Tool.showToast ("禁止选择");
        			}else{
        				subscribeSwitch.setOpened(true);
        				// Both directions pass "order". updateSubscription derives the new value
        				// from msgTypeList, not from the switch state.
        				updateSubscription(position, "order");
        			}
        		}
        		
        		@Override
        		public void toggleToOff() {
        			if (settingList.get(position).getSet_flag().equals("0")) {
        				subscribeSwitch.setOpened(true);
                        Tool.showToast ("禁止选择");
        			}else{
        				subscribeSwitch.setOpened(false);
        				updateSubscription(position, "order");
        			}
        		}
        	});
        	pushSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener(){
        		@Override
        		public void toggleToOn() {
        			if (settingList.get(position).getSet_flag().equals("0")) {
        				pushSwitch.setOpened(false);
                        Tool.showToast ("禁止选择");
        			}else{
        				pushSwitch.setOpened(true);
        				
        				// Rebuilds the shared list without duplicates, makes it the new static
        				// list, then appends this row's sub type.
        				List<String> removedList = new ArrayList<String>();
        				for (int i = 0; i < selectedSubTypes.size(); i++) {
        					if (!removedList.contains(selectedSubTypes.get(i))) {
        						removedList.add(selectedSubTypes.get(i));
        					}
        				}
        				selectedSubTypes=removedList;
        				selectedSubTypes.add(settingList.get(position).getMsg_sub_type());
        				updateSubscription(position, "push");
        			}
        		}
        		
        		@Override
        		public void toggleToOff() {
        			if (settingList.get(position).getSet_flag().equals("0")) {
        				pushSwitch.setOpened(true);
                        Tool.showToast ("禁止选择");
        			}else{
        				pushSwitch.setOpened(false);
        				
        				// After this pass each sub type appears at most once, so removing the
        				// first match removes it completely.
        				List<String> removedList = new ArrayList<String>();
        				for (int i = 0; i < selectedSubTypes.size(); i++) {
        					if (!removedList.contains(selectedSubTypes.get(i))) {
        						removedList.add(selectedSubTypes.get(i));
        					}
        				}
        				for (int i = 0; i < removedList.size(); i++) {
        				if (removedList.get(i).equals(settingList.get(position).getMsg_sub_type())) {
        					removedList.remove(i);
        					// The field is only replaced when the sub type was found. Otherwise it
        					// keeps the old list, duplicates included.
        					selectedSubTypes=removedList;
        					break;
        				}
        				}
        				updateSubscription(position, "push");
        			}
        		}
        	});
        	// Both switches start on and are turned off where the matching entry's is_order or
        	// is_push parses to 0. A sub type with no entry shows both switches on. A value that
        	// is not numeric makes Integer.parseInt throw.
        	subscribeSwitch.setOpened(true);
        	pushSwitch.setOpened(true);
        	for (int i = 0; i < msgTypeList.size(); i++) {
        		if (msgTypeList.get(i).getMsg_sub_type().equals(settingList.get(position).getMsg_sub_type())) {
        			if (Integer.parseInt(msgTypeList.get(i).getIs_order())==0) {
        				subscribeSwitch.setOpened(false);
					}
        			if (Integer.parseInt(msgTypeList.get(i).getIs_push())==0) {
        				pushSwitch.setOpened(false);
					}
        			
				}
				
			}
        }
        return convertView;
    }
    
    /**
     * string is "order" for the subscribe switch. Any other value is treated as the push switch.
     */
    final void updateSubscription(int position,String string){
    	MessageCerterMsgTypeDate msgType;
    	// Defaults used when the matching entry has no value to flip or carry over.
    	String is_order="1";
		String is_push="1";
    	for (int i = 0; i < msgTypeList.size(); i++) {
    		if (msgTypeList.get(i).getMsg_sub_type().equals(settingList.get(position).getMsg_sub_type())) {
    			if("order".equals(string)){
            		// Both tests must hold, so only the exact strings "0" and "1" are flipped.
            		// Example: an entry {is_order "1", is_push "0"} in order mode gives is_order
            		// "0" and carries is_push "0".
            		if (Integer.parseInt(msgTypeList.get(i).getIs_order())==0&&("0".equals(msgTypeList.get(i).getIs_order()))) {
    	        		is_order="1";
            		}
                	if (Integer.parseInt(msgTypeList.get(i).getIs_order())==1&&("1".equals(msgTypeList.get(i).getIs_order()))) {
                		is_order="0";
                	}
                	if (Integer.parseInt(msgTypeList.get(i).getIs_push())==0) {
        	    		is_push=msgTypeList.get(i).getIs_push();
        			}
                	changed=true;
                }else{
                	// Push mode mirrors order mode: is_push is flipped, and is_order is carried
                	// over only when it is 0.
                	if (Integer.parseInt(msgTypeList.get(i).getIs_push())==0&&("0".equals(msgTypeList.get(i).getIs_push()))) {
                		is_push="1";
                	}
                	if (Integer.parseInt(msgTypeList.get(i).getIs_push())==1&&("1".equals(msgTypeList.get(i).getIs_push()))) {
                		is_push="0";
    				}
                	if (Integer.parseInt(msgTypeList.get(i).getIs_order())==0) {
                		is_order=msgTypeList.get(i).getIs_order();
        			}
                	changed=true;
                }
			}
        }
    	// Without a matching entry, both flags count as on, so the toggled one is sent as "0":
    	// ("0","1") for order and ("1","0") for push.
    	if("order".equals(string)){
    		if(changed){
        		msgType=new MessageCerterMsgTypeDate(settingList.get(position).getMsg_type(), settingList.get(position).getMsg_sub_type(), is_order, is_push);
        		postMsgTypeSetting(settingList.get(position).getMsg_type(), settingList.get(position).getMsg_sub_type(), is_order, is_push);
        		changed=false;
        	}else {
        		msgType=new MessageCerterMsgTypeDate(settingList.get(position).getMsg_type(), settingList.get(position).getMsg_sub_type(), "0", "1");
        		postMsgTypeSetting(settingList.get(position).getMsg_type(), settingList.get(position).getMsg_sub_type(), "0","1");
        	}
        	
        }else {
        	if(changed){
        		msgType=new MessageCerterMsgTypeDate(settingList.get(position).getMsg_type(), settingList.get(position).getMsg_sub_type(), is_order, is_push);
        		postMsgTypeSetting(settingList.get(position).getMsg_type(), settingList.get(position).getMsg_sub_type(), is_order, is_push);
        		changed=false;
        	}else {
        		msgType=new MessageCerterMsgTypeDate(settingList.get(position).getMsg_type(), settingList.get(position).getMsg_sub_type(), "1", "0");
        		postMsgTypeSetting(settingList.get(position).getMsg_type(), settingList.get(position).getMsg_sub_type(), "1","0");
        	}
        	
        }
    	
    	// Replaces the stored entry for this sub type with the state just posted, so the next
    	// toggle flips from it. This happens whatever the server replies.
    	for (int i = 0; i < msgTypeList.size(); i++) {
			if (msgType.getMsg_sub_type().equals(msgTypeList.get(i).getMsg_sub_type())) {
				msgTypeList.remove(i);
			}
		}
    	msgTypeList.add(msgType);
	}
    
    
    /**
     * Sends one sub type's is_order/is_push pair for the client_id2 user. The config flag chooses
     * which server path receives it.
     */
    private void postMsgTypeSetting(String msg_type,
                                    String msg_sub_type, String isOrder, String isPush) {
        String url = ServerAddr.operationManagerAddr + "/msg/type/client/set";

        if(HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20")){
            url = ServerAddr.operationManagerAddr + "/msg/v/doSetPushMsgType";
        }

        Map<String, String> params = new HashMap<String, String>(5);
        params.put("push_user_id",
        		HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
        params.put("msg_type", msg_type);
        params.put("msg_sub_type", msg_sub_type);
        params.put("is_order", isOrder);
        params.put("is_push", isPush);
        params.put("channel", ControlToolUtils.getChannel());

         // An anonymous HashMap subclass whose initializer block fills in the two auth headers.
         Map<String, String> header = new HashMap<String, String>() {
            {
                put("access_token",
                		HsConfiguration.getInstance().getRuntimeConfig().getString("access_tokrn"));
                put("client_id",
                		HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
            }
        };

        OkHttpUtils.requestWithHeaders(url, params, header, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful status leads to JPush registration. The response is closed in
                // both cases.
                if (response.isSuccessful()) {
                    handler.sendMessage(
                    		handler.obtainMessage(JPUSH_MESSAGE, 
                    				HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2")));
                }
                response.close();
            }
        });
    }
	/**
	 * Reloads msgTypeList from the server. The config flag chooses the path in the same way as
	 * postMsgTypeSetting.
	 */
	private void queryMsgTypes() {
        String url = ServerAddr.operationManagerAddr + "/msg/type/client/query";// 消息分类大类二级列表获取

        if(HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20")){
            url = ServerAddr.operationManagerAddr + "/msg/v/queryUnPushMsgTypeSubscribe";
        }

        Map<String, String> params = new HashMap<String, String>(1);
        params.put("push_user_id",
        		HsConfiguration.getInstance().getRuntimeConfig().getString("client_id2"));
        params.put("channel", ControlToolUtils.getChannel());

        OkHttpUtils.request(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            	// Cleared before the status is checked, so an unsuccessful response leaves
            	// msgTypeList empty.
            	msgTypeList.clear();
                if (response.isSuccessful()) {
                    String string = response.body().string();
            		try {
						// Each array element must be a JSON object with the four string fields. A
						// parse error is printed, and PARESS_MESSAGE is then not sent.
						JSONArray jsonArray = JSONArray.parseArray(string);
						for (int i = 0; i < jsonArray.size(); i++) {
							JSONObject msgTypeSetting = (JSONObject) jsonArray.get(i);
							String msg_type = msgTypeSetting.getString("msg_type");//大类
							String msg_sub_type = msgTypeSetting.getString("msg_sub_type");//子类
							String is_order = msgTypeSetting.getString("is_order");//是否订阅
							String is_push = msgTypeSetting.getString("is_push");//是否接收推送
							MessageCerterMsgTypeDate MessageCerterMsgTypeDate=new MessageCerterMsgTypeDate(msg_type, msg_sub_type, is_order, is_push);
							msgTypeList.add(MessageCerterMsgTypeDate);
						}
		
						handler.sendEmptyMessage(PARESS_MESSAGE);
					} catch (JSONException e) {
						e.printStackTrace();
					}

                }
                response.close();
            }
        });
    }
    
	/**
	 * ListView组件项视图类
	 */
	public final class ListItemView{                
	    /**
	     * Only titleView is set on the title row. itemTitleView and both switches are set only on
	     * switch rows.
	     */
	    public TextView               titleView;
	    public TextView               itemTitleView;
	    public SwitchView  subscribeSwitch;
	    public SwitchView   pushSwitch;
	    public ListView               listView ;
	
	}

}
