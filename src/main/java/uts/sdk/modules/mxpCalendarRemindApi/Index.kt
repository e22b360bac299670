/*
 * Bridges script calls to the Android calendar provider: it adds, queries, updates and removes
 * events and their reminders, and can open the system event editor. Each entry point follows one
 * path. A ...ByJs wrapper turns a JSON-typed option into an ...Any option, and a trim... function
 * checks each field's runtime type and fills defaults. requestPermission then asks for calendar
 * read and write access, and a ...Util function does the provider work and returns a ResultData
 * whose code picks success or fail before complete is called. Recurrence is kept as an RRULE
 * string that getRrule writes and getRruleValue and convertStringToTimestamp read back, and alarm
 * offsets travel as seconds but are stored as whole minutes. The editor flow shares
 * HAVE_ACTIVITY_RESULT and ACTIVITY_RESULT_OPTION with setAppActivityResult, which runs only once
 * the editor has been started.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import io.dcloud.uts.Date
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.slice
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.toString
import io.dcloud.uts.toUpperCase
import io.dcloud.uts.utsArrayOf
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Name given to the local calendar that addAccount creates when checkAccount finds no calendar
 * that takes new events.
 */
val CALENDARS_NAME: String = "localCalendar"
/**
 * Account name and owner account of that local calendar; addAccount also sends it as a URI query
 * parameter, so the provider files the calendar under this local account.
 */
val CALENDARS_ACCOUNT_NAME: String = "local.calendar@mail.example"
/**
 * Display name shown for the local calendar that addAccount creates.
 */
val CALENDARS_DISPLAY_NAME: String = "O昵称重要吗O"
/**
 * Set once the activity-result listener has been registered; nothing here resets it, so later
 * calls of setAppActivityResult only swap the waiting option and never register a second listener.
 */
var HAVE_ACTIVITY_RESULT: Boolean = false
/**
 * Option of the latest editor call whose success and complete still wait for an activity result;
 * the listener reads it and sets it back to null, so each option is answered at most once.
 */
var ACTIVITY_RESULT_OPTION: AddOption? = null
/**
 * Request code given to startActivityForResult when the system editor opens; it comes back to the
 * script inside CodeData, next to the editor's result code.
 */
val REQUEST_CREATEEVENT: Int = 200

/**
 * 检查权限的工具方法
 * 使用方法：requestPermission { res -> }
 */
fun requestPermission(callBack: (res: ResultData) -> Unit) {
    // A fresh CodeState supplies both the permission codes and their messages for whichever branch
    // answers.
    val codeModel = CodeState()
    // 需要的权限列表
    val permissions = utsArrayOf("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR")

    // When both calendar permissions are already granted, callBack runs at once, inside this call,
    // with PERMIS_SUCCESS; otherwise it runs later, from the answer to the system prompt.
    if (UTSAndroid.checkSystemPermissionGranted(UTSAndroid.getUniActivity()!!, permissions)) {
        callBack(ResultData(codeModel.PERMIS_SUCCESS, codeModel.getMessage(codeModel.PERMIS_SUCCESS)))
    } else {
        // The first lambda handles the prompt's answer and the second handles a denial; both
        // report through the same callBack, and the only codes it can receive from this function
        // are PERMIS_SUCCESS and PERMIS_REFUSE.
        UTSAndroid.requestSystemPermission(UTSAndroid.getUniActivity()!!, permissions,
            { allRight: Boolean, grantedList: UTSArray<String> ->
                if (allRight) {
                    // The request counts as granted only when allRight is true, that is when every
                    // requested permission was given.
                    callBack(ResultData(codeModel.PERMIS_SUCCESS, codeModel.getMessage(codeModel.PERMIS_SUCCESS)))
                } else {
                    // A partial grant, for example read without write, is still reported as
                    // PERMIS_REFUSE.
                    callBack(ResultData(codeModel.PERMIS_REFUSE, codeModel.getMessage(codeModel.PERMIS_REFUSE)))
                    // The log lists which of the two permissions were granted.
                    console.log("部分权限被拒绝", grantedList)
                }
            },
            { doNotAskAgain: Boolean, grantedList: UTSArray<String> ->
                callBack(ResultData(codeModel.PERMIS_REFUSE, codeModel.getMessage(codeModel.PERMIS_REFUSE)))
                // The refusal is reported the same way whether or not the user chose not to be
                // asked again; doNotAskAgain only adds a log line.
                if (doNotAskAgain) {
                    console.log("用户拒绝了权限，并且选择不再询问", grantedList)
                }
            }
        )
    }
}

/**
 * @description 处理参数初始化
 */
fun trimCalendarData(option: AddOptionAny): AddOption {
    // Each field is copied only when its runtime type matches; a value of the wrong type is
    // dropped without error and the default set just above it is used instead.
    var title: String = ""
    if (option.title != null && UTSAndroid.`typeof`(option.title) == "string") {
        title = option.title as String
    }
    // A missing start time means now, in epoch milliseconds.
    var startTime: Number = Date().getTime()
    // Only values whose typeof is Long, number or Int are taken; a numeric string, for example,
    // falls back to the default.
    if (option.startTime != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.startTime))) {
        startTime = option.startTime as Number
    }
    // The end defaults to the start after the start has been resolved, so an event given only a
    // start has zero length.
    var endTime: Number = startTime
    if (option.endTime != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.endTime))) {
        endTime = option.endTime as Number
    }
    // interval stays null when absent, which lets getRrule leave out the INTERVAL part.
    var interval: Number? = null
    if (option.interval != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.interval))) {
        interval = option.interval as Number
    }
    // location and notes default to the empty string, so the provider and the editor always
    // receive a string for them.
    var location: String = ""
    if (option.location != null && UTSAndroid.`typeof`(option.location) == "string") {
        location = option.location as String
    }
    var notes: String = ""
    if (option.notes != null && UTSAndroid.`typeof`(option.notes) == "string") {
        notes = option.notes as String
    }
    // allDay defaults to false; it is later passed to the provider and to the editor as a Boolean.
    var allDay: Boolean = false
    if (option.allDay != null && UTSAndroid.`typeof`(option.allDay) == "boolean") {
        allDay = option.allDay as Boolean
    }
    // Reminders are on unless the caller passes alarm false.
    var alarm: Boolean = true
    if (option.alarm != null && UTSAndroid.`typeof`(option.alarm) == "boolean") {
        alarm = option.alarm as Boolean
    }
    // alarmOffset counts seconds before the start; 0 puts the reminder at the start time.
    var alarmOffset: Number = 0
    if (option.alarmOffset != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.alarmOffset))) {
        alarmOffset = option.alarmOffset as Number
    }
    // repeatInterval and repeatEndTime stay null when absent; getRrule then writes no FREQ unless
    // an interval or end time is present.
    var repeatInterval: String? = null
    if (option.repeatInterval != null && UTSAndroid.`typeof`(option.repeatInterval) == "string") {
        repeatInterval = option.repeatInterval as String
    }
    var repeatEndTime: Number? = null
    if (option.repeatEndTime != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.repeatEndTime))) {
        repeatEndTime = option.repeatEndTime as Number
    }
    // Callbacks not given as functions become the shared no-op, so later code can call success,
    // fail and complete without null checks.
    var success: (res: ResultData) -> Unit = trimCalendarDataResult
    if (option.success != null && UTSAndroid.`typeof`(option.success) == "function") {
        success = option.success as (res: ResultData) -> Unit
    }
    var fail: (res: ResultData) -> Unit = trimCalendarDataResult
    if (option.fail != null && UTSAndroid.`typeof`(option.fail) == "function") {
        fail = option.fail as (res: ResultData) -> Unit
    }
    var complete: (res: ResultData) -> Unit = trimCalendarDataResult
    if (option.complete != null && UTSAndroid.`typeof`(option.complete) == "function") {
        complete = option.complete as (res: ResultData) -> Unit
    }
    // The constructor is called positionally, so this order must match AddOption: title,
    // startTime, allDay, interval, notes, location, endTime, alarm, alarmOffset, repeatInterval,
    // repeatEndTime, then the three callbacks.
    return AddOption(
        title, startTime, allDay, interval, notes, location, endTime, alarm, alarmOffset, repeatInterval, repeatEndTime,
        success, fail, complete
    )
}
/**
 * No-op callback used as the default for every callback missing from an add or editor option.
 */
private val trimCalendarDataResult: (res: ResultData) -> Unit = { _ -> }

/**
 * 根据标识字段获取其对应值
 * @param rrule 源
 * @param key 标识字段
 */
fun getRruleValue(rrule: String, key: String): String? {
    // key goes into the pattern as it is and the match is searched anywhere in rrule; the value
    // runs up to the next semicolon or the end, so FREQ=WEEKLY;INTERVAL=2 with key INTERVAL gives
    // 2.
    val pattern: Pattern = Pattern.compile(key + "=([^;]+)")
    val matcher: Matcher = pattern.matcher(rrule)

    // Only the first occurrence is read; an absent key gives null, which callers treat as not set.
    if (matcher.find()) {
        return matcher.group(1)
    } else {
        return null
    }
}

/**
 * 时间格式转换
 * @param dateTimeString 时间字符串
 */
fun convertStringToTimestamp(dateTimeString: String): Number {
    // The trailing 'Z' is a quoted literal, not a zone pattern, so the parser cannot see that the
    // value is UTC. The zone is set explicitly to make up for that. A date-only value, as all-day
    // events give, is read as midnight UTC of that day.
    val sdf: SimpleDateFormat = SimpleDateFormat(if (dateTimeString.length == 8) "yyyyMMdd" else "yyyyMMdd'T'HHmmss'Z'")
    // 末尾的 Z 表示 UTC 时间
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"))
    // An 8-character string is read as a date only; any other length must have the full date, T,
    // time and Z shape, or parse throws. The result is epoch milliseconds.
    return sdf.parse(dateTimeString).getTime()
}

/**
 * 时间格式转换
 * @param timestamp 时间戳
 */
fun formatTime(timestamp: Number): String {
    // timestamp is taken as epoch milliseconds; toLong drops any fraction of a Number.
    val instant: Instant = Instant.ofEpochMilli(timestamp.toLong())
    // The output has the same UTC shape that convertStringToTimestamp reads back, to the second,
    // so a time with a 500 ms part comes back 500 ms earlier after a round trip.
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")
        .withZone(ZoneOffset.UTC)
    return formatter.format(instant)
}

/**
 * 构建复发规则信息
 * @param repeatInterval 频率
 * @param interval 重复间隔
 * @param repeatEndTime 结束时间
 */
fun getRrule(repeatInterval: String?, interval: Number?, repeatEndTime: Number?): String {
    // Parts are appended in the order FREQ, INTERVAL, UNTIL; each ends with a semicolon except
    // UNTIL, which is always last.
    var rrule = ""
    // With no frequency, no interval and no end time the result is the empty string, which callers
    // still store or pass as the RRULE.
    if (repeatInterval != null) {
        // For day the lookup searches dai, which the list lacks, so the else branch still writes
        // FREQ=DAILY; week, month and year are upper-cased and given LY, becoming WEEKLY, MONTHLY
        // and YEARLY; any other string also gives DAILY.
        if (utsArrayOf("day", "week", "month", "year").indexOf(if (repeatInterval == "day") "dai" else repeatInterval) >= 0) {
            rrule += "FREQ=" + repeatInterval.toUpperCase() + "LY;"
        } else {
            rrule += "FREQ=DAILY;"
        }
    } else if (interval != null || repeatEndTime != null) {
        // A rule needs a frequency, so an interval or end time without one repeats daily.
        rrule += "FREQ=DAILY;"
    }
    // Example: week, 2 and an end time t give FREQ=WEEKLY;INTERVAL=2;UNTIL= followed by
    // formatTime(t).
    if (interval != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(interval))) {
        rrule += "INTERVAL=" + interval.toString(10) + ";"
    }
    // UNTIL is written in UTC to the second, in the form convertStringToTimestamp parses when the
    // event is queried.
    if (repeatEndTime != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(repeatEndTime))) {
        rrule += "UNTIL=" + formatTime(repeatEndTime)
    }
    return rrule
}

/**
 * 事项详细信息工具
 */
fun getCalendarRemindInfo(context: Context, cursor: Cursor): QueryrResult {
    // Columns are looked up by name on the row the caller's cursor already points at; this
    // function does not move the cursor. The callers query with a null projection, so every Events
    // column read here is present.
    val title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))
    // The event _ID doubles as the calendarID handed back to script, as a string.
    val eventId: Number = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID))
    val startTime: Number = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART))
    val endTime: Number = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTEND))
    // ALL_DAY and HAS_ALARM are stored as 0 or 1 and become Booleans when the result is built.
    val allDay = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.ALL_DAY))
    val notes = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION))
    val location = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.EVENT_LOCATION))
    val repeatRule = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.RRULE))
    val alarm = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.HAS_ALARM))
    // Reminders live in their own table, so each event costs one more query, whose offsets are
    // already in seconds.
    val alarmList = getReminderAlarmOffsetList(context, eventId)
    // rrule 非空说明存在复发规则
    var repeatInterval: String? = null
    var interval: Number? = null
    var repeatEndTime: Number? = null
    // An absent or empty RRULE leaves interval, repeatInterval and repeatEndTime null, yet the
    // result still carries one RecurrenceRule holding those nulls.
    if (repeatRule != null && repeatRule != "") {
        val intervalValue = getRruleValue(repeatRule, "INTERVAL")
        // Integer.parseInt throws on a non-numeric INTERVAL, which fails the whole query through
        // the caller's catch as INTERNAL_CODE_ERROR.
        interval = if (intervalValue != null) Integer.parseInt(intervalValue) else null
        val repeatIntervalValue = getRruleValue(repeatRule, "FREQ")
        // Only the four frequencies getRrule can write are mapped back; any other FREQ, such as
        // HOURLY, leaves repeatInterval null.
        repeatInterval = if (repeatIntervalValue != null
            && utsArrayOf("DAILY", "WEEKLY", "MONTHLY", "YEARLY").indexOf(repeatIntervalValue) >= 0)
            // Lower-casing and dropping the last two characters turns weekly into week, monthly
            // into month, yearly into year, and daily into dai, which the next step maps to day.
            repeatIntervalValue.toLowerCase()
                .slice(0, -2)
        else null
        if (repeatInterval != null) {
            if (repeatInterval == "dai") {
                repeatInterval = "day"
            }
        }
        val repeatEndTimeValue = getRruleValue(repeatRule, "UNTIL")
        // UNTIL must be a date or match the exact pattern in convertStringToTimestamp. Any other
        // form throws, and the whole query fails with INTERNAL_CODE_ERROR.
        repeatEndTime = if (repeatEndTimeValue != null) convertStringToTimestamp(repeatEndTimeValue) else null
    }
    // recurrenceRuleList always holds exactly one entry here, so readers find one rule whether or
    // not the event repeats; alarm is true when either HAS_ALARM is 1 or any reminder row exists.
    return QueryrResult(
        title = title,
        startTime = startTime,
        allDay = allDay == 1,
        notes = notes,
        location = location,
        endTime = endTime,
        alarm = alarm == 1 || alarmList.length > 0,
        alarmOffsetList = alarmList,
        recurrenceRuleList = utsArrayOf(RecurrenceRule(
            interval,
            repeatInterval,
            repeatEndTime
        )),
        calendarID = eventId + ""
    )
}

/**
 * 事项提醒工具
 * @param context 上下文
 * @param eventId 事务id
 */
fun getReminderAlarmOffsetList(context: Context, eventId: Number): UTSArray<Number> {
    // Only the minutes column is needed.
    val projection = arrayOf("minutes")
    val selection = "event_id = ?"
    val selectionArgs = arrayOf(eventId.toString(10))
    // The limit of 5000 is sent as a limit query parameter on the reminders URI.
    val limit = 5000
    val uri = CalendarContract.Reminders.CONTENT_URI.buildUpon()
        .appendQueryParameter("limit", limit.toString())
        .build()
        .toString()
    // The event ID is bound as a decimal string argument rather than written into the SQL text.
    val reminderCursor = context.getContentResolver().query(Uri.parse(uri), projection, selection, selectionArgs, "event_id DESC")
    val alarmOffsetList: UTSArray<Number> = UTSArray()
    // A null cursor yields an empty list rather than an error, and use closes the cursor after the
    // loop.
    reminderCursor?.use { cursor ->
        while (cursor.moveToNext()) {
            // Every reminder row of the event is read. The stored minutes are converted to seconds
            // to match alarmOffset, for example 15 minutes becomes 900.
            alarmOffsetList.push(cursor.getInt(cursor.getColumnIndex(CalendarContract.Reminders.MINUTES)) * 60)
        }
    }
    // An event with no reminder rows gives an empty list, which getCalendarRemindInfo combines
    // with HAS_ALARM to set alarm.
    return alarmOffsetList
}

/**
 * 删除日历事件
 * @param calendarID 事件id
 */
fun removeSingleCalendarRemindUtil(calendarID: String): ResultData {
    // Every failure is returned as a ResultData instead of being thrown, so the entry point can
    // choose fail by its code.
    val codeModel = CodeState()
    try {
        val context = UTSAndroid.getUniActivity()!!.getApplicationContext()
        if (context == null) {
            return ResultData(codeModel.GET_CONTEXT_FAILED, codeModel.getMessage(codeModel.GET_CONTEXT_FAILED))
        }
        // The empty string is what trimRemoveSingleData gives for a missing or wrongly typed
        // calendarID.
        if (calendarID == "") {
            return ResultData(codeModel.PARAMETER_ERROR, "calendarID" + codeModel.getMessage(codeModel.PARAMETER_ERROR))
        }
        // The delete targets the event's own URI, so no selection is needed; Integer.parseInt
        // throws on a non-numeric ID or one beyond Int range, which the catch reports as
        // INTERNAL_CODE_ERROR.
        context.getContentResolver()
            .delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI,
                Integer.parseInt(calendarID).toLong()), null, null)
        return ResultData(codeModel.ACTION_SUCCESS, codeModel.getMessage(codeModel.ACTION_SUCCESS))
    } catch (err: Throwable) {
        // The exception itself is dropped; only the code and its message go back.
        return ResultData(codeModel.INTERNAL_CODE_ERROR, codeModel.getMessage(codeModel.INTERNAL_CODE_ERROR))
    }
}

/**
 * 删除多个日历事件
 * @param calendarIDList 事件id列表
 */
fun removeMultipleCalendarRemindUtil(calendarIDList: UTSArray<String>): ResultData {
    val codeModel = CodeState()
    try {
        val context = UTSAndroid.getUniActivity()!!.getApplicationContext()
        if (context == null) {
            return ResultData(codeModel.GET_CONTEXT_FAILED, codeModel.getMessage(codeModel.GET_CONTEXT_FAILED))
        }
        // trimRemoveMultipleData has already dropped empty and wrongly typed IDs, so an empty list
        // here means nothing usable was passed.
        if (calendarIDList.length <= 0) {
            return ResultData(codeModel.PARAMETER_ERROR, "calendarIDList" + codeModel.getMessage(codeModel.PARAMETER_ERROR))
        }
        // IDs are deleted one at a time in list order; if one throws, the earlier deletes stay
        // done and the whole call reports INTERNAL_CODE_ERROR.
        for (calendarID in calendarIDList) {
            context.getContentResolver()
                .delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI,
                    Integer.parseInt(calendarID).toLong()), null, null)
        }
        return ResultData(codeModel.ACTION_SUCCESS, codeModel.getMessage(codeModel.ACTION_SUCCESS))
    } catch (err: Throwable) {
        return ResultData(codeModel.INTERNAL_CODE_ERROR, codeModel.getMessage(codeModel.INTERNAL_CODE_ERROR))
    }
}

/**
 * 根据标题查找相关提醒
 * @param title 提醒标题
 */
fun queryCalendarRemindByTitleUtil(title: String?): ResultData {
    val codeModel = CodeState()
    try {
        val context = UTSAndroid.getUniActivity()!!.getApplicationContext()
        if (context == null) {
            return ResultData(codeModel.GET_CONTEXT_FAILED, codeModel.getMessage(codeModel.GET_CONTEXT_FAILED))
        }
        // From queryCalendarRemindByTitle the title is never null, because trimQueryByTitleData
        // turns a missing one into the empty string; that makes the pattern %%, which matches
        // every event with a non-null title.
        if (title == null) {
            return ResultData(codeModel.PARAMETER_ERROR, "title" + codeModel.getMessage(codeModel.PARAMETER_ERROR))
        } else {
            val limit = 5000
            // The title is bound as an argument, so quotes in it do not change the SQL text, while
            // % and _ inside it still act as LIKE wildcards.
            val selection = "title LIKE ? "
            val selectionArgs = arrayOf("%" + title + "%")
            val uri = CalendarContract.Events.CONTENT_URI.buildUpon()
                .appendQueryParameter("limit", limit.toString())
                .build()
                .toString()
            val resultArray: UTSArray<QueryrResult> = UTSArray()
            // A null projection returns every Events column, which getCalendarRemindInfo reads by
            // name; rows come newest ID first.
            val cursor = context.getContentResolver()
                .query(
                    Uri.parse(uri),
                    null,
                    selection,
                    selectionArgs,
                    "_id DESC"
                )
            // A null cursor is reported as QUERY_FAILED; a cursor with no rows instead gives
            // ACTION_SUCCESS with an empty array.
            if (cursor == null) {
                return ResultData(codeModel.QUERY_FAILED, codeModel.getMessage(codeModel.QUERY_FAILED))
            } else {
                // use closes the cursor after the loop, also when getCalendarRemindInfo throws;
                // each row costs one extra reminder query.
                cursor.use { eventCursor ->
                    while (eventCursor.moveToNext()) {
                        resultArray.push(getCalendarRemindInfo(context, eventCursor))
                    }
                }
                return ResultData(codeModel.ACTION_SUCCESS, codeModel.getMessage(codeModel.ACTION_SUCCESS), resultArray)
            }
        }
    } catch (e: Throwable) {
        return ResultData(codeModel.INTERNAL_CODE_ERROR, codeModel.getMessage(codeModel.INTERNAL_CODE_ERROR))
    }
}

/**
 * 查找某个时间段内的日程
 * @param startTime 开始时间
 * @param endTime 结束时间
 */
fun queryCalendarRemindByTimeUtil(startTime: Number?, endTime: Number?): ResultData {
    val codeModel = CodeState()
    try {
        val context = UTSAndroid.getUniActivity()!!.getApplicationContext()
        if (context == null) {
            return ResultData(codeModel.GET_CONTEXT_FAILED, codeModel.getMessage(codeModel.GET_CONTEXT_FAILED))
        }
        // The filter depends on which bounds are numbers: both select events lying wholly inside
        // the range, one gives an open-ended range, and neither leaves selection null so no row is
        // filtered out.
        var selection: String? = null
        var selectionArgs: Array<String> = arrayOf()
        if (startTime != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(startTime)) && endTime != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(endTime))) {
            // Example: startTime 1000 and endTime 5000 select events with dtstart at least 1000
            // and dtend at most 5000, so one that starts inside but ends after 5000 is left out.
            selection = "dtstart >= ? AND dtend <= ?"
            // toString(10) writes the epoch milliseconds in decimal for the bound arguments.
            selectionArgs = arrayOf(startTime.toString(10), endTime.toString(10))
        } else {
            if (startTime != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(startTime))) {
                selection = "dtstart >= ?"
                selectionArgs = arrayOf(startTime.toString(10))
            } else if (endTime != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(endTime))) {
                selection = "dtend <= ?"
                selectionArgs = arrayOf(endTime.toString(10))
            }
        }
        val limit = 5000
        val uri = CalendarContract.Events.CONTENT_URI.buildUpon()
            .appendQueryParameter("limit", limit.toString())
            .build()
            .toString()
        val resultArray: UTSArray<QueryrResult> = UTSArray()
        val cursor = context.getContentResolver()
            .query(
                Uri.parse(uri),
                null,
                selection,
                selectionArgs,
                "_id DESC"
            )
        if (cursor == null) {
            return ResultData(codeModel.QUERY_FAILED, codeModel.getMessage(codeModel.QUERY_FAILED))
        } else {
            cursor.use { eventCursor ->
                while (eventCursor.moveToNext()) {
                    resultArray.push(getCalendarRemindInfo(context, eventCursor))
                }
            }
            // An empty range still counts as success, with an empty array.
            return ResultData(codeModel.ACTION_SUCCESS, codeModel.getMessage(codeModel.ACTION_SUCCESS), resultArray)
        }
    } catch (e: Throwable) {
        return ResultData(codeModel.INTERNAL_CODE_ERROR, codeModel.getMessage(codeModel.INTERNAL_CODE_ERROR))
    }
}

/**
 * 根据事件id查找日程
 * @param calendarID 事件id
 */
fun queryCalendarRemindByCalendarIDUtil(calendarID: String?): ResultData {
    val codeModel = CodeState()
    try {
        val context = UTSAndroid.getUniActivity()!!.getApplicationContext()
        if (context == null) {
            return ResultData(codeModel.GET_CONTEXT_FAILED, codeModel.getMessage(codeModel.GET_CONTEXT_FAILED))
        }
        if (calendarID == null || calendarID == "") {
            return ResultData(codeModel.PARAMETER_ERROR, "calendarID" + codeModel.getMessage(codeModel.PARAMETER_ERROR))
        } else {
            // The ID is bound as an argument, so a value that is no event ID simply matches no
            // row.
            val selection: String? = "_id=?"
            val selectionArgs: Array<String> = arrayOf(calendarID)
            val limit = 5000
            val uri = CalendarContract.Events.CONTENT_URI.buildUpon()
                .appendQueryParameter("limit", limit.toString())
                .build()
                .toString()
            val cursor = context.getContentResolver()
                .query(
                    Uri.parse(uri),
                    null,
                    selection,
                    selectionArgs,
                    "_id DESC"
                )
            // The return inside use leaves the function from within the lambda while use still
            // closes the cursor; only the first row is read, since _id names one event.
            cursor?.use { eventCursor ->
                if (eventCursor.moveToFirst()) {
                    return ResultData(
                        codeModel.ACTION_SUCCESS,
                        codeModel.getMessage(codeModel.ACTION_SUCCESS),
                        getCalendarRemindInfo(context, eventCursor)
                    )
                }
            }
            // A null cursor and an empty one both end here with QUERY_NONE; the suffix is appended
            // to the message as it stands.
            return ResultData(codeModel.QUERY_NONE, codeModel.getMessage(codeModel.QUERY_NONE) + ",-BD0003")
        }
    } catch (e: Throwable) {
        return ResultData(codeModel.INTERNAL_CODE_ERROR, codeModel.getMessage(codeModel.INTERNAL_CODE_ERROR))
    }
}

/**
 * 处理按标题查询的参数
 */
fun trimQueryByTitleData(option: QueryByTitleOptionAny): QueryByTitleOption {
    var success: (res: ResultData) -> Unit = trimQueryByTitleDataResult
    var fail: (res: ResultData) -> Unit = trimQueryByTitleDataResult
    var complete: (res: ResultData) -> Unit = trimQueryByTitleDataResult
    // A missing, non-string or empty title all become the empty string, never null.
    var title: String = ""
    if (option.title != null && UTSAndroid.`typeof`(option.title) == "string" && option.title as String != "") {
        title = option.title as String
    }
    if (option.success != null && UTSAndroid.`typeof`(option.success) == "function") {
        success = option.success as (res: ResultData) -> Unit
    }
    if (option.fail != null && UTSAndroid.`typeof`(option.fail) == "function") {
        fail = option.fail as (res: ResultData) -> Unit
    }
    if (option.complete != null && UTSAndroid.`typeof`(option.complete) == "function") {
        complete = option.complete as (res: ResultData) -> Unit
    }
    return QueryByTitleOption(
        title,
        success, fail, complete
    )
}
/**
 * No-op default for callbacks missing from a query-by-title option.
 */
private val trimQueryByTitleDataResult: (res: ResultData) -> Unit = { _ -> }

fun trimQueryByCalendarIDData(option: QueryByCalendarIDOptionAny): QueryByCalendarIDOption {
    var success: (res: ResultData) -> Unit = trimQueryByCalendarIDDataResult
    var fail: (res: ResultData) -> Unit = trimQueryByCalendarIDDataResult
    var complete: (res: ResultData) -> Unit = trimQueryByCalendarIDDataResult
    // A string or a number is accepted and written in base 10, so 42 becomes the string 42;
    // anything else leaves the empty string, which queryCalendarRemindByCalendarIDUtil rejects as
    // PARAMETER_ERROR.
    var calendarID: String = ""
    if (option.calendarID != null && (UTSAndroid.`typeof`(option.calendarID) == "string" || utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.calendarID)))) {
        calendarID = option.calendarID.toString(10)
    }
    if (option.success != null && UTSAndroid.`typeof`(option.success) == "function") {
        success = option.success as (res: ResultData) -> Unit
    }
    if (option.fail != null && UTSAndroid.`typeof`(option.fail) == "function") {
        fail = option.fail as (res: ResultData) -> Unit
    }
    if (option.complete != null && UTSAndroid.`typeof`(option.complete) == "function") {
        complete = option.complete as (res: ResultData) -> Unit
    }
    return QueryByCalendarIDOption(
        calendarID,
        success, fail, complete
    )
}
/**
 * No-op default for callbacks missing from a query-by-ID option.
 */
private val trimQueryByCalendarIDDataResult: (res: ResultData) -> Unit = { _ -> }

fun trimQueryByTimeData(option: QueryByTimeOptionAny): QueryByTimeOption {
    var success: (res: ResultData) -> Unit = trimQueryByTimeDataResult
    var fail: (res: ResultData) -> Unit = trimQueryByTimeDataResult
    var complete: (res: ResultData) -> Unit = trimQueryByTimeDataResult
    // Either bound may stay null; queryCalendarRemindByTimeUtil builds its filter only from the
    // bounds that remain.
    var startTime: Number? = null
    if (option.startTime != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.startTime))) {
        startTime = option.startTime as Number
    }
    var endTime: Number? = null
    if (option.endTime != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.endTime))) {
        endTime = option.endTime as Number
    }
    if (option.success != null && UTSAndroid.`typeof`(option.success) == "function") {
        success = option.success as (res: ResultData) -> Unit
    }
    if (option.fail != null && UTSAndroid.`typeof`(option.fail) == "function") {
        fail = option.fail as (res: ResultData) -> Unit
    }
    if (option.complete != null && UTSAndroid.`typeof`(option.complete) == "function") {
        complete = option.complete as (res: ResultData) -> Unit
    }
    return QueryByTimeOption(
        startTime,
        endTime,
        success, fail, complete
    )
}
/**
 * No-op default for callbacks missing from a query-by-time option.
 */
private val trimQueryByTimeDataResult: (res: ResultData) -> Unit = { _ -> }

fun trimRemoveSingleData(option: RemoveSingleOptionAny): RemoveSingleOption {
    var success: (res: ResultData) -> Unit = trimRemoveSingleDataResult
    var fail: (res: ResultData) -> Unit = trimRemoveSingleDataResult
    var complete: (res: ResultData) -> Unit = trimRemoveSingleDataResult
    // Same conversion as for queries: a string or number becomes a base-10 string, anything else
    // the empty string that removeSingleCalendarRemindUtil rejects.
    var calendarID: String = ""
    if (option.calendarID != null && (UTSAndroid.`typeof`(option.calendarID) == "string" || utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.calendarID)))) {
        calendarID = option.calendarID.toString(10)
    }
    if (option.success != null && UTSAndroid.`typeof`(option.success) == "function") {
        success = option.success as (res: ResultData) -> Unit
    }
    if (option.fail != null && UTSAndroid.`typeof`(option.fail) == "function") {
        fail = option.fail as (res: ResultData) -> Unit
    }
    if (option.complete != null && UTSAndroid.`typeof`(option.complete) == "function") {
        complete = option.complete as (res: ResultData) -> Unit
    }
    return RemoveSingleOption(
        calendarID,
        success, fail, complete
    )
}
/**
 * No-op default for callbacks missing from a single-remove option.
 */
private val trimRemoveSingleDataResult: (res: ResultData) -> Unit = { _ -> }

fun trimRemoveMultipleData(option: RemoveMultipleOptionAny): RemoveMultipleOption {
    var success: (res: ResultData) -> Unit = trimRemoveMultipleDataResult
    var fail: (res: ResultData) -> Unit = trimRemoveMultipleDataResult
    var complete: (res: ResultData) -> Unit = trimRemoveMultipleDataResult
    // A null list becomes an empty one, which removeMultipleCalendarRemindUtil reports as
    // PARAMETER_ERROR.
    var calendarIDList: UTSArray<Any> = UTSArray()
    if (option.calendarIDList != null) {
        calendarIDList = option.calendarIDList!!
    }
    val calendarIDListEnd: UTSArray<String> = UTSArray()
    // Entries keep their order when they are strings or numbers whose text is not empty; for
    // example 12, the string 34, true and an empty string give the list 12 and 34.
    for (calendarID in calendarIDList) {
        if (UTSAndroid.`typeof`(calendarID) == "string" || utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(calendarID))) {
            val calendarIDStr = calendarID.toString(10)
            if (calendarIDStr != "") {
                calendarIDListEnd.push(calendarIDStr)
            }
        }
    }
    if (option.success != null && UTSAndroid.`typeof`(option.success) == "function") {
        success = option.success as (res: ResultData) -> Unit
    }
    if (option.fail != null && UTSAndroid.`typeof`(option.fail) == "function") {
        fail = option.fail as (res: ResultData) -> Unit
    }
    if (option.complete != null && UTSAndroid.`typeof`(option.complete) == "function") {
        complete = option.complete as (res: ResultData) -> Unit
    }
    return RemoveMultipleOption(
        calendarIDListEnd,
        success, fail, complete
    )
}
/**
 * No-op default for callbacks missing from a multiple-remove option.
 */
private val trimRemoveMultipleDataResult: (res: ResultData) -> Unit = { _ -> }

fun trimUpdateData(option: UpdateOptionAny): UpdateOption {
    var success: (res: ResultData) -> Unit = trimUpdateDataResult
    var fail: (res: ResultData) -> Unit = trimUpdateDataResult
    var complete: (res: ResultData) -> Unit = trimUpdateDataResult

    var calendarID: String = ""
    if (option.calendarID != null && (UTSAndroid.`typeof`(option.calendarID) == "string" || utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.calendarID)))) {
        calendarID = option.calendarID.toString(10)
    }
    // An empty ID becomes null, which updateCalendarRemindUtil rejects as PARAMETER_ERROR.
    val calendarIDEnd: String? = if (calendarID == "") null else calendarID

    // Unlike trimCalendarData, fields stay null when absent or wrongly typed, so the update writes
    // only the columns the caller sent.
    var title: String? = null
    if (option.title != null && UTSAndroid.`typeof`(option.title) == "string") {
        title = option.title as String
    }
    var startTime: Number? = null
    if (option.startTime != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.startTime))) {
        startTime = option.startTime as Number
    }
    var endTime: Number? = null
    if (option.endTime != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.endTime))) {
        endTime = option.endTime as Number
    }
    var location: String? = null
    if (option.location != null && UTSAndroid.`typeof`(option.location) == "string") {
        location = option.location as String
    }
    var notes: String? = null
    if (option.notes != null && UTSAndroid.`typeof`(option.notes) == "string") {
        notes = option.notes as String
    }
    // allDay and alarm become 1 or 0 here; the update later tests them against 0 with
    // numberEquals.
    var allDay: Number? = null
    if (option.allDay != null && UTSAndroid.`typeof`(option.allDay) == "boolean") {
        allDay = if (option.allDay as Boolean) 1 else 0
    }
    var alarm: Number? = null
    if (option.alarm != null && UTSAndroid.`typeof`(option.alarm) == "boolean") {
        alarm = if (option.alarm as Boolean) 1 else 0
    }
    // A recurrenceRuleList that is not an array is ignored and leaves the stored rule alone; an
    // array, even an empty one, becomes a new list.
    var recurrenceRuleList: UTSArray<RecurrenceRule>? = null
    if (option.recurrenceRuleList != null && UTSArray.isArray(option.recurrenceRuleList)) {
        val recurrenceRuleListArray = option.recurrenceRuleList!!
        recurrenceRuleList = UTSArray()
        for (ruleItem in recurrenceRuleListArray) {
            // Only plain objects become rules; arrays, strings and numbers inside the list are
            // skipped.
            if (UTSAndroid.`typeof`(ruleItem) == "object" && !UTSArray.isArray(ruleItem)) {
                // Each object is read as a map, with interval defaulting to 1 and repeatInterval
                // to day, so an empty object becomes a daily rule every 1 day with no end.
                val rule = UTSJSONObject(ruleItem).toMap()
                var interval: Number = 1
                if (rule.get("interval") != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(rule.get("interval")))) {
                    interval = rule.get("interval") as Number
                }
                var repeatInterval: String = "day"
                if (rule.get("repeatInterval") != null && UTSAndroid.`typeof`(rule.get("repeatInterval")) == "string") {
                    repeatInterval = rule.get("repeatInterval") as String
                }
                var repeatEndTime: Number? = null
                if (rule.get("repeatEndTime") != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(rule.get("repeatEndTime")))) {
                    repeatEndTime = rule.get("repeatEndTime") as Number
                }
                recurrenceRuleList.push(RecurrenceRule(
                    interval,
                    repeatInterval,
                    repeatEndTime
                ))
            }
        }
    }
    // A non-number offset becomes 0 instead of being dropped, so the list keeps its length; for
    // example 900 and the string x give 900 and 0, two reminders, the second at the start time.
    var alarmOffsetList: UTSArray<Number>? = null
    if (option.alarmOffsetList != null) {
        val alarmOffsetListArray = option.alarmOffsetList!!
        alarmOffsetList = UTSArray()
        for (alarmItem in alarmOffsetListArray) {
            var alarm: Number = 0
            if (utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(alarmItem))) {
                alarm = alarmItem as Number
            }
            alarmOffsetList.push(alarm)
        }
    }
    if (option.success != null && UTSAndroid.`typeof`(option.success) == "function") {
        success = option.success as (res: ResultData) -> Unit
    }
    if (option.fail != null && UTSAndroid.`typeof`(option.fail) == "function") {
        fail = option.fail as (res: ResultData) -> Unit
    }
    if (option.complete != null && UTSAndroid.`typeof`(option.complete) == "function") {
        complete = option.complete as (res: ResultData) -> Unit
    }
    // Positional order must match UpdateOption: calendarID, title, startTime, allDay, notes,
    // location, endTime, alarm, alarmOffsetList, recurrenceRuleList, then the three callbacks.
    return UpdateOption(
        calendarIDEnd,
        title,
        startTime,
        allDay,
        notes,
        location,
        endTime,
        alarm,
        alarmOffsetList,
        recurrenceRuleList,
        success, fail, complete
    )
}
/**
 * No-op default for callbacks missing from an update option.
 */
private val trimUpdateDataResult: (res: ResultData) -> Unit = { _ -> }

/**
 * 工具方法：更新日历事件，
 * @param option
 * @returns ResultData
 */
fun updateCalendarRemindUtil(option: UpdateOption): ResultData {
    val codeModel = CodeState()
    try {
        val context = UTSAndroid.getUniActivity()!!.getApplicationContext()
        if (context == null) {
            return ResultData(
                codeModel.GET_CONTEXT_FAILED,
                codeModel.getMessage(codeModel.GET_CONTEXT_FAILED)
            )
        }

        // 参数calendarID为空，直接返回参数错误
        if (option.calendarID == null || option.calendarID == "") {
            return ResultData(
                codeModel.PARAMETER_ERROR,
                "calendarID" + codeModel.getMessage(codeModel.PARAMETER_ERROR)
            )
        }

        // The event must exist before anything is written; the check runs a full query through
        // queryCalendarRemindByCalendarIDUtil, and any code other than ACTION_SUCCESS, an internal
        // error included, becomes UPDATE_REMIND_NONE.
        if (!numberEquals(queryCalendarRemindByCalendarIDUtil(option.calendarID!!).code, codeModel.ACTION_SUCCESS)) {
            return ResultData(
                codeModel.UPDATE_REMIND_NONE,
                codeModel.getMessage(codeModel.UPDATE_REMIND_NONE)
            )
        }

        val contentResolver = context.getContentResolver()
        // The event URI is built from the same ID the lookup just found.
        val uri: Uri = ContentUris.withAppendedId(
            CalendarContract.Events.CONTENT_URI,
            option.calendarID!!.toLong()
        )
        // Only non-null fields are put, so columns left out keep their stored values.
        val eventValues = ContentValues()
        if (option.title != null) {
            eventValues.put(CalendarContract.Events.TITLE, option.title)
        }
        if (option.location != null) {
            eventValues.put(CalendarContract.Events.EVENT_LOCATION, option.location)
        }
        if (option.notes != null) {
            eventValues.put(CalendarContract.Events.DESCRIPTION, option.notes)
        }
        // Times are written in epoch milliseconds; the time zone columns are not touched, so the
        // event keeps the zone it was created with.
        if (option.startTime != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.startTime))) {
            eventValues.put(CalendarContract.Events.DTSTART, option.startTime!!.toLong())
        }
        if (option.endTime != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.endTime))) {
            eventValues.put(CalendarContract.Events.DTEND, option.endTime!!.toLong())
        }
        // allDay arrives from trimUpdateData as 1 or 0 and is stored as a Boolean: 0 gives false,
        // anything else true.
        if (option.allDay != null && utsArrayOf("Long", "number", "Int").includes(UTSAndroid.`typeof`(option.allDay))) {
            eventValues.put(CalendarContract.Events.ALL_DAY, !numberEquals(option.allDay, 0))
        }
        // One RRULE fits the event, so pop takes the last rule in the list and also removes it
        // from option.recurrenceRuleList; an empty list leaves RRULE as it is.
        if (option.recurrenceRuleList != null && option.recurrenceRuleList!!.length > 0) {
            val rule = option.recurrenceRuleList!!.pop() as RecurrenceRule
            // A rule from trimUpdateData always has an interval and a repeatInterval, so an empty
            // rule object gives FREQ=DAILY;INTERVAL=1; with no UNTIL.
            val rrule = getRrule(rule.repeatInterval, rule.interval, rule.repeatEndTime)
            eventValues.put(CalendarContract.Events.RRULE, rrule)
        }
        // A given list replaces all reminders: existing rows are deleted first, then one row per
        // offset is inserted, so an empty list only clears them.
        if (option.alarmOffsetList != null) {
            removeCalendarReminder(context, option.calendarID!!)
            for (item in option.alarmOffsetList!!) {
                val reminderValues = ContentValues()
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, option.calendarID!!.toLong())
                // Offsets are seconds and MINUTES holds whole minutes, so the fraction is dropped:
                // 900 gives 15, 90 gives 1 and 30 gives 0.
                reminderValues.put(CalendarContract.Reminders.MINUTES, (item / 60).toInt())
                reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                // Each reminder row is inserted at once, before the event row itself is updated
                // below.
                context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
            }
        }
        if (option.alarm != null) {
            // alarm false turns the event's alerts off, whatever alarmOffsetList gave: its
            // reminders are removed and HAS_ALARM is cleared.
            eventValues.put(CalendarContract.Events.HAS_ALARM, option.alarm!!.toInt())
            if (numberEquals(option.alarm, 0)) {
                removeCalendarReminder(context, option.calendarID!!)
            }
        }
        // The updated row count picks the code: 0 rows gives UPDATE_FAILEDT, more gives success
        // with the ID in an AddResult.
        val rows = contentResolver.update(uri, eventValues, null, null)
        return if (rows > 0) {
            ResultData(codeModel.ACTION_SUCCESS, codeModel.getMessage(codeModel.ACTION_SUCCESS), AddResult(option.calendarID!!))
        } else {
            ResultData(codeModel.UPDATE_FAILEDT, codeModel.getMessage(codeModel.UPDATE_FAILEDT))
        }
    } catch (ex: Throwable) {
        // The exception is only logged; the caller gets INTERNAL_CODE_ERROR without its detail.
        console.log(ex)
        return ResultData(
            codeModel.INTERNAL_CODE_ERROR,
            codeModel.getMessage(codeModel.INTERNAL_CODE_ERROR)
        )
    }
}

/**
 * Deletes every reminder row of one event by listing their _ID values and deleting each through
 * its own URI; updateCalendarRemindUtil calls it before writing a new offset list and when alarm
 * is switched off.
 */
fun removeCalendarReminder(context: Context, eventId: String) {
    val selection = "event_id = ?"
    val selectionArgs = arrayOf(eventId)
    val limit = 5000
    val uri = CalendarContract.Reminders.CONTENT_URI.buildUpon()
        .appendQueryParameter("limit", limit.toString())
        .build()
        .toString()
    // A null projection returns every Reminders column, _ID among them, which is read below.
    val reminderCursor = context.getContentResolver()
        .query(
            Uri.parse(uri),
            null,
            selection,
            selectionArgs,
            "event_id DESC"
        )
    // A null cursor deletes nothing and raises no error; exceptions from the query or the deletes
    // reach the caller's catch.
    reminderCursor?.use { cursor ->
        while (cursor.moveToNext()) {
            val id: Long = cursor.getLong(cursor.getColumnIndex(CalendarContract.Reminders._ID))
            val reminderUri = ContentUris.withAppendedId(
                CalendarContract.Reminders.CONTENT_URI,
                id
            )
            // Each delete is a separate provider call, one per reminder row.
            context.getContentResolver().delete(reminderUri, null, null)
        }
    }
}

/**
 * 注册系统日历编辑界面返回结果的回调，只注册一次
 */
fun setAppActivityResult(codeModel: CodeState, option: AddOption) {
    try {
        // The listener is registered only once and answers the callbacks of the latest call, once:
        // the first activity result after the call goes to it, and later results go to no one
        // until the editor is opened again. requestCode and resultCode come back in CodeData.
        ACTIVITY_RESULT_OPTION = option
        // Registration happens only on the first call; afterwards only ACTIVITY_RESULT_OPTION
        // changes.
        if (!HAVE_ACTIVITY_RESULT) {
            HAVE_ACTIVITY_RESULT = true
            // The listener keeps the codeModel of the first call and uses it for every later
            // result.
            UTSAndroid.onAppActivityResult { requestCode: Int, resultCode: Int, data: Intent? ->
                val resultData = ResultData(codeModel.ACTION_SUCCESS, codeModel.getMessage(codeModel.ACTION_SUCCESS), CodeData(requestCode, resultCode))
                val resultOption = ACTIVITY_RESULT_OPTION
                // Clearing before the callbacks means a callback that opens the editor again
                // installs a fresh option, which the next result will answer.
                ACTIVITY_RESULT_OPTION = null
                // An activity result that arrives with no waiting option is ignored.
                resultOption?.success(resultData)
                resultOption?.complete(resultData)
            }
        }
    } catch (error: Throwable) {
        // If registering throws, the option is answered at once through fail and complete.
        val resultData = ResultData(codeModel.INTERNAL_CODE_ERROR, codeModel.getMessage(codeModel.INTERNAL_CODE_ERROR))
        option.fail(resultData)
        option.complete(resultData)
    }
}

/**
 * 工具方法：新增提醒事件,，不检查权限，同时需要option已经检查好参数了
 * @param option  addcalendar需要的参数
 * @returns ResultData
 */
fun addCalendarRemindUtil(option: AddOption): ResultData {
    val codeModel = CodeState()
    try {
        //  获取 Activity 的 Context
        val context = UTSAndroid.getUniActivity()!!.getApplicationContext()
        if (context == null) {
            return ResultData(
                codeModel.GET_CONTEXT_FAILED,
                codeModel.getMessage(codeModel.GET_CONTEXT_FAILED)
            )
        }
        // 获取日历账户的id，没有则创建一个并使用
        val calID = getAccountID(context)

        // A negative ID means no calendar taking new events was found and creating the local one
        // failed as well.
        if (calID < 0) {
            return ResultData(
                codeModel.GET_ACCOUNT_FAILED,
                codeModel.getMessage(codeModel.GET_ACCOUNT_FAILED)
            )
        }

        // The device's current default zone becomes both the start and the end zone of the event.
        val timeZone: TimeZone = TimeZone.getDefault()
        val values = ContentValues()

        // 使用 ContentValues 存储待插入的日历事件参数
        values.put(CalendarContract.Events.CALENDAR_ID, calID.toString(10))
        values.put(CalendarContract.Events.TITLE, option.title)
        values.put(CalendarContract.Events.EVENT_LOCATION, option.location)
        values.put(CalendarContract.Events.DESCRIPTION, option.notes)
        // Times are epoch milliseconds; toLong drops any fraction of a Number.
        values.put(CalendarContract.Events.DTSTART, option.startTime.toLong())
        values.put(CalendarContract.Events.DTEND, option.endTime.toLong())
        // ALL_DAY goes in as a Boolean.
        values.put(CalendarContract.Events.ALL_DAY, option.allDay)
        values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID())
        values.put(CalendarContract.Events.EVENT_END_TIMEZONE, timeZone.getID())
        // RRULE is always put, as the empty string when getRrule has nothing to write.
        val rrule = getRrule(option.repeatInterval, option.interval, option.repeatEndTime)
        values.put(CalendarContract.Events.RRULE, rrule)

        // 执行插入操作
        val eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values)
        // A null URI from insert means the provider created no event row.
        if (eventUri == null) {
            return ResultData(
                codeModel.ADD_CALENDAR_FAILED,
                codeModel.getMessage(codeModel.ADD_CALENDAR_FAILED)
            )
        }
        // The new event's ID is the last segment of the returned URI, and it is what
        // getCalendarRemindInfo later returns as calendarID.
        val eventId: Long = ContentUris.parseId(eventUri)
        if (option.alarm) {
            val reminderValues = ContentValues()
            reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId)
            // Seconds become whole minutes: under 60 gives 0, 900 gives 15, and 90 gives 1 once
            // the fraction is dropped.
            reminderValues.put(CalendarContract.Reminders.MINUTES, (if (option.alarmOffset < 60) 0 else option.alarmOffset / 60).toInt())
            reminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            val reminderUri = context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
            // If the reminder insert fails, the event stays in the calendar, and the call reports
            // ADD_REMIND_FAILED with its ID.
            if (reminderUri == null) {
                return ResultData(
                    codeModel.ADD_REMIND_FAILED,
                    codeModel.getMessage(codeModel.ADD_REMIND_FAILED),
                    AddResult(eventId.toString(10))
                )
            }
        }
        // 操作成功
        return ResultData(
            codeModel.ACTION_SUCCESS,
            codeModel.getMessage(codeModel.ACTION_SUCCESS),
            AddResult(eventId.toString(10))
        )
    } catch (err: Throwable) {
        // The exception is only logged; the caller sees INTERNAL_CODE_ERROR.
        console.log(err)
        // 捕获异常，打印错误
        return ResultData(
            codeModel.INTERNAL_CODE_ERROR,
            codeModel.getMessage(codeModel.INTERNAL_CODE_ERROR)
        )
    }
}


/**
 * 获得日历类型的AccountID，如果没有则返回添加后的accountId
 * @returns 日历类型的AccountID
 */
fun getAccountID(context: Context): Number {
    // checkAccount returns the first calendar the provider lists that takes new events, whatever
    // account owns it. A local calendar is created only when no such calendar exists.
    val calID: Number = checkAccount(context)
    // 0 counts as a valid ID; only -1 from checkAccount leads to creating a calendar.
    if (calID >= 0) {
        return calID
    } else {
        // addAccount returns -1 when its insert gives no URI, which addCalendarRemindUtil reports
        // as GET_ACCOUNT_FAILED.
        return addAccount(context)
    }
}

/**
 * 查询是否已有日历账户，有则返回第一个的ID
 */
fun checkAccount(context: Context): Number {
    try {
        val cr = context.getContentResolver()
        val uri = CalendarContract.Calendars.CONTENT_URI
        // Only calendars that take new events are listed; read-only ones, such as subscribed
        // calendars, are left out. The first row is used, and no account name or type is checked.
        val cur = cr.query(uri, null, CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
            arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()), null)
        // Only a cursor that has rows yields an ID; the ID of the first row is read as an Int.
        if (cur != null && cur.getCount() > 0) {
            cur.moveToFirst()
            val id = cur.getInt(cur.getColumnIndex(CalendarContract.Calendars._ID))
            cur.close()
            return id
        }
        // The cursor is closed on both paths, and any exception gives -1 just like finding
        // nothing.
        cur?.close()
        return -1
    } catch (e: Throwable) {
        return -1
    }
}


/**
 * Creates a calendar under the local account named by the constants above and returns its new ID,
 * or -1 when the provider returns no URI.
 */
fun addAccount(context: Context): Number {
    val timeZone: TimeZone = TimeZone.getDefault()
    val value = ContentValues()
    value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
    value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
    // ACCOUNT_TYPE_LOCAL marks a calendar that no server account syncs.
    value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
    value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
    value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
    // Owner access lets events be added, and it passes checkAccount's contributor-or-higher
    // filter, so later calls find a writable calendar instead of creating another.
    value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
    value.put(CalendarContract.Calendars.SYNC_EVENTS, "1")
    value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID())
    value.put(CalendarContract.Calendars.VISIBLE, "1")
    value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
    value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, "1")

    var uri = CalendarContract.Calendars.CONTENT_URI
    // The provider accepts new calendars only from a sync adapter, so the URI marks the caller as
    // one and names the account and type, which must match the values put above.
    uri = uri.buildUpon()
        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        .build()

    val result = context.getContentResolver().insert(uri, value)
    // The new calendar's ID is parsed from the returned URI.
    return if (result == null) -1 else ContentUris.parseId(result)
}

/**
 * 跳转到系统日历编辑界面
 * @param codeModel 请求后返回的枚举
 * @param option 请求参数
 * @returns ResultData
 */
fun openSystemCalendarEditUtil(codeModel: CodeState, option: AddOption): ResultData {
    try {
        val timeZone = TimeZone.getDefault()
        // ACTION_INSERT on the events URI opens the system editor filled from these extras; this
        // code writes nothing itself, and the user saves the event in the editor.
        val intent = Intent(Intent.ACTION_INSERT)
        intent.setData(CalendarContract.Events.CONTENT_URI)
        intent.putExtra(CalendarContract.Events.TITLE, option.title)
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, option.location)
        intent.putExtra(CalendarContract.Events.DESCRIPTION, option.notes)
        // The editor reads both times as long extras, so any number from script is passed as a Long.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, option.startTime.toLong())
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, option.endTime.toLong())
        intent.putExtra(CalendarContract.Events.ALL_DAY, option.allDay)
        // The zone extras use the device default zone, as addCalendarRemindUtil does.
        intent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID())
        intent.putExtra(CalendarContract.Events.EVENT_END_TIMEZONE, timeZone.getID())
        // The same RRULE string a direct add would store is passed, empty when no recurrence is
        // set.
        val rrule = getRrule(option.repeatInterval, option.interval, option.repeatEndTime)
        intent.putExtra(CalendarContract.Events.RRULE, rrule)
        if (option.alarm) {
            intent.putExtra(CalendarContract.Reminders.HAS_ALARM, true)
            // Minutes here are alarmOffset / 60 with the fraction dropped and no separate under-60
            // case: 90 gives 1 and 30 gives 0.
            intent.putExtra(CalendarContract.Reminders.MINUTES, (option.alarmOffset / 60).toInt())
            intent.putExtra(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        // This returns as soon as the editor starts; its outcome comes back later as an activity
        // result carrying REQUEST_CREATEEVENT.
        UTSAndroid.getUniActivity()!!.startActivityForResult(intent, REQUEST_CREATEEVENT)
        return ResultData(
            codeModel.ACTION_SUCCESS,
            codeModel.getMessage(codeModel.ACTION_SUCCESS)
        )
    } catch (err: Throwable) {
        // If no activity can handle the intent, startActivityForResult throws and the call reports
        // INTERNAL_CODE_ERROR.
        return ResultData(
            codeModel.INTERNAL_CODE_ERROR,
            codeModel.getMessage(codeModel.INTERNAL_CODE_ERROR)
        )
    }
}

fun addCalendarRemind(param: AddOptionAny) {
    // Options are trimmed inside the permission callback, so param is read when the permission
    // answer arrives, not when this function is called.
    requestPermission { res ->
        val option = trimCalendarData(param)
        val codeModel = CodeState()
        // With permission granted, the util's code alone picks success or fail, and complete
        // follows with the same result.
        if (numberEquals(res.code, codeModel.PERMIS_SUCCESS)) {
            val resultData = addCalendarRemindUtil(option)
            if (numberEquals(resultData.code, codeModel.ACTION_SUCCESS)) {
                option.success(resultData)
            } else {
                option.fail(resultData)
            }
            option.complete(resultData)
        } else {
            // Without permission the permission result itself is forwarded: success only if its
            // code equals ACTION_SUCCESS, otherwise fail, then complete.
            if (numberEquals(res.code, codeModel.ACTION_SUCCESS)) {
                option.success(res)
            } else {
                option.fail(res)
            }
            option.complete(res)
        }
    }
}

fun queryCalendarRemindByTime(param: QueryByTimeOptionAny) {
    val codeModel = CodeState()
    // Trimming happens before the permission request here, unlike in addCalendarRemind and
    // updateCalendarRemind.
    val option = trimQueryByTimeData(param)
    requestPermission { res ->
        if (numberEquals(res.code, codeModel.PERMIS_SUCCESS)) {
            // Missing bounds reach the util as null, which widens the filter instead of failing.
            val resultData = queryCalendarRemindByTimeUtil(option.startTime, option.endTime)
            if (numberEquals(resultData.code, codeModel.ACTION_SUCCESS)) {
                option.success(resultData)
            } else {
                option.fail(resultData)
            }
            option.complete(resultData)
        } else {
            if (numberEquals(res.code, codeModel.ACTION_SUCCESS)) {
                option.success(res)
            } else {
                option.fail(res)
            }
            option.complete(res)
        }
    }
}

fun queryCalendarRemindByCalendarID(param: QueryByCalendarIDOptionAny) {
    val codeModel = CodeState()
    val option = trimQueryByCalendarIDData(param)
    requestPermission { res ->
        if (numberEquals(res.code, codeModel.PERMIS_SUCCESS)) {
            // A missing ID comes back through fail as PARAMETER_ERROR, and an ID that matches no
            // event as QUERY_NONE.
            val resultData = queryCalendarRemindByCalendarIDUtil(option.calendarID)
            if (numberEquals(resultData.code, codeModel.ACTION_SUCCESS)) {
                option.success(resultData)
            } else {
                option.fail(resultData)
            }
            option.complete(resultData)
        } else {
            if (numberEquals(res.code, codeModel.ACTION_SUCCESS)) {
                option.success(res)
            } else {
                option.fail(res)
            }
            option.complete(res)
        }
    }
}

fun queryCalendarRemindByTitle(param: QueryByTitleOptionAny) {
    val codeModel = CodeState()
    val option = trimQueryByTitleData(param)
    requestPermission { res ->
        if (numberEquals(res.code, codeModel.PERMIS_SUCCESS)) {
            // Each matching event costs one extra reminder query, all made inside this callback.
            val resultData = queryCalendarRemindByTitleUtil(option.title)
            if (numberEquals(resultData.code, codeModel.ACTION_SUCCESS)) {
                option.success(resultData)
            } else {
                option.fail(resultData)
            }
            option.complete(resultData)
        } else {
            if (numberEquals(res.code, codeModel.ACTION_SUCCESS)) {
                option.success(res)
            } else {
                option.fail(res)
            }
            option.complete(res)
        }
    }
}

/**
 * 跳转到系统日历编辑界面
 * @param param 请求参数
 */
fun openSystemCalendarEdit(param: AddOptionAny) {
    val codeModel = CodeState()
    val option = trimCalendarData(param)
    requestPermission { res ->
        if (numberEquals(res.code, codeModel.PERMIS_SUCCESS)) {
            // This context is only checked for null; openSystemCalendarEditUtil starts the editor
            // from the activity itself.
            val context = UTSAndroid.getUniActivity()!!.getApplicationContext()
            if (context == null) {
                val failedResult = ResultData(codeModel.EDIT_FAILED, codeModel.getMessage(codeModel.EDIT_FAILED))
                option.complete(failedResult)
            }
            // On success, success and complete are not called here. For this flow they come later
            // from the activity-result listener that setAppActivityResult registers.
            val resultData = openSystemCalendarEditUtil(codeModel, option)
            if (numberEquals(resultData.code, codeModel.ACTION_SUCCESS)) {
                // The option is stored for the listener only after the editor has started, so a
                // failed start leaves no option waiting.
                setAppActivityResult(codeModel, option)
            } else {
                option.fail(resultData)
                option.complete(resultData)
            }
        } else {
            // A refused permission goes straight to fail and complete, without the ACTION_SUCCESS
            // check the other entry points make.
            option.fail(res)
            option.complete(res)
        }
    }
}

fun removeSingleCalendarRemind(param: RemoveSingleOptionAny) {
    val codeModel = CodeState()
    val option = trimRemoveSingleData(param)
    requestPermission { res ->
        if (numberEquals(res.code, codeModel.PERMIS_SUCCESS)) {
            // An empty calendarID from trimming comes back through fail as PARAMETER_ERROR.
            val resultData = removeSingleCalendarRemindUtil(option.calendarID)
            if (numberEquals(resultData.code, codeModel.ACTION_SUCCESS)) {
                option.success(resultData)
            } else {
                option.fail(resultData)
            }
            option.complete(resultData)
        } else {
            if (numberEquals(res.code, codeModel.ACTION_SUCCESS)) {
                option.success(res)
            } else {
                option.fail(res)
            }
            option.complete(res)
        }
    }
}

fun removeMultipleCalendarRemind(param: RemoveMultipleOptionAny) {
    val codeModel = CodeState()
    val option = trimRemoveMultipleData(param)
    requestPermission { res ->
        if (numberEquals(res.code, codeModel.PERMIS_SUCCESS)) {
            // By now the list holds only non-empty string IDs.
            val resultData = removeMultipleCalendarRemindUtil(option.calendarIDList)
            if (numberEquals(resultData.code, codeModel.ACTION_SUCCESS)) {
                option.success(resultData)
            } else {
                option.fail(resultData)
            }
            option.complete(resultData)
        } else {
            if (numberEquals(res.code, codeModel.ACTION_SUCCESS)) {
                option.success(res)
            } else {
                option.fail(res)
            }
            option.complete(res)
        }
    }
}

fun updateCalendarRemind(param: UpdateOptionAny) {
    requestPermission { res ->
        val option = trimUpdateData(param)
        val codeModel = CodeState()
        if (numberEquals(res.code, codeModel.PERMIS_SUCCESS)) {
            // Any code from the update other than ACTION_SUCCESS, UPDATE_REMIND_NONE included,
            // goes to fail.
            val resultData = updateCalendarRemindUtil(option)
            if (numberEquals(resultData.code, codeModel.ACTION_SUCCESS)) {
                option.success(resultData)
            } else {
                option.fail(resultData)
            }
            option.complete(resultData)
        } else {
            if (numberEquals(res.code, codeModel.ACTION_SUCCESS)) {
                option.success(res)
            } else {
                option.fail(res)
            }
            option.complete(res)
        }
    }
}


/**
 * @description 接受Object参数或者UTSObject问题，只能适配object的参数形式，实现和addCalendarRemind()是一摸一样的
 */
fun addCalendarRemindByJs(param: AddOptionAnyJSONObject) {
    // Each script callback is wrapped in a Kotlin lambda that calls it only when set, so the Any
    // option always receives three non-null functions; the data fields are copied untyped for
    // trimCalendarData to check.
    addCalendarRemind(AddOptionAny(
        title = param.title,
        startTime = param.startTime,
        allDay = param.allDay,
        interval = param.interval,
        notes = param.notes,
        location = param.location,
        endTime = param.endTime,
        alarm = param.alarm,
        alarmOffset = param.alarmOffset,
        repeatInterval = param.repeatInterval,
        repeatEndTime = param.repeatEndTime,
        success = { res: ResultData ->
            if (param.success != null) {
                // The same ResultData is handed on to the script callback.
                param.success!!.invoke(res)
            }
        },
        fail = { res: ResultData ->
            if (param.fail != null) {
                param.fail!!.invoke(res)
            }
        },
        complete = { res: ResultData ->
            if (param.complete != null) {
                param.complete!!.invoke(res)
            }
        }
    ))
}

fun queryCalendarRemindByTimeByJs(param: QueryByTimeOptionAnyJSONObject) {
    // Only the two bounds and the callbacks are copied; trimQueryByTimeData checks their types
    // afterwards.
    queryCalendarRemindByTime(QueryByTimeOptionAny(
        startTime = param.startTime,
        endTime = param.endTime,
        success = { res: ResultData ->
            if (param.success != null) {
                param.success!!.invoke(res)
            }
        },
        fail = { res: ResultData ->
            if (param.fail != null) {
                param.fail!!.invoke(res)
            }
        },
        complete = { res: ResultData ->
            if (param.complete != null) {
                param.complete!!.invoke(res)
            }
        }
    ))
}

fun queryCalendarRemindByCalendarIDByJs(param: QueryByCalendarIDOptionAnyJSONObject) {
    // calendarID is passed on untyped; trimQueryByCalendarIDData accepts either a string or a
    // number.
    queryCalendarRemindByCalendarID(QueryByCalendarIDOptionAny(
        calendarID = param.calendarID,
        success = { res: ResultData ->
            if (param.success != null) {
                param.success!!.invoke(res)
            }
        },
        fail = { res: ResultData ->
            if (param.fail != null) {
                param.fail!!.invoke(res)
            }
        },
        complete = { res: ResultData ->
            if (param.complete != null) {
                param.complete!!.invoke(res)
            }
        }
    ))
}

fun queryCalendarRemindByTitleByJs(param: QueryByTitleOptionAnyJSONObject) {
    // The title is passed on as it is; trimQueryByTitleData turns a missing one into the empty
    // string.
    queryCalendarRemindByTitle(QueryByTitleOptionAny(
        title = param.title,
        success = { res: ResultData ->
            if (param.success != null) {
                param.success!!.invoke(res)
            }
        },
        fail = { res: ResultData ->
            if (param.fail != null) {
                param.fail!!.invoke(res)
            }
        },
        complete = { res: ResultData ->
            if (param.complete != null) {
                param.complete!!.invoke(res)
            }
        }
    ))
}

/**
 * 跳转到系统日历编辑界面
 * @param param 请求参数
 */
fun openSystemCalendarEditByJs(param: AddOptionAnyJSONObject) {
    // Same mapping as addCalendarRemindByJs, but when the editor starts, success and complete fire
    // only later, through the activity-result listener.
    openSystemCalendarEdit(AddOptionAny(
        title = param.title,
        startTime = param.startTime,
        allDay = param.allDay,
        interval = param.interval,
        notes = param.notes,
        location = param.location,
        endTime = param.endTime,
        alarm = param.alarm,
        alarmOffset = param.alarmOffset,
        repeatInterval = param.repeatInterval,
        repeatEndTime = param.repeatEndTime,
        success = { res: ResultData ->
            if (param.success != null) {
                param.success!!.invoke(res)
            }
        },
        fail = { res: ResultData ->
            if (param.fail != null) {
                param.fail!!.invoke(res)
            }
        },
        complete = { res: ResultData ->
            if (param.complete != null) {
                param.complete!!.invoke(res)
            }
        }
    ))
}

fun removeSingleCalendarRemindByJs(param: RemoveSingleOptionAnyJSONObject) {
    // calendarID is passed on untyped and converted to a string by trimRemoveSingleData.
    removeSingleCalendarRemind(RemoveSingleOptionAny(
        calendarID = param.calendarID,
        success = { res: ResultData ->
            if (param.success != null) {
                param.success!!.invoke(res)
            }
        },
        fail = { res: ResultData ->
            if (param.fail != null) {
                param.fail!!.invoke(res)
            }
        },
        complete = { res: ResultData ->
            if (param.complete != null) {
                param.complete!!.invoke(res)
            }
        }
    ))
}

fun removeMultipleCalendarRemindByJs(param: RemoveMultipleOptionAnyJSONObject) {
    // The list is passed on whole; trimRemoveMultipleData filters its entries one by one.
    removeMultipleCalendarRemind(RemoveMultipleOptionAny(
        calendarIDList = param.calendarIDList,
        success = { res: ResultData ->
            if (param.success != null) {
                param.success!!.invoke(res)
            }
        },
        fail = { res: ResultData ->
            if (param.fail != null) {
                param.fail!!.invoke(res)
            }
        },
        complete = { res: ResultData ->
            if (param.complete != null) {
                param.complete!!.invoke(res)
            }
        }
    ))
}

fun updateCalendarRemindByJs(param: UpdateOptionAnyJSONObject) {
    // alarmOffsetList and recurrenceRuleList are passed on whole, to be checked entry by entry by
    // trimUpdateData.
    updateCalendarRemind(UpdateOptionAny(
        calendarID = param.calendarID,
        title = param.title,
        startTime = param.startTime,
        allDay = param.allDay,
        notes = param.notes,
        location = param.location,
        endTime = param.endTime,
        alarm = param.alarm,
        alarmOffsetList = param.alarmOffsetList,
        recurrenceRuleList = param.recurrenceRuleList,
        success = { res: ResultData ->
            if (param.success != null) {
                param.success!!.invoke(res)
            }
        },
        fail = { res: ResultData ->
            if (param.fail != null) {
                param.fail!!.invoke(res)
            }
        },
        complete = { res: ResultData ->
            if (param.complete != null) {
                param.complete!!.invoke(res)
            }
        }
    ))
}
