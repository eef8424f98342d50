/*
 * A six-cell trade row that, once its cells are filled, colours all six texts by buy or sell
 * direction using resolveColor with TYPE_BS.
 */
package com.wellebex.trade.query.view;

import android.content.Context;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;

public class SixInfoViewBsName extends SixTradeView {

	public SixInfoViewBsName(Context context) {
		super(context);
	}
	
	@Override
    protected void onQueryLoaded(TradeQuery firstReturn)
    {
        super.onQueryLoaded(firstReturn);
        
        textColor = resolveColor(firstReturn, TYPE_BS);
        for (TextView textView : textViews) {
            textView.setTextColor(textColor);
        }
    }

}
