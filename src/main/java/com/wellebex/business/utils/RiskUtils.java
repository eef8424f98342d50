/*
 * Decides whether the risk assessment state blocks an action and, when it does, posts a prompt
 * leading to the assessment screen. isRiskCheckPassed reads parameter, user and runtime
 * configuration. On a blocking case it sends a message to a static Handler and returns false, and
 * the Handler builds a RiskAlterDialog on whatever activity is current when the message is
 * handled. checkRisk and checkOptionRisk delegate to it unchanged.
 */
package com.wellebex.business.utils;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.wellebex.business.R;
import com.wellebex.business.hswidget.dialog.RiskAlterDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;

public class RiskUtils {

    /**
     * The what values posted for the two blocking cases; they are matched against the case labels
     * in alertHandler.
     */
    private static int msgCorpEndDateEmpty = 1;
    private static int msgValidFlagSet = 1;

    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class; the
     * dialog is built when the message is handled, using the activity current at that moment
     * rather than when the check ran.
     */
    @SuppressLint("HandlerLeak")
    private static Handler alertHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows the expired-assessment text; the positive button dismisses the dialog and
                // forwards to page "4-6", and the negative button only dismisses it.
                case 1:// 风险测评日期过期
                    RiskAlterDialog.Builder builder = new RiskAlterDialog.Builder(
                            HsActivityManager.getInstance().getCurrentActivity());
                    builder.setShowTitle(false);
                    builder.setShowContentText(true);
                    builder.setContentText(HsActivityManager.getInstance().getCurrentActivity()
                            .getResources().getString(R.string.pingcedaoqi));
                    builder.setPositiveButton(" 去评测",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    ForwardUtils.forward(HsActivityManager.getInstance()
                                            .getCurrentActivity(), "4-6");
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                    break;
                // Same layout and buttons as case 1, with the R.string.pingce text instead.
                case 2:
                    RiskAlterDialog.Builder builder2 = new RiskAlterDialog.Builder(
                            HsActivityManager.getInstance().getCurrentActivity());
                    builder2.setShowTitle(false);
                    builder2.setShowContentText(true);
                    builder2.setContentText(HsActivityManager.getInstance().getCurrentActivity()
                            .getResources().getString(R.string.pingce));
                    builder2.setPositiveButton("去评测",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    ForwardUtils.forward(HsActivityManager.getInstance()
                                            .getCurrentActivity(), "4-6");
                                }
                            });
                    builder2.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder2.create().show();
                    break;
            }
        }
    };

    public static boolean isRiskCheckPassed(){
        // The check passes without any dialog when support_risk_test is anything but "1",
        // including missing, or when the current user type is "3"; because of short-circuiting,
        // the user type is read only when the flag is "1".
        if(!"1".equals(HsConfiguration.getInstance().getParamConfig().getString("support_risk_test"))||HsConfiguration.getInstance().getTradeInfoConfig().getCurrentUser().getUserType().equals("3")){
            return true;
        }
        // An empty corp_end_date blocks the action; it is tested before valid_flag, so a user who
        // meets both conditions gets only this message.
        if("".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("corp_end_date"))){
            alertHandler.sendEmptyMessage(msgCorpEndDateEmpty);
            return false;
        }
        // A valid_flag of "1" also blocks the action.
        if("1".equals(HsConfiguration.getInstance().getRuntimeConfig().getValue("valid_flag"))){
            alertHandler.sendEmptyMessage(msgValidFlagSet);
            return false;
        }
        // For example, a non-empty corp_end_date with valid_flag "0" passes.
        return true;
    }

    /** 交易前的风险测评检查，同 isRiskCheckPassed */
    public static boolean checkRisk() {
        return isRiskCheckPassed();
    }

    /** 期权业务前的风险测评检查，同 isRiskCheckPassed */
    public static boolean checkOptionRisk() {
        return isRiskCheckPassed();
    }
}
