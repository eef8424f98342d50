/*
 * Queries flow records for a date range and shows them in the table that TradeWithDateActivity
 * provides. initContentView takes the query type from the current session's trade settings, and
 * sendQuery builds requests from the start and end date inputs. For query type 2, the dates choose
 * between function 1012 alone, function 418 alone, or both at once. In the combined case
 * onQueryResult holds each reply until its partner arrives, then merges the two into one result.
 * Replies come in through onNetworkMessage and are handled on the UI thread.
 */
package com.wellebex.trade.bank;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.query.base.TradeWithDateActivity;
import com.wellebex.trade.utils.TradeTools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BankHisFlowActivity extends TradeWithDateActivity {

	/**
	 * These values serve both as query types from the session settings and as results of
	 * decideDateRange. QUERY_END_TODAY also marks currentRequestId during a combined query.
	 */
	public static final int QUERY_TODAY = 0;
	public static final int QUERY_HISTORY = 1;
	public static final int QUERY_END_TODAY = 2;

	private int queryType = QUERY_HISTORY;
	private int dateRange = 0;
	/**
	 * Each reply of a combined query is held in one of these fields until the other reply arrives.
	 * Both fields are cleared after the merge.
	 */
	private TablePacket packetFunc1012;
	private TablePacket packetFunc418;

	@Override
	protected void initContentView() {
		super.initContentView();

		queryType = QUERY_HISTORY;
		// With no current session the query type stays QUERY_HISTORY.
		if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
			queryType = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeSettings().getQueryType();
		}
		if (queryType == QUERY_END_TODAY) {
			extraTitle = "2-8-12";
			currentRequestId = 418;
		} else {
			extraTitle = "1-21-6-5";
			currentRequestId = 418;
		}

		// Session trade types "3" and "1" hide the date inputs. onResume repeats this so the
		// inputs stay hidden when the activity is shown again.
		if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null && ("3".equals(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType()) || "1".equals(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType()))) {
			dateInputLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null && ("3".equals(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType()) || "1".equals(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType()))) {
			dateInputLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected boolean sendQuery() {

		showProgressDialog();
		String start_date = startDateInput.getText().toString();
		String end_date = endDateInput.getText().toString();
		// dateRange must be set before the branch below, though only query type 2 reads it.
		decideDateRange(start_date, end_date);

		if(queryType == QUERY_END_TODAY){
			switch (dateRange){
			case QUERY_TODAY:
				currentRequestId = 1012;
				queryByFunc1012();
				break;
			case QUERY_HISTORY:
				currentRequestId = 418;
				queryDetailByDate(start_date, end_date);
				break;
			case QUERY_END_TODAY:
				// Here currentRequestId holds a marker rather than a function id. This makes
				// onNetworkMessage pass both replies to onQueryResult and makes onQueryResult take
				// the merge path.
				currentRequestId = QUERY_END_TODAY;
				queryBoth(start_date, end_date);
				break;
			}
		}else if(queryType == QUERY_HISTORY){
			// The other query types send a single function-418 request through sendTradeRequest,
			// and only the first constructor argument differs.
			TradeQuery tradeQuery = new TradeQuery(103, 418);
			tradeQuery.setString("start_date", start_date);
			tradeQuery.setString("end_date", end_date);
			RequestAPI.sendTradeRequest(tradeQuery, networkHandler);
		}else if(queryType == 3) {
			TradeQuery tradeQuery = new TradeQuery(112, 418);
			tradeQuery.setString("start_date", start_date);
			tradeQuery.setString("end_date", end_date);
			RequestAPI.sendTradeRequest(tradeQuery, networkHandler);
		}else if(queryType == 4){
			TradeQuery tradeQuery = new TradeQuery(18, 418);
			tradeQuery.setString("start_date", start_date);
			tradeQuery.setString("end_date", end_date);
			RequestAPI.sendTradeRequest(tradeQuery, networkHandler);
		}
		return true;
	}

	private void queryDetailByDate(String start_date, String end_date) {

		TradeQuery tradeQuery = new TradeQuery(111, 418);
		tradeQuery.setString("start_date", start_date);
		tradeQuery.setString("begin_date", start_date);
		tradeQuery.setString("end_date", end_date);
		RequestAPI.sendQueryRequest(tradeQuery, networkHandler);

	}

	private void queryByFunc1012() {

		// This request carries no date fields.
		TradeQuery tradeQuery = new TradeQuery(111, 1012);
		RequestAPI.sendQueryRequest(tradeQuery, networkHandler);

	}

	private void queryBoth(String start_date, String end_date) {

		// The held packets are cleared before sending, so a packet left from an earlier query
		// cannot complete this merge.
		packetFunc418 = null;
		packetFunc1012 = null;
		queryDetailByDate(start_date, end_date);
		queryByFunc1012();

	}

	private void decideDateRange(String start_date, String end_date) {
		Date date = new Date();
		// Today is formatted as yyyyMMdd and compared as an exact string, so the inputs must use
		// the same format. If both dates are today, the range is QUERY_TODAY. If the start is
		// earlier and the end is today, it is QUERY_END_TODAY. If the end is not today, it is
		// QUERY_HISTORY, even when the start is today.
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		String today = df.format(date);
		if (start_date.equals(today) && end_date.equals(today)) {
			dateRange = QUERY_TODAY;
		} else if (end_date.equals(today)) {
			dateRange = QUERY_END_TODAY;
		} else
			dateRange = QUERY_HISTORY;
	}

	@Override
	protected void onNetworkMessage(Message message) {

		INetworkEvent netWorkEvent = (INetworkEvent) message.obj;
		final int functionId = netWorkEvent.getFunctionId();
		final byte[] data = netWorkEvent.getRawData();
		// A reply without raw data is dropped, so it never reaches either handler.
		if (data != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// In combined mode every reply goes to onQueryResult. Otherwise only the reply
					// matching the current request id goes there.
					if (functionId == currentRequestId || currentRequestId == QUERY_END_TODAY) {
						onQueryResult(data, functionId);
					} else {
						onOtherResult(data, functionId);
					}
				}
			});
		}
	}

	@Override
	protected void onQueryResult(byte[] data, int functionId) {
		query = new TradeQuery(data);
		query.setFunctionId(functionId);
		if (query != null && query.getDatasetObject() != null) {
			// A non-empty error code other than "0" shows the error info, or emptyMessage when
			// there is none, and stops processing.
			if (!Tool.isEmpty((CharSequence) query.getErrorNo()) && !"0".equals(query.getErrorNo())) {
				if (!TextUtils.isEmpty(query.getErrorInfo())) {
					TradeTools.showToast(query.getErrorInfo());
				} else {
					TradeTools.showToast(emptyMessage);
				}
				return;
			} else {
				if (currentRequestId != QUERY_END_TODAY && (functionId == 1012 || functionId == 418)) {
					showQueryResult(query);
					if (query.getRecordCount() == 0 && !Tool.isEmpty((CharSequence) emptyMessage)) {
						TradeTools.showToast(emptyMessage);
					}
				} else {
					if (functionId == 1012) {
						packetFunc1012 = query;
					}
					if (functionId == 418) {
						packetFunc418 = query;
					}
					// The first reply of a pair is kept and the method returns until the second
					// one arrives.
					if (packetFunc1012 == null || packetFunc418 == null) {
						return;
					}

					if (packetFunc1012.getRecordCount() == 0 && packetFunc418.getRecordCount() == 0 && !Tool.isEmpty((CharSequence) emptyMessage)) {
						TradeTools.showToast(emptyMessage);
					}
					packetFunc418.seekRow(-2);
					packetFunc418.seekRow(-2);
					//将两个包合并
					packetFunc1012.copyFrom(packetFunc418);
					// The merged packet is shown, and then both holders are reset so the next
					// combined query starts empty.
					showQueryResult((TradeQuery) packetFunc1012);
					packetFunc418 = null;
					packetFunc1012 = null;
				}
			}
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "查单";
	}

}
