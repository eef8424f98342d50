/*
 * Wraps the Android calendar content provider for one local calendar whose account name is the
 * app's package name. It finds or creates that calendar, then adds, updates, deletes and queries
 * events and their reminders in it. Adding an event writes the event row first and then one alert
 * reminder that uses the id of the new row. Each query method reads the event rows and then runs a
 * reminder query for each event to fill in its advance time. Failures come back as values, not
 * exceptions: -1 or -2, an empty string, a null list or a count of 0.
 */
package com.wellebex.gmubase.calendar;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 日历提醒管理类
 */

public class CalendarProviderManager {
    private static StringBuilder builder = new StringBuilder();

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CalendarProviderManager mInstance = null;
    private Context mContext;

    // 自定义日历名称
    private static String CALENDAR_NAME = "test";
    // 自定义日历账户名称
    private static String CALENDAR_ACCOUNT_NAME = "SAMPLE";
    // 自定义日历显示名称
    private static String CALENDAR_DISPLAY_NAME = "SAMPLE的账户";

    /**
     * 单例模式,用于获取CalendarProviderManager对象
     *
     * @return 返回该类对象
     */
    public static CalendarProviderManager getInstance(Context context) {
        // Only the first caller's context is stored, and later calls get the same instance
        // whatever context they pass.
        if (mInstance == null) {
            mInstance = new CalendarProviderManager(context);
        }
        return mInstance;
    }

    private CalendarProviderManager(Context context) {
        this.mContext = context;
    }


    /**
     * 获取日历账户ID，获取不到就创建一个账户
     *
     * @return Calendar ID
     */
    public long obtainCalendarAccountID() {
        // checkCalendarAccount returns -1 when no calendar matches, and that leads to an insert.
        // createCalendarAccount can also return -1, so callers must still check for it.
        long calId = checkCalendarAccount();
        if (calId >= 0) {
            return calId;
        } else {
            return createCalendarAccount();
        }

    }

    /**
     * 检查是否存在新建日历账户
     */
    private long checkCalendarAccount() {
        // Reads every calendar row with all columns. A null cursor is treated the same as finding
        // no match.
        Cursor cursor = mContext.getContentResolver().query(Uri.parse(ConstantValue.CALENDER_URL), null, null, null, null);
        if (cursor == null) {
            return -1;
        }
        int count = cursor.getCount();
        String reqCalendar = CalendarUtil.getPackageName(mContext);

        // 遍历账户，查找账户名与包名相同的账户
        if (count > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String name = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME));
                // Rows with an empty account name are skipped, and an empty package name matches
                // nothing, which leads to -1.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(reqCalendar)) {
                    Log.d("dfy", "accountName = " + name);
                    if (name.equals(reqCalendar)) {
                        Log.d("dfy", "找到合适的账号");
                        int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                        // Closed here because this early return skips the close below.
                        cursor.close();
                        return id;
                    }
                }
                cursor.moveToNext();
            }
        }

        cursor.close();
        return -1;
    }

    /**
     * Inserts a local, visible, syncing calendar with owner access, in the device's default time
     * zone. The package name is used as both account name and owner, so checkCalendarAccount will
     * find it next time.
     */
    private long createCalendarAccount() {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CalendarUtil.getAPPName(mContext));
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CalendarUtil.getPackageName(mContext));
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarUtil.getAPPName(mContext));
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.GREEN);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CalendarUtil.getPackageName(mContext));
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1);
        values.put(CalendarContract.Calendars.MAX_REMINDERS, 8);
        values.put(CalendarContract.Calendars.ALLOWED_REMINDERS, "0,1,2,3,4");
        values.put(CalendarContract.Calendars.ALLOWED_AVAILABILITY, "0,1,2");
        values.put(CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES, "0,1,2");


        Uri calendarAccountUri = Uri.parse(ConstantValue.CALENDER_URL);
        // 为执行insert操作的URI追加参数，其实就是告诉系统这是从sync_adapter进来的数据，同时也是为了获取账户的_id
        calendarAccountUri = calendarAccountUri
                .buildUpon()
                .appendQueryParameter(
                        CalendarContract.CALLER_IS_SYNCADAPTER,
                        "true")
                .appendQueryParameter(
                        CalendarContract.Calendars.ACCOUNT_NAME,
                        CalendarUtil.getPackageName(mContext))
                .appendQueryParameter(
                        CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();

        // On success the provider returns a URI ending in the new row id, which parseId reads,
        // e.g. .../calendars/7 gives 7.
        Uri result = mContext.getContentResolver().insert(calendarAccountUri, values);
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * Static, with its own context. Returns the number of calendars deleted, which is 0 when none
     * match, or -2 when WRITE_CALENDAR is not granted on API 23 and above.
     */
    public static int deleteCalendarAccountByName(Context context) {
        CalendarUtil.checkContextNull(context);
        Uri calendarAccountUri = CalendarContract.Calendars.CONTENT_URI;
        // Matches only the local-type account named with the package name, which createCalendarAccount makes.
        String selection = "((" + CalendarContract.Calendars.ACCOUNT_NAME
                + " = ?) AND (" + CalendarContract.Calendars.ACCOUNT_TYPE
                + " = ?))";
        String[] selectionArgs = new String[]{CalendarUtil.getPackageName(context),
                CalendarContract.ACCOUNT_TYPE_LOCAL};
        int val = -1;
        int delNum;
        // Runtime permission checks exist only from API 23; older versions delete directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                delNum = context.getContentResolver().delete(calendarAccountUri, selection,
                        selectionArgs);
                return delNum;
            } else {
                val = -2;
                return val;
            }
        } else {
            delNum = context.getContentResolver().delete(calendarAccountUri, selection, selectionArgs);
            return delNum;
        }

    }

    /**
     * 添加一条日历事件
     *
     * @param eventValues CalendarEvent对象,包含事件的信息
     * @return 日历事件ID
     */
    public String addCalendarEvent(CalendarEvent eventValues) {
        CalendarUtil.checkContextNull(mContext);

        // Can create the calendar as a side effect the first time an event is added.
        long calId = obtainCalendarAccountID();
        if (calId == -1) {
            // 账户创建失败直接返回，添加日历事件失败
            return "";
        }

        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        setupEvent(eventValues, event);

        // 向ContentProvider添加日历事件信息
        Uri newEvent = mContext.getContentResolver().insert(
                Uri.parse(ConstantValue.CALENDER_EVENT_URL), event);
        if (newEvent == null) {
            // 添加日历事件失败直接返回
            return "";
        }
        // 事件提醒的设定
        long id = ContentUris.parseId(newEvent);
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, id);
        // 提前时间
        values.put(CalendarContract.Reminders.MINUTES, eventValues.getAdvanceTime());
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // 添加事件提醒
        Uri newReminder = mContext.getContentResolver().insert(
                Uri.parse(ConstantValue.CALENDER_REMINDER_URL), values);
        // When this happens the event row inserted above stays in the provider, but the caller
        // still gets "".
        if (newReminder == null) {
            // 添加事件提醒失败直接返回
            return "";
        }
        // Returned as decimal text; the other methods take the id as a long.
        return String.valueOf(id);
    }

    /**
     * 获取指定事件Id 更新日历事件
     *
     * @param eventId     日历Id,更新对应Id的提醒
     * @param eventValues CalendarEvent对象,包含事件的信息
     * @return 更新条目
     */
    public int updateCalendarEvent(long eventId, CalendarEvent eventValues) {
        // Rewrites the event row with the given id and every reminder row of that event to the new
        // advance time with the alert method. The calendar id and recurrence rule are not in the
        // values, so they keep their old values.
        CalendarUtil.checkContextNull(mContext);

        ContentValues event = new ContentValues();
        int affectItemNum = 0;
        // 时间
        setupEvent(eventValues, event);

        // 把提醒时间更新
        String selection = "(" + CalendarContract.Events._ID + " = ?)";
        String[] selectionArgs = new String[]{String.valueOf(eventId)};
        // 更新日历事件信息
        int num = mContext.getContentResolver().update(
                Uri.parse(ConstantValue.CALENDER_EVENT_URL), event, selection,
                selectionArgs);
        affectItemNum += num;
        // 重设闹钟时间
        // 更新条件和之前相同
        String reminderSelection = "(" + CalendarContract.Reminders.EVENT_ID + " = ?)";
        String[] reminderSelectionArgs = new String[]{String.valueOf(eventId)};
        ContentValues alarms = new ContentValues();
        alarms.put(CalendarContract.Reminders.MINUTES, eventValues.getAdvanceTime());
        alarms.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // 更新事件提醒
        num = mContext.getContentResolver().update(
                Uri.parse(ConstantValue.CALENDER_REMINDER_URL), alarms, reminderSelection,
                reminderSelectionArgs);
        affectItemNum += num;
        // Halves the total of event and reminder rows changed. One event with one reminder gives
        // 2/2 = 1, two reminders give 3/2 = 1, and an event with no reminders gives 1/2 = 0.
        return affectItemNum / 2;
    }

    /**
     * 根据Id删除一条指定事件
     *
     * @param eventId 即将删除的事件Id
     * @return 返回删除条目数目
     */
    public int deleteCalendarEventById(long eventId) {
        // The result adds the event rows and reminder rows deleted, e.g. one event with one
        // reminder gives 2; an unknown id gives 0.
        CalendarUtil.checkContextNull(mContext);
        int delCount = 0;
        String selection = "(" + CalendarContract.Events._ID + " = ?)";
        String[] selectionArgs = new String[]{String.valueOf(eventId)};
        // 先删除事件
        int num = mContext.getContentResolver().delete(
                Uri.parse(ConstantValue.CALENDER_EVENT_URL), selection, selectionArgs);
        delCount += num;
        String selection2 = "(" + CalendarContract.Reminders.EVENT_ID + " = ?)";
        String[] selectionArgs2 = new String[]{String.valueOf(eventId)};
        // 再删除提醒
        num = mContext.getContentResolver().delete(
                Uri.parse(ConstantValue.CALENDER_REMINDER_URL)
                , selection2, selectionArgs2);
        delCount += num;
        return delCount;
    }

    /**
     * 根据事件Id 查询事件是否提醒
     *
     * @param eventId 根据事件Id 查询该事件是否有提醒设定
     * @return 该事件最后一条提醒的Id，没有提醒时返回null
     */
    private Long checkIfReminderExist(long eventId) {
        // Reminders.query selects the reminders of this event. The loop overwrites reminderId on
        // each row, so the last row's id is kept.
        final String[] EVENT_PROJECTION = new String[]{
                CalendarContract.Reminders._ID,
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.MINUTES
        };
        Cursor cursor = CalendarContract.Reminders.query(mContext.getContentResolver(), eventId, EVENT_PROJECTION);
        Long reminderId = null;
        while (cursor != null && cursor.moveToNext()) {
            reminderId = cursor.getLong(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return reminderId;
    }

    /**
     * 查询CalendarAccount下的所有事件
     *
     * @return 形参CalendarAccount下的所有事件
     */
    public List<CalendarEvent> queryAccountEvent(long calendarId) {
        // Passing 0 for both bounds turns off the time filter in the overload below.
        return queryAccountEvent(calendarId, 0, 0);
    }

    public List<CalendarEvent> queryAccountEvent(long calendarId, long time_begin, long time_end) {
        CalendarUtil.checkContextNull(mContext);

        String[] EVENT_PROJECTION = new String[]{
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events._ID
        };

        String selection;
        String[] selectionArgs;
        // Both bounds must be positive to filter; otherwise every event in the calendar is
        // returned.
        if (time_begin > 0 && time_end > 0) {
            // Calendar id, begin and end appear three times, one group for each ORed clause, in
            // the same order as the placeholders in selection.
            selectionArgs = new String[]{
                    String.valueOf(calendarId),
                    String.valueOf(time_begin),
                    String.valueOf(time_end),
                    String.valueOf(calendarId),
                    String.valueOf(time_begin),
                    String.valueOf(time_end),
                    String.valueOf(calendarId),
                    String.valueOf(time_begin),
                    String.valueOf(time_end)
            };
            // Inclusive overlap test: start in range, end in range, or the event spans the range.
            // For range 100..200, an event 50..150 matches the second clause and 50..300 matches
            // the third.
            selection = "((" + CalendarContract.Events.CALENDAR_ID
                    + " = ? and " + CalendarContract.Events.DTSTART
                    + " >= ? and " + CalendarContract.Events.DTSTART
                    + " <= ? ) or (" + CalendarContract.Events.CALENDAR_ID
                    + " = ? and " + CalendarContract.Events.DTEND
                    + " >= ? and " + CalendarContract.Events.DTEND
                    + " <= ? ) or (" + CalendarContract.Events.CALENDAR_ID
                    + " = ? and " + CalendarContract.Events.DTSTART
                    + " <= ? and " + CalendarContract.Events.DTEND
                    + " >= ? ))";
        } else {
            selection = "(" + CalendarContract.Events.CALENDAR_ID + " = ?)";
            selectionArgs = new String[]{String.valueOf(calendarId)};
        }
        // 执行查询语句
        Cursor cursor = mContext.getContentResolver().query(
                Uri.parse(ConstantValue.CALENDER_EVENT_URL), EVENT_PROJECTION,
                selection, selectionArgs, null);
        // A null cursor gives null, while a query with no matches gives an empty list.
        if (cursor == null) {
            return null;
        }
        List<CalendarEvent> result = new ArrayList<>();
        if (cursor.moveToFirst()) {
            CalendarEvent event;
            do {
                event = new CalendarEvent();
                // Added before being filled; the same object is then set in place.
                result.add(event);
                event.setId(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID)));
                event.setTitle(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE)));
                event.setDescription(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION)));
                event.setEventLocation(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION)));
                event.setStart(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART)));
                event.setEnd(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTEND)));
                // 查询提醒(只取第一条)
                final String[] EVENT_PROJECTION2 = new String[]{
                        CalendarContract.Reminders._ID,
                        CalendarContract.Reminders.EVENT_ID,
                        CalendarContract.Reminders.MINUTES,
                        CalendarContract.Reminders.METHOD
                };
                String selection2 = "(" + CalendarContract.Reminders.EVENT_ID + " = ?)";
                String[] selectionArgs2 = new String[]{String.valueOf(event.getId())};

                // 执行查询语句
                Cursor cursor2 = mContext.getContentResolver().query(
                        Uri.parse(ConstantValue.CALENDER_REMINDER_URL), EVENT_PROJECTION2,
                        selection2, selectionArgs2, null);
                // Runs one extra reminder query for each event row.
                if (cursor2 != null && cursor2.moveToFirst()) {
                    // All reminder rows are read into a local list, but only the first row's
                    // minutes reaches the event. An event with no reminders keeps the advance time
                    // it was built with.
                    List<CalendarEvent.EventReminders> eventRemindersList = new ArrayList<>();
                    CalendarEvent.EventReminders reminder;
                    do {
                        reminder = new CalendarEvent.EventReminders();
                        eventRemindersList.add(reminder);

                        reminder.setReminderId(cursor2.getLong(cursor2.getColumnIndex(CalendarContract.Reminders._ID)));

                        reminder.setReminderEventID(cursor2.getLong(cursor2.getColumnIndex(CalendarContract.Reminders.EVENT_ID)));

                        reminder.setReminderMinute(cursor2.getInt(cursor2.getColumnIndex(CalendarContract.Reminders.MINUTES)));

                        reminder.setReminderMethod(cursor2.getInt(cursor2.getColumnIndex(CalendarContract.Reminders.METHOD)));

                    } while (cursor2.moveToNext());
                    event.setAdvanceTime(eventRemindersList.get(0).getReminderMinute());
                }
                if (cursor2 != null) {
                    cursor2.close();
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
        return result;
    }

    /**
     * 根据Id 查询一条事件
     *
     * @param eventId 事件Id
     * @return 共享该形参事件Id的所有事件
     */
    public List<CalendarEvent> queryEventById(long eventId) {
        // Filters on _ID, so the list holds at most the row with that id, or is empty. It is null
        // only when the provider returns no cursor.
        List<CalendarEvent> result = new ArrayList<>();
        CalendarEvent event;
        String[] EVENT_PROJECTION = new String[]{
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events._ID
        };
        String selection = "(" + CalendarContract.Events._ID + " = ?)";
        String[] selectionArgs = new String[]{String.valueOf(eventId)};
        // 执行查询语句
        Cursor cursor = mContext.getContentResolver().query(
                Uri.parse(ConstantValue.CALENDER_EVENT_URL), EVENT_PROJECTION,
                selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToFirst()) {
            do {
                event = new CalendarEvent();
                result.add(event);
                event.setId(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID)));
                event.setTitle(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE)));
                event.setDescription(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION)));
                event.setEventLocation(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION)));
                event.setStart(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART)));
                event.setEnd(cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTEND)));
                // 查询提醒(只取第一条)
                final String[] EVENT_PROJECTION2 = new String[]{
                        CalendarContract.Reminders._ID,
                        CalendarContract.Reminders.EVENT_ID,
                        CalendarContract.Reminders.MINUTES,
                        CalendarContract.Reminders.METHOD
                };
                String selection2 = "(" + CalendarContract.Reminders.EVENT_ID + " = ?)";
                String[] selectionArgs2 = new String[]{String.valueOf(event.getId())};

                // 执行查询语句
                Cursor cursor2 = mContext.getContentResolver().query(
                        Uri.parse(ConstantValue.CALENDER_REMINDER_URL), EVENT_PROJECTION2,
                        selection2, selectionArgs2, null);
                // Same reminder lookup as in queryAccountEvent: only the first reminder's minutes
                // are copied to the event.
                if (cursor2 != null && cursor2.moveToFirst()) {
                    List<CalendarEvent.EventReminders> eventRemindersList = new ArrayList<>();
                    CalendarEvent.EventReminders reminder;
                    do {
                        reminder = new CalendarEvent.EventReminders();
                        eventRemindersList.add(reminder);

                        reminder.setReminderId(cursor2.getLong(cursor2.getColumnIndex(CalendarContract.Reminders._ID)));

                        reminder.setReminderEventID(cursor2.getLong(cursor2.getColumnIndex(CalendarContract.Reminders.EVENT_ID)));

                        reminder.setReminderMinute(cursor2.getInt(cursor2.getColumnIndex(CalendarContract.Reminders.MINUTES)));

                        reminder.setReminderMethod(cursor2.getInt(cursor2.getColumnIndex(CalendarContract.Reminders.METHOD)));

                    } while (cursor2.moveToNext());
                    event.setAdvanceTime(eventRemindersList.get(0).getReminderMinute());
                }
                if (cursor2 != null) {
                    cursor2.close();
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
        return result;
    }

    /**
     * 配置Event事件
     *
     * @param modEvent   Event信息载体
     * @param eventValue Event数据载体
     */
    private static void setupEvent(CalendarEvent modEvent, ContentValues eventValue) {

        // Start and end are copied unchanged. The provider's DTSTART and DTEND columns take
        // milliseconds since the epoch.
        long start = modEvent.getStart();
        long end = modEvent.getEnd();
        // 时间
        eventValue.put(CalendarContract.Events.DTSTART, start);
        eventValue.put(CalendarContract.Events.DTEND, end);
        // 标题
        eventValue.put(CalendarContract.Events.TITLE, modEvent.getTitle());
        // 事件内容
        eventValue.put(CalendarContract.Events.DESCRIPTION, modEvent.getDescription());
        // 事件地点
        eventValue.put(CalendarContract.Events.EVENT_LOCATION, modEvent.getEventLocation());
        // 设置事件时区
        eventValue.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // 默认访问级别
        eventValue.put(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_DEFAULT);
        // Every event written here is marked tentative, with an alarm, busy, default access, and
        // the device's current time zone.
        eventValue.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_TENTATIVE);
        // 设置有闹钟提醒
        eventValue.put(CalendarContract.Events.HAS_ALARM, 1);
        // 忙碌状态
        eventValue.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);

    }


    /**
     * 查询时间段内本应用账户下的日历事件
     *
     * @param dateStart 开始时间戳
     * @param dateEnd   结束时间戳
     * @return 时间段内的事件列表
     */
    public List<CalendarEvent> getCalendarEventsCount(long calId, long dateStart, long dateEnd) {
        // Reads the Instances table, which expands recurring events, so one recurring event can
        // appear once for each occurrence in the window. Rows are filtered by this app's account
        // name.
        List<CalendarEvent> result = new ArrayList<>();
        String[] EVENT_PROJECTION = new String[]{
                CalendarContract.Instances._ID,
                CalendarContract.Instances.BEGIN,
                CalendarContract.Instances.END,
                CalendarContract.Instances.EVENT_ID,
                CalendarContract.Instances.TITLE,
                CalendarContract.Instances.DESCRIPTION,
                CalendarContract.Instances.EVENT_LOCATION
        };

        Uri.Builder eventsUriBuilder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        // Start then end are appended as path segments; the Instances URI needs both bounds in
        // this order.
        ContentUris.appendId(eventsUriBuilder, dateStart);
        ContentUris.appendId(eventsUriBuilder, dateEnd);
        Uri eventsUri = eventsUriBuilder.build();
        String[] selectionArgs = new String[]{CalendarUtil.getPackageName(mContext)};
        String selection = "(" + CalendarContract.Events.ACCOUNT_NAME + " = ?)";

        // 执行查询语句
        Cursor cursor = mContext.getContentResolver().query(eventsUri, EVENT_PROJECTION,
                selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToFirst()) {
            CalendarEvent event;
            do {
                event = new CalendarEvent();
                result.add(event);

                // The id is the parent EVENT_ID, not the instance _ID, so every occurrence of a
                // recurring event shares it and gets the same reminder lookup.
                event.setId(cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.EVENT_ID)));
                event.setTitle(cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.TITLE)));
                event.setStart(cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.BEGIN)));
                event.setEnd(cursor.getLong(cursor.getColumnIndex(CalendarContract.Instances.END)));
                event.setEventLocation(cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.EVENT_LOCATION)));
                event.setDescription(cursor.getString(cursor.getColumnIndex(CalendarContract.Instances.DESCRIPTION)));
                // 查询提醒(只取第一条)
                final String[] EVENT_PROJECTION2 = new String[]{
                        CalendarContract.Reminders._ID,
                        CalendarContract.Reminders.EVENT_ID,
                        CalendarContract.Reminders.MINUTES,
                        CalendarContract.Reminders.METHOD
                };
                String selection2 = "(" + CalendarContract.Reminders.EVENT_ID + " = ?)";
                String[] selectionArgs2 = new String[]{String.valueOf(event.getId())};

                // 执行查询语句
                Cursor cursor2 = mContext.getContentResolver().query(
                        Uri.parse(ConstantValue.CALENDER_REMINDER_URL), EVENT_PROJECTION2,
                        selection2, selectionArgs2, null);
                if (cursor2 != null && cursor2.moveToFirst()) {
                    List<CalendarEvent.EventReminders> eventRemindersList = new ArrayList<>();
                    CalendarEvent.EventReminders reminder;
                    do {
                        reminder = new CalendarEvent.EventReminders();
                        eventRemindersList.add(reminder);

                        reminder.setReminderId(cursor2.getLong(cursor2.getColumnIndex(CalendarContract.Reminders._ID)));

                        reminder.setReminderEventID(cursor2.getLong(cursor2.getColumnIndex(CalendarContract.Reminders.EVENT_ID)));

                        reminder.setReminderMinute(cursor2.getInt(cursor2.getColumnIndex(CalendarContract.Reminders.MINUTES)));

                        reminder.setReminderMethod(cursor2.getInt(cursor2.getColumnIndex(CalendarContract.Reminders.METHOD)));

                    } while (cursor2.moveToNext());
                    // Takes the first reminder's minutes, as in the other queries.
                    event.setAdvanceTime(eventRemindersList.get(0).getReminderMinute());
                }
                if (cursor2 != null) {
                    cursor2.close();
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
        return result;
    }

    /**
     * 查询事件的所有提醒
     *
     * @return 提醒列表；查询失败时为 null
     */
    public List<CalendarReminders> queryCalendarRemindersById(long eventId) {
        // Returns every reminder of one event. The list is empty when there are none, and null
        // only when the provider returns no cursor.
        CalendarUtil.checkContextNull(mContext);
        String[] projection = new String[]{
                CalendarContract.Reminders._ID,
                CalendarContract.Reminders.EVENT_ID,
                CalendarContract.Reminders.MINUTES,
                CalendarContract.Reminders.METHOD
        };
        String selection = "(" + CalendarContract.Reminders.EVENT_ID + " = ?)";
        String[] selectionArgs = new String[]{String.valueOf(eventId)};
        Cursor cursor = mContext.getContentResolver().query(
                Uri.parse(ConstantValue.CALENDER_REMINDER_URL), projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        List<CalendarReminders> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            CalendarReminders reminders = new CalendarReminders();
            // Indexes 0 to 3 follow the projection order above, so reordering the projection
            // changes which field each value lands in.
            reminders.setId(cursor.getLong(0));
            reminders.setEventId(cursor.getLong(1));
            reminders.setMinutes(cursor.getInt(2));
            reminders.setMethod(cursor.getInt(3));
            result.add(reminders);
        }
        cursor.close();
        return result;
    }

    /**
     * 删除一条提醒
     *
     * @return 删除的条数
     */
    public int deleteCalendarRemindersById(long reminderId) {
        // Matches on the reminder's own _ID, not its event id, so exactly one reminder row can be
        // removed.
        CalendarUtil.checkContextNull(mContext);
        String selection = "(" + CalendarContract.Reminders._ID + " = ?)";
        String[] selectionArgs = new String[]{String.valueOf(reminderId)};
        return mContext.getContentResolver().delete(
                Uri.parse(ConstantValue.CALENDER_REMINDER_URL), selection, selectionArgs);
    }

    /**
     * 更新事件的内容与重复规则，并为它新加一条提前 alarm 分钟的提醒
     *
     * @return 找到并更新了事件时为 true
     */
    public boolean updateCalendarEventById(long eventId, String title, String description, String location,
                                           long start, long end, String rRule, int alarm) {
        CalendarUtil.checkContextNull(mContext);
        // alarm serves both as the event's advance time and as the minutes of the new reminder.
        CalendarEvent modEvent = new CalendarEvent(title, description, location, start, end, alarm);
        ContentValues event = new ContentValues();
        setupEvent(modEvent, event);
        // A null or empty rRule writes SQL NULL and clears any recurrence; a non-empty one
        // replaces it.
        if (!TextUtils.isEmpty(rRule)) {
            event.put(CalendarContract.Events.RRULE, rRule);
        } else {
            event.putNull(CalendarContract.Events.RRULE);
        }
        String selection = "(" + CalendarContract.Events._ID + " = ?)";
        String[] selectionArgs = new String[]{String.valueOf(eventId)};
        int num = mContext.getContentResolver().update(
                Uri.parse(ConstantValue.CALENDER_EVENT_URL), event, selection, selectionArgs);
        // When no row has that id, it returns false before any reminder is added.
        if (num <= 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, eventId);
        values.put(CalendarContract.Reminders.MINUTES, alarm);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // Adds a reminder alongside any existing ones, so calling this twice leaves two reminders.
        // The insert result is not checked, so true means only that the event row was updated.
        mContext.getContentResolver().insert(Uri.parse(ConstantValue.CALENDER_REMINDER_URL), values);
        return true;
    }

}
