/*
 * Supplies the pages of a stock detail pager, building each page only when it is first requested.
 * The price field of the model at a position selects the page kind: 1 F10View, 2 PanKouMingxi, 3
 * StockFenshiView, 4 StockKlineView, 5 QuoteTradeView. The latest page of each kind is kept, so
 * setStock and setSelectedStock reach pages already built. Pages built later read the stored stock
 * when they are created.
 */
package com.wellebex.quote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.common.model.Stock;
import com.wellebex.quote.kline.StockKlineView;
import com.wellebex.quote.model.DetailQuoteModel;
import com.wellebex.quote.trade.QuoteTradeView;
import com.wellebex.quote.trend.StockFenshiView;
import com.wellebex.quote.view.detail.F10View;
import com.wellebex.quote.view.detail.PanKouMingxi;
import com.wellebex.widget.ViewPager.LazyViewPagerAdapter;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.List;

/**
 * 股票行情详情Adapter
 */
public class StockDetailAdapter extends LazyViewPagerAdapter {

	/** 行情更多信息包 */
	private List<DetailQuoteModel> models = null;

	/** 股票代码 */
	private Stock stock;

	/** 上下文 */
	private Context context;

	/** 分时图 */
	private StockFenshiView fenshiView;

	/** 盘口明细 */
	private PanKouMingxi panKouView;

	/** 选择的股票 */
	private Stock selectedStock;


	/** k线图 */
	private StockKlineView klineView;

	/** 交易面板 */
	private QuoteTradeView tradeView = null;


	/** F10 */
	private F10View f10View;

	public StockDetailAdapter(Context context, List<DetailQuoteModel> models) {
		super();
		this.models = models;
		this.context = context;
	}

	/**
	 * Pushes the stock only into pages already built; pages created later read this field instead.
	 */
	public void setStock(Stock stock) {
		this.stock = stock;
		if (f10View != null) {
			f10View.setStock(stock);
		}
		if (panKouView != null) {
			panKouView.setStock(stock);
		}
		if (fenshiView != null) {
			fenshiView.setStock(stock);
		}
		if (klineView != null) {
			klineView.setStock(stock);
		}
		if (tradeView != null) {
			tradeView.setStock(stock);
		}
	}


	/**
	 * 获取视图
	 */
	protected View createPage(ViewGroup container, int position) {

		DetailQuoteModel model = models.get(position);

		// Any value outside 1 to 5 yields a null page.
		if (model.price == 1) {
			F10View page = new F10View(context, stock);
			SkinManager.getInstance().applySkin(page);
			// The last page is a padding copy of the first; the real F10 page keeps taking the stock.
			if (position < models.size() - 1) {
				f10View = page;
			}
			return page;
		} else if (model.price == 2) {
			// Every call builds a new panel and replaces the stored one, so setSelectedStock only
			// reaches the most recent panel.
			panKouView = new PanKouMingxi(context);
			panKouView.showPankou(selectedStock);
			SkinManager.getInstance().applySkin(panKouView);
			return panKouView;
		} else if (model.price == 3) {
			fenshiView = new StockFenshiView(context, stock);
			SkinManager.getInstance().applySkin(fenshiView);
			return fenshiView;
		} else if (model.price == 4) {
			klineView = new StockKlineView(context, stock);
			SkinManager.getInstance().applySkin(klineView);
			return klineView;
		} else if (model.price == 5) {
			// The trade panel is built once, and later calls return the same instance until
			// createTradeView replaces it.
			if (tradeView == null) {
				tradeView = new QuoteTradeView(context);
				tradeView.setStock(stock);
				tradeView.onResume();
			}
			return tradeView;
		}

		return null;
	}


	/** The page already built at this position, or null. */
	public View getPageView(int position) {
		return getCachedView(position);
	}

	public StockFenshiView getFenshiView() {
		return fenshiView;
	}

	public StockKlineView getKlineView() {
		return klineView;
	}

	public QuoteTradeView getTradeView() {
		return tradeView;
	}

	/**
	 * Always builds a fresh trade panel for the current stock and resumes it, replacing the stored
	 * one.
	 */
	public void createTradeView() {
		tradeView = new QuoteTradeView(context);
		tradeView.setStock(stock);
		tradeView.onResume();
	}

	/**
	 * 设置选中的股票
	 * 
	 * @param stock
	 */
	public void setSelectedStock(Stock stock) {
		// A null stock is ignored, and the previous selection stays in place.
		if (stock == null) {
			return;
		}
		selectedStock = stock;
		if (panKouView != null) {
			panKouView.showPankou(selectedStock);
		}
	}

	@Override
	public int getCount() {
		// Reports one page per model, as positions index models directly.
		return models.size();
	}

	@Override
	protected View createItem(ViewGroup container, int position) {
		return createPage(container, position);
	}
}
