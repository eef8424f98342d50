/*
 * RAdapter consults this for every row: getItemViewType per position and getViewHolderClass per
 * type. A delegate that overrides only the latter gives one holder class for all rows.
 */
package com.wellebex.widget.adapter;

import com.wellebex.widget.view.RViewHolder;

/**
 * Tells an RAdapter which holder class shows an item: by view type (getItemViewType gives the
 * type of a position, 0 unless overridden).
 */
public abstract class RAdapterDelegate<T> {

    public abstract Class<? extends RViewHolder> getViewHolderClass(int viewType);

    public int getItemViewType(int position) {
        return 0;
    }
}
