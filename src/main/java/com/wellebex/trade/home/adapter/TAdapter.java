/*
 * Binds a list of TModel to rows through one shared TViewHolder: getViewType gives the layout id
 * inflated when no recycled view is passed, bindView attaches the holder to the row, and bindModel
 * applies the model. bindView runs before bindModel on every call, so the shared holder is on the
 * returned row before the model is applied.
 */
package com.wellebex.trade.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellebex.common.utils.ColorUtils;
import com.wellebex.trade.home.model.TModel;
import com.wellebex.trade.home.view.TViewHolder;

import java.util.List;

public class TAdapter extends BaseAdapter {

	private Context context;
	private List<TModel> models;
	private TViewHolder holder;

	public TAdapter(Context context, List<TModel> models, TViewHolder holder) {
		this.context = context;
		this.models = models;
		this.holder = holder;
	}

	// 获取List中的array数量(即item数量)
	public int getCount() {
		return models.size();
	}

	// 获取指定position对应的item
	public Object getItem(int position) {
		return models.get(position);
	}

	// 获取指定position对应的item的id
	public long getItemId(int position) {
		return position;
	}

	// 获取每个item对应的view
	public View getView(int position, View convertView, ViewGroup parent) {
		TModel model = models.get(position);

		View view = prepareView(convertView);

		holder.bindModel(model);

		return view;
	}

	private View prepareView(View convertView) {
		int layoutId = holder.getViewType();
		View view = convertView;
		if (view == null) {
			view = View.inflate(context, layoutId, null);
		}
		// The background is reset on every call, recycled views included.
		view.setBackgroundColor(ColorUtils.getItemBackgroundColor());
		holder.bindView(view);
		return view;
	}

}
