/*
 * Builds a page with a 40dp row of equal-width text tabs above a content container, one tab per
 * entry in the items array of the input parameters. onCreateContentView must run before
 * onInitPage, which fills mNaviBar and reads mContainer. onInitPage stores each item's title and
 * action in the parallel arrays mTitles and mActions, tags each tab with its index and clicks the
 * first tab. A click goes through NavigationFragmentTabClick, which calls onHeaderButtonClick to
 * recolor the tabs and open the action into the container, then decides whether mCurrentPageIndex
 * moves.
 */
package com.wellebex.gmubase.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.utils.ResUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 模板 navi_tab：顶部一排导航按钮，每个按钮对应一个 GMU 地址（inputParams.items 中的 title 与 action），
 * 点击时把对应的页面打开在下方的容器里。
 */
public class NavigationFragment extends PageBaseFragment {
    /**
     * Package-private so NavigationFragmentTabClick can read them by tab index; onInitPage gives
     * both arrays exactly one slot per tab it adds.
     */
    String[] mTitles = new String[0];
    String[] mActions = new String[0];
    /**
     * -1 means no tab is current yet, so the first click on any tab, including tab 0, passes the
     * early return in onHeaderButtonClick.
     */
    int mCurrentPageIndex = -1;
    private LinearLayout mNaviBar;
    private FrameLayout mContainer;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        mNaviBar = new LinearLayout(getActivity());
        mNaviBar.setOrientation(LinearLayout.HORIZONTAL);
        mNaviBar.setBackgroundColor(Color.WHITE);
        root.addView(mNaviBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics())));
        mContainer = new FrameLayout(getActivity());
        // The generated id is what onHeaderButtonClick passes as containerId, so opened pages can
        // be placed in this container.
        mContainer.setId(ResUtil.generateId());
        // Height 0 with weight 1 makes the container take all the height left under the bar.
        root.addView(mContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void onInitPage() {
        // Missing input params or a missing items key give zero tabs, empty arrays and an empty
        // bar.
        JSONArray items = mInputParam == null ? null : mInputParam.optJSONArray("items");
        int count = items == null ? 0 : items.length();
        mTitles = new String[count];
        mActions = new String[count];
        // Clearing first means a second call rebuilds the bar instead of adding to it.
        mNaviBar.removeAllViews();
        for (int i = 0; i < count; i++) {
            JSONObject item = items.optJSONObject(i);
            // A non-object entry still gets a tab, with an empty title and an empty action that is
            // never opened.
            mTitles[i] = item == null ? "" : item.optString("title");
            mActions[i] = item == null ? "" : item.optString("action");
            TextView button = new TextView(getActivity());
            button.setText(mTitles[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // NavigationFragmentTabClick casts this Integer back to index mTitles and mActions.
            button.setTag(Integer.valueOf(i));
            button.setOnClickListener(new NavigationFragmentTabClick(this));
            mNaviBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (count > 0) {
            // performClick goes through the same listener as a tap, so tab 0's page is opened and
            // mCurrentPageIndex may become 0.
            mNaviBar.getChildAt(0).performClick();
        }
    }

    /** 导航按钮被点击：高亮它，并把它的页面打开在容器里 */
    void onHeaderButtonClick(View view, int index, String title, String action) {
        // Highlighting runs before the early return, so a tab is recolored even when its page is
        // not opened.
        for (int i = 0; i < mNaviBar.getChildCount(); i++) {
            View child = mNaviBar.getChildAt(i);
            child.setSelected(i == index);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == index ? Color.parseColor("#E03C3C") : Color.DKGRAY);
            }
        }
        // Example: with mCurrentPageIndex 2, tapping tab 2 again recolors but opens nothing.
        if (index == mCurrentPageIndex || TextUtils.isEmpty(action)) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put("containerId", mContainer.getId());
            Bundle bundle = new Bundle();
            bundle.putBoolean("bundle_key_need_cache", true);
            // Any exception from building the params or opening is printed and swallowed, so it
            // never leaves the click handler.
            GmuManager.getInstance().openGmu(getActivity(), action, params, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCurrentPageIndex() {
        return mCurrentPageIndex;
    }
}
