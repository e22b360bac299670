/*
 * Holds the title query fields on a UTSJSONObject, with untyped UTSCallback callbacks; every field
 * starts as null.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class QueryByTitleOptionAnyJSONObject : UTSJSONObject() {
    open var title: Any? = null
    open var success: UTSCallback? = null
    open var fail: UTSCallback? = null
    open var complete: UTSCallback? = null
}
