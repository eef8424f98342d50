/*
 * Builds one grid page from the comma-separated id:name pairs in a parameter config, choosing a
 * drawable for each id. Item creation and click handling are delegated to NinecaseWidget's
 * createMenuItem and ItemAdapter.
 */
package com.wellebex.main.oil;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.business.hswidget.NineCaseGridView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;
import com.wellebex.main.baseView.nineCaseWidget.NinecaseWidget;

import java.util.ArrayList;

/**
 * 原油专区的"已添加功能"：配置 yuanyou_added_function（"功能id:名称"，逗号分隔）
 * 里的功能排成一个网格，不翻页。点击与首页九宫格相同，跳转到功能 id 对应的页面。
 */
public class NinecaseWidgetAdded extends NinecaseWidget {

	public NinecaseWidgetAdded(Activity activity, Handler messageHandler) {
		super(activity, messageHandler);
	}

	@Override
	public void getView(ViewGroup rootView) {
		// Inflated with attachToRoot false and then added explicitly, so the page gets layout
		// params generated from rootView.
		View page = LayoutInflater.from(activity).inflate(R.layout.home_ninecase_item_layout, rootView, false);
		rootView.addView(page);
		NineCaseGridView grid = (NineCaseGridView) page.findViewById(R.id.home_ninecase_item);
		String config = HsConfiguration.getInstance().getParamConfig().getConfig("yuanyou_added_function");
		ArrayList<View> views = new ArrayList<View>();
		if (!TextUtils.isEmpty(config)) {
			// For example, "A:one,bad,B:two" yields two items; "bad" has no colon and is skipped.
			for (String function : config.split(",")) {
				// Only the first two parts are used, so any text after a second colon is dropped.
				String[] values = function.split(":");
				if (values.length >= 2) {
					// Three known ids get their own drawable; any other id falls back to the
					// generic ninecase icon.
					int icon = "2-61".equals(values[0]) ? R.drawable.yuanyou_quote
							: "2-62".equals(values[0]) ? R.drawable.yuanyou_trade
							: "2-63".equals(values[0]) ? R.drawable.yuanyou_zixun : R.drawable.ninecase;
					views.add(createMenuItem(values[0], values[1], icon));
				}
			}
		}
		// An empty or missing config still sets an adapter, with no items.
		grid.setAdapter(new ItemAdapter(views));
	}
}
