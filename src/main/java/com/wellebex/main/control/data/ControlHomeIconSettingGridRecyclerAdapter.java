/*
 * Adapter for a grid RecyclerView of control entries that has three states, set by setEditMode and
 * setDragMode. Outside edit mode a tap reports the entry through onIconClick. In edit mode a tap
 * reports onRemove, or onAdd when drag mode is also on. In edit-plus-drag mode a move after a
 * short hold starts an ItemTouchHelper drag, which ends in onItemMove reordering dataList. In edit
 * mode without drag, each cell's badge shows whether its serial number is already in iconData's
 * list. setDataList and setIconData must be called before binding. The setters don't notify, so
 * callers must refresh the adapter after changing a mode.
 */
package com.wellebex.main.control.data;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.main.R;
import com.wellebex.main.utils.OnDragVHListener;
import com.wellebex.main.utils.OnItemMoveListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 功能界面gridRecyclerView 适配器
 */
public class ControlHomeIconSettingGridRecyclerAdapter extends RecyclerView.Adapter implements OnItemMoveListener {

    /**
     * Milliseconds between ACTION_DOWN and a move before a drag starts: a move 150 ms after the
     * down starts dragging, while one at 80 ms does not.
     */
    private static final long LONG_PRESS_DELAY = 100;
    /**
     * Time of the last ACTION_DOWN in edit-plus-drag mode, reset to 0 on up or cancel; it lives on
     * the adapter, so all cells share it.
     */
    long touchDownTime;

    /**
     * Entries already chosen; isIconAdded compares grid entries against this list by serial
     * number.
     */
    private ControlHomeIconData iconData;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Entries shown in the grid, in display order; setDataList stores the caller's list itself, so
     * onItemMove reorders the caller's list in place too.
     */
    List<CenterControlData> dataList;
    ControlHomeIconSettingListListener listener;
    ItemTouchHelper touchHelper;
    /**
     * editMode shows the badge and sends taps to add or remove; dragMode takes effect only
     * together with editMode, enabling drag and leaving the badge image as it was.
     */
    boolean editMode, dragMode;

    public void setListener(ControlHomeIconSettingListListener listener) {
        this.listener = listener;
    }


    public ControlHomeIconSettingGridRecyclerAdapter(Context context, ItemTouchHelper touchHelper) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.touchHelper = touchHelper;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.control_home_icon_more_setting_item, viewGroup, false);
        final MyViewHolder holder = new MyViewHolder(view);
        View root = view;
        // The position is read from the holder at click time, not captured here, because recycling
        // or a drag can change which entry the holder shows.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (editMode) {
                    if (dragMode) {
                        // With both modes on, a tap adds the entry; handleAdd and handleRemove
                        // check the position against dataList before reporting.
                        handleAdd(holder);
                    } else {
                        handleRemove(holder);
                    }
                } else {
                    if (listener != null) {
                        listener.onIconClick(dataList.get(position));
                    }
                }
            }
        });
        // Only tracks timing and always returns false, so the view still delivers the tap to the
        // click listener above.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editMode && dragMode) {
                    switch (MotionEventCompat.getActionMasked(event)) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            touchDownTime = 0;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            //长按 开始拖拽
                            if (System.currentTimeMillis() - touchDownTime > LONG_PRESS_DELAY) {
                                // A move within LONG_PRESS_DELAY of the down does nothing, so a
                                // quick tap stays a click and does not become a drag.
                                touchHelper.startDrag(holder);
                            }
                            break;
                    }
                }
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder mholder = ((MyViewHolder) holder);

            //load img
            ControlToolUtils.loadImageWithPlaceholder(dataList.get(position).getImg(), mholder.iconView, context, R.drawable.icon_home_default);

            mholder.titleView.setText(dataList.get(position).getText());

            if (editMode) {
                // Background and badge are set in both branches because a holder can be recycled
                // from a cell bound in the other mode.
                mholder.itemView.setBackgroundResource(R.color._f5f5fa);
                mholder.editView.setVisibility(View.VISIBLE);
                //拖拽模式下不修改加号图标
                if (!dragMode) {
                    // The badge image and addable are rewritten only here, so in drag mode a
                    // recycled holder keeps whatever badge it showed before.
                    if (isIconAdded(dataList.get(position))) {
                        mholder.editView.setImageResource(R.drawable.icon_home_added);
                        mholder.addable = false;
                    } else {
                        mholder.editView.setImageResource(R.drawable.icon_home_add);
                        mholder.addable = true;
                    }
                }
            } else {
                mholder.itemView.setBackgroundResource(R.color.transparent);
                mholder.editView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Linear search by serial number, not by identity, so a different instance with the same
     * serial counts as added; iconData must be set before binding in edit mode.
     */
    private boolean isIconAdded(CenterControlData centerControlData) {
        ArrayList<CenterControlData> addedList = iconData.getmIconList();

        for (int i = 0; i < addedList.size(); i++) {
            if (centerControlData.getSerialNo().equals(addedList.get(i).getSerialNo())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Reports zero until setDataList is called, so the grid can be attached before its data
        // arrives.
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * Caches the cell's views; onDragStart and onDragEnd are empty, so a drag changes nothing in
     * the cell's appearance.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {

        private View itemView;
        private ImageView iconView;
        private ImageView editView;
        private TextView titleView;

        private boolean addable = true;

        public MyViewHolder(View view) {
            super(view);

            this.itemView = view;
            this.iconView = (ImageView) view.findViewById(R.id.image_view);
            this.editView = (ImageView) view.findViewById(R.id.img_edit);
            this.titleView = (TextView) view.findViewById(R.id.text_view);
        }

        @Override
        public void onDragStart() {
        }

        @Override
        public void onDragEnd() {

        }
    }

    /**
     * 移动 交换本地列表中 item 的位置
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Remove-then-insert shifts the entries in between by one instead of swapping: moving 1 to
        // 3 in [A,B,C,D] gives [A,C,D,B].
        CenterControlData o = this.dataList.get(fromPosition);
        this.dataList.remove(fromPosition);
        this.dataList.add(toPosition, o);
        // Reports exactly the list change made above, so RecyclerView animates one move instead of
        // rebinding the whole grid.
        notifyItemMoved(fromPosition, toPosition);
    }


    private void handleAdd(MyViewHolder holder) {
        int position = holder.getAdapterPosition();
        // Skips the report when the position is past the end, for instance if the list shrank
        // before the click was handled.
        if (position > dataList.size() - 1) {
            return;
        }
        CenterControlData controlData = dataList.get(position);
        if (listener != null) {
            listener.onAdd(controlData);
        }
    }

    private void handleRemove(MyViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position > dataList.size() - 1) {
            return;
        }
        CenterControlData controlData = dataList.get(position);
        if (listener != null) {
            listener.onRemove(controlData);
        }
    }

    public List<CenterControlData> getDataList() {
        return dataList;
    }

    public void setDataList(List<CenterControlData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Stores the flag only; cells already bound keep their look until the adapter is notified.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setDragMode(boolean dragMode) {
        this.dragMode = dragMode;
    }

    public ControlHomeIconData getIconData() {
        return iconData;
    }

    public void setIconData(ControlHomeIconData iconData) {
        this.iconData = iconData;
    }
}
