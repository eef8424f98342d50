/*
 * Builds a custom-layout dialog through a fluent Builder. The setters only store text, colors,
 * listeners and an optional body view. create() then inflates one of three layouts, fills its
 * title, message and buttons from those fields, and returns the dialog. The dialog_type string
 * given to the constructor picks both the layout and whether the dialog can be cancelled. Setters
 * must run before create(), which reads the fields once, and the Builder keeps the created dialog
 * so its dismiss() can close it later.
 */
package com.wellebex.obmbase.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.obmbase.R;
import com.wellebex.obmbase.util.Util;

public class NormalDialog extends Dialog {

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds one dialog's settings; the package-private listeners and dialog field are read by the
     * click handlers that create() installs.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String confirm_btnText;
        private String cancel_btnText;
        private View contentView;
        DialogInterface.OnClickListener confirm_btnClickListener;
        DialogInterface.OnClickListener cancel_btnClickListener;
        private String title_color;
        private String content_color;
        private String left_color;
        private String right_color;
        NormalDialog dialog;
        /**
         * One flag drives both outside-touch and back-key cancelling in create(); it defaults to
         * true.
         */
        private boolean CanceledOnTouchOutside = true;
        private String dialog_type;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, boolean CanceledOnTouchOutside) {
            this.context = context;
            this.CanceledOnTouchOutside = CanceledOnTouchOutside;
        }

        /**
         * Only the exact strings h5dialog and onedialog make the dialog non-cancelable; any other
         * value, null included, leaves it cancelable and later selects the common layout.
         */
        public Builder(Context context, String dialog_type) {
            this.context = context;
            this.dialog_type = dialog_type;
            if ("h5dialog".equals(dialog_type) || "onedialog".equals(dialog_type)) {
                this.CanceledOnTouchOutside = false;
            } else {
                this.CanceledOnTouchOutside = true;
            }
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            // The resource must be plain text: getText returns a CharSequence, and the cast to
            // String only holds when the resource carries no styling.
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Color strings are parsed with Color.parseColor only inside create(), so a malformed
         * value throws IllegalArgumentException there rather than here; null or empty keeps the
         * layout's color.
         */
        public Builder setTitle_color(String title_color) {
            this.title_color = title_color;
            return this;
        }

        public Builder setContent_color(String content) {
            this.content_color = content;
            return this;
        }

        public Builder setLeft_color(String left_color) {
            this.left_color = left_color;
            return this;
        }

        public Builder setRight_color(String right_color) {
            this.right_color = right_color;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * A non-null text is what makes the button visible in create(). The listener may be null,
         * in which case no click handler is attached, and nothing dismisses the dialog on click
         * unless the listener does so.
         */
        public Builder setPositiveButton(int confirm_btnText, DialogInterface.OnClickListener listener) {
            this.confirm_btnText = (String) context.getText(confirm_btnText);
            this.confirm_btnClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String confirm_btnText, DialogInterface.OnClickListener listener) {
            this.confirm_btnText = confirm_btnText;
            this.confirm_btnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int cancel_btnText, DialogInterface.OnClickListener listener) {
            this.cancel_btnText = (String) context.getText(cancel_btnText);
            this.cancel_btnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String cancel_btnText, DialogInterface.OnClickListener listener) {
            this.cancel_btnText = cancel_btnText;
            this.cancel_btnClickListener = listener;
            return this;
        }

        /**
         * Does nothing before create(); afterwards it closes the dialog from the latest create()
         * call.
         */
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @SuppressLint("WrongViewCast")
        public NormalDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new NormalDialog(context, R.style.normaldialog_style);
            View layout = null;
            // h5dialog and onedialog each have their own layout; every other type, including null,
            // falls back to the common layout.
            if ("h5dialog".equals(this.dialog_type)) {
                layout = inflater.inflate(R.layout.hsobm_dialog_h5_common_layout, null);
            } else if ("onedialog".equals(this.dialog_type)) {
                layout = inflater.inflate(R.layout.hsobm_dialog_h5_common2_layout, null);
            } else {
                layout = inflater.inflate(R.layout.hsobm_dialog_common_layout, null);
            }

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            TextView title_text = ((TextView) layout.findViewById(R.id.title));
            TextView content_text = ((TextView) layout.findViewById(R.id.message));
            // Only the cancel button is null-checked below, so create() relies on each layout
            // defining the title, message and confirm views.
            Button btn_cancel = (Button) layout.findViewById(R.id.cancel_btn);
            Button btn_confirm = (Button) layout.findViewById(R.id.confirm_btn);
            title_text.setText(title);
            title_text.getPaint().setFakeBoldText(true);// 粗体
            if (title_color != null && !"".equals(title_color)) {
                title_text.setTextColor(Color.parseColor(title_color));
            }
            // set the confirm button
            if (confirm_btnText != null) {
                btn_confirm.setText(confirm_btnText);
                if (confirm_btnClickListener != null) {
                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The listener receives the dialog and BUTTON_POSITIVE so it can tell
                            // the buttons apart and call dismiss itself.
                            confirm_btnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
                if (right_color != null && !"".equals(right_color)) {
                    btn_confirm.setTextColor(Color.parseColor(right_color));
                }
            } else {
                // if no confirm button just set the visibility to GONE
                btn_confirm.setVisibility(View.GONE);
            }
            // set the cancel button
            if (btn_cancel != null) {
                // Reached only when the layout has a cancel_btn; otherwise the cancel text,
                // listener and color are ignored.
                if (cancel_btnText != null) {
                    btn_cancel.setText(cancel_btnText);
                    if (cancel_btnClickListener != null) {
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                cancel_btnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                    }
                    if (left_color != null && !"".equals(left_color)) {
                        btn_cancel.setTextColor(Color.parseColor(left_color));
                    }
                } else {
                    // if no cancel button just set the visibility to GONE
                    btn_cancel.setVisibility(View.GONE);
                }
            }

            // set the content message
            if (message != null) {
                // message wins over contentView: when both are set, the custom view is never
                // added.
                content_text.setText(Util.fromHtml(message));
                if (content_color != null && !"".equals(content_color)) {
                    content_text.setTextColor(Color.parseColor(content_color));
                }

            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ViewGroup message_parent = (ViewGroup) content_text.getParent();
                // The custom view takes the message view's slot at the same index, so it keeps the
                // message's position among its siblings. If neither message nor contentView is
                // set, the message view keeps the layout's own text.
                int message_index = message_parent.indexOfChild(content_text);
                message_parent.removeView(content_text);
                message_parent.addView(contentView, message_index,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(layout);
            // With the flag false, setCancelable also blocks the back key, so the dialog closes
            // only through dismiss() or a listener.
            dialog.setCanceledOnTouchOutside(CanceledOnTouchOutside);
            dialog.setCancelable(CanceledOnTouchOutside);
            return dialog;
        }
    }
}
