/*
 * Shows the watchlist group names in a bottom popup list and broadcasts the user's choice. The
 * group list comes from MyStockTool and feeds a RAdapter using MyStockGroupListViewHolder for each
 * row. A row tap posts an update_current_stock_group event on the default EventBus carrying the
 * name, records it in the static currentGroupName and closes the popup; switchGroup re-reads the
 * names and rebinds.
 */
package com.wellebex.quote.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.common.event.EventAction;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.quote.R;
import com.wellebex.quote.holder.MyStockGroupListViewHolder;
import com.wellebex.quote.utils.QuoteViewDecoration;
import com.wellebex.widget.adapter.RAdapter;
import com.wellebex.widget.adapter.RAdapterDelegate;
import com.wellebex.widget.listener.OnItemClickListener;
import com.wellebex.widget.view.RViewHolder;
import com.wellebex.winner.skin_module.SkinManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 功能：展示自选股分组列表
 */
public class MyStockGroupListPopWindow extends PopupWindow implements RecyclerView.OnItemTouchListener {

    /**
     * Static, so every instance and any other code reading this field sees the last group chosen
     * here or passed to switchGroup.
     */
    public static String currentGroupName = "我的自选";

    /**
     * Popwindow 动画
     */
    public static final int dialogAnimation = android.R.style.Animation_Dialog;
    private View contentView;
    private RecyclerView recyclerView;
    private LinearLayout groupLayout;
    Activity activity;
    List<String> groupNames;
    RAdapter<String> adapter;
    private boolean editMode = false;

    public MyStockGroupListPopWindow(Context context) {
        super(context);
        // The context must be an Activity or this cast throws; groups are read once here and again
        // only in switchGroup.
        activity = (Activity) context;
        groupNames = MyStockTool.getGroupNames();
        initViews();
    }

    private void initViews() {

        contentView = LayoutInflater.from(activity).inflate(R.layout.mystock_group_list_layout, null);
        SkinManager.getInstance().applySkin(contentView);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.pop_animation);
        // A non-null background lets the outside-touch setting below dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(contentView);
        // Not focusable, so the window behind keeps key focus while the popup is shown.
        setFocusable(false);
        setTouchable(true); // 设置PopupWindow可触摸
        setOutsideTouchable(true); // 设置非PopupWindow区域可触摸

        recyclerView = (RecyclerView) contentView.findViewById(R.id.mystock_recyclerview);

        adapter = new RAdapter<>(activity, groupNames, adapterDelegate);

        recyclerView.setAdapter(adapter);
        // Registered as an item touch listener whose methods never intercept, so the adapter's own
        // click handling receives every touch.
        recyclerView.addOnItemTouchListener(this);

        recyclerView.addItemDecoration(new QuoteViewDecoration(activity, LinearLayoutManager.VERTICAL, 6, 6));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickListener(itemClickListener);


        contentView.findViewById(R.id.edit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑分组跳转
                ForwardUtils.forward(activity, "1-7-2");
            }
        });

    }

    public void refresh() {
        SkinManager.getInstance().applySkin(contentView);
        adapter.notifyDataSetChanged();
    }

    /**
     * The event is posted before currentGroupName changes, and the adapter is refreshed before
     * dismiss so rows redraw against the new selection.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int pos) {
            EventAction action = new EventAction("update_current_stock_group");
            action.setData((Object) groupNames.get(pos));
            EventBus.getDefault().post(action);
            currentGroupName = groupNames.get(pos);
            adapter.notifyDataSetChanged();
            dismiss();
        }
    };

    RAdapterDelegate adapterDelegate = new RAdapterDelegate() {
        @Override
        public Class<? extends RViewHolder> getViewHolderClass(int i) {
            return MyStockGroupListViewHolder.class;
        }
    };

    /**
     * Sets the selection and reloads names, so renamed or added groups appear without rebuilding
     * the popup.
     */
    public void switchGroup(String group) {
        currentGroupName = group;
        groupNames = MyStockTool.getGroupNames();
        adapter.setData(groupNames);
        adapter.notifyDataSetChanged();
    }


    public boolean getEditMode() {
        return editMode;
    }

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    public void setEditMode(boolean mode) {
        editMode = mode;
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
