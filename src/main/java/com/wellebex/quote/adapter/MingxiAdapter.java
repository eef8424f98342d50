/*
 * Builds the rows of a trade-detail list. setTickData and setDealDetails rebuild all rows from a
 * snapshot, while updateFromPacket and updateFromRealtime add a newest row at index 0; getView
 * then binds each MingxiItem into a ColligateMingxiItem. Rows are colored against the previous
 * tick's prices in lastPrice and prevPrice, which every entry point reads and updates, and against
 * prevClosePrice. When the app type is "future", rows also carry an open/close label built from
 * the volume and the change in open position. A stock must be set by setTickData or setDealDetails
 * first, because both live-update methods return early while it is null.
 */
package com.wellebex.quote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteStockTickPacket;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DealDetails53;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTickItem53;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.model.MingxiItem;
import com.wellebex.quote.view.detail.ColligateMingxiItem;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * 成交和盘口明细的适配器
 */

public class MingxiAdapter extends BaseAdapter {

	/**
	 * Reference price from the previous tick with volume: its buy price in setTickData and its
	 * trade price in updateFromPacket and setDealDetails. While it is zero, and prevPrice is not,
	 * the next row colored by the price chain shows as a rise.
	 */
	private float lastPrice = 0; // 最近的价格
	/**
	 * Sell price of the previous tick with volume. While it is zero, the price chain colors the
	 * next row as a fall, before lastPrice is even checked.
	 */
	private float prevPrice = 0; // 上次的价格

	/** 上一个实时行情数据包的时间 */
	private long lastPacketTime;

	/**
	 * Sessions walked in order by toTradingIndex. While this is null, that method returns 0 for
	 * every index except the special market case.
	 */
	private List<SecuTypeTime> secuTypeTimes = null;
	/**
	 * Reference for each row's colorType. It is taken from the previous close or the previous
	 * settlement in setTickData and setDealDetails, and stays 0 until one of them runs.
	 */
	private double prevClosePrice;

	/** 每手数量 */
	private int volumeUnit = 1;
	private Stock stock;
	/**
	 * Rows newest first. Snapshot loaders append in input order and reverse at the end, while live
	 * updates insert at index 0.
	 */
	protected List<MingxiItem> items = new ArrayList<MingxiItem>();

	/**
	 * Position in positionList of the tick being handled. setTickData advances it for every tick,
	 * including ones the volume filter skips, so positionList.get(tickIndex - 1) is always the
	 * previous tick's open position.
	 */
	private int tickIndex = 0;
	private Context context;

	public MingxiAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Open position of each snapshot tick, in tick order, filled only for the "future" app type.
	 * The difference between neighbouring entries is the position change behind the open/close
	 * labels.
	 */
	private List<Long> positionList = new ArrayList<Long>();
	/**
	 * Snapshots kept by updateFromRealtime, at most one per trade time. The last two are
	 * differenced into a tick.
	 */
	private ArrayList<Realtime> realtimeList = new ArrayList<Realtime>();
	/**
	 * Settings read by adjustMinute: only when both flags are true do minutes go through
	 * toDstMinute with these hour offsets.
	 */
	private boolean dstEnabled = true;
	private boolean dstActive = true;
	private int dstOffsetHours = 0;
	private int baseOffsetHours = 1;

	@Override
	public int getCount() {
		if (items != null) {
			return items.size();
		}
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position > items.size()) {
			return null;
		}
		final ColligateMingxiItem view;
		if (convertView != null) {
			view = (ColligateMingxiItem) convertView;
		} else {
			view = new ColligateMingxiItem(context);
		}

		// Display texts come from the item: its timestamp turned into a string, its note, and its
		// volume.
		String socketsText = "" + items.get(position).getTimestamp();
		String offsetText = items.get(position).getNote();
		String quateText = items.get(position).getVolume();

		if (Tool.isFinanceType(stock.getStockTypeCode())) {
			// 数量为0时显示--
			if("0".equals(socketsText )){
				socketsText = "--";
			}
			if("0".equals(quateText )){
				quateText = "--";
			}
			// The note is blanked only when both the timestamp and the volume were zero, so a row
			// with just one missing value keeps its label.
			if("--".equals(quateText )&&"--".equals(socketsText)){
				offsetText = "--";
			}
		}

		view.bind(items.get(position).getTime(),
				items.get(position).getPrice(),
				quateText, socketsText,
				items.get(position).getBidIndex(), offsetText,
				items.get(position).getAskIndex());

		// Applied on every bind, so both recycled and newly built rows take the current skin.
		SkinManager.getInstance().applySkin(view);
		return view;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Handles one live packet for the current stock. It always refreshes the stock's price. For a
	 * new packet time with at least one lot traded, it drops the last (oldest) row and inserts a
	 * new row at index 0.
	 */
	public void updateFromPacket(QuoteRealTimePacket realtimePacket) {
		if (realtimePacket == null) {
			return;
		}
		if (stock == null || realtimePacket.getNewPrice() <= 0) {
			return;
		}
		if(!realtimePacket.hasCode(stock.getCodeInfo())) {
			return;
		}

		stock.setNewPrice(realtimePacket.getNewPrice());
		stock.setAnyPersent(null);

		// A repeated packet time only refreshes the price; the rows, the reference prices and
		// lastPacketTime are left unchanged.
		if (lastPacketTime == realtimePacket.getTime()) {
			return;
		}

		if (volumeUnit == 0) {
			volumeUnit = (int) realtimePacket.getVolumeUnit();
		}

		if (realtimePacket.getCurrentVolume() / volumeUnit > 0) {	
			int color =1;
			String offsetText ="";
			int num = toTradingIndex(realtimePacket.getTimeIndex());
			int CHICANG = realtimePacket.getDirection();
			String quateText = String.valueOf((int) (realtimePacket.getCurrentVolume() / volumeUnit));

			quateText = Tool.formatVolume(quateText, 0);

			// Price chain, checked in order: no prevPrice gives a fall; no lastPrice gives a rise;
			// a price at or above prevPrice rises; a price at or below lastPrice falls; anything
			// between is compared with the packet's previous close. For example, with prevPrice
			// 10.2 and lastPrice 10.0, a price of 10.1 falls through to the previous-close
			// comparison.
			if (prevPrice == 0) {
				color = ColorUtils.getFallColor();
			} else if (lastPrice == 0) {
				color = ColorUtils.getRiseColor();
			} else {
				if (realtimePacket.getNewPrice() >= prevPrice) {
					color = ColorUtils.getRiseColor();
				} else if (realtimePacket.getNewPrice() <= lastPrice){
					color = ColorUtils.getFallColor();
				} else {
					color = ColorUtils.compareColor(realtimePacket.getNewPrice(), realtimePacket.getPrevClosePrice());
				}
			}

			// The oldest row is removed before the insert below. In the "future" branch the insert
			// needs at least two known positions, so there the list can shrink instead of keeping
			// its length.
			if (items.size() > 0) {
				items.remove(items.size() - 1);
			}
			boolean isBuy;
			// Any color other than the fall color counts as a buy when choosing the open/close
			// label.
			isBuy = color == ColorUtils.getFallColor() ? false : true;
			if(HsConfiguration.getInstance().getAppConfig().getAppType().equals("future")) {

				long data_position = realtimePacket.getPosition();

				// Slides the window by dropping the oldest position and appending this packet's,
				// so its size, and therefore tickIndex, stays at the snapshot's tick count. An
				// empty list stays empty and adds no row.
				if (positionList != null) {
					if (positionList.size() > 0) {
						positionList.remove(0);
						positionList.add(data_position);
						tickIndex = positionList.size();
					}
				}
				// Refreshed before the recoloring below, so a futures row is colored by this
				// packet's trade price against its own sell price.
				if (realtimePacket.getCurrentVolume() > 0) {
					lastPrice = realtimePacket.getNewPrice();
					prevPrice = realtimePacket.getSellPrice();
				}

				if (lastPrice - prevPrice >= 0) {
					color = ColorUtils.getRiseColor();
				} else {
					color = ColorUtils.getFallColor();
				}
				// Element tickIndex - 2 is the position just before this packet's. For example,
				// window [500, 520] becomes [520, 530], tickIndex is 2, and the change is 530 -
				// 520 = 10.
				if(tickIndex > 1) {
					offsetText = offsetLabelByFlag(realtimePacket.getCurrentVolume(), data_position - positionList.get(tickIndex - 2), isBuy);
					items.add(0, new MingxiItem(num, CHICANG, realtimePacket.getNewPriceStr(), quateText, color, ColorUtils.compareColor(realtimePacket.getNewPrice(), prevClosePrice), offsetText, data_position - positionList.get(tickIndex - 2)));
				}
			}else {
				items.add(0, new MingxiItem(num, CHICANG, realtimePacket.getNewPriceStr(), quateText, color, ColorUtils.compareColor(realtimePacket.getNewPrice(), prevClosePrice)));
			}
		}
		// Only packets with volume move the reference prices, so a zero-volume packet does not
		// change how the next trade is colored.
		if (realtimePacket.getCurrentVolume() > 0) {
			lastPrice = realtimePacket.getNewPrice();
			prevPrice = realtimePacket.getSellPrice();
		}

		// Stored even when no row was added, so a later packet with the same time is ignored.
		lastPacketTime = realtimePacket.getTime();

	}

	/**
	 * Turns successive Realtime snapshots into ticks. A snapshot with the same trade time as the
	 * last stored one replaces it, and any other is appended; the first snapshot is only stored.
	 * From then on, the last two snapshots are differenced into a row inserted at index 0.
	 */
	public synchronized void updateFromRealtime(Realtime realtime) {
		if (realtime == null) {
			return;
		}
		if (stock == null || realtime.getNewPrice() <= 0) {
			return;
		}
		stock.setNewPrice((float) realtime.getNewPrice());
		stock.setAnyPersent(null);
		if(realtimeList.size()==0) {
			realtimeList.add(realtime);
			return;
		}
		Realtime lastRealtime = realtimeList.get(realtimeList.size()-1);
		if(realtime.getTradeTime()==lastRealtime.getTradeTime()) {
			realtimeList.remove(realtimeList.size()-1);
			realtimeList.add(realtime);
		}else {
			realtimeList.add(realtime);
		}

		// Volume and position change are differences of cumulative totals. For example, total
		// volumes of 12000 then 12300 give a tick volume of 300. The direction is 1 only when the
		// buy count grew, and 0 otherwise.
		StockTickItem53 stockTick53Item = new StockTickItem53();
		final int realtimeSize = realtimeList.size();
		if(realtimeSize>=2) {
			Realtime lastRealtime2 = realtimeList.get(realtimeSize-2);
			Realtime lastRealtime3 = realtimeList.get(realtimeSize-1);
			stockTick53Item.setTime(Integer.parseInt(lastRealtime3.getTradeTime()+""));
			stockTick53Item.setVolume((int)(lastRealtime3.getTotalVolume()-lastRealtime2.getTotalVolume()));
			stockTick53Item.setPrice(lastRealtime3.getNewPrice());
			stockTick53Item.setPositionChange(lastRealtime3.getPosition()-lastRealtime2.getPosition());
			if(lastRealtime3.getBuyCount()>lastRealtime2.getBuyCount()) {
				stockTick53Item.setDirection(1);
			}else {
				stockTick53Item.setDirection(0);
			}
		}

		// Finance-type stocks always get a row, even with zero volume or price. Other stocks need
		// at least one lot and a positive price.
		if(Tool.isFinanceType(stock.getStockTypeCode()) || ((stockTick53Item.getVolume() / volumeUnit) > 0 && stockTick53Item.getPrice() > 0)) {
			int num = stockTick53Item.getTime();

			String quateText = String.valueOf((int) (stockTick53Item.getVolume() / volumeUnit));
			int buySell = stockTick53Item.getDirection();
			int color = colorForSide(buySell);
			int colorType = ColorUtils.compareColor((float)stockTick53Item.getPrice(), prevClosePrice);
			int digit = H5DataCenter.getInstance().getPriceDigits(stock.getmCodeInfoNew().getStockTypeCode());
			String price = Tool.formatDecimal(stockTick53Item.getPrice(), digit);
			String  offsetText ="";
			items.size();
			if(HsConfiguration.getInstance().getAppConfig().getAppType().equals("future")) {
				// For futures, the row carries a label derived from the volume, the position
				// change and the direction.
				offsetText = offsetLabelByCode(stockTick53Item.getVolume() , stockTick53Item.getPositionChange() , buySell);
				if (offsetText != "") {
					items.add(0, new MingxiItem(num, 0, price, quateText, color, colorType, offsetText, stockTick53Item.getPositionChange()));
				}
			}else {

				items.add(0, new MingxiItem(num, 0, price, quateText, color, colorType));

			}
		}

	}

	/**
	 * Applies the time shift only when both dst flags are set; otherwise the minute is just
	 * wrapped into 0 to 1439.
	 */
	private int adjustMinute(int minuteOfDay) {
		if (dstEnabled && dstActive) {
			return toDstMinute(minuteOfDay);
		}
		return normalizeMinute(minuteOfDay);
	}

	/**
	 * Adds a single day to negative input before taking the remainder, so -30 becomes 1410 and
	 * 1500 becomes 60. Only input down to -1440 lands in range.
	 */
	private int normalizeMinute(int minute) {
		int value = minute;
		if (value < 0) {
			value += 24 * 60;
		}
		return value % (24 * 60);
	}

	/**
	 * With the defaults (baseOffsetHours 1, dstOffsetHours 0) totalOffset is 60, so minute 570 maps
	 * to 480 - 60 + 570 = 990.
	 */
	private int toDstMinute(int minute) {
		int totalOffset = (baseOffsetHours + dstOffsetHours) * 60;
		int value = 24 * 60 / 3 - totalOffset + minute;
		if (value < 0) {
			value += 24 * 60;
		}
		return value % (24 * 60);
	}

	/**
	 * Converts a 1-based time index into a minute of day. It subtracts the length of each session
	 * the index runs past, and stops at the first session whose open plus the remaining offset
	 * does not pass its close. For example, with sessions 570–690 and 780–900, index 150 gives k =
	 * 149; that exceeds the first session's 120 minutes, leaving 29, so the result is minute 809
	 * before adjustMinute.
	 */
	public int toTradingIndex(int number) {

		int num = 0;
		int k = number - 1;
		// Index 0 in market 4096 returns 565 (9 * 60 + 25) directly, bypassing both the session
		// walk and the time shift.
		if (-1 == k && 4096 == stock.getCodeInfo().getMarket()) {
			num = 9 * 60 + 25;
			return num;
		}
		if(secuTypeTimes == null){
			return 0;
		}

		for (int i = 0; i < secuTypeTimes.size(); i++) {
			SecuTypeTime time = secuTypeTimes.get(i);

			int gap = time.getCloseTime() - time.getOpenTime();
			if (time.getOpenTime() + k <= time.getCloseTime()) {
				num += time.getOpenTime() + k;
				break;
			} else {
				k -= gap;
			}
		}

		// An index beyond every session leaves num at 0, so only the shift is applied to it.
		num = adjustMinute(num);

		return num;
	}

	/**
	 * Rebuilds the rows from a tick snapshot. The stock is stored first, even when the packet is
	 * null or belongs to another code, in which case the rows are left as they were. Ticks are
	 * handled in packet order, and the rows are reversed at the end so the last tick comes first.
	 */
	public void setTickData(QuoteStockTickPacket stockTickData, Stock stock) {
		this.stock = stock;
		CodeInfo codeInfo = stock.getCodeInfo();
		HsLog.debug("ChengjiaomingxiView", "setTickData invoke");
		if (stockTickData != null && codeInfo != null) {
			if (!stockTickData.hasCode(codeInfo)) {
				return;
			}
			if (this.items != null) {
				this.items.removeAll(items);
			}else {
				this.items = new ArrayList<>();
			}

			// The funck_price_compare setting picks the reference: 昨收, or any finance-type stock,
			// uses the previous close; 昨结 uses the previous settlement; any other value keeps the
			// earlier prevClosePrice.
			String symbol = HsConfiguration.getInstance().getParamConfig().getConfig("funck_price_compare");
			if ("昨收".equals(symbol) || Tool.isFinanceType(this.stock.getStockTypeCode())) {
				this.prevClosePrice = this.stock.getPrevClosePrice();
			} else if ("昨结".equals(symbol)) {
				this.prevClosePrice = this.stock.getPrevSettlementPrice();
			}
			HsLog.print("----pre---" + stock.getPrevClosePrice() + "---"+stock.getPrevSettlementPriceStr());
			HsLog.debug("ChengjiaomingxiView", "dataSize=" + stockTickData.getCount());

			// 数据条数少于15时，首条按卖价比较涨跌色
			boolean isPriceShouPan = true;
			if(stockTickData.getCount() >= 15) {
				isPriceShouPan = false;
			}else if (stockTickData.getCount() < 15){
				isPriceShouPan = true;
				stockTickData.beforeFirst();
			}

			if (volumeUnit == 0) {
				volumeUnit = QuoteTool.getVolumeUnit(codeInfo);
			}

			stockTickData.beforeFirst();
			// A separate first pass collects every tick's position, so the main loop can look up
			// the previous tick's position by index.
			positionList = (new ArrayList<Long>());

			if(HsConfiguration.getInstance().getAppConfig().getAppType().equals("future")) {
				while(stockTickData.hasNext()) {
					stockTickData.next();
					positionList.add(stockTickData.getPosition());
				}
			}
			stockTickData.beforeFirst();
			tickIndex = 0;
			while (stockTickData.hasNext()) {
				stockTickData.next();

				if (stockTickData.getVolume() / volumeUnit > 0 && stockTickData.getPrice() > 0) {
					int num = toTradingIndex(stockTickData.getTime());
					String quateText = String.valueOf((int) (stockTickData.getVolume() / volumeUnit));
					byte buySell = (byte) stockTickData.getDirection();
					quateText = Tool.formatVolume(quateText, 0);


					int color = 1;

					// Only the first tick of a packet with fewer than 15 ticks is colored by its
					// price against its own sell price, because the flag is cleared after every
					// tick. Later ticks use the same chain as updateFromPacket, except that the
					// middle case compares with the tick's sell price.
					if (isPriceShouPan) {
						color = colorForPrice(stockTickData.getPrice(), stockTickData.getSellPrice());
					} else {
						if (prevPrice == 0) {
							color = ColorUtils.getFallColor();
						} else if (lastPrice == 0) {
							color = ColorUtils.getRiseColor();
						} else {
							if (stockTickData.getPrice() >= prevPrice) {
								color = ColorUtils.getRiseColor();
							} else if (stockTickData.getPrice() <= lastPrice) {
								color = ColorUtils.getFallColor();
							} else {
								color = colorForPrice(stockTickData.getPrice(), stockTickData.getSellPrice());
							}
						}


					}

					boolean isBuy;
					isBuy = color == ColorUtils.getFallColor() ? false : true;

					int colorType = ColorUtils.compareColor(stockTickData.getPrice(), prevClosePrice);
					String price = QuoteSimpleInitPacket.getPriceFormat(codeInfo).format(stockTickData.getPrice());
					String  offsetText ="";
					if(HsConfiguration.getInstance().getAppConfig().getAppType().equals("future")) {
						stockTickData.getPosition();
						// The first tick has no earlier position, so for futures it never produces
						// a row.
						if(tickIndex > 0) {
							HsLog.debug("ChengjiaomingxiView", "data.getVolume= " + stockTickData.getVolume()+",data.getChiCang"+stockTickData.getPosition()
									+" ,list.get(indexs) indexs= "+String.valueOf(positionList.get(tickIndex))+" ,indexs="+tickIndex+",isbuy =="+isBuy);

							// For example, volume 10 with the position going from 500 to 510 gives
							// a change of 10, which equals the volume, so the label is 双开.
							offsetText = offsetLabelByFlag(stockTickData.getVolume(), stockTickData.getPosition() - positionList.get(tickIndex - 1),isBuy);


							if(offsetText !="" || stockTickData.getCount() < 15) {
								items.add(new MingxiItem(num, buySell, price, quateText, color, colorType, offsetText, stockTickData.getPosition() - positionList.get(tickIndex - 1)));
							}
						}
					}else {
						items.add(new MingxiItem(num, buySell, price, quateText, color, colorType));
					}
				}

				// Reference prices follow every tick with volume, whether or not it produced a
				// row.
				if (stockTickData.getVolume() > 0) {
					lastPrice = stockTickData.getBuyPrice();
					prevPrice = stockTickData.getSellPrice();
				}
				tickIndex++;
				isPriceShouPan = false;

			}

			Collections.reverse(items);

			HsLog.debug("ChengjiaomingxiView",  "mingXiList=" + items.size());
		}else{
			HsLog.debug("ChengjiaomingxiView",  "setTickData invoke null");
		}
	}

	/**
	 * Rebuilds the rows from StockTickItem53 entries that already carry a direction and a position
	 * change, so positionList is not used. With no details, the emptied list is announced through
	 * notifyDataSetChanged. Otherwise rows are appended in input order and reversed, and no
	 * notification is sent.
	 */
	public void setDealDetails(DealDetails53 details, Stock stock) {
		this.stock = stock;
		if (items != null) {
			items.clear();
		}else {
			items = new ArrayList<>();
		}
		if (details == null || details.getItems() == null) {
			this.notifyDataSetChanged();
			return;
		}
		if (this.items != null) {
			this.items.removeAll(items);
		}else {
			this.items = new ArrayList<>();
		}
		String colorCofig = HsConfiguration.getInstance().getParamConfig().getConfig("funck_price_compare");
		if ("昨收".equals(colorCofig) || Tool.isFinanceType(this.stock.getStockTypeCode())) {
			this.prevClosePrice = this.stock.getPrevClosePrice();
		} else if ("昨结".equals(colorCofig)) {
			this.prevClosePrice = this.stock.getPrevSettlementPrice();
		}
		for (int i = 0; i < details.getItems().size(); i++) {
			StockTickItem53 stockTickItem53 = details.getItems().get(i);
			// Skipped entries still move lastPrice, although rows here are colored by direction
			// rather than by price.
			if ((stockTickItem53.getVolume() / volumeUnit) <= 0 || stockTickItem53.getPrice() <= 0) {
				lastPrice = (float) stockTickItem53.getPrice();
				continue;
			}
			toTradingIndex(stockTickItem53.getTime());

			String quateText = String.valueOf((int) (stockTickItem53.getVolume() / volumeUnit));
			int buySell = stockTickItem53.getDirection();
			int color = colorForSide(buySell);
			int colorType = ColorUtils.compareColor((float)stockTickItem53.getPrice(), prevClosePrice);
			int digit = H5DataCenter.getInstance().getPriceDigits(stock.getmCodeInfoNew().getStockTypeCode());
			String price = Tool.formatDecimal(stockTickItem53.getPrice(), digit);
			String  offsetText = "";
			if(HsConfiguration.getInstance().getAppConfig().getAppType().equals("future")) {
				offsetText = offsetLabelByCode(stockTickItem53.getVolume(), stockTickItem53.getPositionChange(), buySell);
				if (offsetText != "") {
					items.add(new MingxiItem(stockTickItem53.getTime(), 0, price, quateText, color, colorType, offsetText, stockTickItem53.getPositionChange()));
				}
			}else {
				items.add(new MingxiItem(stockTickItem53.getTime(), 0, price, quateText, color, colorType));
			}
			lastPrice = (float) stockTickItem53.getPrice();
		}
		Collections.reverse(items);
	}

	/**
	 * A price below the compared one falls; an equal or higher price rises.
	 */
	private int colorForPrice(float curUnitPrice, float preUnitPrice) {
		int color = R.color.hs_white;
		if (curUnitPrice < preUnitPrice) {
			color = ColorUtils.getFallColor();
		}else{
			color = ColorUtils.getRiseColor();
		}
		return color;
	}

	/**
	 * Direction 0 falls and 1 rises. Any other value leaves the resource id R.color.hs_white as
	 * the result.
	 */
	private int colorForSide(int buySell) {
		int color = R.color.hs_white;
		if (buySell == 0) {
			color = ColorUtils.getFallColor();
		} else if(buySell == 1){
			color = ColorUtils.getRiseColor();
		}
		return color;
	}

	/**
	 * 期货的开平仓标识
	 * @param volume 成交数量
	 * @param positionChange 持仓变化
	 * @param buySell 买卖方向
	 */
	private String offsetLabelByCode(long volume , long positionChange, int buySell){
		// Checks run in this order, and the first match wins. For example, volume 0 with change 0
		// gives 双平, not 换手. Volume 10 with change -4 and direction 1 gives 空平.
		if(volume + positionChange == 0){
			return "双平";
		}else if (volume == positionChange){
			return "双开";
		}else if (positionChange == 0){
			return "换手";
		}else if(positionChange < 0){
			if(buySell == 1 ) {
				return "空平";
			}else {
				return "多平";
			}
		}else{
			if(buySell == 0) {
				return "空开";
			}else{
				return "多开";
			}
		}
	}

	/**
	 * 期货的开平仓标识
	 * @param volume 成交数量
	 * @param positionChange 持仓变化
	 * @param isbuy 是否为买入
	 */
	private String offsetLabelByFlag(long volume , long positionChange,  boolean isbuy){
		// Same checks and order as offsetLabelByCode; isbuy true picks the labels that direction 1
		// picks there.
		if(volume + positionChange == 0){
			return "双平";
		}else if (volume == positionChange){
			return "双开";
		}else if (positionChange == 0){
			return "换手";
		}else if(positionChange < 0){
			if(isbuy) {
				return "空平";
			}else {
				return "多平";
			}
		}else{
			if(!isbuy) {
				return "空开";
			}else{
				return "多开";
			}
		}
	}
}
