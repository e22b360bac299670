/*
 * Typed options for removing one event by its calendar ID; the ID and all three ResultData
 * callbacks are required.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class RemoveSingleOption(
	
	
    @JsonNotNull
    var calendarID : String,
  
    
    
    @JsonNotNull
    var success :(res:ResultData)->Unit,
    
    @JsonNotNull
    var fail :(res:ResultData)->Unit,
    
    @JsonNotNull
    var complete :(res:ResultData)->Unit,
    
):UTSObject()
