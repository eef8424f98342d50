/*
 * Lets the user manage watchlist groups shown in a draggable list: reorder them by dragging, add a
 * group from the header button through an input dialog, and delete the checked groups after a
 * confirmation. Names are loaded from MyStockTool into groupNames, which is handed to
 * GroupIconAdapter or refreshed from it. Each change is written back with
 * MyStockTool.reorderGroups or addGroup and then broadcast by notifyGroupsUpdated. Check events
 * from the adapter go through updateSelectionState, which keeps the select-all box and the
 * selected-count text in step.
 */
package com.wellebex.quote.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.ListViewInterceptor;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.hswidget.header.HeaderTypeName;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.adapter.GroupIconAdapter;
import com.wellebex.quote.dialog.DeletePopWindow;
import com.wellebex.quote.interfaces.MyStockItemSelectListener;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditMyGroupctivity extends AbstractBaseActivity implements View.OnClickListener, MyStockItemSelectListener {

    private ListViewInterceptor stockListView;

    private LinearLayout		deleteBtnLayout;
    /**
     * Working list of group names. It is reassigned from MyStockTool, from the adapter's getGroups
     * or through setGroupNames, so code that reads it by index refreshes it first.
     */
    ArrayList<String>			groupNames	= new ArrayList<String>();

    private TextView			selectedCountText;
    CheckBox					allCheckBox;
    GroupIconAdapter			groupAdapter;
    private DeletePopWindow		deletePopWindow;

    @Override
    protected void onSetContentView(Context context, ViewGroup viewGroup) {
        // Inflates into getMainLayout() rather than the passed viewGroup, so the layout sits
        // inside the base activity's main container.
        View.inflate(this, R.layout.quote_mystock_edit, getMainLayout());
    }

    /**
     * 标题栏新建按钮
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The action id "edit_group_add" is what onHeaderClick matches to open the add dialog, so
        // both strings must stay the same.
        winnerHeader.addItems(1, new HeaderTypeName[]{new HeaderTypeName("edit_group_add", null)});
        // These skin tags take effect through the SkinManager registration made in
        // initContentView.
        winnerHeader.getTitleView().setTag(R.id.skin_tag_id, "skin:tc_151824_FFFFFF:textColor");
        winnerHeader.setTag(R.id.skin_tag_id, "skin:bg_FFFFFF_212121:background");
    }

    @Override
    protected void initContentView() {

        stockListView = (ListViewInterceptor) findViewById(R.id.edit_mystock_list);
        // Drag and drop are split: the drag listener moves rows live, and the drop listener stores
        // the final order.
        stockListView.setDropListener(dropListener);
        stockListView.setDragListener(dragListener);
        deleteBtnLayout = (LinearLayout) findViewById(R.id.delete_btn_layout);
        deleteBtnLayout.setOnClickListener(this);

        allCheckBox = (CheckBox) findViewById(R.id.all_stock_check_box);
        allCheckBox.setOnClickListener(this);

        selectedCountText = (TextView) findViewById(R.id.quote_mystock_delete_num);
        
        findViewById(R.id.my_stock_tab).setVisibility(View.GONE);

        groupNames = MyStockTool.getGroupNames();

        groupAdapter = new GroupIconAdapter(this, groupNames);
        groupAdapter.setSelectListener(this);
        stockListView.setAdapter(groupAdapter);

        // Paired with the unregister call in onDestroy.
        SkinManager.getInstance().register(this);
    }

    /**
     * Runs when a dragged row is released. It clears the highlighted row before saving, and
     * returns early while the adapter is not yet built.
     */
    private ListViewInterceptor.DropListener	dropListener	= new ListViewInterceptor.DropListener() {
													@Override
													public void onDrop(int sourceIndex, int targetIndex) {
														if (groupAdapter == null)
															return;

														groupAdapter.setSelectedPosition(-1);
														groupAdapter.notifyDataSetChanged();
														saveDragOrder(sourceIndex, targetIndex);
													}
												};

    private ListViewInterceptor.OnDragListener	dragListener	= new ListViewInterceptor.OnDragListener() {
													@Override
													public void onDrag(int sourceIndex, int targetIndex) {
														if (groupAdapter == null) {
															return;
														}
														// Moves the row in the adapter on each drag step, so
														// by drop time the adapter's list already holds the
														// new order; the dragged row stays highlighted at
														// its current target.
														groupAdapter.moveItem(sourceIndex, targetIndex);

														groupAdapter.setSelectedPosition(targetIndex);
														groupAdapter.notifyDataSetChanged();
														FutureTradeDialog.getInstance().dismiss();
														// Posts the update event on every drag step, before
														// the order is stored at drop.
														notifyGroupsUpdated();

													}

												};

    /**
     * 保存拖动后的顺序
     */
    private void saveDragOrder(int sourceIndex, int targetIndex) {

        // These single-space defaults stay in place when sourceIndex equals targetIndex. Unless a
        // group is literally named by a single space, neither position is then found and nothing
        // is stored.
        String ele = " ";
        String mov = " ";
        int srcPos = -1;
        int desPos = -1;
        // The comparison keeps the neighbour index in range. A downward move has targetIndex of at
        // least 1, so targetIndex - 1 is valid, and an upward move has targetIndex + 1 no larger
        // than sourceIndex.
        if (sourceIndex < targetIndex) {
            ele = groupNames.get(targetIndex);
            mov = groupNames.get(targetIndex - 1);
        } else if (sourceIndex > targetIndex) {
            ele = groupNames.get(targetIndex);
            mov = groupNames.get(targetIndex + 1);
        }

        // Finds the list positions of both names; with duplicate names the last match wins. Both
        // must be found before the order is saved below.
        for (int i = 0; i < groupNames.size(); i++) {

            if (groupNames.get(i).equals(ele)) {
                srcPos = i;
            }
            if (groupNames.get(i).equals(mov)) {
                desPos = i;
            }
        }

        // The comma-joined list only feeds the debug log and plays no part in what is stored.
        StringBuilder builder = new StringBuilder();
        for (String element : groupNames) {
            builder.append(element);
            builder.append(","); // 用逗号分隔
        }
        // 保存1
        HsLog.debug("保存1---" + builder);
        // The adapter has already moved the item during drag, so its list is taken as the new
        // order and saved only when both names were found; the stored list is then read back and
        // shared with the adapter, so the rows show the saved order.
        groupNames = groupAdapter.getGroups();
        if (srcPos != -1 && desPos != -1) {
            MyStockTool.reorderGroups(groupNames);
            groupNames = MyStockTool.getGroupNames();
            groupAdapter.setGroups(groupNames);
        }

        FutureTradeDialog.getInstance().dismiss();
        notifyGroupsUpdated();

    }

    /**
     * Moves one entry from start to end by shifting the entries between them one place, then
     * stores the list. Example: [A,B,C,D] with start 3 and end 1 becomes [A,D,B,C].
     */
    protected void moveItem(int start, int end) {
        if (start > end) {
            String item = groupNames.get(start);
            for (int i = start; i > end; i--) {
                groupNames.set(i, groupNames.get(i - 1));
            }
            groupNames.set(end, item);
        } else {
            String item = groupNames.get(start);

            // Moving down, start 0 and end 2 on [A,B,C,D] gives [B,C,A,D]; when start equals end,
            // the item is simply set back in place.
            for (int i = start; i < end; i++) {
                groupNames.set(i, groupNames.get(i + 1));
            }
            groupNames.set(end, item);
        }

        MyStockTool.reorderGroups(groupNames);
    }

    @Override
    public void onHeaderClick(String actionId) {
        super.onHeaderClick(actionId);
        if (actionId.equals("edit_group_add")) {
            showAddGroupDialog();
        }
    }

    public void showAddGroupDialog() {

        // Suggests the first free name of the form 自选N, counting from 1; if 自选1 and 自选2 exist, the
        // dialog opens with 自选3.
        int index = 1;
        // 自定义分组数字自增
        while (true) {
            if (MyStockTool.hasGroup("自选" + index)) {
                index++;
            } else {
                break;
            }
        }
        final String newGroupName = "自选" + index;// 自增+命名
        // The dialog is a shared singleton, so the confirm listener set below replaces any earlier
        // one.
        FutureTradeDialog.getInstance().init(this, 5, "新建分组");
        FutureTradeDialog.getInstance().getInputView().setText(newGroupName);
        FutureTradeDialog.getInstance().show();
        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String groupName = FutureTradeDialog.getInstance().getInputView().getText().toString();
                // Checks run in order: empty, reserved name, length, then duplicate. Only the
                // length error closes the dialog; the other errors leave it open for editing.
                if (Tool.isEmpty(groupName)) {
                    Tool.showToast("分组名称不能为空");
                } else if ("金交所".equals(groupName)) {// 保留分组名称
                    Tool.showToast("当前分组暂不支持命名为“金交所”");
                } else if (FutureTradeDialog.getInstance().getInputView().getText().toString().length() > 8) {
                    FutureTradeDialog.getInstance().dismiss();
                    // 字数超出长度限制
                    AlertTools.showSimpleMessage(EditMyGroupctivity.this, "分组名称长度需控制在8个字符内");
                } else if (MyStockTool.hasGroup(groupName)) {
                    Tool.showToast("分组已经存在，请重新编辑");
                } else {
                    FutureTradeDialog.getInstance().dismiss();
                    MyStockTool.addGroup(groupName);
                    // The adapter and groupNames each get their own fresh read of the stored
                    // names.
                    groupAdapter.setGroups(MyStockTool.getGroupNames());

                    groupNames = MyStockTool.getGroupNames();
                    if (allCheckBox.isChecked()) {
                        // performClick toggles the box to unchecked and then runs onClick, which
                        // clears the selection, so the new group is never left unchecked under a
                        // checked select-all box.
                        allCheckBox.performClick();
                    }

                    notifyGroupsUpdated();
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.all_stock_check_box) {
            // By the time onClick runs, the box has already toggled, so isChecked holds the state
            // the user just chose.
            if (allCheckBox.isChecked()) {
                groupAdapter.selectAll();
                allCheckBox.setButtonDrawable(R.drawable.my_stock_selected_item);

                allCheckBox.setChecked(true);
            } else {
                groupAdapter.clearSelection();
                allCheckBox.setButtonDrawable(R.drawable.my_stock_select_item);

                allCheckBox.setChecked(false);
            }

            // A non-empty selection goes through updateSelectionState so the box and the count
            // agree; an empty one only resets the count to (0).
            if (groupAdapter.getSelectedItems().size() != 0) {
                updateSelectionState(groupAdapter.getSelectedItems());
            } else {
                selectedCountText.setText("(" + groupAdapter.getSelectedItems().size() + ")");
            }
        } else if (view.getId() == R.id.delete_btn_layout) {

            if (groupAdapter.getSelectedItems().size() == 0) {
                Tool.showToast("没有选中任何分组");
            }
            else {
                // The cancel button has no listener, so it just closes the dialog.
                AlertTools.showDialog(EditMyGroupctivity.this, "提示", "是否删除选中分组？", "取消", null, "确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteSelectedGroups();
                                dialog.dismiss();
                            }
                        });
            }
        }
    }

    /**
     * 删除选中的分组
     */
    final void deleteSelectedGroups() {
        // The selection map is keyed by group name, and removal works on the adapter's own list.
        groupNames = groupAdapter.getGroups();
        for (int i = 0; i < groupNames.size(); i++) {
            String item = groupNames.get(i);
            if (groupAdapter.getSelectedItems().containsKey(item)) {
                groupAdapter.getSelectedItems().remove(i);
                groupNames.remove(item);
                groupAdapter.deselectGroup(item);
                // Steps back after a removal so the entry that slid into index i is checked too.
                // Example: [A,B,C] with A and B selected leaves [C].
                i--;
            }
        }
        groupAdapter.setGroups(groupNames);
        groupAdapter.notifyDataSetChanged();
        selectedCountText.setText("(" + groupAdapter.getSelectedItems().size() + ")");

        // Stores the remaining list in its current order, so deleted names are dropped from
        // storage.
        MyStockTool.reorderGroups(groupNames);

        Tool.showToast("删除成功");

        // 全选
        if (groupAdapter.getSelectedItems().size() != 0
                && groupAdapter.getSelectedItems().size() + 4 == groupNames.size()) {
            // The box is shown checked only when the selection is non-empty and its size plus 4
            // equals the remaining group count; otherwise it is cleared.
            allCheckBox.setButtonDrawable(R.drawable.my_stock_selected_item);
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
            allCheckBox.setButtonDrawable(R.drawable.my_stock_select_item);
        }

        notifyGroupsUpdated();

    }

    /**
     * 通知自选分组已更新
     */
    public void notifyGroupsUpdated() {

        // Listeners recognise the change by this action string, so it must match theirs.
        EventAction event = new EventAction();
        event.setAction("update_my_stock_group");
        EventBus.getDefault().post(event);

    }

    @Override
    public void onItemChecked(Map<String, String> checkedStockAccounts, int childPosition) {
        // Both check and uncheck pass the adapter's current selection map, so the same routine
        // refreshes the box either way.
        updateSelectionState(checkedStockAccounts);
    }

    @Override
    public void onItemUnchecked(Map<String, String> checkedStockAccounts, int childPosition) {
        updateSelectionState(checkedStockAccounts);
    }

    /**
     * 根据选中项刷新全选状态和选中数量
     */
    public void updateSelectionState(Map<String, String> checkedStockAccounts) {

        // 全选
        if (groupNames.size() - 1 == checkedStockAccounts.size()) {
            allCheckBox.setButtonDrawable(R.drawable.my_stock_selected_item);
            allCheckBox.setChecked(true);

        } else {

            allCheckBox.setButtonDrawable(R.drawable.my_stock_select_item);
            allCheckBox.setChecked(false);
        }

        selectedCountText.setText("(" + checkedStockAccounts.size() + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
    }

    public void setGroupNames(ArrayList<String> groups) {
        // Replaces only the activity's list; the adapter keeps its own until setGroups is called.
        groupNames = groups;
    }

    @Override
    protected CharSequence getCustomeTitle() {
        return "自选分组管理";
    }

}
