/*
 * Loosely typed form of the single-removal options: the ID is typed Any and every field defaults
 * to null.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSObject

open class RemoveSingleOptionAny(
	
	
    var calendarID : Any?=null,
  
    
    
    var success :((res:ResultData)->Unit)?=null,
    
    
    var fail :((res:ResultData)->Unit)?=null,
    
    
    var complete :((res:ResultData)->Unit)?=null,
    
):UTSObject()
