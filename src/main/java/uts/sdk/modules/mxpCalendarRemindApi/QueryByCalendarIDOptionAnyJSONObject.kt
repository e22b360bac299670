/*
 * Holds the calendar ID query fields on a UTSJSONObject, with callbacks held as untyped
 * UTSCallback values, all null until set.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class QueryByCalendarIDOptionAnyJSONObject : UTSJSONObject() {
    open var calendarID: Any? = null
    open var success: UTSCallback? = null
    open var fail: UTSCallback? = null
    open var complete: UTSCallback? = null
}
