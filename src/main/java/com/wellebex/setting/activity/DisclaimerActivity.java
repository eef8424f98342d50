package com.wellebex.setting.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.setting.R;

/**
 * Shows the configured disclaimer text under a fixed title.
 */
public class DisclaimerActivity extends AbstractBaseActivity {

    private TextView disclaimerView;
    private String disclaimer;

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        View.inflate(context, R.layout.activity_disclaimer, getMainLayout());
    }


    @Override
    public CharSequence getCustomeTitle() {
        // The title bar uses the fixed text from getDisclaimerTitle instead of a configured title.
        return getDisclaimerTitle();
    }

    @Override
    protected void initContentView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        disclaimerView = (TextView) findViewById(R.id.disclaimer_content);

        // The config must be read into the field before showDisclaimer puts it in the view;
        // switching the order would show null text.
        loadDisclaimer();
        showDisclaimer();
    }
    private void loadDisclaimer() {
        disclaimer = HsConfiguration.getInstance().getParamConfig().getConfig("disclaimer");
    }

    private void showDisclaimer() {
        disclaimerView.setText(disclaimer);
    }

    public String getDisclaimerTitle() {
        return "免责声明";
    }
}
