/*
 * Loosely typed form of the time query options: both bounds accept any value, and every callback
 * is optional, defaulting to null.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSObject

open class QueryByTimeOptionAny(
    open var startTime: Any? = null,
    open var endTime: Any? = null,
    open var success: ((data: ResultData) -> Unit)? = null,
    open var fail: ((errMsg: ResultData) -> Unit)? = null,
    open var complete: ((rgs: ResultData) -> Unit)? = null,
) : UTSObject()
