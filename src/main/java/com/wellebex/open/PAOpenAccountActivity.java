/*
 * Full-screen account-opening page with a single button that forwards to page "2-16" and then
 * closes itself.
 */
package com.wellebex.open;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;

public class PAOpenAccountActivity extends AbstractBaseActivity {
    private Button openButton;
    @Override
    protected void onSetContentView(Context context, ViewGroup layout) {
        View.inflate(context, R.layout.paqh_open_account, getMainLayout());
    }

    @Override
    protected void initContentView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        openButton = (Button) findViewById(R.id.open_paqh);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(),"2-16");
                // Finishing after the forward removes this page from the back stack, so backing
                // out of the next page skips it, unlike GTOpenAccountActivity.
                finish();
            }
        });
    }
}
