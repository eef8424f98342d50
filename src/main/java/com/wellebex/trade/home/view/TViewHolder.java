/*
 * The binding hooks do nothing and the view type is always 0; any behaviour must come from
 * overriding them.
 */
package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.home.model.TModel;

public class TViewHolder {
    public void bindModel(TModel model) {

    }

    public int getViewType() {
        return 0;
    }

    public void bindView(View view) {

    }


}
