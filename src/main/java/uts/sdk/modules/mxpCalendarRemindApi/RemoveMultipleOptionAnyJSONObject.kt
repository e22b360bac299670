/*
 * JSON-object form of the multiple-removal options, whose fields are nullable properties assigned
 * after construction rather than constructor parameters.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class RemoveMultipleOptionAnyJSONObject : UTSJSONObject() {
	
	
    var calendarIDList : UTSArray<Any>?=null
  
    
    
    /**
     * Typed as the generic UTSCallback, so the callback's argument is not declared as ResultData
     * here.
     */
    var success : UTSCallback?=null
    
    
    var fail : UTSCallback?=null
    
    
    var complete : UTSCallback?=null
    
}
