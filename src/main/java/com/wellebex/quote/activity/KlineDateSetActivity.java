/*
 * Lets the user arrange the stored list of K-line dates. Rows come from the runtime config's kline
 * date list. Each row can be dragged to a new place, sent to the top, or ticked for deletion.
 * While a row is dragged, the adapter's list is reordered live. On drop, the new order is mapped
 * back to indexes in the config list, and reorderDates rotates the stored array, writes it back as
 * a colon-joined "kline_date" value, then reloads. selectedMap and selectedCount hold the tick
 * state and are handed to the delete popup. A deletion, or a return from the add screen, reloads
 * the list and clears the ticks.
 */
package com.wellebex.quote.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.ListViewInterceptor;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.quote.R;
import com.wellebex.quote.dialog.DeletePopWindow;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * K 线时间设置
 */
public class KlineDateSetActivity extends AbstractBaseActivity {

    IconicAdapter adapter = null;
    /**
     * Static so it survives while the add screen is in front; the next onResume reads it and
     * clears it.
     */
    static boolean refreshOnResume = false;

    private LinearLayout addDateLayout;
    ArrayList<String> dateList;
    /**
     * Maps each date to "1" when ticked and "0" when not; reloadDates only overwrites entries, so
     * dates no longer listed keep their old entries.
     */
    HashMap<String, String> selectedMap;
    /**
     * Counts ticks as the row click handlers add and remove them; the popup is dismissed when it
     * falls back to 0.
     */
    int selectedCount = 0;
    DeletePopWindow deletePopWindow;

    /**
     * 日期拖动、置顶监听
     */
    private ListViewInterceptor.DropListener dropListener = new ListViewInterceptor.DropListener() {
        @Override
        public void onDrop(int from, int to) {
            // Drag callbacks can arrive before reloadDates has built the adapter.
            if (adapter == null){
                return;
            }
            // Clears the gap left by onDrag so every row is drawn again, then saves the order the
            // drag produced.
            adapter.setHiddenPosition(-1);
            adapter.notifyDataSetChanged();
            moveByItems(from,to);
        }
    };
    private ListViewInterceptor.OnDragListener dragListener = new ListViewInterceptor.OnDragListener() {
        @Override
        public void onDrag(int x, int y) {
            if (adapter == null){
                return;
            }
            // Moves the dragged entry in the adapter's own list to y and hides that row, so an
            // empty slot follows the finger; nothing is saved until the drop.
            adapter.moveItem(x,y);
            adapter.setHiddenPosition(y);
            adapter.notifyDataSetChanged();
        }
    };
    private ListViewInterceptor editKlineList;

    @Override
    protected void initContentView() {
        editKlineList = (ListViewInterceptor)findViewById(R.id.edit_kline_list);
        editKlineList.setDropListener(dropListener);
        editKlineList.setDragListener(dragListener);
        addDateLayout = (LinearLayout)findViewById(R.id.addKlinedate);

        addDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshOnResume = true;
                // Set before forwarding so that coming back from the add screen reloads with all
                // ticks cleared.
                ForwardUtils.forward(KlineDateSetActivity.this, "1-20-6-1");
            }
        });
        dateList = new ArrayList<>();
        selectedMap = new HashMap<>(20);
        TextView addNormalText = (TextView)findViewById(R.id.tv_add_normal);
        String theme = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");
        // Theme value "1" gives the add label its alternate colour; any other value keeps the
        // layout's colour.
        if ("1".equals(theme)){
            addNormalText.setTextColor(getResources().getColor(R.color._3491f6));
        }
        reloadDates(true);
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup viewGroup) {
        View.inflate(this, R.layout.kline_date_set,getMainLayout());
    }

    /**
     * R.id.edit_kline_list 初始化
     * @param isNeedDefaultSelect 是否重置 false 只重新加载一下    true 重新加载并重置选中状态
     */
    final void reloadDates(boolean isNeedDefaultSelect) {
        dateList = HsConfiguration.getInstance().getRuntimeConfig().getKlineDateList();
        // The adapter is built once and after that only gets the new list; setAdapter runs again
        // only on the first load or on a reset.
        if (adapter == null){
            adapter = new IconicAdapter(dateList);
        }else{
            adapter.setItems(dateList);
        }
        if (isNeedDefaultSelect){
            // Resetting marks each current date as unticked and zeroes the count, so the popup
            // state starts empty.
            for (int i=0;i<dateList.size();i++){
                selectedMap.put(dateList.get(i),"0");
            }
            selectedCount = 0;
        }
        if (editKlineList.getAdapter() == null || isNeedDefaultSelect){
            editKlineList.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 拖动、置顶
     * @param from    起始
     * @param to    最终
     */
    final void moveByItems(int from, int to) {
        dateList = HsConfiguration.getInstance().getRuntimeConfig().getKlineDateList();
        // Placeholders: when from equals to, both stay " ", and reordering happens only if both
        // match a stored entry.
        String itemFrom = " ";
        String itemTo = " ";
        // The adapter list already shows the dropped order. For a downward drag, the moved item
        // sits at to and its new upper neighbour at to-1. Example: [A,B,C,D], A dragged 0→2 shows
        // [B,C,A,D]; itemTo=A (stored 0), itemFrom=C (stored 2), so reorderDates(0,2).
        if (from < to) {
            itemTo = adapter.items.get(to);
            itemFrom = adapter.items.get(to - 1);
        } else if (from > to) {
            itemTo = adapter.items.get(to);
            itemFrom = adapter.items.get(to + 1);
        }
        int fromInt = -1;
        int toInt = -1;
        // If a date appears twice, the last match wins.
        for (int i = 0; i < dateList.size(); i++) {
            if (dateList.get(i).equals(itemTo)) {
                fromInt = i;
            }
            if (dateList.get(i).equals(itemFrom)) {
                toInt = i;
            }
        }
        if (fromInt != -1 && toInt != -1) {
            reorderDates(fromInt, toInt);
        }
    }

    /**
     * 拖动、置顶   最终实现
     * @param from  起始
     * @param to   最终
     */
    protected void reorderDates(int from, int to) {
        // Moves one element and shifts the rest, like a rotation. Example: ["5","15","30"] with
        // from=2, to=0 becomes ["30","5","15"] and is saved as "30:5:15".
        String[] dateArray = HsConfiguration.getInstance().getRuntimeConfig().getKlineDates();
        String date;
        if (from > to) {
            date = dateArray[from];
            for (; from > to; from--) {
                dateArray[from] = dateArray[from - 1];
            }
            dateArray[to] = date;
        } else {
            date = dateArray[from];
            for (; from < to; from++) {
                dateArray[from] = dateArray[from + 1];
            }
            dateArray[to] = date;
        }
        StringBuilder builder = new StringBuilder();
        for (String kLineType : dateArray) {
            builder.append(kLineType).append(":");
        }
        // Drops the colon after the last date; an empty array leaves the builder empty and saves
        // "".
        if (builder.toString().endsWith(":")) {
            builder = new StringBuilder(builder.toString().substring(0, builder.toString().length() - 1));
        }
        HsConfiguration.getInstance().getRuntimeConfig().setConfig("kline_date", builder.toString());
        // Reloads without a reset, so ticks keyed by date survive the reorder.
        reloadDates(false);
    }

    protected boolean alwaysTrue() {
        return true;
    }

    class IconicAdapter extends ArrayAdapter<String> {

        public ArrayList<String> items;
        private int hiddenPosition = -1;
        private static final int maxCount = 300;

        /**
         * items is what getCount reports; setItems replaces only this field.
         */
        IconicAdapter(ArrayList<String> strings) {
            super(KlineDateSetActivity.this, R.layout.kline_item_list_element, strings);
            this.items = strings;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public void setItems(ArrayList<String> items) {
            this.items = items;
        }

        public ArrayList<String> getItems() {
            return items;
        }

        /**
         * 重新排序
         *
         * @param i 原位置
         * @param j 目标位置
         */
        public void moveItem(int i, int j) {
            if (items.size() == 0) {
                return;
            }
            items.add(j, items.remove(i));
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is never reused, so each row
            // gets its own listeners bound to its position.
            final ViewHolder holder = new ViewHolder();
            View row ;
            row = getLayoutInflater().inflate(R.layout.kline_item_list_element, parent, false);

            holder.timeText = (TextView) row.findViewById(R.id.time);
            holder.upIcon = (ImageView) row.findViewById(R.id.up);
            holder.selectIcon = (ImageView) row.findViewById(R.id.select);
            holder.iconLayout = (LinearLayout) row.findViewById(R.id.icon);

            // Minimum height is in pixels.
            row.setMinimumHeight(60);
            //选择
            holder.selectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an exact "0" counts as unticked; a date with no map entry takes the
                    // untick branch.
                    if ("0".equals(selectedMap.get(dateList.get(position)))){
                        selectedCount++;
                        // The popup is created lazily on the first tick and reused after that; its
                        // delete listener reloads with a reset.
                        if(deletePopWindow == null){
                            deletePopWindow = new DeletePopWindow((Activity)getContext());
                            deletePopWindow.setItems(dateList);
                            deletePopWindow.setListener(popListener);
                        }
                        if (!deletePopWindow.isShowing()){
                            deletePopWindow.toggle();
                        }
                        selectedMap.put(dateList.get(position),"1");
                        deletePopWindow.setItems(dateList);
                        deletePopWindow.setData(selectedMap,selectedCount);
                        holder.selectIcon.setImageResource(R.drawable.klinetime_select);
                    }else{
                        selectedCount --;
                        selectedMap.put(dateList.get(position),"0");
                        deletePopWindow.setItems(dateList);
                        deletePopWindow.setData(selectedMap,selectedCount);
                        holder.selectIcon.setImageResource(R.drawable.klinetime_not_select);
                        if (selectedCount == 0 && deletePopWindow != null){
                            deletePopWindow.dismiss();
                        }
                    }
                }
            });
            //置顶
            holder.upIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sending a row to the top is a reorder to index 0, saved straight away.
                    reorderDates(position, 0);
                }
            });
            //绑定UI到实体
            bindHolder(holder, position);

            // INVISIBLE keeps the row's space, which leaves the slot where the dragged item will
            // land.
            if (position == hiddenPosition) {
                row.setVisibility(View.INVISIBLE);
            }

            return (row);
        }



        public void setHiddenPosition(int position) {
            this.hiddenPosition = position;
        }

    }
    /**
     * 界面绑定实体
     */
    private void bindHolder(ViewHolder holder, int position) {
        // Text and tick state are read from the activity's dateList by position, not from the
        // adapter's items.
        holder.timeText.setText(dateList.get(position));
        if ("1".equals(selectedMap.get(dateList.get(position)))){
            holder.selectIcon.setImageResource(R.drawable.klinetime_select);
        }else{
            holder.selectIcon.setImageResource(R.drawable.klinetime_not_select);
        }
    }

    DeletePopWindow.TestListener popListener = new DeletePopWindow.TestListener() {
        @Override
        public void onDeleted() {
            // After a deletion, reloads the list and clears every tick.
            reloadDates(true);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // A pending flag from the add screen forces a reset. Otherwise the list is reloaded to
        // pick up stored changes, and ticks are kept.
        if (refreshOnResume){
            reloadDates(true);
            refreshOnResume = false;
        }else{
            reloadDates(false);
        }
    }

    /**
     * 实体holder
     */
    static class ViewHolder {
        TextView timeText;
        ImageView upIcon;
        ImageView selectIcon;
        LinearLayout iconLayout;

        private ViewHolder() {}
    }
}
