/*
 * Lists pending futures orders from a TradeQuery cursor and lets the user revoke an order or
 * change its price. Tapping a row makes it the single selected row and shows its change-price and
 * revoke buttons; both actions read the order at selectedPosition from the query. Revoking sends a
 * cancel request, removes the row locally first, and stores a WithDrawModel in pendingModels under
 * the request ID. A price change cancels the order the same way, but its model carries the fields
 * for a replacement order, which submitChangePrice later finds by request ID and sends as a new
 * entrust packet. isPendingCancel reports whether the model stored for an ID is marked successful.
 */
package com.wellebex.trade.home.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustCancelPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.home.model.WithDrawModel;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.trade.view.FutureTradeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class WithDrawAdapter extends BaseAdapter implements OnClickListener {

    Context context;
    private LayoutInflater inflater;

    /**
     * Acts as a cursor: each read first calls setRowIndex, so whatever row was positioned last
     * decides what getString returns.
     */
    TradeQuery query;

    // 当前选中项的位置
    int selectedPosition = -1;
    /**
     * Written by tryCancel with the selected row's entrust_no, and checked by the revoke branch of
     * onClick before it shows the confirmation dialog.
     */
    String entrustNo = "";
    /**
     * Used to send requests and post delayed work. It must be set through setHandler before
     * showChangePriceDialog runs, because that method posts the keyboard task on it without a null
     * check.
     */
    HsHandler handler;
    /**
     * Keys are request IDs as decimal strings, for example request 42 is stored under "42".
     * Entries are added in cancelOrder and submitChangePrice and removed only in
     * submitChangePrice.
     */
    ConcurrentHashMap<String, WithDrawModel> pendingModels;

    public WithDrawAdapter(Context context, TradeQuery query) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.query = query;
        pendingModels = new ConcurrentHashMap<>();
    }

    @Override
    public int getCount() {
        // With no query the list is empty. Otherwise the count comes from getRecordCount, while
        // bindItem only fills rows below getRowCount.
        if (query == null) {
            return 0;
        }
        return query.getRecordCount();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed as objects. Callers and bindItem read the data directly from the
        // query cursor instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.future_trade_witndraw_item_layout, null);
            holder.codeTv = (TextView) convertView.findViewById(R.id.tv0);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.withdraw_item);
            holder.directionTv = (TextView) convertView.findViewById(R.id.tv1);
            holder.priceTv = (TextView) convertView.findViewById(R.id.tv2);
            holder.amountTv = (TextView) convertView.findViewById(R.id.tv3);
            holder.dealAmountTv = (TextView) convertView.findViewById(R.id.tv4);
            holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.bottom_layout);
            holder.changePriceBtn = (Button) convertView.findViewById(R.id.change_price);
            holder.revokeBtn = (Button) convertView.findViewById(R.id.revoke);

            // The row position is stored on the clickable layout so that onClick can tell which
            // row was tapped. It is refreshed on reuse because a recycled view may now show a
            // different position.
            holder.itemLayout.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.itemLayout.setTag(position);
        }

        // Colors are reapplied on every bind, so a recycled view picks up the current color
        // scheme.
        convertView.findViewById(R.id.withdraw_item).setBackgroundColor(ColorUtils.getListItemBackground());
        convertView.findViewById(R.id.selector).setBackgroundColor(ColorUtils.getSelectorColor());

        bindItem(holder, position);

        // Runs after bindItem, so when bindItem positioned the cursor, setDirectionTextColor reads
        // this row's entrust_bs.
        updateItemStyle(query, holder, position);

        return convertView;
    }

    private void bindItem(ViewHolder holder, int position) {

        // Positions the cursor on this row before any getString call. Rows at or beyond
        // getRowCount are not bound here.
        if (position < query.getRowCount()) {
            query.setRowIndex(position);
            String code = query.getString("contract_code");
            // The name falls back in three steps: display name, then contract name, then the raw
            // contract code when both are empty.
            String codeName = Tool.getContractDisplayName(code);

            if (Tool.isEmpty(codeName)) {
                codeName = Tool.getContractName(code);
            }

            if (Tool.isEmpty(codeName)) {
                codeName = code;
            }

            holder.codeTv.setText(codeName);

            String direction = query.getString("entrust_bs");
            String offsetflag = query.getString("futures_direction");

            holder.directionTv.setText(getDirectionLabel(direction, offsetflag));

            String price = query.getString("futu_entrust_price");

            CodeMessage codeMessage = Tool.getCodeMessage(code);
            // Price precision depends on the market type of the contract's code type. An unknown
            // contract passes an empty product code to getPriceDigits.
            String productCode = codeMessage == null ? "" : Tool.getMarketType(codeMessage.getCodeType() + "");

            int digit = Tool.getPriceDigits(productCode);

            if (!Tool.isEmpty(price)) {
                price = Tool.formatDecimal(Double.parseDouble(price), digit);
            }

            holder.priceTv.setText(price);

            holder.amountTv.setText(query.getString("entrust_amount"));

            String wuntity = query.getString("entrust_amount"); // 委托数量
            String uncompletedAmount = query.getString("business_amount");

            // The deal column is derived from entrust_amount and business_amount through
            // Tool.subtract, with 0 as its third argument.
            String completedAmount = Tool.subtract(wuntity, uncompletedAmount, 0);
            holder.dealAmountTv.setText(completedAmount);

            // All rows share this adapter as their single click listener; onClick tells the
            // actions apart by view ID.
            holder.changePriceBtn.setOnClickListener(this);
            holder.revokeBtn.setOnClickListener(this);

            holder.itemLayout.setOnClickListener(this);
        }

    }

    private void updateItemStyle(TradeQuery query, ViewHolder holder, int position) {
        // Only the selected row is highlighted and shows bottomLayout with the change-price and
        // revoke buttons. Every other row gets the cell background and hides those buttons.
        if (position == selectedPosition) {
            // A theme style of "1" selects the themed highlight color; any other value, including
            // a missing one, uses the default selected color.
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                holder.codeTv.setBackgroundColor(ColorUtils.getThemedSelectedBackground());
                holder.directionTv.setBackgroundColor(ColorUtils.getThemedSelectedBackground());
                holder.priceTv.setBackgroundColor(ColorUtils.getThemedSelectedBackground());
                holder.amountTv.setBackgroundColor(ColorUtils.getThemedSelectedBackground());
                holder.dealAmountTv.setBackgroundColor(ColorUtils.getThemedSelectedBackground());
            } else {
                holder.codeTv.setBackgroundColor(ColorUtils.getSelectedBackground());
                holder.directionTv.setBackgroundColor(ColorUtils.getSelectedBackground());
                holder.priceTv.setBackgroundColor(ColorUtils.getSelectedBackground());
                holder.amountTv.setBackgroundColor(ColorUtils.getSelectedBackground());
                holder.dealAmountTv.setBackgroundColor(ColorUtils.getSelectedBackground());
            }
            holder.codeTv.setTextColor(ColorUtils.getTextColor());
            holder.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            holder.codeTv.setBackgroundColor(ColorUtils.getCellBackground());
            holder.directionTv.setBackgroundColor(ColorUtils.getCellBackground());
            holder.priceTv.setBackgroundColor(ColorUtils.getCellBackground());
            holder.amountTv.setBackgroundColor(ColorUtils.getCellBackground());
            holder.dealAmountTv.setBackgroundColor(ColorUtils.getCellBackground());
            holder.bottomLayout.setVisibility(View.GONE);
        }
        holder.revokeBtn.setBackgroundResource(ColorUtils.getRevokeButtonBackground());
        holder.changePriceBtn.setBackgroundResource(ColorUtils.getChangePriceButtonBackground());

        holder.codeTv.setTextColor(ColorUtils.getTextColor());
        holder.directionTv.setTextColor(ColorUtils.getTextColor());

        // Under the standard scheme the direction text is always tinted buy or sell. Under other
        // schemes the selected row keeps the plain text color set just above.
        if (ColorUtils.isStandardScheme())//标准配色
        {
            setDirectionTextColor(query, holder.directionTv);
        } else {
            if (selectedPosition != position) {
                setDirectionTextColor(query, holder.directionTv);
            }
        }
        holder.priceTv.setTextColor(ColorUtils.getTextColor());
        holder.amountTv.setTextColor(ColorUtils.getTextColor());
        holder.dealAmountTv.setTextColor(ColorUtils.getTextColor());
    }

    /**
     * 获取买卖方向标签
     */
    private String getDirectionLabel(String direction, String offsetflag) {
        // Builds a short label from a side and an offset. For example "买入" with "平今仓" gives "买平",
        // and "卖出" with "开仓" gives "卖开". An unknown side gives "", and an unknown offset leaves
        // only the side character. Both arguments must be non-null because equals is called on
        // them.
        String str = "";
        if (direction.equals("买入")) {
            str = "买";

            if (offsetflag.equals("开仓")) {
                str += "开";
            } else if (offsetflag.equals("平仓") || offsetflag.equals("平今仓")) {
                str += "平";
            }
        } else if (direction.equals("卖出")) {
            str = "卖";

            if (offsetflag.equals("开仓")) {
                str += "开";
            } else if (offsetflag.equals("平仓") || offsetflag.equals("平今仓")) {
                str += "平";
            }
        }
        return str;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.change_price) {

            showChangePriceDialog();

        } else if (vId == R.id.revoke) {
            // The model starts as not successful, so isPendingCancel returns false for a plain
            // revoke request.
            final WithDrawModel model = new WithDrawModel();
            model.setSuccess(false);
            // Returns true when no confirmation is configured, in which case the cancel has
            // already been sent and nothing else is needed here.
            boolean pendingComplete = tryCancel(selectedPosition, model);
            if (pendingComplete) {
                return;
            }
            if (entrustNo != null && entrustNo.trim().length() > 0) {
                FutureTradeDialog.getInstance().init(context, 18, "是否撤单?");
                FutureTradeDialog.getInstance().show();
            }
            // The confirm button is bound to cancel this model, so the request goes out only after
            // the user confirms.
            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    FutureTradeDialog.getInstance().dismiss();
                    cancelOrder(model);
                }
            });
            FutureTradeDialog.getInstance().show();
        } else if (vId == R.id.withdraw_item) {
            // Reads the position stored on the row in getView. Tapping the selected row again
            // clears the selection to -1, and tapping another row moves the selection there.
            int position = (Integer) v.getTag();
            int oldPosition = getSelectedPosition();
            if (oldPosition == position) {
                setSelectedPosition(-1);
            } else {
                setSelectedPosition(position);
            }
            // Rebinding every row is what shows the new highlight and moves the action buttons to
            // the newly selected row.
            notifyDataSetChanged();
        }
    }

    public void setHandler(HsHandler handler) {
        this.handler = handler;
    }

    private boolean tryCancel(int selectedPosition, WithDrawModel model) {
        // Positions the cursor on the selected row and caches its order number for onClick.
        query.setRowIndex(selectedPosition);
        entrustNo = query.getString("entrust_no");
        // 检查是否需要用户确认
        boolean needUserConfirm = Boolean.valueOf(HsConfiguration.getInstance().getRuntimeConfig().getSetting("trade_confirm"));
        if (!needUserConfirm) {
            // No confirmation is needed, so the cancel goes out at once and true tells the caller
            // it is done.
            cancelOrder(model);
            return true;
        }
        return false;
    }

    /**
     * 执行撤单
     */
    private void cancelOrder(WithDrawModel model) {
        // The rows bound since tryCancel moved the cursor: back to the row the user picked.
        query.setRowIndex(selectedPosition);
        String entrustNo = query.getString("entrust_no");
        // An order without an order number cannot be cancelled, so the method stops here with a
        // toast and sends nothing.
        if (entrustNo == null || entrustNo.trim().length() <= 0) {
            TradeTools.showToast("数据错误！缺少委托号");
            return;
        }

        entrustNo = query.getString("entrust_no");
        String productCode = query.getString("futu_exch_type");
        String seat = query.getString("seat_no");
        String stream_id = query.getString("entrust_seat_no");

        if (entrustNo == null || entrustNo.trim().length() <= 0) {
            TradeTools.showToast("委托编号为空！");
            return;
        }

        FutsEntrustCancelPacket packet = new FutsEntrustCancelPacket();
        packet.setEntrustNo(entrustNo);
        packet.setFutuExchType(productCode);
        packet.setSeatNo(seat);
        packet.setString("entrust_seat_no", stream_id);
        // A progress dialog is shown only when the current activity is an AbstractBaseActivity.
        if (HsActivityManager.getInstance().getCurrentActivity() instanceof AbstractBaseActivity) {
            ((AbstractBaseActivity) HsActivityManager.getInstance().getCurrentActivity()).showProgressDialog("");
        }

        // The row is removed from the query and the selection cleared before the request is sent,
        // so the list drops the order immediately. The response is later matched through the
        // stored request ID.
        query.deleteRow(selectedPosition);
        selectedPosition = -1;
        notifyDataSetChanged();
        int requestID = RequestAPI.sendRequest(packet, handler);
        if (model != null) {
            // Stored under the ID returned by sendRequest, so a later submitChangePrice or
            // isPendingCancel call with that ID finds this model. A null model means nothing is
            // tracked.
            pendingModels.put(requestID + "", model);
        }
    }

    private void showChangePriceDialog() {
        // Every read below comes from the selected row. The click handlers move the cursor back to
        // that row because rebinding moves it in between.
        query.setRowIndex(selectedPosition);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View layout = View.inflate(context, R.layout.change_price_layout, null);

        dialog.setView(layout, 0, 0, 0, 0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_bg));
        attributes.gravity = Gravity.TOP | Gravity.CENTER;
        // The dialog is anchored to the top center of the window and pushed 300 pixels down.
        attributes.y = 300;

        String codeName = Tool.getContractName(query.getString("contract_code"));
        String wuntity = query.getString("entrust_amount"); // 委托数量
        String uncompletedAmount = query.getString("business_amount");
        // The hand count shown, and later sent as the new order's amount, is derived from
        // entrust_amount and business_amount in the same way as the deal column.
        String handNum = Tool.subtract(wuntity, uncompletedAmount, 0);
        final String tempStr = handNum;
        String handStr = codeName + "，" + handNum + "手";

        TextView handNumTv = (TextView) layout.findViewById(R.id.hand_num_tv);

        TextView directionTv = (TextView) layout.findViewById(R.id.direction_tv);
        final EditText priceEt = (EditText) layout.findViewById(R.id.price_et);
        TextView cancelTv = (TextView) layout.findViewById(R.id.cancel_tv);
        TextView changeTv = (TextView) layout.findViewById(R.id.change_tv);

        handNumTv.setText(handStr);

        String direction = query.getString("entrust_bs");
        String offsetflag = query.getString("futures_direction");
        String price = query.getString("futu_entrust_price");
        String code = query.getString("contract_code");

        CodeMessage codeMessage = Tool.getCodeMessage(code);
        String productCode = codeMessage == null ? "" : Tool.getMarketType(codeMessage.getCodeType() + "");
        int digit = Tool.getPriceDigits(productCode);
        if (!Tool.isEmpty(price)) {
            price = Tool.formatDecimal(Double.parseDouble(price), digit);
        }

        priceEt.setText(price);
        // Puts the caret after the prefilled price so the user can edit it straight away. The
        // price must not be null here.
        priceEt.setSelection(price.length());

        directionTv.setText(getDirectionLabel(direction, offsetflag));
        setDirectionBackground(direction, directionTv);

        // When this amount is zero, or the hand count text is empty, the change button only
        // dismisses the dialog.
        final double entrustAmount = Tool.subtractToDouble(wuntity, uncompletedAmount);

        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (Tool.isSoftKeyboardShown()) {
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });

        changeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String price = priceEt.getText().toString();
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (Tool.isSoftKeyboardShown()) {
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
                // Nothing is sent when no quantity is left to re-enter.
                if (Tool.isEmpty(tempStr) || entrustAmount == 0) {
                } else {
                    // 改价操作
                    query.setRowIndex(selectedPosition);
                    final WithDrawModel model = new WithDrawModel();

                    // The new order's fields are stored in WithDrawModel setters whose names do
                    // not match their contents: bankName holds the contract code, amount the
                    // offset code, status the hand count, currency the side code, serialNo the
                    // price, time time_condition, accountNo entrust_prop, date the exchange type,
                    // remark the seat and fee the hedge type. submitChangePrice reads them back
                    // through the matching getters.
                    model.setBankName(query.getString("contract_code"));
                    model.setAmount(toOffsetCode(query.getString("futures_direction")));
                    model.setStatus(tempStr);
                    model.setCurrency(toBsCode(query.getString("entrust_bs")));
                    model.setSerialNo(priceEt.getText().toString());
                    model.setTime(query.getString("time_condition"));
                    model.setAccountNo(query.getString("entrust_prop"));
                    model.setDate(query.getString("futu_exch_type"));
                    model.setRemark(query.getString("seat_no"));
                    model.setFee(query.getString("hedge_type"));

                    List<String> times = new ArrayList<String>();

                    if (HsConfiguration.getInstance().getSessionManager().getCurrentSession().getExchangeValueMap() != null) {
                        // Tool.fillDefaults receives the session's exchange value map before it is
                        // read. The list stored under this order's exchange type supplies the
                        // default time parameter.
                        Tool.fillDefaults(HsConfiguration.getInstance().getSessionManager().getCurrentSession().getExchangeValueMap());
                        // 取值
                        times = (List<String>) HsConfiguration.getInstance().getSessionManager().getCurrentSession().getExchangeValueMap().get(query.getString("futu_exch_type"));
                    }
                    if (times != null) {
                        // Only the first entry of the exchange's list is used as the default time
                        // parameter.
                        model.setDefaultTime(times.get(0));
                    }
                    // An empty price or a numeric zero price stops the change with a toast. A
                    // numeric nonzero price marks the model successful. A non-numeric price leaves
                    // the success flag as WithDrawModel left it.
                    if (Tool.isEmpty(price)) {
                        model.setSuccess(false);
                        TradeTools.showResToast(R.string.priceisnull);
                        return;
                    } else if (Tool.isNumeric(price)) {
                        if (Double.parseDouble(price) == 0) {
                            model.setSuccess(false);
                            TradeTools.showToast("委托价格输入错误！");
                            return;
                        } else {
                            model.setSuccess(true);
                        }
                    }
                    // tryCancel sends the cancel itself when no confirmation is configured.
                    // Otherwise the change path sends it directly, so a price change never shows
                    // the revoke confirmation dialog.
                    if (!tryCancel(selectedPosition, model)) {
                        cancelOrder(model);
                    }
                }
            }
        });
        // The dialog is shown only when it is not already showing.
        if (dialog != null && !dialog.isShowing() && context != null) {
            dialog.show();
        }

        // 显示并弹出键盘
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                priceEt.setFocusable(true);
                priceEt.setFocusableInTouchMode(true);
                priceEt.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(priceEt, 0);
            }
        }, 100);

    }

    private void setDirectionTextColor(TradeQuery query, TextView directionTv) {
        if (query != null) {
            String direction = query.getString("entrust_bs");
            if (!Tool.isEmpty(direction)) {
                // A direction containing both characters ends up with the sell color, because the
                // sell check runs last.
                if (direction.contains("买")) {
                    directionTv.setTextColor(ColorUtils.getBuyColor());
                }
                if (direction.contains("卖")) {
                    directionTv.setTextColor(ColorUtils.getSellColor());
                }
            }
        }
    }

    private void setDirectionBackground(String direction, TextView directionTv) {
        if (!Tool.isEmpty(direction)) {
            if (direction.contains("买")) {
                directionTv.setBackgroundResource(R.drawable.trade_edittext_red_bg);
            }
            if (direction.contains("卖")) {
                directionTv.setBackgroundResource(R.drawable.trade_edittext_green_bg);
            }
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setQuery(TradeQuery query) {
        // The selection is reset only when both queries exist and their row counts differ. This
        // method does not refresh the list.
        if ((this.query != null) && (query != null)) {
            if (query.getRowCount() != this.query.getRowCount()) {
                selectedPosition = -1;
            }
        }

        this.query = query;
    }

    final String toBsCode(String bs) {
        if (bs != null && bs.trim().length() > 0) {
            // Any direction text containing "买" maps to "1", for example "买入" gives "1" and "卖出"
            // gives "2". Null or blank text also gives "1".
            return bs.contains("买") ? "1" : "2";
        }
        return "1";
    }

    final String toOffsetCode(String offset) {
        if (offset != null && offset.trim().length() > 0) {
            // The checks run in order: "开仓" gives "1", "平仓" gives "2", and "平今仓" or "平今" gives
            // "4". "平今仓" does not contain "平仓", so it reaches the third check. Any other text, and
            // null or blank text, gives "1".
            return offset.contains("开仓") ? "1" : offset.contains("平仓") ? "2" : offset.contains("平今仓") || offset.contains("平今") ? "4" : "1";
        }
        return "1";
    }

    public void submitChangePrice(String requestID) {
        // 根据ID 查询改价的请求参数
        final WithDrawModel model = pendingModels.get(requestID);
        pendingModels.remove(requestID);
        if (model == null) {
            return;
        }

        final String price = model.getSerialNo();
        if (TextUtils.isEmpty(price)) {
            TradeTools.showResToast(R.string.priceisnull);
            return;
        }

        if (TextUtils.isEmpty(price)) {
            TradeTools.showResToast(R.string.priceisnull);
            return;
        }
        double doublePrice = 0;

        try {
            // The price is checked in three ways: text that does not parse and negative values are
            // rejected with a toast here, and Tool.isPriceInvalid checks it once more below.
            doublePrice = Double.parseDouble(price);
            if (doublePrice < 0) {
                TradeTools.showToast("委托价格输入错误！");
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            TradeTools.showResToast(R.string.priceiserror);
            return;
        }

        if (Tool.isPriceInvalid(price)) {
            TradeTools.showResToast(R.string.priceiserror);
            return;
        }

        final FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();

        // The replacement order copies side, offset, hedge type, amount, time condition,
        // entrust_prop and seat from the model, with the new price, the default time parameter and
        // "0" as the opposite flag.
        packet.setString("opposite_flag", "0");// 委托对手方标志
        packet.setContractCode(model.getBankName());
        packet.setString("time_condition", model.getTime());
        packet.setString("entrust_prop", model.getAccountNo());

        packet.setEntrustBs(model.getCurrency());
        packet.setFuturesDirection(model.getAmount());
        packet.setHedgeType(model.getFee());
        packet.setEntrustAmount(model.getStatus());
        packet.setFutuEntrustPrice(price);

        packet.setTimeParam(model.getDefaultTime());
        packet.setSeatNo(model.getRemark());

        int time = 0;

        try {
            // The delay is read from the parameter config and used in milliseconds by postDelayed.
            // If reading it throws, the delay stays 0 and the order is sent at once.
            time = HsConfiguration.getInstance().getParamConfig().getConfigInt("gaijia_delay_time");
        } catch (Exception e) {
        }

        if (time == 0) {
            int newRequestID = RequestAPI.sendRequest(packet, handler);
            WithDrawModel pendingModel = new WithDrawModel();
            // The new request is tracked with a model marked not successful, so isPendingCancel
            // returns false for its ID.
            pendingModel.setSuccess(false);
            pendingModels.put(newRequestID + "", pendingModel);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int requestID = RequestAPI.sendRequest(packet, handler);
                    WithDrawModel pendingModel = new WithDrawModel();
                    pendingModel.setSuccess(false);
                    pendingModels.put(requestID + "", pendingModel);
                }
            }, time);
        }
    }

    /**
     * Returns true only for tracked IDs whose model is marked successful, which the change-price
     * path sets when the entered price is numeric and nonzero. Untracked IDs give false.
     */
    public boolean isPendingCancel(String requestID) {
        WithDrawModel model = pendingModels.get(requestID);
        if (model == null) {
            return false;
        }
        return model.isSuccess();
    }

    /**
     * Caches the row's views once per inflated layout, so getView skips findViewById for these
     * views when a row is recycled.
     */
    private class ViewHolder {
        private TextView codeTv;
        private TextView directionTv;
        private TextView priceTv;
        private TextView amountTv;
        private TextView dealAmountTv;

        private RelativeLayout bottomLayout;
        private LinearLayout itemLayout;

        private Button changePriceBtn;
        private Button revokeBtn;
    }

}
