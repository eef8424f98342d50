/*
 * Wraps Umeng analytics and sharing. Most event calls pass through only when the "mobclick_agent"
 * config flag is on. initUmeng starts the SDK when either information sharing or analytics is
 * enabled, with automatic activity tracking off and logging off. onProfileSignIn and
 * initPlatformConfig run without checking the flag. initPlatformConfig registers WeChat, Weibo and
 * QQ keys read from the parameter config.
 */
package com.wellebex.business.utils;

import android.content.Context;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * @desc 友盟的封装
 */
public class MobclickAgentUtils {

    /**
     * The share flag is compared against the literal "true", so any other value, including null,
     * does not count as enabled.
     */
    public static void initUmeng(Context context){
        //需要信息分享或者开启了统计时初始化
        if ("true".equals(HsConfiguration.getInstance().getParamConfig().getConfig("isneed_infomation_share"))
                || isMobclickEnabled()) {

            // 关闭默认的Activity页面统计
            MobclickAgent.openActivityDurationTrack(false);

            // The app key is read from the parameter config and passed unchecked to
            // UMConfigure.init.
            String umeng_tzyj_appkey = HsConfiguration.getInstance()
                    .getParamConfig().getConfig("umeng_tzyj_appkey");

            //关闭日志
            UMConfigure.setLogEnabled(false);
            // The channel comes from Tool.getChannel, the device type is phone, and no push secret
            // is given.
            UMConfigure.init(context, umeng_tzyj_appkey, Tool.getChannel(),
                             UMConfigure.DEVICE_TYPE_PHONE, null);

        }
    }

    /**
     * @desc 友盟 onEvent
     */
    public static void onEvent(Context context,String eventId){
        // Each event method re-reads the flag, so changing the config takes effect on the next
        // call.
        if (isMobclickEnabled()) {
            MobclickAgent.onEvent(context, eventId);
        }
    }

    public static void onResume(Context context){
        if (isMobclickEnabled()) {
            MobclickAgent.onResume(context);
        }
    }

    public static void onPause(Context context){
        if (isMobclickEnabled()) {
            MobclickAgent.onPause(context);
        }
    }

    public static void onPageEnd(String pageName){
        if (isMobclickEnabled()) {
            MobclickAgent.onPageEnd(pageName);
        }
    }

    public static void onKillProcess(Context context){
        // The context can be null because exitApp passes whatever activity is current, so null
        // skips the call.
        if (isMobclickEnabled() && context != null) {
            MobclickAgent.onKillProcess(context);
        }
    }

    /**
     * @desc 用户账号登录成功
     * @param account 用户账号
     */
    public static void onProfileSignIn(String account){
        // Unlike the other event methods, this call is not gated by the analytics flag.
        MobclickAgent.onProfileSignIn(account);
    }

    /**
     * 初始化友盟分享使用的平台
     */
    public static void initPlatformConfig(){
        // 目前支持微信\新浪\QQ
        // 微信 appid appsecret
        PlatformConfig.setWeixin(
                HsConfiguration.getInstance().getParamConfig().getConfig("wx_app_key"),
                HsConfiguration.getInstance().getParamConfig().getConfig("wx_app_secret"));
        // 新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo(
                HsConfiguration.getInstance().getParamConfig().getConfig("wb_app_key"),
                HsConfiguration.getInstance().getParamConfig().getConfig("wb_app_secret"),
                "http://sns.whalecloud.com/sina2/callback");
        // The QQ app id and key come from config in the same way as the other platforms.
        PlatformConfig.setQQZone(
                HsConfiguration.getInstance().getParamConfig().getConfig("qq_app_id"),
                HsConfiguration.getInstance().getParamConfig().getConfig("qq_app_key"));
    }

    public static boolean isMobclickEnabled(){
        // The flag is read fresh from the parameter config on every call.
        return HsConfiguration.getInstance().getParamConfig().getConfigBoolean("mobclick_agent");
    }

}
