/*
 * Typed options for removing several events by ID, holding the ID list and three callbacks that
 * each receive a ResultData.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class RemoveMultipleOption(
	
	
    @JsonNotNull
    var calendarIDList : UTSArray<String> ,
  
    
    
    @JsonNotNull
    var success :(res:ResultData)->Unit,
    
    @JsonNotNull
    var fail :(res:ResultData)->Unit,
    
    @JsonNotNull
    var complete :(res:ResultData)->Unit,
    
):UTSObject()
