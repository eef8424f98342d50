/*
 * A bottom-anchored popup with cancel and delete buttons that removes checked entries from a
 * caller-supplied list. Before a button is tapped, callers provide the list with setItems, the
 * check map and minimum count with setData, and a TestListener; toggle shows or hides the popup.
 * Delete removes each item whose map value is "1" from both the runtime configuration and the
 * list, then notifies the listener. Cancel only notifies the listener and dismisses the popup.
 */
package com.wellebex.quote.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DeletePopWindow extends PopupWindow {

	public static final int DIALOG_ANIMATION = android.R.style.Animation_Dialog;
	private static final int INPUT_METHOD_ANIMATION = android.R.style.Animation_InputMethod;

	private int animStyle;
	private Activity activity;
	private View contentView;
	private LinearLayout contentLayout;
	private TextView cancelView;
	private TextView deleteView;
	int minKeep;
	private HashMap<String, String> checkedMap;
    ArrayList<String> items;
	
	DeletePopWindow self = null;
	
	public DeletePopWindow(Activity a) {
		// Release strings starting with "1." get the dialog animation; every other release gets
		// the input-method animation.
		if (Build.VERSION.RELEASE.startsWith("1.")) {
			animStyle = DIALOG_ANIMATION;
		} else {
			animStyle = INPUT_METHOD_ANIMATION;
		}
		activity = a;

		initView();

		// The click listener dismisses the popup through this reference.
		self = this;
	}

	private void initView() {
		contentView = LayoutInflater.from(activity).inflate(
				R.layout.daletepopwindows, null);
		// The height is 54 dp converted by Tool.dpToPx, used both here and in setHeight.
		setWindowLayoutMode(LinearLayout.LayoutParams.FILL_PARENT,
				Tool.dpToPx(54));
		setBackgroundDrawable(new BitmapDrawable());
		setAnimationStyle(animStyle);
		
		setHeight(Tool.dpToPx(54));
		setWidth(300);
		
		setContentView(contentView);

		cancelView = (TextView) contentView.findViewById(R.id.cancel);
		cancelView.setOnClickListener(clickListener);

		deleteView = (TextView) contentView.findViewById(R.id.delete);
		deleteView.setOnClickListener(clickListener);
		
		// Without focus and with outside touches ignored, the popup closes only through its
		// buttons or toggle.
		setFocusable(false);
		setTouchable(true);
		setOutsideTouchable(false);
	}
	
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int i = v.getId();
			if (i == R.id.cancel) {
				listener.onDeleted();
				
				self.dismiss();
				
			} else if (i == R.id.delete) {
				// The toast warns and nothing is deleted when only minKeep entries remain.
				if (minKeep == items.size()) {
					Tool.showToast("请至少保留一个周期！");
					return;
				}
				
				deleteSelected();
				self.dismiss();
				
			}
		}
	};


	TestListener listener = null;
	final void deleteSelected() {

		// Iterating from the end keeps the indices of unvisited items unchanged after a removal;
		// for example, with [a, b, c] and a and c checked, c goes at index 2, then a at index 0.
		for (int i = items.size() - 1; i >= 0; i--) {

			if ("1".equals(checkedMap.get(items.get(i)))) {

				HsConfiguration.getInstance().getRuntimeConfig().removeItem(items.get(i));
				
				items.remove(i);
			
			}
		}
		listener.onDeleted();
	}
	
	
	public void toggle() {
		if (!isShowing()) {
			this.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
			this.dismiss();
		}

	}

	public void setItems(ArrayList<String> items) {
		this.items = items;
	}

	public void setData(HashMap<String, String> checkedMap, int minKeep) {
		this.checkedMap = checkedMap;
		this.minKeep = minKeep;
	}

	public void setListener(TestListener listener) {
		this.listener = listener;
	}

	
	public interface TestListener {
		void onDeleted();
	}
}
