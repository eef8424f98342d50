/*
 * Lists the account's cancellable orders through WithDrawAdapter and handles the network replies
 * those rows trigger. showWithdraws creates or refills the adapter and hands it the handler, so
 * replies come back through handleMessage and request errors through handleRequestError. Request
 * errors and the handled 1004 and 1005 outcomes call middleListener.onLoginRequired, except a
 * cancel that continues a price change. For this reason setMiddleListener must be called before
 * any reply arrives. applyTheme also installs a touch listener that asks the hosting activity to
 * intercept touches while the list is dragged.
 */
package com.wellebex.trade.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustCancelPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.home.adapter.WithDrawAdapter;
import com.wellebex.trade.home.inter.FutureTradeMiddleListener;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.widget.toast.HsToast;

public class FutureWithdrawView extends LinearLayout {
    /**
     * Inflating with this view as the parent returns this view, so rootLayout is this view itself.
     */
    private ViewGroup rootLayout;
    private WithDrawAdapter adapter;
    private ListView listView;
    private FutureTradeMiddleListener middleListener;
    private boolean dataChanged = false;

    Context context;

    /**
     * Relays replies to handleMessage and request errors to handleRequestError; completion needs
     * no action.
     */
    @SuppressLint("HandlerLeak")
    protected HsHandler handler = new HsHandler() {

        @Override
        public void handleResponseMessage(Message msg) {
            FutureWithdrawView.this.handleMessage(msg);
        }

        @Override
        public void dispatchResult(INetworkEvent error) {
            FutureWithdrawView.this.handleRequestError(error);
        }

        @Override
        public void onHandleComplete() {
        }

    };

    public FutureWithdrawView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FutureWithdrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FutureWithdrawView(Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Only the list is cached; the header and title views are looked up in applyTheme.
     */
    private void initViews() {
        rootLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(
                R.layout.future_trade_withdraw_view_new, this);
        listView = (ListView) rootLayout.findViewById(android.R.id.list);
    }

    public void reset() {
    }

    /**
     * 事件监听器
     */
    public void setMiddleListener(FutureTradeMiddleListener middleListener) {
        this.middleListener = middleListener;
    }


    /**
     * Background and header colours are reapplied on each call, and each header cell is looked up
     * again.
     */
    public void applyTheme() {
        rootLayout.setBackgroundColor(ColorUtils.getWithdrawBackgroundColor());
        listView.setBackgroundColor(ColorUtils.getWithdrawBackgroundColor());
        findViewById(R.id.withdraw_title).setBackgroundColor(ColorUtils.getWithdrawTitleColor());
        ((TextView) findViewById(R.id.tv0))
                .setBackgroundColor(ColorUtils.getListHeaderBackgroundColor());
        ((TextView) findViewById(R.id.tv1))
                .setBackgroundColor(ColorUtils.getListHeaderBackgroundColor());
        ((TextView) findViewById(R.id.tv2))
                .setBackgroundColor(ColorUtils.getListHeaderBackgroundColor());
        ((TextView) findViewById(R.id.tv3))
                .setBackgroundColor(ColorUtils.getListHeaderBackgroundColor());
        ((TextView) findViewById(R.id.tv4))
                .setBackgroundColor(ColorUtils.getListHeaderBackgroundColor());
        ((TextView) findViewById(R.id.tv0)).setTextColor(ColorUtils.getListHeaderTextColor());
        ((TextView) findViewById(R.id.tv1)).setTextColor(ColorUtils.getListHeaderTextColor());
        ((TextView) findViewById(R.id.tv2)).setTextColor(ColorUtils.getListHeaderTextColor());
        ((TextView) findViewById(R.id.tv3)).setTextColor(ColorUtils.getListHeaderTextColor());
        ((TextView) findViewById(R.id.tv4)).setTextColor(ColorUtils.getListHeaderTextColor());

        // A new divider drawable is installed on each call, with a height of one pixel.
        listView.setDivider(new ColorDrawable(ColorUtils.getListDividerColor()));
        listView.setDividerHeight(1);

        // Returning false leaves the event to the ListView, so scrolling still works. The activity
        // only gets flags: intercept on during a move and off on release. A context that is not an
        // AbstractBaseActivity gets no flags.
        listView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AbstractBaseActivity abActivity = null;
                if (context instanceof AbstractBaseActivity) {
                    abActivity = (AbstractBaseActivity) context;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (abActivity != null) {
                            abActivity.setInterceptTouch(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (abActivity != null) {
                            abActivity.setInterceptTouch(false);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Keeps one adapter across calls and swaps in the new query. The handler is attached and
     * setAdapter is reapplied each time, so the list redraws from the new data.
     */
    public void showWithdraws(TradeQuery tradeQuery) {
        if (adapter == null) {
            adapter = new WithDrawAdapter(context, tradeQuery);
        } else {
            adapter.setQuery(tradeQuery);
        }
        adapter.setHandler(handler);
        listView.setAdapter(adapter);
    }

    /**
     * 错误处理
     */
    protected void handleRequestError(INetworkEvent error) {
        // 显示错误信息
        if (!Tool.isEmpty((CharSequence) error
                .getErrorInfo())) {
            // The error text is shown only when non-empty; the listener call below runs either
            // way.
            HsToast.makeText(context, error
                    .getErrorInfo(), Toast.LENGTH_SHORT).show();
        }
        middleListener.onLoginRequired();
    }

    /**
     * 处理请求返回的消息
     */
    protected void handleMessage(Message msg) {
        // A non-zero return code means the request failed. The progress dialog is dismissed and a
        // toast shows the error info with a fixed suffix; the listener is not called.
        INetworkEvent result = (INetworkEvent) msg.obj;
        if (result.getReturnCode() != 0) {

            if (HsActivityManager.getInstance().getCurrentActivity() instanceof AbstractBaseActivity) {
                ((AbstractBaseActivity) HsActivityManager.getInstance().getCurrentActivity())
                        .dismissProgressDialog();
            }
            TradeTools.showToast(result.getErrorInfo() + "WITH+Handler");

        } else {
            int functionId = result.getFunctionId();
            byte[] data = result.getRawData();
            // A reply without a body is ignored.
            if (data == null)
                return;
            switch (functionId) {
                // 1004 replies are read as entrust-confirm packets, and nothing happens if the
                // packet has no dataset. An error number that is neither "0" nor blank reports
                // failure with the error info; otherwise success is reported with the entrust
                // number.
                case 1004: {
                    FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket(
                            data);
                    if (packet.getDataset() != null) {
                        String message;
                        // 交易委托点确定后委托结果
                        if (!"0".equals(packet.getErrorNo())
                                && !Tool.isBlank(packet.getErrorNo())) {
                            message = "委托失败\n" + packet.getErrorInfo();

                        } else {
                            message = "委托成功\n委托编号：" + packet.getEntrustNo();
                        }
                        TradeTools.showToast(message);
                        dataChanged = true;
                        middleListener.onLoginRequired();
                    }
                    break;
                }
                // 1005 replies are read as cancel packets. Only an error number of "0" or ""
                // counts as success, so a null one takes the failure path.
                case 1005: {

                    FutsEntrustCancelPacket packet = new FutsEntrustCancelPacket(
                            data);
                    // 交易撤单点确定后委托结果
                    String errorno = packet.getErrorNo();
                    if ("0".equals(errorno) || "".equals(errorno)) { // 成功

                        String message;
                        // If the adapter marked this event id as a cancel that precedes a price
                        // change, the new order is submitted and the method returns early. The
                        // progress dialog is not dismissed and no result dialog is shown.
                        if (adapter.isPendingCancel((result.getEventId()) + "")) {
                            adapter.submitChangePrice((result.getEventId()) + "");
                            return;
                        }
                        if (HsActivityManager.getInstance().getCurrentActivity() instanceof AbstractBaseActivity) {
                            ((AbstractBaseActivity) HsActivityManager.getInstance().getCurrentActivity())
                                    .dismissProgressDialog();
                        }
                        // The entrust number is appended to the message only when it is non-blank.
                        String count = packet.getEntrustNo();
                        if (!Tool.isBlank(count)) {
                            message = "撤单成功！\n 委托编号：" + count;
                        } else {
                            message = "撤单成功！";
                        }
                        dataChanged = true;
                        middleListener.onLoginRequired();
                        // The shared dialog is rebuilt with type 8 and the message, then shown and
                        // given a confirm listener that dismisses it; refreshButtons runs after
                        // the listener is attached.
                        FutureTradeDialog.getInstance().create(context,
                                8, message);
                        FutureTradeDialog.getInstance().show();
                        FutureTradeDialog.getInstance().getConfirmButton()
                                .setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(
                                            View v) {
                                        FutureTradeDialog
                                                .getInstance()
                                                .dismiss();
                                    }
                                });
                        FutureTradeDialog.getInstance().refreshButtons();
                    } else {
                        if (HsActivityManager.getInstance().getCurrentActivity() instanceof AbstractBaseActivity) {
                            ((AbstractBaseActivity) HsActivityManager.getInstance().getCurrentActivity())
                                    .dismissProgressDialog();
                        }
                        // On failure, the list is rebuilt from the session's withdraw query, keyed
                        // by prefix plus suffix, before the failure dialog appears; no confirm
                        // listener is set on this path.
                        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
                        TradeQuery query = session.getWithdrawQuery(session.getAccountKeyPrefix() + session.getAccountKeySuffix());
                        showWithdraws(query);
                        String error = packet.getErrorInfo();
                        FutureTradeDialog.getInstance().create(context,
                                8, "撤单失败：" + error);
                        FutureTradeDialog.getInstance().show();
                        middleListener.onLoginRequired();
                    }
                    break;
                }

            }
        }
    }

}
