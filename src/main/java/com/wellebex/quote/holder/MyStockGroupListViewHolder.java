/*
 * Binds one group-name string to a list row. bindData applies the skin to the row and sets the
 * name, then switches the text to the highlight colour when the name equals
 * MyStockGroupListPopWindow.currentGroupName.
 */
package com.wellebex.quote.holder;

import android.view.View;

import com.wellebex.business.hswidget.AutofitTextView;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.quote.R;
import com.wellebex.quote.dialog.MyStockGroupListPopWindow;
import com.wellebex.widget.adapter.RLayout;
import com.wellebex.widget.view.RViewHolder;
import com.wellebex.winner.skin_module.SkinManager;

@RLayout(layoutName = "mystock_group_list_item_layout")
public class MyStockGroupListViewHolder extends RViewHolder<String>{

    private View rootView;
    private AutofitTextView nameView;

    public MyStockGroupListViewHolder(View itemView) {
        super(itemView);

        rootView = itemView;
        nameView = (AutofitTextView) itemView.findViewById(R.id.group_name);
    }

    @Override
    public void bindData() {
        SkinManager.getInstance().applySkin(rootView);
        nameView.setText(data);
        // The comparison is an exact, case-sensitive String.equals on data. A non-matching row is
        // given no text colour of its own here.
        if(data.equals(MyStockGroupListPopWindow.currentGroupName)){
            nameView.setTextColor(ColorUtils.getHighlightTextColor());
        }
    }
}
