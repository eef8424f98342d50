/*
 * Builds and shows a modal tip dialog in one of two layouts: a single-button tip, or a
 * cancel-and-confirm prompt. The Dialog itself is held in a static field, so every TipsDialog
 * object shares the one on screen. Callers run prepare(context) first, then the text and listener
 * setters, then setupTipsLayout or setupTitleLayout, then show(). Button clicks dismiss the
 * dialog, null the static field and notify the StopLossListener. After that, show() does nothing
 * until prepare runs again.
 */
package com.wellebex.trade.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.business.R;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.home.inter.StopLossListener;

public class TipsDialog {

    /**
     * Static and public, so it is shared by all instances. It is null before prepare, after a
     * failed prepare, and after any button click.
     */
    public static Dialog dialog;
    private Context context;
    /**
     * Overwritten by every constructor call, so the most recently constructed TipsDialog becomes
     * the shared instance.
     */
    private static TipsDialog instance;
    private String confirmButtonText;
    private String cancelButtonText;
    private String tipsText;
    private LayoutInflater inflater;
    /**
     * Only show() and dismiss() on this object update this flag; the button handlers call
     * dialog.dismiss() directly and do not touch it.
     */
    private Boolean showing = false;
    private boolean cancelable = true;
    StopLossListener stopLossListener;
    /** 带取消按钮的布局中点“确定/设置”时调用 */
    View.OnClickListener confirmListener;
    /**
     * Read only by setupTipsLayout. The single button clears it, and prepare leaves it unchanged.
     */
    boolean adjustSize = false;


    /**
     * 构造函数
     */
    public TipsDialog() {
        instance = this;
    }

    /**
     * 获取自己
     *
     * @return
     */
    public static TipsDialog getInstance() {
        // Lazily creates the instance on first use. The constructor also assigns it, so a
        // TipsDialog built elsewhere can be returned here.
        if (instance == null) {
            instance = new TipsDialog();
        }
        return instance;
    }

    /**
     * 展示
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
            showing = true;
        }
    }

    /**
     * 已经在展示
     *
     * @return
     */
    public Boolean isShowing() {
        return showing;
    }

    /**
     * 取消
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
            showing = false;
        }
    }

    /**
     * 准备Dialog
     *
     * @param context
     */
    public void prepare(Context context) {
        this.context = context;
        // DIALOG不为空，取消DIALOG
        if (dialog != null) {
            Activity ownerActivity = dialog.getOwnerActivity();
            // 当ACTIVITY不为空并且没有关闭，或当前为交易页面时，DISMISS
            if ((ownerActivity != null && !ownerActivity.isFinishing())
                    || "trade".equals(UiManager.getInstance().getCurrentView().getViewName())) {
                dialog.dismiss();
            }
            dialog = null;
        }
        // DIALOG为空，生成新的DIALOG
        if (dialog == null) {
            // 设置DIALOG
            dialog = new Dialog(context, R.style.dialog);
            // context不为空时作为ACTIVITY处理
            if (context != null) {
                // The context must be an Activity, or this cast throws ClassCastException.
                Activity activity = (Activity) context;
                if (!activity.isFinishing()) {
                    // Activity没有Finish才初始化Dialog
                    dialog.setOwnerActivity((Activity) context);
                } else {
                    // Activity已经finish,DIALOG为NULL
                    dialog = null;
                }
            } else {
                dialog = null;
            }
        }
        // When the dialog could not be built, inflater and the listeners are left as they were.
        // The setup methods and show() then return without effect because dialog is null.
        if (dialog == null) {
            return;
        }
        // 设置不能在外部点击取消
        dialog.setCanceledOnTouchOutside(false);
        // 设置按回退键不能取消
        dialog.setCancelable(false);

        // Listeners are cleared on every prepare, so setStopLossListener and setOnConfirmListener
        // must be called after prepare. The text fields are not cleared and carry over to the next
        // use.
        stopLossListener = null;
        confirmListener = null;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 设置单按钮提示布局
     */
    public void setupTipsLayout() {
        if (dialog == null) {
            return;
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final View layout = inflater.inflate(com.wellebex.trade.R.layout.tips_dialog_layout, null);
        // Tool.getScreenSize is read with index 1 as the height bound and index 0 as the width
        // bound. Each value is converted through toString and parseInt.
        int maxHeight = Integer.parseInt(Tool.getScreenSize(this.context, 0.8, 0.8).get(1).toString());
        int maxWidth = Integer.parseInt(Tool.getScreenSize(this.context, 0.8, 0.8).get(0).toString());
        TextView titile = (TextView) layout.findViewById(com.wellebex.trade.R.id.tips);
        ScrollView scrollView = (ScrollView) layout.findViewById(com.wellebex.trade.R.id.scroll);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        // An empty tipsText or confirmButtonText keeps the text already in the inflated layout.
        if (!Tool.isEmpty(tipsText)) {
            titile.setText(tipsText);
        }
        TextView button = (TextView) layout.findViewById(com.wellebex.trade.R.id.btn);
        if (!Tool.isEmpty(confirmButtonText)) {
            button.setText(confirmButtonText);
        }
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
                adjustSize = false;
                if(stopLossListener != null){
                    stopLossListener.onStopLossCancel();
                }
            }
        });
        // Android requires window features to be requested before content is added; calling this
        // after addContentView throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.addContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        if(adjustSize) {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = wm.getDefaultDisplay();
            display.getMetrics(displayMetrics);

            // lp is shared by both branches. If both conditions hold, the width branch runs second
            // and sets height back to WRAP_CONTENT.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Example: with maxHeight 1600 and a 2000-pixel display, the window height becomes
            // 1600 and the scroll view gets 1600 minus dip2px(112).
            if (displayMetrics.heightPixels > maxHeight) {
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = maxHeight;

                layoutParams.height = maxHeight - Tool.dip2px(112.0F);
                scrollView.setLayoutParams(layoutParams);

                dialog.getWindow().setAttributes(lp);
            }
            if (displayMetrics.widthPixels < maxWidth) {
                lp.width = maxWidth;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                layoutParams.width = maxWidth;
                scrollView.setLayoutParams(layoutParams);

                dialog.getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * 设置带取消和设置按钮的提示布局
     */
    public void setupTitleLayout() {
        if (dialog == null) {
            return;
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final View layout = inflater.inflate(com.wellebex.trade.R.layout.tips_dialogtitle_layout, null);
        TextView cancelButton = (TextView) layout.findViewById(com.wellebex.trade.R.id.btn_cancle);
        if (!Tool.isEmpty(cancelButtonText)) {
            cancelButton.setText(cancelButtonText);
        }
        if (!Tool.isEmpty(tipsText)) {
            TextView titile = (TextView) layout.findViewById(com.wellebex.trade.R.id.tips);
            titile.setText(tipsText);
        }
        // Both buttons store "false" under is_click_stoploss_tips in the runtime config before
        // notifying listeners.
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("is_click_stoploss_tips", "false");
                if(stopLossListener != null){
                    stopLossListener.onStopLossCancel();
                }
            }
        });
        TextView confirmButton = (TextView) layout.findViewById(com.wellebex.trade.R.id.btn_set);
        if (!Tool.isEmpty(confirmButtonText)) {
            confirmButton.setText(confirmButtonText);
        }
        // The confirm path calls onStopLossSet first and then confirmListener.onClick, which
        // receives the confirm button view.
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
                HsConfiguration.getInstance().getRuntimeConfig().setConfig("is_click_stoploss_tips", "false");
                if(stopLossListener != null){
                    stopLossListener.onStopLossSet();
                }
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.addContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Like the other setters, this only stores a value. The value takes effect at the next
     * setupTipsLayout or setupTitleLayout call.
     */
    public void setConfirmButtonText(String confirmButtonText) {
        this.confirmButtonText = confirmButtonText;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    public void setOnConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setStopLossListener(StopLossListener stopLossListener) {
        this.stopLossListener = stopLossListener;
    }

    public void setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setAdjustSize(boolean adjustSize) {
        this.adjustSize = adjustSize;
    }
}
