/*
 * A fixed-size popup that lists the fields of one selected TradeQuery row. It has a title, a close
 * button and an optional search button. setQueryItem moves the query's cursor to the chosen row
 * and builds the detail adapter from it. bindIntent shows the search button and makes it forward
 * to the screen named by the intent's search_id extra, passing the intent along, then dismiss the
 * popup.
 */
package com.wellebex.trade.query.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.adapter.ViewGroupAdapter;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.utils.ItemUtils;

/**
 * 交易列表item详情window
 * 
 */
public class TradeListItemDetailWindow extends PopupWindow {

	private ListView detailListView;
	private Button closeButton;
	private Button searchButton;
	private TextView titleText;
	
	private TradeQuery query;
	
	/**
	 * Sizes are in dp and are converted to pixels with Tool.dpToPx in initView.
	 */
	public static final float WINDOW_WIDTH = 300f;
	public static final float WINDOW_HEIGHT = 440f;
	Intent intent;
	Context context;
	
	public TradeListItemDetailWindow(Context context) {
		super(context);
		this.context = context;
		initView(context);
		
	}
	
	private void initView(Context context) {
		setHeight(Tool.dpToPx(WINDOW_HEIGHT));
		setWidth(Tool.dpToPx(WINDOW_WIDTH));
		
		
		View rootView = View.inflate(context, R.layout.trade_list_item_detail_window, null);
		
		setContentView(rootView);
		
		titleText = (TextView) rootView.findViewById(R.id.title_tv);
		titleText.setText("详情");
		
		detailListView = (ListView) rootView.findViewById(R.id.detail_list);
		closeButton = (Button) rootView.findViewById(R.id.close_btn);
		searchButton = (Button) rootView.findViewById(R.id.search_btn);
		closeButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setTouchable(true);
	}
	
	public void bindIntent(Intent intent){
		this.intent = intent;
		// The button label comes from the search_fuction_name extra when it is non-empty;
		// otherwise the layout's text is kept.
		if(!TextUtils.isEmpty(this.intent.getStringExtra("search_fuction_name"))){
			searchButton.setText(this.intent.getStringExtra("search_fuction_name"));
		}
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The intent is read at click time, so a later bindIntent call replaces the
				// target. An empty search_id does nothing and leaves the popup open.
				String searchId = TradeListItemDetailWindow.this.intent.getStringExtra("search_id");
				if(!TextUtils.isEmpty(searchId)){
					ForwardUtils.forward(context, searchId, TradeListItemDetailWindow.this.intent);
					dismiss();
				}
			}
		});
	}
	
	public void setQueryItem(TradeQuery tradeQuery, int position) {
		// Null queries and out-of-range positions are ignored, leaving earlier content in place.
		// For example, with 3 rows, position 3 returns early.
		if (tradeQuery == null || tradeQuery.getRowCount() <= position || position < 0) {
			return;
		}
		
		// The row index is set before the adapter is built, so the adapter reads this row.
		tradeQuery.setRowIndex(position);
		query = tradeQuery;
		
		//初始化ListView
		ViewGroupAdapter adapter = ItemUtils.buildDetailAdapter(context, tradeQuery);
		detailListView.setAdapter(adapter);
	}
	
	public void setTitle(String string) {
		titleText.setText(string);
	}
	
	/**
	 * Takes a string resource id rather than literal text.
	 */
	public void setTitleResId(int titleResId) {
		titleText.setText(titleResId);
	}
	
	
	
}
