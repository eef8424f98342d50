/*
 * Builds a list adapter for a trade query result with one row per field, each row a name and a
 * value side by side. buildDetailAdapter walks the field ids from the query and hands each
 * name/value pair to createRowView, which inflates a row layout and styles both text views.
 */
package com.wellebex.trade.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.adapter.ViewGroupAdapter;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易查询详情列表的item builder
 */
public class ItemUtils {

	/**
	 * 根据查询结果构造详情列表的适配器，每个字段一行（名称 + 值）
	 */
	public static ViewGroupAdapter buildDetailAdapter(Context context,
 TradeQuery source) {
		List<ViewGroup> data = new ArrayList<ViewGroup>();

		ViewGroupAdapter adapter = new ViewGroupAdapter(context, data);

		// A null query yields null rather than the empty adapter built above.
		if (source == null) {
			return null;
		}

		int nameNumbers[] = source.getFieldIds();

		// A field whose lookup or row build throws is skipped and the loop goes on; with ids {3,
		// 7} where 7 throws, one row is added.
		for (int i = 0; i < nameNumbers.length; i++) {
			try {
				data.add(createRowView(context,
						source.getFieldName(nameNumbers[i]),
						source.getFieldValue(nameNumbers[i])));
			} catch (Exception e) {
				// ignore
			}
		}

		return adapter;
	}

	private static ViewGroup createRowView(Context context, String name,
			String value) {
		final int textHeight = Tool.dpToPx(22f);

		LinearLayout v = new LinearLayout(context);
		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the inflated views sit inside v and the row's root is that
		// LinearLayout.
		inflater.inflate(R.layout.winner_detail_list_item, v, true);

		TextView rowName = (TextView) v.findViewById(R.id.rowname);
		rowName.setText(name);
		rowName.setHeight(textHeight);
		rowName.setTextColor(context.getResources().getColor(
				R.color.stock_name_color));

		TextView rowValue = (TextView) v.findViewById(R.id.rowvalue);
		rowValue.setText(value);
		rowValue.setHeight(textHeight);
		rowValue.setTextColor(context.getResources().getColor(
				R.color.stock_name_color));
		return v;
	}
}
