/*
 * Options for changing an event identified by calendar ID; every event field is optional, while
 * the three ResultData callbacks are required.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * Unlike QueryrResult, allDay and alarm are typed Number here rather than Boolean, so callers pass
 * numeric flags.
 */
open class UpdateOption(
	
	
    var calendarID : String?=null,
  
    var title  :String?=null,
    
    var startTime  :Number?=null,
    
    var allDay  :Number?=null,// 是否为全天事件
    
    var notes  :String?=null,
    
    var location  :String?=null,
    
    var endTime  :Number?=null,
    
    var alarm  :Number?=null,// 是否开启提醒
    
    var alarmOffsetList  :UTSArray<Number>?=null,
    
    var recurrenceRuleList  :UTSArray<RecurrenceRule>?=null,
    
    @JsonNotNull
    var success :(res:ResultData)->Unit,
    
    @JsonNotNull
    var fail :(res:ResultData)->Unit,
    
    @JsonNotNull
    var complete :(res:ResultData)->Unit,
    
):UTSObject()
