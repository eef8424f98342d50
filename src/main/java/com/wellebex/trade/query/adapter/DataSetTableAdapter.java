/*
 * Binds the rows of one TablePacket to a list, building one DataSetTableView subclass per row by
 * reflection. The packet works as a shared cursor: getItem and getView move its row index to the
 * requested position before handing it out, so what it returns only reflects that row until the
 * next call moves it again. Every setPacket variant stores its listeners or tag first and then
 * calls notifyDataSetChanged, after which getCount reads the record count. A list of selected
 * positions and a current position hold selection state, and a NavigationView is created lazily
 * once a page count is set.
 */
package com.wellebex.trade.query.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.trade.R;
import com.wellebex.trade.query.view.DataSetTableView;
import com.wellebex.trade.query.view.NavigationView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

/**
 * T must have a public constructor that takes only a Context, because createView looks that
 * constructor up by reflection.
 */
public class DataSetTableAdapter<T extends DataSetTableView> extends BaseAdapter {
    protected NavigationView navigationView;
    private boolean showFooter = false;
    private int pageCount = 1;
    private TablePacket packet;
    private Context context;
    private Class<T> viewClass;
    private String tag;
    /**
     * setPageCount only updates the navigation buttons while this is -1.
     */
    private int checkMode = -1;
    private CompoundButton.OnCheckedChangeListener checkListener;

    /**
     * Holds boxed row positions; releaseView and releaseItemView remove entries and isSelected
     * reads them.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<Integer>();

    /**
     * -1 stands for no current row; releaseView and releaseItemView never remove this position
     * from the selection.
     */
    private int currentPosition = -1;

    private Map<Integer, String> labelMap;

    private View.OnClickListener clickListener;

    // 表头
    private TablePacket titlePacket;
    private String titleText;

    public DataSetTableAdapter(Context context, Class<T> viewClass) {
        this.context = context;
        this.viewClass = viewClass;
    }

    public DataSetTableAdapter(Context context, Class<T> viewClass,
                               ArrayList<String> cusTitles, ArrayList<String> allTitles,
                               int maxTitlesPerPage) {
        this.context = context;
        this.viewClass = viewClass;
    }

    public void setTitle(TablePacket packet, String title) {
        titlePacket = packet;
        titleText = title;
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    /**
     * 从选中列表中移除指定位置
     *
     * @param oldPosition
     */
    public void releaseView(int oldPosition, T oldView) {
        // Releasing the current position is a no-op, so the active row stays selected.
        if (oldPosition == currentPosition) {
            return;
        }
        // A boxed Integer makes remove(Object) drop the matching value rather than remove(int)
        // dropping by index; with the list [7, 3] and position 3, remove(3) as an int would remove
        // the entry at index 3 instead of the value 3.
        Integer obj = new Integer(oldPosition);
        if (selectedPositions.contains(obj)) {
            selectedPositions.remove(obj);
        }
        if (oldView == null) {
            return;
        }
    }

    /**
     * 从选中列表中移除指定位置
     *
     * @param oldPosition
     */
    public void releaseItemView(int oldPosition, T oldView) {
        if (oldPosition == currentPosition) {
            return;
        }

        Integer obj = new Integer(oldPosition);
        if (selectedPositions.contains(obj)) {
            selectedPositions.remove(obj);
        }
        if (oldView == null) {
            return;
        }
    }

    /**
     * 判断指定记录是否被选中
     *
     * @param position
     * @return
     */
    public boolean isSelected(int position) {
        // The int is autoboxed, so this matches by value, not by index.
        return selectedPositions.contains(position);
    }

    /**
     * 创建翻页视图
     */
    public void ensureNavigationView(boolean authPageBtn) {
        if (navigationView == null) {
            navigationView = new NavigationView(context);
        }
    }

    /**
     * 获取count
     */
    public int getCount() {
        int count = 0;
        // Before any packet is set the list reports zero rows and getView is never asked for one.
        if (this.packet == null) {
            count = 0;
        } else {
            count = this.packet.getRecordCount();
        }
        return count;
    }

    /**
     * 获取item
     */
    public Object getItem(int position) {
        // Needs a packet to be set. Positions below the record count move the cursor and return
        // the shared packet; the position equal to the count returns the marker 1 only when
        // showFooter is on. For example, with 5 records, position 5 gives 1 with the footer on and
        // null otherwise.
        if (position < packet.getRecordCount()) {
            packet.setRowIndex(position);
            return packet;
        } else if (position == packet.getRecordCount() && showFooter) {
            return 1;
        } else {
            return null;
        }
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取视图
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled navigation view cannot be used as a data row, so it is dropped and a new row
        // view is built.
        if (convertView instanceof NavigationView) {
            convertView = null;
        }

        T view;
        if (convertView == null) {
            // 新建视图对象
            view = createView(context);
            view.setOrientation(LinearLayout.VERTICAL);
            // The row view needs at least one child once it is constructed, or getChildAt(0)
            // returns null here.
            view.getChildAt(0).setBackgroundColor(context.getResources().getColor(R.color.white_list_bg));
        } else {
            // 检查已缓存中是否已存在所需视图
            view = (T) convertView;

        }

        // The cursor is moved before binding so that the view reads this row's fields from the
        // shared packet.
        packet.setRowIndex(position);
        view.setPacketAndPage(packet, position);
        view.setBackgroundColor(context.getResources().getColor(R.color.white_list_bg));

        return view;
    }


    /**
     * 创建视图
     */
    public T createView(Context context) {
        try {
            // If the constructor is missing or throws, the stack trace is printed and null is
            // returned to the caller.
            Constructor<T> constructor = viewClass.getConstructor(new Class[]{Context.class});
            return constructor.newInstance(new Object[]{context});
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setPacket(TablePacket packet) {
        this.packet = packet;
        notifyDataSetChanged();
    }

    /**
     * The handler is not stored; this behaves the same as setPacket.
     */
    public void setPacketWithHandler(TablePacket packet, Handler handler) {
        setPacket(packet);
    }


    /**
     * The tag and listener are stored before setPacket so they are already in place when the list
     * refreshes.
     */
    public void setPacketWithTag(TablePacket packet, View.OnClickListener clickListener, String tag) {
        this.tag = tag;
        this.clickListener = clickListener;
        setPacket(packet);
    }

    public void setPacketWithCheckListener(TablePacket packet, CompoundButton.OnCheckedChangeListener checkListener) {
        this.checkListener = checkListener;
        setPacket(packet);
    }

    public void setPacketWithClickListener(TablePacket packet, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        setPacket(packet);
    }

    /**
     * With checkMode at -1, the previous button is enabled only when there is more than one page:
     * pageCount 3 enables it and 1 disables it.
     */
    public void setPageCount(int pageCount) {
        ensureNavigationView(true);
        this.pageCount = pageCount;
        if (this.checkMode == -1) {
            if (this.pageCount > 1) {
                navigationView.getPrevButton().setEnabled(true);
            } else {
                navigationView.getPrevButton().setEnabled(false);
            }
        }
    }

    public void setLabelMap(Map<Integer, String> labelMap) {
        this.labelMap = labelMap;
    }

    public void onPositionChanged(int position) {
    }
}
