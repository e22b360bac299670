/*
 * A singleton ResultData callback that ignores its argument and returns Unit.
 */
package uts.sdk.modules.mxpCalendarRemindApi

internal object TrimCalendarDataResult : (
  ResultData
) -> Unit {

  override operator fun invoke(data: ResultData) = Unit
}
