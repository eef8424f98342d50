/*
 * Shows one stock's intraday chart under a header view, and loads and refreshes its data. The
 * layout is inflated in initView, which then calls setStock, which starts requestQuoteData. H5
 * quote types get their data from H5DataCenter, and the replies arrive on handler. Message 6001
 * goes to updateTrend, and 6007 goes through setTrendData and loadTrends to updateTrendList. Cloud
 * quote types make two HTTP calls instead: v1/trend is parsed into minute items and
 * v1/market/summary supplies the trade sections. Realtime snapshots update the shared stock
 * object, then the chart and the header.
 */
package com.wellebex.quote.trend;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Market;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTrend53;
import com.wellebex.common.model.TradeTime;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.base.StockDetailQuoteBaseView;
import com.wellebex.quote.view.detail.ColligateHeadView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class StockFenshiView extends LinearLayout implements
		StockDetailQuoteBaseView {

	/**
	 * The displayed stock; updateRealtime writes the latest prices into this same object before
	 * passing it to the chart and header.
	 */
	Stock stock;
	public ColligateHeadView headView;
	FenshiView fenshiView;
	/**
	 * Built in initView around gestureListener, whose callbacks all return false or do nothing, so
	 * feeding it events in onTouchEvent consumes nothing.
	 */
	private GestureDetector gestureDetector;
	/**
	 * Cloud quote root address read in initView; requestTrend appends v1/trend to it.
	 */
	private String baseUrl = "";
	/** 取五日分时的天数 1-5 */
	private int trendDays = 1;
	/**
	 * Read from the runtime config key tubiaobaojia in the Stock constructor and in reloadConfig;
	 * the attribute-set constructor leaves it at 0, so the header starts hidden there.
	 */
	private int headViewFlag;  //为0时隐藏头部
	/**
	 * 手势监听者
	 */
	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {

			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {

		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {

			return false;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}
	};

	/**
	 * Only stops the chart's timer; the stock and any loaded trend data stay in place.
	 */
	public void clearData() {
		if (fenshiView != null) {
			fenshiView.cancelTimer();
		}
	}

	/**
	 * Here stock is still null when initView runs, so no request goes out until setStock is given
	 * a stock.
	 */
	public StockFenshiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public StockFenshiView(Context context, Stock stock) {
		super(context);
		this.stock = stock;
        // Read before initView so that the header visibility check there sees it.
        headViewFlag = HsConfiguration.getInstance().getRuntimeConfig()
                .getInt("tubiaobaojia");
		initView();
	}

	/**
	 * Must run before any data call: it inflates the layout and looks up fenshiView and headView,
	 * which most other methods use without a null check.
	 */
	public void initView() {

		LayoutInflater mInflater = LayoutInflater.from(getContext());
		gestureDetector = new GestureDetector(getContext(), gestureListener);
		mInflater.inflate(R.layout.my_fenshiview, this);

		fenshiView = (FenshiView) findViewById(R.id.fenshi_view);

		headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
		headView.setStock(stock);
		headView.bindStock(stock);
		UIUtils.init(getContext());
		UIUtils.getInstance().applyLayout(this);
		if (headViewFlag == 0) {
			headView.setVisibility(View.GONE);
		}
		// Every request made by requestTrend goes to this address.
		baseUrl = HsConfiguration.getInstance().getParamConfig().getConfig("cloud_quote_unify_add");
		trendDays = HsConfiguration.getInstance().getRuntimeConfig().getInt("five_trends_last_days");
		// Clamp to the 1..5 range that loadTrends relies on; for example, a configured 7 becomes 5
		// and a 0 becomes 1.
		if (trendDays > 5) {
			trendDays = 5;
		} else if (trendDays < 1) {
			trendDays = 1;
		}

		// Starts the first data request when the constructor was given a stock.
		setStock(stock);
	}



	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Repeated on every event that reaches this view, so a scrolling parent cannot take the
		// gesture away from the chart.
		this.getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		// The detector's result is ignored; the default handling decides the return value.
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			getParent().requestDisallowInterceptTouchEvent(true);

			break;
		case MotionEvent.ACTION_CANCEL:
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Replays the cached multi-day list without any network call; refreshTrends does the same.
	 */
	public void reloadTrends() {
		loadTrends(trendDays);
	}

	public void refreshTrends() {
		loadTrends(trendDays);
	}

	/**
	 * Takes the last trendDays entries of the five; for example, trendDays 3 uses indexes 2, 3 and
	 * 4, so the list must hold at least five days. Nothing happens before setTrendData has
	 * supplied a list.
	 */
	private void loadTrends(int trendDays) {
		if (trendDataList != null) {
			List<StockTrend53.Data> trendDatas = new ArrayList<StockTrend53.Data>();
			for (int i = 5 - trendDays; i < 5; i++) {
				trendDatas.add(trendDataList.get(i));
			}
			updateTrendList(stock, trendDatas);
		}
	}

	public void setStock(Stock stock) {
		// When one stock replaces another, the chart's old list is dropped so it is not drawn for
		// the new stock.
		if (stock != null && this.stock != null) {
			if (getFenshiView() != null) {
				getFenshiView().dataList = null;
			}
		}
		this.stock = stock;
		fenshiView.setStock(stock, false);
		fenshiView.setFenshiView(this);
		// A null stock only updates the chart's binding; no request is made.
		if (stock != null) {
			requestQuoteData();
		}
	}

	/**
	 * Needs a non-null stock. Stock types that match neither branch request nothing.
	 */
	public void requestQuoteData() {
		if (Tool.isH5QuoteType(stock.getStockTypeCode())
				|| Tool.isH5ExtraQuoteType(stock.getStockTypeCode())) {
			H5DataCenter.getInstance().requestTrend(stock, handler, null);
		} else if (Tool.isCloudQuoteType(stock.getStockTypeCode())) {
			// 走v1接口-分时
			requestTrend(stock.getCode());
			requestMarketSummary();//请求分时所需的交易时间
		}
	}

	/**
	 * Fetches one day of minute data and hands it to updateTrend. The access token comes from the
	 * default shared preferences and is empty if it was never stored.
	 */
	public void requestTrend(String code) {
		String url = baseUrl + "v1/trend";
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext());
		String accessToken = sp.getString("quote_access_token", "");
		Map<String, String> header = new HashMap<String, String>(5);
		header.put("access_token", accessToken);
		header.put("en_prod_code", code);
		// The product code has the form code.typeCode; the same key finds this stock's rows in the
		// reply.
		header.put("prod_code", URLEncoder.encode(code + "." + stock.getmCodeInfoNew().getStockTypeCode()));
		Map<String, String> args = new HashMap<String, String>();
		if (Tool.isCloudQuoteType(stock.getStockTypeCode())) {
			args.put("finance_mic", stock.getmCodeInfoNew().getStockTypeCode());
		}
		OkHttpUtils.request(url, header, args, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				HsLog.print(call.toString() + "--");
				e.printStackTrace();
			}

			@Override
			public void onResponse(Call call, final Response response)
					throws IOException {
				if (response.isSuccessful()) {
					try {
						// The reply nests data, then trend; trend holds a fields array naming the
						// columns and, under the code.typeCode key, the rows as nested-array text.
						String respStr = response.body().string();
						HsLog.print(respStr);
						JSONObject respJsonObject = new JSONObject(respStr);
						String data = respJsonObject.optString("data");
						JSONObject dataJsonObject = new JSONObject(data);
						String trend = dataJsonObject.optString("trend");
						dataJsonObject = new JSONObject(trend);
						JSONArray fields = dataJsonObject.optJSONArray("fields");
						String trends = dataJsonObject.optString(stock.getCode() + "." + stock.getmCodeInfoNew().getStockTypeCode());
						// Splitting on ] and stripping a leading comma and every [ leaves one
						// comma-separated row per minute. For example, [[930,10.5],[931,10.6]]
						// gives 930,10.5 and 931,10.6, and blank pieces are skipped.
						String[] warlines = trends.split("]");
						StockTrend53.Data trendData = new StockTrend53.Data();
						ArrayList<StockTrend53.Item> itemList = new ArrayList<StockTrend53.Item>();
						for (int i = 0; i < warlines.length; i++) {
							String warline = warlines[i];
							if (warline.startsWith(",")) {
								warline = warline.substring(1);
							}
							if (warline.contains("[")) {
								warline = warline.replace("[", "");
							}
							if (warline.trim().length() == 0) {
								continue;
							}
							String[] wardetails = warline.split(",");
							StockTrend53.Item item = new StockTrend53.Item();
							// Column positions come from fields; a result of -999 is treated as an
							// absent column, and the item gets 0 for it.
							if (Tool.indexOfField(fields, "min_time") == -999) {
								item.setTime(0L);
							} else {
								item.setTime(Integer.parseInt(wardetails[Tool.indexOfField(fields, "min_time")]));
							}
							if (Tool.indexOfField(fields, "last_px") == -999) {
								item.setPrice(0.0);
							} else {
								item.setPrice(Double.parseDouble(wardetails[Tool.indexOfField(fields, "last_px")]));
							}
							if (Tool.indexOfField(fields, "avg_px") == -999) {
								item.setAvgPrice(0.0);
								item.setRawAvgPrice(0.0);
							} else {
								item.setAvgPrice(Double.parseDouble(wardetails[Tool.indexOfField(fields, "avg_px")]));
								item.setRawAvgPrice(Double.parseDouble(wardetails[Tool.indexOfField(fields, "avg_px")]));
							}
							if (Tool.indexOfField(fields, "business_amount") == -999) {
								item.setVolume(0L);
							} else {
								// The volume text passes through Tool.formatDecimal with 0 before
								// Long.parseLong, so it must come out as a whole-number string.
								item.setVolume(Long.parseLong(Tool.formatDecimal(0, wardetails[Tool.indexOfField(fields, "business_amount")])));
							}
							itemList.add(item);
						}
						trendData.setItems(itemList);
						// Only JSONException is caught here; the response is closed after both the
						// success and the error branch.
						updateTrend(stock, trendData);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					HsLog.print("失败了" + response.message() + "--" + response.body().string());
				}
				response.close();
			}
		});
	}

	/**
	 * Binds the given stock and snapshot to the chart and refreshes the header; the stored stock
	 * field is not replaced.
	 */
	@Override
	public void updateStock(Stock stock, Realtime realtime) {
		fenshiView.setStock(stock, true);
		fenshiView.setRealtime(realtime);
		headView.updateRealtime(stock, realtime);

	}

	@Override
	public void updateRealtime(Realtime realTime) {
		// Copies the snapshot's prices into the shared stock first, so the stock passed on carries
		// the new last price, previous close and previous settlement.
		stock.setNewPrice(realTime.getLastPrice());
		stock.setPrevClosePrice(realTime.getPrevClosePrice());
		stock.setPrevSettlementPrice(realTime.getPrevSettlementPrice());
		fenshiView.updateRealtime(realTime, stock.getCodeInfo());
		headView.updateRealtime(stock, realTime);

	}

	/**
	 * Single-day path, fed by the cloud request and by handler message 6001; it does nothing while
	 * fenshiView is missing.
	 */
	public void updateTrend(Stock stock, StockTrend53.Data trendData) {
		if (fenshiView != null) {
			fenshiView.setStock(stock, true);
			fenshiView.setData(trendData, stock.getCodeInfo());
		}

	}

	/**
	 * Multi-day path, fed by loadTrends with trendDays days.
	 */
	public void updateTrendList(Stock stock, List<StockTrend53.Data> trendData) {
		if (fenshiView != null) {
			fenshiView.setStock(stock, true);
			fenshiView.setDataList(trendData, stock.getCodeInfo());
		}
	}

	/**
	 * Re-reads the header flag and stores it, then redraws; unlike refreshHead it does not reload
	 * the chart's index parameters.
	 */
	public void reloadConfig() {
		headViewFlag = HsConfiguration.getInstance().getRuntimeConfig()
                .getInt("tubiaobaojia");
		if (headViewFlag == 0 ) {
			headView.setVisibility(View.GONE);
		} else {
			headView.setVisibility(View.VISIBLE);
			headView.refresh();
		}
		postInvalidate();
	}

	/**
	 * Reads the flag without storing it in headViewFlag, then reloads the chart's index
	 * parameters.
	 */
	public void refreshHead() {
		if (HsConfiguration.getInstance().getRuntimeConfig()
				.getInt("tubiaobaojia") == 0) {
			headView.setVisibility(View.GONE);
		} else {
			headView.setVisibility(View.VISIBLE);
			headView.refresh();
		}
		if (fenshiView != null) {
			fenshiView.reloadIndexParams();
		}
	}

	public FenshiView getFenshiView() {
		return fenshiView;
	}

	/**
	 * Performs the same steps as updateRealtime.
	 */
	public void updateRealtime2(Realtime real) {
		stock.setNewPrice(real.getLastPrice());
		stock.setPrevClosePrice(real.getPrevClosePrice());
		stock.setPrevSettlementPrice(real.getPrevSettlementPrice());

		fenshiView.updateRealtime(real, stock.getCodeInfo());
		headView.updateRealtime(stock, real);
	}

	public void onHintChange(float y,String text) {
	}

	/**
	 * Passes the hint line's position and its left and right labels to the chart.
	 */
	public void updateHint(float y, String textLeft, String textRight) {
		fenshiView.setTradeLevel(y, textLeft, textRight);

	}

	/**
	 * Caches the multi-day list so that reloadTrends and refreshTrends can replay it, and shows it
	 * at once.
	 */
	public void setTrendData(List<StockTrend53.Data> trendDataList) {
		this.trendDataList = trendDataList;
		loadTrends(trendDays);
	}

	private List<StockTrend53.Data> trendDataList;

	public Handler handler = new WeakReferenceHandler(this);

	/**
	 * Holds the view only weakly, so a pending message does not keep a discarded view alive;
	 * messages that arrive after the view is collected are dropped.
	 */
	private static class WeakReferenceHandler extends Handler {

		private WeakReference<StockFenshiView> viewRef;

		private WeakReferenceHandler(StockFenshiView v) {
			viewRef = new WeakReference<StockFenshiView>(v);
		}

		@Override
		public void handleMessage(Message msg) {
			if (viewRef == null || viewRef.get() == null) {
				return;
			}
			if (msg != null) {
				switch (msg.what) {
					// Message 6001 carries one day's trend, which is parsed into a
					// StockTrend53.Data and drawn directly.
					case 6001:
						DataCenterMessage hsMessageCenter = (DataCenterMessage) msg.obj;
						// 网络请求成功
						StockTrend53.Data data = hsMessageCenter
								.parseData(new StockTrend53.Data());
						viewRef.get().updateTrend(viewRef.get().stock, data);
						break;
					// Message 6007 carries the multi-day list, which is cached and cut down to
					// trendDays.
					case 6007:
						DataCenterMessage hsMessageCenter2 = (DataCenterMessage) msg.obj;
						// 网络请求成功
						List<StockTrend53.Data> data2 = (List<StockTrend53.Data>) hsMessageCenter2.getData();
						viewRef.get().setTrendData(data2);
						break;
				}
			}
			super.handleMessage(msg);
		}
	}

	/**
	 * 请求分时需要的交易时间
	 */
	public void requestMarketSummary() {

		// Reads the same config key as baseUrl rather than using the field.
		String url = HsConfiguration.getInstance().getParamConfig().getConfig("cloud_quote_unify_add") + "v1/market/summary";
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext());
		String accessToken = sp.getString("quote_access_token", "");
		Map<String, String> header = new HashMap<String, String>(5);
		header.put("access_token", accessToken);
		header.put("en_finance_mic", stock.getmCodeInfoNew().getStockTypeCode());
		Map<String, String> args = new HashMap<String, String>();
		if (Tool.isCloudQuoteType(stock.getmCodeInfoNew().getStockTypeCode())) {
			args.put("finance_mic", stock.getmCodeInfoNew().getStockTypeCode());
		}
		OkHttpUtils.request(url, header, args, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				HsLog.print(call.toString() + "--");
				e.printStackTrace();
			}

			@Override
			public void onResponse(Call call, final Response response)
					throws IOException {
				if (response.isSuccessful()) {
					try {
						String respStr = response.body().string();
						org.json.JSONObject obj = new org.json.JSONObject(respStr);
						String data = obj.getString("data");
						JSONObject jsonObject = new JSONObject(data);
						// Only the first market group and its first type group are read; each
						// trade section becomes one TradeTime built from opentime and closetime.
						JSONArray typeGrpJsonArray = jsonObject.optJSONArray("finance_mic_grp")
								.optJSONObject(0).optJSONArray("type_grp").optJSONObject(0).optJSONArray("trade_section_grp");
						ArrayList<TradeTime> tradeTimes = new ArrayList<>();
						Market.TypeItem typeItem = new Market.TypeItem();
						for (int i = 0; i < typeGrpJsonArray.length(); i++) {
							JSONObject obj2 = typeGrpJsonArray.optJSONObject(i);
							tradeTimes.add(new TradeTime(obj2.optInt("opentime"),obj2.optInt("closetime")));
						}
						typeItem.setTradeTimes(tradeTimes);
						fenshiView.setMarketTypeItem(typeItem);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					HsLog.print("失败了" + response.message() + "--" + response.body().string());
				}
				response.close();
			}
		});
	}

	/**
	 * Repairs a day's items in place and returns the same object. A zero price takes the previous
	 * item's price, or the previous close for the first item. Cumulative-volume types turn running
	 * totals into per-item volumes. Each average is the running sum of volume times price divided
	 * by the running volume. For example, totals 100 and 250 at prices 10 and 11 give volumes 100
	 * and 150 and averages 10 and 2650/250 = 10.6.
	 */
	protected StockTrend53.Data fillTrendData(StockTrend53.Data data) {
		// A float accumulator, so the turnover sum has float precision.
		float totalAccount = 0;
		long lastVolume = 0;
		long allTimeVolume = 0;
		for (int i = 0; i < data.getItems().size(); i++) {


			StockTrend53.Item currentItem = data.getItems().get(i);
			StockTrend53.Item lastItem = null;
			if (i != 0) {
				lastItem = data.getItems().get(i-1);
			}


			long currentTotalVolume = currentItem.getVolume();
			double currentPrice =currentItem.getPrice();
			if (currentPrice  == 0) {
				currentPrice = i == 0?stock.getPrevClosePrice():lastItem.getPrice();
				StockTrend53.Item item = data.getItems().get(i);
				item.setPrice(currentPrice);
				if (Tool.isCumulativeVolumeType(stock.getStockTypeCode())) {
					item.setVolume(currentTotalVolume - lastVolume);
					lastVolume = currentTotalVolume;
				} else {
					item.setVolume(currentTotalVolume);
				}
				data.getItems().set(i, item);
			}

			if (Tool.isCumulativeVolumeType(stock.getStockTypeCode())) {
				long	volume = currentTotalVolume - lastVolume;
				data.getItems().get(i).setVolume(volume);
				lastVolume = currentTotalVolume;
			}
			// 填下均价
			long itemVolume = data.getItems().get(i).getVolume();
			allTimeVolume += itemVolume;
			totalAccount += (float) itemVolume * currentPrice;
			double avg;
			// With no volume yet, the first item's average is its own price and later items keep
			// the previous average; a computed average of 0 falls back the same way, using the
			// previous close for the first item.
			if (allTimeVolume == 0) {
				avg = i == 0 ? currentPrice : data.getItems().get(i - 1).getAvgPrice();
			} else {
				avg = totalAccount / allTimeVolume;
				if (avg == 0) {
					avg = i == 0?stock.getPrevClosePrice():data.getItems().get(i - 1).getAvgPrice();
				}
			}

			data.getItems().get(i).setAvgPrice(avg);
		}
		return data;
	}
}
