/*
 * Builds pager pages on demand from a list of MoreItem entries, choosing the page class by the
 * item's id string. createItem delegates to createPage, getCount follows the item list, and
 * getPageView asks the base adapter for a page already built. Each created page is skinned through
 * SkinManager before it is returned.
 */
package com.wellebex.quote.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.common.model.MoreItem;
import com.wellebex.quote.page.LiuLanPage;
import com.wellebex.quote.page.MyStockPage;
import com.wellebex.quote.page.Native53MarktetPage;
import com.wellebex.quote.page.OptionMarketPage;
import com.wellebex.widget.ViewPager.LazyViewPagerAdapter;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.List;

public class MainMarketAdapter extends LazyViewPagerAdapter {

	private Context context;
	private List<MoreItem> items;

	@Override
	protected View createItem(ViewGroup parent, int position) {
		return createPage(parent,position);
	}

	public MainMarketAdapter(List<MoreItem> pageItems, Context context) {
		this.context = context;
		this.items = pageItems;
	}

	/**
	 * Ids match as exact strings: "2-4-1" gives MyStockPage, "1-12" LiuLanPage, the listed 2-4,
	 * 1-13-1 and 1-4-1 ids Native53MarktetPage, and "2-4-6", "2-4-7", "2-4-9", "2-4-10"
	 * OptionMarketPage; any other id returns null. Every item needs a non-null id.
	 */
	protected View createPage(ViewGroup parent, int position) {
		MoreItem item = items.get(position);
		if (item.getId().equals("2-4-1")) {
			// MyStockPage and OptionMarketPage receive the context cast to Activity, so those ids
			// need an Activity context.
			MyStockPage pageView = new MyStockPage((Activity) context);
			SkinManager.getInstance().applySkin(pageView);
			return pageView;
		} else if (item.getId().equals("1-12")) {
			LiuLanPage pageView = new LiuLanPage(context, item);
			SkinManager.getInstance().applySkin(pageView);
			return pageView;
		} else if(item.getId().equals("2-4-2-1")||item.getId().equals("2-4-2-3")||
				item.getId().equals("2-4-2")||item.getId().equals("2-4-3")||item.getId().equals("2-4-4")||
				item.getId().equals("2-4-5")||item.getId().equals("2-4-8")||item.getId().equals("2-4-2-2")||
				item.getId().equals("1-13-1-1")||item.getId().equals("1-13-1-2")||item.getId().equals("1-13-1-3")||
				item.getId().equals("1-13-1-4")||item.getId().equals("1-13-1-5")||item.getId().equals("1-13-1-6")||
				item.getId().equals("1-13-1-7")||item.getId().equals("1-13-1-8")||item.getId().equals("1-13-1-9")||
				item.getId().equals("1-13-1-10")|| item.getId().equals("1-4-1-1")|| item.getId().equals("1-4-1-2")||
				item.getId().equals("1-4-1-3")||item.getId().equals("1-4-1-4")||item.getId().equals("1-4-1-5")||
				item.getId().equals("1-4-1-6")||item.getId().equals("1-4-1-7")||item.getId().equals("1-4-1-8")||
				item.getId().equals("1-4-1-9")||item.getId().equals("1-4-1-10")||item.getId().equals("1-4-1-11")){
			Native53MarktetPage pageView = new Native53MarktetPage(context,item);
			SkinManager.getInstance().applySkin(pageView);
			return pageView;
		} else if (item.getId().equals("2-4-6")||item.getId().equals("2-4-7")||item.getId().equals("2-4-9")||
				item.getId().equals("2-4-10")) {
			OptionMarketPage pageView = new OptionMarketPage((Activity) context, item);
			SkinManager.getInstance().applySkin(pageView);
			return pageView;
		}
		return null;
	}

	@Override
	public int getCount() {
		// The count matches items, since createPage indexes items directly by position.
		return items.size();
	}

	/**
	 * Delegates to the base adapter's getCachedView and never creates a page itself.
	 */
	public View getPageView(int position) {
		return getCachedView(position);
	}
}
