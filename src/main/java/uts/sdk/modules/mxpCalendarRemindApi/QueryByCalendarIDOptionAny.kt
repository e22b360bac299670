/*
 * Loosely typed form of the calendar ID query options: the ID accepts any value, and each callback
 * is optional and defaults to null.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSObject

open class QueryByCalendarIDOptionAny(
    open var calendarID: Any?=null,
    open var success: ((data: ResultData) -> Unit)? = null,
    open var fail: ((errMsg: ResultData) -> Unit)? = null,
    open var complete: ((rgs: ResultData) -> Unit)? = null,
) : UTSObject()
