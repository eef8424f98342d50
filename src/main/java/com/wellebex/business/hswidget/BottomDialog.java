/*
 * Full-width dialog pinned to the bottom of the screen that lists strings in one of two modes
 * fixed at construction. In plain mode the strings go into an ArrayAdapter, and a click reports
 * the position to the Dialogcallback and cancels the dialog. In list mode they go into items and
 * are drawn by listAdapter, which marks the entry equal to remembered; no click handling exists
 * until setItemClickListener is called. Callers set the callback or listener and remembered, then
 * call setItems, then show.
 */
package com.wellebex.business.hswidget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.business.R;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog {

	public interface Dialogcallback {
		public void onItemSelected(int position);
	}

	private AdapterView.OnItemClickListener itemClickListener;
	ArrayList<String> items;
	Context context;
	Dialog dialog;
	private ListView listView;

	private ArrayAdapter<String> adapter;
	private boolean listMode;
	private boolean nightMode = false;

	public BottomDialog(Context context, boolean listMode, boolean nightMode) {
		super();
		this.context = context;
		this.listMode = listMode;
		this.nightMode = nightMode;
		initDialog();
	}

	public BottomDialog(Context context, boolean listMode) {
		super();
		this.context = context;
		this.listMode = listMode;
		initDialog();
	}

	private void initDialog() {
		// The night row layout is used only when night mode was requested and the active skin is
		// named "night"; the two-argument constructor leaves nightMode false.
		if (nightMode && SkinManager.getInstance().getSkinName().equals("night")) {
			adapter = new ArrayAdapter<String>(context,
					R.layout.switch_item_layout_night);
		} else {
			adapter = new ArrayAdapter<String>(context,
					R.layout.switch_item_layout);
		}
		dialog = new Dialog(context, R.style.MyDialogTopRight);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题必须放在setContentView之前
		dialog.setContentView(R.layout.bottom_dialog_list); // 初始化内容
		dialog.setCanceledOnTouchOutside(true);
		Window mWindow = dialog.getWindow();
		WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
		layoutParams.gravity = Gravity.BOTTOM;
		mWindow.setAttributes(layoutParams);

		listView = (ListView) dialog.findViewById(R.id.bottom_list);
		// List mode returns before the default click handler is attached, so its clicks do nothing
		// until setItemClickListener is used.
		if (listMode) {
			return;
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// In plain mode callback must be set before the first click, since it is used
				// without a check.
				callback.onItemSelected(position);
				dialog.cancel();
			}

		});
	}

	public AdapterView.OnItemClickListener getItemClickListener() {
		return itemClickListener;
	}

	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
		// Replaces any listener already on the list, including the default one that plain mode
		// installs.
		listView.setOnItemClickListener(getItemClickListener());
	}

	public void setItems(String[] values) {
		// Old entries are dropped on each call in both modes: items becomes a new list and the
		// ArrayAdapter is cleared.
		items = new ArrayList<String>();
		int length = values.length;
		adapter.clear();
		for (int i = 0; i < length; i++) {
			if (listMode) {
				items.add(values[i]);
			} else {
				adapter.add(values[i]);
			}
			
		}
		// Attaches the adapter that matches the mode; calling setItems again attaches it once more
		// with the new contents.
		if (listMode) {
			listView.setAdapter(listAdapter);
		} else {
			listView.setAdapter(adapter);
		}
	}

	public void setItems(List<String> values) {
		items = new ArrayList<String>();
		adapter.clear();
		for (int i = 0; i < values.size(); i++) {
			if (listMode) {
				items.add(values.get(i));
			} else {
				adapter.add(values.get(i));
			}
		}
		if (listMode) {
			listView.setAdapter(listAdapter);
		} else {
			listView.setAdapter(adapter);
		}
	}

	String remembered;

	public void setRemembered(String remembered) {
		this.remembered = remembered;
	}

	Dialogcallback callback;

	public void setCallback(Dialogcallback callback) {
		this.callback = callback;
	}

	BaseAdapter listAdapter = new BaseAdapter() {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.switch_item_new_layout, null);
			TextView txt = (TextView) view.findViewById(R.id.switemtext);
			ImageView imag = (ImageView) view.findViewById(R.id.rem_image);
			txt.setText(items.get(position));
			// In list mode remembered must be set before rows are drawn, because it is
			// dereferenced here; only the row whose text equals it gets the marker drawable.
			if (remembered.equals(items.get(position))) {
				imag.setBackgroundDrawable(context.getResources().getDrawable(
						R.drawable.remenber));
			}
			return view;
		}

		// getItem returns null and getItemId returns 0 for every row, so listeners should work
		// from the position.
		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public int getCount() {
			// The row count follows items, which setItems fills only in list mode.
			return items.size();
		}
	};

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
