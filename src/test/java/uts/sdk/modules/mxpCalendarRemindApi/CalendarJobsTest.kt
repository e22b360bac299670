package uts.sdk.modules.mxpCalendarRemindApi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import com.jalnevo.lpy.example.Call
import com.jalnevo.lpy.example.HostActivity
import com.jalnevo.lpy.example.startHost
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.utsArrayOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarJobsTest {
    private val day: Long = 1767225600000 // 2026-01-01T00:00:00Z
    private val hour: Long = 3600000
    private lateinit var activity: HostActivity

    @Before
    fun setUp() {
        // startHost registers a new provider instance, whose onCreate makes a new in-memory SQLite
        // database, so no events carry over between tests.
        activity = startHost(grantPermissions = true)
    }

    /** Adds an event an hour long and gives its calendarID. */
    private fun add(title: String, start: Long, more: AddOptionAnyJSONObject.() -> Unit = {}): String {
        val call = Call()
        addCalendarRemindByJs(AddOptionAnyJSONObject().apply {
            this.title = title; startTime = start; endTime = start + hour
            success = call.success; fail = call.fail; complete = call.complete
            // more runs after the defaults, so a test can override the title or times as well as
            // add fields.
            more()
        })
        // Equal lists mean success fired and complete got the same result; a failed add leaves
        // success empty and the test stops here.
        assertEquals(call.success.results, call.complete.results)
        return call.calendarID
    }

    /** The event with this id, as queryCalendarRemindByCalendarIDByJs reports it. */
    private fun find(id: Any): ResultData {
        val call = Call()
        queryCalendarRemindByCalendarIDByJs(QueryByCalendarIDOptionAnyJSONObject().apply {
            calendarID = id; success = call.success; fail = call.fail; complete = call.complete
        })
        // Taken from complete, so failures come back too; removesOneEvent relies on this to see
        // -30001 for a removed id.
        return call.complete.results.single()
    }

    private fun titles(result: ResultData) = (result.data as UTSArray<*>).map { (it as QueryrResult).title }

    private fun byTime(start: Long?, end: Long?): ResultData {
        val call = Call()
        queryCalendarRemindByTimeByJs(QueryByTimeOptionAnyJSONObject().apply {
            // No fail callback is set, so a failed query leaves success empty and single() throws.
            startTime = start; endTime = end; success = call.success; complete = call.complete
        })
        return call.success.results.single()
    }

    /** Asserts that fail and complete, and not success, got the one result with this code. */
    private fun assertFailed(code: Int, call: Call) {
        assertTrue(call.success.results.isEmpty())
        assertEquals(code, call.fail.results.single().code.toInt())
        assertEquals(call.fail.results, call.complete.results)
    }

    @Test
    fun addedEventReadsBackById() {
        val id = add("Team meeting", day + 9 * hour) {
            notes = "Weekly planning"; location = "Room 3"; alarm = true; alarmOffset = 900
            repeatInterval = "week"; interval = 2; repeatEndTime = day + 90 * 24 * hour
        }
        // The add also created the calendar, whose name must be CALENDARS_NAME.
        val cursor = RuntimeEnvironment.getApplication().contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null)!!
        cursor.use { assertTrue(it.moveToFirst()); assertEquals(CALENDARS_NAME, it.getString(it.getColumnIndex(CalendarContract.Calendars.NAME))) }

        val result = find(id)
        assertEquals(200, result.code.toInt())
        val event = result.data as QueryrResult
        // allDay reads back false because none was given.
        assertEquals(listOf<Any?>(id, "Team meeting", "Weekly planning", "Room 3", false, true),
            listOf(event.calendarID, event.title, event.notes, event.location, event.allDay, event.alarm))
        assertEquals(listOf(day + 9 * hour, day + 10 * hour), listOf(event.startTime!!.toLong(), event.endTime!!.toLong()))
        assertEquals(listOf<Number>(900), event.alarmOffsetList)
        val rule = event.recurrenceRuleList.single()
        // Interval 2 and weekly from the add, ending at day + 90 × 24 × hour = 1,775,001,600,000.
        assertEquals(listOf<Any?>(2, "week", day + 90 * 24 * hour), listOf(rule.interval, rule.repeatInterval, rule.repeatEndTime))
    }

    @Test
    fun queriesByTimeAndByTitle() {
        add("Team meeting", day + 9 * hour)
        add("Dentist", day + 48 * hour)
        // The meeting starts 9 hours into the first day; the dentist, 48 hours in, falls outside.
        assertEquals(listOf("Team meeting"), titles(byTime(day, day + 24 * hour)))
        // A null end leaves the window open, and only the dentist starts after day + 24 hours.
        assertEquals(listOf("Dentist"), titles(byTime(day + 24 * hour, null)))
        // With no bounds both events come back, Dentist first although it starts later.
        assertEquals(listOf("Dentist", "Team meeting"), titles(byTime(null, null)))

        val call = Call()
        queryCalendarRemindByTitleByJs(QueryByTitleOptionAnyJSONObject().apply {
            // A fragment from inside the title still matches.
            title = "ntis"; success = call.success; complete = call.complete
        })
        assertEquals(listOf("Dentist"), titles(call.success.results.single()))
    }

    @Test
    fun updateChangesFieldsRemindersAndRepeatRule() {
        val id = add("Team meeting", day + 9 * hour) { alarmOffset = 900 }
        val call = Call()
        updateCalendarRemindByJs(UpdateOptionAnyJSONObject().apply {
            calendarID = id; title = "Moved"; allDay = true; alarmOffsetList = utsArrayOf(600)
            recurrenceRuleList = utsArrayOf(UTSJSONObject(mapOf("repeatInterval" to "month", "interval" to 2)))
            success = call.success; fail = call.fail; complete = call.complete
        })
        // The update reports the calendarID it was given.
        assertEquals(id, call.calendarID)
        assertEquals(call.success.results, call.complete.results)

        val event = find(id).data as QueryrResult
        assertEquals(listOf<Any?>("Moved", true), listOf(event.title, event.allDay))
        assertEquals(listOf<Number>(600), event.alarmOffsetList)
        val rule = event.recurrenceRuleList.single()
        // The new rule gave no end time, so repeatEndTime reads back null.
        assertEquals(listOf<Any?>(2, "month", null), listOf(rule.interval, rule.repeatInterval, rule.repeatEndTime))
    }

    @Test
    fun updateOfRemindersAloneSucceedsAndAlarmOffClearsThem() {
        val id = add("Team meeting", day + 9 * hour) { alarm = true; alarmOffset = 300 }
        val call = Call()
        updateCalendarRemindByJs(UpdateOptionAnyJSONObject().apply {
            // Only the reminders change; no other event field is given.
            calendarID = id; alarmOffsetList = utsArrayOf(1800)
            success = call.success; fail = call.fail; complete = call.complete
        })
        assertEquals(200, call.complete.results.single().code.toInt())
        assertEquals(id, call.calendarID)
        // 1800 replaces the 300 from the add instead of joining it.
        assertEquals(listOf<Number>(1800), (find(id).data as QueryrResult).alarmOffsetList)

        val alarmOff = Call()
        updateCalendarRemindByJs(UpdateOptionAnyJSONObject().apply {
            calendarID = id; alarm = false; success = alarmOff.success; complete = alarmOff.complete
        })
        assertEquals(200, alarmOff.success.results.single().code.toInt())
        val event = find(id).data as QueryrResult
        // Turning the alarm off also empties the reminder list.
        assertEquals(listOf<Any?>(false, listOf<Number>()), listOf(event.alarm, event.alarmOffsetList))
    }

    @Test
    fun removesOneEvent() {
        val kept = add("Team meeting", day)
        // Both start at the same time, so only the id tells them apart.
        val removed = add("Dentist", day)
        val call = Call()
        removeSingleCalendarRemindByJs(RemoveSingleOptionAnyJSONObject().apply {
            calendarID = removed; success = call.success; complete = call.complete
        })
        assertEquals(200, call.success.results.single().code.toInt())
        // The removed id now gives -30001, while the kept one still answers 200.
        assertEquals(-30001, find(removed).code.toInt())
        assertEquals(200, find(kept).code.toInt())
    }

    @Test
    fun removesSeveralEvents() {
        val first = add("Team meeting", day)
        val second = add("Dentist", day)
        val call = Call()
        removeMultipleCalendarRemindByJs(RemoveMultipleOptionAnyJSONObject().apply {
            // One id as a Long and one as a String; both are removed.
            calendarIDList = utsArrayOf(first.toLong(), second); success = call.success; complete = call.complete
        })
        assertEquals(200, call.success.results.single().code.toInt())
        assertEquals(listOf<String>(), titles(byTime(null, null)))
    }

    @Test
    fun editorResultReachesTheCallThatOpenedIt() {
        // Two editor calls, each answered before the next opens, to check that a result reaches
        // only the call that started it.
        val calls = listOf(Call(), Call())
        for ((index, call) in calls.withIndex()) {
            openSystemCalendarEditByJs(AddOptionAnyJSONObject().apply {
                // startTime is given as a Double, yet the intent carries it as the Long day.
                title = "Lunch $index"; startTime = day.toDouble(); success = call.success; fail = call.fail; complete = call.complete
            })
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_INSERT, started.intent.action)
            assertEquals(CalendarContract.Events.CONTENT_URI, started.intent.data)
            assertEquals("Lunch $index", started.intent.getStringExtra(CalendarContract.Events.TITLE))
            assertEquals(day, started.intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
            assertEquals(REQUEST_CREATEEVENT, started.requestCode)
            // Nothing completes until the editor's result arrives.
            assertTrue(call.complete.results.isEmpty())
            // RESULT_OK is -1, so the first call gets -1 and the second -2, which tells their
            // results apart.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK - index, null)
        }
        // A later result of another of the host's activities reaches neither call.
        activity.startActivityForResult(Intent(Intent.ACTION_PICK), 7)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        for ((index, call) in calls.withIndex()) {
            val data = call.success.results.single().data as CodeData
            // 200 is the editor's request code, the same value checked against REQUEST_CREATEEVENT
            // above.
            assertEquals(listOf(200, Activity.RESULT_OK - index), listOf(data.requestCode, data.resultCode))
            assertEquals(call.success.results, call.complete.results)
        }

        // Without a calendar app to open, the call fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val noEditor = Call()
        openSystemCalendarEditByJs(AddOptionAnyJSONObject().apply {
            title = "Lunch"; success = noEditor.success; fail = noEditor.fail; complete = noEditor.complete
        })
        assertFailed(-10004, noEditor)
    }

    @Test
    fun refusedPermissionEndsInFailAndComplete() {
        // Only WRITE_CALENDAR is taken back; READ_CALENDAR stays granted from setUp.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_CALENDAR)
        val call = Call()
        addCalendarRemindByJs(AddOptionAnyJSONObject().apply {
            title = "Team meeting"; success = call.success; fail = call.fail; complete = call.complete
        })
        assertFailed(-20001, call)
    }

    @Test
    fun badParametersAndMissingEventsFail() {
        val removeEmpty = Call()
        removeSingleCalendarRemindByJs(RemoveSingleOptionAnyJSONObject().apply {
            // An empty id counts as a bad parameter, -20003.
            calendarID = ""; success = removeEmpty.success; fail = removeEmpty.fail; complete = removeEmpty.complete
        })
        assertFailed(-20003, removeEmpty)

        val unknown = Call()
        queryCalendarRemindByCalendarIDByJs(QueryByCalendarIDOptionAnyJSONObject().apply {
            // A number id that no event has gives -30001, the same code as a removed event.
            calendarID = 999; success = unknown.success; fail = unknown.fail; complete = unknown.complete
        })
        assertFailed(-30001, unknown)

        val updateMissing = Call()
        updateCalendarRemindByJs(UpdateOptionAnyJSONObject().apply {
            // Updating an id that no event has fails with its own code, -70003.
            calendarID = "999"; title = "Moved"; success = updateMissing.success; fail = updateMissing.fail; complete = updateMissing.complete
        })
        assertFailed(-70003, updateMissing)

        val emptyList = Call()
        removeMultipleCalendarRemindByJs(RemoveMultipleOptionAnyJSONObject().apply {
            // The empty string and false are both dropped, leaving no id, which also gives -20003.
            calendarIDList = utsArrayOf("", false); success = emptyList.success; fail = emptyList.fail; complete = emptyList.complete
        })
        assertFailed(-20003, emptyList)
    }
}
