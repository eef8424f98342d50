/*
 * Builds a simple prompt dialog in code. Builder collects a title, body text, two visibility flags
 * and up to two button labels with listeners. create() lays these out in a white vertical
 * LinearLayout (title, body, one horizontal button row), sets it as the content of a new
 * RiskAlterDialog and returns it without showing it. Texts and flags are read once in create(),
 * but the click handlers read positiveListener and negativeListener from the builder at click
 * time. Setting a listener on the builder after create() therefore changes what an existing
 * dialog's buttons do.
 */
package com.wellebex.business.hswidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 风险测评提醒对话框，由 {@link Builder} 组装。
 */
public class RiskAlterDialog extends Dialog {

    /**
     * Uses the context's default dialog theme; all content is supplied later by Builder.create().
     */
    public RiskAlterDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * The title defaults to "提示" and the body to an empty string, so create() never passes
         * null text unless a setter supplied null.
         */
        private String title = "提示";
        private String contentText = "";
        private boolean showTitle = true;
        private boolean showContentText = true;
        /**
         * A null label means that button is not created at all; with both labels null the dialog
         * gets an empty button row and can only be closed by the back key.
         */
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setShowContentText(boolean showContentText) {
            this.showContentText = showContentText;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Converts dp to pixels and truncates toward zero; for example, 16dp at a density of 2.625
         * gives 42.0 and so 42 px.
         */
        private int dp(float v) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
        }

        public RiskAlterDialog create() {
            final RiskAlterDialog dialog = new RiskAlterDialog(context);
            // requestWindowFeature must run before setContentView, which is why the no-title
            // request comes before any content is built.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(dp(16), dp(16), dp(16), dp(8));
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            // GONE rather than INVISIBLE, so a hidden title takes no vertical space and the body
            // moves to the top.
            titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            root.addView(titleView);
            TextView content = new TextView(context);
            content.setText(contentText);
            content.setPadding(0, dp(12), 0, dp(12));
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            content.setVisibility(showContentText ? View.VISIBLE : View.GONE);
            root.addView(content);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // The negative button is added before the positive one, so it sits on the left. Both
            // use width 0 with weight 1, so two buttons split the row evenly and a single button
            // fills it.
            if (negativeText != null) {
                Button negative = new Button(context);
                negative.setText(negativeText);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a listener set, the dialog is not dismissed here; the listener
                        // receives the dialog and BUTTON_NEGATIVE and decides whether to close it.
                        // Without a listener the click simply dismisses.
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                buttons.addView(negative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            if (positiveText != null) {
                Button positive = new Button(context);
                positive.setText(positiveText);
                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same rule as the negative button: a supplied listener receives
                        // BUTTON_POSITIVE and owns dismissal, otherwise the click dismisses.
                        if (positiveListener != null) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons);
            dialog.setContentView(root);
            // Only touches outside the dialog are ignored; the dialog stays cancelable, so the
            // back key can still close it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
