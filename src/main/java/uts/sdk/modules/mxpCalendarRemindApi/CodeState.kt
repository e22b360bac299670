/*
 * Maps the module's numeric status codes to user-facing Chinese messages. Each code is an open
 * Number property of CodeState. getMessage compares the given code against those properties one at
 * a time and returns the text of the first match, or a fallback text for any other value.
 */
package uts.sdk.modules.mxpCalendarRemindApi

import io.dcloud.uts.numberEquals

/**
 * Codes are grouped by range: positive values mean success and the negative ones mean failure.
 * -1000x covers general or platform errors, -2000x permission and parameter errors, -3000x
 * queries, -4000x removal, -5000x editing, -6000x adding and -7000x updating.
 */
open class CodeState () {
    open val PERMIS_SUCCESS: Number = 100 // 申请权限成功
    open val ACTION_SUCCESS: Number = 200 // 操作成功
    open val GET_CONTEXT_FAILED: Number = -10001 // 获取上下文CONTEXT失败
    open val ACTION_NONSUPPORT: Number = -10002 // 不支持此操作
    open val GET_ACCOUNT_FAILED: Number = -10003 // 获取账户失败
    open val INTERNAL_CODE_ERROR: Number = -10004 // 内部代码错误
    open val PERMIS_REFUSE: Number = -20001 // 拒绝授权日历提醒
    open val PERMIS_RESTRICTED: Number = -20002 // 无权访问日历提醒
    open val PARAMETER_ERROR: Number = -20003 // 参数错误
    open val QUERY_NONE: Number = -30001 //日历提醒为空
    open val QUERY_FAILED: Number = -30002 //日历提醒查询失败
    open val REMOVE_FAILED: Number = -40001 //删除日历提醒失败
    open val REMOVE_PARAM_NONE: Number = -40002 //请传入正确的日历ID
    open val REMOVE_PARAM_NONE_LIST: Number = -40003 //请传入正确的日历ID数组
    open val REMOVE_NONE: Number = -40004 //未查询到此日历提醒事件
    open val EDIT_CANCELEDED: Number = -50001 //取消编辑日历提醒
    open val EDIT_FAILED: Number = -50002 //编辑日历提醒失败
    open val EDIT_DELETED: Number = -50003 //编辑时删除日历提醒
    open val ADD_CALENDAR_FAILED: Number = -60001 //添加日历失败
    open val ADD_REMIND_FAILED: Number = -60002 //添加提醒失败
    open val ADD_GET_ID_FAILED: Number = -60003 //获取ID失败
    open val ADD_GET_CALENDAR__FAILED: Number = -60004 //获取日历对象失败
    open val UPDATE_FAILEDT: Number = -70001 //更新日历失败
    open val UPDATE_CALENDAR_FAILED: Number = -70002 //更新提醒失败
    open val UPDATE_REMIND_NONE: Number = -70003 //未查询到日历提醒
    /**
     * The codes are open properties read through their getters. A subclass that overrides one
     * therefore changes which number getMessage matches to that text.
     */
    open fun getMessage(code: Number): String
    {
        // Each branch compares through numberEquals, because plain == on Number compares boxed
        // objects, so an Int 100 and a Double 100.0 would not be equal. The branches run in order
        // and the first match returns.
        if (numberEquals(code, PERMIS_SUCCESS))
        {
            return "申请权限成功"
        }
        if (numberEquals(code, GET_CONTEXT_FAILED))
        {
            return "获取上下文CONTEXT失败"
        }
        if (numberEquals(code, GET_ACCOUNT_FAILED))
        {
            return "获取账户失败"
        }
        if (numberEquals(code, INTERNAL_CODE_ERROR))
        {
            return "内部代码错误"
        }
        if (numberEquals(code, ACTION_SUCCESS))
        {
            return "操作成功"
        }
        if (numberEquals(code, PARAMETER_ERROR))
        {
            return "参数错误"
        }
        if (numberEquals(code, PERMIS_REFUSE))
        {
            // 授权拒绝了
            return "您以拒绝授权日历提醒"
        }
        if (numberEquals(code, PERMIS_RESTRICTED))
        {
            return "您无权访问日历提醒"
        }
        // A query that finds nothing has its own code, -30001, kept apart from a failed query,
        // -30002.
        if (numberEquals(code, QUERY_NONE))
        {
            return "暂无日历数据"
        }
        if (numberEquals(code, QUERY_FAILED))
        {
            return "查询日历提醒失败"
        }
        if (numberEquals(code, ACTION_SUCCESS))
        {
            return "删除日历提醒成功"
        }
        if (numberEquals(code, REMOVE_FAILED))
        {
            return "删除日历提醒失败"
        }
        // Example: getMessage(-40004) fails every earlier comparison and returns the text here.
        if (numberEquals(code, REMOVE_NONE))
        {
            return "未查询到此日历提醒事件"
        }
        if (numberEquals(code, REMOVE_PARAM_NONE))
        {
            return "请传入正确的日历ID"
        }
        if (numberEquals(code, REMOVE_PARAM_NONE_LIST))
        {
            return "请传入正确的日历ID数组 "
        }
        // Editing has three separate outcomes with their own codes: cancelled, failed, or the
        // entry deleted during the edit.
        if (numberEquals(code, EDIT_CANCELEDED))
        {
            return "取消编辑日历提醒"
        }
        if (numberEquals(code, EDIT_FAILED))
        {
            return "编辑日历提醒失败"
        }
        if (numberEquals(code, EDIT_DELETED))
        {
            return "编辑时删除日历提醒"
        }
        if (numberEquals(code, UPDATE_FAILEDT))
        {
            return "更新失败"
        }
        if (numberEquals(code, UPDATE_REMIND_NONE))
        {
            return "未查询到日历提醒"
        }
        if (numberEquals(code, UPDATE_CALENDAR_FAILED))
        {
            return "更新提醒失败"
        }
        if (numberEquals(code, ACTION_NONSUPPORT))
        {
            return "此平台暂不支持此操作"
        }
        if (numberEquals(code, ADD_CALENDAR_FAILED))
        {
            return "添加日历失败"
        }
        if (numberEquals(code, ADD_REMIND_FAILED))
        {
            return "添加提醒失败"
        }
        if (numberEquals(code, ADD_GET_ID_FAILED))
        {
            return "获取ID失败"
        }
        if (numberEquals(code, ADD_GET_CALENDAR__FAILED))
        {
            return "获取日历对象失败"
        }
        // Any value that equals none of the constants, such as 0 or 300, falls through every
        // branch to this unknown-status text.
        return "未知状态"
    }
}
