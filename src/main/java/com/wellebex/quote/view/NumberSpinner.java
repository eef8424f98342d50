/*
 * The value reaches the single field value from three sources. The buttons call setValue with
 * value ± 1, setValue clamps the number and redraws the field, and the text watcher parses typed
 * text; every path reports through notifyChanged. The updating flag stops showValue's own setText
 * from being read back by the watcher.
 */
package com.wellebex.quote.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quote.interfaces.NumberSpinnerValueChangeListener;

/**
 * Label plus a whole-number field between "-" and "+" buttons, used for the K-line parameter
 * settings (MA periods, index parameters). The value stays within [minValue, maxValue]; every
 * change made through the buttons, the field or setValue is reported to the listener.
 */
public class NumberSpinner extends LinearLayout {

    /**
     * The defaults are 1 to 999, and value starts at the minimum, so a new spinner shows 1.
     */
    private int minValue = 1;
    private int maxValue = 999;
    private int value = minValue;

    private TextView labelView;
    private Button minusButton;
    private EditText valueEdit;
    private Button plusButton;
    /**
     * This flag is true only while showValue writes the field, so the watcher skips that text.
     */
    private boolean updating = false;

    private NumberSpinnerValueChangeListener valueChangeListener;

    public NumberSpinner(Context context) {
        super(context);
        init(context);
    }

    public NumberSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        labelView = new TextView(context);
        // Zero width with weight 1 lets the label take whatever room the buttons and field leave.
        addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        minusButton = new Button(context);
        minusButton.setText("-");
        addView(minusButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        valueEdit = new EditText(context);
        valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        valueEdit.setGravity(Gravity.CENTER);
        valueEdit.setSingleLine(true);
        valueEdit.setMinEms(3);
        addView(valueEdit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        plusButton = new Button(context);
        plusButton.setText("+");
        addView(plusButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the minimum, value - 1 is clamped back, so nothing changes and no event
                // fires.
                setValue(value - 1);
            }
        });
        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the maximum, for example 999, the value 1000 clamps back to 999 with no
                // event.
                setValue(value + 1);
            }
        });
        valueEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updating) {
                    return;
                }
                // Typed text counts once it is a number in range; anything else waits for more input.
                try {
                    // trim accepts surrounding spaces. Digits beyond the int range throw and are
                    // ignored like any other non-number.
                    int typed = Integer.parseInt(s.toString().trim());
                    // Out-of-range text such as 0 or 1000 stays shown but is not taken, so the
                    // field and the value can differ until the next showValue.
                    if (typed >= minValue && typed <= maxValue && typed != value) {
                        value = typed;
                        notifyChanged();
                    }
                } catch (NumberFormatException e) {
                    // not a number yet
                }
            }
        });
        // The field is filled at build time, so the default shows before any listener exists.
        showValue();
    }

    public void setLabel(int resId) {
        labelView.setText(resId);
    }

    public void setLabel(CharSequence label) {
        labelView.setText(label);
    }

    /**
     * Setting the current value again pulls it into the new range and notifies only if it moved;
     * for example, 20 with the range 5 to 10 becomes 10. If min exceeds max, every value clamps to
     * min.
     */
    public void setRange(int min, int max) {
        this.minValue = min;
        this.maxValue = max;
        setValue(value);
    }

    /** Sets the value, clamped to the range, and tells the listener when it changed. */
    public void setValue(int newValue) {
        int clamped = Math.max(minValue, Math.min(maxValue, newValue));
        // changed is computed before value is overwritten. The field is redrawn even when the
        // value is unchanged, which also replaces any out-of-range text.
        boolean changed = clamped != value;
        value = clamped;
        showValue();
        if (changed) {
            notifyChanged();
        }
    }

    public int getValue() {
        return value;
    }

    public void setValueChangeListener(NumberSpinnerValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    private void showValue() {
        updating = true;
        valueEdit.setText(String.valueOf(value));
        // This puts the cursor after the last digit.
        valueEdit.setSelection(valueEdit.getText().length());
        updating = false;
    }

    private void notifyChanged() {
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(this);
        }
    }
}
