/*
 * Shows a summary bar with two account balances from a fund query and a ratio derived from it,
 * shown as a percentage. updateFromQuery stores the query and writes the balances. When
 * client_risk is present, it then calls refreshBalanceDisplay to recompute the balances and the
 * ratio. refreshBalanceAsync reuses the stored query, adds an offset to both balances and posts
 * the update to the UI thread. refreshFromSession pulls the query from the current session, so the
 * bar can be restored without a caller supplying one. Tapping the bar opens another screen and
 * passes timedFlag, which setTimedFlag changes.
 */
package com.wellebex.trade.home.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.hswidget.AutofitTextView;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.SchemeUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;

import java.text.DecimalFormat;

/**
 * desc 权益﹑可用资金﹑风险度view
 */
public class FutureTradeTitleView extends LinearLayout {

    /**
     * Inflating with this view as the parent attaches the layout and returns the parent, so
     * rootView is this view itself.
     */
    View rootView;

    private LinearLayout titleLayout;

    private TextView utilizationRateView;

    private AutofitTextView rightsView, availableView;

    /**
     * Sent as the dingshifuying extra when the bar is tapped; it stays "0" until setTimedFlag is
     * called.
     */
    String timedFlag = "0";

    /**
     * The last query passed to updateFromQuery; it is null until then, and refreshBalanceAsync
     * does nothing while it is null.
     */
    TradeQuery tradeQuery;

    Context context;

    public FutureTradeTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FutureTradeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Caches the three value views and makes the whole title row one tap target.
     */
    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.future_trade_title_view_new, this);
        titleLayout = (LinearLayout) rootView.findViewById(R.id.title_view);
        availableView = (AutofitTextView) rootView.findViewById(R.id.tv_keyong);
        rightsView = (AutofitTextView) rootView.findViewById(R.id.tv_quanyi);
        utilizationRateView = (TextView) rootView.findViewById(R.id.tv_shiyonglv);
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event, then forwards to the route id with timedFlag attached;
                // afterwards the scheme helper is disabled and its action label cleared.
                MobclickAgentUtils.onEvent(context, "trade_money_inquiry");
                Intent intent = new Intent();
                intent.putExtra("dingshifuying", timedFlag);
                ForwardUtils.forward(getContext(), "1-21-32", intent);
                SchemeUtils.getInstance().setEnabled(false);
                SchemeUtils.getInstance().setActionLabel("");

            }
        });
    }

    /**
     * The label and divider views are looked up on each call rather than cached; all title text
     * shares one colour, and the item cells share one background.
     */
    public void applyTheme() {
        rootView.setBackgroundColor(ColorUtils.getTitleBackgroundColor());
        availableView.setTextColor(ColorUtils.getTitleTextColor());
        rightsView.setTextColor(ColorUtils.getTitleTextColor());
        utilizationRateView.setTextColor(ColorUtils.getTitleTextColor());
        ((TextView) rootView.findViewById(R.id.quanyi_label)).setTextColor(ColorUtils.getTitleTextColor());
        ((TextView) rootView.findViewById(R.id.keyong_label)).setTextColor(ColorUtils.getTitleTextColor());
        ((TextView) rootView.findViewById(R.id.shiyonglv_label)).setTextColor(ColorUtils.getTitleTextColor());
        rootView.findViewById(R.id.divider1).setBackgroundColor(ColorUtils.getDividerColor());
        rootView.findViewById(R.id.divider2).setBackgroundColor(ColorUtils.getDividerColor());
        rootView.findViewById(R.id.quanyi_label).setBackgroundColor(ColorUtils.getTitleItemBackgroundColor());
        rootView.findViewById(R.id.keyong_label).setBackgroundColor(ColorUtils.getTitleItemBackgroundColor());
        rootView.findViewById(R.id.shiyonglv_label).setBackgroundColor(ColorUtils.getTitleItemBackgroundColor());
        availableView.setBackgroundColor(ColorUtils.getTitleItemBackgroundColor());
        rightsView.setBackgroundColor(ColorUtils.getTitleItemBackgroundColor());
        utilizationRateView.setBackgroundColor(ColorUtils.getTitleItemBackgroundColor());
    }


    /**
     * The context must be an Activity, because the update is posted with runOnUiThread; balance is
     * added to both stored balances before display. Example: a stored enable_balance of 5000.7
     * with balance 300 shows 5300.
     */
    public void refreshBalanceAsync(final double balance, final double valueMap2) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the update until updateFromQuery has supplied a query to recompute from.
                if (tradeQuery == null) {
                    return;
                }
                refreshBalanceDisplay(balance);
            }
        });
    }

    /**
     * 恢复.
     */
    public void refreshFromSession() {
        // The fund query is keyed by the session's account prefix followed by its suffix; a null
        // result leaves the bar unchanged.
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        TradeQuery query = session.getFundQuery(session.getAccountKeyPrefix() + session.getAccountKeySuffix());
        if (query != null) {
            updateFromQuery(query);
        }
    }

    public void setTimedFlag(String timedFlag) {
        this.timedFlag = timedFlag;

    }

    /**
     * Reads row 0. Balances are truncated to whole units, and values above 100000000 are shown in
     * 亿 with two decimals. Example: 123456789.56 becomes 123456789, then 1.23456789, shown as
     * "1.23亿"; 98765.43 is shown as "98765". Exactly 100000000 is not above the threshold and is
     * shown in full.
     */
    public void updateFromQuery(TradeQuery tradeQuery) {
        this.tradeQuery = tradeQuery;

        tradeQuery.setRowIndex(0);
        long enable_balance = (long) Tool.toDouble(tradeQuery.getString("enable_balance"));
        long rights_balance = (long) Tool.toDouble(tradeQuery.getString("rights_balance"));
        DecimalFormat df2 = new DecimalFormat("#,##0.00");
        if (enable_balance > 100000000) {
            double v = enable_balance;
            availableView.setText(df2.format(v / 100000000) + "亿");
        } else {
            // A missing field leaves the previous text in place rather than writing a converted
            // value.
            if (tradeQuery.getString("enable_balance") != null)
                availableView.setText(String.valueOf(enable_balance));

        }

        if (rights_balance > 100000000) {
            double v = rights_balance;
            rightsView.setText(df2.format(v / 100000000) + "亿");
        } else {
            if (tradeQuery.getString("rights_balance") != null)
                rightsView.setText(String.valueOf(rights_balance));
        }

        try {

            // The ratio is refreshed only when client_risk is non-blank; a blank value leaves the
            // old ratio text.
            if (!Tool.isBlank(tradeQuery.getString("client_risk"))) {
                float fengxiandu;
                String riskText;
                Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
                String moneyType = session.getMoneyType();
                if ("2".equals(moneyType)) {
                    fengxiandu = Float.parseFloat(tradeQuery.getString("client_risk"));
                    riskText = Tool.formatDecimal(fengxiandu, 1) + "%";
                } else if ("3".equals(moneyType)) {
                    fengxiandu = Float.parseFloat(tradeQuery.getString("client_risk")) * 100;
                    riskText = Tool.formatDecimal(fengxiandu, 1) + "%";
                } else if ("4".equals(moneyType)) {
                    fengxiandu = Float.parseFloat(tradeQuery.getString("client_risk"));
                    riskText = Tool.formatDecimal(fengxiandu, 1) + "%";
                } else if ("1".equals(moneyType)) {
                    fengxiandu = Float.parseFloat(tradeQuery.getString("client_risk"));
                    riskText = Tool.formatDecimal(fengxiandu, 1)
                            + "%";
                }
                // Recomputes the balances with no offset and sets the ratio from bail_balance over
                // rights_balance.
                refreshBalanceDisplay(0);
            }
        } catch (NumberFormatException e) {
            // If Float.parseFloat cannot read client_risk, the refresh above is skipped; the
            // balances already written stay.
            e.printStackTrace();
        }

    }

    /**
     * Shared by updateFromQuery and refreshBalanceAsync. It adds diff to both balances and
     * truncates them to int. The ratio is bail_balance divided by the adjusted rights_balance,
     * times 100, to one decimal. Example: bail 2000, rights 10000 and diff 0 give 20.0%. Any
     * exception, such as a missing balance field, is swallowed and leaves the views as they were.
     */
    private void refreshBalanceDisplay(double diff) {
        try {
            tradeQuery.setRowIndex(0);
            double zijin = Double.parseDouble(tradeQuery.getString("enable_balance"));
            double quanyi = Double.parseDouble(tradeQuery.getString("rights_balance"));
            int availableBalance = (int) Tool.toDouble(zijin + diff + "");
            int rightBalance = (int) Tool.toDouble(quanyi + diff + "");
            DecimalFormat df2 = new DecimalFormat("#,##0.00");
            if (availableBalance > 100000000) {
                availableView.setText(df2.format(availableBalance / 100000000.0D) + "亿");
            } else {
                // In the plain branch, text is rewritten only when the digits differ; the 亿 branch
                // always rewrites.
                if (!String.valueOf(availableBalance).equals(
                        availableView.getText().toString()))
                    availableView.setText(String.valueOf(availableBalance));
            }
            if (rightBalance > 100000000) {
                rightsView.setText(df2.format(rightBalance / 100000000.0D) + "亿");
            } else {
                if (!String.valueOf(rightBalance).equals(
                        rightsView.getText().toString()))
                    rightsView.setText(String.valueOf(rightBalance));
            }
            // Ratio errors, such as an unparsable bail_balance, are caught separately, so the
            // balances written above still stand.
            try {
                String fengxiandu;
                // 风险度设置
                String ZRbfzjje = tradeQuery
                        .getString("bail_balance");
                double _ZRbfzjje;
                _ZRbfzjje = Double.parseDouble(ZRbfzjje);

                // A zero adjusted rights balance would divide by zero, so 0.0 is formatted
                // instead.
                if (quanyi + diff == 0) {
                    fengxiandu = Tool.formatDecimal(0.0, 1) + "%";
                } else {
                    fengxiandu = Tool.formatRoundedDecimal(
                            (_ZRbfzjje / (quanyi + diff)) * 100, 1)
                            + "%";
                }
                if (!Tool.isBlank(fengxiandu))
                    utilizationRateView.setText(fengxiandu);
            } catch (Exception pe) {
            }
        } catch (Exception pe) {
        }
    }
}
