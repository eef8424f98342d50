/*
 * Reads callAppScheme, mobileNo and channel from the launching URI when its scheme contains
 * "crhsjkh". It always starts MainActivity with mobileNo, channel and a brokerId from the shared
 * parameter config, then finishes itself. Parameters are found by plain substring search, so each
 * value is taken raw, without URL decoding, up to the next '&' or the end of the string.
 */
package com.beldavia.app.sjkh;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellebex.common.config.HsConfiguration;

/**
 * 用于跨app之间参数传递及唤起
 */

public class SchemeActivity extends Activity {

    /** 需要调用的主app scheme **/
    private String callAppScheme = "";

    /** 移动电话号 */
    private String mobileNo = "";

    /** 渠道 */
    private String channel = "";

    /**
     * 标志位,默认否
     */
    private boolean flag = false;

    @SuppressLint("DefaultLocale")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The scheme comparison ignores case. For any other or missing scheme, all three fields
        // keep their empty defaults, but MainActivity is still launched.
        if(getIntent().getScheme() != null && getIntent().getScheme().toLowerCase().indexOf("crhsjkh") >= 0) {
            String schemeStr = getIntent().getDataString();

            // 需要调用的外部唯一标识
            int start = schemeStr.indexOf("callAppScheme=");
            if (start != -1) {
                start += "callAppScheme=".length();
                int end = schemeStr.indexOf("&", start);
                if (end == -1) {
                    callAppScheme = schemeStr.substring(start);
                } else {
                    callAppScheme = schemeStr.substring(start, end);
                }
            }

            // 暂时置于false
            flag = false;

            // 调用方传入的手机号
            start = schemeStr.indexOf("mobileNo=");
            // If the key is absent, mobileNo stays empty; a value at the end of the string runs to
            // its last character.
            if (start != -1) {
                start += "mobileNo=".length();
                int end = schemeStr.indexOf("&", start);
                if (end == -1) {
                    mobileNo = schemeStr.substring(start);
                } else {
                    mobileNo = schemeStr.substring(start, end);
                }
            }

            // 传入的渠道信息
            start = schemeStr.indexOf("channel=");
            // The channel is extracted the same way, so "channel=web" at the end of the URI gives
            // "web".
            if (start != -1) {
                start += "channel=".length();
                int end = schemeStr.indexOf("&", start);
                if (end == -1) {
                    channel = schemeStr.substring(start);
                } else {
                    channel = schemeStr.substring(start, end);
                }
            }
        }

        // Extras are added whether or not the scheme matched, so MainActivity always receives
        // mobileNo and channel, possibly empty.
        Intent intent = new Intent();
        intent.setClass(SchemeActivity.this, MainActivity.class);
        intent.putExtra("brokerId", HsConfiguration.getInstance().getParamConfig().getConfig("futures_open_account"));
        intent.putExtra("mobileNo", mobileNo);
        intent.putExtra("channel", channel);
        startActivity(intent);

        // 打开主页后关闭当前页
        finish();
    }

}
