/*
 * Holds the single trade prompt dialog. getInstance creates it once and registers it with the
 * superclass through setInstance, init builds a fresh Dialog for a type and message, and show and
 * dismiss drive it. For types 2 and 19, setData must come before init, because fillOrderTable
 * reads the data during init. Each init resets every view's visibility, the type switch turns on
 * what that type needs, and refreshButtons picks the buttons. Confirm and cancel both end in
 * handleClick, which only dismisses, and the getters hand out the views so callers can attach
 * other listeners after init.
 */
package com.wellebex.trade.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.trade.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易提示框（单例）。先用 init(context, type, message) 建好对话框，再给确认/取消按钮设置监听，
 * 最后 show()。按钮默认都只是关闭对话框。
 * 建好后它也是业务模块 FutureTradeDialog.getInstance() 返回的那一个，全程序只有一个交易提示框。
 * <p>
 * type：0、8、15 只有确定按钮的提示；1、18 确定+取消的询问；2 委托确认、19 止损委托确认，
 * 内容取自 setData 传入的委托信息；5 输入框（message 作标题）。
 */
public class FutureTradeDialog extends com.wellebex.business.hswidget.dialog.FutureTradeDialog {

    /** 只有确定按钮的提示 */
    public static final int TYPE_NOTICE = 0;
    /** 版本更新询问 */
    public static final int TYPE_UPDATE = 1;
    /** 委托确认 */
    public static final int TYPE_ENTRUST = 2;
    /** 输入框 */
    public static final int TYPE_INPUT = 5;
    /** 只有确定按钮的提示 */
    public static final int TYPE_MESSAGE = 8;
    /** 只有确定按钮的提示 */
    public static final int TYPE_WARNING = 15;
    /** 确定+取消的询问 */
    public static final int TYPE_CONFIRM = 18;
    /** 止损委托确认 */
    public static final int TYPE_STOP_LOSS = 19;

    /**
     * Created lazily by getInstance; the private constructor keeps it the only instance.
     */
    private static FutureTradeDialog instance;

    /** 自选股列表项被选中时回调 */
    public interface OnStockSelectedListener {
        void onStockSelected(String code);
    }

    Dialog dialog;
    int type;
    String message;
    TextView titleView;
    TextView messageView;
    LinearLayout orderTable;
    EditText inputView;
    Button confirmButton;
    Button cancelButton;
    Button buyButton;
    Button sellButton;
    ListView stockList;
    OnStockSelectedListener onStockSelectedListener;
    /**
     * Starts empty so fillOrderTable works even if setData is never called; setData always
     * replaces it with its own copy.
     */
    private Map<String, String> data = new HashMap<String, String>();

    /**
     * synchronized so that two threads calling at once cannot each create an instance; setInstance
     * runs only on the first call.
     */
    public static synchronized FutureTradeDialog getInstance() {
        if (instance == null) {
            instance = new FutureTradeDialog();
            setInstance(instance);
        }
        return instance;
    }

    private FutureTradeDialog() {
    }

    /**
     * 委托信息（stockname、stockcode、entrustPrice、amount、buyorsell、openorclose、istbtj、
     * triggerprice、stoplossprice、tradedate），type 2 和 19 时显示。
     */
    public void setData(Map<String, String> map) {
        // Copying the map means later changes to the caller's map do not reach the dialog; null
        // gives an empty map, so every order row is skipped.
        data = map == null ? new HashMap<String, String>() : new HashMap<String, String>(map);
    }

    public void setOnStockSelectedListener(OnStockSelectedListener listener) {
        this.onStockSelectedListener = listener;
    }

    /**
     * 按类型建立对话框；之前的对话框先关闭。
     */
    public void init(Context context, int type, String message) {
        // Any dialog from an earlier init is closed first, because the field is overwritten below
        // and the old one could no longer be dismissed.
        dismiss();
        this.type = type;
        this.message = message;
        // A new Dialog is built on every call, bound to the context passed in this time.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.trade_future_dialog, null);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);

        titleView = (TextView) root.findViewById(R.id.trade_dialog_title);
        messageView = (TextView) root.findViewById(R.id.trade_dialog_message);
        orderTable = (LinearLayout) root.findViewById(R.id.trade_dialog_order_table);
        inputView = (EditText) root.findViewById(R.id.trade_dialog_input);
        confirmButton = (Button) root.findViewById(R.id.trade_dialog_confirm);
        cancelButton = (Button) root.findViewById(R.id.trade_dialog_cancel);
        buyButton = (Button) root.findViewById(R.id.trade_dialog_buy);
        sellButton = (Button) root.findViewById(R.id.trade_dialog_sell);
        stockList = (ListView) root.findViewById(R.id.trade_dialog_stock_list);

        // Listeners are attached again because the views come from a newly inflated layout each
        // time.
        confirmButton.setOnClickListener(new FutureTradeDialogConfirmClick(this));
        cancelButton.setOnClickListener(new FutureTradeDialogCancelClick(this));
        buyButton.setOnClickListener(new FutureTradeDialogBuyClick(this));
        sellButton.setOnClickListener(new FutureTradeDialogSellClick(this));
        stockList.setOnItemClickListener(new FutureTradeDialogStockItemClick(this));

        // A null message is shown as empty text.
        String text = message == null ? "" : message;
        titleView.setText(R.string.trade_dialog_title);
        messageView.setText(text);
        // These defaults reset every view, so a dialog reused after a type 2 call, for example,
        // does not keep its order table or buy and sell buttons.
        messageView.setVisibility(View.VISIBLE);
        orderTable.setVisibility(View.GONE);
        inputView.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        sellButton.setVisibility(View.GONE);
        stockList.setVisibility(View.GONE);

        // Types without a case, such as 0, 8, 15 and 18, keep the defaults: the general title and
        // the message text.
        switch (type) {
            case TYPE_ENTRUST:
            case TYPE_STOP_LOSS:
                titleView.setText(type == TYPE_STOP_LOSS ? R.string.trade_dialog_stop_loss_title
                        : R.string.trade_dialog_entrust_title);
                fillOrderTable(context);
                // For order confirmations the message is an optional note under the table, hidden
                // when empty.
                messageView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                break;
            case TYPE_INPUT:
                // For input, the message text becomes the title and the input is cleared of any
                // earlier entry.
                titleView.setText(text);
                messageView.setVisibility(View.GONE);
                inputView.setText("");
                inputView.setVisibility(View.VISIBLE);
                break;
            case TYPE_UPDATE:
                titleView.setText(R.string.trade_dialog_update_title);
                break;
            default:
                break;
        }
        refreshButtons();
    }

    /** 委托确认的各行：名称+值，值为空的行不显示 */
    private void fillOrderTable(Context context) {
        orderTable.removeAllViews();
        // Each row pairs a data key with its label, and the array order is the display order.
        String[][] rows = {
                {"stockname", "合约名称"}, {"stockcode", "合约代码"}, {"buyorsell", "买卖方向"},
                {"openorclose", "开平方向"}, {"istbtj", "投机套保"}, {"entrustPrice", "委托价格"},
                {"amount", "委托数量"}, {"triggerprice", "止损触发价"}, {"stoplossprice", "止损委托价"},
                {"tradedate", "有效期"}};
        for (String[] row : rows) {
            String value = data.get(row[0]);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            // The trigger price, stop-loss price and validity rows appear only for type 19; type 2
            // with triggerprice "10" in data still shows no trigger row.
            if (type != TYPE_STOP_LOSS && ("triggerprice".equals(row[0]) || "stoplossprice".equals(row[0])
                    || "tradedate".equals(row[0]))) {
                continue;
            }
            // Inflating against the table with attachToRoot false gives the row layout params of
            // the right type, and addView then attaches it at full width.
            View line = LayoutInflater.from(context).inflate(R.layout.trade_future_dialog_row, orderTable, false);
            ((TextView) line.findViewById(R.id.trade_dialog_row_name)).setText(row[1]);
            ((TextView) line.findViewById(R.id.trade_dialog_row_value)).setText(value);
            orderTable.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The table is shown even when every row was skipped.
        orderTable.setVisibility(View.VISIBLE);
        // 买卖方向只作显示，按钮不可点
        String direction = data.get("buyorsell");
        if (!TextUtils.isEmpty(direction)) {
            buyButton.setVisibility(View.VISIBLE);
            sellButton.setVisibility(View.VISIBLE);
            // A direction containing 买 or equal to "1" selects buy; any other non-empty value,
            // such as "2", selects sell.
            if (direction.contains("买") || "1".equals(direction)) {
                selectBuy();
            } else {
                selectSell();
            }
            buyButton.setEnabled(false);
            sellButton.setEnabled(false);
        }
    }

    /**
     * Same as init, as are prepare, setContent, create, createDialog, setup and build below.
     */
    public void initDialog(Context context, int type, String message) {
        init(context, type, message);
    }

    public void prepare(Context context, int type, String message) {
        init(context, type, message);
    }

    public void setContent(Context context, int type, String message) {
        init(context, type, message);
    }

    public void create(Context context, int type, String message) {
        init(context, type, message);
    }

    public void createDialog(Context context, int type, String message) {
        init(context, type, message);
    }

    public void setup(Context context, int type, String message) {
        init(context, type, message);
    }

    public void build(Context context, int type, String message) {
        init(context, type, message);
    }

    /**
     * 按类型显示按钮：只有确定的提示类隐藏取消按钮.
     */
    public void refreshButtons() {
        // Before the first init the buttons do not exist, so the call does nothing.
        if (confirmButton == null) {
            return;
        }
        confirmButton.setVisibility(View.VISIBLE);
        // Only types 0, 8 and 15 lose the cancel button; every other type, including 2, 5 and 19,
        // shows both buttons.
        boolean single = type == TYPE_NOTICE || type == TYPE_MESSAGE || type == TYPE_WARNING;
        cancelButton.setVisibility(single ? View.GONE : View.VISIBLE);
    }

    /**
     * Cancel stays hidden until the next init or refreshButtons call makes it visible again.
     */
    public void hideCancelButton() {
        if (cancelButton != null) {
            cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Confirm and cancel both end here, so either button just closes the dialog unless a caller
     * replaces its listener.
     */
    void handleClick() {
        dismiss();
    }

    /**
     * Buy and sell selection stay exclusive because both buttons are set on every call.
     */
    void selectBuy() {
        buyButton.setSelected(true);
        sellButton.setSelected(false);
    }

    void selectSell() {
        buyButton.setSelected(false);
        sellButton.setSelected(true);
    }

    public void show() {
        // Calling show before init, or while the dialog is already visible, does nothing.
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Context context = dialog.getContext();
        // Showing a dialog over a finishing activity fails, so both the dialog's context and its
        // owner activity are checked first.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        if (owner != null && owner.isFinishing()) {
            return;
        }
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // 所在页面已关闭时无法显示
        }
    }

    public void showDialog() {
        show();
    }

    public void dismiss() {
        // Only a visible dialog is dismissed; the Dialog object is kept, so show can display it
        // again until the next init.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // 所在页面已关闭
            }
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * Returns false before any init as well as when the dialog is hidden.
     */
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * getConfirmButton, getOkButton and getConfirmView all return the same button, which is null
     * before the first init.
     */
    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getOkButton() {
        return confirmButton;
    }

    public Button getConfirmView() {
        return confirmButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * Both input getters return the same EditText, which is visible only for type 5.
     */
    public EditText getEditText() {
        return inputView;
    }

    public EditText getInputView() {
        return inputView;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public boolean isShowing() {
        return isDialogShowing();
    }

    /**
     * Returns the message TextView, not the dialog's root view.
     */
    public TextView getContentView() {
        return messageView;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
