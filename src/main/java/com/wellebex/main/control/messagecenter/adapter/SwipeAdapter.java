/*
 * Builds a list in which every message takes two rows in a row: an even row showing when it
 * arrived and an odd row showing its digest, coloured by its read flag. getCount doubles the list
 * size, and getItemViewType, getStickyState and getView all map a row back to its message with
 * position / 2. For a date row, getView compares today's date, built as a yyyyMMdd number, with
 * the message's date number. That picks one of three texts: the time, "昨天", or a formatted date.
 */
package com.wellebex.main.control.messagecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.control.messagecenter.model.MessageCerterData;
import com.wellebex.widget.adapter.SwitchBaseAdapter;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class SwipeAdapter extends SwitchBaseAdapter {
	private Context context = null;
	private static final int ITEM_TYPE_DATE = 0;
	private static final int ITEM_TYPE_CONTENT = 1;
	private static final int ITEM_TYPE_OTHER = 2;
	private List<MessageCerterData> messageList = new LinkedList<MessageCerterData>();
	/**
	 * Shared across getView calls: 0 for a message dated today, 1 for one day back, 2 for two or
	 * more.
	 */
	private int dayGap = 0;

	public SwipeAdapter(Context context, List<MessageCerterData> List) {
		super();
		this.context = context;
		// The caller's list is kept as passed, not copied.
		this.messageList = List;
	}

	// 根据下标判断条目是显示日期还是内容
	@Override
	public int getItemViewType(int position) {
		// Even rows are date rows (0) and odd rows content rows (1); for example row 4 is the date
		// of message 2 and row 5 its digest.
		return position % 2;
	}

	@Override
	// 吸顶，是要吸顶的那项的data值
	public int getStickyState(int position) {
		// Only content rows report a state: is_top "1" gives 1 and "0" gives 0, while date rows
		// and any other is_top value give -1.
		if (position % 2 == 1) {
			if ("1".equals(messageList.get(position / 2).getIs_top())) {
				return ITEM_TYPE_CONTENT;
			} else if ("0".equals(messageList.get(position / 2).getIs_top())) {
				return ITEM_TYPE_DATE;
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		// Two rows per message, so an empty list shows no rows.
		return messageList.size() * 2;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the two values position % 2 can return.
		return 2;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		ViewHolder viewHolder;
		// The holder is stored as the view's tag so a recycled convertView of the same type reuses
		// its looked-up child view.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			switch (type) {
			case ITEM_TYPE_DATE:
				convertView = LayoutInflater.from(context).inflate(R.layout.swipeadapteritemdate, null);
				viewHolder.dateView = (Button) convertView.findViewById(R.id.test_time);
				convertView.setTag(viewHolder);
				break;
			case ITEM_TYPE_CONTENT:
				convertView = LayoutInflater.from(context).inflate(R.layout.researchreport, null);
				viewHolder.digestView = (TextView) convertView.findViewById(R.id.test_item);
				convertView.setTag(viewHolder);
				break;
			default:
				break;
			}
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String nowTime;
		String itemTime;

		// Calendar.MONTH counts from 0, hence the +1; the branches pad month and day to two
		// digits, so month 3 and day 5 give the year followed by "0305".
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if (month < 10 && day < 10) {
			nowTime = (String.valueOf(year) + "0" + String.valueOf(month) + "0" + String.valueOf(day));
		} else if (month < 10 && day >= 10) {
			nowTime = (String.valueOf(year) + "0" + String.valueOf(month) + String.valueOf(day));
		} else if (month >= 10 && day < 10) {
			nowTime = (String.valueOf(year) + String.valueOf(month) + "0" + String.valueOf(day));
		} else {
			nowTime = (String.valueOf(year) + String.valueOf(month) + String.valueOf(day));
		}

		itemTime = messageList.get(position / 2).getDate();
		// Both strings must be digit strings in the same yyyyMMdd form, or parseInt throws; the
		// difference is 0 for the same day and 1 for the previous day of the same month.
		int zhi = Integer.parseInt(nowTime) - Integer.parseInt(itemTime);
		if (zhi == 0) {
			dayGap = 0;
		}
		if (zhi == 1) {
			dayGap = 1;
		}
		if (zhi >= 2) {
			dayGap = 2;
		}
		switch (type) {
		case ITEM_TYPE_DATE:
			if (dayGap == 0) {
				// Passes only the last six characters of the message's time string to
				// Tool.formatTime.
				viewHolder.dateView.setText(Tool.formatTime(messageList.get(position / 2).getTime()
						.substring(messageList.get(position / 2).getTime().length() - 6, messageList.get(position / 2).getTime().length())));
			}
			if (dayGap == 1) {
				viewHolder.dateView.setText("昨天");
			}
			if (dayGap == 2) {
				viewHolder.dateView.setText(Tool.formatDate(messageList.get(position / 2).getDate()));
			}
			break;
		case ITEM_TYPE_CONTENT:
			// A read flag of "0" uses the text_self_information colour and any other value uses
			// center_date_color.
			if (messageList.get(position / 2).getIsReadFlag().equals("0")) {
				viewHolder.digestView.setTextColor(context.getResources().getColor(R.color.text_self_information));
			} else {
				viewHolder.digestView.setTextColor(context.getResources().getColor(R.color.center_date_color));
			}
			viewHolder.digestView.setText(messageList.get(position / 2).getDigest());
			break;
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Each holder fills only the field for its own row type; the other stays null.
	 */
	static class ViewHolder {
		Button dateView = null;
		TextView digestView;
	}

}
