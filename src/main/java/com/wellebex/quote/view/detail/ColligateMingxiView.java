package com.wellebex.quote.view.detail;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.common.model.DealDetails53;
import com.wellebex.common.model.Market;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockTickItem53;
import com.wellebex.common.model.TradeTime;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.adapter.MingxiAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ColligateMingxiView extends LinearLayout
{
  private QuoteFieldsPacket fieldsPacket;
  ListView mingxiList;
  Stock stock;
  /**
   * Updates are ignored until showDetails has installed an adapter.
   */
  boolean dataLoaded = false;
  private Button showMoreButton;

  public ColligateMingxiView(Context paramContext)
  {
    super(paramContext);
    initView();
  }

  public ColligateMingxiView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initView();
  }

  private void initView()
  {
    LayoutInflater.from(getContext()).inflate(R.layout.quote_future_mingxi, this);
    this.mingxiList = ((ListView)findViewById(R.id.mingxi_list));
    applyTheme();
    this.showMoreButton = ((Button)findViewById(R.id.show_more));
    this.mingxiList.setEnabled(false);
  }

  private void postPacketUpdate(QuoteRealTimePacket paramQuoteRealTimePacket)
  {
    final QuoteRealTimePacket localQuoteRealTimePacket = paramQuoteRealTimePacket;
    post(new Runnable()
    {
      @Override
      public void run()
      {
        MingxiAdapter localMingxiAdapter = (MingxiAdapter)ColligateMingxiView.this.mingxiList.getAdapter();
        // A freshly made adapter is updated but never attached, so the list only changes once
        // showDetails has set one.
        if (localMingxiAdapter == null)
          localMingxiAdapter = new MingxiAdapter(ColligateMingxiView.this.getContext());
        localMingxiAdapter.updateFromPacket(localQuoteRealTimePacket);
        localMingxiAdapter.notifyDataSetChanged();
      }
    });
  }

  private void postRealtimeUpdate(Realtime paramRealtime)
  {
    final Realtime localRealtime = paramRealtime;
    post(new Runnable()
    {
      @Override
      public void run()
      {
        MingxiAdapter localMingxiAdapter = (MingxiAdapter)ColligateMingxiView.this.mingxiList.getAdapter();
        if (localMingxiAdapter == null)
          localMingxiAdapter = new MingxiAdapter(ColligateMingxiView.this.getContext());
        localMingxiAdapter.updateFromRealtime(localRealtime);
        localMingxiAdapter.notifyDataSetChanged();
      }
    });
  }

  public static String formatTime(long paramLong)
  {
    // The input is in seconds and is scaled to milliseconds; the local time zone is used.
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1000L * paramLong));
  }

  public void applyTheme()
  {
    setBackgroundColor(ColorUtils.getBackgroundColor());
    this.mingxiList.setDivider(new ColorDrawable(ColorUtils.getDividerColor()));
    this.mingxiList.setDividerHeight(3);
    findViewById(R.id.title_line).setBackgroundColor(ColorUtils.getDividerColor());
    ((TextView)findViewById(R.id.mingxi_title_current)).setTextColor(ColorUtils.getNormalTextColor());
    ((TextView)findViewById(R.id.mingxi_title_time)).setTextColor(ColorUtils.getNormalTextColor());
    ((TextView)findViewById(R.id.mingxi_title_price)).setTextColor(ColorUtils.getNormalTextColor());
    ((TextView)findViewById(R.id.mingxi_title_zengcang)).setTextColor(ColorUtils.getNormalTextColor());
    ((TextView)findViewById(R.id.mingxi_title_kaiping)).setTextColor(ColorUtils.getNormalTextColor());
  }

  public void setStock(Stock paramStock)
  {
    this.stock = paramStock;
  }

  public void setStockAndFields(Stock paramStock, QuoteFieldsPacket paramQuoteFieldsPacket)
  {
    this.stock = paramStock;
    this.fieldsPacket = paramQuoteFieldsPacket;
  }

  public void showDetails(DealDetails53 paramDealDetails53, Stock paramStock)
  {
    final DealDetails53 localDealDetails53 = paramDealDetails53;
    final Stock localStock = paramStock;
    post(new Runnable()
    {
      @Override
      public void run()
      {
        ColligateMingxiView.this.stock = localStock;
        int i = 0;
        for (int i1 = 0; i1 < localDealDetails53.getTickList().size(); i1++)
        {
          StockTickItem53 localStockTickItem53 = (StockTickItem53)localDealDetails53.getTickList().get(i1);
        }
        Market.TypeItem localTypeItem = H5DataCenter.getInstance().getTypeItem(localStock.getStockTypeCode());
        if (localTypeItem != null)
        {
          for (; i < localTypeItem.getTradeTimes().size(); i++)
          {
            TradeTime localTradeTime = (TradeTime)localTypeItem.getTradeTimes().get(i);
          }
        }
        // Each call replaces the adapter, discarding rows added by earlier packet updates.
        MingxiAdapter localMingxiAdapter = new MingxiAdapter(ColligateMingxiView.this.getContext());
        localMingxiAdapter.setDealDetails(localDealDetails53, localStock);
        ColligateMingxiView.this.mingxiList.setAdapter(localMingxiAdapter);
        ColligateMingxiView.this.dataLoaded = true;
        ColligateMingxiView.this.updateHeight(localMingxiAdapter);
        localMingxiAdapter.notifyDataSetChanged();
      }
    });
  }

  public void updateFromPacket(QuoteRealTimePacket paramQuoteRealTimePacket)
  {
    // This also dereferences the stock, so setStock must have been called before data arrives.
    if ((!this.dataLoaded) || (!paramQuoteRealTimePacket.selectCode(this.stock.getCodeInfo())))
      return;
    this.stock.setAnyPersent(null);
    this.stock.setNewPrice(paramQuoteRealTimePacket.getNewPrice());
    postPacketUpdate(paramQuoteRealTimePacket);
  }

  public void updateFromRealtime(Realtime paramRealtime)
  {
    if ((!this.dataLoaded) || (paramRealtime == null))
      return;
    if (this.stock == null)
      return;
    this.stock.setAnyPersent(null);
    // The last price is narrowed to float, which can lose precision on large prices.
    this.stock.setNewPrice((float)paramRealtime.getLastPrice());
    postRealtimeUpdate(paramRealtime);
  }

  private void updateHeight(MingxiAdapter paramMingxiAdapter)
  {
    // The height starts from a fixed 600dp base, with every row's measured height added to it.
    int i = Tool.dip2px(600.0F);
    int j = paramMingxiAdapter.getCount();
    View localView = null;
    for (int k = 0; k < j; k++)
    {
      localView = paramMingxiAdapter.getView(k, null, this.mingxiList);
      // Measuring with 0,0 (unspecified) gives each row its natural height.
      localView.measure(0, 0);
      i += localView.getMeasuredHeight();
    }
    // One pixel per row is added when there are rows. The divider set in applyTheme is 3px, so
    // this can undercount.
    if (localView != null)
      i += j;
    // This requires the view to already have layout params, or the next line fails.
    ViewGroup.LayoutParams localLayoutParams = getLayoutParams();
    localLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    localLayoutParams.height = i;
    setLayoutParams(localLayoutParams);
  }
}
