/*
 * Lists a TablePacket's records with a header row inserted before each run of consecutive records
 * that share a group name. rebuildGroups walks the records once and fills rowMap, which maps each
 * list position to a record index, with -1 in header slots, and it sets rowCount to match.
 * getCount, getItem, getView and the two index converters all read that map. Group names come from
 * the column named by groupKey or, when that key is empty, from an OnGroup callback. rowMap stays
 * null until a setPacket variant runs rebuildGroups, and every lookup moves the shared packet's
 * row index.
 */
package com.wellebex.trade.query.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.query.view.DataSetTableView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 分组显示列表
 *
 * @param <T>
 */
public class GroupedAdapter<T extends DataSetTableView> extends BaseAdapter {

    /**
     * Record indices are never negative, so -1 can mark a header slot without clashing with a real
     * row.
     */
    private static final byte headerMarker = -0x1;
    /**
     * -1 << 1 is -2; it is written into the slot just after the last used position.
     */
    private static final byte endMarker = -0x1 << 1;

    private Context context;
    private Class<T> viewClass;

    private TablePacket packet;
    /**
     * Counts header slots plus record slots, not the end marker; getCount returns it.
     */
    private int rowCount;
    /**
     * Sized 2n + 1 for n records: the worst case puts a header before every record (2n slots),
     * plus one slot for the end marker. For 3 records with distinct keys the map is
     * -1,0,-1,1,-1,2,-2.
     */
    private int[] rowMap;

    private String groupKey;
    private OnGroup groupListener;
    private int headerStyle;
    private int headerTextSize;
    private int headerTextColor;
    private int headerBackground = 0;

    public interface OnGroup {
        String getGroupName(TablePacket packet);
    }

    public interface OnItemEventListener {

    }

    public GroupedAdapter(Context context, Class<T> viewClass) {
        this.context = context;
        this.viewClass = viewClass;
        this.headerTextSize = Tool.toTextSize(Tool.getDimension(R.dimen.font_smaller));
        this.headerTextColor = 0xFF3D73A5;
    }

    public void setHeaderBackground(int background) {
        this.headerBackground = background;
    }

    public void setHeaderTextColor(int color) {
        this.headerTextColor = color;
    }

    public int getCount() {
        return this.rowCount;
    }

    public Object getItem(int position) {
        // Header slots and positions outside the array give null; record slots move the cursor and
        // return the shared packet.
        if ((rowMap.length > position)
                && (position >= 0)
                && (rowMap[position] != headerMarker)
                && (rowMap[position] < packet.getRecordCount())) {
            this.packet.setRowIndex(rowMap[position]);
            return this.packet;
        } else {
            return null;
        }
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Turns a record ordinal into a list position by counting non-header slots. For the map
     * -1,0,1,-1,2, dataIndex 2 returns 4. Negative input is returned unchanged, and -1 is returned
     * if no slot matches.
     */
    public int getDataPosition(int dataIndex) {
        if (dataIndex < 0) {
            return dataIndex;
        } else {
            for (int pos = 0, real = -1; pos < rowMap.length; ++pos) {
                if (rowMap[pos] != headerMarker) {
                    ++real;
                    if (real == dataIndex) {
                        return pos;
                    }
                }
            }
            return -1;
        }
    }

    /**
     * The inverse of getDataPosition: for the map -1,0,1,-1,2, pos 4 gives 2, and a header slot or
     * negative pos gives -1.
     */
    public int getDataIndex(int pos) {
        if ((pos >= 0)
                && (rowMap[pos] != headerMarker)
                && (rowMap[pos] < packet.getRecordCount())) {
            return rowMap[pos];
        } else {
            return -1;
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // Positions past the mapped rows get back the recycled view as it is.
        if (position >= rowCount) {
            return view;
        }

        try {
            T rowView;
            if (rowMap[position] != headerMarker) {
                // 设置每行的详细数据
                this.packet.setRowIndex(rowMap[position]);

                // A recycled TextView is a header view and cannot be cast to T, so a new row view
                // is built instead.
                if ((convertView == null) || (convertView instanceof TextView)) {
                    // 新建视图
                    rowView = this.createView(context);
                    view = rowView;
                } else {
                    // 检查已缓存中是否已存在所需视图
                    rowView = (T) convertView;
                }

                // The view is bound with the record index, not the list position, so headers do
                // not shift the data.
                rowView.setPacketAndPage(packet, rowMap[position]);
            } else {
                // 分组的表头
                this.packet.setRowIndex(rowMap[position + 1]);

                // The header's name comes from the record right after it, which is always a record
                // slot because rebuildGroups writes each header directly before the first record
                // of its group. Only a TextView can be reused as a header.
                if ((convertView == null) || !(convertView instanceof TextView)) {
                    // 新建视图
                    convertView = new TextView(context);
                    if (!Tool.isEmpty(this.groupKey)) {
                        // 使用groupKey分组
                        ((TextView) convertView).setText(this.packet
                                .getString(this.groupKey));
                    } else {
                        // 使用groupListener设置分组名
                        if (groupListener != null) {
                            ((TextView) convertView).setText(groupListener
                                    .getGroupName(this.packet));
                        }
                    }

                    // A new header falls through to the styling below.
                    view = convertView;
                } else {
                    // 检查已缓存中是否已存在所需视图
                    if (!Tool.isEmpty(this.groupKey)) {
                        // 使用groupKey分组
                        ((TextView) convertView).setText(this.packet
                                .getString(this.groupKey));
                    } else {
                        // 使用groupListener设置分组名
                        if (groupListener != null) {
                            ((TextView) convertView).setText(groupListener
                                    .getGroupName(this.packet));
                        }
                    }
                    view = convertView;
                    // A recycled header returns early and keeps the styling it was given when it
                    // was first created.
                    return view;
                }

                // 设置分组的风格
                TextView tv = (TextView) view;
                tv.setTextSize(headerTextSize);
                tv.setEnabled(false);
                tv.setClickable(false);
                tv.setFocusable(false);
                tv.setGravity(Gravity.LEFT
                        | Gravity.CENTER_VERTICAL);
                tv.setTextColor(headerTextColor);
                // A headerBackground of 0 means no resource was set, so a fixed colour is used
                // with 5px padding on the left, top and bottom; a resource background gets no
                // vertical padding.
                if (headerBackground == 0) {
                    tv.setBackgroundColor(0xFFF3F3F4);
                    tv.setPadding(5, 5, tv.getPaddingRight(), 5);
                } else {
                    tv.setBackgroundResource(headerBackground);
                    tv.setPadding(5, 0, tv.getPaddingRight(), 0);
                }
            }
        } catch (Exception ex) {
            // Any failure while binding is printed, and the view is returned in whatever state it
            // had reached.
            ex.printStackTrace();
        }
        return view;
    }

    /**
     * Like the other adapter's factory, but it also catches any other Exception; the caller gets
     * null on failure.
     */
    public T createView(Context context) {
        T view = null;

        try {
            Constructor<T> constructor = viewClass.getConstructor(new Class[]{Context.class});
            view = constructor.newInstance(new Object[]{context});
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
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    public void setPacket(TablePacket packet) {
        // Groups by the "date" column by default.
        setPacketWithGroupKey(packet, "date");
    }

    public void setPacketWithListener(TablePacket packet,
                                      View.OnClickListener listener, String tag, String groupKey) {
        // The listener and tag are not stored; only the group key is used.
        setPacketWithGroupKey(packet, groupKey);
    }

    public void setPacketWithGroup(TablePacket packet, OnGroup group) {
        this.groupListener = group;
        // The empty key makes both rebuildGroups and getView fall back to the callback for group
        // names.
        setPacketWithGroupKey(packet, "");
    }

    public void setPacketWithGroupKey(TablePacket packet, String groupKey) {
        this.packet = packet;
        this.groupKey = groupKey;

        this.rebuildGroups();
    }

    public void rebuildGroups() {
        // The map is cleared first, so a null or empty packet leaves rowCount at 0 and the list
        // empty.
        this.rowMap = null;
        this.rowCount = 0;

        if ((this.packet != null) && (this.packet.getRecordCount() > 0)) {
            this.rowMap = new int[this.packet.getRecordCount() * 2 + 1];
            // The cursor starts empty, so a first record with a non-empty key gets a header, while
            // a first record whose key is empty gets none. Keys "A", "A", "B" give -1,0,1,-1,2,-2
            // with rowCount 5.
            String cursor = "";
            for (int i = 0; i < this.packet.getRecordCount(); ++i) {
                this.packet.setRowIndex(i);
                String key;
                if (!Tool.isEmpty(this.groupKey)) {
                    // 使用groupKey分组
                    key = this.packet.getString(this.groupKey);
                } else {
                    // 使用groupListener设置分组名
                    if (this.groupListener != null) {
                        key = this.groupListener.getGroupName(this.packet);
                    } else {
                        key = "";
                    }
                }

                // Only consecutive equal keys are merged; the keys "A", "B", "A" produce three
                // headers.
                if (!cursor.equals(key)) {
                    this.rowMap[this.rowCount++] = headerMarker;
                    cursor = Tool.isEmpty(key) ? "" : key;
                }

                this.rowMap[this.rowCount++] = i;
            }

            // This always fits, because rowCount is at most 2n before this write.
            this.rowMap[this.rowCount] = endMarker;
        }
    }

    public void setHeaderStyle(int style) {
        this.headerStyle = style;
    }
}
