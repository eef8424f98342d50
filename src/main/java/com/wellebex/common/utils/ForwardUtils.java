/*
 * Starts screens from configured page ids. Every forward overload ends in forwardToPage. That
 * method first lets redirectIfNeeded divert one id to page 1-50-4, then takes the target Activity,
 * extras and title from PageConfig unless a class is given. It tags the Intent with activity_id
 * and drops a repeat request for the same id within 1000 ms, using the last forward stored in
 * HsConfiguration's ForwardMsg. forwardToTrade instead hands the request to the trade module over
 * EventBus.
 */
package com.wellebex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.model.ForwardMsg;
import com.wellebex.common.model.PageForwardData;
import com.wellebex.common.model.PageItem;

import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 界面跳转
 */
public class ForwardUtils {
    /**
     * 根据配置id跳转到指定页面
     */
    public static void forward(Context context, String activityId) {
        // The overloads only fill in defaults: a new Intent and request code -1, which means no
        // result is requested.
        forward(context, activityId, new Intent());
    }

    /**
     * 根据配置id跳转到指定页面，并带上意图参数
     */
    public static void forward(Context context, String activityId, Intent intent) {
        forward(context, activityId, intent, -1);
    }

    /**
     * 根据配置id跳转到指定页面
     */
    public static void forward(Context context, String activityId, int req) {
        forward(context, activityId, new Intent(), req);
    }


    /**
     * 根据配置id跳转到指定页面，并带上意图参数
     */
    public static void forward(Context context, String activityId, Intent intent, int req) {

        // clazz is null here, so the page is always looked up in PageConfig.
        forwardToPage(context, activityId, null, intent, req);

    }

    /**
     * 直接跳转到指定页面
     *
     * @param context  context
     * @param intent   intent
     * @param clazz    页面
     * @param activityID 页面ID
     * @param reg      请求码, -1 表示不需要返回结果
     */
    public static void forwardToPage(Context context, String activityID, Class clazz, Intent intent, int reg) {
        String id = resolveId(activityID);
        // The redirect check runs before any lookup; when it diverts, the caller's intent has
        // already received next_activity_id and nothing more happens here.
        if (redirectIfNeeded(context, id, intent)) {
            return;
        }

        if (clazz != null) { // 配置指定的类优先使用
            // With an explicit class PageConfig is not consulted, so configured extras and
            // title_name are not added.
            intent.setClass(context, clazz);
        } else {
            // 根据ID查找页面
            PageConfig pageConfig = PageConfig.getInstance(context);
            PageItem item = pageConfig.findPage(id);

            // An id missing from PageConfig only shows a message and starts nothing.
            if (item == null) {
                Tool.showMessage("配置文件缺少ID(" + id + ")");
                return;
            }

            // 添加额外的参数
            HashMap<String, String> values = item.getExtras();
            if (values != null) {
                // Configured extras are put after the caller's, so a configured key replaces a
                // caller extra with the same name.
                putExtras(intent, values);
            }

            intent.setClass(context, item.getActivityClass());
            String nameIfStr = item.getTitleName();
            if (!TextUtils.isEmpty(nameIfStr)) {
                intent.putExtra("title_name", nameIfStr);
            }
        }

        //保存跳转页面
        intent.putExtra("activity_id", id);

        // The repeat check runs after the intent is fully built; a blocked call returns silently
        // and the intent is discarded.
        if (!checkNotRecentlyForwarded(id)) {// 防止短时间内重复跳转
            return;
        }
        // A request code is used only with an Activity context; from any other Context it is
        // ignored and the page starts without a result.
        if (reg != -1 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, reg);
        } else {
            context.startActivity(intent);
        }

    }


    /**
     * @param context context
     * @param id      id
     * @param intent  intent
     * @return 判断是否需要中转, 如果需要中转返回true
     */
    public static boolean redirectIfNeeded(final Context context, final String id, Intent intent) {
        // Only id "1-21-1" is diverted, and only while the runtime config reports needUserLogin;
        // it is then reached through page "1-50-4", with next_activity_id naming it.
        if ("1-21-1".equals(id) && HsConfiguration.getInstance()
                .getRuntimeConfig().needUserLogin()) {
            intent.putExtra("next_activity_id", "1-21-1");
            // Depends on the context's toString containing that class name, as the default
            // Object.toString does; it adds a second follow-up id "1-6".
            if(context.toString().contains("MyStockDetail53Activity")){
                intent.putExtra("next_next_activity_id", "1-6");
            }
            // This nested forward re-enters forwardToPage with "1-50-4", which does not match the
            // check above, so it cannot loop.
            forward(context, "1-50-4", intent);
            return true;
        }
        return false;
    }


    public static void forwardToTrade(Context context, String activityID, Intent intent) {
        // Starts nothing itself; the action is posted on the default EventBus for whichever
        // subscriber handles "trade_module" / "forward_trade".
        EventAction action = new EventAction("trade_module", "forward_trade");
        action.setData(new PageForwardData(context, activityID, intent));
        EventBus.getDefault().post(action);
    }

    private static void putExtras(Intent intent, HashMap<String, String> values) {
        if (values != null) {
            Set<String> keys = values.keySet();
            for (String key : keys) {
                intent.putExtra(key, values.get(key));
            }
        }
    }

    /**
     * 启动指定Intent
     */
    public static void startIntent(Context context, Intent intent) {
        // A null context or intent does nothing, and this path skips both the repeat check and the
        // activity_id tag.
        if (context == null || intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * 判断是否刚才跳转过
     *
     * @param id 页面ID
     * @return 1000毫秒内未跳转过同一页面时返回true
     */
    private static boolean checkNotRecentlyForwarded(String id) {
        ForwardMsg forwardMsg = HsConfiguration.getInstance().getForwardMsg();

        // With id "A" forwarded at t=0, "A" again at t=600 is blocked. Because a blocked call does
        // not refresh the record, "A" at t=1100 passes with interval 1100. A different id always
        // passes and replaces the record.
        if (forwardMsg != null) {
            String preId = forwardMsg.getActivityId();

            if (!TextUtils.isEmpty(preId) && preId.equals(id)) { // 同样的ID
                long preTime = forwardMsg.getForwardTime();
                long currentTime = System.currentTimeMillis();

                long interval = currentTime - preTime;
                if (interval < 1000) { // 在1000毫秒间隔内,不执行跳转
                    return false;
                }
            }

        } else {
            // On the first forward there is no record yet, so a new one is made and stored below.
            forwardMsg = new ForwardMsg();
        }

        // 保存最后一次跳转记录
        forwardMsg.setActivityId(id);
        forwardMsg.setForwardTime(System.currentTimeMillis());
        HsConfiguration.getInstance().setForwardMsg(forwardMsg);
        return true;
    }

    /**
     * @param id activityId
     * @return 转换后的id, 当前原样返回
     */
    private static String resolveId(String id){

        // Returns the id unchanged; forwardToPage passes its id through here before the redirect
        // check and the page lookup.
        return id;

    }

    /** Same as forward(context, activityId, intent). */
    public static void forwardWithIntent(Context context, String activityId, Intent intent) {
        forward(context, activityId, intent);
    }

    /** Opens activityId, through the login page first when that page needs it. */
    public static void redirect(Context context, String activityId, Intent intent) {
        // A null intent is replaced so the redirect check has an Intent to add extras to.
        if (intent == null) {
            intent = new Intent();
        }
        // When nothing is diverted, forward repeats the same check inside forwardToPage and gets
        // the same result.
        if (!redirectIfNeeded(context, activityId, intent)) {
            forward(context, activityId, intent);
        }
    }
}
