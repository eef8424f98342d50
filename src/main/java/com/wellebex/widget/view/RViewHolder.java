/*
 * Keeps the item and position from the last setData, plus the context of its view. RAdapter calls
 * setData and then bind or bind(String), so subclasses read data and position inside those hooks.
 */
package com.wellebex.widget.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A RecyclerView holder bound to one item: RAdapter sets data, position and context and then
 * calls bind. Subclasses name their layout with @RLayout and have a (View) constructor.
 */
public abstract class RViewHolder<T> extends RecyclerView.ViewHolder {

    protected T data;
    protected Context context;
    /**
     * The position at the last bind. It can go stale when items move, which is why RAdapter reads
     * getAdapterPosition for clicks.
     */
    protected int position;

    public RViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void setData(T data, int position) {
        this.data = data;
        this.position = position;
    }

    public T getData() {
        return data;
    }

    /** Fills the views from data; by default through bindData() (holders override either one). */
    public void bind() {
        bindData();
    }

    public void bindData() {
    }

    /** A partial refresh (payload given to RAdapter.refreshItem); binds again by default. */
    public void bind(String payload) {
        bind();
    }
}
