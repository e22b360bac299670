/*
 * Result of adding a reminder, carrying the new entry's ID as a required string.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AddResult (
    @JsonNotNull
    open var calendarID : String,
) : UTSObject()
