/*
 * Shows central-control items as a text marquee. update makes the view visible and fills a
 * ViewFlipper with one clickable text view per item, or hides the whole view when the list is null
 * or empty. Each text view carries its item as a tag, so one shared listener forwards whichever
 * item was tapped. The close button hides only the inner container.
 */
package com.wellebex.main.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.center.ControlViewInterface;
import com.wellebex.main.R;

import java.util.List;

/**
 * 首页跑马灯
 */

public class ControlHomeMarquee extends LinearLayout implements ControlViewInterface {

    private Context context;
    private ViewFlipper flipper;
    FrameLayout marqueeContainer;
    private View rootView;



    public ControlHomeMarquee(Context context) {
        super(context);
        this.context = context;
        init();

    }

    public ControlHomeMarquee(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void showItems(List<CenterControlData> items) {
        if (items != null && items.size() > 0) {
            // Old entries are removed first, so repeated updates replace the list instead of
            // adding to it.
            flipper.removeAllViews();
            for (CenterControlData item : items) {
                View tipTextView = createControlDataView(item);
                flipper.addView(tipTextView);
            }
            //展示多条滚动
            if (items.size() > 1) {
                // A single item is shown still; two or more rotate.
                flipper.startFlipping();
            }
        }else{
            //没有数据的时候 不显示这一层菜单
            rootView.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the item set in createControlDataView.
            CenterControlData item = (CenterControlData) v.getTag();
            forward(item);
        }
    };

    @Override
    public View createControlDataView(CenterControlData item) {
        TextView tipTextView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.home_marquee_item,null);
        tipTextView.setTag(item);
        tipTextView.setOnClickListener(itemClickListener);

        // The item must be non-null, because getText is called on it directly.
        String tipId = item.getText();
        tipTextView.setText(tipId);

        return tipTextView;
    }

    @Override
    public void forward(CenterControlData item) {
        CenterControlUtils.forward(item, getContext());
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        rootView = inflater.inflate(R.layout.home_marquee_view_layout, this);
        flipper = (ViewFlipper)rootView.findViewById(R.id.viewfipper);
        marqueeContainer = (FrameLayout) rootView.findViewById(R.id.fl_home_marquee);
        ImageButton closeBtn = (ImageButton) rootView.findViewById(R.id.home_notice_delete);
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the inner container is hidden, and update never shows it again, so after
                // closing, the marquee text stays hidden even when the outer view is made visible.
                marqueeContainer.setVisibility(GONE);

            }
        });
    }

    @Override
    public Context getControlContext() {
        return getContext();
    }

    @Override
    public void update(List<CenterControlData> items) {
        if (items != null && items.size() > 0) {
            // Visibility is set before filling, so a view hidden by an earlier empty update
            // appears again.
            setVisibility(View.VISIBLE);
            showItems(items);
        }else{
            setVisibility(GONE);
        }
    }


}
