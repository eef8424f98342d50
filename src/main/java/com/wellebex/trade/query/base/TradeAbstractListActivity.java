/*
 * Base list screen for trade queries: it turns network replies into a TradeQuery and shows its
 * rows through a DataSetTableAdapter. Replies arrive in networkHandler, which closes the progress
 * dialog and passes the message to onNetworkMessage. That method moves to the UI thread and routes
 * the raw bytes to onQueryResult when the function id equals currentRequestId, and to
 * onOtherResult otherwise. onQueryResult stops on a non-zero error number and otherwise fills the
 * header labels and the list. initContentView must run before any result is shown, because it
 * creates the header labels that updateHeader writes to, and tapping a row opens a reused detail
 * popup.
 */
package com.wellebex.trade.query.base;

import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractListActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.query.adapter.DataSetTableAdapter;
import com.wellebex.trade.query.view.DataSetTableView;
import com.wellebex.trade.query.view.SixInfoViewBsName;
import com.wellebex.trade.query.view.TradeListItemDetailWindow;
import com.wellebex.trade.utils.TradeTools;

public abstract class TradeAbstractListActivity extends AbstractListActivity {

	protected String extraTitle;

	/**
	 * Replies whose function id differs from this value are routed to onOtherResult instead of the
	 * main list.
	 */
	public int currentRequestId;

	protected TradeQuery query;

	protected PopupWindow popupWindow;

	protected TradeListItemDetailWindow detailWindow;

	protected ImageButton actionButton;

	/**
	 * Shown for an error that has no text, or when a query returns zero rows; setting it empty
	 * suppresses the zero-row toast.
	 */
	protected String emptyMessage = "没有记录!";

	public TradeAbstractListActivity() {
		super();
	}

	protected HsHandler networkHandler = new HsHandler() {

		@Override
		public void handleResponseMessage(Message msg) {
			dismissProgressDialog();
			onNetworkMessage(msg);
		}

		@Override
		public void dispatchResult(INetworkEvent event) {
			// Network errors only close the dialog, and show a toast only when the event carries
			// error text.
			showNetworkError(event);
		}

		@Override
		public void onHandleComplete() {
			dismissProgressDialog();
		};
	};

	/**
	 * 网络错误，提示信息.
	 *
	 * @param event
	 *            消息事件
	 */
	protected void showNetworkError(INetworkEvent event) {
		dismissProgressDialog();
		if (!Tool.isEmpty(event.getErrorInfo())) {
			TradeTools.showToast(event.getErrorInfo());
		}
	}

	/**
	 * 网络返回结果.
	 *
	 * @param msg
	 *            返回Msg
	 */
	protected void onNetworkMessage(Message msg) {
		INetworkEvent event = (INetworkEvent) msg.obj;
		final byte[] result = event.getRawData();
		final int requestId = event.getFunctionId();
		// A reply with no raw data is dropped with no callback.
		if (result != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (requestId == currentRequestId) {
						onQueryResult(result,requestId);
					} else {
						onOtherResult(result,requestId);
					}
				}
			});
		}
	}

	/**
	 * Does nothing by default; subclasses override it for replies to secondary requests.
	 */
	public void onOtherResult(byte[] result,int requestId){};

	/**
	 * 查询返回结果.
	 *
	 * @param result
	 *            查询结果
	 */
	protected void onQueryResult(byte[] result,int requestId) {
		// The query field is replaced on every result, and a result without a dataset is dropped
		// silently.
		query = new TradeQuery(result);
		query.setFunctionId(requestId);
		if (query == null || query.getDataset() == null) {
			return;
		}
		// An empty or "0" error number counts as success; for example "-1" with blank error info
		// shows emptyMessage.
		if (!Tool.isEmpty(query.getErrorNo()) && !"0".equals(query.getErrorNo())) {
			if (!TextUtils.isEmpty(query.getErrorInfo())) {
				TradeTools.showToast(query.getErrorInfo());
			}else {
				TradeTools.showToast(emptyMessage);
			}
			return;
		}
		showQueryResult(query);
		// The toast comes after the list has been replaced, so an empty result still clears the
		// earlier rows.
		if(query.getRecordCount() == 0 && !Tool.isEmpty(emptyMessage)){
			TradeTools.showToast(emptyMessage);
		}
	}

	/**
	 * 查询返回后，刷新界面.
	 *
	 * @param trq
	 *            查询结果
	 */
	protected void showQueryResult(TradeQuery trq) {
		updateHeader(trq);
		// A new adapter is built for every result; subclasses override this method to use other
		// row views.
		DataSetTableAdapter<SixInfoViewBsName> adapter = new DataSetTableAdapter<SixInfoViewBsName>(
				getApplicationContext(), SixInfoViewBsName.class);
		adapter.setPacket(trq);
		this.setAdapter(adapter);
	}

	protected TextView[] headerLabels;

	protected void updateHeader(TradeQuery trq) {
		if (trq == null) {
			return;
		}
		// Codes missing from the reply stay empty strings, which the trimming below relies on.
		String[] fundCodes = { "", "", "", "", "", "", "" };
		int[] rows = trq.getFundRowIndexes();
		if (rows == null) {
			TradeTools.showToast("标题信息返回异常");
		} else {
			// Bounded by both lengths, so a reply with more than seven rows cannot overflow the
			// array.
			for (int i = 0; i < rows.length && i < fundCodes.length; i++) {
				fundCodes[i] = trq.getFundCodeAt(rows[i]);
			}
			// With codes A, B and C the labels become "A/B", "C/" and "/".
			headerLabels[0].setText(fundCodes[0] + "/" + fundCodes[1]);
			headerLabels[1].setText(fundCodes[2] + "/" + fundCodes[3]);
			headerLabels[2].setText(fundCodes[4] + "/" + fundCodes[5]);
			boolean isSpace = false;
			for (TextView header : headerLabels) {
				if (!isSpace) {
					String headerText = header.getText().toString();
					// A trailing slash is trimmed: "C/" becomes "C" and "/" becomes "", and that
					// empty label then hides its own parent and every later one.
					if (headerText.length() - 1 == headerText.indexOf("/")) {
						String str = headerText.substring(0,
								headerText.indexOf("/"));
						header.setText(str);
					}
				}
				// From the first empty label onward, every later label's parent is hidden, so
				// only a prefix of labels stays visible.
				if ("".equals(header.getText().toString())) {
					isSpace = true;
				}
				if (isSpace) {
					ViewParent parent = header.getParent();
					if (parent != null && parent instanceof View) {
						((View) parent).setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * 单击某一条记录.
	 *
	 * @param l
	 *            ListView
	 * @param v
	 *            子视图
	 * @param position
	 *            当前Position
	 * @param id
	 *            child id
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Only enabled DataSetTableView rows open details; other row types are ignored.
		if (v == null || !v.isEnabled() || (!(v instanceof DataSetTableView))) {
			return;
		}
		super.onListItemClick(l, v, position, id);
		DataSetTableView itemView = (DataSetTableView) v;

		// The popup is created on the first tap and reused afterwards.
		if (detailWindow == null) {
			detailWindow = new TradeListItemDetailWindow(this);
			detailWindow.setFocusable(true);
			detailWindow.setOutsideTouchable(false);

		}

		// A configured screen title gives "<title>详情"; otherwise the default detail title resource
		// is used.
		if (Tool.isEmpty(getCustomeTitle())) {
			detailWindow.setTitleResId(R.string.trade_query_detail_title);
		} else {
			detailWindow.setTitle(
					(getCustomeTitle()).toString() + "详情");
		}

		// The list position is halved to get the record index passed to the popup; position 6
		// becomes 3.
		detailWindow.setQueryItem((TradeQuery) itemView.getPacket(),
				position / 2);
		detailWindow.showAtLocation(this.getWindow()
				.getDecorView(), Gravity.CENTER, 0, 0);

	}

	@Override
	public CharSequence getCustomeTitle() {

		// A title from the trade configuration takes precedence over the superclass title.
		String title = HsConfiguration.getInstance().getTradeSysConfig().getActivityTitle(getActivityId());
		if (title != null) {
			return title;
		} else {
			return super.getCustomeTitle();
		}
	}

	@Override
	protected void initContentView() {
		super.initContentView();

		// getListView() is taken to return the list view each time these list settings are
		// applied.
		getListView().setOnCreateContextMenuListener(this);
		// 关闭初始过滤功能
		getListView().setTextFilterEnabled(false);
		// 默认获取焦点
		getListView().requestFocus();
		// 触摸模式下获取焦点
		getListView().requestFocusFromTouch();
		getListView().setScrollingCacheEnabled(true);
		getListView().setScrollContainer(true);

		// updateHeader writes to exactly these three labels, so they must exist before the first
		// result arrives.
		headerLabels = new TextView[3];

		headerLabels[0] = (TextView) findViewById(R.id.tablethlabel1);
		headerLabels[1] = (TextView) findViewById(R.id.tablethlabel2);
		headerLabels[2] = (TextView) findViewById(R.id.tablethlabel3);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// The return value is discarded; subclasses override the hook to refresh as a side effect.
		shouldRefreshOnResume();
	}

	protected boolean shouldRefreshOnResume() {
		return false;
	}

	/**
	 * 重新加载.
	 *
	 */
	public void reload() {
		// Reloading reuses the same hook as resuming.
		shouldRefreshOnResume();
	}

	public String returnNull() {
		return null;
	}

	protected final String getAccountType() {
		boolean futures = HsConfiguration.getInstance()
				.getTradeInfoConfig().getCurrentAccount().isFuturesAccount();
		boolean credits = HsConfiguration.getInstance()
				.getTradeInfoConfig().getCurrentAccount().isMarginAccount();
		boolean goldOption = HsConfiguration.getInstance()
				.getTradeInfoConfig().getCurrentAccount().isOptionAccount();
		// The checks run in a fixed order, so an account that is both margin and option reports
		// "margin", and one with none of these flags reports "general".
		if (futures) {
			return "futures";
		}
		if (credits) {
			return "margin";
		}
		if (goldOption) {
			return "option";
		}
		return "general";
	}

	public View.OnClickListener getClickListener() {
		return null;
	}

	public CompoundButton.OnCheckedChangeListener getCheckListener() {
		return null;
	}
}
