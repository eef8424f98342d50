package com.wellebex.main.control.messagecenter.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.control.messagecenter.model.MessageCerterqueryLastMsgDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息自定义管理适配器
 */
public class MessageListAdapter extends BaseAdapter {
	//1 身份声明区
	//1.2 静态变量
	public static final int DEFAULT_CLICK_INTERVAL = 1000;
	/**
	 * Row icons keyed by the row position as a string, e.g. "3". setImageBitmap gets null when no
	 * icon has been stored for a position.
	 */
	static Map<String, Bitmap> iconCache = new HashMap<String, Bitmap>();  // 绘图缓存
	//1.3 成员变量
	List<MessageCerterqueryLastMsgDate>  msgList=new ArrayList<MessageCerterqueryLastMsgDate>();
	/**
	 * Recomputed by computeDateMode for each bound row. If create_date is empty or "null", the
	 * previous row's value stays, but those rows do not read it.
	 */
	private int dateMode=0;// 日期标示：0 时刻 1 昨天  2 日期
	/**
	 * Shared by all rows, so a second tap on any row within DEFAULT_CLICK_INTERVAL ms of the last
	 * accepted tap is ignored.
	 */
	long lastClickTime = 0; //点击监听的全局变量
	//2 功能函数区
	public MessageListAdapter(List<MessageCerterqueryLastMsgDate> msgList) {
		this.msgList=msgList;
	}

	@Override
	public int getCount() {
		return msgList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Viewholder viewholder = null;
		View view = null;
		if(null == convertView){
			viewholder = new Viewholder();
			view = LayoutInflater.from(HsActivityManager.getInstance().getCurrentActivity()).inflate(R.layout.message_type_list_item, null);
			viewholder.container = (LinearLayout)view.findViewById(R.id.servicenotification);
			viewholder.icon = (ImageView)view.findViewById(R.id.img);
			viewholder.dateView = (TextView)view.findViewById(R.id.date);
			viewholder.contentView = (TextView)view.findViewById(R.id.content);
			viewholder.titleView = (TextView)view.findViewById(R.id.title);
			viewholder.unreadView = (TextView)view.findViewById(R.id.num);
			view.setTag(viewholder);
		}else{
			view = convertView;
			viewholder = (Viewholder)view.getTag();
		}
		//绑定消息
		bindView(viewholder, position);
		return view;
	}
	private void bindView(Viewholder viewholder, final int position) {
				//日期还是时间
				computeDateMode(msgList.get(position).getCreate_date()); 
	  			// The string "null" is treated the same as an empty title. parseInt below expects
	  			// unread_num to be numeric.
	  			if(!Tool.isEmpty(msgList.get(position).getPush_msg_title())&&!msgList.get(position).getPush_msg_title().equals("null")){
	 				if(msgList.get(position).getUnread_num().equals("0")){
	 					viewholder.unreadView.setVisibility(View.GONE);
	 				}else{
	 					viewholder.unreadView.setVisibility(View.VISIBLE);
	 				}
	 				viewholder.contentView.setText(msgList.get(position).getPush_msg_title());
	 				// More than 99 unread shows "99+" in a smaller size. Because views are reused,
	 				// a row that later shows a small count keeps that smaller size.
	 				if(Integer.parseInt(msgList.get(position).getUnread_num())>99){
	 					viewholder.unreadView.setText("99+");
	 					viewholder.unreadView.setTextSize(8);
	 				}else{
	 					viewholder.unreadView.setText(msgList.get(position).getUnread_num());
	 				}
	 			}else{
	 				viewholder.unreadView.setVisibility(View.GONE);
	 				// With no title, "暂无消息" is set only when create_date is empty, so a reused
	 				// view can keep the previous row's content text.
	 				if(Tool.isEmpty(msgList.get(position).getCreate_date())){
						 viewholder.contentView.setText("暂无消息");
					 }
	 			}
			viewholder.icon.setImageBitmap(iconCache.get(""+position));
			viewholder.titleView.setText(msgList.get(position).getMsg_type_name());
			viewholder.container.setTag(msgList.get(position).getMsg_type());
			// 处理点击事件
			viewholder.container.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					long currentClickTime = Calendar.getInstance().getTimeInMillis();
					// Opens the message list for this type, passing its type and name. See
					// lastClickTime for the tap limit.
					if(currentClickTime - lastClickTime > DEFAULT_CLICK_INTERVAL){
						lastClickTime = currentClickTime;
						Intent intent = new Intent();
						intent.putExtra("center_type_key", msgList.get(position).getMsg_type());
						intent.putExtra("title", msgList.get(position).getMsg_type_name());
						ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "2-22-2", intent);
					}
					
				}
			});
			if(!Tool.isEmpty(msgList.get(position).getCreate_date())){
				if(msgList.get(position).getCreate_date().equals("null")){
					viewholder.dateView.setText("");
				}else {
					if(dateMode == 0 ){
						// Uses the last six characters of create_time for today's messages. A
						// shorter create_time makes substring throw.
						viewholder.dateView.setText(Tool.formatTime(msgList.get(position).getCreate_time().substring(msgList.get(position).getCreate_time().length()-6, msgList.get(position).getCreate_time().length())));
					}
					if(dateMode == 1){
						viewholder.dateView.setText("昨天");
					}
					if(dateMode == 2){
						viewholder.dateView.setText(Tool.formatDate(msgList.get(position).getCreate_date()));
					}
				} 
			}else{
				viewholder.dateView.setText("");
			}
	}
	
	//获取时间状态
	private void computeDateMode(String create_date) {

			if (!Tool.isEmpty(create_date)&&!create_date.equals("null")) {
				Calendar calendar = Calendar.getInstance();
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH)+1;
				int day = calendar.get(Calendar.DATE);
				int date = 0;
				// Pads month and day to two digits. Example: 2024, month 3, day 5 gives
				// "20240305", which is 20240305.
				if(month<10&&day<10){
					date=Integer.parseInt(String.valueOf(year)+"0"+String.valueOf(month)+"0"+String.valueOf(day));
				}else if(month<10&&day>=10){
					date=Integer.parseInt(String.valueOf(year)+"0"+String.valueOf(month)+String.valueOf(day));
				}else if(month>=10&&day<10){
					date=Integer.parseInt(String.valueOf(year)+String.valueOf(month)+"0"+String.valueOf(day));
				}else{
					date=Integer.parseInt(String.valueOf(year)+String.valueOf(month)+String.valueOf(day));
				}
				
				// Difference 0 means today, 1 means yesterday, and 2 or more uses the date. A
				// negative difference leaves dateMode unchanged. A create_date that is not numeric
				// makes parseInt throw.
				int DateDifference=date-Integer.parseInt(create_date);
				 if(DateDifference==0){
					 dateMode = 0;
				 }
				 if(DateDifference==1){
					 dateMode = 1;
				 }
				 if(DateDifference>=2){
					dateMode = 2;
				 }
				
			}
	}
	
	//装饰UI
	class Viewholder{
		LinearLayout container;
		ImageView icon;
		TextView titleView;
		TextView contentView;
		TextView unreadView;
		TextView dateView;
		
	}
	//4 其它方法区
	public void setIcon(View view,int position,Bitmap icon){
		iconCache.put(""+position, icon); // bindView redraws rows from the cache
		if(null == view){
			return;
		}
		Viewholder viewholer = (Viewholder) view.getTag();
		viewholer.icon.setImageBitmap(icon);
	}
}
