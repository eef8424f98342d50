/*
 * Applies a JavaScript calendar-event update after permission is granted. It loads the event by
 * id, resolves each field from params or from the stored event, clamps the end and alarm values,
 * writes the merged event through CalendarProviderManager and reports the outcome through
 * jsapi.mPluginCallback. A missing event gives ERR_CODE_10003, while a refused permission, a
 * negative provider result and any exception during merging or writing all give ERR_CODE_10004.
 * Nothing is sent when mPluginCallback is null.
 */
package com.wellebex.JSAPI;

import android.os.Bundle;

import com.wellebex.gmubase.calendar.CalendarEvent;
import com.wellebex.gmubase.calendar.CalendarProviderManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.PermissionCallBack;

import java.text.ParseException;
import java.util.List;

import org.json.JSONObject;

/**
 * Permission callback that updates one event by id, merging the supplied params over the stored
 * event's values.
 */
class CalendarJSAPIUpdateEventCallback implements PermissionCallBack {

    /**
     * The id is used twice, once to look up the base event and once as the update target, and it
     * is also echoed in the success reply.
     */
    final long tempId;

    /**
     * Read only in onSucessed and never modified here; a missing key means the stored value is
     * kept.
     */
    final JSONObject params;

    final CalendarJSAPI jsapi;
    CalendarJSAPIUpdateEventCallback(CalendarJSAPI jsapi,final long id,final JSONObject params) {
        this.jsapi = jsapi;
        tempId = id;
        this.params = params;
    }

    @Override
    public void onSucessed(Bundle permissions) {

        // 根据事件id到数据库查找相应事件
        List<CalendarEvent> retList;
        // A null list and an empty list are handled alike: both reply ERR_CODE_10003 before
        // anything is written.
        retList = CalendarProviderManager
                .getInstance(HybridCore.getInstance().getContext())
                .queryEventById(tempId);
        if (retList != null) {
            // Returning here means nothing below runs for an unknown id.
            if (retList.size() == 0) {
                if (jsapi.mPluginCallback != null) {
                    jsapi.mPluginCallback.sendFailInfoJavascript(null,
                            JSErrors.ERR_CODE_10003, "未找到相应的日历事件");
                }
                return;
            }
            // Only the first match is used as the base; any further matches for the same id are
            // ignored.
            CalendarEvent event = retList.get(0);
            String title;
            long startTime;
            long endTime;
            String eventLocation;
            String description;
            int alarmTime;


            try {

                // Each field falls back to the stored event's value when the key is absent, JSON
                // null or not a String, so a partial params object edits only the fields it names.
                if (params.isNull("title")) {
                    title = event.getTitle();
                } else {
                    // A non-String title such as a number or boolean is not converted; the stored
                    // title is kept instead.
                    if (jsapi.assertClass(params.get("title"), String.class)) {
                        title = params.optString("title");
                        if (title == null) {
                            title = event.getTitle();
                        }
                    } else {
                        title = event.getTitle();
                    }
                }

                if (params.isNull("startDate")) {
                    startTime = event.getStart();
                } else {
                    if (jsapi
                            .assertClass(params.get("startDate"), String.class)) {
                        String s = params.optString("startDate");

                        // A start date that fails to parse is not an error; the stored start is
                        // kept silently.
                        try {
                            // Strict parsing makes an out-of-range date such as month 13 fail and
                            // fall back instead of rolling over into the next year. The formatter
                            // is shared on jsapi, so this mutates shared state.
                            jsapi.sdf.setLenient(false);
                            // parse reads from the start of the string and ignores trailing
                            // characters, so a valid date followed by extra text still yields that
                            // date.
                            startTime = jsapi.sdf.parse(s).getTime();
                        } catch (ParseException e) {
                            // 时间格式有错
                            startTime = event.getStart();
                        }
                    } else {
                        startTime = event.getStart();
                    }
                }

                if (params.isNull("endDate")) {
                    endTime = event.getEnd();
                } else {
                    if (jsapi.assertClass(params.get("endDate"), String.class)) {
                        String s = params.optString("endDate");
                        // The end date follows the same rules as the start: absent, non-String or
                        // unparsable input keeps the stored end.
                        try {
                            jsapi.sdf.setLenient(false);
                            endTime = jsapi.sdf.parse(s).getTime();
                        } catch (ParseException e) {
                            // 时间格式有错
                            endTime = event.getEnd();
                        }

                    } else {
                        endTime = event.getEnd();
                    }
                }

                // Runs after both dates are resolved, so it also clamps when only one side was
                // supplied. Example: a new start of 10:00 against a stored end of 09:00 gives an
                // end of 10:00, a zero-length event.
                if (endTime < startTime) {
                    endTime = startTime;
                }

                if (params.isNull("location")) {
                    eventLocation = event.getEventLocation();
                } else {
                    // Location and notes follow the title rules. An empty string in params is a
                    // real value, so it clears the stored field rather than keeping it.
                    if (jsapi.assertClass(params.get("location"), String.class)) {
                        eventLocation = params.optString("location");
                        if (eventLocation == null) {
                            eventLocation = event.getEventLocation();
                        }
                    } else {
                        eventLocation = event.getEventLocation();
                    }
                }

                if (params.isNull("notes")) {
                    description = event.getDescription();
                } else {
                    if (jsapi.assertClass(params.get("notes"), String.class)) {
                        description = params.optString("notes");
                        if (description == null) {
                            description = event.getDescription();
                        }
                    } else {
                        description = event.getDescription();
                    }
                }

                // A missing or non-numeric alarmOffset gives 0 through optInt, and negatives are
                // clamped to 0. Example: -15 becomes 0, 30 stays 30.
                if (params.isNull("alarmOffset")) {
                    alarmTime = event.getAdvanceTime();
                } else {
                    // optInt also coerces numeric strings and truncates fractions, so "45" gives
                    // 45 and 12.9 gives 12.
                    alarmTime = params.optInt("alarmOffset") >= 0 ? params
                            .optInt("alarmOffset") : 0;
                }

                // The arguments go in the order title, description, location, start, end, alarm,
                // which differs from the order the fields were resolved above.
                CalendarEvent newEvent = new CalendarEvent(title, description,
                        eventLocation, startTime, endTime, alarmTime);
                // The whole event is written, so fields not named in params are rewritten with
                // their stored values.
                long result = CalendarProviderManager
                        .getInstance(HybridCore.getInstance().getContext())
                        .updateCalendarEvent(tempId, newEvent);
                // A negative result from the provider is the only failure signal; zero counts as
                // success.
                if (result >= 0) {

                    // 返回调用数据
                    if (jsapi.mPluginCallback != null) {
                        // Built only when a callback exists; the update itself has already
                        // happened either way.
                        JSONObject json = new JSONObject();
                        // The reply echoes the requested id, not an id read back from the
                        // provider.
                        json.put("id", tempId);
                        jsapi.mPluginCallback.sendSuccessInfoJavascript(json);
                    }

                } else {
                    if (jsapi.mPluginCallback != null) {
                        jsapi.mPluginCallback.sendFailInfoJavascript(
                                null,
                                JSErrors.ERR_CODE_10004,
                                JSErrors.ERR_EXTINFO_10004
                                        + "更新日历事件失败，请稍后重试");
                    }

                }
            } catch (Exception e) {

                // Any runtime failure while merging or writing, for example from the provider,
                // ends here with the same message as a negative result, so the caller cannot tell
                // the two apart.
                if (jsapi.mPluginCallback != null) {
                    jsapi.mPluginCallback
                            .sendFailInfoJavascript(
                                    null,
                                    JSErrors.ERR_CODE_10004,
                                    JSErrors.ERR_EXTINFO_10004
                                            + "更新日历事件失败，请稍后重试");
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
        // A refusal leaves the calendar untouched and replies with ERR_CODE_10004 plus a fixed
        // permission message.
        if (jsapi.mPluginCallback != null) {
            jsapi.mPluginCallback
                    .sendFailInfoJavascript(
                            null,
                            JSErrors.ERR_CODE_10004,
                            JSErrors.ERR_EXTINFO_10004
                                    + "该应用未被允许访问日历，应用需要访问您的日历才能继续使用");
        }
    }
}
