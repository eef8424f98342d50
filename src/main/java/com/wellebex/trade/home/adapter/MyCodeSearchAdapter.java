/*
 * Feeds a code-search suggestion list from a stocks list kept beside the strings passed to
 * ArrayAdapter: count, items and row views all come from stocks, while the strings only go to the
 * superclass constructor. The filter narrows nothing; it reports the full stocks list and
 * refreshes the views when that list is non-empty. Rows reuse views through a ViewHolder kept in
 * the view's tag and reapply colours from ColorUtils on each bind.
 */
package com.wellebex.trade.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.common.model.Stock;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;

import java.util.ArrayList;

public class MyCodeSearchAdapter extends ArrayAdapter {
    private ArrayList<Stock> stocks;

    private ArrayFilter filter;

    private LayoutInflater inflater;

    public MyCodeSearchAdapter(Context context, ArrayList<Stock> stocks, ArrayList<String> strings) {
        super(context, R.layout.trade_code_tip_item1, strings);
        this.inflater = LayoutInflater.from(context);
        this.stocks = stocks;
    }

    /**
     * Returns null only when stocks itself is null; an out-of-range position still throws from
     * ArrayList.get.
     */
    public Stock getStock(int position) {
        if (stocks != null) {
            return stocks.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Counts stocks, so the superclass strings never change how many rows appear.
        if (this.stocks.size() == 0)
            return 0;
        return this.stocks.size();
    }

    public Filter getFilter() {
        if (filter == null)
            filter = new ArrayFilter();

        return filter;
    }

    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // Filtering ignores the prefix and returns the whole stock list, and only when it
            // holds at least one entry; an empty list counts as no result and publishResults
            // skips the refresh.
            if (stocks.size() > 0) {
                results.values = stocks;
                results.count = stocks.size();
            } else {
                results.values = null;
                results.count = 0;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            // An empty result triggers no refresh, so the list keeps what it last drew.
            if (results.count > 0) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 根据Code查找股票对象
     */
    public Stock findStockByCode(String code) {
        // Case-insensitive linear scan returning the first stock whose code matches; an empty
        // code, a null list or no match gives null.
        if (Tool.isEmpty(code) || stocks == null) {
            return null;
        }

        for (int i = 0; i < stocks.size(); i++) {
            if (code.equalsIgnoreCase(stocks.get(i).getCode())) {
                return stocks.get(i);
            }
        }
        return null;
    }

    /**
     * Clears only stocks, not the base adapter's strings, and notifies the attached views.
     */
    @Override
    public void clear() {
        stocks.clear();
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Returns the code string rather than the Stock; getStock and findStockByCode give the
        // object.
        return getStockCode(position);
    }

    public String getStockCode(int position) {
        return stocks.get(position).getCode();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // The ViewHolder goes into the view's tag on inflation, so later calls with a recycled
        // view skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.trade_code_tip_item1, null);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.codename);
            viewHolder.codeView = (TextView) convertView.findViewById(R.id.codenumber);
            viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item);
            viewHolder.containerLayout = (LinearLayout) convertView.findViewById(R.id.linear);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null entry leaves a recycled row's name and code text as they were.
        if (stocks.get(position) != null) {
            viewHolder.nameView.setText(stocks.get(position).getStockName());
            viewHolder.codeView.setText(stocks.get(position).getCode());
        }
        // Colours are set on every call, fresh or recycled, from the row's own context.
        viewHolder.itemLayout.setBackgroundColor(ColorUtils.getBackgroundColor(convertView.getContext()));
        viewHolder.containerLayout.setBackgroundColor(ColorUtils.getContainerBackgroundColor(convertView.getContext()));
        viewHolder.nameView.setTextColor(ColorUtils.getTextColor(convertView.getContext()));
        viewHolder.codeView.setTextColor(ColorUtils.getTextColor(convertView.getContext()));
        return convertView;

    }

    /**
     * 复用View保存数据用的ViewHolder
     */
    private static class ViewHolder {

        /**
         * 证券名称View
         */
        TextView nameView;

        /**
         * 证券代码View
         */
        TextView codeView;

        RelativeLayout itemLayout;

        LinearLayout containerLayout;


    }
}
