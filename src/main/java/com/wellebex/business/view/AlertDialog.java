/*
 * Custom dialog wrapper built in two steps. The constructor stores the context and display.
 * build() must then run before any setter, because the setters use the views and the Dialog that
 * build() creates. The left and right actions are attached to image views and wrap the caller's
 * listener in classes that dismiss the dialog afterwards.
 */
package com.wellebex.business.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.R;

public class AlertDialog {
    private Context context;
    Dialog dialog;
    private Display display;

    private TextView titleText, messageText;
    private Button confirmButton;
    private Button secondButton;
    private ImageView leftImage, rightImage, dividerImage;
    private boolean hasTitle = false, hasMessage = false;
    private boolean hasRightAction = false, hasLeftAction = false;


    /**
     * Only saves the context and the default display; no views exist until build() is called.
     */
    public AlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertDialog build() {
        // Inflated without a parent, so layout params for the root background are set explicitly
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.ss_layout, null);
        LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        leftImage = (ImageView) view.findViewById(R.id.shipanone_image_id);
        rightImage = (ImageView) view.findViewById(R.id.shipantwo_image_id);
        titleText = (TextView) view.findViewById(R.id.alert_title);

       

        // The Dialog is created with the custom style and takes the inflated view as its content.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        // The background is sized to the full screen width in pixels and fills the height of its
        // parent.
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.FILL_PARENT);
        lLayout_bg.setLayoutParams(lParams);

        return this;
    }

    /**
     * 设置标题，在build()之后调用
     */
    public AlertDialog setTitle(String title) {
        hasTitle = true;
        titleText.setVisibility(View.VISIBLE);
        // An empty title is replaced by a fixed placeholder text instead of leaving the title
        // blank.
        if ("".equals(title)) {
            titleText.setText("标题");
        } else {
            titleText.setText(title);
        }
        return this;
    }

    /**
     * 标记有内容，不使用传入的文字
     */
    public AlertDialog setMessage(String message) {
        hasMessage = true;
        return this;
    }

    /**
     * 设置对话框是否可取消，在build()之后调用
     */
    public AlertDialog setCancelable(boolean cancel) {
        // Call this only after build(), because it uses the Dialog created there.
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 设置右边按钮事件，点击后关闭对话框，在build()之后调用
     */
    public AlertDialog setRightAction(String text, View.OnClickListener listener) {
        hasRightAction = true;

        // The handler goes on the right image view, not a Button. RightActionListener runs the
        // caller's listener first and then dismisses the dialog.
        rightImage.setOnClickListener(new RightActionListener(this, listener));
        return this;
    }

    /**
     * 设置左边按钮事件，点击后关闭对话框，在build()之后调用
     */
    public AlertDialog setLeftAction(String text, View.OnClickListener listener) {
        hasLeftAction = true;
        // LeftActionListener runs the caller's listener and then dismisses, so a null listener
        // fails before the dismiss.
        leftImage.setOnClickListener(new LeftActionListener(this, listener));
        return this;
    }

    /**
     * 根据按钮的个数调整显示的按钮控件
     */
    private void updateVisibility() {
        //如果没有标题和内容，则显示标题
        if (!hasTitle && !hasMessage) {
            titleText.setText("提示");
            titleText.setVisibility(View.VISIBLE);
        }
        // The visibility flags are raised by the setters; a title or message set earlier is only
        // made visible here.
        if (hasTitle) {
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageText.setVisibility(View.VISIBLE);
        }

        //如果没有任何按钮，则显示确定按钮
        if (!hasRightAction && !hasLeftAction) {
            // With no actions, the confirm button gets a default label and a listener that only
            // dismisses the dialog.
            confirmButton.setText("确定");
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(new DismissOnClickListener(this));
        }
        // The four flag combinations are exclusive: both actions show both buttons and the
        // divider, and a single action shows only its own button.
        if (hasRightAction && hasLeftAction) {
            confirmButton.setVisibility(View.VISIBLE);
            secondButton.setVisibility(View.VISIBLE);
            dividerImage.setVisibility(View.VISIBLE);
        }
        if (hasRightAction && !hasLeftAction) {
            confirmButton.setVisibility(View.VISIBLE);
        }
        if (!hasRightAction && hasLeftAction) {
            secondButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs build() first, because dialog is assigned there.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Returns the field as stored; it is null until something assigns it.
     */
    public Button getConfirmButton() {
        return confirmButton;
    }

}
