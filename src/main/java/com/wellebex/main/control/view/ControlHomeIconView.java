/*
 * Lays out icon entries as a vertical stack of horizontal rows, each cell built by
 * createControlDataView. update rebuilds everything from the given list. Each cell carries its
 * CenterControlData as its tag, and the shared click listener reads the tag back to forward
 * through CenterControlUtils.
 */
package com.wellebex.main.control.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.center.ControlViewInterface;
import com.wellebex.business.center.ControlToolUtils;

import java.util.List;

/**
 * 首页中控"我的应用"图标区：图标四个一行，图标下面是名称，点击按图标的跳转配置跳转。
 */
public class ControlHomeIconView extends LinearLayout implements ControlViewInterface {

    private static final int COLUMNS = 4;

    /**
     * One listener shared by every cell; it depends on the tag that createControlDataView sets.
     */
    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            forward((CenterControlData) v.getTag());
        }
    };

    public ControlHomeIconView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @Override
    public View createControlDataView(CenterControlData data) {
        Context context = getContext();
        // 40 dp converted to pixels, e.g. 80 px at density 2.0, which gives an 80×80 icon with 20
        // px of padding above and below.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, size / 4, 0, size / 4);
        ImageView icon = new ImageView(context);
        item.addView(icon, new LayoutParams(size, size));
        ControlToolUtils.loadImage(data.getImg(), icon, context);
        TextView name = new TextView(context);
        name.setText(data.getText());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setGravity(Gravity.CENTER);
        item.addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        item.setTag(data);
        item.setOnClickListener(clickListener);
        return item;
    }

    @Override
    public void update(List<CenterControlData> dataList) {
        // Old rows are removed first, so repeated updates don't duplicate icons; a null list
        // leaves the view empty.
        removeAllViews();
        if (dataList == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < dataList.size(); i++) {
            // A new row starts at indices 0, 4, 8 and so on. For example, 6 items give two rows,
            // and the 2 cells of the second row still keep a quarter width each because the row's
            // weight sum is 4.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(COLUMNS);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Width 0 with weight 1, out of the row's weight sum of 4, gives each cell exactly a
            // quarter of the row.
            row.addView(createControlDataView(dataList.get(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    public void forward(CenterControlData centerControlData) {
        // A view without a tag yields null here, and its click is ignored.
        if (centerControlData != null) {
            CenterControlUtils.forward(centerControlData, getContext());
        }
    }

    @Override
    public Context getControlContext() {
        return getContext();
    }
}
