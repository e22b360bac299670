/*
 * Holds one repeat rule with three nullable fields; the query result and update option types carry
 * lists of it.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSObject

open class RecurrenceRule(
	
	
    var interval : Number? = null,
    
    
    var repeatInterval :String?=null,
  
    
    var repeatEndTime :Number?=null,
    
 
):UTSObject()
