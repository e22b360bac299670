/*
 * Mirrors the add-reminder argument, but every field is typed Any? and defaults to null. That lets
 * the object be built with any subset of fields and with values of any type.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSObject

open class AddOptionAny (
    open var title : Any? = null,		//当前事项的标题
    open var startTime : Any? = null,		// 提醒的开始时间
    open var allDay : Any? = null,		// 是否是全天
    open var interval : Any? = null,
    open var notes : Any? = null,		// 备注
    open var location : Any? = null,		// 地点
    open var endTime : Any? = null,		// 提醒的截止时间
    open var alarm : Any? = null,		// 是否提醒
    open var alarmOffset : Any? = null,		// 提醒的偏移时间
    open var repeatInterval : Any? = null,		// 事件重复的间隔单位
    open var repeatEndTime : Any? = null,		// 事件重复的截止时间
    open var success : ((ResultData) -> Unit)? = null,	// 接口调用成功的回调函数
    open var fail : ((ResultData) -> Unit)? = null,	// 接口调用失败的回调函数
    open var complete : ((ResultData) -> Unit)? = null,	// 接口调用结束的回调函数
) : UTSObject()
