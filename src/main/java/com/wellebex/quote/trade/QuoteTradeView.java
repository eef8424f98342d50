/*
 * Wraps the view registered under the "trade" key in ViewMapping so it can sit inside a stock
 * detail quote page. The constructor builds that view once by reflection and adds its root as the
 * only child. Every later call, such as a stock change, show or hide, a code or an intent, is
 * forwarded to it. When construction fails the wrapped view stays null and every forward does
 * nothing.
 */
package com.wellebex.quote.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.wellebex.business.base.BaseView;
import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.business.home.manager.ViewStruct;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.quote.base.StockDetailQuoteBaseView;

import java.lang.reflect.Constructor;

/**
 * 行情交易视图，实际为交易视图的包装
 */

public class QuoteTradeView extends LinearLayout implements StockDetailQuoteBaseView {

	private Context context; // 上下文
	private BaseView tradeView; // 实际的交易视图
	private Stock stock;

	public QuoteTradeView(Context context) {
		super(context);
		this.context = context;
		createTradeView();
	}

	/**
	 * 创建嵌入视图
	 */
	private void createTradeView() {
		// 1取交易视图结构
		ViewStruct vs = ViewMapping.getViewStructs().get("trade");
		// 2根据视图类反射构造对象
		Class<? extends BaseView> vc = vs.getViewClass();
		try {
			// The registered class must expose a public (Context, String, Bundle) constructor;
			// getConstructor throws otherwise, and the exception is only logged.
			Constructor<? extends BaseView> constructor = vc.getConstructor(Context.class, String.class, Bundle.class);
			// 3构造基础视图
			Bundle bundle = new Bundle();
			bundle.putBoolean("is_quote", true);
			tradeView = constructor.newInstance(context, "trade", bundle);
			addView(tradeView.getView());
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void updateStock(Stock stock, Realtime realtime) {

	}

	@Override
	public void updateRealtime(Realtime realtime) {

	}

	/**
	 * 设置股票
	 */
	public void setStock(Stock stock) {
		this.stock = stock;
		// The stock is stored even when no wrapped view exists, but it is not replayed later
		// because the wrapped view is only created in the constructor.
		if(tradeView!=null){
			tradeView.onStockChanged(this.stock);
		}
	}

	/**
	 * 打开时
	 */
	public void onResume() {
		if (tradeView != null) {
			tradeView.onShow();
		}
	}

	/**
	 * 隐藏时
	 */
	public void onPause() {
		if (tradeView != null) {
			tradeView.onHide();
		}
	}

	/**
	 * 设置code
	 */
	public void setCode(String code) {
		if (tradeView != null) {
			tradeView.handleMessage(code);
		}
	}

	/**
	 * 销毁时
	 */
	public void onDestroy() {
		if (tradeView != null) {
			tradeView.onRefresh();
		}
	}

	/**
	 * 将Intent转发给实际的VIEW
	 */
	public void handleIntent(Intent intent){
		if(tradeView!=null){
			tradeView.handleIntent(intent);
		}
	}
}
