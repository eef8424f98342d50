/*
 * Shows a horizontally paged strip of nine quote tiles, three per screen width. onResume fills
 * favoriteStocks from a stored stock group; when that gives nine or fewer, it asks for sorted
 * stocks from a fixed list of exchanges, and the replies top up favoriteStocks and call
 * refreshQuotes. buildDisplayStocks turns the first nine favorites into displayStocks, and
 * realtime replies in dataHandler and pushed quotes through onRealtimeUpdate are merged by code
 * into those objects. refreshItems then redraws the tiles on the UI thread. Swipes snap the strip
 * to whole pages and move the page dot, and a tap opens a detail page for the tile's stock.
 */
package com.wellebex.main.baseView.indexwidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.model.IndexModel;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.autopush.AutoPushListener;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.main.R;
import com.wellebex.winner.skin_module.SkinManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Acts as a DataInterface widget and an AutoPushListener: push is registered in onResume when
 * exactly nine stocks are held and after each non-empty realtime reply, and dropped in onPause.
 */
public class IndexWidget extends DataInterface implements AutoPushListener {

	/** 待查询行情的股票列表 */
	CopyOnWriteArrayList<StockInfoNew> favoriteStocks;
	/**
	 * Scratch reference to the tile being built in setupItems; each tile is also kept in
	 * itemViews.
	 */
	private ViewGroup currentItem ;
	private LinearLayout indexContainer;
	/**
	 * At most nine stocks; index i is drawn in itemViews.get(i) and matched against the tile tag
	 * on click, and quote replies update these objects in place.
	 */
	ArrayList<Stock> displayStocks = new ArrayList<Stock>();

	HorizontalScrollView scrollView;
	/**
	 * Three page dots; the one at currentPage is kept selected.
	 */
	List<View> indicatorViews;
	/**
	 * Page index 0 to 2, narrowed from the int target page on each release.
	 */
	byte currentPage;
	int emptyRetries; //行情应答为空后的重试次数

	private View rootView;
	private LayoutInflater layoutInflater;

	/**
	 * Nine tiles in strip order, created lazily in setupItems.
	 */
	List<ViewGroup> itemViews = null;

	/**
	 * The activity is also kept as context, which the touch snapping and click listener use for
	 * screen width and navigation.
	 */
	public IndexWidget(Activity activity,
                       Handler handler) {
		super(activity, handler);
		context = activity;

	}

	@Override
	public void getView(ViewGroup viewContainer) {

		int home_index_full_layout = R.layout.home_index_full_layout;

		layoutInflater = (LayoutInflater) activity.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null root the inflater attaches the layout and returns the root, so rootView
		// is viewContainer and later lookups search the whole container.
		rootView = layoutInflater.inflate(home_index_full_layout,
				viewContainer);
		indexContainer = (LinearLayout) rootView.findViewById(R.id.home_index_vf);

		// The more button opens a page and, if that page is then current, posts a string event on
		// the default EventBus.
		rootView.findViewById(R.id.more_mystock).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UiManager.getInstance().openPage("1-21-31", null);
				UiManager.getInstance().openPage("1-21-31", null);
				if (UiManager.getInstance().getCurrentView().getPageId().equals("1-21-31"))
					EventBus.getDefault().post("mChouTiFengZhuang");
			}
		});
		//视图页索引指示
		indicatorViews = new ArrayList<View>();
		// The detector must exist before setupItems, whose touch listener feeds it every event.
		gestureDetector = new GestureDetector(activity,new GestureListener());
		setupItems();
	}
	/**
	 * True until the first loadStocks request has gone out.
	 */
	private boolean first = true;
	/**
	 * Splits a comma list of exchange codes and asks for sorted stocks, by code, positions 0 to 9,
	 * answered to dataHandler; e.g. "XDCE,XZCE" gives two codes and "XDCE" gives one. Empty input
	 * and one specific code return without a request.
	 */
	protected void loadStocks(String exchanges) {

		if (Tool.isEmpty(exchanges))
			return;
		if ("003511.XBHS".equals(exchanges))
			return;

		String[] codes = new String[]{""};
		if (exchanges!=null && exchanges.contains(",")){
			codes = exchanges.split(",");
		}else{
			codes[0] = exchanges;
		}
		//第一次请求在后台线程中发出
		if(first){
			first = false;
			requestStocksInBackground(codes);
		}else{
			H5DataCenter.getInstance().requestSortedStocks(codes, "2-4-2-1",0,9,Tool.SORT.STOCK_CODE,0,dataHandler,null);
		}
	}

	/**
	 * 后台线程请求股票
	 */
	private void requestStocksInBackground(final String[] codes) {
		// The reply still goes to dataHandler, whose Looper is that of the thread that created the
		// widget, so handling runs there and not on this worker.
		new Thread(new Runnable() {
			@Override
			public void run() {
				H5DataCenter.getInstance().requestSortedStocks(codes, "2-4-2-1",0,9,Tool.SORT.STOCK_CODE,0,dataHandler,null);
			}
		}).start();
	}

	/** 请求指数数据 */
	private void requestIndexData() {
		// Asks for 20 sorted entries starting at 0, with results going to sortHandler, which keeps
		// entries only while fewer than nine are held.
		byte[] stockTypeParam = { 1,
				49,
				2,
				77 , 98, 84, 50, 46, 47, 48, 72
		};

		// ISO-8859-1 maps each byte to one char, so the byte table reaches the request with the
		// same values.
		RequestAPI.requestSortData((short)0,(short)20,10057,(byte)1
				,new String(stockTypeParam, java.nio.charset.StandardCharsets.ISO_8859_1),null,sortHandler);

	}

	/** 设置指数视图 */
	private void setupItems() {
		// Clearing first keeps a repeated call from doubling indicators and tiles.
		if (indicatorViews != null) 
			indicatorViews.clear();
		if (indexContainer != null) {
			 indexContainer.removeAllViews();
		}
		if (itemViews != null)
			itemViews.clear();
		// Exactly three indicators, so the strip has three pages; the first is selected to match
		// currentPage 0.
		View view = rootView.findViewById(R.id.view_icon1);
		indicatorViews.add(view);
		indicatorViews.add(rootView
				.findViewById(R.id.view_icon2));
		rootView.findViewById(
				R.id.view_icon3).setSelected(false);
		indicatorViews.add(rootView
				.findViewById(R.id.view_icon3));
		rootView.findViewById(R.id.view_icon3).setSelected(
				false);
		view.setSelected(true);

		currentPage = 0;

		// Each tile is a third of the screen width, so a screen-width page holds three; tag i is
		// the displayStocks index read by itemClickListener.
		for(int i = 0; i<9 ; i++){
			currentItem = (LinearLayout) layoutInflater.inflate(R.layout.home_index_item_without_fenshi_yh, null);
			currentItem.setOnClickListener(itemClickListener);
			currentItem.setFocusableInTouchMode(false);
			currentItem.setTag(i);
			currentItem.setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels / 3,LinearLayout.LayoutParams.WRAP_CONTENT));
			indexContainer.addView(currentItem);
			if (itemViews==null){
				itemViews = new ArrayList<ViewGroup>();
			}
			itemViews.add(currentItem);
		}
		scrollView = (HorizontalScrollView) rootView.findViewById(R.id.home_index_hs);
		// Move events go to the gesture detector; on release the target page comes from a fling or
		// from the nearest page.
		scrollView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				//非抬起事件交给手势识别处理
				if(event.getAction()!=MotionEvent.ACTION_UP){
					return gestureDetector.onTouchEvent(event);
				}
				int targetPage = currentPage;
				//是否手势操作的滚动
				boolean isGesturn = gestureDetector.onTouchEvent(event);
				// A release counts as a gesture only when onFling saw a speed above dpToPx(200);
				// positive velocity moves one page back, negative one forward, clamped to 0.
				if(isGesturn){
					//快速右滑
					if(flingVelocity>0f){
						targetPage = currentPage-1;
						targetPage = targetPage<0?0:targetPage;
						//快速左滑
					}else if(flingVelocity<0f){
						targetPage = currentPage+1;
						// Past the last page the increment is undone, so a forward fling on page 2
						// stays on page 2.
						targetPage = targetPage>=indicatorViews.size()?(targetPage-1):targetPage;
					}
				}else{
					// Without a fling the strip snaps to the nearest page: with width 1080 and
					// scrollX 1700, (1700 + 540) / 1080 = 2, while scrollX 1600 gives 2140 / 1080
					// = 1.
					scrollPosition = scrollView.getScrollX();
					targetPage = (scrollPosition +context.getResources().getDisplayMetrics().widthPixels/2)/context.getResources().getDisplayMetrics().widthPixels;
				}
				//计算滚动到的位置
				scrollPosition = context.getResources().getDisplayMetrics().widthPixels*(targetPage);
				//滚动到对应的位置
				scrollView.smoothScrollTo(scrollPosition, scrollView.getScrollY());
				//处理索引
				indicatorViews.get(currentPage).setSelected(false);
				// The old dot is cleared before the new one is set, so when target equals current
				// it stays selected.
				indicatorViews.get(targetPage).setSelected(true);
				currentPage = (byte) targetPage;
				// After the smooth scroll starts, scrollChecker keeps scrollPosition in step with
				// the real offset until the strip stops.
				scheduleScrollCheck();

				return true;
			}


			// A new Handler on the touching thread runs the check 100 ms later.
			private void scheduleScrollCheck() {
				Handler handler = new Handler();
				handler.postDelayed(scrollChecker, 100);
			}
		});
	}

	Context context;

	/** 指数单项点击 */
	View.OnClickListener itemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
            // Tiles without a tag are ignored; otherwise the tag holds the tile index set in
            // setupItems or refreshItems.
            if(view.getTag()==null){
                return;
            }
			// Uses the same monitor as scrollChecker, so their bodies never run at once.
			synchronized (lock) {
				int idx = Integer.parseInt(view.getTag().toString());

				String openId = HsConfiguration.getInstance()
						.getUserInfo().getOpenId();

				// A tile with no stock yet, such as any tile while displayStocks is empty, does
				// nothing.
				if (displayStocks .size() <=idx){
					return ;
				}
				Stock stock = displayStocks.get(idx);
				boolean isOptional = false ;
				// Futures, commodity and financial futures codes open the native quote page; all
				// other codes open a web page.
				if(Tool.isFuturesType(stock.getmCodeInfoNew().getStockTypeCode())||Tool.isCommodityType(stock.getmCodeInfoNew().getStockTypeCode())||Tool.isFinancialFuturesType(stock.getmCodeInfoNew().getStockTypeCode())){
					isOptional = true ;
				}
				if(isOptional){
					// The whole strip is stored as the configured quote list before the chosen
					// stock is forwarded.
					List queryList = new ArrayList();
					for (int m = 0; m < displayStocks.size(); m++) {
						queryList.add(displayStocks.get(m));
					}

					HsConfiguration.getInstance().setQuoteStockList(queryList);

					Intent intent1 = new Intent();
					intent1.putExtra("stock_key", stock);
					ForwardUtils.forward(activity, "1-6", intent1);
					return;
				}
				stock.setStockName(stock.getmCodeInfoNew().getStockName());
				Intent intent = new Intent();
				// Only XSHG and XSHE type codes get a suffix (.SS and .SZ); others send the bare
				// code.
				String  strMarket = "";
				if(stock.getmCodeInfoNew().getStockTypeCode().contains("XSHG")){
					strMarket = ".SS";
				}else if(stock.getmCodeInfoNew().getStockTypeCode().contains("XSHE")){
					strMarket = ".SZ";
				}

				// The address is the configured base plus channel, code with suffix, platform and
				// the user's open id, then a skin colour chosen from the current skin name.
				String url = HsConfiguration.getInstance().getParamConfig().getConfig("web_stock_market_url")
						+ "?prod=tzyjhtml5&chnl=" + Tool.getChannel() + "&stock_code="+ stock.getmCodeInfoNew().getCode() + strMarket + "&user_impType=android&openid="
						+ openId;
				if(SkinManager.getInstance().getSkinName().equals("day"))
					url += "&skinColor=white";
				else
					url += "&skinColor=black";

				intent.putExtra("URL",url);
				intent.putExtra("title", stock.getStockName());
				intent.putExtra("stock_code", stock.getCode());
				intent.putExtra("stock_key", stock);
				ForwardUtils.forward(context, "1-21-31-10", intent);
			}
		}

	};

	/**
	 * Horizontal speed of the last accepted fling; read only when the release itself counted as a
	 * fling.
	 */
	float flingVelocity = 0.0f;

	/**
	 * 手势处理
	 *
	 */
	private class GestureListener implements GestureDetector.OnGestureListener{

		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		/**
		 * Only this callback can report handling: it stores the x velocity and returns true when
		 * the magnitude exceeds the threshold, so slower swipes snap by position.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, //
		                       float velocityX, float velocityY) {
			boolean returnValue = false;

			//速度阈值,200
			final int VELOCITY_THRESHOLD = Tool.dpToPx(200f);

			//快速滑动
			if(Math.abs(velocityX)>VELOCITY_THRESHOLD){
				returnValue = true;
				flingVelocity = velocityX;
			}
			return returnValue;
		}

		@Override
		public void onLongPress(MotionEvent e) {

		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,//
		                        float distanceX, float distanceY) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

	}

	/**
	 * 手势处理
	 */
	GestureDetector gestureDetector;

	/** 指数行情信数据更新 */
	@Override
	public void onRealtimeUpdate(Realtime realtime) {
		// Copies a pushed quote into every displayed stock with the same code, skipping null
		// entries, then redraws even when nothing matched.
		for(int i=0;i<displayStocks.size();i++){
			Stock stock = realtime.getStock(); 
			Stock nowStock = displayStocks.get(i); 
			if(nowStock == null || stock ==  null)
				continue;
			if(nowStock.getCode().equals(stock.getCode())){
				nowStock.setStockName(stock.getStockName());
				nowStock.getmCodeInfoNew().setStockName(stock.getStockName());
				nowStock.setNewPrice(realtime.getNewPrice());
				nowStock.setPrevClosePrice(realtime.getPrevClosePrice());
				nowStock.setPrevSettlementPrice(realtime.getPrevSettlementPrice());
				nowStock.setNewPrice(realtime.getNewPrice());
				nowStock.setChiCang(realtime.getChiCang());
				nowStock.setRiZeng(""+realtime.getRiZeng());
				nowStock.setAmount(""+realtime.getAmount());
			} 
		}
		refreshItems();
	}


	@Override
	public CopyOnWriteArrayList<StockInfoNew> getSubscribedStocks() {
		// Returns the live list that onResume and the reply handlers change.
		return favoriteStocks;
	}


	/** 控制滚动条位置 */
	int scrollPosition;
	/** 刷新指数视图上的数据 */
	public void refreshItems() {
		// Tile views are touched only on the UI thread; displayStocks is read when the runnable
		// runs, not when refreshItems is called.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < displayStocks.size(); i++) {
					try {
						ViewGroup convertView = itemViews.get(i);
						Stock stock = displayStocks.get(i);
						
						// A missing tile ends the whole pass, not just this stock.
						if (convertView == null)
							return;
						convertView.setTag(i);
						
						TextView TV_home_index_name = (TextView) convertView
								.findViewById(R.id.TV_home_index_name);
						ImageView iv_home_index_status = (ImageView) convertView
								.findViewById(R.id.iv_home_index_status);

						TextView TV_home_index_price = (TextView) convertView
								.findViewById(R.id.TV_home_index_price);
						TextView TV_home_index_updown = (TextView) convertView
								.findViewById(R.id.TV_home_index_updown);
						TextView TV_home_index_updownprecent = (TextView) convertView
								.findViewById(R.id.TV_home_index_updownprecent);

						TV_home_index_name.setText(stock.getStockName());
						
						// The stock's precision formats both the price and the change value.
						int numDecimal = QuoteSimpleInitPacket.getPrecision(stock.getCodeInfo());
						String NewPrice = Tool.formatPrice(numDecimal, stock.getNewPriceStr());
						TV_home_index_price.setText(NewPrice);

						// Colour for a missing or zero change; only a numeric non-zero change
						// switches to the down or up colour.
						int textColor = 0xFFBEBFC2;

						// A non-numeric change is shown as is and leaves the percent text
						// untouched.
						if (!Tool.isNumeric(stock.getUpDownNum())) {
							TV_home_index_updown.setText(stock.getUpDownNum());
						} else {

							if (Tool.isZero(Double.parseDouble(stock.getUpDownNum()))) {
								TV_home_index_updown.setText("0");
								TV_home_index_updownprecent.setText("0.00%");
							} else if (stock.getUpDownNum().startsWith("-")) {
								textColor = ColorUtils.getDownColor();
								TV_home_index_updown.setText(Tool.formatUpDown(stock.getUpDownNum(), numDecimal));
								TV_home_index_updownprecent.setText(stock.getAnyPersent() + "%");

							} else {
								textColor = ColorUtils.getUpColor();
								TV_home_index_updown.setText("+" + Tool.formatUpDown(stock.getUpDownNum(), numDecimal));
								TV_home_index_updownprecent.setText("+" + stock.getAnyPersent() + "%");

							}
						}

						TV_home_index_price.setTextColor(textColor);
						TV_home_index_updown.setTextColor(textColor);
						TV_home_index_updownprecent.setTextColor(textColor);

					} catch (Exception e) {
						// 空值不显示
						e.printStackTrace();
					}
				}  
					
			}

		});
 
	}


	
	
	/** 刷新宫格数据 */
	final void refreshQuotes(){
		requestQuotes();
	}
	
	/** 请求指数行情数据 */
	final void requestQuotes() {
			// Nothing is sent without favorites; with fewer than nine, buildDisplayStocks leaves
			// displayStocks empty before the request.
			if (favoriteStocks == null || favoriteStocks.size() == 0) {
				
				return;
			}

			buildDisplayStocks();
			H5DataCenter.getInstance().requestRealtime(displayStocks, dataHandler, "");
	}

	@Override
	public void onCreate() {

	}

	/**
	 * Rebuilds favoriteStocks from the stored group on every resume, then requests quotes at once
	 * for more than nine stocks or asks for sorted stocks otherwise.
	 */
	@Override
	public void onResume() {
		if (favoriteStocks == null) {
			favoriteStocks = new CopyOnWriteArrayList<StockInfoNew>();
		} else {
			favoriteStocks.clear();
		}

		// A null or empty group leaves favoriteStocks empty.
		ArrayList<StockInfoNew> list= MyStockTool.getGroupStocks("\u6211\u7684\u81ea\u9009");


		if(list!=null&&list.size()>0){
			// Each entry goes to its own index after any earlier copy is removed, so duplicates
			// shift the list: A, B, A gives [A], then [A, B], then [B], since index 2 is past the
			// end of [B].
			for (int i=0; i<list.size(); i++){
				if (favoriteStocks.contains(list.get(i))){
					favoriteStocks.remove(list.get(i));
				}
				if (i<= favoriteStocks.size()){
					favoriteStocks.add(i, list.get(i));
				}
			}
		}
		if(favoriteStocks != null){
			// More than nine favorites go straight to a quote request, which shows only the first
			// nine.
			if(favoriteStocks.size() > 9){
				if(list.size() == 0) {
					favoriteStocks.clear();

					loadStocks("XDCE,XZCE,CCFX,XSGE,XINE");
				}else{
					refreshQuotes();
				}
			}else{
				if (favoriteStocks == null) {
					favoriteStocks = new CopyOnWriteArrayList<>();
				}
				// Nine or fewer still trigger the sorted-stock request, whose reply appends
				// entries.
				loadStocks("XDCE,XZCE,CCFX,XSGE,XINE");
			}
		}
		//列表正好9个时注册自动推送
		if(favoriteStocks.size()==9){
			AutoPushUtil.register(this);
		}
	}

	/**
	 * Polls every 100 ms while the strip moves; once two reads match it stops reposting, leaving
	 * scrollPosition at the resting offset.
	 */
	Runnable scrollChecker = new Runnable() {
		
		@Override
		public void run() {
			synchronized (lock) {
				int nowScroll = scrollView.getScrollX();
				if(nowScroll != scrollPosition){
					scrollPosition = nowScroll;
					new Handler().postDelayed(this, 100);
				}
			}
			
		}
	};
	
	
	/**
	 * Zero-length array used only as a monitor.
	 */
	byte[] lock = new byte[0];

	/** 收到126消息时重新请求行情 */
	public Handler refreshHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// The test comes down to code 126 with a data bundle.
			if (msg != null && msg.what != 6002 && msg.what != 1215 && msg.what == 126
					&& msg.getData() != null) {
				requestQuotes();
			}
			super.handleMessage(msg);
		}
	};
	
	/** 包含排序，数据请求 */
	public Handler dataHandler = new Handler(){
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			// Only codes 5001, 3001 and 4001 are handled; each carries a DataCenterMessage whose
			// realtime list is read into a fresh buffer.
			if (msg.what != 5001 && msg.what != 3001 && msg.what != 4001) 
				return;
			
			ArrayList<Realtime> resultBuffer = new ArrayList<Realtime>();
			List<Realtime> realTimeList = ((DataCenterMessage)msg.obj).getRealtimeList(resultBuffer);
			// Code 4001 merges quotes into displayStocks by code, skipping null entries, then
			// redraws.
			if(msg.what == 4001){
				for(int i=0;i<realTimeList.size();i++){
					for(int m=0;m<displayStocks.size();m++){
						Realtime realTime = realTimeList.get(i); 
						Stock stock = realTime.getStock(); 
						Stock nowStock = displayStocks.get(m); 
						
						if(nowStock == null || stock ==  null)
							continue;
						if(nowStock.getCode().equals(stock.getCode())){
							nowStock.setStockName(stock.getStockName());
							nowStock.getmCodeInfoNew().setStockName(stock.getStockName());
							nowStock.setNewPrice(realTime.getNewPrice());
							nowStock.setPrevClosePrice(realTime.getPrevClosePrice());
							nowStock.setPrevSettlementPrice(realTime.getPrevSettlementPrice());
							nowStock.setNewPrice(realTime.getNewPrice());
							nowStock.setChiCang(realTime.getChiCang());
							nowStock.setRiZeng(""+realTime.getRiZeng());
							nowStock.setAmount(""+realTime.getAmount());
						}
						
					}
				} 
				refreshItems();
		
			}else if(msg.what == 3001){
				// An empty realtime reply is retried at once by sending the same request again, at
				// most three times in a row; a reply with quotes starts the count afresh.
				if(realTimeList.size() == 0){
					if(emptyRetries < 3){
						emptyRetries++;
						requestQuotes();
					}
					return;
				}
				emptyRetries = 0;
				for(int i=0;i<realTimeList.size();i++){
					for(int m=0;m<displayStocks.size();m++){
						Realtime realTime = realTimeList.get(i); 
						Stock stock = realTime.getStock(); 
						if(displayStocks.get(m).getCode().equals(stock.getCode())){
							displayStocks.get(m).setStockName(stock.getStockName());
							displayStocks.get(m).getmCodeInfoNew().setStockName(stock.getStockName());
							displayStocks.get(m).setNewPrice(realTime.getNewPrice());
							displayStocks.get(m).setPrevClosePrice(realTime.getPrevClosePrice());
							displayStocks.get(m).setPrevSettlementPrice(realTime.getPrevSettlementPrice());
							displayStocks.get(m).setNewPrice(realTime.getNewPrice());
							displayStocks.get(m).setChiCang(realTime.getChiCang());
							displayStocks.get(m).setRiZeng(""+realTime.getRiZeng());
							displayStocks.get(m).setAmount(""+realTime.getAmount());
						}
						
					}

				}

				refreshItems();
				
				//进行取消订阅和重新订阅
				AutoPushUtil.unregister(IndexWidget.this);
				AutoPushUtil.register(IndexWidget.this);
				
			}else if(msg.what == 5001){
				// Code 5001 appends code info while the list holds nine or fewer, so it can end at
				// ten: starting empty with twelve results, entries 0 to 9 are added and the loop
				// stops at entry 10.
				if(realTimeList.size() == 0){
					return;
				}
				for(int i=0;i<realTimeList.size();i++){
					if(favoriteStocks.size() > 9)
						break;
					Stock stock = new Stock();
					stock.setStockName(realTimeList.get(i).getStockName());
					stock.setCodeInfo(realTimeList.get(i).getStock().getCodeInfo());
					favoriteStocks.add(realTimeList.get(i).getStock().getmCodeInfoNew());
				}
				refreshQuotes();
			}
		}
	};
	
	/** 排序请求返回结果 */
	@SuppressWarnings("unchecked")
	public Handler sortHandler = new HsHandler(){
		@Override
		public void handleResponseMessage(android.os.Message msg){
			// Only network events with function id 5009 or 5022 are parsed as sort packets.
			if(msg.obj == null)
				return;
			if(msg.obj instanceof INetworkEvent){
				INetworkEvent netEvent = (INetworkEvent)msg.obj;
				int type = netEvent.getFunctionId();
				if(type == 5009 || type== 5022){
					
					QuoteMacsSortPacket pktHsSockInit =  new QuoteMacsSortPacket(netEvent.getRawData());
					for(int j=0;j<pktHsSockInit.getCount();j++){
						pktHsSockInit.setIndex(j);
						Stock stock = new Stock();
						stock.setStockName(pktHsSockInit.getStockName((byte)1));
						stock.setCodeInfo(pktHsSockInit.getCodeInfo());
						// Each entry becomes a StockInfoNew from a codeType_code_typeCode string
						// and is added only while fewer than nine are held.
						StockInfoNew newStock = Tool.parseStockInfo(stock.getCodeType() + "_" + stock.getCode() + "_" + Tool.getTypeCode(stock));
						if(favoriteStocks.size() < 9){
							favoriteStocks.add(newStock);
						}
					}
					refreshQuotes();
				}
			}
		}

		@Override
		public void onHandleComplete() {
			
		}
	};	

	/**
	 * Rebuilds displayStocks from the first nine favorites, each a new Stock with a CodeInfo from
	 * its code and code type; fewer than nine favorites leave it empty.
	 */
	private void buildDisplayStocks() {
		displayStocks.clear();
		for (int i = 0; i < 9; i++) {
			if (favoriteStocks.size() < 9)
				break;
				StockInfoNew s = favoriteStocks.get(i);
			
			CodeInfo codeInfo = new CodeInfo(favoriteStocks.get(i)
					.getCode(), favoriteStocks.get(i).getCodeType());
				Stock stock = new Stock(s);

			stock.setCodeInfo(codeInfo);
			stock.setmCodeInfoNew(s);
			if (displayStocks.size() < 9)
				displayStocks.add(stock);
		}
	}

	// 推送行情数据包
	@Override
	public void receiveData(INetworkEvent event) {

	}

	/**
	 * Puts the model into its placeholder state: text fields "--", status -1 and not valid.
	 */
	private void resetIndexModel(IndexModel item) {
		item.name = "--";
		item.price = "--";
		item.status = -1;
		item.upDown = "--";
		item.upDownPercent = "--";
		item.amount = "--";
		item.valid = false;
	}

	/**
	 * Drops the push subscription made in onResume or after a realtime reply.
	 */
	@Override
	public void onPause() {
		AutoPushUtil.unregister(this);
	}
}
