/*
 * Exposes calendar create, read, update and delete operations to a JavaScript bridge. Each public
 * operation takes a JSON argument object, checks and parses its string fields, then asks
 * PermissionsHelper for calendar read and write permission and does the work through
 * CalendarProviderManager inside the grant callback. Results go back through the IPluginCallback
 * given to setPluginCallback, either as a success payload or as a fail reply with a code: 10001
 * for a missing argument, 10002 for a bad format, 10003 for not found, and 10004 for an internal
 * or permission error. Dates travel as "yyyy-MM-dd HH:mm:ss" strings, parsed by one shared
 * non-lenient formatter and formatted back by getStandarTime.
 */
package com.wellebex.JSAPI;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.gmubase.calendar.CalendarEvent;
import com.wellebex.gmubase.calendar.CalendarProviderManager;
import com.wellebex.gmubase.calendar.CalendarReminders;
import com.wellebex.gmubase.calendar.RRule;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.PermissionCallBack;
import com.wellebex.gmubase.utils.PermissionsHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no calendar state of its own. Its only fields are the reply channel and the shared date
 * parser, and every operation sets and uses that parser.
 */
public class CalendarJSAPI {

    /**
     * Reply channel for every operation. While it is null, results and errors are still computed
     * but never sent, which is why each send below is guarded.
     */
    IPluginCallback mPluginCallback = null;

    /**
     * Must be called before the operations for any outcome to reach the JavaScript side.
     */
    public void setPluginCallback(IPluginCallback iPluginCallback) {
        mPluginCallback = iPluginCallback;
    }

    /**
     * Inserts one event. startDate is required; title, location and notes fall back to "", endDate
     * falls back to startDate and alarmOffset to 0. On success the reply is an object holding the
     * new event id as a string under "id".
     */
    public void createEvent(JSONObject jsonObject) {
        // isNull is true both for a missing key and for a JSON null, so either case yields 10001.
        if (jsonObject == null || (jsonObject.isNull("startDate"))) {
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:startDate不能为空");
            return;
        }

        try {

            // assertClass demands exactly String, so a numeric startDate such as 123 is rejected
            // here with 10002 rather than converted.
            if (assertClass(jsonObject.get("startDate"), String.class)) {
            } else {
                if (mPluginCallback != null)
                    mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:startDate类型必须为string");
                return;
            }
            String start = jsonObject.optString("startDate");
            long parsedStart;
            try {
                // The field formatter is shared by every operation, so strictness is set again
                // before each parse. With lenient parsing a month of 13 would roll over into the
                // next year instead of failing.
                sdf.setLenient(false);
                // DateFormat.parse(String) fails only when no date can be read from the start of
                // the text, so characters after a complete match are ignored.
                parsedStart = sdf.parse(start).getTime();
            }catch (ParseException e){
                e.printStackTrace();
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:startData格式不正确，格式:yyyy-MM-dd hh:mm:ss");
                    return;
                }
                // Reached only when no callback is set. The event is then created with a start of
                // epoch 0 instead of the call stopping.
                parsedStart = 0;
            }
            final long startTime = parsedStart;

            String parsedTitle = "";
            // A missing, null or non-string title leaves the empty string, and a wrong type is not
            // reported as an error.
            if (jsonObject.isNull("title")){

            }else{
                if (assertClass(jsonObject.get("title"), String.class)) {
                    parsedTitle = jsonObject.optString("title");
                } else {
                }
            }
            final String title = parsedTitle;

            // An event without endDate gets zero duration because the end starts out equal to the
            // start.
            long parsedEnd = startTime;
            if (!jsonObject.isNull("endDate")){
                if (assertClass(jsonObject.get("endDate"), String.class)) {
                    String end = jsonObject.optString("endDate");
                    try {
                        sdf.setLenient(false);
                        parsedEnd = sdf.parse(end).getTime();
                    } catch (ParseException e) {
                        // 解析失败时沿用开始时间
                    }
                }
                // Clamps a reversed range: a start of 10000 ms and an end of 4000 ms give an end
                // of 10000. An unparsable or non-string endDate leaves the value at startTime, so
                // the clamp changes nothing in that case.
                if(parsedEnd < startTime){
                    parsedEnd = startTime;
                }
            }
            final long endTime = parsedEnd;

            String parsedLocation = "";
            if (jsonObject.isNull("location")){

            }else{
                if (assertClass(jsonObject.get("location"), String.class)) {
                    parsedLocation = jsonObject.optString("location");
                } else {
                }
            }
            final String location = parsedLocation;

            String parsedNotes = "";
            if (jsonObject.isNull("notes")){

            }else{
                if (assertClass(jsonObject.get("notes"), String.class)) {
                    parsedNotes = jsonObject.optString("notes");
                } else {
                }
            }
            final String notes = parsedNotes;

            // A negative offset is replaced by 0 rather than rejected. optInt yields 0 for a value
            // it cannot turn into a number, so an unusable alarmOffset also becomes 0.
            int alarm = 0;
            if (jsonObject.isNull("alarmOffset")){

            }else{
                if(jsonObject.optInt("alarmOffset")<0){

                }else{
                    alarm = jsonObject.optInt("alarmOffset");
                }
            }
            final int alarmOffset = alarm;

            // Both permissions are requested for every operation in this class, including
            // read-only retrieval.
            String[] permissions = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
            // The calendar work runs inside the callback, which is why every parsed value above
            // was copied into a final local before this call.
            PermissionsHelper.checkPermission(HybridCore.getInstance().getPageManager().getCurrentActivity(), permissions, new PermissionCallBack() {
                @Override
                public void onSucessed(Bundle bundle) {
                    // Constructor argument order is title, notes, location, start, end and alarm
                    // offset.
                    CalendarEvent calEvent = new CalendarEvent(title,notes,location,startTime,endTime,alarmOffset);
                    CalendarProviderManager calendarProviderManager = CalendarProviderManager.getInstance(HybridCore.getInstance().getContext());
                    String eventId = calendarProviderManager.addCalendarEvent(calEvent);
                    // A null or empty id from addCalendarEvent counts as a failed insert and is
                    // reported as 10004.
                    if (TextUtils.isEmpty(eventId)) {
                        // 日历的添加结果
                        if (mPluginCallback != null)
                            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:添加日历事件失败，请稍后再试");
                    } else {
                        if (mPluginCallback != null) {
                            try {
                                JSONObject json = new JSONObject();
                                json.put("id", eventId);
                                // The payload carries only the new id, for example {"id":"42"}.
                                mPluginCallback.sendSuccessInfoJavascript(json);
                            } catch (JSONException e) {
                                if (mPluginCallback != null)
                                    mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
                            }

                        }
                    }
                }

                @Override
                public void onFailed(Bundle bundle) {
                    // A refused permission is reported as 10004, the same code as an internal
                    // error.
                    if (mPluginCallback != null)
                        mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:该应用未被允许访问日历，应用需要访问您的日历才能继续使用");
                }
            });

        } catch (JSONException e) {
            // The get calls run only after isNull checks, so this catch reports any JSONException
            // they still raise as 10004 with its message.
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }

    }

    /**
     * Deletes either the single event named by "id" or every event of the account found in the
     * startDate to endDate window. When both are present, id wins. A successful reply carries no
     * payload.
     */
    public void deleteEvent(JSONObject jsonObject) {
        if (jsonObject == null) {
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:id或startDate不能为空");
            return;
        }
        try {
            // The presence of id alone chooses the branch, so startDate is ignored whenever id is
            // given.
            if (jsonObject.isNull("id")) {
                if (jsonObject.isNull("startDate")) {
                    if (mPluginCallback != null)
                        mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:id或startDate不能为空");
                    return;
                } else {

                    if (assertClass(jsonObject.get("startDate"), String.class)) {
                    } else {
                        if (mPluginCallback != null)
                            mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:startDate类型必须为string");
                        return;
                    }
                    String start = jsonObject.optString("startDate");
                    long parsedStart;
                    try {
                        sdf.setLenient(false);
                        // Parsed with the same strict shared formatter and the same no-callback
                        // fallback to 0 as in createEvent.
                        parsedStart = sdf.parse(start).getTime();
                    }catch (ParseException e){
                        e.printStackTrace();
                        if (mPluginCallback != null) {
                            mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:startData格式不正确，格式:yyyy-MM-dd hh:mm:ss");
                            return;
                        }
                        parsedStart = 0;
                    }
                    final long startTime = parsedStart;

                    // Holds the window end in milliseconds. A missing or unparsable endDate gives
                    // a zero-width window at startTime, and a reversed one is clamped the same way
                    // as in createEvent.
                    long e = startTime;
                    if(jsonObject.isNull("endDate")){

                    }else{
                        if (assertClass(jsonObject.get("endDate"), String.class)) {
                            String end = jsonObject.optString("endDate");

                            try {
                                sdf.setLenient(false);
                                e = sdf.parse(end).getTime();
                            }catch (ParseException ex){

                            }

                        }
                        if(e < startTime){
                            e = startTime;
                        }

                    }

                    final long endTime = e;

                    String[] permissions = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
                    PermissionsHelper.checkPermission(HybridCore.getInstance().getPageManager().getCurrentActivity(), permissions, new PermissionCallBack() {
                        @Override
                        public void onSucessed(Bundle bundle) {
                            CalendarProviderManager calendarProviderManager = CalendarProviderManager.getInstance(HybridCore.getInstance().getContext());
                            // The search is limited to the calendar account id returned here.
                            long calId = calendarProviderManager.obtainCalendarAccountID();
                            // The call returns the matching events themselves, and each one is
                            // then deleted by id.
                            List<CalendarEvent> list = calendarProviderManager.getCalendarEventsCount(calId, startTime, endTime);

                            if (list != null) {
                                if (list.size() == 0) {
                                    if (mPluginCallback != null)
                                        mPluginCallback.sendFailInfoJavascript(null, "10003", "未找到相应的日历事件");
                                } else {
                                    int length = list.size();
                                    // Every event in the list is deleted, but only one reply is
                                    // sent, after the last deletion, and that deletion alone
                                    // decides between success and 10003. Example: with three
                                    // events where the first deletion fails and the third
                                    // succeeds, the reply is success.
                                    for (int i = 0; i < length; i++) {
                                        long eventId = list.get(i).getId();

                                        // A positive row count from deleteCalendarEventById is
                                        // taken as a successful deletion.
                                        boolean deleteResult = calendarProviderManager.deleteCalendarEventById(eventId) > 0;
                                        if (i == (length - 1)) {
                                            if (deleteResult) {
                                                if (mPluginCallback != null)
                                                    mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
                                            } else {
                                                if (mPluginCallback != null)
                                                    mPluginCallback.sendFailInfoJavascript(null, "10003", "未找到相应的日历事件");
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A null list here is reported as 10004, whereas retrieveEvent
                                // reports the same case as 10003.
                                if (mPluginCallback != null)
                                    mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:删除日历事件失败，请稍后再试");
                            }
                        }

                        @Override
                        public void onFailed(Bundle bundle) {
                            if (mPluginCallback != null)
                                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:该应用未被允许访问日历，应用需要访问您的日历才能继续使用");
                        }
                    });


                }
            } else {
                // The id must be a JSON string such as "42"; a numeric 42 is rejected with 10002.
                if (assertClass(jsonObject.get("id"), String.class)) {
                } else {
                    if (mPluginCallback != null)
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:id类型必须为string");
                    return;
                }
                // trim tolerates surrounding spaces, so " 42 " becomes 42. A non-numeric id throws
                // NumberFormatException, which the outer catch reports as not found (10003) before
                // any permission is requested.
                final long eventId = Long.valueOf(jsonObject.optString("id").trim());
                String[] permissions = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
                PermissionsHelper.checkPermission(HybridCore.getInstance().getPageManager().getCurrentActivity(), permissions, new PermissionCallBack() {
                    @Override
                    public void onSucessed(Bundle bundle) {
                        CalendarProviderManager calendarProviderManager = CalendarProviderManager.getInstance(HybridCore.getInstance().getContext());
                        // A row count of zero means nothing matched and is reported as 10003.
                        boolean deleteResult = calendarProviderManager.deleteCalendarEventById(eventId) > 0;
                        if (deleteResult) {
                            if (mPluginCallback != null)
                                mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
                        } else {
                            if (mPluginCallback != null)
                                mPluginCallback.sendFailInfoJavascript(null, "10003", "未找到相应的日历事件");
                        }
                    }

                    @Override
                    public void onFailed(Bundle bundle) {

                        if (mPluginCallback != null)
                            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:该应用未被允许访问日历，应用需要访问您的日历才能继续使用");
                    }
                });

            }

        } catch (JSONException e) {
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        } catch (java.lang.NumberFormatException ex) {
            // Only Long.valueOf on the id throws this, and it runs synchronously before the
            // permission request.
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10003", "未找到相应的日历事件");
        }
    }

    /**
     * Returns events as a JSON array, found either by id or by the same account and start/end
     * window search as deleteEvent. Each item has the fields built by getJSONArrayByList.
     */
    public void retrieveEvent(JSONObject jsonObject) {
        if (jsonObject == null) {
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:id或startDate不能为空");
            return;
        }
        try {
            if (jsonObject.isNull("id")) {
                if (jsonObject.isNull("startDate")) {
                    if (mPluginCallback != null)
                        mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:id或startDate不能为空");
                    return;
                } else {
                    if (assertClass(jsonObject.get("startDate"), String.class)) {
                    } else {
                        if (mPluginCallback != null)
                            mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:startDate类型必须为string");
                        return;
                    }
                    String start = jsonObject.optString("startDate");
                    long parsedStart;
                    try {
                        sdf.setLenient(false);
                        parsedStart = sdf.parse(start).getTime();
                    }catch (ParseException e){
                        e.printStackTrace();
                        if (mPluginCallback != null) {
                            mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:startData格式不正确，格式:yyyy-MM-dd hh:mm:ss");
                            return;
                        }
                        parsedStart = 0;
                    }
                    final long startTime = parsedStart;

                    // The window end uses the same default and clamp as deleteEvent: a missing or
                    // bad endDate searches only the instant startTime.
                    long e = startTime;
                    if(jsonObject.isNull("endDate")){

                    }else{
                        if (assertClass(jsonObject.get("endDate"), String.class)) {
                            String end = jsonObject.optString("endDate");

                            try {
                                sdf.setLenient(false);
                                e = sdf.parse(end).getTime();
                            }catch (ParseException ex){

                            }

                        }
                        if(e < startTime){
                            e = startTime;
                        }

                    }

                    final long endTime = e;

                    String[] permissions = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
                    PermissionsHelper.checkPermission(HybridCore.getInstance().getPageManager().getCurrentActivity(), permissions, new PermissionCallBack() {
                        @Override
                        public void onSucessed(Bundle bundle) {
                            CalendarProviderManager calendarProviderManager = CalendarProviderManager.getInstance(HybridCore.getInstance().getContext());
                            long calId = calendarProviderManager.obtainCalendarAccountID();
                            // Every event found in the window is returned, in the order the
                            // provider manager lists them.
                            List<CalendarEvent> list = calendarProviderManager.getCalendarEventsCount(calId, startTime, endTime);

                            if (list != null) {
                                if (list.size() == 0) {
                                    if (mPluginCallback != null)
                                        mPluginCallback.sendFailInfoJavascript(null, "10003", "未找到相应的日历事件");
                                } else {
                                    try {
                                        if (mPluginCallback != null){
                                            // getJSONArrayByList catches its own exceptions, so
                                            // the catch here sees only failures raised by the send
                                            // itself.
                                            JSONArray jsonArray = getJSONArrayByList(list);
                                            mPluginCallback.sendSuccessInfoJavascript(jsonArray);
                                        }
                                    } catch (Exception ex) {
                                        if (mPluginCallback != null)
                                            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + ex.getMessage());
                                    }
                                }
                            } else {
                                if (mPluginCallback != null)
                                    mPluginCallback.sendFailInfoJavascript(null, "10003", "未找到相应的日历事件");
                            }
                        }

                        @Override
                        public void onFailed(Bundle bundle) {
                            if (mPluginCallback != null)
                                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:该应用未被允许访问日历，应用需要访问您的日历才能继续使用");
                        }
                    });


                }
            } else {
                if (assertClass(jsonObject.get("id"), String.class)) {
                } else {
                    if (mPluginCallback != null)
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:id类型必须为string");
                    return;
                }
                // Same id rules as deleteEvent: spaces are trimmed, and a non-numeric value ends
                // in the outer NumberFormatException catch.
                final long eventId = Long.valueOf(jsonObject.optString("id").trim());
                String[] permissions = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
                PermissionsHelper.checkPermission(HybridCore.getInstance().getPageManager().getCurrentActivity(), permissions, new PermissionCallBack() {
                    @Override
                    public void onSucessed(Bundle bundle) {
                        CalendarProviderManager calendarProviderManager = CalendarProviderManager.getInstance(HybridCore.getInstance().getContext());
                        // Any non-empty result is sent whole as the array.
                        List<CalendarEvent> list = calendarProviderManager.queryEventById(eventId);

                        if (list != null) {
                            if (list.size() == 0) {
                                if (mPluginCallback != null)
                                    mPluginCallback.sendFailInfoJavascript(null, "10003", "未找到相应的日历事件");
                            } else {
                                try {
                                    if (mPluginCallback != null){
                                        JSONArray jsonArray = getJSONArrayByList(list);
                                        mPluginCallback.sendSuccessInfoJavascript(jsonArray);
                                    }
                                } catch (Exception e) {
                                    if (mPluginCallback != null)
                                        mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
                                }
                            }
                        } else {
                            if (mPluginCallback != null)
                                mPluginCallback.sendFailInfoJavascript(null, "10003", "未找到相应的日历事件");
                        }
                    }

                    @Override
                    public void onFailed(Bundle bundle) {
                        if (mPluginCallback != null)
                            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:该应用未被允许访问日历，应用需要访问您的日历才能继续使用\"");
                    }
                });
            }

        } catch (JSONException e) {
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        } catch (java.lang.NumberFormatException ex) {
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10003", "未找到相应的日历事件");
        }

    }

    /**
     * Rewrites an existing event found by id. Start, end and alarm default to the stored values,
     * but title, location and notes default to "" when not supplied, so leaving them out clears
     * them. The recurrence is always written as no-repeat.
     */
    public void updateEvent(JSONObject jsonObject) {
        if (jsonObject == null || (jsonObject.isNull("id"))) {
            if (mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:id不能为空");
            return;
        }
        try {
            if (assertClass(jsonObject.get("id"), String.class)) {
            } else {
                if (mPluginCallback != null)
                    mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:id类型必须为string");
                return;
            }
            // The id is parsed before the permission request, so a non-numeric id fails with 10003
            // without touching the calendar.
            final long eventId = Long.valueOf(jsonObject.optString("id").trim());

            String[] permissions = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
            PermissionsHelper.checkPermission(HybridCore.getInstance().getPageManager().getCurrentActivity(), permissions, new PermissionCallBack() {
                @Override
                public void onSucessed(Bundle bundle) {

                    final CalendarProviderManager calendarProviderManager = CalendarProviderManager.getInstance(HybridCore.getInstance().getContext());
                    List<CalendarEvent> list = calendarProviderManager.queryEventById(eventId);

                    // Both a null and an empty lookup mean not found, and both stop before any
                    // change is made.
                    if(list == null){
                        if (mPluginCallback != null)
                            mPluginCallback.sendFailInfoJavascript(null, "10003", "未找到相应的日历事件");
                        return;
                    }
                    if(list.size() == 0){
                        if (mPluginCallback != null)
                            mPluginCallback.sendFailInfoJavascript(null, "10003", "未找到相应的日历事件");
                        return;
                    }

                    String newTitle = "";
                        // jsonObject is read inside the callback. That is allowed because the
                        // parameter is never reassigned, and isNull has already excluded missing
                        // keys before each opt.
                        if (jsonObject.isNull("title")){

                        }else {
                            if (assertClass ( jsonObject.opt ( "title" ) , String.class )) {
                                newTitle = jsonObject.optString ( "title" );
                            } else {
                            }
                        }

                    // Only the first looked-up event supplies the stored defaults for start, end
                    // and alarm.
                    long newStartDate = list.get(0).getStart();
                        if(jsonObject.isNull("startDate")){

                        }else{
                            if (assertClass ( jsonObject.opt ( "startDate" ) , String.class )) {
                                String start = jsonObject.optString("startDate");
                                try {
                                    sdf.setLenient ( false );
                                    // A malformed startDate keeps the stored start instead of
                                    // failing the update.
                                    newStartDate = sdf.parse ( start ).getTime ();
                                } catch (ParseException e) {
                                    // 解析失败时保留原开始时间
                                }
                            } else {
                            }
                        }

                    // The end default is the stored end, not the new start, so moving only the
                    // start can invert the range until the clamp below.
                    long newEndDate = list.get(0).getEnd();
                    if(jsonObject.isNull("endDate")){

                    }else{

                        if (assertClass ( jsonObject.opt ( "endDate" ) , String.class )) {
                            String end = jsonObject.optString("endDate");
                            try {
                                sdf.setLenient ( false );
                                newEndDate = sdf.parse ( end ).getTime ();
                            } catch (ParseException e) {
                                // 解析失败时保留原结束时间
                            }
                        } else {
                        }

                        }

                    // Clamps after both defaults are applied: a stored end of 5000 ms and a new
                    // start of 8000 ms make the end 8000.
                    if(newEndDate < newStartDate){
                        newEndDate = newStartDate;
                    }

                    // The existing reminders are looked up so the first one can be removed before
                    // updateCalendarEventById receives the new alarm value.
                    List <CalendarReminders> remindersList = calendarProviderManager.queryCalendarRemindersById(eventId);//删除原来rimder

                    if(remindersList != null && remindersList.size() > 0){
                        // Only the first reminder in the list is deleted. This runs before the
                        // update and whatever the update's outcome.
                        calendarProviderManager.deleteCalendarRemindersById(remindersList.get(0).getId());
                    }

                    String newLocation = "";
                    if(jsonObject.isNull("location")){
                    }else{
                        if (assertClass ( jsonObject.opt ( "location" ) , String.class )) {
                            newLocation = jsonObject.optString ( "location" );
                        } else {
                        }
                    }

                    String newNotes = "";
                    if(jsonObject.isNull("notes")){
                    }else{
                        if (assertClass ( jsonObject.opt ( "notes" ) , String.class )) {
                            newNotes = jsonObject.optString ( "notes" );
                        } else {
                        }
                    }

                    // A missing alarmOffset keeps the stored advance time, but a negative one
                    // becomes 0 rather than the stored value: a stored 15 with alarmOffset -5
                    // gives 0.
                    int alarm = 0;
                    if (jsonObject.isNull("alarmOffset")){

                        alarm = list.get(0).getAdvanceTime();

                    }else{
                        if(jsonObject.optInt("alarmOffset")<0){

                        }else{
                            alarm = jsonObject.optInt("alarmOffset");
                        }
                    }

                    // RRule.FREQ_NO_REPEAT is passed unconditionally, so any recurrence the event
                    // had is replaced by no-repeat.
                    boolean updateResult = calendarProviderManager.updateCalendarEventById(eventId,newTitle,newNotes,newLocation,newStartDate,newEndDate,RRule.FREQ_NO_REPEAT,alarm);

                    // A false result is reported as not found (10003), not as an internal error.
                    if(updateResult){
                        if(mPluginCallback != null)
                            mPluginCallback.sendSuccessInfoJavascript((JSONObject)null);
                    }else{
                        if(mPluginCallback != null)
                            mPluginCallback.sendFailInfoJavascript(null, "10003", "未找到相应的日历事件");
                    }

                }

                @Override
                public void onFailed(Bundle bundle) {
                    if(mPluginCallback != null)
                        mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:该应用未被允许访问日历，应用需要访问您的日历才能继续使用");
                }
            });

        } catch (JSONException e) {
            // Can come only from jsonObject.get("id"), which runs after the isNull check.
            if(mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        } catch (java.lang.NumberFormatException ex) {
            // Raised by Long.valueOf when the trimmed id is not a whole number in the long range.
            if(mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10003", "未找到相应的日历事件");
        }
    }

    /**
     * Compares the exact runtime class, not instanceof, so only java.lang.String passes for
     * String.class. A null o would throw NullPointerException, which is why every caller checks
     * isNull first.
     */
    final boolean assertClass(Object o, Class clazz) {
        return o.getClass().equals(clazz);
    }


    // 用于把日历数组转成JSONArray
    public JSONArray getJSONArrayByList(List<CalendarEvent> result) {
        // Items are appended in the list's order, one object per event.
        JSONArray jsonArray = new JSONArray();
        try {
            for (CalendarEvent event : result) {
                JSONObject item = new JSONObject();
                // The id is written as a string, the same form the id-based operations require as
                // input.
                item.put("id", "" + event.getId());
                item.put("title", event.getTitle());
                // Dates are formatted in the pattern the operations parse, so a retrieved item's
                // dates can be passed back unchanged.
                item.put("startDate", getStandarTime(event.getStart()));
                item.put("endDate", getStandarTime(event.getEnd()));
                item.put("location", event.getEventLocation());
                item.put("notes", event.getDescription());
                // alarmOffset is written as a number, unlike id.
                item.put("alarmOffset", event.getAdvanceTime());
                jsonArray.put(item);
            }

        } catch (Exception e) {
            // On an exception this method reports 10004 itself and then returns the items built
            // before the failure.
            e.printStackTrace();
            if(mPluginCallback != null)
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }
        return jsonArray;
    }

    /**
     * The shared parser used by every operation. Its leniency is set before each parse, and it
     * reads times in the device's default time zone, as getStandarTime writes them.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Converts epoch milliseconds to local 24-hour text. It builds its own formatter, which hides
     * the field of the same name, so formatting never touches the shared parser.
     */
    public String getStandarTime(long time) {
        Date d = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = sdf.format(d);
        return dateString;
    }
}
