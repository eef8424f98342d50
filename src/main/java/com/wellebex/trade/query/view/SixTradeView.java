/*
 * A list row view that shows up to six fields of one TradeQuery row. setPacketAndPage stores the
 * packet and row, fills the cells from the packet's fund row indexes, then calls the onQueryLoaded
 * hook for subclasses. fillTextViews shows or hides the second and third lines depending on how
 * many cells received text. resolveColor picks a text colour from profit fields or buy/sell
 * fields.
 */
package com.wellebex.trade.query.view;

import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;

public class SixTradeView extends DataSetTableView {

	public static final int TYPE_BS = 0, TYPE_PROFIT = 1;
	public static final int CELL_COUNT = 6;
	
	/**
	 * Parsed values within plus or minus 0.000001 count as zero in resolveColor, so "0.0000001"
	 * gives black.
	 */
	protected static final double ZERO_EPSILON = 0.000001;
	
	protected LinearLayout secondLine, thirdLine;
	protected int textColor = Color.BLACK;
	
	/**
	 * initViews fills all six slots. fillTextViews writes to at most min(6, indexes.length) of
	 * them.
	 */
	protected TextView[] textViews = new TextView[CELL_COUNT];
	
	public SixTradeView(Context context) {
		super(context);
		initViews(context);
		
	}
	
	protected void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trade_sixinfo_list_item, this, true);
        
		secondLine = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
        thirdLine = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);
        
        textViews[0] = (TextView) findViewById(R.id.tv0);
        textViews[1] = (TextView) findViewById(R.id.tv1);
        textViews[2] = (TextView) findViewById(R.id.tv2);
        textViews[3] = (TextView) findViewById(R.id.tv3);
        textViews[4] = (TextView) findViewById(R.id.tv4);
        textViews[5] = (TextView) findViewById(R.id.tv5);
        
	}
	
	@Override
	public void setPacketAndPage(TablePacket packet, int pageIndex) {
		// The packet must be a TradeQuery or the cast throws. The order matters: super stores the
		// packet and row first, and the cells are filled before onQueryLoaded so subclasses see
		// the final text.
		super.setPacketAndPage(packet, pageIndex);
		
		TradeQuery query = (TradeQuery)packet;
		fillTextViews(query, textViews);
		
		onQueryLoaded(query);
	}
	    /**
     * 初始化六条信息的值
     */
	public void fillTextViews(TradeQuery packet, TextView[] tvs) {
		
		// Field positions to show, in cell order; only the first six are used.
		int[] indexes = packet.getFundRowIndexes();
		
		int fieldCount = 0;
		for (int i = 0; i<tvs.length; i++) {
			if (i >= indexes.length) break;
			String value = Tool.toDisplayString(packet.getFieldValue(indexes[i])).trim();
			if (value != null) {
				value = value.trim();
				tvs[i].setText(value);
				fieldCount++;
			}
			// The second cell is set to 16sp whenever the packet gives it a fund code that does
			// not end with "码".
			if (i == 1) {
				final String fundCode = packet.getFundCodeAt(indexes[i]);
				if (fundCode != null && !fundCode.endsWith("码")) {
					tvs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				}
			}
		}
		
		// fieldCount picks the visible lines. With 2 or fewer filled cells both lines are GONE;
		// with 3 or 4 the second is visible and the third is INVISIBLE, which keeps its space;
		// with 5 or 6 both are visible.
		if (fieldCount <= 2) {
			secondLine.setVisibility(View.GONE);
			thirdLine.setVisibility(View.GONE);
		} else if (fieldCount <= 4) {
			secondLine.setVisibility(View.VISIBLE);
			thirdLine.setVisibility(View.INVISIBLE);
		} else {
			secondLine.setVisibility(View.VISIBLE);
			thirdLine.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * For TYPE_PROFIT, reads income_balance first, then hold_profit_float (only when it is
	 * non-empty and the trade type is "future"), otherwise hold_profit. For TYPE_BS, reads
	 * entrust_bs, then bs_name, then entrust_bs_name. Any other type gives black.
	 */
	public int resolveColor(TradeQuery firstReturn, int resolveType) {
		String value;
		double valued;
		if (resolveType == TYPE_PROFIT) {
			value = firstReturn.getString("income_balance");
			if (value.length() == 0) {
				//期货采取特殊处理
				if(null!=firstReturn.getString("hold_profit_float") && !"".equals(firstReturn.getString("hold_profit_float")) && HsConfiguration.getInstance().getRequirmentConfig().getTradeType().equals("future")){
					value = firstReturn.getString("hold_profit_float");
				}else{
					value = firstReturn.getString("hold_profit");
				}
			}
			if (value.length() == 0) return Color.BLACK;
			try {
				valued = Double.parseDouble(value);
			} catch (NumberFormatException e) {
				// When the text cannot be parsed, only the sign character decides the colour. For
				// example, "-1,234.5" fails because of the comma and gets the negative colour.
				if (value.startsWith("-")) {
					return -14700251;
				} else {
					return -583913;
				}
			}
			if (valued > ZERO_EPSILON) {
				return -583913;
			} else if (valued < -ZERO_EPSILON) {
				return -14700251;
			} else {
				return Color.BLACK;
			}
		} else if (resolveType == TYPE_BS) {
			value = firstReturn.getString("entrust_bs");
			if (Tool.isEmptyValue(value)) {
				value = firstReturn.getString("bs_name");
			}
			if (!Tool.isEmpty((CharSequence)value)) {
				// Buy direction, given as code "1" or text containing "买", shares the
				// positive-profit colour. Sell direction, given as "2" or text containing "卖",
				// shares the negative one.
				if ("1".equals(value) || value.contains("买")) {
					return -583913;
				} else if ("2".equals(value) || value.contains("卖")) {
					return -14700251;
				}
			}

			else{
				// Reached only when entrust_bs and bs_name are both empty. This field needs an
				// exact match.
				String entrust_bs_name = firstReturn.getString("entrust_bs_name");
				if (!Tool.isEmpty((CharSequence)entrust_bs_name)) {
					if ("买入".equals(entrust_bs_name)) {
						return -583913;
					} else if ("卖出".equals(entrust_bs_name)) {
						return -14700251;
					}
				}
			}
			

		}
		// Black is the fallback for unmatched text and for an unknown resolveType.
		return Color.BLACK;
	}
	    /**
     * 数据填充完成后的回调，由子类实现
     */
    protected void onQueryLoaded(TradeQuery firstReturn)
    {}

}
