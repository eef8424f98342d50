/*
 * A panel that lists trade details for one stock. showDetails has to run first: it puts a new
 * MingxiAdapter built from DealDetails53 into the list, sets dataLoaded and resizes the panel.
 * After that, updateFromPacket and updateFromRealtime write the latest price into the shared stock
 * and pass the data to the list's adapter. That work is posted to the view's UI thread, so the
 * callers can be on other threads. applyTheme recolours the background, the dividers and the
 * headers from ColorUtils.
 */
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
  /**
   * Stored by setStockAndFields; the methods here do not read it.
   */
  private QuoteFieldsPacket fieldsPacket;
  ListView mingxiList;
  Stock stock;
  /**
   * Only showDetails sets this; until it does, both update methods do nothing.
   */
  boolean dataLoaded = false;
  private Button showMoreButton;

  public ColligateMingxiView(Context context)
  {
    super(context);
    initView();
  }

  public ColligateMingxiView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initView();
  }

  private void initView()
  {
    LayoutInflater.from(getContext()).inflate(R.layout.quote_future_mingxi, this);
    this.mingxiList = ((ListView)findViewById(R.id.mingxi_list));
    applyTheme();
    this.showMoreButton = ((Button)findViewById(R.id.show_more));
    // The list is disabled, so its rows do not respond to touches.
    this.mingxiList.setEnabled(false);
  }

  /**
   * The adapter is read from the list inside the posted Runnable, so the update goes to whichever
   * adapter is installed when the UI thread runs it.
   */
  private void postPacketUpdate(QuoteRealTimePacket packet)
  {
    post(new Runnable()
    {
      @Override
      public void run()
      {
        MingxiAdapter adapter = (MingxiAdapter)ColligateMingxiView.this.mingxiList.getAdapter();
        if (adapter == null)
          adapter = new MingxiAdapter(ColligateMingxiView.this.getContext());
        adapter.updateFromPacket(packet);
        adapter.notifyDataSetChanged();
      }
    });
  }

  private void postRealtimeUpdate(Realtime realtime)
  {
    post(new Runnable()
    {
      @Override
      public void run()
      {
        MingxiAdapter adapter = (MingxiAdapter)ColligateMingxiView.this.mingxiList.getAdapter();
        if (adapter == null)
          adapter = new MingxiAdapter(ColligateMingxiView.this.getContext());
        adapter.updateFromRealtime(realtime);
        adapter.notifyDataSetChanged();
      }
    });
  }

  /**
   * Takes seconds since the epoch, multiplies by 1000 for Date's milliseconds and formats in the
   * default time zone, e.g. 60 becomes one minute past the epoch in that zone.
   */
  public static String formatTime(long seconds)
  {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1000L * seconds));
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

  public void setStock(Stock stock)
  {
    this.stock = stock;
  }

  public void setStockAndFields(Stock stock, QuoteFieldsPacket fieldsPacket)
  {
    this.stock = stock;
    this.fieldsPacket = fieldsPacket;
  }

  /**
   * Everything runs inside post, so the stock, the adapter and the layout are changed on the UI
   * thread even when the caller is on another thread.
   */
  public void showDetails(DealDetails53 details, Stock stock)
  {
    post(new Runnable()
    {
      @Override
      public void run()
      {
        ColligateMingxiView.this.stock = stock;
        int i = 0;
        for (int i1 = 0; i1 < details.getTickList().size(); i1++)
        {
          StockTickItem53 localStockTickItem53 = details.getTickList().get(i1);
        }
        Market.TypeItem typeItem = H5DataCenter.getInstance().getTypeItem(stock.getStockTypeCode());
        if (typeItem != null)
        {
          for (; i < typeItem.getTradeTimes().size(); i++)
          {
            TradeTime localTradeTime = typeItem.getTradeTimes().get(i);
          }
        }
        // Each call builds a new adapter and replaces the list's previous one and its rows.
        MingxiAdapter adapter = new MingxiAdapter(ColligateMingxiView.this.getContext());
        adapter.setDealDetails(details, stock);
        ColligateMingxiView.this.mingxiList.setAdapter(adapter);
        ColligateMingxiView.this.dataLoaded = true;
        // The height is computed from the new adapter's rows before the list is notified.
        ColligateMingxiView.this.updateHeight(adapter);
        adapter.notifyDataSetChanged();
      }
    });
  }

  /**
   * The stock must have been set before data is loaded, because stock is read here without a null
   * check.
   */
  public void updateFromPacket(QuoteRealTimePacket packet)
  {
    // Packets that do not contain this stock's code are skipped.
    if ((!this.dataLoaded) || (!packet.selectCode(this.stock.getCodeInfo())))
      return;
    // The stored percentage is cleared before the new price is written to the shared stock.
    this.stock.setAnyPersent(null);
    this.stock.setNewPrice(packet.getNewPrice());
    postPacketUpdate(packet);
  }

  public void updateFromRealtime(Realtime realtime)
  {
    if ((!this.dataLoaded) || (realtime == null))
      return;
    if (this.stock == null)
      return;
    this.stock.setAnyPersent(null);
    // The last price is narrowed from its returned type to float for Stock.
    this.stock.setNewPrice((float)realtime.getLastPrice());
    postRealtimeUpdate(realtime);
  }

  /**
   * The panel's height becomes a base of 600dp plus the measured height of every row plus one
   * pixel per row. For example, if the base comes to 1200px and there are two rows of 50px each,
   * the height is 1200 + 100 + 2 = 1302.
   */
  private void updateHeight(MingxiAdapter adapter)
  {
    int totalHeight = Tool.dip2px(600.0F);
    int rowCount = adapter.getCount();
    View rowView = null;
    for (int position = 0; position < rowCount; position++)
    {
      rowView = adapter.getView(position, null, this.mingxiList);
      // Both measure specs are 0, which is UNSPECIFIED, so each row reports its natural height.
      rowView.measure(0, 0);
      totalHeight += rowView.getMeasuredHeight();
    }
    // The extra pixel per row is added only when there was at least one row.
    if (rowView != null)
      totalHeight += rowCount;
    // The view needs layout params already, as it has once it is added to a parent.
    ViewGroup.LayoutParams params = getLayoutParams();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = totalHeight;
    setLayoutParams(params);
  }
}
