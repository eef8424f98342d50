package com.wellebex.main.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 *	功能：recycle拖拽callback
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    /**
     * Grid layouts allow drag in four directions, other layouts only up and down. Swipe is always
     * disabled.
     */
    @Override
    public int a(final RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags;
        RecyclerView.LayoutManager manager = recyclerView.i();
        // 网格布局可四向拖动，列表只能上下拖动
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        final int swipeFlags = 0;
        return b(dragFlags, swipeFlags);
    }

    /**
     * Returning false refuses the move. The adapter is notified only if it implements
     * OnItemMoveListener.
     */
    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        //不同Type之间不能拖动
        if (source.k() != target.k()) {
            return false;
        }

        //回调Adapter
        if (recyclerView.f() instanceof OnItemMoveListener) {
            ((OnItemMoveListener) recyclerView.f())
                    .onItemMove(source.h(), target.h());
        }

        return true;
    }

    @Override
    public void a(RecyclerView.ViewHolder viewHolder, int direction) {
        // 不处理滑动事件
    }


    /**
     * Any non-idle state counts as drag start for holders that implement OnDragVHListener.
     */
    @Override
    public void b(RecyclerView.ViewHolder viewHolder, int actionState) {

        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OnDragVHListener) {
                OnDragVHListener itemViewHolder = (OnDragVHListener) viewHolder;
                itemViewHolder.onDragStart();
            }
        }
        super.b(viewHolder, actionState);
    }

    /**
     * Gives holders the matching end callback before the superclass clears the view.
     */
    @Override
    public void e(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        if (viewHolder instanceof OnDragVHListener) {
            OnDragVHListener itemViewHolder = (OnDragVHListener) viewHolder;
            itemViewHolder.onDragEnd();
        }

        super.e(recyclerView, viewHolder);
    }

}
