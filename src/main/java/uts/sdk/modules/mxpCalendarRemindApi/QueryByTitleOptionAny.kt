/*
 * Loosely typed form of the title query options: the title accepts any value, and each callback
 * defaults to null.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSObject

open class QueryByTitleOptionAny(
    open var title: Any?=null,
    open var success: ((data: ResultData) -> Unit)? = null,
    open var fail: ((errMsg: ResultData) -> Unit)? = null,
    open var complete: ((rgs: ResultData) -> Unit)? = null,
) : UTSObject()
