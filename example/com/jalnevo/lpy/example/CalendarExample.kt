/*
 * Drives the calendar plug-in end to end under Robolectric, in the order a uni-app page would use
 * it: two adds, three kinds of query, an update with a read-back, single and multiple removal, an
 * unbounded query, then the system editor and the two WeChat entry activities. Each step builds an
 * option object, wires a fresh Call's three recorders into it and prints whatever fires. Later
 * steps read ids from earlier Calls, so order matters: an add must have reported success before
 * anything uses its calendarID.
 */
package com.jalnevo.lpy.example

import android.app.Activity
import android.content.Intent
import io.dcloud.uts.utsArrayOf
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.mxpCalendarRemindApi.AddOptionAnyJSONObject
import uts.sdk.modules.mxpCalendarRemindApi.QueryByCalendarIDOptionAnyJSONObject
import uts.sdk.modules.mxpCalendarRemindApi.QueryByTimeOptionAnyJSONObject
import uts.sdk.modules.mxpCalendarRemindApi.QueryByTitleOptionAnyJSONObject
import uts.sdk.modules.mxpCalendarRemindApi.RemoveMultipleOptionAnyJSONObject
import uts.sdk.modules.mxpCalendarRemindApi.RemoveSingleOptionAnyJSONObject
import uts.sdk.modules.mxpCalendarRemindApi.UpdateOptionAnyJSONObject
import uts.sdk.modules.mxpCalendarRemindApi.addCalendarRemindByJs
import uts.sdk.modules.mxpCalendarRemindApi.openSystemCalendarEditByJs
import uts.sdk.modules.mxpCalendarRemindApi.queryCalendarRemindByCalendarIDByJs
import uts.sdk.modules.mxpCalendarRemindApi.queryCalendarRemindByTimeByJs
import uts.sdk.modules.mxpCalendarRemindApi.queryCalendarRemindByTitleByJs
import uts.sdk.modules.mxpCalendarRemindApi.removeMultipleCalendarRemindByJs
import uts.sdk.modules.mxpCalendarRemindApi.removeSingleCalendarRemindByJs
import uts.sdk.modules.mxpCalendarRemindApi.updateCalendarRemindByJs
import io.dcloud.uts.UTSJSONObject
import kotlin.system.exitProcess

/**
 * A fixed base in epoch milliseconds, so the events and query windows below do not depend on when
 * the run happens.
 */
const val JANUARY_1_2026: Long = 1767225600000
const val HOUR: Long = 3600000
/**
 * 24 × 3,600,000 = 86,400,000 ms.
 */
const val DAY: Long = 24 * HOUR

/**
 * One run of the plug-in as uni-app drives it: each job through its ...ByJs entry point, with every
 * callback's code, message and data printed.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarExample {
    @Test
    fun run() {
        val activity = startHost(grantPermissions = true)

        // Runs from 9 to 10 hours after the base and repeats weekly until base + 90 × DAY =
        // 1,775,001,600,000 ms; its id feeds the query, update and removal steps below.
        val meeting = Call("add meeting")
        addCalendarRemindByJs(AddOptionAnyJSONObject().apply {
            title = "Team meeting"; notes = "Weekly planning"; location = "Room 3"
            startTime = JANUARY_1_2026 + 9 * HOUR; endTime = JANUARY_1_2026 + 10 * HOUR
            alarm = true; alarmOffset = 900
            repeatInterval = "week"; interval = 1; repeatEndTime = JANUARY_1_2026 + 90 * DAY
            success = meeting.success; fail = meeting.fail; complete = meeting.complete
        })
        // No alarm and no repeat rule; at 2 × DAY = 172,800,000 ms after the base it lies outside
        // the first-day window queried next.
        val dentist = Call("add dentist")
        addCalendarRemindByJs(AddOptionAnyJSONObject().apply {
            title = "Dentist"; startTime = JANUARY_1_2026 + 2 * DAY; endTime = JANUARY_1_2026 + 2 * DAY + HOUR
            alarm = false
            success = dentist.success; fail = dentist.fail; complete = dentist.complete
        })

        val byTime = Call("query by time")
        queryCalendarRemindByTimeByJs(QueryByTimeOptionAnyJSONObject().apply {
            // The window spans the first day, so it holds the meeting's first hour but not the
            // dentist two days later.
            startTime = JANUARY_1_2026; endTime = JANUARY_1_2026 + DAY
            success = byTime.success; fail = byTime.fail; complete = byTime.complete
        })
        val byId = Call("query by id")
        queryCalendarRemindByCalendarIDByJs(QueryByCalendarIDOptionAnyJSONObject().apply {
            // meeting.calendarID reads the add's last success result; had that add failed, last()
            // throws NoSuchElementException and the run stops here.
            calendarID = meeting.calendarID
            success = byId.success; fail = byId.fail; complete = byId.complete
        })
        val byTitle = Call("query by title")
        queryCalendarRemindByTitleByJs(QueryByTitleOptionAnyJSONObject().apply {
            // Only part of the title: the title query matches a fragment, as the tests check with
            // "ntis".
            title = "Dent"
            success = byTitle.success; fail = byTitle.fail; complete = byTitle.complete
        })

        val update = Call("update meeting")
        // Replaces the meeting's reminders with the single offset 600 and its rule with every
        // second month; the rule has no end time, so the read-back shows none.
        updateCalendarRemindByJs(UpdateOptionAnyJSONObject().apply {
            calendarID = meeting.calendarID; title = "Team meeting (moved)"; location = "Room 5"
            alarmOffsetList = utsArrayOf(600)
            recurrenceRuleList = utsArrayOf(UTSJSONObject(mapOf("repeatInterval" to "month", "interval" to 2)))
            success = update.success; fail = update.fail; complete = update.complete
        })
        val updated = Call("query updated meeting")
        queryCalendarRemindByCalendarIDByJs(QueryByCalendarIDOptionAnyJSONObject().apply {
            calendarID = meeting.calendarID
            success = updated.success; fail = updated.fail; complete = updated.complete
        })

        val removeOne = Call("remove dentist")
        removeSingleCalendarRemindByJs(RemoveSingleOptionAnyJSONObject().apply {
            calendarID = dentist.calendarID
            success = removeOne.success; fail = removeOne.fail; complete = removeOne.complete
        })
        val removeSeveral = Call("remove several")
        removeMultipleCalendarRemindByJs(RemoveMultipleOptionAnyJSONObject().apply {
            // The list may mix numbers and strings; here it holds the one id still present.
            calendarIDList = utsArrayOf(meeting.calendarID)
            success = removeSeveral.success; fail = removeSeveral.fail; complete = removeSeveral.complete
        })
        val remaining = Call("query all")
        // No start or end bound, so every event the provider still holds is listed; after both
        // removals above the list is expected to be empty.
        queryCalendarRemindByTimeByJs(QueryByTimeOptionAnyJSONObject().apply {
            success = remaining.success; fail = remaining.fail; complete = remaining.complete
        })

        val edit = Call("open editor")
        // Opens the system editor instead of writing the event; its callbacks stay silent until
        // the editor's result comes back below.
        openSystemCalendarEditByJs(AddOptionAnyJSONObject().apply {
            title = "Lunch"; startTime = JANUARY_1_2026 + 12 * HOUR; endTime = JANUARY_1_2026 + 13 * HOUR
            success = edit.success; fail = edit.fail; complete = edit.complete
        })
        // Robolectric records the activity started for result instead of launching it, so the
        // editor's intent is taken from the shadow; extras!! throws if the intent carries none.
        val started = shadowOf(activity).nextStartedActivityForResult
        val extras = started.intent.extras!!
        // Sorting the keys prints the extras in one stable order.
        println("editor started: " + started.intent + ", requestCode " + started.requestCode + ", extras "
            + extras.keySet().sorted().joinToString(", ", "{", "}") { it + ": " + show(extras.get(it)) })
        // The result goes through HostActivity.onActivityResult to UTSAndroid, and only then does
        // the edit call's success and complete print.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)

        for (name in listOf("com.jalnevo.lpy.wxapi.WXEntryActivity", "com.jalnevo.lpy.wxapi.WXPayEntryActivity")) {
            val intent = Intent().setClassName("com.jalnevo.lpy", name)
            val resolved = activity.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
            val weChat = Robolectric.buildActivity(Class.forName(resolved).asSubclass(Activity::class.java), intent).setup().get()
            println("WeChat started $resolved, finishing: ${weChat.isFinishing}")
        }
    }
}

/**
 * Runs the test class as a plain program, printing each failure's trace and exiting with 0 only if
 * every test passed.
 */
fun main() {
    val result = JUnitCore.runClasses(CalendarExample::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
