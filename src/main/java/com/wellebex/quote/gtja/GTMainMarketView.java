/*
 * Builds the quote home screen: a GTQuoteHeadView header above one market page chosen from the
 * configured market items. The constructor runs setupView, which calls addCurrentPage; that asks
 * getMarketIndex for an index from the bundle arguments, builds the page with createPage and
 * updates the header with updateHeadForItem. currentPage and headView are shared by these steps,
 * and setArguments repeats addCurrentPage to swap the page when new arguments name one.
 * applyQuotePageCode runs after a page exists and can override its title.
 */
package com.wellebex.quote.gtja;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.business.base.BaseView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.MoreItem;
import com.wellebex.quote.R;
import com.wellebex.quote.base.HomeQuoteBaseView;
import com.wellebex.quote.page.MyStockPage;
import com.wellebex.quote.page.Native53MarktetPage;
import com.wellebex.quote.page.OptionMarketPage;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GTMainMarketView extends BaseView {

    /**
     * Header inserted at index 0 of rootView; updateHeadForItem changes its title, edit button and
     * title click.
     */
    private GTQuoteHeadView headView;
    /**
     * The page that createPage built for the selected item; addCurrentPage replaces it and
     * updateHeadForItem reads it.
     */
    private HomeQuoteBaseView currentPage;
    /**
     * Starts true and is set to false by every setArguments call.
     */
    private boolean firstLoad = true;

    /**
     * setupView must run before applyQuotePageCode, because applyQuotePageCode calls setTitle on
     * currentPage, which setupView creates.
     */
    public GTMainMarketView(Context context, String viewName, Bundle bundle) {
        super(context, viewName, bundle);
        setupView();
        applyQuotePageCode();
    }

    /** The header and the page are created in setupView; there are no inflated views to look up. */
    @Override
    protected void initView() {
    }

    @Override
    public void setupView() {
        // The header goes in at index 0, so it stays above the page that addCurrentPage adds after
        // it.
        rootView = (LinearLayout) inflater.inflate(R.layout.gtja_marketmainactivity, null);
        headView = new GTQuoteHeadView(context);
        rootView.addView(headView, 0);
        SkinManager.getInstance().applySkin(rootView);
        addCurrentPage();

        // 第一次进入行情首页时需要弹出引导页
        if (HsConfiguration.getInstance().getUserConfig().getBoolean("GUIDE_MARKEY")) {
            EventAction eventAction = new EventAction("show_quote_guide");
            EventBus.getDefault().post(eventAction);
            HsConfiguration.getInstance().getUserConfig().setValue("GUIDE_MARKEY", "false");
        }
        SkinManager.getInstance().applySkin(rootView);
    }

    /**
     * Picks the page class from the item id: "2-4-1" gives MyStockPage, the listed "2-4-x",
     * "1-13-1-x" and "1-4-1-x" ids give Native53MarktetPage, and "2-4-6", "2-4-7", "2-4-9" and
     * "2-4-10" give OptionMarketPage. Any other id returns null. Each page is skinned before it is
     * returned.
     */
    private HomeQuoteBaseView createPage(MoreItem item) {
        if (item.getId().equals("2-4-1")) {
            MyStockPage myStockView = new MyStockPage(context);
            SkinManager.getInstance().applySkin(myStockView);
            return myStockView;
        } else if (item.getId().equals("2-4-2-1") || item.getId().equals("2-4-2-3") || item.getId().equals("2-4-2") || item.getId().equals("2-4-3") ||
                item.getId().equals("2-4-4") || item.getId().equals("2-4-5") || item.getId().equals("2-4-8") || item.getId().equals("2-4-2-2")
                || item.getId().equals("1-13-1-1") || item.getId().equals("1-13-1-2") || item.getId().equals("1-13-1-3")
                || item.getId().equals("1-13-1-4") || item.getId().equals("1-13-1-5") || item.getId().equals("1-13-1-6")
                || item.getId().equals("1-13-1-7") || item.getId().equals("1-13-1-8")
                || item.getId().equals("1-13-1-9") || item.getId().equals("1-13-1-10") || item.getId().equals("1-4-1-1")
                || item.getId().equals("1-4-1-2") || item.getId().equals("1-4-1-3") || item.getId().equals("1-4-1-4")
                || item.getId().equals("1-4-1-5") || item.getId().equals("1-4-1-6")
                || item.getId().equals("1-4-1-7") || item.getId().equals("1-4-1-8") || item.getId().equals("1-4-1-9")
                || item.getId().equals("1-4-1-10") || item.getId().equals("1-4-1-11")

                ) {
            Native53MarktetPage view = new Native53MarktetPage(context, item);
            SkinManager.getInstance().applySkin(view);
            return view;
        } else if (item.getId().equals("2-4-6") || item.getId().equals("2-4-7")
                || item.getId().equals("2-4-9") || item.getId().equals("2-4-10")) {
            OptionMarketPage sOptionMarketPage = new OptionMarketPage(context, item);
            SkinManager.getInstance().applySkin(sOptionMarketPage);
            return sOptionMarketPage;
        }
        return null;
    }

    /**
     * Expects a non-empty market list: an index at or above the size falls back to item 0, so with
     * 3 items an index of 5 shows item 0, but an empty list throws on get(0).
     */
    private void addCurrentPage() {
        List<MoreItem> marketItems = HsConfiguration.getInstance().getMarketConfig().getMarketItems();
        int index = getMarketIndex();
        MoreItem currentItem;
        if (index < marketItems.size()) {
            currentItem = marketItems.get(index);
        } else {
            currentItem = marketItems.get(0);
        }
        currentPage = createPage(currentItem);
        rootView.addView(currentPage);
        // Runs after currentPage is set, because for "2-4-1" updateHeadForItem casts currentPage
        // to MyStockPage.
        updateHeadForItem(currentItem);
    }

    /**
     * Linear search by id. A missing id returns 0, the same as the first item, so an unknown
     * market shows the first page.
     */
    private int findItemIndex(List<MoreItem> marketItems, String itemId) {
        for (int i = 0; i < marketItems.size(); i++) {
            MoreItem item = marketItems.get(i);
            if (itemId.equals(item.getId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A non-empty fu_quote_market_type takes precedence and is mapped to a fixed item id, e.g.
     * "market_dl" gives the index of "2-4-3". An empty type falls back to quote_page_id. An
     * unrecognised type or null arguments give 0.
     */
    private int getMarketIndex() {
        if (arguments != null) {
            String marketType = arguments.getString("fu_quote_market_type");
            if (TextUtils.isEmpty(marketType)) {
                return getPageIndexById();
            }
            List<MoreItem> marketItems = HsConfiguration.getInstance().getMarketConfig().getMarketItems();
            if ("market_mystock".equals(marketType)) {
                return findItemIndex(marketItems, "2-4-1");
            } else if ("market_zl".equals(marketType)) {
                return findItemIndex(marketItems, "2-4-2-1");
            } else if ("market_nczl".equals(marketType)) {
                return findItemIndex(marketItems, "2-4-2-3");
            } else if ("market_zz".equals(marketType)) {
                return findItemIndex(marketItems, "2-4-2");
            } else if ("market_dl".equals(marketType)) {
                return findItemIndex(marketItems, "2-4-3");
            } else if ("market_sh".equals(marketType)) {
                return findItemIndex(marketItems, "2-4-5");
            } else if ("market_zj".equals(marketType)) {
                return findItemIndex(marketItems, "2-4-4");
            } else if ("market_shec".equals(marketType)) {
                return findItemIndex(marketItems, "2-4-8");
            } else if ("market_nc".equals(marketType)) {
                return findItemIndex(marketItems, "2-4-2-2");
            } else if ("market_zzo".equals(marketType)) {
                return findItemIndex(marketItems, "2-4-7");
            } else if ("market_dlo".equals(marketType)) {
                return findItemIndex(marketItems, "2-4-6");
            } else if ("market_sho".equals(marketType)) {
                return findItemIndex(marketItems, "2-4-9");
            }else if ("market_cbot".equals(marketType)) {
                return findItemIndex(marketItems, "1-13-1-1");
            }else if ("market_lme".equals(marketType)) {
                return findItemIndex(marketItems, "1-13-1-2");
            }else if ("market_nymex".equals(marketType)) {
                return findItemIndex(marketItems, "1-13-1-3");
            }else if ("market_comex".equals(marketType)) {
                return findItemIndex(marketItems, "1-13-1-4");
            }else if ("market_cme".equals(marketType)) {
                return findItemIndex(marketItems, "1-13-1-5");
            }else if ("market_fe".equals(marketType)) {
                return findItemIndex(marketItems, "1-13-1-6");
            }else if ("market_ssa".equals(marketType)) {
                return findItemIndex(marketItems, "1-4-1-1");
            }else if ("market_sza".equals(marketType)) {
                return findItemIndex(marketItems, "1-4-1-2");
            }else if ("market_small".equals(marketType)) {
                return findItemIndex(marketItems, "1-4-1-3");
            }else if ("market_start".equals(marketType)) {
                return findItemIndex(marketItems, "1-4-1-4");
            }else if ("market_index".equals(marketType)) {
                return findItemIndex(marketItems, "1-4-1-5");
            }else if ("market_st".equals(marketType)) {
                return findItemIndex(marketItems, "1-4-1-6");
            }else if ("market_ssetf".equals(marketType)) {
                return findItemIndex(marketItems, "1-4-1-7");
            }else if ("market_szetf".equals(marketType)) {
                return findItemIndex(marketItems, "1-4-1-8");
            }else if ("market_loft".equals(marketType)) {
                return findItemIndex(marketItems, "1-4-1-9");
            }else if ("market_ssfund".equals(marketType)) {
                return findItemIndex(marketItems, "1-4-1-10");
            }else if ("market_szfund".equals(marketType)) {
                return findItemIndex(marketItems, "1-4-1-11");
            }
        }
        return 0;
    }


    /**
     * Called only after getMarketIndex has checked that arguments is not null. The config's
     * indexOfPage result is returned as is, and addCurrentPage clamps only indices at or above the
     * list size.
     */
    private int getPageIndexById() {
        String pageId = arguments.getString("quote_page_id");
        if (!TextUtils.isEmpty(pageId)) {
            return HsConfiguration.getInstance().getMarketConfig().indexOfPage(pageId);
        }
        return 0;
    }

    /**
     * For "2-4-1" the edit button is shown and a title click opens the page's group list. Every
     * other item clears that listener and hides the button. The title always comes from the item
     * name.
     */
    public void updateHeadForItem(MoreItem item) {

        if (item.getId().equals("2-4-1")) {
            headView.showEditButton();
            // The title shows the 自选 groups (MyStockGroupListPopWindow) below the head.
            final MyStockPage page = (MyStockPage) currentPage;
            headView.findViewById(R.id.title_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page.showGroupList(headView);
                }
            });
        } else {
            headView.findViewById(R.id.title_text).setOnClickListener(null);
            headView.hideEditButton();
        }
        headView.setTitle(item.getName());
    }

    /**
     * Both lifecycle hooks do nothing when currentPage is null.
     */
    @Override
    public void onHide() {
        if (currentPage != null) {
            currentPage.start();
        }
    }

    @Override
    public void onShow() {
        if (currentPage != null) {
            currentPage.stop();
        }
    }

    /**
     * Acts only when both arguments and quote_page_id are present. The page title then comes from
     * quote_page_code, when there is one.
     */
    public void applyQuotePageCode() {
        if (arguments == null) {
            return;
        }
        String id = arguments.getString("quote_page_id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        String pageCode = arguments.getString("quote_page_code");
        if (!TextUtils.isEmpty(pageCode)) {
            // This sets the page's own title; the header title set from the item name is left
            // unchanged.
            currentPage.setTitle(pageCode);
        }
    }

    @Override
    public void setArguments(Bundle argument) {
        super.setArguments(argument);
        // New arguments naming a market (quote_page_id, e.g. from the drawer) put that market's page
        // in place of the current one; the title is then refreshed.
        firstLoad = false;
        if (argument != null && !TextUtils.isEmpty(argument.getString("quote_page_id"))) {
            // start() is called on the outgoing page before it is removed; addCurrentPage then
            // reads the newly stored arguments to choose and add the replacement.
            currentPage.start();
            rootView.removeView(currentPage);
            addCurrentPage();
        }
        // Runs whether or not the page was swapped, but it changes nothing unless quote_page_id is
        // present.
        applyQuotePageCode();
    }

    protected void initData() {
    }
}
