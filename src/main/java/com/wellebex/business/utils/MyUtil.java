/*
 * Offers a connectivity check and a builder for JPush custom notifications. showCustomNotification
 * feeds its arguments into CustomNotificationBuilder and calls build(). build() registers a
 * CustomPushNotificationBuilder under the given builder id; nothing is posted here. Settings left
 * at their sentinel values keep the JPush builder's own values.
 */
package com.wellebex.business.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.wellebex.business.R;

public class MyUtil {


    /**
     * Reserved is passed to reserved(), which returns the builder without using it.
     */
    public static void showCustomNotification(Context context, int builderId, int Reserved, int statusBarIcon, int layoutIcon, int notificationFlags, int... defaults) {
        CustomNotificationBuilder builder = new CustomNotificationBuilder(context);
        builder.reserved(Reserved);
        builder.setStatusBarIcon(statusBarIcon);
        builder.setLayoutIcon(layoutIcon);
        builder.setBuilderId(builderId);
        builder.setNotificationFlags(notificationFlags);
        // All defaults values are ORed into one mask; passing 1 and 2 gives 3.
        builder.addDefaults(defaults);
        builder.build();
    }


    /**
     * 网络判断
     */
    public static boolean isNetworkAvailable(Context context) {
        // 得到网络连接信息
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // 去进行判断网络是否连接
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * 自定义JPush通知的构造类
     */
    public static class CustomNotificationBuilder {

        private int builderId;
        /**
         * -1 marks an icon or flags value that was never set, and build() skips it.
         */
        private int statusBarIcon = -1;
        private int layoutIcon = -1;
        private int notificationFlags = -1;
        /**
         * 0 means no defaults were added, and build() then leaves the JPush defaults alone.
         */
        private int notificationDefaults = 0;
        private Context context;

        public CustomNotificationBuilder(Context mContext) {
            this.context = mContext;
        }

        public CustomNotificationBuilder reserved(int Reserved) {
            return this;
        }

        public CustomNotificationBuilder setStatusBarIcon(int resId) {
            this.statusBarIcon = resId;
            return this;
        }

        public CustomNotificationBuilder setBuilderId(int builderId) {
            this.builderId = builderId;
            return this;
        }

        public CustomNotificationBuilder setLayoutIcon(int resId) {
            this.layoutIcon = resId;
            return this;
        }

        public CustomNotificationBuilder setNotificationFlags(int flags) {
            this.notificationFlags = flags;
            return this;
        }

        public CustomNotificationBuilder addDefaults(int... defaults) {
            // Calls accumulate, so addDefaults can be called more than once; an empty array
            // changes nothing.
            for (int i = 0; i < defaults.length; i++) {
                this.notificationDefaults |= defaults[i];
            }
            return this;
        }

        public void build() {
            // The custom layout supplies the view ids JPush fills with the icon, title and text.
            CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context, R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
            if (this.statusBarIcon != -1) {
                builder.statusBarDrawable = this.statusBarIcon;
            }
            if (this.layoutIcon != -1) {
                builder.layoutIconDrawable = this.layoutIcon;
            }

            if (this.notificationFlags != -1) {
                builder.notificationFlags = this.notificationFlags;
            }

            if (this.notificationDefaults != 0) {
                builder.notificationDefaults = this.notificationDefaults;
            }
            builder.developerArg0 = "2016-07-30";
            // The configured builder is registered under builderId, which is 0 unless setBuilderId
            // was called.
            JPushInterface.setPushNotificationBuilder(builderId, builder);
        }

    }
}
