/*
 * Carries one queried calendar event as a UTSObject whose descriptive fields are all optional and
 * default to null.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * Both list parameters have no default, so every construction must pass them, though empty arrays
 * are allowed.
 */
open class QueryrResult(
	
	
    var title : String?=null,
    
    
    var startTime : Number?=null,
    
    
    var allDay : Boolean?=null,
    
    
    var type :Number?=null,
    
    
    var notes :String?=null,
    
    
    var location :String?=null,
    
    
    var endTime : Number?=null,
    
    
    var alarm : Boolean?=null,
    
    @JsonNotNull
	var alarmOffsetList : UTSArray<Number>,
    
    @JsonNotNull
	var recurrenceRuleList :UTSArray<RecurrenceRule>,
    
    
    var calendarID : String?=null,
    
    
):UTSObject()
