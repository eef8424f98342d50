/*
 * Shows one MoreItem as a market grid cell. The constructor looks up the name TextView once, and
 * bind() applies the current skin to the whole cell before writing the item's name.
 */
package com.wellebex.main.holder;

import android.view.View;
import android.widget.TextView;

import com.wellebex.common.model.MoreItem;
import com.wellebex.main.R;
import com.wellebex.widget.adapter.RLayout;
import com.wellebex.widget.view.RViewHolder;
import com.wellebex.winner.skin_module.SkinManager;

/**
 * 功能描述：市场行情itemholder
 */
@RLayout(value = "market_item_view")
public class MarketItemHolder extends RViewHolder<MoreItem> {

    private TextView nameView;

    private View rootView;

    public MarketItemHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        nameView = (TextView) itemView.findViewById(R.id.tv_market_name);
    }

    @Override
    public void bind() {
        // Reapplied on every bind because the cell view is recycled across items.
        SkinManager.getInstance().applySkin(rootView);
        nameView.setText(data.getName());
    }
}
