/*
 * Tests that CalendarProviderManager makes a calendar account and that deleteCalendarAccountByName
 * removes that same account. It runs against an in-memory Calendars provider registered under the
 * calendar authority. The provider keeps rows in a list: insert appends an (id, account name,
 * account type) row, query returns every row whatever the selection, and delete drops the rows
 * whose name and type equal the two selection arguments. The provider and the WRITE_CALENDAR grant
 * must be in place before getInstance runs, because the manager works through the application's
 * content resolver.
 */
package com.wellebex.gmubase.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.wellebex.winner.ProgramStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The program's own calendar in the system's calendars (the calendar JSAPI's events go there). */
@RunWith(RobolectricTestRunner.class)
public class CalendarProviderManagerTest {

    /** The calendar account this class made is the one deleteCalendarAccountByName deletes. */
    @Test
    public void theCalendarAccountMadeHereIsDeletedByName() throws Exception {
        // Registers the provider before any query, so calls to the calendar authority reach the
        // list below and not the system provider.
        Robolectric.setupContentProvider(Calendars.class, CalendarContract.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        // Clears the static mInstance before getInstance is called, so a manager left by an
        // earlier test in this process is not reused with another application.
        ProgramStart.setStatic(CalendarProviderManager.class, "mInstance", null);
        // In this provider, ids start at 1 (rows.size() + 1 on an empty list), so any account the
        // manager finds or inserts here has a positive id.
        assertTrue(CalendarProviderManager.getInstance(app).obtainCalendarAccountID() >= 0);
        // delete returns the size before minus the size after, so 1 means exactly one matching row
        // was removed.
        assertEquals(1, CalendarProviderManager.deleteCalendarAccountByName(app));
        // query ignores the selection, so a count of 0 proves the whole list is empty and not just
        // that the account no longer matches a filter.
        Cursor left = app.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
        assertEquals(0, left.getCount());
    }

    /** The system's calendars: each an id, an account name and an account type. */
    public static class Calendars extends ContentProvider {
        /**
         * Each row is {id, account name, account type}, in insertion order; delete reads the name
         * and type at indexes 1 and 2.
         */
        private final List<Object[]> rows = new ArrayList<Object[]>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The projection is ignored: every cursor has these three columns, in the same order
            // as the row arrays.
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID,
                    CalendarContract.Calendars.ACCOUNT_NAME, CalendarContract.Calendars.ACCOUNT_TYPE});
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * The new id is the list size before the add plus one, so it equals the size after the
         * add; the first insert gets id 1 and a URI ending in 1.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(new Object[]{rows.size() + 1, values.getAsString(CalendarContract.Calendars.ACCOUNT_NAME),
                    values.getAsString(CalendarContract.Calendars.ACCOUNT_TYPE)});
            return ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, rows.size());
        }

        /** Deletes by (account name = ? and account type = ?), as the program asks. */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The selection text is not parsed: args[0] is compared with the account name and
            // args[1] with the account type, so the caller must pass them in that order.
            int before = rows.size();
            rows.removeIf(row -> row[1].equals(args[0]) && row[2].equals(args[1]));
            return before - rows.size();
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }
}
