/*
 * Holds strongly typed options for a query by calendar ID: the ID may be left null, but all three
 * callbacks are non-nullable and must be passed in.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class QueryByCalendarIDOption(
    open var calendarID: String?=null,
    @JsonNotNull
    open var success: (data: ResultData) -> Unit,
    @JsonNotNull
    open var fail: (errMsg: ResultData) -> Unit,
    @JsonNotNull
    open var complete: (rgs: ResultData) -> Unit,
) : UTSObject()
