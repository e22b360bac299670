/*
 * Holds strongly typed options for a query by title: the title and all three callbacks are
 * non-nullable and must be supplied.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class QueryByTitleOption(
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var success: (data: ResultData) -> Unit,
    @JsonNotNull
    open var fail: (errMsg: ResultData) -> Unit,
    @JsonNotNull
    open var complete: (rgs: ResultData) -> Unit,
) : UTSObject()
