/*
 * Shows a FunctionItem as a two-column grid of its MoreItem entries and turns a tap on an entry
 * into an event-bus message. The constructor sets up the inner RecyclerView once. bind() then
 * builds a new adapter from the current data each time, and itemDelegate makes every cell a
 * MarketItemHolder. onItemClick indexes into the items list that bind() stored, so a click is only
 * meaningful after bind() has run for the current data.
 */
package com.wellebex.main.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.FunctionItem;
import com.wellebex.common.model.MoreItem;
import com.wellebex.main.R;
import com.wellebex.main.view.MainMarketItemDecoration;
import com.wellebex.widget.adapter.RAdapter;
import com.wellebex.widget.adapter.RAdapterDelegate;
import com.wellebex.widget.adapter.RLayout;
import com.wellebex.widget.listener.OnItemClickListener;
import com.wellebex.widget.view.RViewHolder;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：市场行情holder
 */
@RLayout(value = "main_market_view")
public class MainMarketHolder extends RViewHolder<FunctionItem> implements OnItemClickListener {

    private List<MoreItem> items;
    private RecyclerView recyclerView;
    private RAdapter<MoreItem> adapter;
    private View rootView;

    public MainMarketHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        recyclerView = (RecyclerView) itemView.findViewById(R.id.market_detail);
        // Added in the constructor rather than in bind(), because each addItemDecoration call
        // stacks another decoration on the same RecyclerView.
        recyclerView.addItemDecoration(new MainMarketItemDecoration(context));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    public void bind() {
        SkinManager.getInstance().applySkin(rootView);

        items = data.getMoreItems();

        // A fresh adapter on every bind keeps the grid in step with whichever FunctionItem this
        // recycled holder now shows.
        adapter = new RAdapter<>(context, items, itemDelegate);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Every position maps to the same holder class, so the grid has a single cell type.
     */
    RAdapterDelegate<MoreItem> itemDelegate = new RAdapterDelegate<MoreItem>() {
        @Override
        public Class<? extends RViewHolder<MoreItem>> getViewHolderClass(int position) {
            return MarketItemHolder.class;
        }
    };

    @Override
    public void onItemClick(View itemView, int position) {
        // The position refers to the items list set in bind(), and the tapped entry's key is
        // posted as the payload of "main_drawer_click_event".
        String drawerTag = items.get(position).getKey();
        EventAction event = new EventAction();
        event.setAction("main_drawer_click_event");
        event.setData(drawerTag);
        EventBus.getDefault().post(event);
    }
}
