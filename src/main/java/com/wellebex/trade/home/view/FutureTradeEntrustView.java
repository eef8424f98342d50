/*
 * Shows the day's entrusts as a list. The layout is inflated into this LinearLayout, and a
 * TAdapter draws the shared models list through an EntrustQueryViewHolder. showEntrusts hands the
 * query to the holder and rebuilds one model per record. applyTheme recolours the background, the
 * eight headers and the divider. Each field goes through firstOf, which tries alternative column
 * names in turn.
 */
package com.wellebex.trade.home.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.home.adapter.TAdapter;
import com.wellebex.trade.home.model.EntrustModel;
import com.wellebex.trade.home.model.TModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 当日委托列表（交易页底部“委托”页）：合约、状态、方向、价格、委托量、成交量、撤单量、时间.
 */
public class FutureTradeEntrustView extends LinearLayout {
    private ViewGroup rootLayout;
    private ListView listView;
    /**
     * This final list is passed to the adapter once; showEntrusts clears and refills this same
     * object and then notifies the adapter.
     */
    private final List<TModel> models = new ArrayList<TModel>();
    /**
     * The holder keeps the query given in showEntrusts as well as the models.
     */
    private final EntrustQueryViewHolder holder = new EntrustQueryViewHolder();
    private TAdapter adapter;

    /** 表头各列 */
    private static final int[] HEADER_IDS = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8};

    public FutureTradeEntrustView(Context context) {
        super(context);
        initViews();
    }

    public FutureTradeEntrustView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout and returns the root, so rootLayout
        // is this LinearLayout itself.
        rootLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(
                R.layout.trade_entrust_view, this);
        // The layout must contain a list with the id android.R.id.list; otherwise findViewById
        // returns null and setAdapter throws.
        listView = (ListView) rootLayout.findViewById(android.R.id.list);
        adapter = new TAdapter(getContext(), models, holder);
        listView.setAdapter(adapter);
    }

    public void applyTheme() {
        rootLayout.setBackgroundColor(ColorUtils.getListBackgroundColor());
        listView.setBackgroundColor(ColorUtils.getListBackgroundColor());
        // All eight header ids must exist in the inflated layout; a missing one yields null and
        // the colour calls throw.
        for (int id : HEADER_IDS) {
            TextView header = (TextView) findViewById(id);
            header.setBackgroundColor(ColorUtils.getListHeaderBackgroundColor());
            header.setTextColor(ColorUtils.getListHeaderTextColor());
        }
        listView.setDivider(new ColorDrawable(ColorUtils.getListDividerColor()));
        listView.setDividerHeight(1);
        adapter.notifyDataSetChanged();
    }

    /**
     * 用当日委托查询结果刷新列表，一行一条委托.
     */
    public void showEntrusts(TradeQuery query) {
        models.clear();
        // A null query leaves the list empty, and the holder keeps whatever query it was given
        // earlier.
        if (query != null) {
            // The holder receives the same query object whose cursor the loop moves, so when the
            // loop ends the cursor is on the last record.
            holder.setQuery(query);
            for (int i = 0; i < query.getRecordCount(); i++) {
                // Moving the cursor first makes the getString calls inside firstOf read this
                // record.
                query.setRowIndex(i);
                EntrustModel model = new EntrustModel();
                model.setContractName(firstOf(query, "contract_code"));
                // Status tries three columns in turn; for example, with both name columns empty,
                // entrust_status "8" is shown as "8".
                model.setStatus(firstOf(query, "status_name", "entrust_status_name", "entrust_status"));
                model.setEntrustBs(firstOf(query, "entrust_bs_name", "entrust_bs"));
                model.setFuturesDirection(firstOf(query, "futures_direction_name", "futures_direction"));
                model.setEntrustPrice(firstOf(query, "futu_entrust_price", "entrust_price"));
                model.setEntrustAmount(firstOf(query, "entrust_amount"));
                model.setDealAmount(firstOf(query, "business_amount"));
                // Withdrawn amount prefers cancel_amount and falls back to withdraw_amount, and
                // becomes "" when both are empty.
                model.setWithdrawAmount(firstOf(query, "cancel_amount", "withdraw_amount"));
                model.setEntrustTime(firstOf(query, "entrust_time"));
                models.add(model);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** 第一个不为空的字段值 */
    private static String firstOf(TradeQuery query, String... keys) {
        // Keys are tried in the order given, and if every value is empty the result is "".
        for (String key : keys) {
            String value = query.getString(key);
            if (!Tool.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }
}
