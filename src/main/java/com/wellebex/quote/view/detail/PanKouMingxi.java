/*
 * Hosts a two-tab panel, order book (pankou) and trade details (mingxi), around a single
 * ColligatePankouView, and forwards quote, price, realtime and detail updates to it. A tab click
 * switches that view's mode, restyles both tabs for the skin and app theme style, and records the
 * choice in selectedTab. Choosing details also requests the latest deal rows; the reply arrives
 * through dataHandler and goes back into the same view. Requests and replies both use the stock
 * field, which setStock or updateStock must fill first.
 */
package com.wellebex.quote.view.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.armo.quote.realtime.RealTimeData;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.DealDetails53;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.quote.R;
import com.wellebex.quote.base.StockDetailQuoteBaseView;
import com.wellebex.winner.skin_module.SkinManager;

/**
 * 买卖盘口View
 */
public class PanKouMingxi extends LinearLayout implements StockDetailQuoteBaseView {
  private LinearLayout contentLayout;
  /**
   * Number of detail rows asked for in each request.
   */
  private int pageSize = 15;
  TextView pankouTab;
  TextView mingxiTab;
  ColligatePankouView pankouView;
  Stock stock;
  /**
   * 0 means the pankou tab and 1 the mingxi tab, while switchView takes 1 and 2 for the same tabs,
   * so the two values differ by one.
   */
  int selectedTab = 0;

  public PanKouMingxi(Context context) {
    super(context);
    // Created before initView, because initView adds it to the content area.
    pankouView = new ColligatePankouView(getContext());
    initView();
  }

  private void initView() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
    // Inflated without a parent, so explicit MATCH_PARENT params are set below before it is added
    // to this layout.
    LinearLayout view = (LinearLayout) inflater.inflate(R.layout.pankouviewlayout, null);
    // UIUtils gets a context here, before its instance is used on the next line.
    UIUtils.init(getContext());
    UIUtils.getInstance().applyLayout(view);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    view.setLayoutParams(params);
    view.setBackgroundColor(ColorUtils.getBackgroundColor());
    contentLayout = (LinearLayout) view.findViewById(R.id.pankou_content);
    pankouTab = (TextView) view.findViewById(R.id.pankou_text);
    pankouTab.setOnClickListener(tabClickListener);
    mingxiTab = (TextView) view.findViewById(R.id.mingxi_text);
    mingxiTab.setOnClickListener(tabClickListener);
    String curTheme = SkinManager.getInstance().getSkinName();

    // The initial styling marks the pankou tab as selected, matching selectedTab 0. Theme style
    // "1" uses the _gt selected drawables.
    if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
      if (curTheme.equals("day")) {
        pankouTab.setBackgroundResource(R.drawable.bg_quote_selected_day_gt);
        mingxiTab.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_day);
      } else {
        pankouTab.setBackgroundResource(R.drawable.bg_quote_pankou_slected_night_gt);
        mingxiTab.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_night);
      }
    } else {
      if (curTheme.equals("day")) {
        pankouTab.setBackgroundResource(R.drawable.bg_quote_pankou_select_day);
        mingxiTab.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_day);
      } else {
        pankouTab.setBackgroundResource(R.drawable.bg_quote_pankou_select_night);
        mingxiTab.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_night);
      }
    }
    contentLayout.addView(pankouView);
    addView(view);
  }

  /**
   * The stock passed here is not stored, so requestDetails keeps using the one set by setStock or
   * updateStock.
   */
  public void updateQuote(Stock stock, QuoteRealTimePacket quotePack) {
    pankouView.updateRealTime(stock, quotePack);
    pankouView.bindStock(stock);
    pankouView.updatePacket(quotePack);
  }

  public void updatePrice(double basePrice) {
    pankouView.setBasePrice(basePrice);
  }

  public void updateDealDetails(Stock stock, DealDetails53 details) {
    pankouView.updateDetails(stock, details);
  }

  public void updateRealTimeData(Stock stock, RealTimeData data) {
    pankouView.updateOptionPrice(stock, data);
  }

  /**
   * 显示盘口界面(期权)
   */
  public void showPankou(Stock stock) {
    if (null == stock) {
      return;
    }
    // false shows the pankou view and true the mingxi view; a null stock is ignored without any
    // change.
    pankouView.refreshOptionPrice(stock, false);
  }

  /***
   * 显示明细界面
   *
   * @param stock
   */
  public void showMingxi(Stock stock) {
    if (null == stock) {
      return;
    }
    pankouView.refreshOptionPrice(stock, true);
  }

  public void setListener(ColligatePankouView.MyListener listener) {
    pankouView.setListener(listener);
  }

  /**
   * Text colours change only under theme style "1"; other styles swap backgrounds alone.
   */
  private OnClickListener tabClickListener = new OnClickListener() {

    @Override
    public void onClick(View v) {
      int id = v.getId();
      if (id == R.id.pankou_text) {
        pankouView.switchView(1);
        selectedTab = 0;
        String curTheme = SkinManager.getInstance().getSkinName();

        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
          pankouTab.setTextColor(getResources().getColor(R.color._3491f6));
          mingxiTab.setTextColor(getResources().getColor(R.color._333333));
          if (curTheme.equals("day")) {
            pankouTab.setBackgroundResource(R.drawable.bg_quote_selected_day_gt);
            mingxiTab.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_day);
          } else {
            // In the night skin the unselected tab's text is white instead of the day grey set
            // just above.
            mingxiTab.setTextColor(getResources().getColor(R.color._ffffff));
            pankouTab.setBackgroundResource(R.drawable.bg_quote_pankou_slected_night_gt);
            mingxiTab.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_night);
          }
        } else {
          if (curTheme.equals("day")) {
            pankouTab.setBackgroundResource(R.drawable.bg_quote_pankou_select_day);
            mingxiTab.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_day);
          } else {
            pankouTab.setBackgroundResource(R.drawable.bg_quote_pankou_select_night);
            mingxiTab.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_night);
          }
        }
      } else if (id == R.id.mingxi_text) {

        pankouView.switchView(2);
        selectedTab = 1;
        String curTheme = SkinManager.getInstance().getSkinName();

        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
          mingxiTab.setTextColor(getResources().getColor(R.color._3491f6));
          if (curTheme.equals("day")) {
            pankouTab.setTextColor(getResources().getColor(R.color._333333));
            mingxiTab.setBackgroundResource(R.drawable.bg_quote_selected_day_gt);
            pankouTab.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_day);
          } else {
            pankouTab.setTextColor(getResources().getColor(R.color._ffffff));
            mingxiTab.setBackgroundResource(R.drawable.bg_quote_pankou_slected_night_gt);
            pankouTab.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_night);
          }
        } else {
          if (curTheme.equals("day")) {
            mingxiTab.setBackgroundResource(R.drawable.bg_quote_pankou_select_day);
            pankouTab.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_day);
          } else {
            mingxiTab.setBackgroundResource(R.drawable.bg_quote_pankou_select_night);
            pankouTab.setBackgroundResource(R.drawable.bg_quote_pankou_unselect_night);
          }
        }
        // Details are fetched only when the mingxi tab is clicked; clicking pankou sends no
        // request.
        requestDetails();
      }
      // Requests a redraw, which also works from a non-UI thread.
      postInvalidate();
    }
  };
  /**
   * Created with no Looper argument, so it runs on the thread that built this view, normally the
   * UI thread.
   */
  public Handler dataHandler = new Handler() {

    @Override
    public void handleMessage(Message message) {
      // Any message other than 6005 is ignored. The reply is applied with whatever stock is
      // current when it arrives, not the one that was requested.
      if ((message != null) && (message.what == 6005)) {
        DataCenterMessage messageData = (DataCenterMessage) message.obj;
        DealDetails53 details53 = messageData.getData(new DealDetails53());
        updateDealDetails(stock, details53);

      }
    }
  };

  public void setStock(Stock stock) {
    this.stock = stock;
  }

  /**
   * stock is null until setStock or updateStock has been called.
   */
  public void requestDetails() {
    // Asks for the latest pageSize rows (a negative start counts from the end), and the reply
    // comes back to dataHandler.
    H5DataCenter.getInstance().requestDealDetails(stock, -1, pageSize, dataHandler, null);
  }

  public boolean isMingxiSelected() {
    return selectedTab == 1;
  }

  /**
   * Stores the stock so later detail requests use it, then feeds the realtime data to the pankou
   * view by two separate calls.
   */
  @Override
  public void updateStock(Stock stock, Realtime realTime) {
    this.stock = stock;
    pankouView.bindStock(stock);
    pankouView.onRealtime(realTime);
    pankouView.pushRealtime(realTime);
  }

  @Override
  public void updateRealtime(Realtime realTime) {
    pankouView.onRealtime(realTime);
    pankouView.pushRealtime(realTime);
  }

  /**
   * Despite its name, this leaves selectedTab and the tab colours unchanged. It re-applies the
   * view mode for the current tab and re-requests details when mingxi is active.
   */
  public void toggleTab() {
    if (selectedTab == 1) {
      pankouView.switchView(2);
      requestDetails();
    } else {
      pankouView.switchView(1);
    }
  }
}
