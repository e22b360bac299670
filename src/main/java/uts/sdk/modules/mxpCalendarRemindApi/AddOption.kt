/*
 * Defines the typed argument for adding a calendar reminder. It is a UTSObject whose fields carry
 * the event's title, notes, location, times, repeat settings and alarm settings. It also holds
 * three callbacks that each receive a ResultData.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AddOption (
    @JsonNotNull
    open var title : String,		//当前事项的标题
    @JsonNotNull
    open var startTime : Number,		// 提醒的开始时间
    @JsonNotNull
    open var allDay : Boolean = false,		// 是否是全天
    open var interval : Number? = null,
    @JsonNotNull
    open var notes : String,		// 备注
    @JsonNotNull
    open var location : String,		// 地点
    @JsonNotNull
    open var endTime : Number,		// 提醒的截止时间
    @JsonNotNull
    open var alarm : Boolean = false,		// 是否提醒
    @JsonNotNull
    open var alarmOffset : Number,		// 提醒的偏移时间
    open var repeatInterval : String? = null,		// 事件重复的间隔单位
    open var repeatEndTime : Number? = null,		// 事件重复的截止时间
    @JsonNotNull
    open var success : (ResultData) -> Unit,	// 接口调用成功的回调函数
    @JsonNotNull
    open var fail : (ResultData) -> Unit,	// 接口调用失败的回调函数
    @JsonNotNull
    open var complete : (ResultData) -> Unit,	// 接口调用结束的回调函数
) : UTSObject()
