/*
 * Settings screen choosing the reference price for change calculations: previous settlement ("昨结")
 * or previous close ("昨收"). On open, the checkbox and a parity counter are set from the runtime
 * config value "funck_price_compare". Each click flips the choice and writes it straight back to
 * that config.
 */
package com.wellebex.quote.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.quote.R;

public class FunckPriceSet extends AbstractBaseActivity {
    CheckBox preSetCheckBox;
    private RelativeLayout layout;
    String compareValue;
    int compareMode = 0;
    /**
     * Read once when the activity object is created.
     */
    private String themeStyle = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        View.inflate(this, R.layout.funckprice, getMainLayout());
    }

    @Override
    protected void initContentView() {
        preSetCheckBox = (CheckBox) findViewById(R.id.pre_set);
        if ("1".equals(themeStyle)) {
            preSetCheckBox.setButtonDrawable(R.drawable.seting_jisuan_checkbox_checked_style_blue);
        }
        // Any value other than "昨结", including none stored, counts as previous close and mode 1.
        compareValue = HsConfiguration.getInstance().getRuntimeConfig().getValue("funck_price_compare");
        if ("昨结".equals(compareValue)) {
            preSetCheckBox.setChecked(false);
            compareMode = 0;
        } else {
            preSetCheckBox.setChecked(true);
            compareMode = 1;
        }
        layout = (RelativeLayout) findViewById(R.id.layout);

        preSetCheckBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only parity matters: start at 0 (昨结), a click gives 1 (昨收), another gives 2
                // (昨结).
                compareMode = compareMode + 1;
                if (compareMode % 2 == 0) {
                    preSetCheckBox.setSelected(false);
                    compareValue = "昨结";
                } else {
                    compareValue = "昨收";
                    preSetCheckBox.setSelected(true);
                }
                HsConfiguration.getInstance().getRuntimeConfig().setValue("funck_price_compare", compareValue);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected CharSequence getCustomeTitle() {
        return "涨跌计算比较价格";
    }
}
