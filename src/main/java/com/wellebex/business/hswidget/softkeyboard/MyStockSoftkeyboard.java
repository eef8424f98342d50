/*
 * Shows a popup keyboard attached to a caller-supplied TextView, in one of two layouts chosen by
 * keyboardType. In stock mode it reads the user's saved stocks through MyStockTool and requests
 * realtime quotes for them. When the reply reaches dataHandler, it updates names and prices and
 * rebuilds a three-column grid whose cells write the chosen stock code into the target view. In
 * number mode, keyClickListener edits the target text directly: digits, a single decimal point,
 * sign toggling, deletion, and stepping by priceStep formatted to decimalPlaces. initViews must
 * build the views before stocks are loaded, and setTargetView must be called before any key or
 * cell is pressed.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.R;
import com.wellebex.business.hswidget.NineCaseGridView;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.winner.skin_module.SkinManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyStockSoftkeyboard extends PopupWindow implements OnClickListener {

	private static final int INPUT_METHOD_ANIM_STYLE = android.R.style.Animation_InputMethod;
	public static final int DIALOG_ANIM_STYLE = android.R.style.Animation_Dialog;

	/**
	 * These are the two values acted on for keyboardType; with any other value, initViews builds
	 * neither layout.
	 */
	public static final int STOCK_MODE = 0;
	public static final int NUM_PRICE_MODE = 1;

	/**
	 * All keyboard output goes here, and every key handler and stock cell reads or writes it
	 * directly, so it has to be set before the popup is used.
	 */
	TextView targetView;
	/**
	 * Holds the saved stocks in grid order; refreshStockList pads it in place with placeholder
	 * entries named "test" so its size becomes a multiple of three.
	 */
	ArrayList<Stock> stocks;
	private View contentView;
	private TextView digit0Button;
	private TextView digit1Button;
	private TextView digit2Button;
	private TextView digit3Button;
	private TextView digit4Button;
	private TextView digit5Button;
	private TextView digit6Button;

	private TextView digit7Button;
	private TextView digit8Button;

	private TextView digit9Button;
	private TextView pointButton;
	private TextView signButton;

	private TextView plusButton;

	private TextView reduceButton;
	private TextView topText;
	private ImageButton deleteButton;
	private int keyboardType;
	// 取值的类型
	private static final byte[] flags = { 0x01 };
	// 撑满屏幕的内嵌布局
	private LinearLayout stockKeyboardLayout;
	private ImageView hideButton;
	Activity activity;
	NineCaseGridView stockGrid;
	NinecaseAdapter adapter;
	ViewGroup gridItemLayout;
	/**
	 * The number of grid cells to build, equal to the size of stocks after padding.
	 */
	int stockCount;
	private TextView noContentText;
	private ArrayList<ViewGroup> viewGroups;
	
	/**
	 * Uses the dialog animation when the platform release string begins with "1.", otherwise the
	 * input-method animation; it is reapplied after every layout build.
	 */
	private int animStyle = Build.VERSION.RELEASE.startsWith("1.") ? DIALOG_ANIM_STYLE : INPUT_METHOD_ANIM_STYLE;
	

	/**
	 * Builds the layout first, then in stock mode loads stocks; the grid itself is filled only
	 * later, when the realtime reply arrives.
	 */
	public MyStockSoftkeyboard(Activity activity, int type) {

		super();
		this.activity = activity;
		this.keyboardType = type;
		
		initViews();

		if (keyboardType == STOCK_MODE) {
			loadStocks();
		}
		setAnimationStyle(animStyle);
	}

	/**
	 * 设置键盘风格
	 * 
	 * @param type
	 */
	public void setKeyboardType(int type) {
		// Asking for the current type returns early, so an open keyboard is not dismissed and
		// rebuilt.
		if (keyboardType == type) {
			return;
		}
		this.keyboardType = type;
		// The popup is closed before its content view is replaced, so show has to be called again
		// to bring it back.
		dismiss();

		// Stocks load after initViews, as in the constructor: loadStocks reaches stockGrid and
		// contentView, so it needs the views of the new layout.
		initViews();
		if (type == STOCK_MODE) {
			loadStocks();
		}
		
		setAnimationStyle(animStyle);

	}

	public void loadStocks() {
		// A fresh list is made on each call, so stocks from an earlier load and any padding
		// placeholders are dropped.
		stocks = new ArrayList<Stock>();
		List<StockInfoNew> myStockList = MyStockTool.getMyStocks();
		List<CodeInfo> listCodeInfos = new ArrayList<CodeInfo>();
		for (int i = 0; i < myStockList.size(); i++) {
			Stock stock = new Stock(myStockList.get(i));
			stock.setCodeInfo(new CodeInfo(myStockList.get(i).getCode(), myStockList.get(i).getCodeType()));
			stocks.add(stock);
			listCodeInfos.add(stock.getCodeInfo());
		}
		
		// Toggles between the empty-state layout and the grid; with no stocks the realtime request
		// below is still sent, with an empty list.
		if(stocks.size() == 0){
			//没有自选股显示文本
			contentView.findViewById(R.id.no_stock_layout).setVisibility(View.VISIBLE);
			stockGrid.setVisibility(View.GONE);
		}else{
			//有自选股隐藏文本
			contentView.findViewById(R.id.no_stock_layout).setVisibility(View.GONE);
			stockGrid.setVisibility(View.VISIBLE);
			
		}
		// The reply is delivered to dataHandler, which fills in quotes and rebuilds the grid.
		H5DataCenter.getInstance().requestRealtime(stocks, dataHandler, "");
	}

	
	@SuppressLint("HandlerLeak")
	private Handler dataHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ArrayList<String> tag = new ArrayList<String>();
			DataCenterMessage dt = (DataCenterMessage) msg.obj;
			List<Realtime> resRealtimes = dt.getRealtimeList(tag);
			if (msg.what == 3001) {
				if (resRealtimes.size() > 0) {
					for (int i = 0; i < resRealtimes.size(); i++) {
						// Every reply entry is compared with every saved stock. A stock is updated
						// only when its code-info code equals the reply code and the reply type
						// code contains the saved type code.
						for (int j = 0; j < stocks.size(); j++) {
							Realtime r = resRealtimes.get(i);
							Stock stock = r.getStock();
							Stock mStock = stocks.get(j);
							if (mStock.getmCodeInfoNew() != null) {
								if (mStock.getmCodeInfoNew().getStockCode().equals(stock.getCode())) {// 如果是期权，并且期权类型（认购和认沽）相同，则赋值
									if (stock.getStockTypeCode().contains(mStock.getmCodeInfoNew().getStockTypeCode())) {
										// Option types are skipped and keep their stored values.
										if (!Tool.isOptionType(mStock.getmCodeInfoNew().getStockTypeCode())) {// 当前如果不是期权，则赋值
											mStock.setStockName(stock.getStockName());
											mStock.getmCodeInfoNew().setStockName(stock.getStockName());
											mStock.setNewPrice((float) r.getLastPrice());
											mStock.setPrevClosePrice((float) r.getPrevClosePrice());
											mStock.setPrevSettlementPrice((float) r.getPrevSettlementPrice());
											mStock.setAnyPersent(null);
											if (Tool.isValidNumber("" + r.getTotalCapital())) {
												mStock.setChiCang(r.getTotalCapital());
											}
											mStock.setRiZeng("" + r.getPendingOrders());
											mStock.setAmount("" + r.getTradeCount());
											mStock.setZuoChiCangLiang((int) r.getCirculatingCapital());
											// For futures, chiCang is overwritten with the
											// amplitude value, replacing the total capital written
											// above.
											if (Tool.isFuturesType(mStock.getmCodeInfoNew().getStockTypeCode())) {// 如果是期货，则赋值
												mStock.setChiCang((float) r.getAmplitude());
											}
										}
									}

								}
							}

						}
					}
				}
				// Runs for every 3001 reply, including an empty one, so placeholders are padded in
				// even when no quote matched.
				refreshStockList();
			}
		}
	};

	/**
	 * Created on the thread that constructs the keyboard; the system-keyboard switch posts its
	 * delayed dismiss here.
	 */
	Handler uiHandler = new Handler();

	private void initViews() {
		
		UIUtils.init(HsActivityManager.getInstance().getCurrentActivity());
		if (keyboardType == STOCK_MODE) {// 初始化自选股键盘
			contentView = LayoutInflater.from(activity).inflate(R.layout.mystock_keyboard, null);
			
			// Full width with height wrapped to content, so the popup spans the bottom of the
			// screen.
			setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			setContentView(contentView);
			stockKeyboardLayout = (LinearLayout) contentView.findViewById(R.id.stock_keyboard_layout);
			
			noContentText = (TextView) contentView.findViewById(R.id.no_content);
			hideButton = (ImageView) contentView.findViewById(R.id.gone_keyboard);
			
			// Switching to the system keyboard waits 200 ms on a Timer thread, asks the input
			// method to show for targetView, then dismisses this popup 200 ms later through
			// uiHandler. With no target view nothing happens and the popup stays open.
			contentView.findViewById(R.id.change_sys_keyboard).setOnClickListener(
					new OnClickListener() {
					public void onClick(View v) {
						new Timer().schedule(new TimerTask() {
							public void run() {
								TextView view = null;
								if(targetView != null) {
									view = targetView;
								}
								if (view != null) {
									InputMethodManager imm = (InputMethodManager) view.getContext()
											.getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.showSoftInput(view, 0);
									uiHandler.postDelayed(new Runnable() {
                                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                        @Override
										public void run() {
											dismiss();
										}
									}, 200);
								}
							}
						}, 200);
					}
				});
			

			hideButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dismiss();
				}
			});
			// stocks is still null on the first build because loadStocks runs afterwards; an empty
			// list lets stockCount start at zero.
			if (stocks == null) {
				stocks = new ArrayList<Stock>();
			}
			stockCount = stocks.size();
			gridItemLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_stock_keyboard, null);
			gridItemLayout.setFocusableInTouchMode(false);
			// 设置网格宽度
			int width = Tool.getScreenWidth() - UIUtils.getInstance().getWidth(45);
			gridItemLayout.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
			stockGrid = (NineCaseGridView) gridItemLayout.findViewById(R.id.mysotock_keyboard_item);
			adapter = null; // a grid built again (setKeyboardType) gets its own adapter in refreshStockList
			stockKeyboardLayout.addView(gridItemLayout);
			
		} else if (keyboardType == NUM_PRICE_MODE) {// 初始化数字键盘
			contentView = LayoutInflater.from(activity).inflate(R.layout.num_price_keyboard, null);
			setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			setContentView(contentView);
			digit0Button = (TextView) contentView.findViewById(R.id.num0);
			digit1Button = (TextView) contentView.findViewById(R.id.num1);
			digit2Button = (TextView) contentView.findViewById(R.id.num2);
			digit3Button = (TextView) contentView.findViewById(R.id.num3);
			digit4Button = (TextView) contentView.findViewById(R.id.num4);
			digit5Button = (TextView) contentView.findViewById(R.id.num5);
			digit6Button = (TextView) contentView.findViewById(R.id.num6);
			digit7Button = (TextView) contentView.findViewById(R.id.num7);
			digit8Button = (TextView) contentView.findViewById(R.id.num8);
			digit9Button = (TextView) contentView.findViewById(R.id.num9);
			pointButton = (TextView) contentView.findViewById(R.id.point);
			
			//加减按钮
			plusButton = (TextView) contentView.findViewById(R.id.plus);
			reduceButton = (TextView) contentView.findViewById(R.id.reduce);
			
			topText = (TextView) contentView.findViewById(R.id.keyboard_topText);
			signButton = (TextView) contentView.findViewById(R.id.negative_positive);
			deleteButton = (ImageButton) contentView.findViewById(R.id.delete);

			// Every key, including plus, minus and delete, shares keyClickListener, which
			// dispatches on the view id.
			digit0Button.setOnClickListener(keyClickListener);
			digit1Button.setOnClickListener(keyClickListener);
			digit2Button.setOnClickListener(keyClickListener);
			digit3Button.setOnClickListener(keyClickListener);
			digit4Button.setOnClickListener(keyClickListener);
			digit5Button.setOnClickListener(keyClickListener);
			digit6Button.setOnClickListener(keyClickListener);
			digit7Button.setOnClickListener(keyClickListener);
			digit8Button.setOnClickListener(keyClickListener);
			digit9Button.setOnClickListener(keyClickListener);
			pointButton.setOnClickListener(keyClickListener);
			signButton.setOnClickListener(keyClickListener);
			
			plusButton.setOnClickListener(keyClickListener);
			reduceButton.setOnClickListener(keyClickListener);
			deleteButton.setOnClickListener(keyClickListener);

			hideButton = (ImageView) contentView.findViewById(R.id.gone_keyboard);
			hideButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}

			});

		}
		// Skin and scaled layout are applied to whichever content view was just built.
		SkinManager.getInstance().applySkin(contentView);
		UIUtils.getInstance().applyLayout(contentView);
	}

	/**
	 * Usable only after the number layout is built, since topText is looked up there; gap becomes
	 * the step used by the plus and minus keys.
	 */
	public void setTopText(String code,float gap) {
		topText.setText(code);
		
		this.priceStep = gap;
	}

	// 数字键
	private OnClickListener keyClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			try {
				int id = view.getId();
				// Digits one to nine replace an empty or lone "0" text and otherwise append, so
				// "0" then 5 gives "5", and "12" then 5 gives "125".
				if (id == R.id.num1 || id == R.id.num2 || id == R.id.num3 || id == R.id.num4 || id == R.id.num5
						|| id == R.id.num6 || id == R.id.num7 || id == R.id.num8 || id == R.id.num9) {
					String num = ((TextView) view).getText().toString();
					String originText = targetView.getText().toString();
					if(!Tool.isEmpty(originText) && !"0".equals(originText))
						targetView.setText(originText + num);
					else
						targetView.setText(num);
				}

				// 数字键
				else if (id == R.id.num0) {
					// Zero never adds a second leading zero: empty becomes "0", "0" stays "0", and
					// anything else gets "0" appended, e.g. "0." becomes "0.0".
					String originText = targetView.getText().toString();
					if(Tool.isEmpty(originText)) {
						targetView.setText("0");
					}
					else {
						if("0".equals(originText))
							targetView.setText("0");
						else
							targetView.setText(originText + "0");
					}
					
				}
 
				// 删除按钮
				else if (id == R.id.delete) {
					// Removes the last character and leaves an empty text alone. Deleting from
					// "-5" leaves "-", which the sign and step keys then fail to parse, showing
					// the format toast.
					String originText = targetView.getText().toString();
					if(Tool.isEmpty(originText))
						return;
					
					targetView.setText(originText.substring(0, originText.length()-1));
				}
 
				// 点
				else if (id == R.id.point) {
					// Allows at most one point: an empty text becomes "0.", and a text already
					// holding a point is left unchanged.
					String originText = targetView.getText().toString();
					if(Tool.isEmpty(originText))
						targetView.setText("0.");
					else {
						if(originText.contains(".")) 
							return;
						else
							targetView.setText(originText + ".");
					}
				}
				// 正负转换
				else if (id == R.id.negative_positive) {
					// A text that parses to zero is left as is. A positive value gets a leading
					// minus, e.g. "2.5" becomes "-2.5", and a negative one has every minus
					// removed.
					String originText = targetView.getText().toString();
					if(Tool.isEmpty(originText))
						return;
					float number = 0.0f;
					if(originText.lastIndexOf(".") == originText.length() )  {
						number = Float.parseFloat(originText.replace(".",""));
					} else {
						number = Float.parseFloat(originText);
					}
					if(number == 0)
						return;
					
					if(number>0)
						targetView.setText("-" + originText);
					else
						targetView.setText(originText.replace("-", ""));
					
				}
				 
					//加法
				else if (id == R.id.plus) {
					// The number of format digits follows decimalPlaces: 3, 0 and 1 select three,
					// no and one fractional digits, and any other value selects two.
					DecimalFormat formatter = null;
					if (decimalPlaces == 3) {
						formatter = new DecimalFormat("#0.000");
					} else if (decimalPlaces == 0) {
						formatter = new DecimalFormat("#0");
					} else if (decimalPlaces == 1) {
						formatter = new DecimalFormat("#0.0");
					} else {
						formatter = new DecimalFormat("#0.00");
					}
					
					String originText = targetView.getText().toString();
					// An empty text shows a single step. With text present, a zero step does
					// nothing, and a value of zero is replaced by one step.
					if(Tool.isEmpty(originText)){
						targetView.setText(formatter.format(priceStep));
					}else {
						if (priceStep == 0)
							return;

						float number = 0.0f;
						if (originText.lastIndexOf(".") == originText.length()) {
							number = Float.parseFloat(originText.replace(".", ""));
						} else {
							number = Float.parseFloat(originText);
						}

						if (number == 0) {
							targetView.setText(formatter.format(priceStep));
							return;
						}

						// The value is divided by the step and turned into a whole step count by
						// Tool.formatDecimal with zero places, then one step is added. For
						// example, step 0.5 and text "3" give 6 steps, then 7 * 0.5, shown as
						// "3.5" with one decimal place. Both sign branches use the same formula.
						int result = 0;
						if (number > 0) {
							result = Integer.parseInt(Tool.formatDecimal(0, "" + number / priceStep));
							targetView.setText(formatter.format((result + 1) * priceStep));
						} else {
							result = Integer.parseInt(Tool.formatDecimal(0, "" + number / priceStep));
							targetView.setText(formatter.format((result + 1) * priceStep));
						}
					}
					
				}
				//减法
				else if (id == R.id.reduce) {
					DecimalFormat formatter = null;
					if (decimalPlaces == 3) {
						formatter = new DecimalFormat("#0.000");
					} else if (decimalPlaces == 0) {
						formatter = new DecimalFormat("#0");
					} else if (decimalPlaces == 1) {
						formatter = new DecimalFormat("#0.0");
					} else {
						formatter = new DecimalFormat("#0.00");
					}
					String originText = targetView.getText().toString();
					// Mirrors the plus key: an empty text or a zero value shows minus one step,
					// and a zero step does nothing.
					if(Tool.isEmpty(originText)){
						targetView.setText("-" + formatter.format(priceStep));
					}else {
						if (priceStep == 0)
							return;

						float number = 0.0f;
						if (originText.lastIndexOf(".") == originText.length()) {
							number = Float.parseFloat(originText.replace(".", ""));
						} else {
							number = Float.parseFloat(originText);
						}

						if (number == 0) {
							targetView.setText("-" + formatter.format(priceStep));
							return;
						}

						// One step is taken off the whole step count: step 0.5 and text "3" give 6
						// steps, then 5 * 0.5, shown as "2.5" with one decimal place.
						int result = 0;
						if (number > 0) {
							result = Integer.parseInt(Tool.formatDecimal(0, "" + number / priceStep));
							targetView.setText(formatter.format((result - 1) * priceStep));
						} else {
							result = Integer.parseInt(Tool.formatDecimal(0, "" + number / priceStep));
							targetView.setText(formatter.format((result - 1) * priceStep));
						}
					}
					
				}
				

			} catch (NumberFormatException e) {
				Tool.showToast("格式错误！");
			}
		}

	};
	private boolean locked = false;
	 /**
	  * The number of fractional digits used by the step keys; the default of 0 formats step
	  * results as whole numbers.
	  */
	 int decimalPlaces = 0;
	
	public void setDecimalPlaces(int decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}
	
	/**
	 * The step added or removed by the plus and minus keys; it is set through setTopText, and zero
	 * disables stepping on a non-empty text.
	 */
	float priceStep = 0.0f;

	/**
	 * 刷新键盘数据
	 */
	final void refreshStockList() {

		// Runs on the activity's UI thread, and does nothing when no grid container has been
		// built, as when only the number layout was ever created.
		activity.runOnUiThread(new Runnable() {

			public void run() {
				if (gridItemLayout == null)
					return;
				ArrayList<View> views = new ArrayList<View>();
				// One shared placeholder named "test" fills the missing cells of the last row: 4
				// stocks leave remainder 1, so two placeholders are added and 6 cells are built.
				// The padding stays in stocks, so a later refresh of the same list finds a
				// multiple of three and adds nothing.
				Stock stock = new Stock();
				stock.setStockName("test");
				stockCount = stocks.size();
				if (stockCount % 3 == 1) {// 余一个，补两个空位
					stockCount = stockCount + 2;
					stocks.add(stock);
					stocks.add(stock);
				} else if (stockCount % 3 == 2) {// 余两个，补一个空位
					stockCount = stockCount + 1;
					stocks.add(stock);
				}

				for (int i = 0; i < stockCount; i++) {
					views.add(createStockItemView(i));
				}
				// The first refresh after a layout build creates and attaches the adapter; later
				// ones swap the view list and notify the grid.
				if (adapter == null) {
					adapter = new NinecaseAdapter(activity, views);
					stockGrid.setAdapter(adapter);
				} else {
					adapter.setItems(views);
					adapter.notifyDataSetChanged();
				}
			}
		});

	}

	/**
	 * 创建view
	 * 
	 * @param index
	 *            第几个股票
	 * @return
	 */
	final LinearLayout createStockItemView(int index) {
		// Each cell is a freshly inflated view bound to its position in stocks.
		LinearLayout ll = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.layout_stock_keyboard_item,
				null);
		final TextView nameView = (TextView) ll.findViewById(R.id.stock_name);
		SkinManager.getInstance().applySkin(ll);
		// Cells past the end of stocks, or with a null name, are returned blank and without a
		// click listener.
		if (index < stocks.size() && stocks.get(index).getStockName() != null) {
			// Placeholders show empty text, which the click listener below treats as no stock.
			if ("test".equals(stocks.get(index).getStockName())) {
				nameView.setText("");

			} else {
				String name = "";
				// Shows the code when Tool.shouldShowCode accepts the type code. Otherwise it
				// prefers the name on the code info, falling back to the stock name when that name
				// is null or the code info is absent.
				if (!Tool.shouldShowCode(stocks.get(index).getStockTypeCode())) {
					if(stocks.get(index).getmCodeInfoNew() != null) {
						name = stocks.get(index).getmCodeInfoNew().getStockName();
						if (name == null) {
							name = stocks.get(index).getStockName();
						}
					} else {
						name = stocks.get(index).getStockName();
					}
					
				} else {
					name = stocks.get(index).getCode();
				}

				nameView.setText(name);
			}
			// The tag holds the position, so the click reads the stock from stocks at click time.
			nameView.setTag(index);
			nameView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					TextView v = (TextView) view;
					if ("".equals(v.getText().toString())) {
						return;   
					}
					// The code goes into the target as text, and the whole Stock is stored as its
					// tag before the popup closes.
					targetView.setText(stocks.get((Integer) nameView.getTag()).getCode());
					targetView.setTag(stocks.get((Integer) nameView.getTag())); 
					dismiss();
				}
			});

		}
		return ll;
	}

	public void show() {
		// Showing an already visible popup does nothing; otherwise it appears at the bottom,
		// centred horizontally, with no offset.
		if (this.isShowing()) {
			return;
		}else {
			this.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}
	public void setLocked(boolean locked) {
		this.locked = locked;

	}
	
	public void setTargetView(TextView view) {
		targetView = view;
	}

	/**
	 * 界面变化时更新皮肤
	 */
	public void refreshSkin() {
		SkinManager.getInstance().applySkin(contentView);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		
	}

	/**
	 * Serves a fixed list of prebuilt views: getView ignores convertView and returns the stored
	 * view for each position, and getCount is zero while no list is set.
	 */
	public static class NinecaseAdapter extends BaseAdapter {
		private ArrayList<View> items;

		@Override
		public Object getItem(int position) {
			return getItemView(position);
		}

		public NinecaseAdapter(Context context, ArrayList<View> views) {
			this.items = views;
		}

		@Override
		public int getCount() {
			if (items == null) {
				return 0;
			}
			return items.size();
		}

		public View getItemView(int index) {
			if (items == null) {
				return null;
			}
			// Positions outside the list throw from ArrayList.get.
			return items.get(index);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			view = getItemView(position);
			return view;
		}

		public void setItems(ArrayList<View> items) {
			this.items = items;
		}
	}

	@Override
	public void onClick(View v) {
		
	}


	/** 同 setTargetView */
	public void attachEditText(TextView view) {
		setTargetView(view);
	}

	/** 同 setTopText：标题与加减步长 */
	public void setTitleAndStep(String title, float step) {
		setTopText(title, step);
	}

	/** 同 setDecimalPlaces */
	public void setDecimalDigits(int digits) {
		setDecimalPlaces(digits);
	}
}
