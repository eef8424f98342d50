/*
 * Builds a header bar in code: two horizontal LinearLayouts pinned to the left and right edges
 * hold item views, and a single-line title is centered over the whole bar. Every item, on either
 * side, is also kept in one map keyed by its type. That map lets addItems replace an existing
 * item, setHeaderTypes clear a side, and setItemVisibility or getItem find an item by type. Each
 * item's click reports its type to the current OnWinnerHeaderListener. init always adds a back
 * item on the left first.
 */
package com.wellebex.business.hswidget.header;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * winner 标题栏：左侧返回键，中间标题，右侧按钮。点击任一项时以其 type 回调
 * {@link OnWinnerHeaderListener#onHeaderClick(String)}。文字项的 tag 为 type + "_button"。
 */
public class WinnerHeaderView extends RelativeLayout {
    /** 左侧 */
    public static final int LEFT = 0;
    /** 右侧 */
    public static final int RIGHT = 1;

    public interface OnWinnerHeaderListener {
        void onHeaderClick(String type);
    }

    private OnWinnerHeaderListener listener;
    private TextView titleView;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    /**
     * One map for both sides keyed by type, so a type can exist in only one place at a time;
     * LinkedHashMap keeps insertion order for iteration.
     */
    private final Map<String, View> items = new LinkedHashMap<String, View>();

    public WinnerHeaderView(Context context) {
        super(context);
        init(context);
    }

    public WinnerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WinnerHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Side containers wrap their width but fill the header's height, so every item view is as
        // tall as the bar.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        addView(leftLayout, lp);

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(rightLayout, rp);

        // The title is added after both side containers, so it is drawn on top of them. The 220dp
        // maximum width with end ellipsis keeps a long title centered and cut short with an
        // ellipsis instead of pushing into the side items.
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.rgb(0x15, 0x18, 0x24));
        titleView.setMaxWidth(dp(220));
        RelativeLayout.LayoutParams tp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleView, tp);

        // The back item has a null name, so createItem takes the icon branch and picks
        // business_title_back by its "head_btn_back" type.
        addItems(LEFT, new HeaderTypeName[]{new HeaderTypeName("head_btn_back", null)});
    }

    public void setOnWinnerHeaderListener(OnWinnerHeaderListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    /** 在左侧（0）或右侧（1）添加项；同 type 的项被替换 */
    public void addItems(int side, HeaderTypeName[] names) {
        if (names == null) {
            return;
        }
        // Any side value other than LEFT (0) selects the right container.
        LinearLayout parent = side == LEFT ? leftLayout : rightLayout;
        for (HeaderTypeName name : names) {
            if (name == null || name.getType() == null) {
                continue;
            }
            // Removing by type first means an item with an existing type is replaced rather than
            // duplicated. Because the old view is detached from whatever parent it has, adding a
            // type that already sits on the other side moves it. The new view is appended after
            // the existing items of the chosen side.
            View old = items.remove(name.getType());
            if (old != null && old.getParent() instanceof ViewGroup) {
                ((ViewGroup) old.getParent()).removeView(old);
            }
            View item = createItem(name);
            items.put(name.getType(), item);
            parent.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void addHeaderItems(int side, HeaderTypeName[] names) {
        addItems(side, names);
    }

    /** 替换某侧的全部项 */
    public void setHeaderTypes(int side, HeaderTypeName... names) {
        LinearLayout parent = side == LEFT ? leftLayout : rightLayout;
        // The loop walks backwards so removeViewAt indices stay valid while children are removed.
        // items.values().remove drops the map entry whose value is this child, so the other side's
        // entries are untouched. Calling with no names just empties the side.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            items.values().remove(child);
            parent.removeViewAt(i);
        }
        addItems(side, names);
    }

    /**
     * An unknown type is ignored, and so is an item from the map that is not attached yet; nothing
     * is created.
     */
    public void setItemVisibility(String type, int visibility) {
        View item = items.get(type);
        if (item != null) {
            item.setVisibility(visibility);
        }
    }

    public View getItem(String type) {
        return items.get(type);
    }

    private View createItem(final HeaderTypeName name) {
        View view;
        // A non-empty name always wins and produces a text item. Otherwise an icon is chosen in
        // this order: explicit drawableId, then the built-in icons for the back, share and refresh
        // types, and finally a generic add icon.
        if (!TextUtils.isEmpty(name.getName())) {
            TextView text = new TextView(getContext());
            text.setText(name.getName());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.rgb(0x32, 0x8d, 0xeb));
            text.setTag(name.getType() + "_button");
            view = text;
        } else {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (name.getDrawableId() != 0) {
                image.setImageResource(name.getDrawableId());
            } else if ("head_btn_back".equals(name.getType())) {
                image.setImageResource(com.wellebex.business.R.drawable.business_title_back);
            } else if ("head_share".equals(name.getType())) {
                image.setImageResource(android.R.drawable.ic_menu_share);
            } else if ("head_btn_refresh".equals(name.getType())) {
                image.setImageResource(android.R.drawable.ic_popup_sync);
            } else {
                image.setImageResource(android.R.drawable.ic_menu_add);
            }
            image.setTag(name.getType() + "_button");
            // The 44dp minimum width keeps small icons reasonably wide to tap; the 12dp side
            // padding below applies to both text and icon items.
            image.setMinimumWidth(dp(44));
            // the callers read the icon as the first child of a holder tagged with the type
            // (FutureTradeQuery's refresh turns it)
            RelativeLayout holder = new RelativeLayout(getContext());
            holder.setTag(name.getType());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.addView(image, params);
            view = holder;
        }
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setContentDescription(name.getType());
        // The listener field is read at click time, so a listener set after the items were created
        // still receives their clicks; with no listener the click does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHeaderClick(name.getType());
                }
            }
        });
        return view;
    }
}
