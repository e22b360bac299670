/*
 * Checks the plug-in's helpers without a device: building and reading repeat-rule strings, parsing
 * and formatting times, the trim functions that turn loosely typed JS options into typed ones, and
 * the message for each result code. In these cases a wrong type falls back to a default or drops
 * out rather than throwing.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.utsArrayOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RulesTest {
    private val until: Long = 1775001600000 // 2026-04-01T00:00:00Z

    @Test
    fun repeatRuleReadsBackEachFrequency() {
        for ((repeatInterval, freq) in listOf("day" to "DAILY", "week" to "WEEKLY", "month" to "MONTHLY", "year" to "YEARLY")) {
            val rrule = getRrule(repeatInterval, 2, until)
            // Interval 2 and the end time written as UTC whole seconds.
            assertEquals("FREQ=$freq;INTERVAL=2;UNTIL=20260401T000000Z", rrule)
            assertEquals(freq, getRruleValue(rrule, "FREQ"))
            assertEquals("2", getRruleValue(rrule, "INTERVAL"))
            assertEquals(until, convertStringToTimestamp(getRruleValue(rrule, "UNTIL")!!).toLong())
        }
        // An unknown repeatInterval falls back to DAILY; a null interval and end leave out
        // INTERVAL and UNTIL.
        assertEquals("FREQ=DAILY;", getRrule("fortnight", null, null))
        // With no repeatInterval there is no rule at all.
        assertEquals("", getRrule(null, null, null))
        // A key the rule lacks reads as null.
        assertNull(getRruleValue("FREQ=DAILY;", "UNTIL"))
        // All-day events give UNTIL as a date.
        assertEquals(until, convertStringToTimestamp("20260401").toLong())
        // Whole seconds only: the milliseconds are dropped.
        assertEquals(until, convertStringToTimestamp(formatTime(until + 1500)).toLong() - 1000)
    }

    @Test
    fun addOptionFallsBackToDefaultsOnWrongTypes() {
        // Taken before trimming, so the defaulted startTime, the current time, must be at least
        // this.
        val before = System.currentTimeMillis()
        val option = trimCalendarData(AddOptionAny(title = 5, startTime = "soon", allDay = true, alarm = "yes",
            alarmOffset = 600L, repeatInterval = "week", repeatEndTime = 1.7E12))
        // A title that is not a string becomes "".
        assertEquals("", option.title)
        assertTrue(option.startTime.toLong() >= before)
        // endTime defaults to startTime.
        assertEquals(option.startTime, option.endTime)
        assertEquals(true, option.allDay)
        // "yes" is not a Boolean, yet alarm comes out true.
        assertEquals(true, option.alarm)
        assertEquals(600L, option.alarmOffset)
        assertEquals("week", option.repeatInterval)
        assertEquals(1.7E12, option.repeatEndTime)
        // interval stays null when not given.
        assertNull(option.interval)
    }

    @Test
    fun idsBecomeStringsAndOtherTypesAreLeftOut() {
        assertEquals("42", trimQueryByCalendarIDData(QueryByCalendarIDOptionAny(calendarID = 42)).calendarID)
        // 1.7E12 becomes "1700000000000": digits only, with no exponent or decimal point.
        assertEquals("1700000000000", trimRemoveSingleData(RemoveSingleOptionAny(calendarID = 1.7E12)).calendarID)
        // A Boolean id becomes "".
        assertEquals("", trimQueryByCalendarIDData(QueryByCalendarIDOptionAny(calendarID = true)).calendarID)
        // 7L becomes "7"; "" and false are dropped.
        assertEquals(listOf("7", "8"),
            trimRemoveMultipleData(RemoveMultipleOptionAny(calendarIDList = utsArrayOf(7L, "", "8", false))).calendarIDList)
        assertEquals("", trimQueryByTitleData(QueryByTitleOptionAny(title = 3)).title)
        val byTime = trimQueryByTimeData(QueryByTimeOptionAny(startTime = 5, endTime = "late"))
        assertEquals(5, byTime.startTime)
        // The string endTime is dropped while the number startTime 5 is kept.
        assertNull(byTime.endTime)
    }

    @Test
    fun updateOptionKeepsOnlyUsableValues() {
        val option = trimUpdateData(UpdateOptionAny(calendarID = "", title = 1, allDay = true, alarm = false,
            alarmOffsetList = utsArrayOf("x", 600),
            recurrenceRuleList = utsArrayOf(UTSJSONObject(), "weekly", UTSJSONObject(mapOf("repeatInterval" to "month", "interval" to 3)))))
        assertNull(option.calendarID)
        assertNull(option.title)
        // The Booleans become 1 and 0.
        assertEquals(1, option.allDay)
        assertEquals(0, option.alarm)
        // "x" becomes 0 instead of being dropped.
        assertEquals(listOf<Number>(0, 600), option.alarmOffsetList)
        val rules = option.recurrenceRuleList!!
        // The string "weekly" is dropped, while the empty object still becomes a rule.
        assertEquals(2, rules.size)
        // The empty object defaults to interval 1, "day" and no end.
        assertEquals(listOf<Any?>(1, "day", null), listOf(rules[0].interval, rules[0].repeatInterval, rules[0].repeatEndTime))
        assertEquals(listOf<Any?>(3, "month"), listOf(rules[1].interval, rules[1].repeatInterval))
    }

    @Test
    fun messagesMatchCodesWhateverTheirNumberType() {
        val codes = CodeState()
        // 200.0 and -20001L match the same codes as Ints would.
        assertEquals("操作成功", codes.getMessage(200.0))
        assertEquals("您以拒绝授权日历提醒", codes.getMessage(-20001L))
        assertEquals("获取账户失败", codes.getMessage(-10003))
        assertEquals("获取ID失败", codes.getMessage(-60003))
        // A code with no entry gets the fallback message.
        assertEquals("未知状态", codes.getMessage(300))
    }
}
