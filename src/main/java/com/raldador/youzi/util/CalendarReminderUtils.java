/*
 * Both public calls first pass hasPermission and then work through the calendar provider's
 * ContentResolver. Adding resolves a calendar id with getCalendarId, inserts the event row, then
 * inserts a reminder row keyed by the new event's id taken from the returned Uri. Deleting removes
 * rows by title. Provider failures are caught and turned into false.
 */
package com.raldador.youzi.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.TimeZone;

/**
 * Daily sign-in reminder in the system calendar. Without calendar permission the call asks for it
 * (request code 201 for add, 202 for delete) and returns false; the caller retries in
 * onRequestPermissionsResult.
 */
public class CalendarReminderUtils {

    private static final String CALENDAR_NAME = "youzi";
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    /**
     * Stops at the first permission that is not granted and requests both at once, but only when
     * the context is an Activity. Any other context just gets false with no prompt. Returns true
     * only when every entry of PERMISSIONS is granted.
     */
    private static boolean hasPermission(Context context, int requestCode) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (context instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, requestCode);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Id of a visible calendar, made as a local calendar when none exists; -1 on failure.
     */
    private static long getCalendarId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // Takes the first visible calendar the app may write to, at contributor level or above. A
        // found calendar is reused, so events may land in an existing account's calendar rather
        // than in one named youzi.
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.VISIBLE + " = 1 AND " + CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL
                        + " >= " + CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Creating a calendar row needs the sync-adapter query parameters with a matching account
        // name and type, here a local account named like the calendar. The new row's id is the
        // last path segment of the returned Uri.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, values);
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }

    /**
     * Adds a daily event at reminderTime (10 minutes long) with an alert previousDate days before
     * each occurrence (0: at the time).
     */
    public static boolean addCalendarEvent(Context context, String title, String description, long reminderTime, int previousDate) {
        if (!hasPermission(context, 201)) {
            return false;
        }
        try {
            long calendarId = getCalendarId(context);
            if (calendarId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.DTSTART, reminderTime);
            // A repeating event carries DURATION rather than an end time. FREQ=DAILY repeats it
            // every day from reminderTime, with no end.
            event.put(CalendarContract.Events.DURATION, "PT10M");
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            // Reminder minutes count back from each occurrence. previousDate 1 gives 1*24*60 =
            // 1440, an alert a day ahead; 0 alerts at the start.
            reminder.put(CalendarContract.Reminders.MINUTES, previousDate * 24 * 60);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes every event with this exact title. True when the calendar could be searched.
     */
    public static boolean deleteCalendarEvent(Context context, String title) {
        if (!hasPermission(context, 202)) {
            return false;
        }
        try {
            // The match is on title alone, across all calendars. The number of rows deleted is
            // ignored, so finding no match still returns true.
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + " = ?", new String[]{title});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
