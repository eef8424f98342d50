/*
 * Wraps the adapter set on it in MenuAdapter, which builds each row as a horizontal scroller
 * holding the caller's row view at full list width, followed by the menu buttons. Each row's touch
 * listener snaps the row open or shut on release and turns short taps into item clicks. Button
 * taps go to OnMenuItemClickListener. The creator and listeners are read on the list each time, so
 * they apply to rows built or touched after they are set.
 */
package com.wellebex.widget.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.widget.adapter.SwitchBaseAdapter;

/**
 * A ListView whose rows slide left to show buttons (the row's SwipeMenu, made by the
 * SwipeMenuCreator). Each row sits in a sideways scroller with its buttons to the right; letting
 * go snaps it open or shut. Rows of a SwitchBaseAdapter with sticky state -1 get no menu.
 */
public class SwipeMenuListView extends ListView {

    /** A menu button was tapped: row position, its menu, button index; true closes the row. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** A row began, ended (position) or changed (position) its swipe. */
    public interface OnSwipeListener {
        void onSwipeStart();

        void onSwipeEnd(int position);

        void onSwipeChanged(int position);
    }

    /**
     * Null means no row gets a menu. It is read each time a row is built, so setting it later
     * affects only rows built afterwards.
     */
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private OnSwipeListener swipeListener;

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The list keeps the wrapper, not the adapter passed in; a null adapter is passed through
        // as null.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * A SwitchBaseAdapter chooses the menu kind through getStickyState. Any other adapter's item
     * view type is used, so an ordinary single-type adapter gives every row menu kind 0.
     */
    private int menuType(ListAdapter inner, int position) {
        if (inner instanceof SwitchBaseAdapter) {
            return ((SwitchBaseAdapter) inner).getStickyState(position);
        }
        return inner.getItemViewType(position);
    }

    /** Wraps each row of the caller's adapter with its menu. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
            // Changes reported by the inner adapter are passed on, so the list rebuilds its rows.
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Context c = getContext();
            // convertView is not reused and the inner adapter gets null, so every call builds a
            // fresh row and fresh buttons.
            View content = inner.getView(position, null, parent);
            int type = menuType(inner, position);
            // With no creator or a negative menu kind, the caller's view is returned as is, with
            // no scroller around it.
            if (menuCreator == null || type < 0) {
                return content;
            }
            final SwipeMenu menu = new SwipeMenu(type);
            // create runs on every getView, so a row scrolled back into view gets a new menu. An
            // empty menu leaves the row plain.
            menuCreator.create(menu);
            if (menu.getMenuItems().isEmpty()) {
                return content;
            }
            final HorizontalScrollView row = new HorizontalScrollView(c);
            row.setHorizontalScrollBarEnabled(false);
            LinearLayout line = new LinearLayout(c);
            line.setOrientation(LinearLayout.HORIZONTAL);
            // Before the list is laid out its width is 0, so the screen width is used instead. The
            // content takes exactly that width, so the buttons start off-screen to the right.
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            line.addView(content, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            int menuWidth = 0;
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                final int index = i;
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView b = new TextView(c);
                b.setGravity(Gravity.CENTER);
                b.setText(item.getTitle());
                b.setTextColor(item.getTitleColor());
                b.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                if (item.getBackground() != 0) {
                    b.setBackgroundResource(item.getBackground());
                }
                b.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener the row always closes; a listener returning false keeps
                        // it open.
                        boolean close = menuItemClickListener == null
                                || menuItemClickListener.onMenuItemClick(position, menu, index);
                        if (close) {
                            row.smoothScrollTo(0, 0);
                        }
                    }
                });
                // A width of 0 or less falls back to a fifth of the list width: 1080 px gives 216
                // px per button.
                int w = item.getWidth() > 0 ? item.getWidth() : width / 5;
                menuWidth += w;
                line.addView(b, new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            row.addView(line);
            // The summed button width is the farthest the row can scroll, which is fully open.
            final int fullMenu = menuWidth;
            row.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    // The press is not consumed (false is returned), so the scroller still handles
                    // the drag itself.
                    if (e.getAction() == MotionEvent.ACTION_DOWN && swipeListener != null) {
                        swipeListener.onSwipeStart();
                    } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                        // Snaps by halves: with a 432 px menu, a release at 250 opens the row to
                        // 432, and one at 200 shuts it to 0.
                        boolean open = row.getScrollX() > fullMenu / 2;
                        row.smoothScrollTo(open ? fullMenu : 0, 0);
                        if (swipeListener != null) {
                            // Both callbacks fire on every release, changed before end, whether or
                            // not the row moved.
                            swipeListener.onSwipeChanged(position);
                            swipeListener.onSwipeEnd(position);
                        }
                        // A release within 4 px of shut and under 300 ms after the press counts as
                        // a tap. It goes to the list's item click listener with the wrapper row as
                        // the view.
                        if (row.getScrollX() < 4 && e.getEventTime() - e.getDownTime() < 300) {
                            AdapterView.OnItemClickListener l = getOnItemClickListener();
                            if (l != null) {
                                l.onItemClick(SwipeMenuListView.this, row, position, getItemId(position));
                            }
                        }
                        // Returning true keeps the scroller's own onTouchEvent from seeing the
                        // release, so its release handling, including any fling, does not run, and
                        // the snap above sets the final offset.
                        return true;
                    }
                    return false;
                }
            });
            return row;
        }

        @Override
        public int getViewTypeCount() {
            // Every row, with or without a menu, is reported as the same view type; the inner
            // adapter's own types are not passed on.
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }
    }
}
