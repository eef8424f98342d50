/*
 * Shows the user's stock groups as a list in which each row can be ticked for bulk action, renamed
 * or moved to the top, and tracks ticks in a map keyed by group name. getView builds a fresh row
 * on each call and wires its buttons to the tick toggle, showRenameDialog and moveToTop, while
 * bindViewHolder sets the name and enabled state. Renaming and moving to the top write through
 * MyStockTool, reload the group list from it, refresh the list and post an "update_my_stock_group"
 * event. The group "我的自选" cannot be edited, ticked or chosen as a new name, and selectAll skips
 * it.
 */
package com.wellebex.quote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.EditMyGroupctivity;
import com.wellebex.quote.interfaces.MyStockItemSelectListener;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GroupIconAdapter extends ArrayAdapter<String> {

	private static final int ITEM_LIMIT = 300;
	ArrayList<String> groups;
	Context context;
	/**
	 * Row at this position is drawn invisible in getView; the initial -1 matches no row.
	 */
	private int selectedPosition = -1;

	MyStockItemSelectListener selectListener;
	/**
	 * A group is ticked exactly when its name is a key here, always with the value "true";
	 * getSelectedItems returns this same map, not a copy.
	 */
	HashMap<String, String> selectedItems = new HashMap<String, String>();

	public GroupIconAdapter(Context mContext, ArrayList<String> groups) {
		super(mContext, R.layout.item_list_element, groups);
		this.context = mContext;
		this.groups = groups;
	}

	public void setGroups(ArrayList<String> groups) {
		this.groups = groups;
		notifyDataSetChanged();
	}

	public ArrayList<String> getGroups() {

		return groups;

	}

	/**
	 * Reorders in memory only, with no refresh or save: moving 0 to 2 in [A, B, C] removes A to
	 * give [B, C], then inserts it at index 2, giving [B, C, A].
	 */
	public void moveItem(int oldPosition, int newPosition) {
		if (groups.size() == 0 || groups.size() == 0)
			return;
		String item = groups.remove(oldPosition);
		groups.add(newPosition, item);
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final String groupCode = groups.get(position);

		ViewHolder holder = new ViewHolder();
		LayoutInflater inflater = LayoutInflater.from(context);
		convertView = inflater.inflate(R.layout.group_item_list_element, parent,
				false);

		holder.deleteButton = (ImageButton) convertView
				.findViewById(R.id.delete_stock);
		// Only the ticked icon is set here, so unticked rows keep the layout's icon;
		// bindViewHolder later overrides both for "我的自选".
		if (selectedItems.containsKey(groupCode)) {
			holder.deleteButton
					.setImageResource(R.drawable.my_stock_selected_item);
		}

		holder.nameView = (TextView) convertView.findViewById(R.id.stock_name);
		holder.editView = (ImageView) convertView.findViewById(R.id.eidtId);
		holder.topView = (ImageView) convertView.findViewById(R.id.settop);

		convertView.setMinimumHeight(60);

		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggling changes the map and this row's icon directly without
				// notifyDataSetChanged, then hands the whole map and the row position to the
				// listener if one is set.
				if (selectedItems.containsKey(groupCode)) {
					selectedItems.remove(groupCode);
					holder.deleteButton
							.setImageResource(R.drawable.my_stock_select_item);
					if (selectListener != null)
						selectListener.onItemUnchecked(selectedItems, position);
				} else {
					holder.deleteButton
							.setImageResource(R.drawable.my_stock_selected_item);
					selectedItems.put(groupCode, "true");

					if (selectListener != null)
						selectListener.onItemChecked(selectedItems, position);
				}
			}
		});
		holder.editView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showRenameDialog(position);
			}

		});
		// 点击置顶按钮
		holder.topView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				moveToTop(position);
			}
		});

		bindViewHolder(holder, position);

		// Hide selected item
		if (position == selectedPosition) {
			convertView.setVisibility(View.INVISIBLE);
		}
		SkinManager.getInstance().applySkin(convertView);
		return convertView;
	}

	public void setSelectListener(MyStockItemSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	/**
	 * For [我的自选, A, B] the map gains keys A and B; entries already present stay.
	 */
	public void selectAll() {
		for (int i = 0; i < groups.size(); i++) {
			String key = groups.get(i);
			if (key.equals("我的自选")) {
				continue;
			}
			selectedItems.put(key, "true");
			notifyDataSetChanged();
		}
	}

	public void clearSelection() {
		selectedItems.clear();
		notifyDataSetChanged();
	}

	public Map<String, String> getSelectedItems() {
		return selectedItems;
	}

	/**
	 * No refresh follows, so a visible row keeps its ticked icon until it is redrawn.
	 */
	public void deselectGroup(String group) {
		selectedItems.remove(group);
	}

	static class ViewHolder {
		TextView nameView;
		ImageView editView;
		ImageView topView;
		ImageButton deleteButton;
	}

	private void bindViewHolder(ViewHolder holder, int position) {
		String name = groups.get(position);
		holder.nameView.setText(name);
		if ("我的自选".equals(name)) {
			holder.editView.setEnabled(false);
			holder.editView.setImageResource(R.drawable.my_stock_edit_disable);
			holder.deleteButton
					.setImageResource(R.drawable.my_stock_select_disable_item);
			holder.deleteButton.setEnabled(false);
		} else {
			holder.editView.setEnabled(true);
			holder.editView.setImageResource(R.drawable.my_stock_edit);
			holder.deleteButton.setEnabled(true);
		}
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	/**
	 * The shared dialog is refilled with this group's name on each call, and the confirm listener
	 * is attached after show. Checks run in order: empty name, the reserved name, more than 8
	 * characters, an existing group; every failure leaves the dialog open.
	 */
	final void showRenameDialog(final int position) {
		final String groupCode = groups.get(position);

		FutureTradeDialog.getInstance().createDialog(context, 5, "修改名称");
		FutureTradeDialog.getInstance().getEditText().setText(groupCode);
		FutureTradeDialog.getInstance().getConfirmButton().setText("确定");
		FutureTradeDialog.getInstance().show();
		FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
			// 点击对话框确定
			@Override
			public void onClick(View v) {
				String newName = FutureTradeDialog.getInstance().getEditText().getText().toString();
				if (Tool.isEmpty(newName)) {
					Tool.showToast("分组名称不能为空");
				} else if ("我的自选".equals(newName)) {
					Tool.showToast("当前分组暂不支持命名为我的自选");
				}

				else if (FutureTradeDialog.getInstance().getEditText().getText().toString().length() > 8) {
					AlertTools.showSimpleMessage(context, "分组名称长度需控制在8个字符内");
				} else if (MyStockTool.isGroupExist(newName)) {
					Tool.showToast("分组已经存在，请重新编辑");

				} else {
					FutureTradeDialog.getInstance().dismiss();
					// The list returned by renameGroup replaces groups, and a tick on the old name
					// moves to the new one.
					groups = MyStockTool.renameGroup(groupCode, newName);
					if (selectedItems.get(groupCode) != null
							&& selectedItems.get(groupCode).equals("true")) {
						selectedItems.put(newName, "true");
					}
					// The following steps cast selectListener to EditMyGroupctivity, so a rename
					// only completes when the listener is that activity.
					selectedItems.remove(groupCode);
					((EditMyGroupctivity) selectListener)
							.setGroupNames(MyStockTool.getGroupNames());

					((EditMyGroupctivity) selectListener)
							.updateSelectionState(selectedItems);

					setGroups(groups);
					notifyGroupChanged();
				}
			}
		});
	}

	/**
	 * Position 2 in [A, B, C] gives [C, A, B]; that order is saved, then groups is replaced by the
	 * list MyStockTool reads back.
	 */
	public void moveToTop(int position) {
		String group = groups.get(position);
		groups.remove(position);
		groups.add(0, group);
		MyStockTool.saveGroups(groups);

		groups = MyStockTool.getGroupNames();
		notifyDataSetChanged();
		notifyGroupChanged();

	}

	// 通知分组有变化
	public void notifyGroupChanged() {
		// Subscribers receive only the action string, with no detail of which group changed.
		EventAction event = new EventAction();
		event.setAction("update_my_stock_group");
		EventBus.getDefault().post(event);
	}
}
