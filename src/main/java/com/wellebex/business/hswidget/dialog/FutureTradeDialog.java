/*
 * Provides one shared alert dialog for the app, rebuilt from scratch each time init is called. The
 * type chooses the layout: a single button, an order confirmation built from setData entries and
 * the message, an input box titled with the message, or confirm plus cancel. The calling order
 * matters. setData must come before init, because the content text is fixed inside init;
 * hideCancelButton and any button listeners must come after init, because init creates new views
 * and resets cancelHidden. The many alias methods simply forward to init, show or dismiss.
 */
package com.wellebex.business.hswidget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 全局提示对话框（单例）。先 init 设定类型与内容，再 show。
 * <ul>
 * <li>0、8：提示，只有“确定”；</li>
 * <li>2、19：委托确认，内容为 setData 给出的委托要素；</li>
 * <li>5、15：带输入框；</li>
 * <li>其他（1、18 ……）：“确定”“取消”。</li>
 * </ul>
 * 两个按钮默认只关闭对话框，调用方可在 show 前后另设监听。
 */
public class FutureTradeDialog {
    /**
     * Created lazily by getInstance and replaceable through setInstance, so both are synchronized.
     */
    private static FutureTradeDialog instance;

    /**
     * Pairs of a data key and its display label, in the order orderText prints them.
     */
    private static final String[][] ORDER_FIELDS = {
            {"stockname", "合约名称"}, {"stockcode", "合约代码"}, {"buyorsell", "买卖方向"},
            {"openorclose", "开平"}, {"istbtj", "投保"}, {"entrustPrice", "委托价格"},
            {"amount", "委托数量"}, {"triggerprice", "触发价格"}, {"stoplossprice", "止损价格"},
            {"tradedate", "有效期"}};

    private Dialog dialog;
    private Context context;
    private int type;
    private String message;
    /**
     * A LinkedHashMap keeps the caller's iteration order. orderText reads it in ORDER_FIELDS
     * order, not in this map's order.
     */
    private Map<String, String> data = new LinkedHashMap<String, String>();
    private TextView titleView;
    private TextView contentView;
    private EditText inputView;
    private Button confirmButton;
    private Button cancelButton;
    /**
     * Reset to false on every init, so a hidden cancel button applies only to the dialog built at
     * that point.
     */
    private boolean cancelHidden;

    public static synchronized FutureTradeDialog getInstance() {
        if (instance == null) {
            instance = new FutureTradeDialog();
        }
        return instance;
    }

    /** 换上一个更完整的对话框（子类，如交易模块的），此后 getInstance 都返回它 */
    protected static synchronized void setInstance(FutureTradeDialog dialog) {
        instance = dialog;
    }

    /** 委托确认的内容 */
    public void setData(Map<String, String> data) {
        // A copy is taken, so later changes to the caller's map do not reach the dialog. Passing
        // null clears the data.
        this.data = new LinkedHashMap<String, String>();
        if (data != null) {
            this.data.putAll(data);
        }
    }

    public void init(Context context, int type, String message) {
        // A dialog that is still showing is closed before the views are replaced, so it is not
        // left on screen without a reference.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.context = context;
        this.type = type;
        this.message = message;
        this.cancelHidden = false;
        // A new Dialog and new views are built every time, so buttons or listeners obtained before
        // this call belong to the old dialog.
        build();
    }

    public void initDialog(Context context, int type, String message) {
        init(context, type, message);
    }

    public void prepare(Context context, int type, String message) {
        init(context, type, message);
    }

    public void create(Context context, int type, String message) {
        init(context, type, message);
    }

    public void setup(Context context, int type, String message) {
        init(context, type, message);
    }

    public void createDialog(Context context, int type, String message) {
        init(context, type, message);
    }

    public void build(Context context, int type, String message) {
        init(context, type, message);
    }

    public void setContent(Context context, int type, String message) {
        init(context, type, message);
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    private int dp(float v) {
        // Needs context, so it can only be called after init has set it.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    private boolean isSingleButton() {
        return type == 0 || type == 8;
    }

    private boolean isInput() {
        return type == 5 || type == 15;
    }

    private boolean isOrder() {
        return type == 2 || type == 19;
    }

    private void build() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(16), dp(16), dp(16), dp(8));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        // Type 19 is titled "止损单确认" and type 2 "委托确认". Every other type gets "提示", except that
        // input types replace the title below.
        titleView.setText(isOrder() ? (type == 19 ? "止损单确认" : "委托确认") : "提示");
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setPadding(0, dp(12), 0, dp(12));
        // Order types show the orderText summary aligned left. Every other type shows the message
        // centered, or empty text when the message is null.
        contentView.setText(isOrder() ? orderText() : (message == null ? "" : message));
        contentView.setGravity(isOrder() ? Gravity.LEFT : Gravity.CENTER);
        root.addView(contentView);

        inputView = new EditText(context);
        inputView.setSingleLine(true);
        inputView.setVisibility(isInput() ? View.VISIBLE : View.GONE);
        // For input types the message becomes the title and the content line is hidden, so the
        // dialog shows only the title, the box and the buttons.
        if (isInput()) {
            contentView.setVisibility(View.GONE);
            titleView.setText(message == null ? "" : message);
        }
        root.addView(inputView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        confirmButton = new Button(context);
        confirmButton.setText("确定");
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // By default both buttons only close the dialog. Setting a new click listener replaces
        // this one, so a replacement has to dismiss the dialog itself.
        confirmButton.setOnClickListener(close);
        cancelButton.setOnClickListener(close);
        refreshButtons();

        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window is 4/5 of the screen width, for example 864 px on a screen 1080 px wide.
            dialog.getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private String orderText() {
        StringBuilder sb = new StringBuilder();
        for (String[] field : ORDER_FIELDS) {
            String value = data.get(field[0]);
            // Keys that are missing or empty are skipped. With stockname=X, amount=2 and message
            // m, the text is "合约名称：X\n委托数量：2\nm".
            if (!TextUtils.isEmpty(value)) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(field[1]).append("：").append(value);
            }
        }
        if (!TextUtils.isEmpty(message)) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(message);
        }
        return sb.toString();
    }

    /** 按类型显示按钮 */
    public void refreshButtons() {
        // Before the first init there are no buttons, so nothing is done.
        if (cancelButton == null) {
            return;
        }
        // The cancel button is hidden for single-button types or after hideCancelButton. The
        // confirm button is always shown.
        cancelButton.setVisibility(isSingleButton() || cancelHidden ? View.GONE : View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
    }

    public void hideCancelButton() {
        cancelHidden = true;
        refreshButtons();
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        // Showing a dialog for an Activity that is finishing is skipped. Any other failure from
        // show is printed and not rethrown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            // Calling show again while the dialog is showing has no effect.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog() {
        show();
    }

    public void dismiss() {
        // Does nothing when the dialog was never built or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isShowing() {
        return isDialogShowing();
    }

    public Button getConfirmButton() {
        // Returns the button of the dialog from the latest init. The value changes after every
        // init.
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

    public EditText getInputView() {
        // This box is only visible for types 5 and 15, but it exists for every type.
        return inputView;
    }

    public EditText getEditText() {
        return inputView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
