/*
 * Supplies views to an AdapterView, one per position. Entries already in the list are returned as
 * they are; a null entry is built on demand by reflection, instantiating viewClass through its
 * Context constructor, inflating layoutId into it and applying the layout params stored for that
 * position.
 */
package com.wellebex.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class ViewGroupAdapter extends BaseAdapter {
    private List<ViewGroup> viewGroups;
    private Context context;
    private Class<?> viewClass;
    private int layoutId;
    private List<ViewGroup.LayoutParams> layoutParams;


    public ViewGroupAdapter(Context context, List<ViewGroup> viewGroups) {
        this.context = context;
        this.viewGroups = viewGroups;
    }

    /**
     * Only this constructor sets the fields that createView relies on.
     */
    public ViewGroupAdapter(Context context, int layoutId,
                            List<ViewGroup.LayoutParams> layoutParams, Class<?> viewClass) {
        this.context = context;
        this.layoutId = layoutId;
        this.viewClass = viewClass;
        this.layoutParams = layoutParams;
    }

    @Override
    public int getCount() {
        if (viewGroups != null) {
            return viewGroups.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (viewGroups.size() > position) {
            return viewGroups.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position equal to the list size returns null instead of reading one past the end.
        if (position == viewGroups.size()) {
            return null;
        }
        View view = viewGroups.get(position);
        // The built view is not written back into the list, so each call for a null entry creates
        // a new one.
        if (null == view) {
            view = createView(position);
        }
        return view;

    }

    /**
     * 创建一个view.
     *
     * @param position 位置.
     */
    private View createView(int position) {
        try {
            // viewClass needs a public constructor taking one Context, and its instance must be a
            // ViewGroup for the inflate cast below.
            View view = (View) viewClass.getConstructor(Context.class).newInstance(context);
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is true, so the layout's children become children of the new view.
            layoutInflater.inflate(layoutId, (ViewGroup) view, true);
            if (null != layoutParams) {
                // layoutParams needs an entry at this position.
                view.setLayoutParams(layoutParams.get(position));
            }
            return view;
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
        // Any failure in the reflective build is printed and yields null.
        return null;
    }

}
