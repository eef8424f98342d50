/*
 * Schedules a delayed follow-up for a reverse-position order. scheduleFanShouCheck posts the
 * order's entrust number to a static Handler. Thirteen seconds later the handler looks that number
 * up in the current session's reversal map. If it is still there, the handler removes it and tells
 * the user that the close order was sent and that the open order must be placed by hand if the
 * reversal failed.
 */
package com.wellebex.business.utils;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.FutureFanShouMessage;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.Tool;

import java.util.Map;

/**
 * @desc 反手开仓提示相关工具
 */

public class CJHBUtils {

    //启动延时定时器
    private static final int DELAY_MILLIS = 13 * 1000;
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, and
     * messages are handled on that thread.
     */
    private static Handler handler = new Handler(){
        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj == null) {
                return;
            }

            Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
            if (session == null) {
                return;
            }
            Map<String, FutureFanShouMessage> map = session.getFanShouMessageMap();
            // Removing the entry before showing the prompt means each entrust number prompts at
            // most once, even if several checks were scheduled for it.
            if (map.containsKey(msg.obj)) {
                map.remove(msg.obj);
                try {
                    Tool.showMessage(
                            HsActivityManager.getInstance().getCurrentActivity(),
                            "平仓委托已发送，如遇反手开仓失败，请手动下发委托开仓指令"
                    );
                } catch (Exception e) {
                    // If the dialog cannot be shown on the current activity, the same text falls
                    // back to a toast.
                    Tool.showToast("平仓委托已发送，如遇反手开仓失败，请手动下发委托开仓指令");
                }
            }

        }
    };

    /**
     * @desc 启动定时器，延时后若该委托仍在反手列表中则提示用户
     * @param fanShouMessage
     */
    public static void scheduleFanShouCheck(FutureFanShouMessage fanShouMessage){
        // A time of 0 is treated as an unset message, so nothing is scheduled.
        if (fanShouMessage == null || fanShouMessage.getTime() == 0) {
            return;
        }

        String entrust_no = fanShouMessage.getEntrust_no();
        Message message = Message.obtain();
        message.obj = entrust_no;
        handler.sendMessageDelayed(message, DELAY_MILLIS);

    }
}
