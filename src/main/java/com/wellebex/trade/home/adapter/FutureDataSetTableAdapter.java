/*
 * Adapts the records of a TablePacket into list rows of a view type T built by reflection, each
 * with an action strip inflated from futureccviewhlinyout and added as the row's child 1, whose
 * buttons are shown or hidden per record. The packet arrives through the setPacket methods, which
 * store it and call notifyDataSetChanged. getView then moves the packet's single shared row cursor
 * to each position before reading contract_code, futu_product_type and entrust_bs. setSelection
 * picks the position whose strip is visible, setPrices supplies the map that ChicangItemView rows
 * read, and a HoldItemClick given to the constructor receives taps on whole rows.
 */
package com.wellebex.trade.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.TradeSysConfig;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.home.inter.HoldItemClick;
import com.wellebex.trade.home.view.ChicangItemView;
import com.wellebex.trade.query.view.DataSetTableView;
import com.wellebex.trade.query.view.NavigationView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FutureDataSetTableAdapter<T extends DataSetTableView> extends BaseAdapter {
	T currentView;
	private boolean showFooter = false;

	protected NavigationView navigationView;// 列表分页导航条

	private Class<T> viewClass;// view的类类型，用于动态反射生成view

	private TablePacket packet; // 数据源

	private View.OnClickListener clickListener; // 点击事件

	private String label; // 标签信息

	private ArrayList<Integer> checkedPositions = new ArrayList<Integer>();

	/**
	 * Position that deselectItem and unselectItem refuse to remove; at its initial -1 no real
	 * position matches.
	 */
	private int activePosition = -1;

	private Context context;

	private CompoundButton.OnCheckedChangeListener checkedChangeListener; // 选择事件
	private List<View.OnClickListener> itemClickListeners = new ArrayList<View.OnClickListener>();
	private View rowView;
	/**
	 * Overwritten each time getView builds a new row, so these refer to the buttons of the last
	 * row built, not to any particular position.
	 */
	private Button backhandButton, stopProfitButton, optionButton, modifyPriceButton, withdrawButton;

	private Button doOptionButton, giveUpOptionButton;

	private Map<Integer, String> positionNames;// 页面位置对应的页面名称

	/**
	 * Together with selected, decides the position whose action strip is visible; both are set
	 * only through setSelection.
	 */
	private int selectedPosition;

	private boolean selected = false;

	private Map<String, Double> prices;

	// 是否需要展示反手
	private boolean backhandEnabled = HsConfiguration.getInstance().getParamConfig()
			.getBoolean("need_backhand_function");

	/**
	 * A null map is replaced by an empty HashMap, so later lookups see no prices instead of null;
	 * before the first call prices is still null, which getView and hasNonZeroPrice both check.
	 */
	public void setPrices(Map<String, Double> prices) {
		if (prices == null) {
			this.prices = new HashMap<String, Double>();
		} else {
			this.prices = prices;
		}
	}

	public void deselectItem(int position, T view) {

		if (position == activePosition) {
			return;
		}
		// Boxing the position makes remove take the remove(Object) overload and delete the value:
		// with checkedPositions [5, 2] and position 2 the list becomes [5], whereas remove(int)
		// would look for index 2 and throw.
		Integer index = new Integer(position);
		if (checkedPositions.contains(index)) {
			checkedPositions.remove(index);
		}
		if (view == null) {
			return;
		}
	}

	/**
	 * Same steps as deselectItem: the position leaves checkedPositions unless it equals
	 * activePosition, and the view argument is only tested for null.
	 */
	public void unselectItem(int position, T view) {
		if (position == activePosition) {
			return;
		}
		Integer index = new Integer(position);
		if (checkedPositions.contains(index)) {
			checkedPositions.remove(index);
		}
		if (view == null) {
			return;
		}
	}

	public boolean isChecked(int position) {
		return checkedPositions.contains(position);
	}

	/**
	 * With this constructor holdItemClick stays null, so getView attaches no touch listener to
	 * rows.
	 */
	public FutureDataSetTableAdapter(Context context, Class<T> viewClass) {
		this.context = context;
		this.viewClass = viewClass;

	}

	HoldItemClick holdItemClick;

	private int touchSlop;

	public FutureDataSetTableAdapter(Context context, Class<T> viewClass, HoldItemClick holdItemClick) {
		this.context = context;
		this.viewClass = viewClass;
		this.holdItemClick = holdItemClick;
		// The platform's scaled distance a touch may travel before it counts as a scroll, read
		// from this adapter's context.
		touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
	}

	public int getActivePosition() {
		return activePosition;
	}

	@Override
	public int getCount() {
		if (packet == null)
			return 0;
		return packet.getRecordCount();
	}

	@Override
	public Object getItem(int position) {
		// Returns the adapter's one packet object after moving its cursor, so a caller must read
		// the row before anything moves the cursor again; a position equal to the record count
		// yields Integer 1 only when showFooter is set, and null otherwise.
		if (position < packet.getRecordCount()) {
			packet.setRowIndex(position);
			return packet;
		} else if (position == packet.getRecordCount() && showFooter) { // 返回空白空间视图
			return 1;
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds or reuses a row: a recycled view is treated as a T whose child 1 is the action strip,
	 * which is why a NavigationView passed in is dropped before the cast. Fresh rows get their
	 * strip, listeners and visibility here; recycled rows refresh tags and, for the selected
	 * position, the strip; both paths then bind data and the touch listener.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Make sure we have a valid convertView to start with
		if (convertView instanceof NavigationView)
			convertView = null;

		if (convertView == null) {
			// We need to create a new view to return
			currentView = createView(context);
			// T needs a public constructor taking a single Context; createView returns null when
			// it cannot build one.
			currentView.setOrientation(LinearLayout.VERTICAL);

			rowView = LayoutInflater.from(context).inflate(R.layout.futureccviewhlinyout, null);

			backhandButton = (Button) rowView.findViewById(R.id.fanshoubutton);
			// Each button's tag carries the row position, so one listener shared by every row can
			// tell rows apart by tag.
			backhandButton.setTag(position);

			stopProfitButton = (Button) rowView.findViewById(R.id.zhiyingsunbutton);
			stopProfitButton.setTag(position);

			doOptionButton = (Button) rowView.findViewById(R.id.dooptionbutton);
			doOptionButton.setTag(position);
			giveUpOptionButton = (Button) rowView.findViewById(R.id.giveupoptionbutton);
			giveUpOptionButton.setTag(position);

			modifyPriceButton = (Button) rowView.findViewById(R.id.gaijia_btn);
			modifyPriceButton.setTag(position);
			withdrawButton = (Button) rowView.findViewById(R.id.withdraw_btn);
			withdrawButton.setTag(position);
			withdrawButton.setTextColor(Color.WHITE);

			LinearLayout llFanshou = (LinearLayout) rowView.findViewById(R.id.futureccviewfanshoubutton);
			LinearLayout llZhiyingsun = (LinearLayout) rowView.findViewById(R.id.futureccviewzhiyingsunbutton);
			LinearLayout llDoAction = (LinearLayout) rowView.findViewById(R.id.futureccviewdooption);
			LinearLayout llGiveUpAction = (LinearLayout) rowView.findViewById(R.id.futureccviewgiveupoption);

			LinearLayout llModifyPrice = (LinearLayout) rowView.findViewById(R.id.gaijia_ll);
			LinearLayout llWithdraw = (LinearLayout) rowView.findViewById(R.id.withdraw_ll);
			TradeSysConfig tradeSysConfig = new TradeSysConfig(context);
			tradeSysConfig.load();
			// Moves the shared packet cursor to this row so the two getString calls read this
			// record.
			packet.setRowIndex(position);
			String contractCode = packet.getString("contract_code");
			String futu_product_type = packet.getString("futu_product_type");

			// 产品类型为空时按商品处理
			boolean isShangpin = Tool.isEmpty(futu_product_type);

			// An empty futu_product_type takes the isShangpin branch, which splits on code length:
			// a code of six characters or fewer, such as "ab2501", shows llZhiyingsun and, when
			// backhandEnabled, llFanshou, while a seven-character code hides all four. Type "1"
			// shows the same pair as the short-code case, type "2" hides all four, and any other
			// type leaves them as inflated.
			if (isShangpin) {
				if (contractCode.length() <= 6) {
					// 商品现货

					if (backhandEnabled) {
						llFanshou.setVisibility(View.VISIBLE);
					} else {
						llFanshou.setVisibility(View.GONE);
					}

					llDoAction.setVisibility(View.GONE);
					llGiveUpAction.setVisibility(View.GONE);

					llZhiyingsun.setVisibility(View.VISIBLE);
				} else {
					// 商品期货

					llFanshou.setVisibility(View.GONE);
					llZhiyingsun.setVisibility(View.GONE);

					llDoAction.setVisibility(View.GONE);
					llGiveUpAction.setVisibility(View.GONE);
				}
			} else {
				if ("1".equals(futu_product_type)) { // 期货
					if (backhandEnabled) {
						llFanshou.setVisibility(View.VISIBLE);
					} else {
						llFanshou.setVisibility(View.GONE);
					}

					llDoAction.setVisibility(View.GONE);
					llGiveUpAction.setVisibility(View.GONE);

					llZhiyingsun.setVisibility(View.VISIBLE);
				} else if ("2".equals(futu_product_type)) { // 期权
					llFanshou.setVisibility(View.GONE);
					llZhiyingsun.setVisibility(View.GONE);

					llDoAction.setVisibility(View.GONE);
					llGiveUpAction.setVisibility(View.GONE);
				}
			}

			// 反手
			if (itemClickListeners.size() > 0 && itemClickListeners.get(0) != null) {
				// Listeners are matched by list index: 0 to llFanshou and backhandButton, 2 to the
				// llZhiyingsun pair, 3 to llDoAction and doOptionButton, 4 to llGiveUpAction and
				// giveUpOptionButton; a shorter list or a null entry leaves that pair without a
				// listener.
				llFanshou.setOnClickListener(itemClickListeners.get(0));
				backhandButton.setOnClickListener(itemClickListeners.get(0));
			}

			// 买入该品种
			if (itemClickListeners.size() > 1 && itemClickListeners.get(1) != null) {
			}

			// 止盈止损
			if (itemClickListeners.size() > 2 && itemClickListeners.get(2) != null) {
				llZhiyingsun.setOnClickListener(itemClickListeners.get(2));
				stopProfitButton.setOnClickListener(itemClickListeners.get(2));
			}

			// 执行期权
			if (itemClickListeners.size() > 3 && itemClickListeners.get(3) != null) {
				llDoAction.setOnClickListener(itemClickListeners.get(3));
				doOptionButton.setOnClickListener(itemClickListeners.get(3));
			}

			// 放弃期权
			if (itemClickListeners.size() > 4 && itemClickListeners.get(4) != null) {
				llGiveUpAction.setOnClickListener(itemClickListeners.get(4));
				giveUpOptionButton.setOnClickListener(itemClickListeners.get(4));
			}

			rowView.setTag(position);
			currentView.addView(rowView);

			rowView.setVisibility(View.GONE);
			if (selectedPosition == position && selected) {
				// getChildAt(1) is expected to be the rowView just added, which holds when the
				// created T has exactly one child of its own; this check overrides the GONE set
				// just above.
				currentView.getChildAt(1).setVisibility(View.VISIBLE);
			} else {
				currentView.getChildAt(1).setVisibility(View.GONE);
			}

			// Checked after the product-type choice, so a non-empty stop_profit_loss_url shows
			// llZhiyingsun on every freshly built row and an empty one hides it, whatever the type
			// branch decided.
			String szZhiSunUrl = HsConfiguration.getInstance().getParamConfig()
					.getConfig("stop_profit_loss_url");
			if (Tool.isEmpty(szZhiSunUrl)) {
				llZhiyingsun.setVisibility(View.GONE);
			} else {
				llZhiyingsun.setVisibility(View.VISIBLE);
			}

			// 改价
			llModifyPrice.setVisibility(View.GONE);

			// 撤单
			llWithdraw.setVisibility(View.GONE);
		} else {

			// A recycled view keeps the listeners from the position it was first built for; its
			// tags, visibility and background are updated here.
			currentView = (T) convertView;
			// Re-tags the strip and its buttons with the new position, so anything reading
			// position from these tags sees the row the view now shows.
			currentView.getChildAt(1).setTag(position);
			currentView.getChildAt(1).findViewById(R.id.fanshoubutton).setTag(position);
			currentView.getChildAt(1).findViewById(R.id.zhiyingsunbutton).setTag(position);
			currentView.getChildAt(1).findViewById(R.id.dooptionbutton).setTag(position);
			currentView.getChildAt(1).findViewById(R.id.giveupoptionbutton).setTag(position);
			currentView.getChildAt(1).findViewById(R.id.gaijia_btn).setTag(position);
			currentView.getChildAt(1).findViewById(R.id.withdraw_btn).setTag(position);
			if (selectedPosition == position && selected) {
				// Only the selected position has its strip rebuilt; future_row takes the
				// selected-row colour and its visibility comes from the type branch below.
				RelativeLayout backGround_view = (RelativeLayout) currentView
						.getChildAt(1).findViewById(R.id.future_row);
				backGround_view.setBackgroundColor(ColorUtils.getSelectedRowColor());
				currentView.getChildAt(1).setVisibility(View.VISIBLE);

				LinearLayout llFanshou = (LinearLayout) currentView.getChildAt(1).findViewById(
						R.id.futureccviewfanshoubutton);
				LinearLayout llZhiyingsun = (LinearLayout) currentView.getChildAt(1).findViewById(
						R.id.futureccviewzhiyingsunbutton);
				LinearLayout llDoAction = (LinearLayout) currentView.getChildAt(1)
						.findViewById(R.id.futureccviewdooption);
				LinearLayout llGiveUpAction = (LinearLayout) currentView.getChildAt(1).findViewById(
						R.id.futureccviewgiveupoption);

				LinearLayout llModifyPrice = (LinearLayout) currentView.getChildAt(1).findViewById(R.id.gaijia_ll);
				LinearLayout llWithdraw = (LinearLayout) currentView.getChildAt(1).findViewById(R.id.withdraw_ll);

				packet.setRowIndex(position);
				String contractCode = packet.getString("contract_code");

				boolean isShangpin = Tool.isEmpty(packet.getString("futu_product_type"));

				// Same choice as for a fresh row, except that each case also sets future_row's
				// visibility and type "2" depends on entrust_bs; a type other than empty, "1" or
				// "2" leaves every visibility as the recycled row had it.
				if (isShangpin) {
					if (contractCode.length() <= 6) {
						// 商品现货
						backGround_view.setVisibility(View.VISIBLE);

						if (backhandEnabled) {
							llFanshou.setVisibility(View.VISIBLE);
						} else {
							llFanshou.setVisibility(View.GONE);
						}

						llDoAction.setVisibility(View.GONE);
						llGiveUpAction.setVisibility(View.GONE);

						llZhiyingsun.setVisibility(View.VISIBLE);
					} else {
						// 商品期货
						backGround_view.setVisibility(View.VISIBLE);

						llFanshou.setVisibility(View.GONE);
						llZhiyingsun.setVisibility(View.GONE);

						llDoAction.setVisibility(View.GONE);
						llGiveUpAction.setVisibility(View.GONE);
					}
				} else {
					if ("1".equals(packet.getString("futu_product_type"))) { // 期货
						backGround_view.setVisibility(View.VISIBLE);

						if (backhandEnabled) {
							llFanshou.setVisibility(View.VISIBLE);
						} else {
							llFanshou.setVisibility(View.GONE);
						}
						llDoAction.setVisibility(View.GONE);
						llGiveUpAction.setVisibility(View.GONE);

						llZhiyingsun.setVisibility(View.VISIBLE);
					} else if ("2".equals(packet.getString("futu_product_type"))) { // 期权
						// For type "2", future_row shows with llDoAction and llGiveUpAction only
						// when entrust_bs equals 买入; any other value hides future_row and leaves
						// the buttons as they were.
						String bs = packet.getString("entrust_bs");
						if ("买入".equals(bs)) {
							backGround_view.setVisibility(View.VISIBLE);

							llFanshou.setVisibility(View.GONE);
							llZhiyingsun.setVisibility(View.GONE);

							llDoAction.setVisibility(View.VISIBLE);
							llGiveUpAction.setVisibility(View.VISIBLE);
						} else {
							backGround_view.setVisibility(View.GONE);
						}
					}
				}

				// On this path an empty stop_profit_loss_url only hides llZhiyingsun; a non-empty
				// one keeps whatever the type branch chose.
				if (Tool.isEmpty(HsConfiguration.getInstance().getParamConfig()
						.getConfig("stop_profit_loss_url"))) {
					llZhiyingsun.setVisibility(View.GONE);
				}
			} else {

				// Any row other than the selected position hides its whole strip, so only the
				// selected position shows one.
				currentView.getChildAt(1).setVisibility(View.GONE);
			}
		}

		packet.setRowIndex(position);
		String key = packet.getString("contract_code").toUpperCase();

		// 设置数据给view对象
		if (currentView instanceof ChicangItemView) {
			// Prices are keyed by the formatted upper-cased code followed by entrust_bs; when
			// prices is null or lacks that key the row gets false and 0.00, otherwise the stored
			// price and whether hasNonZeroPrice finds a non-zero value for the same key.
			String code = Tool.formatCode(packet.getString("contract_code").toUpperCase());
			String bs = packet.getString("entrust_bs");
			if (prices == null || (prices != null && prices.get(code + bs) == null) ) {
				((ChicangItemView) currentView).setData(false, 0.00, selected, selectedPosition);
			} else {
				double nowprice = prices.get(code + bs);
				((ChicangItemView) currentView).setData(hasNonZeroPrice(code + bs), nowprice, selected, selectedPosition);
			}
			((ChicangItemView) currentView).setPacketAndPage(packet, position);


			currentView.setPacketAndPage(packet, position);
		}
		currentView.setTag(position);

		if (holdItemClick != null) {
			// The listener is rebuilt on every bind and captures this call's position, so a
			// recycled row reports its current position.
			currentView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					switch (motionEvent.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// touchX and touchY are adapter fields, so every row's listener shares the
						// last ACTION_DOWN coordinates, read back on ACTION_UP.
						touchX = (int) motionEvent.getX();
						touchY = (int) motionEvent.getY();
						break;
					case MotionEvent.ACTION_CANCEL:
						break;
					case MotionEvent.ACTION_UP:
						float rawY = Math.abs(motionEvent.getY() - touchY);
						float rawX = Math.abs(motionEvent.getX() - touchX);
						// A release within 100 pixels of the press on both axes counts as a tap: a
						// press at (40, 50) released at (70, 140) moves 30 and 90 and calls
						// onHoldItemClick, while a release at (40, 160) moves 110 vertically and
						// is ignored.
						if ((rawY > 100) || (rawX > 100)) {
						} else {
							holdItemClick.onHoldItemClick(view, position);
						}
						break;
					default:
						break;
					}
					// Returning true consumes every event, so the row's own onTouchEvent, and with
					// it any click or long-click handling, never runs.
					return true;
				}
			});
		}
		return currentView;
	}

	int touchX;
	int touchY;

	/**
	 * Looks up T's public constructor taking a single Context and invokes it; each reflection
	 * failure is printed and the method returns null.
	 */
	public T createView(Context context) {
		Constructor<?> c;
		Object object = null;
		try {
			c = viewClass.getConstructor(Context.class);
			object = c.newInstance(context);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return (T) object;
	}

	/**
	 * Each packet setter replaces the data source and calls notifyDataSetChanged so the list asks
	 * getCount and getView again.
	 */
	public void setPacket(TablePacket packet) {
		this.packet = packet;
		notifyDataSetChanged();
	}

	public void setPacketAndHandler(TablePacket packet, Handler infoHandler) {

		this.packet = packet;
		notifyDataSetChanged();
	}

	public void setPacketWithListeners(TablePacket packet, View.OnClickListener listener, String label,
			List<View.OnClickListener> itemListeners) {
		this.packet = packet;
		this.clickListener = listener;
		this.label = label;
		// Replaces the list getView indexes from 0 to 4 when it wires the buttons of freshly built
		// rows.
		this.itemClickListeners = itemListeners;
		notifyDataSetChanged();

	}

	public void setPacketWithCheckListener(TablePacket packet, CompoundButton.OnCheckedChangeListener listener) {
		this.packet = packet;
		this.checkedChangeListener = listener;
		// Logs each record's contract_code with its index; the loop leaves the cursor on the last
		// row, which getView moves again before reading.
		for (int i = 0; i < packet.getRecordCount(); i++) {
			packet.setRowIndex(i);
			HsLog.debug("tradeData", packet.getString("contract_code") + "     position=" + i);
		}
		notifyDataSetChanged();
	}

	public void setPacketWithClickListener(TablePacket packet, View.OnClickListener listener) {
		this.packet = packet;
		this.clickListener = listener;
		notifyDataSetChanged();
	}

	public NavigationView getNavigationView() {
		return navigationView;
	}

	public Map<Integer, String> getPositionNames() {
		return positionNames;
	}

	public void setPositionNames(Map<Integer, String> positionNames) {
		this.positionNames = positionNames;
	}

	/**
	 * Stores the state only; rows show it once the list calls getView again.
	 */
	public void setSelection(int position, boolean selected) {
		this.selectedPosition = position;
		this.selected = selected;
	}

	/**
	 * Looks up the upper-cased key in prices; a null map, an empty key or an absent entry yields
	 * 0.0, so the result is false unless a price exists that Tool.isZero does not treat as zero.
	 */
	public boolean hasNonZeroPrice(String contractcode) {
		if(prices==null || Tool.isEmpty(contractcode))return false;

		Map<String, Double> newMap = Collections.synchronizedMap(prices);
		double price = 0.0;
		if (newMap != null && newMap.containsKey(contractcode.toUpperCase())) {
			price = newMap.get(contractcode.toUpperCase());
		}
		return !Tool.isZero(price);
	}

}
