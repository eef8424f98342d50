/*
 * Shows a feedback form and posts its text to a server. initContentView finds the text field and
 * the submit button, then wires the button to check the text and either show a FutureTradeDialog
 * message or call submitFeedback. submitFeedback builds form fields and headers from the runtime
 * config and posts them through OkHttpUtils. On a successful response it moves to the UI thread
 * and shows a dialog whose confirm button clears the field and closes the activity. feedbackEdit
 * and commitButton must be set by initContentView before any click or callback reads them.
 */
package com.wellebex.main.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.business.callback.FailureCallback;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户反馈
 */
public class FeedbackActivity extends AbstractBaseActivity {

    /**
     * Inflates the form into the base activity's main layout, not into the passed container, so
     * the base class keeps its own frame around it.
     */
    @Override
    protected void onSetContentView(Context context, ViewGroup container) {
        View.inflate(context, R.layout.feedback_activity_layout, getMainLayout());
    }

    /**
     * Read by the click handler, by submitFeedback for the request body, and cleared after a
     * successful send.
     */
    EditText feedbackEdit;

    /**
     * 内容延伸到状态栏下方，并使用浅色状态栏
     */
    @Override
    protected void initContentView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        feedbackEdit = (EditText) findViewById(R.id.feedback_edit);
        commitButton = (Button) findViewById(R.id.commit_btn);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string takes this branch; the text is not trimmed for this
                // check, so text made only of spaces goes on to be sent.
                if ("".equals(feedbackEdit.getText().toString())) {
                    // The same dialog instance is re-initialised for every message, so each branch
                    // sets its own text before show().
                    FutureTradeDialog.getInstance().init(FeedbackActivity.this, 8, "\u8bf7\u8f93\u5165\u53cd\u9988\u4fe1\u606f\uff01");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FutureTradeDialog.getInstance().dismiss();
                        }
                    });
                } else if (feedbackEdit.getText().toString().length() > 500) {
                    // length() counts UTF-16 chars of the untrimmed text, so 500 chars is accepted
                    // and 501 lands here.
                    FutureTradeDialog.getInstance().init(FeedbackActivity.this, 8, "\u5b57\u6570\u4e0d\u80fd\u8d85\u8fc7500");
                    FutureTradeDialog.getInstance().show();
                } else {
                    // Reached only for text of 1 to 500 chars.
                    submitFeedback(HsConfiguration.getInstance().getRuntimeConfig().getAccessToken(), feedbackEdit.getText().toString());
                }
            }
        });
        // 蓝色主题下使用蓝色提交按钮
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getParam("app_theme_style"))) {
            commitButton.setBackgroundResource(R.drawable.submit_shape_blue);
        }
    }

    /**
     * Assigned in initContentView before its listener is set.
     */
    private Button commitButton;

    public void submitFeedback(String accessToken, String feedInfo) {
        // The opinion is read from the field again and trimmed, so a text of "  ok " is sent as
        // "ok".
        Map<String, String> params = new HashMap<String, String>(5) {{
            put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getConfigValue("client_id2"));
            put("opinion", feedbackEdit.getText().toString().trim());
        }};
        // Both header values are read from the runtime config at the moment of the call.
        Map<String, String> headerMaps = new HashMap<String, String>() {{
            put("access_token", HsConfiguration.getInstance().getRuntimeConfig().getConfigValue("access_tokrn"));
            put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getConfigValue("client_id2"));
        }};
        OkHttpUtils.postRequestWithFailure(ServerAddr.saveOpinionUrl, params, headerMaps, new FailureCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                super.onFailure(call, e);
                Tool.showToast("\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful HTTP status shows the confirmation; other statuses fall
                // through to the superclass handler with no message.
                if (response.isSuccessful()) {
                    // Dialog and view work is moved onto the UI thread, since this callback may be
                    // invoked on a network thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FutureTradeDialog.getInstance().init(FeedbackActivity.this, 8, "\u53d1\u9001\u6210\u529f\uff0c\u8c22\u8c22\u60a8\u7684\u53cd\u9988\uff01");
                            FutureTradeDialog.getInstance().show();
                            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FutureTradeDialog.getInstance().dismiss();
                                    feedbackEdit.setText("");
                                    // The field is cleared before finish(), so the activity closes
                                    // with an empty form.
                                    finish();
                                }
                            });
                        }
                    });
                }
                // Called for every response, successful or not, after the UI work has been posted.
                super.onResponse(call, response);
            }
        });
    }

    @Override
    protected CharSequence getCustomeTitle() {
        return "\u7528\u6237\u53cd\u9988";
    }
}
