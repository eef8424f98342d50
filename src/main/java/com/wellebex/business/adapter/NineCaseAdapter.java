/*
 * Adapter over a list of views built beforehand: the item at a position is the view itself, and a
 * null list reads as empty.
 */
package com.wellebex.business.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class NineCaseAdapter extends BaseAdapter {

    private ArrayList<View> views;


    public NineCaseAdapter(Context context, ArrayList<View> choseXGs) {
        this.views = choseXGs;
    }

    @Override
    public int getCount() {
        if (views == null)
            return 0;
        return views.size();
    }

    @Override
    public Object getItem(int position) {
        return getViewAt(position);
    }

    public View getViewAt(int position) {
        if (views == null)
            return null;
        return views.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the stored view and ignores convertView, so views are never recycled.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewAt(position);
    }

}
