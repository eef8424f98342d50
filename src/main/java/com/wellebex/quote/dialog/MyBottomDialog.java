/*
 * Wraps an Android Dialog that rises from the bottom of the screen as a grid of candlestick period
 * buttons for one stock. The constructor inflates the layout and binds sixteen TextViews into the
 * ordered periodViews list, all sharing one click listener. setStock loads the configured period
 * names, and refreshViews then relabels, enables or hides each slot by its position. A tap stores
 * the chosen label as the runtime config value default_kline_date, writes a Chinese title into the
 * caller's TextView, sets the period on the attached StockKlineView and cancels the dialog. Taps
 * do nothing beyond clearing the title until setKlineView has been given a StockKlineView.
 */
package com.wellebex.quote.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.base.StockDetailQuoteBaseView;
import com.wellebex.quote.kline.StockKlineView;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class MyBottomDialog {

    /**
     * Kept so that a tap on the "+" slot can forward from the caller's context.
     */
    Context context;
    Dialog dialog;
    private View contentView;//主视图
    // 时间列表各种TextView
    private TextView minute1View;
    private TextView minute3View;
    private TextView minute5View;
    private TextView minute10View;
    private TextView minute15View;
    private TextView minute30View;
    private TextView hour1View;
    private TextView hour2View;
    private TextView hour3View;
    private TextView hour4View;
    private TextView dayView;   //日
    private TextView weekView; // 周
    private TextView monthView; // 月
    private TextView quarterView; // 季
    private TextView yearView; // 年
    private TextView addView; // 周期设置
    private ImageButton actionButton;
    private RelativeLayout allLayout; //屏蔽主视图的布局

    /**
     * Label of the selected period, compared with slot text in refreshViews; the constructor
     * overwrites this default with the stored default_kline_date value.
     */
    private String currentPeriod = "1日"; // 默认的周期

    /**
     * Fixed slot order: indexes 0-9 are the minute and hour views, 10 day, 11 week, 12 month, 13
     * quarter, 14 year and 15 the add view. refreshViews treats 0-9 as the intraday slots and
     * gives slot i the label of periodNames entry i.
     */
    private List<TextView> periodViews = new ArrayList<TextView>();

    /**
     * Set only through setKlineView; while it is null, period taps return right after clearing the
     * title.
     */
    StockKlineView klineView;

    TextView titleText;

    private Stock stock;
    /**
     * Period names in display order; loadPeriods appends "+" as the last entry, setPeriods does
     * not.
     */
    private List<String> periodNames = new ArrayList<String>();

    /**
     * The caller's title TextView receives the chosen period's name on each tap; actionButton is
     * only stored.
     */
    public MyBottomDialog(Context ctx, TextView text, ImageButton actionButton) {
        titleText = text;
        this.actionButton = actionButton;
        context = ctx;
        dialog = new Dialog(ctx, R.style.MyCustomDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(ctx).inflate(R.layout.kline_time_layout, null);

        // The value read here was written by an earlier tap in periodClickListener, so it holds a
        // slot label such as "1m" or "1日".
        currentPeriod = HsConfiguration.getInstance().getRuntimeConfig().getConfig("default_kline_date");

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true); // 设置单机屏幕其它地方dialog消失
        // Full width and bottom gravity only take effect once the modified attributes are written
        // back with setAttributes.
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        lp.gravity = Gravity.BOTTOM;
        w.setAttributes(lp);

        // Each period view shares periodClickListener, which dispatches on the view's current text
        // rather than its id, so relabelling a slot in refreshViews also changes what a tap on it
        // does.
        minute1View = (TextView) dialog.findViewById(R.id.ktime_1m);
        minute1View.setOnClickListener(periodClickListener);
        minute3View = (TextView) dialog.findViewById(R.id.ktime_3m);
        minute3View.setOnClickListener(periodClickListener);
        minute5View = (TextView) dialog.findViewById(R.id.ktime_5m);
        minute5View.setOnClickListener(periodClickListener);
        minute10View = (TextView) dialog.findViewById(R.id.ktime_10m);
        minute10View.setOnClickListener(periodClickListener);
        minute15View = (TextView) dialog.findViewById(R.id.ktime_15m);
        minute15View.setOnClickListener(periodClickListener);
        minute30View = (TextView) dialog.findViewById(R.id.ktime_30m);
        minute30View.setOnClickListener(periodClickListener);
        hour1View = (TextView) dialog.findViewById(R.id.ktime_1h);
        hour1View.setOnClickListener(periodClickListener);
        hour2View = (TextView) dialog.findViewById(R.id.ktime_2h);
        hour2View.setOnClickListener(periodClickListener);
        hour3View = (TextView) dialog.findViewById(R.id.ktime_3h);
        hour3View.setOnClickListener(periodClickListener);
        hour4View = (TextView) dialog.findViewById(R.id.ktime_4h);
        hour4View.setOnClickListener(periodClickListener);
        weekView = (TextView) dialog.findViewById(R.id.ktime_1week);
        weekView.setOnClickListener(periodClickListener);
        monthView = (TextView) dialog.findViewById(R.id.ktime_1month);
        monthView.setOnClickListener(periodClickListener);
        quarterView = (TextView) dialog.findViewById(R.id.ktime_1jidu);
        quarterView.setOnClickListener(periodClickListener);
        yearView = (TextView) dialog.findViewById(R.id.ktime_1year);
        yearView.setOnClickListener(periodClickListener);
        dayView = (TextView) dialog.findViewById(R.id.ktime_1day);
        dayView.setOnClickListener(periodClickListener);
        allLayout = (RelativeLayout) dialog.findViewById(R.id.ktime_all);
        // Gives the inner panel a click handler that does nothing, while a tap on allLayout
        // dismisses the dialog.
        dialog.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        addView = (TextView) dialog.findViewById(R.id.ktime_add);
        addView.setOnClickListener(periodClickListener);


        // Insertion order defines the slot indexes used by refreshViews; reordering these lines
        // changes which view shows which configured period.
        periodViews.add(minute1View);
        periodViews.add(minute3View);
        periodViews.add(minute5View);
        periodViews.add(minute10View);
        periodViews.add(minute15View);
        periodViews.add(minute30View);

        periodViews.add(hour1View);
        periodViews.add(hour2View);
        periodViews.add(hour3View);
        periodViews.add(hour4View);

        periodViews.add(dayView);
        periodViews.add(weekView);
        periodViews.add(monthView);
        periodViews.add(quarterView);
        periodViews.add(yearView);
        periodViews.add(addView);

    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Must run before refreshViews, which reads the stock's type code; the period names are
     * reloaded from config on every call.
     */
    public void setStock(Stock stock) {
        this.stock = stock;
        loadPeriods();

        refreshViews();
    }

    /**
     * Any view other than a StockKlineView is ignored, leaving the previous klineView in place.
     */
    public void setKlineView(StockDetailQuoteBaseView klineView) {
        if (klineView instanceof StockKlineView) {
            this.klineView = (StockKlineView) klineView;
        }
    }

    /**
     * Needs stock set first. Slots are enabled or disabled by index, then relabelled from
     * periodNames, then any slot beyond the list is hidden.
     */
    public void refreshViews() {
        
        // For limited stock types the ten intraday slots plus quarter and year get the muted text
        // colour tag and are made unclickable; otherwise they get the normal tag and are clickable
        // again, so a later call undoes an earlier limit.
        if (Tool.isLimitedKlineType(stock.getStockTypeCode())){
            for (int i=0;i<10;i++){
                setItemState(periodViews.get(i),"skin:tc_5d5d62_9a9a9a:textColor|skin:bg_FFFFFF_1F212D:background",false);
            }
            setItemState(quarterView,"skin:tc_5d5d62_9a9a9a:textColor|skin:bg_FFFFFF_1F212D:background",false);
            setItemState(yearView,"skin:tc_5d5d62_9a9a9a:textColor|skin:bg_FFFFFF_1F212D:background",false);
        }else{

            for (int i=0;i<10;i++){
                setItemState(periodViews.get(i),"skin:tc_151824_FFFFFF:textColor|skin:bg_FFFFFF_1F212D:background",true);
            }
            setItemState(quarterView,"skin:tc_151824_FFFFFF:textColor|skin:bg_FFFFFF_1F212D:background",true);
            setItemState(yearView,"skin:tc_151824_FFFFFF:textColor|skin:bg_FFFFFF_1F212D:background",true);
        }


        // The skin tags set above are written before this pass over contentView.
        SkinManager.getInstance().applySkin(contentView);

        // Example: a configured list ["1分钟", "1日"] plus the appended "+" labels slot 0 "1m", slot
        // 1 (minute3View) "1日" and slot 2 (minute5View) "+", while slots 3-15 become invisible. A
        // name missing from the switch leaves that slot's existing text.
        for (int i = 0; i < periodNames.size(); i++) {
            switch (periodNames.get(i)) {
                case "1分钟":
                    periodViews.get(i).setText("1" + "m");
                    break;
                case "3分钟":
                    periodViews.get(i).setText("3" + "m");
                    break;
                case "5分钟":
                    periodViews.get(i).setText("5" + "m");
                    break;
                case "10分钟":
                    periodViews.get(i).setText("10" + "m");
                    break;
                case "15分钟":
                    periodViews.get(i).setText("15" + "m");
                    break;
                case "30分钟":
                    periodViews.get(i).setText("30" + "m");
                    break;
                case "1小时":
                    periodViews.get(i).setText("1" + "h");
                    break;
                case "2小时":
                    periodViews.get(i).setText("2" + "h");
                    break;
                case "3小时":
                    periodViews.get(i).setText("3" + "h");
                    break;
                case "4小时":
                    periodViews.get(i).setText("4" + "h");
                    break;

                case "1日":
                    periodViews.get(i).setText("1日");//日
                    break;
                case "1周":
                    periodViews.get(i).setText("1周");//周
                    break;
                case"1月":
                    periodViews.get(i).setText("1月");//月
                    break;
                case "1季":
                    periodViews.get(i).setText("1季");//季
                    break;
                case"1年":
                    periodViews.get(i).setText("1年");//年
                    break;
                case "+":
                    periodViews.get(i).setText("+");
                    break;
            }

            // Because currentPeriod holds a slot label such as "1m", the slot whose new label
            // matches it is drawn in the highlight colour 0xffca7b04.
            if (currentPeriod.equals(periodViews.get(i).getText().toString())) {
                periodViews.get(i).setTextColor(0xffca7b04);
            }
            periodViews.get(i).setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the unused slots' space in the layout.
        for (int i =periodNames.size(); i < periodViews.size(); i++) {
            periodViews.get(i).setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Writes the skin tag and toggles clickable and enabled together.
     */
    private void setItemState(View view, String tag, boolean enabled) {
        view.setTag(tag);
        view.setClickable(enabled);
        view.setEnabled(enabled);
    }

    /**
     * The configured list is used as returned, with "+" appended so the add button takes the slot
     * right after the last configured period.
     */
    private void loadPeriods() {
        periodNames = new ArrayList<>();
        HsConfiguration hsConfiguration = HsConfiguration.getInstance();
        periodNames = hsConfiguration.getRuntimeConfig().getKlinePeriodList();
        periodNames.add("+");
    }

    /**
     * Maps a Chinese period name to a slot label, falling back to "1日" for any unknown name, then
     * colours every slot whose text matches: 0xff3491f6 when the app_theme_style param is "1",
     * otherwise 0xffeb3349. Slots coloured by an earlier call keep their colour.
     */
    private void highlightPeriod(String period) {
        reset();
        String currentTab = null;
        switch (period) {
            case "1分钟":
                currentTab = "1m";
                break;
            case "3分钟":
                currentTab = "3m";
                break;
            case "5分钟":
                currentTab = "5m";
                break;
            case "10分钟":
                currentTab = "10m";
                break;
            case "15分钟":
                currentTab = "15m";
                break;
            case "30分钟":
                currentTab = "30m";
                break;
            case "1小时":
                currentTab = "1h";
                break;
            case "2小时":
                currentTab = "2h";
                break;
            case "3小时":
                currentTab = "3h";
                break;
            case "4小时":
                currentTab = "4h";
                break;

            case "日线":
                currentTab = "1日";
                break;
            case "周线":
                currentTab = "1周";
                break;
            case "月线":
                currentTab = "1月";
                break;
            case "季线":
                currentTab = "1季";
                break;
            case "年线":
                currentTab = "1年";
                break;

            default:
                currentTab = "1日";
                break;
        }
        for (int i = 0; i < periodViews.size(); i++) {
            if (periodViews.get(i).getText().toString().equals(currentTab)) {
                if ("1".equals(HsConfiguration.getInstance().getParamConfig().getParam("app_theme_style"))){
                    periodViews.get(i).setTextColor(0xff3491f6);
                }else{
                    periodViews.get(i).setTextColor(0xffeb3349);

                }
            }

        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Replaces periodNames without appending "+" or refreshing; the new list is shown on the next
     * refreshViews.
     */
    public void setPeriods(List<String> list) {
        periodNames = list;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    /**
     * Has an empty body, so the call at the start of highlightPeriod changes nothing.
     */
    private void reset() {
    }



    /**
     * Shared by all sixteen slots; the slot's visible text selects both the title written to
     * titleText and the period resource passed to klineView.
     */
    protected View.OnClickListener periodClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            TextView textView = (TextView) v;

            // The title is cleared first, so it stays empty when klineView is null or the label
            // matches no case.
            titleText.setText("");

            if (klineView == null)
                return;


            // Every label except "+" is persisted, which is why the constructor can restore the
            // last chosen period.
            if (!textView.getText().toString().equals("+"))
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("default_kline_date", textView.getText().toString());

            // Example: a tap on a slot showing "1h" sets the title "1小时", passes
            // R.string.Period60Minute and cancels the dialog. An unmatched label leaves the dialog
            // open.
            switch (textView.getText().toString()) {
                case "+":
                    // The add slot opens the "1-20-6" route instead of changing the period.
                    ForwardUtils.forward(context, "1-20-6");
                    dialog.cancel();
                    break;
                case "1m":
                    titleText.setText("1分钟");
                    klineView.setPeriod(R.string.Period1Minute);
                    dialog.cancel();
                    break;
                case "3m":
                    titleText.setText("3分钟");
                    klineView.setPeriod(R.string.Period3Minute);
                    dialog.cancel();
                    break;
                case "5m":
                    titleText.setText("5分钟");
                    klineView.setPeriod(R.string.Period5Minute);
                    dialog.cancel();
                    break;
                case "10m":
                    titleText.setText("10分钟");
                    klineView.setPeriod(R.string.Period10Minute);
                    dialog.cancel();
                    break;
                case "15m":
                    titleText.setText("15分钟");
                    klineView.setPeriod(R.string.Period15Minute);
                    dialog.cancel();
                    break;
                case "30m":
                    titleText.setText("30分钟");
                    klineView.setPeriod(R.string.Period30Minute);
                    dialog.cancel();
                    break;
                case "1h":
                    titleText.setText("1小时");
                    klineView.setPeriod(R.string.Period60Minute);
                    dialog.cancel();
                    break;
                case "2h":
                    titleText.setText("2小时");
                    klineView.setPeriod(R.string.Period120Minute);
                    dialog.cancel();
                    break;
                case "3h":
                    titleText.setText("3小时");
                    klineView.setPeriod(R.string.Period180Minute);
                    dialog.cancel();
                    break;
                case "4h":
                    titleText.setText("4小时");
                    klineView.setPeriod(R.string.Period240Minute);
                    dialog.cancel();
                    break;

                case "1日":
                    titleText.setText("日线");//日
                    klineView.setPeriod(R.string.PeriodDay);
                    dialog.cancel();
                    break;
                case "1周":
                    titleText.setText("周线");//周
                    klineView.setPeriod(R.string.PeriodWeek);
                    dialog.cancel();
                    break;
                case"1月":
                    titleText.setText("月线");//月
                    klineView.setPeriod(R.string.PeriodMonth);
                    dialog.cancel();
                    break;
                case "1季":
                    titleText.setText("季线");//季
                    klineView.setPeriod(R.string.PeriodJidu);
                    dialog.cancel();
                    break;
                case"1年":
                    titleText.setText("年线");//年
                    klineView.setPeriod(R.string.PeriodYear);
                    dialog.cancel();
                    break;
            }

        }
    };

    /**
     * Turns a slot label such as "1周" into its Chinese line name "周线"; any other input is returned
     * as given.
     */
    private String convertPeriod(String period) {
        if (Tool.isSingleCharPeriodType(stock.getmCodeInfoNew().getStockTypeCode())) {
            if ("1日".equals(period)) {
                period = "日线";
            } else if ("1周".equals(period)) {
                period = "周线";
            } else if ("1年".equals(period)) {
                period = "年线";
            } else if ("1月".equals(period)) {
                period = "月线";
            } else if ("1季".equals(period)) {
                period = "季线";
            }

            // For single-character period types the result is replaced by the last periodNames
            // entry, from index 1 on, that is one of 日, 周, 月, 季 or 年, whatever the input was.
            for (int i = 1; i < periodNames.size(); i++) {

                if (periodNames.get(i).equals("日") || periodNames.get(i).equals("周") || periodNames.get(i).equals("月") || periodNames.get(i).equals("季") || periodNames.get(i).equals("年")) {
                    period = periodNames.get(i);
                }
            }


        } else {

            if ("1日".equals(period)) {
                period = "日线";
            } else if ("1周".equals(period)) {
                period = "周线";
            } else if ("1年".equals(period)) {
                period = "年线";
            } else if ("1月".equals(period)) {
                period = "月线";
            } else if ("1季".equals(period)) {
                period = "季线";
            }
        }

        return period;
    }


}
