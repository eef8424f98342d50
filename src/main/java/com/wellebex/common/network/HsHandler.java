/*
 * Turns network reply messages into calls on subclass hooks. handleMessage sends a reply with a
 * zero return code to handleResponseMessage, sends a non-zero code through dispatchResult, and
 * treats a missing or non-event payload as "no data". Every failure path shows a toast or stays
 * silent, then calls onHandleComplete. The success path leaves completion to the subclass.
 */
package com.wellebex.common.network;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.utils.Tool;

public abstract class HsHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        // A null message, a null payload or a payload that is not an INetworkEvent all end in the
        // same no-data toast and completion.
        if (msg == null || msg.obj == null) {
            handleNoData();
            return;
        }
        if (msg.obj instanceof INetworkEvent) {
            INetworkEvent networkEvent = (INetworkEvent) msg.obj;
            if (networkEvent.getReturnCode() != 0) {
                dispatchResult(networkEvent);
            } else {
                handleResponseMessage(msg);
            }
        } else {
            handleNoData();
        }
    }

    /**
     * 失败（断网或者服务器连不上）
     */
    protected void handleFailure(INetworkEvent result) {
        // Any exception while reading the error text is printed and swallowed, so onHandleComplete
        // still runs. Blank text shows no toast, and neither do replies with function id 60000.
        try {
            if (result.getErrorInfo().trim().length() != 0) {
                if (result.getFunctionId() != 60000) {
                    Tool.showToast(result.getErrorInfo());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onHandleComplete();
    }

    /**
     * 错误
     */
    protected void handleDataError(INetworkEvent result) {
        Tool.showToast("数据返回错误，请稍后再试！");
        onHandleComplete();
    }

    /**
     * 公用的返回结果分发
     * 错误码 -10200 -10300 不会提示
     */
    public void dispatchResult(INetworkEvent result) {
        // The error number is matched as a number. For example, -10400 shows the server's error
        // text and completes, -10200 completes silently, and -1 falls to handleFailure. Text that
        // is not numeric goes to handleDataError.
        String sReturnCode = String.valueOf(result.getErrorNo());
        if (sReturnCode != null && Tool.isNumeric(sReturnCode)) {
            switch (Integer.parseInt(sReturnCode)) {
                case -10500:
                case -10400:
                    Tool.showToast(result.getErrorInfo());
                    onHandleComplete();
                    break;
                default:
                    handleFailure(result);
                    break;
                case -10300:
                case -10200:
                    onHandleComplete();
                    break;
            }
        } else {
            handleDataError(result);
        }
    }

    private void handleNoData() {
        Tool.showToast("无数据返回，请稍后再试！");
        onHandleComplete();
    }

    /**
     * 业务成功后的回调，子类复写
     */
    public abstract void handleResponseMessage(Message msg);

    /**
     * 处理完成，清理状态用
     */
    public abstract void onHandleComplete();
}
