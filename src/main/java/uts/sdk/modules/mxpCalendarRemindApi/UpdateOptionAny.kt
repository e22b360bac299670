package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * 更新日历事件项 any类型字段
 */
open class UpdateOptionAny (
	public var calendarID: Any? = null,
	public var title: Any? = null,
	public var startTime: Any? = null,
	public var allDay: Any? = null,
	public var notes: Any? = null,
	public var location: Any? = null,
	public var endTime: Any? = null,
	public var alarm: Any? = null,
	public var alarmOffsetList: UTSArray<Any>? = null,
	public var recurrenceRuleList: UTSArray<Any>? = null,
	public var success: ((result: ResultData) -> Unit)? = null,
	public var fail: ((result: ResultData) -> Unit)? = null,
	public var complete: ((result: ResultData) -> Unit)? = null
) : UTSObject()
