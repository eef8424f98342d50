/*
 * Formats a network event or a table packet into multi-line text with CRLF line ends, writes it to
 * Android's debug log under an empty tag, and returns it. Each method also calls
 * DtkLog.getInstance, which only sets up the log file and does not write this text to it.
 */
package com.wellebex.armo.sdk.utils;

import android.util.Log;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Tool {

	public static String formatEvent(String title, INetworkEvent in) {
		if (in == null) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		// For example, title req with function 103 and error 0 gives the line req:
		// *******103-0******.
		sb.append(title + ": *******" + in.getFunctionId() + "-" + in.getErrorNo()
				+ "******\r\n");
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		String time = simpleDateFormat.format(Calendar
				.getInstance().getTime());
		sb.append(time + "\r\n");
		sb.append("error:" + in.getErrorText() + "\r\n");
		sb.append("errorinfo:" + in.getErrorInfo() + "\r\n");
		sb.append("return code:" + in.getReturnCode() + "\r\n");
		sb.append("event id:" + in.getEventId() + "\r\n");
		String str = sb.toString();
		Log.d("",str);
		DtkLog.getInstance();
		return str;
	}

	public static String formatPacket(String title, TablePacket packet,
			boolean isReq) {
		if (packet == null || packet.getDataset() == null) {
			return "";
		}
		IDataset ds = packet.getDataset();
		StringBuffer sb = new StringBuffer();
		// Requests get a header line of system id and function id plus a timestamp; responses
		// instead get a record count and a closing separator.
		if(true==isReq){
		sb.append(title + ":  *******" + packet.getSystemId() + "-"
				+ packet.getFunctionId() + "******\r\n");
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		String time = simpleDateFormat.format(Calendar
				.getInstance().getTime());
		sb.append(time + "\r\n");
		sb.append("------------------------\r\n");
		}
		if (!isReq) {
			sb.append("数据条数:" + packet.getRecordCount() + "\r\n");
		}
		List<String> fields = new ArrayList<String>();
		// Dataset columns are 1-based, so the loop runs from 1 to getColumnCount inclusive; the
		// lists built here are then read 0-based.
		for (int i = 1; i < ds.getColumnCount() + 1; i++) {
			String s = ds.getColumnName(i);
			fields.add(s);
		}
		ds.beforeFirst();
		while (ds.hasNext()) {
			ds.next();
			List<String> items = new ArrayList<String>();
			for (int i = 1; i < ds.getColumnCount() + 1; i++) {
				String s = ds.getString(i);
				items.add(s);
			}
			sb.append("*****第" + (ds.getCurrentRowIndex() + 1) + "行******\r\n");
			if (fields.size() > 0 && items.size() > 0) {
				for (int i = 0; i < ds.getColumnCount(); i++) {
					sb.append(fields.get(i) + " = " + items.get(i) + "\r\n");
				}
			}
		}
		// Rewinds the cursor again so the caller gets the dataset back positioned before its first
		// row.
		ds.beforeFirst();
		if (!isReq) {
			sb.append("------------------------\r\n");
		}
		String str = sb.toString();
		
		Log.d("",str);
		DtkLog.getInstance();
		return str;
	}

}
