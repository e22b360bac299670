/*
 * JSON-object form of the single-removal options, whose ID and UTSCallback fields are nullable
 * properties assigned after construction.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class RemoveSingleOptionAnyJSONObject : UTSJSONObject() {
	
	
    var calendarID : Any?=null
  
    
    
    var success : UTSCallback?=null
    
    
    var fail : UTSCallback?=null
    
    
    var complete : UTSCallback?=null
    
}
