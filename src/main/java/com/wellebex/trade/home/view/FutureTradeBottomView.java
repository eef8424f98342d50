/*
 * Builds a four-tab bottom panel for futures trading: a tab strip above one container that shows
 * one page view at a time. Clicking a title swaps the container's child, then a posted runnable
 * loads that tab's query from the current session into its page. The positions page reports
 * changes through a callback that reaches the other trade views via the middle listener.
 * setMiddleListener must therefore be called before any tab load or position callback. Most public
 * methods after loadTab forward straight to the positions page.
 */
package com.wellebex.trade.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.bank.view.FuturesBankTradeView;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.home.inter.FutureTradeMiddleListener;

import java.util.ArrayList;
import java.util.List;

public class FutureTradeBottomView extends LinearLayout
{
  LinearLayout container;
  private FutureChicangView chicangView;
  FuturesBankTradeView bottomTab;
  private FutureWithdrawView withdrawView;
  private FutureTradeEntrustView entrustView;
  private FutureTradeDealView dealView;
  FutureTradeMiddleListener middleListener;
  /**
   * Index i holds the page for tab i, in the same order as tabTitles, so a clicked tab index can
   * pick its page directly.
   */
  ArrayList<View> pageViews;
  private ArrayList<String> tabTitles;
  /**
   * Cleared by the first positions load, which skips the account refresh.
   */
  private boolean firstLoad = true;
  View rootView;
  /**
   * The no-argument Handler binds to the Looper of the thread that builds this view. handleMessage
   * adds nothing, so the handler only serves to post runnables.
   */
  Handler handler = new Handler()
  {
    @Override
    public void handleMessage(Message msg)
    {
      super.handleMessage(msg);
    }
  };

  public FutureTradeBottomView(Context context)
  {
    super(context);
    initViews();
  }

  public FutureTradeBottomView(Context context, @Nullable AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }

  public FutureTradeBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews()
  {
    this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.future_trade_bottom_view_new, this);
    this.container = ((LinearLayout)findViewById(R.id.bottom_container));
    this.bottomTab = ((FuturesBankTradeView)findViewById(R.id.future_trade_bottom_tab));
    this.pageViews = new ArrayList();
    this.tabTitles = new ArrayList();
    // Parallel to tabTitles by index; 0 means no badge image, and only index 1 (pending orders)
    // gets a drawable.
    List badgeResIds = new ArrayList();
    this.tabTitles.add("持仓");
    this.tabTitles.add("挂单");
    this.tabTitles.add("委托");
    this.tabTitles.add("成交");
    badgeResIds.add(Integer.valueOf(0));
    badgeResIds.add(Integer.valueOf(R.drawable.trade_tips_img));
    badgeResIds.add(Integer.valueOf(0));
    badgeResIds.add(Integer.valueOf(0));
    this.bottomTab.setTitles(this.tabTitles);
    this.bottomTab.setBadgeResIds(badgeResIds);
    this.bottomTab.setTextSize(getResources().getDimension(R.dimen.textsize_18));
    this.bottomTab.buildTabs(0);
    this.chicangView = new FutureChicangView(getContext());
    this.pageViews.add(this.chicangView);
    this.withdrawView = new FutureWithdrawView(getContext());
    this.pageViews.add(this.withdrawView);
    this.entrustView = new FutureTradeEntrustView(getContext());
    this.pageViews.add(this.entrustView);
    this.dealView = new FutureTradeDealView(getContext());
    this.pageViews.add(this.dealView);
    // All four pages are added here, but the removeAllViews and addView after the callbacks leave
    // only page 0 in the container.
    this.container.addView(this.chicangView);
    this.container.addView(this.withdrawView);
    this.container.addView(this.entrustView);
    this.container.addView(this.dealView);
    this.bottomTab.setTitleClickListener(new FuturesBankTradeView.onTitleClickListener()
    {
      @Override
      public void onTitleClick(final int tabIndex)
      {
        // Only the chosen page stays attached, so the container never shows two pages at once.
        FutureTradeBottomView.this.container.removeAllViews();
        FutureTradeBottomView.this.container.addView(FutureTradeBottomView.this.pageViews.get(tabIndex));
        FutureTradeBottomView.this.bottomTab.onPageScrolled(tabIndex, 0.0F);
        // Posting defers the query load and the requestCount update until after the current click
        // has been handled, so the page swap happens first.
        FutureTradeBottomView.this.handler.post(new Runnable()
        {
          @Override
          public void run()
          {
            TradeRunTimeValue.requestCount = tabIndex;
            FutureTradeBottomView.this.loadTab(tabIndex, true);
          }
        });
      }
    });
    // The pending badge stays hidden until withdraw data shows rows.
    this.bottomTab.setBadgeVisibility(1, View.GONE);
    this.chicangView.setCallBack(new FutureChicangView.CallBackChiCang()
    {
      @Override
      public void onQueryChanged()
      {
        // middleListener is dereferenced without a null check, so this callback needs
        // setMiddleListener to have been called first.
        if (FutureTradeBottomView.this.middleListener.getFutureView() != null)
          FutureTradeBottomView.this.middleListener.getFutureView().queryEntrustPrice();
        // The tradition view refreshes only while shown.
        if ((FutureTradeBottomView.this.middleListener.getTraditionView() != null) && (FutureTradeBottomView.this.middleListener.getTraditionView().getVisibility() == View.VISIBLE))
          FutureTradeBottomView.this.middleListener.getTraditionView().queryEntrustPrice();
      }

      @Override
      public void onDataUpdated()
      {
        if (FutureTradeBottomView.this.middleListener.getFutureView() != null)
          FutureTradeBottomView.this.middleListener.getFutureView().restoreDirectionFromHoldings();
      }
    });
    this.container.removeAllViews();
    this.container.addView(this.pageViews.get(0));
    this.bottomTab.onPageScrolled(0, 0.0F);
    refreshTheme();
  }

  public void setTab(int index)
  {
    this.bottomTab.selectTab(index);
  }

  /**
   * All four pages must already exist, which holds because initViews calls this only after
   * creating them.
   */
  public void refreshTheme()
  {
    this.container.setBackgroundColor(ColorUtils.getBackgroundColor());
    findViewById(R.id.future_trade_bottom_tab).setBackgroundColor(ColorUtils.getBackgroundColor());
    this.chicangView.applyTheme();
    this.withdrawView.applyTheme();
    this.entrustView.applyTheme();
    this.dealView.applyTheme();
  }

  /**
   * Only the positions and pending-order pages receive the listener; loadTab and the positions
   * callback read it from the field.
   */
  public void setMiddleListener(FutureTradeMiddleListener listener)
  {
    this.middleListener = listener;
    this.chicangView.setMiddleListener(listener);
    this.withdrawView.setMiddleListener(listener);
  }

  // Tabs: 0 positions, 1 pending orders, 2 entrusts, 3 deals
  public void loadTab(int tabIndex, boolean refreshAccount)
  {
    // Runs before the session check, so keyboards are hidden even when nothing loads. It needs
    // middleListener and its future view to be non-null.
    this.middleListener.getFutureView().hideKeyBoards();
    Session session = HsConfiguration.getInstance().getSessionManager().getCurrentSession();
    // With no session, nothing loads and firstLoad stays unchanged.
    if (session == null)
      return;
    if (tabIndex == 0)
    {
      this.chicangView.refreshExpandedRow();
      // Flips the sign of the stored position, so 3 becomes -3 and -3 becomes 3.
      this.chicangView.expandedPosition = (-this.chicangView.expandedPosition);
      this.chicangView.itemExpanded = false;
      // Positions are keyed by the position key, while the other tabs use the account key; both
      // take the session's key suffix.
      TradeQuery positionQuery = session.getPositionQuery(session.getPositionKey()+session.getKeySuffix());
      if (positionQuery != null)
        this.chicangView.updateTradeQuery(positionQuery);
      // The account is not refreshed on the very first load
      if ((this.firstLoad) || (!refreshAccount))
      {
        // A first call with refreshAccount true only clears the flag; a second call with true then
        // reaches requestAccountRefresh. Any call with false also clears the flag without
        // refreshing.
        this.firstLoad = false;
        return;
      }
      this.chicangView.requestAccountRefresh();
      return;
    }
    if (tabIndex == 1)
    {
      TradeQuery withdrawQuery = session.getWithdrawQuery(session.getAccountKey()+session.getKeySuffix());
      if (withdrawQuery != null)
      {
        this.withdrawView.showWithdraws(withdrawQuery);
        int badgeVisibility;
        // A query with 2 rows shows the pending badge, and one with 0 rows hides it.
        if (withdrawQuery.getRowCount() > 0)
          badgeVisibility = View.VISIBLE;
        else
          badgeVisibility = View.GONE;
        this.bottomTab.setBadgeVisibility(tabIndex, badgeVisibility);
        return;
      }
      // A missing withdraw query hides the badge and leaves the page's last contents as they were.
      this.bottomTab.setBadgeVisibility(tabIndex, View.GONE);
      return;
    }
    // If the entrust query is null, control falls through to the tab-3 check, which fails, so
    // nothing is shown.
    if (tabIndex == 2)
    {
      TradeQuery entrustQuery = session.getEntrustQuery(session.getAccountKey()+session.getKeySuffix());
      if (entrustQuery != null)
      {
        this.entrustView.showEntrusts(entrustQuery);
        return;
      }
    }
    if (tabIndex == 3)
    {
      TradeQuery dealQuery = session.getDealQuery(session.getAccountKey()+session.getKeySuffix());
      if (dealQuery != null)
      {
        this.dealView.showDeals(dealQuery);
        return;
      }
    }
  }

  /**
   * Passes false, so switching tabs this way never triggers an account refresh, though a first
   * positions load still clears firstLoad.
   */
  public void showTab(int tabIndex)
  {
    loadTab(tabIndex, false);
  }

  public void refreshPosition()
  {
    this.chicangView.refreshExpandedRow();
  }

  public void filterPosition(String buyPrice, String sellPrice)
  {
    this.chicangView.setPrices(buyPrice, sellPrice);
  }

  public void resetPosition()
  {
    this.chicangView.stopAutoPush();
  }

  /**
   * Returns the positions page's query, not one taken from the session.
   */
  public TradeQuery getQuery()
  {
    return this.chicangView.getPositionQuery();
  }

  public void updateQuote(Realtime realtime)
  {
    this.chicangView.setRealtime(realtime);
  }

  public void refreshMarket()
  {
    this.chicangView.startAutoPush();
  }

  public void pauseUpdates()
  {
    this.chicangView.refreshCurrentRow();
  }

  public void resumeUpdates()
  {
    this.chicangView.releaseHandlers();
  }
}
