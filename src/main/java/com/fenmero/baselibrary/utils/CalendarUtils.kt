/*
 * Writes events with alert reminders into the device calendar through the CalendarContract
 * provider, and creates a local calendar account when none is found. addCalendarEvent drives the
 * flow: it resolves a calendar id through findOrCreateCalendarId and queryCalendarId. It skips the
 * insert when hasEventWithDescription finds an event with the same description. Otherwise it
 * inserts the event and one reminder row for each entry of previousDate. Results are status codes:
 * 0 for success, 1 for failure and 2 for a duplicate.
 */
package com.fenmero.baselibrary.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import com.solnotor.gslicai.R
import unnamed.ContextHolder
import unnamed.DateFormatter
import java.util.TimeZone

object CalendarUtils {
    val TAG = CalendarUtils::class.java.simpleName

    /**
     * Serves as both the account name and the owner account, so the query parameters and the row
     * values must match.
     */
    val accountName:String by lazy {
        ContextHolder.application.getString(R.string.app_name_in_content)
    }

    val displayName:String by lazy {accountName+"日历"}

    fun addCalendarAccount(context: Context): Long {
        val timeZone: TimeZone = TimeZone.getDefault()
        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, "GSCalendar")
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
        value.put(
            CalendarContract.Calendars.ACCOUNT_TYPE,
            CalendarContract.ACCOUNT_TYPE_LOCAL
        )
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName)
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, -0x10000)
        value.put(
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Calendars.CAL_ACCESS_OWNER
        )
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName)
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

        var calendarUri: Uri =
            CalendarContract.Calendars.CONTENT_URI
        // The provider accepts a new Calendars row only from a sync adapter, so the caller flag,
        // the account name and the account type all have to be in the URI.
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(
                CalendarContract.CALLER_IS_SYNCADAPTER,
                "true"
            )
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_NAME,
                accountName
            )
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_TYPE,
                CalendarContract.ACCOUNT_TYPE_LOCAL
            )
            .build()
        val result: Uri? = context.contentResolver.insert(calendarUri, value)
        // parseId reads the trailing numeric segment of the returned URI as the new row id, and -1
        // marks a failed insert.
        val id: Long = if (result == null) -1 else ContentUris.parseId(result)
        return id
    }

    /**
     * 自动检测是否已经添加过账户，如果未添加则自动添加
     *
     */
    fun addCalendarEvent(
        context: Context?, title: String?, description: String?,
        startTime: String?, endTime: String?,
        previousDate: IntArray, preferredCalendarId: Int
    ): Int {
        if (context == null) {
            return 1
        }
        // With preferredCalendarId -1 and no calendars on the device, a new account is created and
        // its id is used, for example 5.
        val calId = findOrCreateCalendarId(context, preferredCalendarId)
        if (calId < 0) {
            return 1
        }
        // The description acts as the identity key, so adding the same description twice returns 2
        // and leaves the calendar unchanged.
        if (hasEventWithDescription(context, description)) {
            return 2
        }
        val dtStart: Long = DateFormatter.dateToMillis(startTime)
        val dtEnd: Long = DateFormatter.dateToMillis(endTime)
        val event = ContentValues()
        event.put(CalendarContract.Events.TITLE, title)
        event.put(CalendarContract.Events.DESCRIPTION, description)
        event.put(CalendarContract.Events.CALENDAR_ID, calId)
        event.put(CalendarContract.Events.DTSTART, dtStart)
        event.put(CalendarContract.Events.DTEND, dtEnd)
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        // The event zone is fixed here, while the calendar account above uses the device's default
        // zone.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai")
        event.put(CalendarContract.Events.HAS_EXTENDED_PROPERTIES, 1)
        val uri = context.contentResolver.insert(
            Uri.parse(
                "content://com.android.calendar/events"
            ), event
        )
        if (uri == null) return 1
        // Each entry is divided by 60 before being stored as minutes before the start, with
        // integer division: 900 gives 15 and 90 gives 1.
        for (currentTime in previousDate) {
            val reminderValues = ContentValues()
            reminderValues.put(
                CalendarContract.Reminders.EVENT_ID,
                ContentUris.parseId(uri)
            )
            reminderValues.put(
                CalendarContract.Reminders.MINUTES,
                currentTime / 60
            )
            reminderValues.put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
            )
            val reminderUri = context.contentResolver.insert(
                Uri.parse(
                    "content://com.android.calendar/reminders"
                ), reminderValues
            )
            // A failed reminder returns 1, but the event and any reminders already inserted stay
            // in the calendar.
            if (reminderUri == null) return 1
        }
        return 0
    }

    private fun findOrCreateCalendarId(context: Context, defaultId: Int): Int {
        // An existing calendar takes priority over the preferred id. A non-negative defaultId
        // always returns here, so the branch below is reached only when defaultId is negative.
        val id = queryCalendarId(context, defaultId)
        if (id >= 0) {
            return id
        }
        if (defaultId < 0) {
            val accountId = addCalendarAccount(context)
            return if (accountId >= 0L) {
                queryCalendarId(context, accountId.toInt())
            } else {
                -1
            }
        }
        return defaultId
    }

    /**
     * 查找第一个日历账户的 id。若查询不到，则返回 defaultId.
     *
     * @return 使用的 account id
     */
    private fun queryCalendarId(context: Context, defaultId: Int): Int {
        // Kept as the result whenever the query returns no cursor or no rows.
        var calId = defaultId
        val cursor: Cursor? = context.contentResolver.query(
            Uri.parse("content://com.android.calendar/calendars"),
            null, null, null, null
        )

        if (cursor == null) {
            return calId
        }

        cursor.use {
            // Takes the first row in the provider's default order, which need not be this app's
            // own calendar.
            if (it.count > 0) {
                it.moveToFirst()
                calId = it.getInt(it.getColumnIndex(CalendarContract.Calendars._ID))
            }
        }

        return calId
    }

    /**
     * 判断是否已经添加了日程
     *
     */
    fun hasEventWithDescription(context: Context?, description: String?): Boolean {
        // A null or empty description never counts as a duplicate, so such events are always
        // inserted.
        if (context == null || description == null || description.isEmpty()) {
            return false
        }
        val selection = CalendarContract.Events.DESCRIPTION + "=?"
        val cursor: Cursor? = context.contentResolver.query(
            Uri.parse(
                "content://com.android.calendar/events"
            ), arrayOf(CalendarContract.Events.DESCRIPTION), selection,
            arrayOf(description), null
        )

        // A null cursor counts as zero matches.
        val count: Int = cursor?.count ?: 0
        cursor?.close()
        return count > 0
    }
}
