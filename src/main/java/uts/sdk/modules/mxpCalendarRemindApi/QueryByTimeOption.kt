/*
 * Holds strongly typed options for a query by time range: start and end are optional Numbers, but
 * success, fail and complete must be supplied.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class QueryByTimeOption(
    open var startTime: Number?=null,
    open var endTime: Number?=null,
    @JsonNotNull
    open var success: (data: ResultData) -> Unit,
    @JsonNotNull
    open var fail: (errMsg: ResultData) -> Unit,
    @JsonNotNull
    open var complete: (rgs: ResultData) -> Unit,
) : UTSObject()
