/*
 * Lists the stocks of one group as rows that can be ticked or moved to the top, tracking ticks in
 * a map keyed by the stock's type code and code joined with "-". setGroupSelection supplies the
 * group code and the tick map, getView builds each row and wires its buttons, and bindViewHolder
 * fills in the shown name. moveToTop reorders the list, refreshes it and saves the new order for
 * the current group through MyStockTool.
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

import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.MyStockItemSelectListener;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IconicAdapter extends ArrayAdapter<Stock> {

	public ArrayList<Stock> stocks;
	/**
	 * Group whose order moveToTop saves; it is set only by setGroupSelection.
	 */
	private String groupCode;
	private int selectedPosition = -1;

	MyStockItemSelectListener selectListener;
	/**
	 * For type code T and code C the key is "T-C", built the same way in getView and selectAll so
	 * ticks match rows.
	 */
	HashMap<String, String> selectedItems = new HashMap<String, String>();
	private Context context;
	
	public IconicAdapter(Context mContext, ArrayList<Stock> stocks) {
		super(mContext, R.layout.item_list_element, stocks);
		this.stocks = stocks;
		this.context = mContext;
	}

	public ArrayList<Stock> getStocks() {
		return stocks;
	}
	
	/**
	 * Remove-then-insert reorder with no refresh or save; only an empty list is screened out.
	 */
	public void moveItem(int oldPosition,int newPosition){
		if(stocks.size() == 0) return;
		Stock item = stocks.remove(oldPosition);  
		stocks.add(newPosition, item);
	}
	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final StockInfoNew stockInfoNew = stocks.get(position)
				.getmCodeInfoNew();
		final String key = stockInfoNew.getStockTypeCode() + "-"
				+ stockInfoNew.getCode();
		

		ViewHolder holder = new ViewHolder();
		LayoutInflater inflater = LayoutInflater.from(context);
		convertView = inflater.inflate(
				R.layout.item_list_element, parent, false);
		holder.nameView = (TextView) convertView
				.findViewById(R.id.stock_name);
		holder.nameView = (TextView) convertView
				.findViewById(R.id.stock_name);
		holder.deleteButton = (ImageButton) convertView
				.findViewById(R.id.delete_stock);
		// The view from setTop serves as the move-to-top control, and the one from dragId gets no
		// listener here.
		holder.editView = (ImageView) convertView.findViewById(R.id.setTop);
		holder.topView = (ImageView) convertView.findViewById(R.id.dragId);

		// Both icon states are set, so each new row reflects the map as it is at build time.
		if (selectedItems.containsKey(key)) {
			holder.deleteButton
					.setImageResource(R.drawable.my_stock_selected_item);
		} else {
			holder.deleteButton
					.setImageResource(R.drawable.my_stock_select_item);
		}
		holder.editView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				moveToTop(position);
			}

		});
		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectedItems.containsKey(key)) {
					selectedItems.remove(key);
					holder.deleteButton
							.setImageResource(R.drawable.my_stock_select_item);
					if (selectListener != null)
						selectListener.onItemUnchecked(selectedItems, position);
				} else {
					holder.deleteButton
							.setImageResource(R.drawable.my_stock_selected_item);
					selectedItems.put(key, "true");
					if (selectListener != null)
						selectListener.onItemChecked(selectedItems, position);
				}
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

	public void setGroupSelection(String groupCode, Map<String, String> map) {
		this.groupCode = groupCode;
		// The caller's map is kept as is, not copied, so later ticks change it too; null becomes
		// an empty map, and a map that is not a HashMap fails the cast. Call this before moveToTop
		// so the save has a group.
		selectedItems = (HashMap<String, String>) ((map == null) ? new HashMap<String, String>()
				: map);
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	public void setSelectListener(MyStockItemSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	public Map<String, String> getSelectedItems() {
		return selectedItems;
	}
	public void setStocks(ArrayList<Stock> stocks) {
		this.stocks = stocks;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return stocks.size();
	}

	@Override
	public Stock getItem(int position) {
		return stocks.get(position);
	}
	static class ViewHolder {
		TextView nameView;
		ImageView editView;
		ImageView topView;
		ImageButton deleteButton;		
	}

	private void bindViewHolder(ViewHolder holder, int position) {
		// Rows out of range or with an empty name keep the layout's text; type codes starting with
		// XDCE-O, XZCE-O or XSGE-O show the code instead of the name.
		if(position < stocks.size() && !Tool.isEmpty(stocks.get(position).getStockName())){
			String stockTypeCode = stocks.get(position).getStockTypeCode();
			if(stockTypeCode!=null&&(stockTypeCode.startsWith("XDCE-O")||stockTypeCode.startsWith("XZCE-O")||stockTypeCode.startsWith("XSGE-O"))){
				holder.nameView.setText(stocks.get(position).getCode());
			}else{
				holder.nameView.setText(stocks.get(position).getStockName());
			}
		}
		
	}

	/**
	 * Ticks every stock, with no exception like the reserved group in the group list.
	 */
	public void selectAll() {
		for (int position = 0; position < stocks.size(); position++) {
			StockInfoNew stock = stocks.get(position).getmCodeInfoNew();
			String key = stock.getStockTypeCode() + "-" + stock.getCode();
			selectedItems.put(key, "true");
			notifyDataSetChanged();
		}
	}

	public void clearSelection() {
		selectedItems.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * Position 1 in [A, B, C] gives [B, A, C]; the refresh happens before the save, which stores
	 * each stock's StockInfoNew in the new order.
	 */
	public void moveToTop(int position) {
		Stock stock = stocks.get(position);
		stocks.remove(position);
		stocks.add(0, stock);
		notifyDataSetChanged();
		
		ArrayList<StockInfoNew> stockInfoNews = new ArrayList<StockInfoNew>();
		for (int x = 0; x < stocks.size(); x++) {
			stockInfoNews.add(stocks.get(x).getmCodeInfoNew());
		}

		MyStockTool.saveGroupStocks(groupCode, stockInfoNews);
	
	}

}
