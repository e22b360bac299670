/*
 * Holds the time query fields on a UTSJSONObject: the bounds accept any value, and callbacks are
 * untyped UTSCallback values, all null until set.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class QueryByTimeOptionAnyJSONObject : UTSJSONObject() {
    open var startTime: Any? = null
    open var endTime: Any? = null
    open var success: UTSCallback? = null
    open var fail: UTSCallback? = null
    open var complete: UTSCallback? = null
}
