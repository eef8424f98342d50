/*
 * Base for list adapters holding their data as a List of any type; count, item and removal all
 * read the one list given to setItems, and item ids are positions.
 */
package com.wellebex.business.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类，提供item数据的管理
 */
public abstract class HsBaseListAdapter extends BaseAdapter {

    private List<?> items;
    protected Context context;

    public HsBaseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // A missing or empty list gives null, but a position past the end of a non-empty list
        // still throws.
        return (items != null && !items.isEmpty()) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 设置新的item数据，该数据可以不为空
     */
    public void setItems(List<?> items) {
        this.items = items;
    }

    public List<?> getItems() {
        return items;
    }

    /**
     * 删除item数据
     */
    public void removeItem(int index) {
        // Indexes at or past the size are ignored; this does not notify observers of the change.
        if (items != null && items.size() > index) {
            items.remove(index);
        }
    }

}
