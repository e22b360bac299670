package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Result of the system calendar editor: the requestCode and resultCode that its activity result
 * came back with.
 */
open class CodeData (
    @JsonNotNull
    open var requestCode : Number,
    @JsonNotNull
    open var resultCode : Number,
) : UTSObject()
