/*
 * Drives a RecyclerView from a list. onCreateViewHolder asks the delegate for a holder class per
 * view type, finds that class's @RLayout resource by name, inflates it and calls the holder's
 * (View) constructor by reflection. onBindViewHolder hands the item to the holder and wires clicks
 * to the adapter's listeners. The list is shared with the caller, not copied, so changes to it
 * need refreshAll or refreshItem.
 */
package com.wellebex.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.widget.listener.OnItemClickListener;
import com.wellebex.widget.listener.OnItemLongClickListener;
import com.wellebex.widget.view.RViewHolder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose holders are picked by an RAdapterDelegate: each holder class
 * names its layout with @RLayout and is built through its (View) constructor.
 */
public class RAdapter<T> extends RecyclerView.Adapter<RViewHolder<T>> {

    private final Context context;
    /**
     * Never null: a null list becomes an empty one, and getData returns the very list in use.
     */
    private List<T> data;
    private final RAdapterDelegate<T> delegate;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public RAdapter(Context context, List<T> data, RAdapterDelegate<T> delegate) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
        this.delegate = delegate;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void refreshAll() {
        notifyDataSetChanged();
    }

    /** Rebinds one item with a payload (a partial refresh). */
    public void refreshItem(int position, String payload) {
        // Positions outside 0..size-1 are ignored; with 3 items, refreshItem(3, "x") does nothing.
        if (position >= 0 && position < data.size()) {
            notifyItemChanged(position, payload);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return delegate == null ? 0 : delegate.getItemViewType(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public RViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends RViewHolder> cls = delegate.getViewHolderClass(viewType);
        RLayout layout = cls.getAnnotation(RLayout.class);
        // value wins when it is non-empty, otherwise layoutName is used. @RLayout("item_row")
        // looks up layout "item_row" in the app package. A class without the annotation gives an
        // empty name, which finds nothing.
        String name = layout == null ? "" : (layout.value().length() > 0 ? layout.value() : layout.layoutName());
        int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        // getIdentifier returns 0 for an unknown name, so a missing layout fails here, when the
        // holder is created.
        if (id == 0) {
            throw new IllegalStateException("layout not found for " + cls.getName() + ": " + name);
        }
        View view = LayoutInflater.from(context).inflate(id, parent, false);
        try {
            // A (View) constructor is found even when it is private, because setAccessible opens
            // it. A non-static inner holder class has no such constructor, since its constructor
            // also takes the outer instance, so it ends in the exception below.
            Constructor<? extends RViewHolder> c = cls.getDeclaredConstructor(View.class);
            c.setAccessible(true);
            return (RViewHolder<T>) c.newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot build " + cls.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(final RViewHolder<T> holder, int position) {
        holder.setData(data.get(position), position);
        holder.bind();
        // Listeners are set again on each full bind. The position is read at click time through
        // getAdapterPosition, so a moved item reports where it is now, and a removed one
        // (NO_POSITION) is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(v, pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                // The long click is consumed only when a listener exists and returns true.
                return longClickListener != null && pos != RecyclerView.NO_POSITION
                        && longClickListener.onItemLongClick(v, pos);
            }
        });
    }

    @Override
    public void onBindViewHolder(RViewHolder<T> holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // A payload bind updates the data and calls bind with the first payload as a string, while
        // the click listeners from the earlier full bind stay. For example, refreshItem(2,
        // "price") reaches holder.bind("price").
        holder.setData(data.get(position), position);
        holder.bind(String.valueOf(payloads.get(0)));
    }
}
