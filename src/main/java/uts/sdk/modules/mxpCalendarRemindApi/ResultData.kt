/*
 * Argument type of the success, fail and complete callbacks in the typed options, with a required
 * code and message and an optional payload.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ResultData(
	
	@JsonNotNull
    var code : Number,
    
    @JsonNotNull
    var message : String,
   
    var data : Any?=null,
    
 
):UTSObject()
