/*
 * Builds a page that lists home icon groups, each as a titled four-column grid, inside one
 * vertical container. The "my apps" group is added first, read from cache key
 * "my_choice_home_icon" or, failing that, picked out of the cached column data; the other cached
 * groups follow with the home group removed. Every grid's adapter is kept in gridAdapters, and the
 * add and remove callbacks change the shared myChoiceData and then refresh all grids. The title
 * bar's right text switches edit mode on every grid, and switching it off writes myChoiceData back
 * to the cache.
 */
package com.wellebex.main.control;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.control.data.ControlHomeIconData;
import com.wellebex.main.control.data.ControlHomeIconSettingGridRecyclerAdapter;
import com.wellebex.main.control.data.ControlHomeIconSettingListListener;
import com.wellebex.main.utils.HomeControlToolUtils;
import com.wellebex.main.utils.ItemDragHelperCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 图标配置页面(首页图标管理页面)
 */

public class ControlHomeIconMoreSettingActivity extends AbstractBaseActivity {

    // 我的应用下的图标列表
    ControlHomeIconData myChoiceData;
    /**
     * Adapters in the order their groups were added, "my apps" first when it exists; the listener
     * callbacks and toggleEditMode loop over all of them.
     */
    List<ControlHomeIconSettingGridRecyclerAdapter> gridAdapters = new ArrayList<>();
    /**
     * 标题栏 右上侧 提示保存TV
     */
    private TextView rightText;
    // 各列数据
    private ArrayList<ControlHomeIconData> iconDataList;
    /**
     * Set in initContentView before addGroupViews runs, since each addGroupView call appends its
     * view here.
     */
    private LinearLayout contentLayout;

    /**
     * Starts false, so the page opens outside edit mode; only toggleEditMode changes it.
     */
    private boolean editing;

    /**
     * 从缓存加载各栏目分组（去掉“我的应用”栏目），并逐个添加视图
     */
    private void addOtherGroupViews() {
        // When nothing is cached under the column key, no other groups are shown and iconDataList
        // stays null.
        Object entity = HsConfiguration.getInstance().getWinnerDataManager().getCacheManager()
                .get(HomeControlToolUtils.getColumnIconKey());
        if (entity != null) {
            // The cached object is cast without a check, so it must have been stored as an
            // ArrayList of ControlHomeIconData.
            iconDataList = (ArrayList<ControlHomeIconData>) entity;
            // The home group is dropped here because addMyChoiceGroupView already added it as the
            // first section.
            iconDataList = HomeControlToolUtils.removeHomeGroup(iconDataList);
            for (int i = 0; i < iconDataList.size(); i++) {
                addGroupView(iconDataList.get(i));
            }
        }
    }

    /**
     * Must run before addOtherGroupViews. That way myChoiceData is set before other groups'
     * adapters receive it through setIconData, and the "my apps" section is placed first.
     */
    private void addMyChoiceGroupView() {
        // 获取“我的应用”栏目，缓存中没有时从各栏目数据中查找
        Object entity = HsConfiguration.getInstance().getWinnerDataManager().getCacheManager()
                .get("my_choice_home_icon");
        // A cached "my apps" entry, written by toggleEditMode, takes priority over the copy inside
        // the column data.
        if (entity != null) {
            myChoiceData = (ControlHomeIconData) entity;
        } else {
            Object entity2 = HsConfiguration.getInstance().getWinnerDataManager().getCacheManager()
                    .get(HomeControlToolUtils.getColumnIconKey());
            if (entity2 != null) {
                myChoiceData = HomeControlToolUtils
                        .findHomeGroup((ArrayList<ControlHomeIconData>) entity2);
            }
        }
        // If neither cache entry yields a group, myChoiceData stays null and addGroupView adds no
        // section.
        addGroupView(myChoiceData);
    }

    /**
     * A null entry is skipped and adds no view and no adapter.
     */
    private void addGroupView(final ControlHomeIconData entity) {
        if (entity != null) {
            // 加载view
            View itemView = LayoutInflater.from(this).inflate(
                    R.layout.control_home_icon_setting_child_layout, null);
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            TextView textview = (TextView) itemView.findViewById(R.id.text_view);
            ArrayList<CenterControlData> dataList = entity.getmIconList();
            textview.setText(entity.getmGroupData().getGroupName());
            // Four icons per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            // The touch helper is also handed to the adapter, which can then start drags for its
            // own items.
            ItemDragHelperCallback callback = new ItemDragHelperCallback();
            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(recyclerView);
            final ControlHomeIconSettingGridRecyclerAdapter adapter = new ControlHomeIconSettingGridRecyclerAdapter(
                    this, touchHelper);
            adapter.setDataList(dataList);
            // Only the group whose serial number equals CONTROL_HOME_ID gets drag mode; the others
            // get myChoiceData instead, so they can check their icons against the "my apps" list.
            if (HomeControlToolUtils.CONTROL_HOME_ID != null && HomeControlToolUtils.CONTROL_HOME_ID.equals(entity.getmGroupData()
                    .getSerialNo())) {
                // 我的应用
                adapter.setDragMode(true);
            } else {
                adapter.setIconData(myChoiceData);
            }

            recyclerView.setAdapter(adapter);
            // Registered here so that later callbacks and edit-mode toggles reach this grid too.
            gridAdapters.add(adapter);
            // 监听
            adapter.setListener(new ControlHomeIconSettingListListener() {

                @Override
                public void onAdd(CenterControlData iconData) {
                    // This callback takes the icon out of myChoiceData; every grid is then
                    // refreshed because the non-home grids hold the same myChoiceData object.
                    myChoiceData.getmIconList().remove(iconData);
                    for (int i = 0; i < gridAdapters.size(); i++) {
                        gridAdapters.get(i).notifyDataSetChanged();
                    }
                }

                @Override
                public void onRemove(CenterControlData iconData) {
                    boolean isFind = false;
                    // Icons are matched by serial number, not by object identity; for example, two
                    // separate objects with the same serial number count as a duplicate and
                    // trigger the toast.
                    for (int i = 0; i < myChoiceData.getmIconList().size(); i++) {
                        if (myChoiceData.getmIconList().get(i).getSerialNo()
                                .equals(iconData.getSerialNo())) {
                            isFind = true;
                            break;
                        }
                    }
                    if (isFind) {
                        Tool.showToast("我的应用里已添加过");
                        return;
                    }
                    // Changes myChoiceData in memory only. It is written to the cache when editing
                    // ends in toggleEditMode.
                    myChoiceData.addIconData(iconData);
                    for (int i = 0; i < gridAdapters.size(); i++) {
                        gridAdapters.get(i).notifyDataSetChanged();
                    }

                }

                @Override
                public void onIconClick(CenterControlData data) {
                    // Clicks with no event string, or with a null item, are ignored.
                    if (data != null && !Tool.isEmpty(data.getEvt())) {
                        CenterControlUtils.handleControlData(data, ControlHomeIconMoreSettingActivity.this);
                    }
                }
            });
            contentLayout.addView(itemView);
        }
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup contentView) {
        View.inflate(context,
                R.layout.control_home_icon_more_setting_activity, getMainLayout());
    }

    @Override
    protected void initContentView() {
        // Must be found before addGroupViews, which appends every group view to it.
        contentLayout = (LinearLayout) findViewById(R.id.activity_content_layout);
        addGroupViews();
    }

    private void addGroupViews() {
        // Kept in this order so myChoiceData is set before other grids call setIconData and the
        // "my apps" section comes first.
        addMyChoiceGroupView();
        addOtherGroupViews();
    }

    @Override
    protected void initTitleBar() {
        // The base header is emptied and hidden, and the custom title layout is inserted at index
        // 0 of the main layout in its place.
        getHeader().removeAllViews();
        getHeader().setVisibility(View.GONE);

        getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);

        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.control_home_icon_more_setting_title, null);
        getMainLayout().addView(view, 0);
        applyTitleBarLayout(view);

        TextView tvTitle = (TextView) findViewById(R.id.title_text);

        ImageButton mImageViewLeft = (ImageButton) findViewById(R.id.left_back_button);
        String mode = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");
        // A theme value of "1" picks the day back icon; any other value picks the default one.
        if (mode.equals("1")) {
            mImageViewLeft.setImageResource(R.drawable.gtja_icon_back_day);
		}else {
			mImageViewLeft.setImageResource(R.drawable.home_title_btn_back);
		}
        if (mImageViewLeft != null) {
            mImageViewLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishing here does not call toggleEditMode, so changes made while editing
                    // are not written to the cache when the user goes back.
                    finish();
                }
            });
        }

        rightText = (TextView) findViewById(R.id.right_tv);
        // Each tap on the right text flips edit mode, switching its label between "完成" and "编辑".
        rightText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                toggleEditMode();
            }
        });
    }

    /**
     * Toggles edit mode for every grid. Leaving edit mode stores myChoiceData under
     * "my_choice_home_icon", the key addMyChoiceGroupView reads, and sets iconsLoaded.
     */
    final void toggleEditMode() {
        // The flag is flipped before the branch, so the branch reads the new state; the first tap
        // enters edit mode.
        editing = !editing;
        if (editing) {
            rightText.setText("完成");
        } else {
            rightText.setText("编辑");
            HsConfiguration.getInstance().getWinnerDataManager().getCacheManager().put("my_choice_home_icon", myChoiceData);
            HomeControlToolUtils.iconsLoaded = true;
        }
        // Every grid gets the same mode and is redrawn, whether edit mode is being switched on or
        // off.
        for (int i = 0; i < gridAdapters.size(); i++) {
            gridAdapters.get(i).setEditMode(editing);
            gridAdapters.get(i).notifyDataSetChanged();
        }
    }

    @Override
    public String getActivityId() {
        return "1-4-1";
    }

}
