/*
 * Holds the same add-reminder fields as AddOptionAny, but as a UTSJSONObject subclass. Its data
 * fields are Any? and its callbacks are UTSCallback references rather than Kotlin function types.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * Every property starts as null, so any field that is never assigned stays null.
 */
open class AddOptionAnyJSONObject : UTSJSONObject() {
    open var title: Any? = null
    open var startTime: Any? = null
    open var allDay: Any? = null
    open var interval: Any? = null
    open var notes: Any? = null
    open var location: Any? = null
    open var endTime: Any? = null
    open var alarm: Any? = null
    open var alarmOffset: Any? = null
    open var repeatInterval: Any? = null
    open var repeatEndTime: Any? = null
    /**
     * The callbacks are untyped UTSCallback values, so the ResultData parameter type used in
     * AddOption is not stated here.
     */
    open var success: UTSCallback? = null
    open var fail: UTSCallback? = null
    open var complete: UTSCallback? = null
}
