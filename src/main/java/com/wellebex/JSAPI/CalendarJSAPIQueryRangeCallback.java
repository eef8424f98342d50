/*
 * Finishes a JavaScript calendar range query once permission is answered. On grant it resolves the
 * calendar account, fetches events between the stored start and end times, and sends them as a
 * JSON array, or an error code, through jsapi.mPluginCallback. On refusal it sends a 10004
 * failure. Every send is skipped when mPluginCallback is null, so the script then gets no reply at
 * all.
 */
package com.wellebex.JSAPI;

import android.os.Bundle;

import com.wellebex.gmubase.calendar.CalendarEvent;
import com.wellebex.gmubase.calendar.CalendarProviderManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.PermissionCallBack;

import java.util.List;

import org.json.JSONArray;

/**
 * Permission callback for a calendar range query; it carries the start and end times captured when
 * the request was made, so the query runs only after calendar permission is granted.
 */
class CalendarJSAPIQueryRangeCallback implements PermissionCallBack {
    /**
     * Both times are final copies of the request values and are passed to getCalendarEventsCount
     * unchanged.
     */
    final long s_startTime;
    final long s_endTime;

    final CalendarJSAPI jsapi;
    CalendarJSAPIQueryRangeCallback(CalendarJSAPI jsapi,final long s_startTime,final long s_endTime) {
        this.jsapi = jsapi;
        this.s_startTime = s_startTime;
        this.s_endTime = s_endTime;
    }

    @Override
    public void onSucessed(Bundle permissions) {
        // The account id is looked up on every grant rather than cached, and it is the first
        // argument of the range lookup below.
        final long calendarID = CalendarProviderManager.getInstance(
                HybridCore.getInstance().getContext()).obtainCalendarAccountID();
        List<CalendarEvent> retList = CalendarProviderManager
                .getInstance(HybridCore.getInstance().getContext()).getCalendarEventsCount(calendarID, s_startTime, s_endTime);
        // A null list and an empty list both report ERR_CODE_10003 with the same message, so the
        // caller cannot tell them apart.
        if (retList != null) {
            if (retList.size() == 0) {
                // 未找到相应的日历事件
                if (jsapi.mPluginCallback != null) {
                    jsapi.mPluginCallback.sendFailInfoJavascript(null,
                            JSErrors.ERR_CODE_10003, "未找到相应的日历事件");
                }
            } else {
                // Only the JSON conversion and the send are guarded here; an exception from either
                // becomes ERR_CODE_10004 with the exception message appended.
                try {
                    // 返回调用数据
                    if (jsapi.mPluginCallback != null) {
                        // The list is converted only when a callback exists, so no JSON work is
                        // done for a caller that cannot receive it.
                        JSONArray jsonArr = jsapi.getJSONArrayByList(retList);
                        jsapi.mPluginCallback.sendSuccessInfoJavascript(jsonArr);
                    }
                } catch (Exception e) {
                    if (jsapi.mPluginCallback != null) {
                        jsapi.mPluginCallback.sendFailInfoJavascript(
                                null,
                                JSErrors.ERR_CODE_10004,
                                JSErrors.ERR_EXTINFO_10004
                                        + e.getMessage());
                    }
                }
            }
        } else {
            // 未找到相应的日历事件
            if (jsapi.mPluginCallback != null) {
                jsapi.mPluginCallback.sendFailInfoJavascript(null,
                        JSErrors.ERR_CODE_10003, "未找到相应的日历事件");
            }
        }
    }

    @Override
    public void onFailed(Bundle permissions) {
        // The refusal reply reuses ERR_CODE_10004, the same code as a conversion failure, with a
        // fixed message appended to ERR_EXTINFO_10004.
        if (jsapi.mPluginCallback != null) {
            jsapi.mPluginCallback
                    .sendFailInfoJavascript(
                            null,
                            JSErrors.ERR_CODE_10004, JSErrors.ERR_EXTINFO_10004
                                    + "该应用未被允许访问日历，应用需要访问您的日历才能继续使用");
        }
    }
}
