/*
 * Builds, in code, a dialog anchored to the bottom of the screen: a title bar holding a negative
 * button, a title and a positive button, above a NumberPicker used as a wheel. setItems turns the
 * items into the wheel's displayed strings and resets its range. The picker's change listener and
 * setSelectedIndex keep selectedIndex matching the wheel. When either button is clicked, it hands
 * the current item and selectedIndex to its listener, or closes the dialog when it has none.
 */
package com.wellebex.widget.view.wheel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen: a title bar (negative button, title, positive button)
 * over a wheel of items. A button reports the dialog, the item under the wheel's centre and its
 * position; a button without listener just closes the dialog.
 */
public class BottomWheelDialog<T> {

    /** Called with the chosen item; true keeps the dialog open. */
    public interface OnClickCallBack<T> {
        boolean onClick(View view, T object);
    }

    /**
     * Receives the dialog itself, so the listener chooses whether to close it; position is the
     * clamped selectedIndex.
     */
    public interface ButtonListener<T> {
        void onClick(BottomWheelDialog<T> dialog, T data, int position);
    }

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout titleBar;
    private final TextView titleView;
    private final TextView negativeView;
    private final TextView positiveView;
    private final NumberPicker wheel;
    /**
     * May be null until setItems is called; getSelectedItem then returns null.
     */
    private T[] items;
    /**
     * After setSelectedIndex or setItems, this stays within 0..items.length-1, or is 0 when there
     * are no items.
     */
    private int selectedIndex;

    public BottomWheelDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        // Must run before any content is set on the dialog, as the Android Dialog API requires for
        // window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(0xFFF5F5F5);
        negativeView = button();
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(0xFF303030);
        positiveView = button();
        titleBar.addView(negativeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, dp(44), 1));
        titleBar.addView(positiveView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        // INVISIBLE rather than GONE keeps their padded width on both sides, so the weighted title
        // stays centred before any button is set.
        negativeView.setVisibility(View.INVISIBLE);
        positiveView.setVisibility(View.INVISIBLE);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheel = new NumberPicker(context);
        // Blocking focus on the picker's children stops its inner text field from taking focus, so
        // entries are chosen by scrolling rather than typing.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The wheel stops at the first and last entry instead of looping around.
        wheel.setWrapSelectorWheel(false);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // NumberPicker.setValue does not call this listener, which is why setSelectedIndex
                // also writes the field itself.
                selectedIndex = newVal;
            }
        });
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheelParams.topMargin = dp(8);
        wheelParams.bottomMargin = dp(8);
        root.addView(wheel, wheelParams);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background drops the default dialog frame; full width with
            // bottom gravity pins the white content to the lower screen edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    private TextView button() {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(0xFF3491F6);
        return tv;
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: at density 2.75, dp(44) is 121.0 + 0.5 = 121.5, truncated
        // to 121.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void show() {
        // Skips a second show when the dialog is already on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Closes the dialog if it is still open (no error when it is closed already). */
    public void niceDismiss() {
        // Checking isShowing first leaves an already closed dialog alone.
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window is gone with its activity
            }
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleBackgroundColor(int color) {
        titleBar.setBackgroundColor(color);
    }

    public void setItemTextColor(int color) {
        // NumberPicker.setTextColor exists only from API 29, so older devices keep the default
        // item colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(color);
        }
    }

    public void setPositiveButton(CharSequence text, ButtonListener<T> listener) {
        setButton(positiveView, text, listener);
    }

    public void setNegativeButton(CharSequence text, ButtonListener<T> listener) {
        setButton(negativeView, text, listener);
    }

    private void setButton(TextView view, CharSequence text, final ButtonListener<T> listener) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click closes the dialog; with one, the dialog stays open
                // unless the listener dismisses it.
                if (listener == null) {
                    niceDismiss();
                } else {
                    listener.onClick(BottomWheelDialog.this, getSelectedItem(), selectedIndex);
                }
            }
        });
    }

    /** The entries of the wheel, shown by their toString(). */
    public void setItems(T[] items) {
        this.items = items;
        // Null and empty arrays both give n = 0, yet names still gets length 1 holding an empty
        // string, so the picker always has at least one displayed value.
        int n = items == null ? 0 : items.length;
        String[] names = new String[Math.max(n, 1)];
        names[0] = "";
        for (int i = 0; i < n; i++) {
            names[i] = String.valueOf(items[i]);
        }
        // the displayed values must never be shorter than the range, so shrink the range first
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // For three items the range becomes 0..2; for none it is 0..0.
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        // Re-clamps the old selection into the new range; for example, index 5 becomes 2 when
        // three items are set.
        setSelectedIndex(selectedIndex);
    }

    public T[] getItems() {
        return items;
    }

    public void setSelectedIndex(int index) {
        // With four items, index 9 becomes 3 and index -1 becomes 0.
        int max = items == null || items.length == 0 ? 0 : items.length - 1;
        selectedIndex = Math.max(0, Math.min(index, max));
        wheel.setValue(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public T getSelectedItem() {
        // With an empty array selectedIndex is 0, which is not below length 0, so null is returned
        // rather than an exception being thrown.
        return items == null || selectedIndex >= items.length ? null : items[selectedIndex];
    }
}
