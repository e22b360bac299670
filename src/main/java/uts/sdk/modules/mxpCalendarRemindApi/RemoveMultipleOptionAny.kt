/*
 * Loosely typed form of the multiple-removal options: the ID list holds Any, and every field,
 * callbacks included, defaults to null.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class RemoveMultipleOptionAny(
	
	
    var calendarIDList : UTSArray<Any>?=null,
  
    
    
    var success :((res:ResultData)->Unit)?=null,
    
    
    var fail :((res:ResultData)->Unit)?=null,
    
    
    var complete :((res:ResultData)->Unit)?=null,
    
):UTSObject()
