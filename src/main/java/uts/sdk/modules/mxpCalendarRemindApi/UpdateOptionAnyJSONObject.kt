/*
 * Holds the same update fields as UpdateOptionAny, typed Any? so callers can pass values of any
 * type, but as a UTSJSONObject subclass with no logic of its own.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

/**
 * 更新日历事件项 any类型字段 JSONObject 形式
 */
open class UpdateOptionAnyJSONObject : UTSJSONObject() {
	public var calendarID: Any? = null
	public var title: Any? = null
	public var startTime: Any? = null
	public var allDay: Any? = null
	public var notes: Any? = null
	public var location: Any? = null
	public var endTime: Any? = null
	public var alarm: Any? = null
	public var alarmOffsetList: UTSArray<Any>? = null
	public var recurrenceRuleList: UTSArray<Any>? = null
	/**
	 * Unlike UpdateOptionAny, the callbacks are typed UTSCallback rather than functions taking
	 * ResultData.
	 */
	public var success: UTSCallback? = null
	public var fail: UTSCallback? = null
	public var complete: UTSCallback? = null
}
