// Stand-in for the device's calendar provider (authority com.android.calendar), which only a
// device has: calendars, events and reminders in SQLite, under their CalendarContract column names.
// The example and the tests register it.
package com.android.providers.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract

class CalendarProvider : ContentProvider() {
    private lateinit var database: SQLiteDatabase

    override fun onCreate(): Boolean {
        database = SQLiteDatabase.create(null)
        database.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, account_name TEXT, "
            + "account_type TEXT, calendar_color INTEGER, calendar_displayName TEXT, calendar_access_level INTEGER, "
            + "sync_events INTEGER, calendar_timezone TEXT, visible INTEGER, ownerAccount TEXT, canOrganizerRespond INTEGER)")
        database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT, "
            + "eventLocation TEXT, description TEXT, dtstart INTEGER, dtend INTEGER, allDay INTEGER NOT NULL DEFAULT 0, "
            + "eventTimezone TEXT, eventEndTimezone TEXT, rrule TEXT, hasAlarm INTEGER NOT NULL DEFAULT 0, dirty INTEGER NOT NULL DEFAULT 0)")
        database.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, minutes INTEGER, method INTEGER)")
        return true
    }

    /** The table that the URI's first path segment names. */
    private fun table(uri: Uri): String {
        val table = uri.pathSegments.firstOrNull()
        require(table == "calendars" || table == "events" || table == "reminders") { "Unknown URI $uri" }
        return table!!
    }

    /** The selection and its arguments, narrowed to the row whose id ends the URI, if one does. */
    private fun where(uri: Uri, selection: String?, selectionArgs: Array<String>?): Pair<String?, Array<String>?> {
        if (uri.pathSegments.size < 2) return Pair(selection, selectionArgs)
        val idSelection = if (selection == null) "_id = ?" else "_id = ? AND ($selection)"
        return Pair(idSelection, arrayOf(uri.lastPathSegment!!) + (selectionArgs ?: arrayOf()))
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val (rows, args) = where(uri, selection, selectionArgs)
        return database.query(table(uri), projection, rows, args, null, null, sortOrder, uri.getQueryParameter("limit"))
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val table = table(uri)
        val id = database.insert(table, null, values)
        return if (id < 0) null else ContentUris.withAppendedId(Uri.withAppendedPath(CalendarContract.CONTENT_URI, table), id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (rows, args) = where(uri, selection, selectionArgs)
        val table = table(uri)
        // As on a device, an app's update of an event also marks it changed, so an update with no
        // event fields still counts the row.
        val changes = ContentValues(values ?: ContentValues())
        if (table == "events") changes.put(CalendarContract.Events.DIRTY, 1)
        return database.update(table, changes, rows, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (rows, args) = where(uri, selection, selectionArgs)
        return database.delete(table(uri), rows, args)
    }

    override fun getType(uri: Uri): String? = null
}
