/*
 * Merges live quote ticks into a list of price bars and keeps a display list that the chart reads.
 * applyRealtime turns each tick's trading-minute offset into an HHMM clock time through
 * timeLabelAt and the sessions that loadTradeTimes puts in secuTypeTimes. It then either extends
 * the last raw bar in klineItemsCopy or appends a new one, choosing the rule by DEFAULT_SUB_INDEX.
 * When DEFAULT_MAIN_INDEX is above 1, rebuildAggregatedKline folds every DEFAULT_MAIN_INDEX raw
 * bars into one display bar in klineItems; otherwise klineItems gets a fresh copy of the raw list
 * whenever the raw list is exactly one bar longer. klineItemsCopy, klineItems, amountValue and
 * startIndex change under dataLock, and the sessions must be loaded before the first tick arrives.
 */
package com.wellebex.quote.kline;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.business.model.CloudTime;
import com.wellebex.common.model.Market;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockKline;
import com.wellebex.common.model.TradeTime;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.interfaces.ColligateComponent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class KlineView extends View implements ColligateComponent, IBSUpdateView {

    public static final int SPECIAL_CODE_9999 = 9999;
    public static final int SPECIAL_CODE_9998 = 9998;
    public static final int ID_9997 = 9997;
    public static final int SPECIAL_CODE_9996 = 9996;
    public static final int ID_9995 = 9995;
    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
    public static final int CHART_STYLE_0 = 0;
    public static final int CHART_STYLE_1 = 1;
    public static final int CHART_STYLE_3 = 3;
    public static final int CHART_STYLE_ALT_3 = 3;

    /**
     * Converted from 1.2 dp to pixels once, when the class is loaded.
     */
    public static final int LINE_WIDTH = Tool.dpToPx(1.2f);
    public static final short MIN_BAR_COUNT = 600;
    public static final String OPEN_PRICE_KEY = "openPrice";
    public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";
    public static final String RANGE_KEY = "range";
    public static final String moneyColorKey = "moneyColor";
    public static final String AMOUNT_COLOR_KEY = "amountColor";
    public static final String handColorKey = "handColor";
    /**
     * Static, so every KlineView shares it; values above 1 make rebuildAggregatedKline and
     * aggregateList group that many raw bars into one display bar, and it must stay at least 1
     * because both divide by it.
     */
    public static int DEFAULT_MAIN_INDEX = 1;
    /**
     * Static and shared by all instances; applyRealtime switches on it to pick the merge rule: 1
     * and 11 build per-minute bars, 2, 3, 4, 5, 12, 13, 14 and 16 build multi-minute bars, and 6,
     * 7, 8, 9 and 15 only ever update the last bar.
     */
    public static int DEFAULT_SUB_INDEX = 6;

    private Stock stock;
    private int visibleCount;

    /**
     * Cumulative total volume seen at the previous tick; each tick's total minus this value is the
     * volume traded since, which is what gets added to a bar.
     */
    private long amountValue = 0;
    /**
     * Display list; with DEFAULT_MAIN_INDEX above 1 it holds aggregated bars built from
     * klineItemsCopy, otherwise a copy of it that applyRealtime replaces when a bar is appended.
     */
    List<StockKline.Item> klineItems = new ArrayList<>();
    /**
     * Raw bars that each tick is merged into; the last element is the bar that applyRealtime
     * extends.
     */
    ArrayList<StockKline.Item> klineItemsCopy = new ArrayList<StockKline.Item>();
    // 后推的大小
    private int scrollPadding = Tool.dpToPx(4.0f);
    /**
     * While true, applyRealtime drops incoming ticks without touching any list.
     */
    private boolean isScrolling = false;
    // 可视区域的起始偏移，新增一条数据时递增
    int startIndex = -1;
    /**
     * Guards klineItemsCopy, klineItems, amountValue and startIndex while applyRealtime merges a
     * tick.
     */
    private Object dataLock = new Object();
    // CheckForTap 执行后置为 true
    private boolean canTap = true ;
    /**
     * Trading sessions as HHMM open and close times, in the order loadTradeTimes receives them;
     * timeLabelAt walks them to turn a minute offset into a clock time.
     */
    private List<SecuTypeTime> secuTypeTimes = new ArrayList<SecuTypeTime>();

    public KlineView(Context context) {
        super(context);
    }

    /**
     * Folds one tick into the last raw bar or appends a new bar, then refreshes the display list
     * and redraws. A tick that arrives while scrolling, or a tick under sub index 6, 7, 8, 9 or 15
     * with no bars yet, returns early without the calls at the end. The tick's trade minute must
     * fall inside secuTypeTimes, since an empty label from timeLabelAt makes Long.parseLong throw
     * NumberFormatException.
     */
    public void applyRealtime(Realtime realTime) {
        if (isScrolling) {
            return;
        }
        synchronized (dataLock) {
            if (klineItemsCopy == null) {
                return;
            }
            int copySize = klineItemsCopy.size();

            String today = Tool.getCurrentDate();
            double price = (double) realTime.getNewPrice();
            StockKline.Item item = new StockKline.Item();
            // HHMM clock time of the tick, e.g. offset 45 in a session opening at 0930 gives 1015;
            // len holds the same value as a number.
            String timeStr = timeLabelAt(realTime.getTradeMinutes());
            long  len = Long.parseLong(timeStr);
            switch (DEFAULT_SUB_INDEX) {
                case 1:
                case 11:
                    // Sub index 11 marks a three-minute bar; the value only changes the time
                    // offset given to a new bar below.
                    int minute = 1;
                    if (DEFAULT_SUB_INDEX == 11) {
                        minute = 3;
                    }
                    if (klineItemsCopy.size() == 0) {
                        item.setOpenPrice(price);
                        item.setHighPrice(price);
                        item.setLowPrice(price);
                        item.setDate(Integer.parseInt(today));
                        item.setTime((int) len);
                        item.setClosePrice(price);
                        item.setVolume(realTime.getTotalVolume());
                        item.setAuxValue(realTime.getAuxValue());

                    } else {
                        int lastIndex = klineItemsCopy.size() - 1;
                        StockKline.Item old = klineItemsCopy.get(lastIndex);
                        String temp = old.getTime() + "";
                        // Pads the last bar's time to four digits, e.g. 930 becomes 0930.
                        if (temp.length() == 3) {
                            temp = "0" + temp;
                        }
                        if (temp.length() == 2) {
                            temp = "00" + temp;
                        }
                        if (temp.length() == 1) {
                            temp = "000" + temp;
                        }
                        if (timeStr.length() == 1) {
                            timeStr = "000" + timeStr;
                        }
                        if (timeStr.length() == 2) {
                            timeStr = "00" + timeStr;
                        }
                        if (timeStr.length() == 3) {
                            timeStr = "0" + timeStr;
                        }
                        // The tick still belongs to the last bar when that bar is from today and
                        // its time is at or past the tick time. A len of 0 (midnight as "0000")
                        // always opens a new bar.
                        if(old.getDate() == Integer.parseInt(today) && Long.parseLong(temp)>= len&&len!=0){
                            // Taken off the end and re-added after the update, so the list keeps
                            // its order and size. Volume becomes the old bar's volume plus what
                            // traded since the previous tick, e.g. 500 + (10120 - 10000) = 620.
                            item = klineItemsCopy.remove(lastIndex);
                            if (item.getHighPrice() < price) {
                                item.setHighPrice(price);
                            }
                            if (item.getLowPrice() > price) {
                                item.setLowPrice(price);
                            }
                            item.setDate(Integer.parseInt(today));
                            item.setClosePrice(price);
                            item.setAuxValue(realTime.getAuxValue());
//                        成交量不断累加
                            item.setVolume(realTime.getTotalVolume() - amountValue + old.getVolume());
                        } else {
                            // New bar: open, high and low all start at the tick price.
                            item.setOpenPrice(price);
                            item.setHighPrice(price);
                            item.setLowPrice(price);
                            // 新增一条时对时间做偏移
                            int second =0;
                            // A new bar's time is moved two minutes ahead for sub index 11, or for
                            // futures and tick-offset types when DEFAULT_MAIN_INDEX is 3. A tick
                            // at 930 then opens a bar stamped 932, and ticks at 931 and 932 still
                            // fold into it because their len is not above the bar's time.
                            if(minute==3){
                                second=2;
                            }
                            if((Tool.isFuturesType(stock.getStockTypeCode())
                                    || Tool.needsTickOffset(stock.getStockTypeCode()))
                                    && DEFAULT_MAIN_INDEX == 3) {
                                second=2;
                            }
                            item.setTime((int)len+second);
                            item.setDate(Integer.parseInt(today));
                            item.setClosePrice(price);
                            // The first tick of a new bar counts only the volume added since the
                            // previous tick.
                            item.setVolume(realTime.getTotalVolume()-amountValue);
                            item.setAuxValue(realTime.getAuxValue());
                        }
                    }
                    // Recorded after both branches so the next tick's delta starts from this
                    // total.
                    amountValue = realTime.getTotalVolume();
                    klineItemsCopy.add(item);

                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 12:
                case 13:
                case 14:
                case 16:
                    // Bar length in minutes for each sub index: 2 is 5, 12 is 10, 3 is 15, 4 is
                    // 30, 5 is 60, 13 is 120, 16 is 180 and 14 is 240.
                    int number = 0;
                    if(DEFAULT_SUB_INDEX == 11){
                        number =3;
                    }else if(DEFAULT_SUB_INDEX == 2){
                        number =5;
                    }else if(DEFAULT_SUB_INDEX == 12){
                        number =10;
                    }else if(DEFAULT_SUB_INDEX == 3){
                        number =15;
                    }else if(DEFAULT_SUB_INDEX == 4){
                        number =30;
                    }else if(DEFAULT_SUB_INDEX == 5){
                        number =60;
                    }else if(DEFAULT_SUB_INDEX == 13){
                        number =120;
                    }else if(DEFAULT_SUB_INDEX == 16){
                        number =180;
                    }else if(DEFAULT_SUB_INDEX == 14){
                        number =240;
                    }

                    if (klineItemsCopy.size() == 0) {
                        item.setOpenPrice(price);
                        item.setHighPrice(price);
                        item.setLowPrice(price);
                        item.setTime((int)len/100000);
                        item.setDate(Integer.parseInt(today));
                        item.setClosePrice(price);
                        item.setVolume(realTime.getTotalVolume());
                        item.setAuxValue(realTime.getAuxValue());
                    } else {
                        int lastIndex = klineItemsCopy.size() - 1;
                        StockKline.Item old = klineItemsCopy.get(lastIndex);
                        String temp = old.getTime() + "";
                        long last = 0;//判断是否增加数据
                        long changeTime = 0;
                        if (temp.length() == 3) {
                            temp = "0" + temp;
                        }
                        if (temp.length() == 2) {
                            temp = "00" + temp;
                        }
                        if (temp.length() == 1) {
                            temp = "000" + temp;
                        }
                        if (timeStr.length() == 1) {
                            timeStr = "000" + timeStr;
                        }
                        if (timeStr.length() == 2) {
                            timeStr = "00" + timeStr;
                        }
                        if (timeStr.length() == 3) {
                            timeStr = "0" + timeStr;
                        }
                        // last and changeTime are both the date digits followed by four time
                        // digits, so one numeric comparison orders them by day and then by minute;
                        // Math.abs and the replace drop any minus sign from the stored date or
                        // time.
                        temp = Math.abs(old.getDate()) + temp.replaceAll("-", "");
                        last = Long.parseLong(temp);
                        changeTime = Long.parseLong(today+timeStr);
                        // The tick belongs to the last bar while that bar's end stamp is at or
                        // after the tick's stamp.
                        if(last>=changeTime){
                            // Updated in place as in the per-minute case; the bar's end stamp
                            // stays unchanged.
                            item = klineItemsCopy.remove(lastIndex);
                            if (item.getHighPrice() < price) {
                                item.setHighPrice(price);
                            }
                            if (item.getLowPrice() > price) {
                                item.setLowPrice(price);
                            }
                            item.setClosePrice(price);
                            item.setAuxValue(realTime.getAuxValue());
//                        成交量不断累加
                            item.setVolume(realTime.getTotalVolume() - amountValue + old.getVolume());
                        }else if (last<changeTime){
                            item.setOpenPrice(price);
                            item.setHighPrice(price);
                            item.setLowPrice(price);

                            // The new bar's end is the previous bar's end plus whole steps of number
                            // minutes until it reaches the tick time, so bar boundaries stay aligned
                            // to the series.
                            // Example: last 202401051030 plus 30 gives 202401051100. A parse
                            // failure returns 0, which yields date 0 and time 0.
                            long tickTime = changeTime;
                            changeTime = addMinutes(last,number);
                            while (number > 0 && changeTime != 0 && changeTime < tickTime) {
                                changeTime = addMinutes(changeTime, number);
                            }

                            // Splits the stamp back apart: the last four digits are the HHMM time
                            // and the rest is the date.
                            int date = (int)(changeTime/10000);
                            int time = (int)(changeTime%10000);
                            item.setDate(date);
                            item.setTime(time);
                            item.setClosePrice(price);
                            item.setAuxValue(realTime.getAuxValue());
                            item.setVolume(realTime.getTotalVolume()-amountValue);
                        }
                    }
                    amountValue = realTime.getTotalVolume();
                    klineItemsCopy.add(item);
                    break;
                // These bars never get a new item from a tick; the last bar is the one updated.
                case 6:
                case 7:
                case 8:
                case 9:
                case 15:
                    int copySize1 = klineItemsCopy.size();
                    if (copySize1 == 0) {
                        // Returning here inside the lock also skips the refresh and redraw calls
                        // at the end.
                        return;
                    }
                    item = klineItemsCopy.remove(copySize1 - 1);
                    if (item.getHighPrice() < price) {
                        item.setHighPrice(price);
                    }
                    if (item.getLowPrice() > price) {
                        item.setLowPrice(price);
                    }
                    item.setClosePrice(price);
                    item.setAuxValue(realTime.getAuxValue());
                    // 总手：日线取当日总手，周、月、季、年线在此前各日的量上累加当日新增的量
                    item.setVolume(DEFAULT_SUB_INDEX == 6 ? realTime.getTotalVolume()
                            : realTime.getTotalVolume() - amountValue + item.getVolume());
                    // A bar at volume 50000 with amountValue 8000 and a new total of 8300 becomes
                    // 50300; under sub index 6 it simply takes 8300.
                    amountValue = realTime.getTotalVolume();
                    klineItemsCopy.add(item);
                    break;
            }


            // With aggregation on, the display list is rebuilt on every tick; a change in its size
            // means a new display bar, so the visible window's start moves by one.
            if (DEFAULT_MAIN_INDEX > 1) {
                int currentSize = klineItems.size();
                rebuildAggregatedKline();
                if (currentSize != klineItems.size()) {
                    startIndex++;
                }
            } else {
                // Without aggregation, a raw list one bar longer than the display list means a bar
                // was appended; klineItems is replaced by a new list rather than added to, so code
                // holding the old list sees it unchanged.
                if (klineItemsCopy.size() - 1 == klineItems.size()) {
                    startIndex++;
                    // 复制一份新列表
                    ArrayList<StockKline.Item> tempKlineItems = new ArrayList<StockKline.Item>();
                    tempKlineItems.addAll(klineItemsCopy);
                    klineItems = tempKlineItems;
                }
            }
        }
        // Called after the lock is released.
        refreshPubuSeries();
        loadPubuSettings();
        postRedraw();
    }


    /**
     * Sums the volumes of the trailing run of display bars whose date equals date, walking back
     * from the end and stopping at the first other date; index 0 is never included. With volumes
     * 1, 2, 3 where the last two bars match, the result is 5.
     */
    private long sumVolumeByDate(long date) {
        long vol = 0;
        for (int k = klineItems.size() - 1; k > 0; k--) {
            StockKline.Item item = klineItems.get(k);
            if (date == item.getDate()) {
                vol += item.getVolume();
            } else {
                break;
            }
        }
        return vol;

    }

    /**
     * Same trailing-run sum as sumVolumeByDate, over the raw bars in klineItemsCopy.
     */
    private long sumCopyVolumeByDate(long date) {
        long vol = 0;
        for (int k = klineItemsCopy.size() - 1; k > 0; k--) {
            StockKline.Item item = klineItemsCopy.get(k);
            if (date == item.getDate()) {
                vol += item.getVolume();
            } else {
                break;
            }
        }
        return vol;

    }

    //long类型time+int类型minute
    private long addMinutes(long time,int minute){
        // Parses a yyyyMMddHHmm stamp and lets Calendar carry the minutes into hours, days and
        // months, e.g. a stamp ending 2350 plus 30 becomes the next day's 0020; a parse failure
        // returns 0.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMddHHmm");
        Date date = null;
        String s = time+"";
        try {
            date = format1.parse(s);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        if (cal == null || date == null) {
            return 0;
        }
        cal.setTime(date);
        cal.add(Calendar.MINUTE, minute);
        String day = format1.format(cal.getTime());
        long changeTime = Long.parseLong(day);
        return changeTime;
    }


    public boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Groups original into bars of DEFAULT_MAIN_INDEX items and returns the new list, or original
     * itself when DEFAULT_MAIN_INDEX is 1 or less. With 3 per group and 7 items, windows end at
     * indexes 2 and 5 and item 6 becomes a partial last bar.
     */
    private List<StockKline.Item> aggregateList(List<StockKline.Item> original) {
        List<StockKline.Item> kLineList = new ArrayList<StockKline.Item>();
        int pos = original.size() / DEFAULT_MAIN_INDEX;
        // With fewer items than one group, aggregateTail is asked for a window over klineItems,
        // not original, and returns null unless klineItems has more than original.size() items.
        if (original.size() < DEFAULT_MAIN_INDEX) {
            StockKline.Item item = aggregateTail(original.size() - 1, original.size());
            if (item != null) {
                kLineList.add(item);
            }
        } else {
            // Only indexes that close a full group trigger aggregation; items past the last full
            // group are handled below.
            for (int i = 0; i < (original.size() / DEFAULT_MAIN_INDEX) * DEFAULT_MAIN_INDEX; ++i) {
                StockKline.Item item = original.get(i);
                if (i != 0 && DEFAULT_MAIN_INDEX != 1) {
                    // 每满 DEFAULT_MAIN_INDEX 条聚合为一条
                    if (i % DEFAULT_MAIN_INDEX == (DEFAULT_MAIN_INDEX - 1)) {
                        StockKline.Item stockKline = aggregateWindow(i, DEFAULT_MAIN_INDEX, original);
                        if (stockKline != null) {
                            kLineList.add(stockKline);
                        }
                    }
                }
            }
        }

        // 处理剩余不足一个周期的数据
        int lastItemPos = pos * DEFAULT_MAIN_INDEX;
        if (original.size() % DEFAULT_MAIN_INDEX != 0) {
            // The partial bar modifies original's own item at lastItemPos in place, taking close,
            // date and time from the last item.
            StockKline.Item item = original.get(lastItemPos);
            item.setClosePrice(original.get(original.size() - 1).getClosePrice());
            item.setDate((int) original.get(original.size() - 1).getDate());
            item.setTime((int) original.get(original.size() - 1).getTime());
            double max = item.getHighPrice();
            double min = item.getLowPrice();
            long sum = item.getAmount();
            long vol = item.getVolume();
            for (int i = lastItemPos + 1; i < original.size(); i++) {
                StockKline.Item tmp = klineItemsCopy.get(i);
                if (max < tmp.getHighPrice()) {
                    max = tmp.getHighPrice();
                }
                if (min > tmp.getLowPrice()) {
                    min = tmp.getLowPrice();
                }
                vol += tmp.getVolume();
                sum += tmp.getAmount();
            }
            item.setHighPrice(max);
            item.setLowPrice(min);
            item.setAmount(sum);
            item.setVolume(vol);
            kLineList.add(item);
        }

        if(DEFAULT_MAIN_INDEX>1){
            return kLineList;
        }else {
            return original;
        }
    }

    /**
     * 根据聚合周期重新生成K线数据
     */
    private void rebuildAggregatedKline() {
        // Builds new bar objects from klineItemsCopy and replaces klineItems only when
        // DEFAULT_MAIN_INDEX is above 1. With 3 per group, 7 raw bars give bars over 0-2, 3-5 and
        // a partial bar over 6; an eighth raw bar only widens that partial bar, leaving the count
        // at 3.
        ArrayList<StockKline.Item> kLineList = new ArrayList<StockKline.Item>();
        int pos = klineItemsCopy.size() / DEFAULT_MAIN_INDEX;
        // Below one full group this path goes through aggregateTail on klineItems, and the
        // remainder block below also runs with lastItemPos 0.
        if (klineItemsCopy.size() < DEFAULT_MAIN_INDEX) {
            StockKline.Item item = aggregateTail(klineItemsCopy.size() - 1, klineItemsCopy.size());
            if (item != null) {
                kLineList.add(item);
            }
        } else {
            for (int i = 0; i < (klineItemsCopy.size() / DEFAULT_MAIN_INDEX) * DEFAULT_MAIN_INDEX; ++i) {
                if (i != 0 && DEFAULT_MAIN_INDEX != 1) {
                    // 每满 DEFAULT_MAIN_INDEX 条聚合为一条
                    if (i % DEFAULT_MAIN_INDEX == (DEFAULT_MAIN_INDEX - 1)) {
                        StockKline.Item stockKline = aggregateAlWindow(i, DEFAULT_MAIN_INDEX);
                        if (stockKline != null) {
                            kLineList.add(stockKline);
                        }
                    }
                }
            }
        }

        // 处理剩余不足一个周期的数据
        int lastItemPos = pos * DEFAULT_MAIN_INDEX;
        if (klineItemsCopy.size() % DEFAULT_MAIN_INDEX != 0) {
            // Partial last group: starts from a copy of its first raw bar, then takes close and
            // auxValue from the latest raw bar, the highest high, lowest low, and summed amount
            // and volume.
            StockKline.Item item = new StockKline.Item();
            StockKline.Item itemToBe = klineItemsCopy.get(lastItemPos);
            item.copyFrom(itemToBe);
            item.setClosePrice(klineItemsCopy.get(klineItemsCopy.size() - 1).getClosePrice());
            double max = itemToBe.getHighPrice();
            double min = itemToBe.getLowPrice();
            long sum = itemToBe.getAmount();
            long vol = itemToBe.getVolume();
            for (int i = lastItemPos + 1; i < klineItemsCopy.size(); i++) {
                StockKline.Item tmp = klineItemsCopy.get(i);
                if (max < tmp.getHighPrice()) {
                    max = tmp.getHighPrice();
                }
                if (min > tmp.getLowPrice()) {
                    min = tmp.getLowPrice();
                }
                vol += tmp.getVolume();
                sum += tmp.getAmount();
            }
            item.setHighPrice(max);
            item.setLowPrice(min);
            item.setAmount(sum);
            item.setVolume(vol);
            item.setAuxValue(klineItemsCopy.get(klineItemsCopy.size() - 1).getAuxValue());
            kLineList.add(item);
        }
        if (DEFAULT_MAIN_INDEX > 1) {
            klineItems = kLineList;
        }
    }

    /**
     * 将 era 中以 endPos 结尾的 num 条数据聚合为一条K线
     */
    private StockKline.Item aggregateWindow(int endPos, int num, List<StockKline.Item> era) {
        // endPos must be at least num - 1, or subList throws IndexOutOfBoundsException. The result
        // is a new item: open and previous close from the first entry, close, date and time from
        // the last, the highest high, lowest low and summed amount and volume; e.g. highs 10, 12,
        // 11 and volumes 100, 50, 70 give high 12 and volume 220.
        List<StockKline.Item> subList = era.subList(endPos - num + 1, endPos + 1);
        StockKline.Item item = new StockKline.Item();
        // 取subList的第一个数据进行基础数据的赋值
        StockKline.Item temp = subList.get(0);
        // 将close字段变为最后一条数据的最新值
        item.setClosePrice(subList.get(subList.size() - 1).getClosePrice());
        /** 将date赋值为最后一条 */
        StockKline.Item lastItem = subList.get(subList.size() - 1);
        item.setDate((int) lastItem.getDate());
        item.setTime((int) lastItem.getTime());
        item.setOpenPrice(temp.getOpenPrice());
        item.setPreClosePrice(temp.getPreClosePrice());
        double max = temp.getHighPrice();
        double min = temp.getLowPrice();
        long amount = temp.getAmount();
        long vol = temp.getVolume();
        for (int i = 1; i < subList.size(); i++) {
            StockKline.Item tmp = subList.get(i);
            if (max < tmp.getHighPrice()) {
                max = tmp.getHighPrice();
            }
            if (min > tmp.getLowPrice()) {
                min = tmp.getLowPrice();
            }
            vol += tmp.getVolume();
            amount += tmp.getAmount();
        }
        item.setHighPrice(max);
        item.setLowPrice(min);
        item.setAmount(amount);
        item.setVolume(vol);
        return item;
    }

    /**
     * Folds the num entries of klineItems ending at endPos into the first of them, changing that
     * item in place and returning it. It returns null unless klineItems holds at least endPos + 2
     * items, so the window never reaches the list's last entry.
     */
    private StockKline.Item aggregateTail(int endPos, int num) {
        if (klineItems.size() - 1 < endPos + 1) {
            return null;
        }
        List<StockKline.Item> subList = klineItems.subList(endPos - num + 1, endPos + 1);
        StockKline.Item temp = subList.get(0);
        //将close字段变为最后一条数据的最新值
        temp.setClosePrice(subList.get(subList.size() - 1).getClosePrice());
        double max = temp.getHighPrice();
        double min = temp.getLowPrice();
        long amount = temp.getAmount();
        long vol = temp.getVolume();
        for (int i = 1; i < subList.size(); i++) {
            StockKline.Item tmp = subList.get(i);
            if (max < tmp.getHighPrice()) {
                max = tmp.getHighPrice();
            }
            if (min > tmp.getLowPrice()) {
                min = tmp.getLowPrice();
            }
            vol += tmp.getVolume();
            amount += tmp.getAmount();
        }
        temp.setHighPrice(max);
        temp.setLowPrice(min);
        temp.setAmount(amount);
        temp.setVolume(vol);
        return temp;
    }


    /**
     * 将 klineItemsCopy 中以 endPos 结尾的 num 条数据聚合为一条新的K线
     */
    private StockKline.Item aggregateAlWindow(int endPos, int num) {
        // Works like aggregateWindow over klineItemsCopy, but the new item starts as a copy of the
        // first entry, so fields not set here come from it, and auxValue comes from the last
        // entry.
        List<StockKline.Item> subList = klineItemsCopy.subList(endPos - num + 1, endPos + 1);
        StockKline.Item item = new StockKline.Item();
        // 取subList的第一个数据进行基础数据的赋值
        StockKline.Item temp = subList.get(0);
        item.copyFrom(temp);
        // 将close、日期和时间变为最后一条数据的值
        StockKline.Item temp2 = subList.get(subList.size() - 1);
        item.setClosePrice(temp2.getClosePrice());
        item.setDate((int) temp2.getDate());
        item.setTime((int) temp2.getTime());
        double max = temp.getHighPrice();
        double min = temp.getLowPrice();
        long amount = temp.getAmount();
        long vol = temp.getVolume();
        for (int i = 1; i < subList.size(); i++) {
            StockKline.Item tmp = subList.get(i);
            if (max < tmp.getHighPrice()) {
                max = tmp.getHighPrice();
            }
            if (min > tmp.getLowPrice()) {
                min = tmp.getLowPrice();
            }
            vol += tmp.getVolume();
            amount += tmp.getAmount();
        }
        item.setHighPrice(max);
        item.setLowPrice(min);
        item.setAmount(amount);
        item.setVolume(vol);
        item.setAuxValue(temp2.getAuxValue());
        return item;
    }

    @Override
    public void setActive(boolean isActive) {

    }

    /**
     * Appends the trading sessions of the stock's type for futures and types with trade times;
     * other types leave secuTypeTimes as it is. Nothing is cleared first, so a second call adds
     * the same sessions again.
     */
    private void loadTradeTimes(Stock stock) {
        if (Tool.isFuturesType(stock.getStockTypeCode()) || Tool.hasTradeTimes(stock.getStockTypeCode())) {
            Market.TypeItem item = H5DataCenter.getInstance().getTypeItem(stock.getStockTypeCode());
            if (item != null) {
                for (int i = 0; i < item.getTradeTimes().size(); i++) {
                    TradeTime time = (TradeTime) item.getTradeTimes().get(i);
                    secuTypeTimes.add(new SecuTypeTime((short) time.getOpenTime(), (short) time.getCloseTime()));
                }
            }
        }
    }

    /**
     * Splits an HHMM integer into hour and minute plus two-digit labels, e.g. 905 gives 9 and 5
     * with labels 09 and 05.
     */
    private CloudTime toCloudTime(int time) {
        CloudTime ct = new CloudTime();
        int h = time / 100;
        int m = time - h * 100;
        String hStr = h + "";
        String mStr = m + "";
        if (h < 10) {
            hStr = "0" + h;
        }
        if (m < 10) {
            mStr = "0" + m;
        }
        ct.hour = h;
        ct.minute = m;
        ct.hourLabel = hStr;
        ct.minuteLabel = mStr;
        return ct;
    }

    /**
     * Adds a minute offset to a session's open time and returns HHMM text; minutes carry into the
     * hour and hours wrap past 24. For example, open 930 plus 45 gives 1015, and open 2100 plus
     * 200 gives 0020.
     */
    private String formatTimeAt(int time, SecuTypeTime secuTypeTime) {
        CloudTime ctOpen = toCloudTime(secuTypeTime.getOpenTime());

        int hour = time / 60;
        int minute = time % 60;
        int flag = 0;
        if (ctOpen.minute + minute >= 60) {
            flag = 1;
        }
        String openLabel = (minute + ctOpen.minute) % 60 + "";
        if (openLabel.length() == 1) {
            openLabel = "0" + ((minute + ctOpen.minute) % 60);
        }
        int hourInt = hour + ctOpen.hour + flag;
        if (hourInt >= 24) {
            hourInt -= (24);
        }
        String openHour = hourInt + "";
        if (hourInt < 10) {
            openHour = "0" + hourInt;
        }

        return openHour + openLabel;
    }


    /**
     * Walks the sessions in order, subtracting each session's length until the offset fits; an
     * offset equal to a session's length still belongs to that session. If the first session is
     * 120 minutes long and the second opens at 1300, offset 150 gives 1330. Past the last session,
     * or with no sessions, it returns an empty string.
     */
    private String timeLabelAt(int time) {
        int num = time;
        int i = 0;
        for (i = 0; i < secuTypeTimes.size(); i++) {
            SecuTypeTime secuTypeTime = secuTypeTimes.get(i);
            int diff = Tool.getMinutesBetween(secuTypeTime.getOpenTime(), secuTypeTime.getCloseTime());
            if (num <= diff) {
                return formatTimeAt(num, secuTypeTime);
            } else {
                num -= diff;
            }
        }
        return "";
    }

    private final class CheckForTap implements Runnable {
        @Override
        public void run() {
            canTap = true;
        }
    }




    /**
     * With more bars than fit, the count is the visible width plus the start offset, e.g.
     * visibleCount 60 and startIndex 10 give 70; otherwise every bar is counted.
     */
    public int getDisplayCount() {
        int displayCount = visibleCount;
        if(klineItems.size() > visibleCount) {
            displayCount =  visibleCount + startIndex;
        } else {
            displayCount = klineItems.size();
        }
        return displayCount;
    }

    /**
     * Shifts x by scrollPadding, the 4 dp push-back; subtractPadding undoes it.
     */
    private int addPadding(int x) {
        return x + scrollPadding;
    }
    private int subtractPadding(int x) {
        return x - scrollPadding;
    }


    // 按 value 在 startX 与 endX 之间的位置换算比例，超出范围时取 0 或 ratio
    private float clampRatio(float ratio, float value, float startX, float endX){
        // Linear map where value at startX gives 0 and value at endX gives ratio, e.g. startX 100,
        // endX 0, ratio 1 and value 25 give 0.75; values beyond either end are clamped.
        float result = (startX - value) * ratio / (startX - endX);
        if (result < 0 || value > startX) {
            result = 0;
        } else if (result > ratio || value < endX) {
            result = ratio;
        }
        return result;
    }

    public enum PaintType {
        NORMAL,
        SHAPE
    }

    public interface CursorShowListener {
        void onCursorShow(boolean hasShowCursor);
    }

    @Override
    public void refresh() {

    }

    public void setLayout(LinearLayout container) {

    }

    @Override
    public void bindStockWithExtras(Stock stock, Bundle data) {

    }

    @Override
    public void updateRealTime(Stock stock, QuoteRealTimePacket realTimePacket) {

    }

    @Override
    public void updateData(Stock stock, List<Byte> msgIds) {

    }

     public int getDefaultColor() {
         return -15395557;
     }

}
